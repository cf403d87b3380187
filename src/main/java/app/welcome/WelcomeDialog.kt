/*
 * Shows the welcome layout in a dialog over MainActivity; the close icon only dismisses it, while
 * the yes button dismisses it and then runs onConfirm if one is set.
 */
package app.welcome

import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.common.dialog.BaseDialog
import app.res3.LayoutRes2
import app.res3.ViewIds
import com.norrira.lite.main.view.act.MainActivity

class WelcomeDialog(activity: MainActivity) : BaseDialog(activity) {
    
    /**
     * Set by the caller before the yes button is tapped; when it is null, the button just closes
     * the dialog.
     */
    var onConfirm: (() -> Unit)? = null
    
    init {
        setContentView(LayoutRes2.main_dialog_welcome)
        
        findViewById<Button>(ViewIds.btn_welcome_yes).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_welcome_close).setOnClickListener(this)
    }
    
    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.iv_welcome_close -> dismiss()
            ViewIds.btn_welcome_yes -> {
                dismiss()
                onConfirm?.invoke()
            }
        }
    }
}
