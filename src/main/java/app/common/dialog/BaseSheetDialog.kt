/*
 * Inflates the subclass's layout and takes its refresh button and title. Once the view exists, it
 * calls onViewReady, then initViews, then loadData. onStart runs after the sheet is shown and
 * applies dialogMode as the sheet's height.
 */
package app.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrira.lite.R

/**
 * Bottom sheet base of the room's list sheets. The subclass names its layout, which carries the
 * sheet's refresh button, builds its views in initViews and fills them in loadData. dialogMode is
 * the sheet height the caller passes (0 keeps the default).
 */
abstract class BaseSheetDialog : BottomSheetDialogFragment() {

    /**
     * A height in pixels, to be set before the sheet starts, because onStart reads it; negative
     * values, like 0, leave the height alone.
     */
    var dialogMode = 0
    lateinit var viewRoot: View
    lateinit var baseSheetDialogRefresh: View
    lateinit var baseSheetDialogTitle: TextView

    /** The title as the layout writes it; subclasses fill its placeholder (SpanTextUtils). */
    var textTitle = ""

    abstract fun getLayoutRes(): Int

    abstract fun onViewReady(view: View)

    abstract fun initViews()

    open fun loadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewRoot = inflater.inflate(getLayoutRes(), container, false)
        // Both ids must be in the subclass's layout; if one is missing, the null fails here.
        baseSheetDialogRefresh = viewRoot.findViewById(R.id.baseSheetDialogRefresh)
        baseSheetDialogTitle = viewRoot.findViewById(R.id.baseSheetDialogTitle)
        // Read before any subclass code runs, so it keeps the layout's text with its placeholder.
        textTitle = baseSheetDialogTitle.text.toString()
        return viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view)
        initViews()
        loadData()
    }

    override fun onStart() {
        super.onStart()
        if (dialogMode <= 0) return
        // The height stays unchanged if the dialog is not a BottomSheetDialog or its sheet view
        // cannot be found.
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.layoutParams.height = dialogMode
    }
}
