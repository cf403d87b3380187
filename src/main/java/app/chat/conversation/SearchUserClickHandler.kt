/*
 * Serves two screens through one LazyFragment reference. Item clicks treat the fragment as a
 * SearchUserFragment and open the user-info route through ARouter. Refreshes treat it as a
 * FriendSearchFragment, reload its friends and clear its search box. Each method casts on entry,
 * so the wrong fragment type throws a ClassCastException.
 */
package app.chat.conversation

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.rank.ui.SearchUserFragment
import app.ui2.LazyFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norrira.lite.app_base.model.SearchUserModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SearchUserClickHandler(private val fragment: LazyFragment) : SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val searchFragment = fragment as SearchUserFragment
        val item = adapter.getItem(position)
        // Items that are not SearchUserModel are ignored. A null id throws at the !! before
        // navigation, and addFriend is always passed as false.
        if (item is SearchUserModel) {
            val activity = searchFragment.requireActivity()
            ARouter.getInstance()
                .build("/users/user_info_act")
                .withString("userId", item.id!!)
                .withBoolean("addFriend", false)
                .navigation(activity)
        }
    }

    override fun onRefresh() {
        val friendFragment = fragment as FriendSearchFragment
        val model = friendFragment.currentUser
        if (model != null) {
            // The load runs in a main-thread coroutine, so the search box is cleared right away,
            // before loading finishes. It is also cleared when there is no current user.
            MainScope().launch {
                loadFriends(friendFragment, model)
            }
        }
        friendFragment.editTextView.setText("")
    }



}
