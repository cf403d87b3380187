/*
 * Implements the routed UserService. Friend lookups read FriendCache first and fall back to a
 * blocking FriendLoadTask when the entry is missing. getFriend and bindUserText share this
 * cache-then-load path, and blockUser removes an entry so the next lookup loads it again. The
 * other methods start activities or web pages, or connect a view-model request to LiveData
 * observed by the calling activity. init is empty, so no setup call is needed first.
 */
package com.norrira.lite.users.export

import com.norrira.lite.users.view.act.launchAsync
import app.base2.ApiResult
import com.norrira.lite.users.model.FAQUrlModel
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.chat.cache.FriendCache
import app.chat.cache.FriendLoadTask
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrira.lite.app_base.arouter.UserService
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.users.view.act.AristocracyActivity
import com.norrira.lite.users.view.act.EditRemarkActivity
import com.norrira.lite.users.view.web_page.UniqueIDWebPage
import user.faq.FaqLinkObserver
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.billing.MainPresenter
import textutils.randomIndent
import app.user.viewmodel.EmptyBeanCallbackStub
import app.user.viewmodel.FaqErrorPoster
import app.user.viewmodel.FaqSuccessPoster
import app.user.viewmodel.FetchUserById

/**
 * ARouter registers this class under this path, so callers that look the service up by path depend
 * on it staying the same.
 */
@Route(path = "/users/user_service", name = "UserServiceImpl")
class UserServiceImpl : UserService {
    override fun init(context: Context?) {
    }

    override fun getFriend(friendId: String): FriendsList? {
        var friend = FriendCache.cache[friendId]
        if (friend == null) {
            // runBlocking holds the calling thread until the IO load ends. The result is null only
            // when the cache misses and the task also returns null.
            friend = runBlocking(
                Dispatchers.IO,
                block = { FriendLoadTask(friendId).run() }
            )
        }
        return friend
    }

    override fun blockUser(friendId: String) {
        // Only the cache entry is removed here, so a later getFriend for the same id runs
        // FriendLoadTask again.
        FriendCache.removeFriendCache(friendId)
    }

    override fun openTeamPage(act: NorriraTeamActivity) {
        val userViewModel = ViewModelProvider(act)[EmptyBeanCallbackStub::class.java]
        val userLive = MutableLiveData<ApiResult<List<FAQUrlModel>>>()
        // Both posters get the same userLive that is observed below, so success and error results
        // reach one observer.
        userViewModel.launchAsync(
            FaqSuccessPoster(userLive, null),
            FaqErrorPoster(userLive, null),
            FetchUserById()
        )
        // Observing with act as the lifecycle owner ties the observer to that activity.
        userLive.observe(act, FaqLinkObserver(act))
    }

    override fun createTabView(activity: MainActivity): MainPresenter {
        return MainPresenter(activity)
    }

    override fun showUserDialog(context: Context, userId: String, remarkName: String, name: String) {
        val i = EditRemarkActivity.defaultValue
        val intent = Intent(context, EditRemarkActivity::class.java)
        intent.putExtra("userId", userId)
        intent.putExtra("userRemark", remarkName)
        intent.putExtra("name", name)
        context.startActivity(intent)
    }

    override fun showProfile(context: Context) {
        val i = AristocracyActivity.DEFAULT_VIP_LEVEL
        val intent = Intent(context, AristocracyActivity::class.java)
        context.startActivity(intent)
    }

    // Shows the friend's remark (or the given name when there is none), with the optional suffix,
    // and reports whether the friend has a non-blank remark.
    override fun bindUserText(
        textView: TextView,
        userId: String,
        name: String?,
        remark: String?,
        result: (Boolean) -> Unit
    ) {
        // The weak reference keeps the background coroutine from holding the view. If the view is
        // collected, no text is set and result is never called.
        val weakTextView = WeakReference(textView)
        MainScope().launch(Dispatchers.IO) {
            var friendRemark = FriendCache.cache[userId]?.remark
            // This checks the remark, not the friend, so a cached friend whose remark is null is
            // loaded again.
            if (friendRemark == null){
                friendRemark = runBlocking(
                    Dispatchers.IO,
                    block = { FriendLoadTask(userId).run() }
                )?.remark
            }
            weakTextView.get()?.let {
                withContext(Dispatchers.Main) {
                    var finalName = friendRemark
                    // An empty or null remark falls back to name. For example, friendRemark ""
                    // with name "Ann" gives "Ann".
                    finalName = if (finalName.isNullOrEmpty()){
                        name
                    } else {
                        finalName
                    }
                    finalName = if (remark.isNullOrEmpty()) {
                        finalName
                    } else {
                        // If finalName is null, the safe call leaves it null.
                        finalName?.randomIndent(remark)
                    }
                    it.text = finalName
                    // This blank check is stricter than the empty check above. A remark of "  " is
                    // still shown, but false is reported.
                    val showCopy1 = !friendRemark.isNullOrBlank()
                    result(showCopy1)
                }
            }
        }
    }

    override fun openChatRoom(context: Context) {
        val i = WebActivity.requestCode
        WebActivity.Launcher.start(context,UniqueIDWebPage());
    }
}
