/*
 * Routes four unrelated UI callbacks to one host object, casting `host` to whichever type each
 * callback needs. The host is a View for keyboard-committed content, a PopupTextController for
 * list item taps, a BlackListActivity for child-view taps, and a LoginFragment for login results.
 * If a callback fires while the host is of another type, the cast throws ClassCastException. Apart
 * from `host`, no state is kept between calls.
 */
package app.ui.listeners

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.PopupWindow
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.common.dialog.TextDialog
import app.res4.StringResources
import app.ui.gift.PopupTextController
import app.users.ui.BlackListUnblockAction
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.norrira.lite.users.model.FollowerModel
import com.norrira.lite.users.view.act.BlackListActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener as OnChildClickListener

class ListenerAdapter(val host: Any) : OnCommitContentListener, LoginClient.OnCompletedListener, ItemClickListener, OnChildClickListener {

    /**
     * Turns content committed by the keyboard into a ContentInfoCompat and passes it to the host
     * view's receive-content pipeline. It returns true only when performReceiveContent returns
     * null, which means the view consumed all of the content.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val host: View = this.host as View
        var extras: Bundle? = opts
        // API 25及以上且带有URI读取授权标志时，先申请权限并附带原生InputContentInfo
        if (Build.VERSION.SDK_INT >= 25 && flags and 1 != 0) {
            try {
                // If granting read access to the content URI fails, it returns false, so the view
                // never receives content it cannot open.
                inputContentInfo!!.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val nativeInputContentInfo: InputContentInfo = inputContentInfo!!.unwrap() as InputContentInfo
            // Builds a new bundle, copying opts when present, instead of changing the caller's
            // extras.
            val bundle: Bundle = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            // Receivers can read the platform InputContentInfo from the extras under this key.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", nativeInputContentInfo)
            extras = bundle
        }
        // The clip holds a single item, the content URI, described by the keyboard-supplied
        // description.
        val mClip = ClipData(inputContentInfo!!.description, ClipData.Item(inputContentInfo!!.contentUri))
        val response: ContentInfoCompat.Builder
        if (Build.VERSION.SDK_INT >= 31) {
            response = ContentInfoCompat.Builder(mClip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        } else {
            response = ContentInfoCompat.Builder(mClip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        }
        response.setLinkUri(inputContentInfo!!.linkUri)
        response.setExtras(extras)
        return ViewCompat.performReceiveContent(host, response.build()) == null
    }

    /**
     * Passes the tapped position and the item's toString text to the optional selection listener,
     * then dismisses the popup held in host.scope. When the listener is null, only the dismiss
     * happens.
     */
    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val host: PopupTextController = this.host as PopupTextController
        host.selectionListener?.invoke(position, adapter.getItem(position).toString())
        (host.scope.value as PopupWindow).dismiss()
    }

    /**
     * Only Follower items open the unblock confirmation, and confirming runs
     * BlackListUnblockAction for that follower. Taps on other item types do nothing.
     */
    override fun onItemChildClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val host: BlackListActivity = this.host as BlackListActivity
        val item = adapter.getItem(position)
        if (item is FollowerModel.Follower) {
            val item = item as FollowerModel.Follower
            TextDialog(host).apply {
                setContentText(host.getString(StringResources.Unblock_this_user))
                setConfirmButton(callback = BlackListUnblockAction(host, item))
                setRefuseButton()
                show()
            }
        }
    }

    /**
     * Hands the login result to the LoginFragment host through OooO00o.
     */
    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.OooO00o(host as LoginFragment, result)
    }
}
