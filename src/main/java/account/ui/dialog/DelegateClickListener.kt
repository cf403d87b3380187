/*
 * Dismisses the given OtherLoginDialog on any click.
 */
package account.ui.dialog

import android.view.View

class DelegateClickListener(val mHandler: OtherLoginDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        mHandler.dismiss()
    }
}
