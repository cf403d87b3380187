/*
 * Observes a list of chat items and, when the list is non-empty, appends a mutable copy of it to
 * the activity's chat adapter and scrolls to the bottom. An empty list leaves the screen
 * unchanged.
 */
package app.main.common.chat.ui.activity;

import androidx.lifecycle.Observer;

import com.norrira.lite.chat.ui.act.ChatActivity;

import java.util.Collection;
import java.util.List;

import app.user.listeners.PrivateChatAdapter;
import kotlin.collections.CollectionsKt;

public final class ChatListObserver<T> implements Observer {
    public final ChatActivity activity;

    public ChatListObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onChanged(Object value) {
        Collection collection = (List) value;
        if (!collection.isEmpty()) {
            // toMutableList builds a new list, so the adapter receives its own copy rather than
            // the emitted collection.
            List list = CollectionsKt.toMutableList(collection);
            PrivateChatAdapter adapter = this.activity.getChatAdapter();
            adapter.addData(list);
            this.activity.scrollToBottom();
        }
    }
}
