/*
 * Many names lead to the same few calls: text variants go to show(String), and id variants go to
 * show(Int), which resolves the text first.
 */
package app.common.toast

import android.widget.Toast
import androidx.annotation.StringRes
import app.ui3.ResourceUtils

/**
 * The screens' toasts. Texts and string ids go to the one shared short toast of
 * app.toast.ToastUtils; [showLong] shows a long toast of its own.
 */
object ToastUtils {

    @JvmStatic
    fun show(msg: String?) = app.toast.ToastUtils.show(msg)

    /**
     * The id is turned into text through ResourceUtils.getString2 before it is shown.
     */
    @JvmStatic
    fun show(@StringRes id: Int) = show(ResourceUtils.getString2(id))

    @JvmStatic
    fun showShort(msg: String?) = show(msg)

    @JvmStatic
    fun showText(msg: String?) = show(msg)

    /**
     * toString drops any spans of the text, and null stays null.
     */
    @JvmStatic
    fun showMessage(msg: CharSequence?) = show(msg?.toString())

    @JvmStatic
    fun showErrorToast(msg: String?) = show(msg)

    @JvmStatic
    fun toast(msg: String?) = show(msg)

    @JvmStatic
    fun showToast(msg: String?) = show(msg)

    @JvmStatic
    fun showToastOnBottom(msg: String?) = show(msg)

    @JvmStatic
    fun showToast(@StringRes id: Int) = show(id)

    @JvmStatic
    fun showRes(@StringRes id: Int) = show(id)

    @JvmStatic
    fun showToastRes(@StringRes id: Int) = show(id)

    @JvmStatic
    fun showSingle(@StringRes id: Int) = show(id)

    @JvmStatic
    fun showStatus(@StringRes id: Int) = show(id)

    @JvmStatic
    fun showLong(@StringRes id: Int) {
        // A new Toast is made on every call, using the context from
        // ResourceUtils.getCurrentContext2, apart from the shared short toast.
        Toast.makeText(ResourceUtils.getCurrentContext2(), id, Toast.LENGTH_LONG).show()
    }
}
