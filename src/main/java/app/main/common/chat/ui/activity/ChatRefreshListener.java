/*
 * Handles a pull-to-refresh on the chat screen. It reads the activity's loader, session id, user
 * uid and current message count, launches a load job that writes into a newly created LiveData,
 * and then observes that LiveData with an observer tied to the activity.
 */
package app.main.common.chat.ui.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrira.lite.app_base.model.ChatModel;
import com.norrira.lite.chat.ui.act.ChatActivity;

import app.main.common.chat.fetch.ChatLoader;
import app.main.common.chat.fetch.LoadMoreJob;
import app.main.common.util.coroutine.Coroutines;
import app.support.util.helper.LiveDataFactory;
import app.ui.base.list.adapter.MessageAdapter;

public final class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ChatActivity activity;

    public ChatRefreshListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onRefresh() {
        ChatActivity chatActivity = this.activity;
        ChatLoader chatLoader = chatActivity.chatLoader;
        String sessionId = chatActivity.sessionId;
        ChatModel.UserInfo userInfo = chatActivity.userInfo;
        long uid = userInfo.getUid();
        MessageAdapter adapter = chatActivity.messageAdapter;
        // The count is taken once, at the moment of the swipe, and handed to the job as a fixed
        // value.
        int size = adapter.items.size();
        MutableLiveData data = LiveDataFactory.create("", sessionId);
        // loads the next page in the background and delivers it through the live data
        Coroutines.launch(Coroutines.scope(), null, null,
                new LoadMoreJob(chatLoader, data, sessionId, uid, size, null), 3, null);
        // Each refresh makes a new LiveData and observer. LiveData drops the observer when the
        // activity's lifecycle is destroyed because it is bound to the activity.
        data.observe(chatActivity, new LoadMoreObserver<>(chatActivity));
    }
}
