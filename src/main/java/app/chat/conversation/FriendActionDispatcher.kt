/*
 * Handles four unrelated callbacks in one object. Each interface method casts target to the type
 * it needs, so one class can serve as a list refresh listener, a friend-request item-click
 * handler, a coin-recharge child-click handler and a string-building BiConsumer. Which behaviour
 * runs depends only on the interface the caller invokes, and a target of another type makes that
 * call throw ClassCastException.
 */
package app.chat.conversation

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.norrira.lite.users.model.RechargeCoinItemModel
import app.common.toast.ToastUtils
import app.common.dialog.DeleteFriendDialog
import java.util.function.BiConsumer
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickCallback
import com.chad.library.adapter.base.listener.OnItemChildClickListener as OnChildClickListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.rank.ui.ExploreFragment as RefreshListFragment
import app.users.fragment.GooglePayObserver
import app.users.fragment.RechargeFragment
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import app.res4.StringResources
import app.res4.StringResources as BillingStrings
import app.ui3.ResourceUtils
import app.user.viewmodel.rechargeCoinOrderCoroutine
import app.base2.ApiResult
import app.common.livedata.launchRequest
import com.norrira.lite.chat.ui.act.NewFriendsActivity as FriendRequestFragment
import app.chat.listener.DeleteFriendRequestClickListener as DeleteFriendClickListener
import app.user.viewmodel.StringApiResultUpdater
import app.user.viewmodel.StringEmitter

class FriendActionDispatcher(val target: Any?) : OnRefreshListener, ClickCallback,
    OnChildClickListener, BiConsumer<Any?, Any?> {

    override fun onRefresh() {
        val fragment = target as RefreshListFragment
        fragment.loadData(false)
    }

    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val fragment = target as FriendRequestFragment
        // The dialog's delete button is relabelled and given a listener that carries the adapter
        // and row position, so the row is acted on only when the user confirms.
        val deleteDialog = DeleteFriendDialog(fragment, 1)
        val text = ResourceUtils.getString2(StringResources.delete_item)
        deleteDialog.tvDeleteRequest.setText(text)
        val listener = DeleteFriendClickListener(adapter, position, fragment, deleteDialog)
        deleteDialog.tvDeleteRequest.setOnClickListener(listener)
        deleteDialog.show()
    }

    override fun onItemChildClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val fragment = target as RechargeFragment
        val item = adapter.getItem(position)
        // Child clicks on any item that is not a RechargeCoinItemModel do nothing.
        if (item is RechargeCoinItemModel) {
            if (!fragment.isGooglePayAvailable) {
                ToastUtils.show(BillingStrings.google_play_useless)
            } else {
                val vm = fragment.vm
                // Each click gets a fresh LiveData that both the updater and the emitter write the
                // order result into, and the observer below reacts with the clicked item.
                val data = MutableLiveData<ApiResult<String>>()
                vm.launchRequest(
                    StringApiResultUpdater(data, null),
                    StringEmitter(data, null),
                    { rechargeCoinOrderCoroutine(item) }
                )
                // Because it is tied to the view lifecycle owner, LiveData drops this observer
                // when the fragment's view is destroyed.
                data.observe(fragment.getViewLifecycleOwner(), GooglePayObserver(item, fragment))
            }
        }
    }

    // Appends "key=value", comma separated, to the target builder
    override fun accept(key: Any?, value: Any?) {
        val builder = target as StringBuilder
        val name = key as String
        val content = value as String
        // Only a non-empty builder gets a separator, so accept("a", "1") then accept("b", "2") on
        // an empty builder yields a=1,b=2.
        if (builder.length != 0) {
            builder.append(',')
        }
        builder.append(name).append('=').append(content)
    }
}
