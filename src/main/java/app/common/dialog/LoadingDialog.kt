package app.common.dialog

import android.content.Context
import android.widget.TextView

import app.res.LayoutRes2
import app.res.ResourceIds

/**
 * Light loading overlay showing a text view that callers can change.
 */
class LoadingDialog(context: Context) : BaseDialog(context) {
    val loadingText :TextView
    init {
        setContentView(LayoutRes2.dialog_loading)
        loadingText=findViewById<TextView>(ResourceIds.tvLoading)
        // Dims the background to 10%, much lighter than a full dim.
        dialog.window?.setDimAmount(0.1f)
    }




}
