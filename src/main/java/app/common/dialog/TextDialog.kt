/*
 * A general dialog built from one inflated layout whose optional parts start hidden and are shown
 * by the setters that fill them. Setters return the view they changed so callers can style it
 * further. The close icon and the confirm and refuse buttons are registered on the dialog itself,
 * and onViewClick tells them apart by id. It runs the stored callback and then dismisses according
 * to the matching close flag. A text watcher on the edit field enables confirm only while that
 * text is not blank.
 */
package app.common.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.DrawableRes
import app.res.LayoutRes2
import app.res.ResourceIds
import app.res.StringIds
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import app.gallery.util.DensityUtils

open class TextDialog(context: Context) : BaseDialog(context) {

    val titleView: TextView
    val closeButton: ImageView
    val contentView: TextView
    val customContainer: FrameLayout
    val editContainer: LinearLayout
    val editText: EditText
    val clearButton: ImageView
    val confirmButton: TextView
    val bottomLayout: LinearLayout
    val refuseButton: TextView

    /**
     * A null callback means a confirm click only dismisses, and only when closeOnConfirm is set.
     */
    var confirmCallback: ((View) -> Unit)? = null
    /**
     * This flag is read when the click happens, so a change after setConfirmButton still takes
     * effect. Its current value is also the default for closeOnClick.
     */
    var closeOnConfirm = true
    var refuseCallback: ((View) -> Unit)? = null
    var closeOnRefuse = true

    init {
        // The layout must be set first, because every lookup below searches it.
        setContentView(LayoutRes2.dialog_text_layout)
        val clDialogBg = findViewById<ConstraintLayout>(ResourceIds.clDialogBg)
        titleView = findViewById(ResourceIds.tvDialogTitle)
        closeButton = findViewById(ResourceIds.ivDialogClose)
        contentView = findViewById(ResourceIds.tvDialogContent)
        customContainer = findViewById(ResourceIds.flDialogCustom)
        editContainer = findViewById<LinearLayout>(ResourceIds.ll_dialog_edit)
        editText = findViewById<EditText>(ResourceIds.edit_dialog_content)
        clearButton = findViewById<ImageView>(ResourceIds.iv_clear_dialog_edit)
        confirmButton = findViewById(ResourceIds.tvDialogConfirm)

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Whitespace counts as blank. For example, "  " disables confirm with the gray
            // background, while " a" enables it with green. The watcher fires only on changes, so
            // confirm keeps its layout state until the first edit.
            override fun afterTextChanged(s: Editable) {
                val textStr = s.toString()
                if (textStr.isBlank()) {
                    clearButton.visibility = View.GONE
                    confirmButton.setBackgroundResource(DrawableRes.shape_bg_btn_gray)
                    confirmButton.isEnabled = false
                } else {
                    clearButton.visibility = View.VISIBLE
                    confirmButton.setBackgroundResource(DrawableRes.shape_round_green_0dc_r16)
                    confirmButton.isEnabled = true
                }
            }

        })

        bottomLayout = findViewById(ResourceIds.llDialogBottomLayout)
        refuseButton = findViewById(ResourceIds.tvDialogRefuse)
        // All three targets share the dialog as listener, and onViewClick dispatches by view id.
        closeButton.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
        refuseButton.setOnClickListener(this)
        // The confirm button and bottom layout stay visible; each hidden part is shown by its
        // setter.
        ViewUtils.setGone(titleView)
        ViewUtils.setGone(closeButton)
        ViewUtils.setGone(contentView)
        ViewUtils.setGone(customContainer)
        ViewUtils.setGone(refuseButton)
        ViewUtils.setGone(editContainer)
    }

    fun setTitleRes(res: Int) {
        titleView.setText(res)
        ViewUtils.setVisible(titleView)
    }

    fun setCustomView(view: View) {
        // Earlier custom views are removed, so the slot holds at most one child added here.
        customContainer.removeAllViews()
        customContainer.addView(view)
        ViewUtils.setVisible(customContainer)
    }

    /**
     * 将弹框底部的两个按钮改为竖直排列
     */
    fun applyLayoutStyle() {
        val dialogLayout = bottomLayout
        dialogLayout.orientation = LinearLayout.VERTICAL  /* 竖直显示 */
        titleView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        contentView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        dialogLayout.gravity = Gravity.CENTER
        // The container is flipped on X and each button is flipped back. This keeps the text
        // upright but reverses the buttons' visual order, so the later child in the layout is
        // drawn on top.
        dialogLayout.rotationX = 180f
        refuseButton.apply {
            val lp =
                this.layoutParams as LinearLayout.LayoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Both buttons get the same 24dp sides and 16dp top margin so they line up when
            // stacked.
            lp.marginStart = DensityUtils.dpToPx(24f)
            lp.marginEnd = DensityUtils.dpToPx(24f)
            lp.topMargin = DensityUtils.dpToPx(16f)
            layoutParams = lp
            setBackgroundResource(DrawableRes.shape_round_white_r16_stroke1)
            setTextColor(Color.BLACK)
            rotationX = 180f
        }

        confirmButton.apply {
            val lp = layoutParams as LinearLayout.LayoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.topMargin = DensityUtils.dpToPx(16f)
            lp.marginStart = DensityUtils.dpToPx(24f)
            lp.marginEnd = DensityUtils.dpToPx(24f)
            layoutParams = lp
            // This sets green outright, replacing any gray the text watcher applied while the
            // field was blank, and leaves isEnabled untouched.
            setBackgroundResource(DrawableRes.shape_round_green_0dc_r16)
            setTextColor(Color.WHITE)
            rotationX = 180f
        }

    }

    fun setTitle(title: String): TextView {
        titleView.text = title
        ViewUtils.setVisible(titleView)
        return titleView
    }

    fun setContentText(content: String): TextView {
        contentView.text = content
        ViewUtils.setVisible(contentView)
        return contentView
    }

    fun setContentRes(res: Int): TextView {
        contentView.setText(res)
        ViewUtils.setVisible(contentView)
        return contentView
    }

    /**
     * Omitting closeOnClick keeps the current closeOnRefuse. The callback always replaces the
     * earlier one, and passing null clears it.
     */
    fun setRefuseButton(
        text: String = ResourceUtils.getString2(StringIds.Cancel),
        closeOnClick: Boolean = closeOnRefuse,
        callback: ((View) -> Unit)? = null
    ): TextView {
        val button = refuseButton
        button.text = text
        this.refuseCallback = callback
        this.closeOnRefuse = closeOnClick
        ViewUtils.setVisible(button)
        return button
    }

    /** Written from its callers (UserInfoFragment): sets the edit field's text, empty by default. */
    fun setEditText(text: String = ""): EditText {
        // Empty text leaves the field's current text in place rather than clearing it, so a call
        // with no argument only reveals the edit container.
        if (text.isNotEmpty()) editText.setText(text)
        ViewUtils.setVisible(editContainer)
        return editText
    }

    /**
     * With isVisibility false the button is hidden, but its text, close flag and callback are
     * still stored. A null callback clears any earlier one.
     */
    fun setConfirmButton(
        text: String = ResourceUtils.getString2(StringIds.Ok),
        closeOnClick: Boolean = closeOnConfirm,
        isVisibility: Boolean = true,
        callback: ((View) -> Unit)? = null
    ): TextView {
        val button = confirmButton
        if (isVisibility) {
            ViewUtils.setVisible(button)
        } else {
            ViewUtils.setGone(button)
        }
        button.text = text
        this.closeOnConfirm = closeOnClick
        confirmCallback = callback
        return button
    }

    /**
     * The confirm button under the name the recharge and room-deleted dialogs use; a null text
     * keeps the default confirm text.
     */
    fun setCloseButton(
        text: String? = null,
        closeOnClick: Boolean = closeOnConfirm,
        action: ((View) -> Unit)? = null
    ): TextView = setConfirmButton(text ?: ResourceUtils.getString2(StringIds.Ok), closeOnClick, callback = action)

    /**
     * Callbacks run before dismiss, so they can still read the dialog's views. With the close flag
     * false, the dialog stays open after the callback. The close icon runs no callback and calls
     * cancel on dialog instead of dismiss.
     */
    final override fun onViewClick(view: View) {
        when (view.id) {
            ResourceIds.tvDialogConfirm -> {
                confirmCallback?.invoke(view)
                if (closeOnConfirm) dismiss()
            }
            ResourceIds.tvDialogRefuse -> {
                refuseCallback?.invoke(view)
                if (closeOnRefuse) dismiss()
            }
            ResourceIds.ivDialogClose -> {
                dialog.cancel()
            }
        }
    }
}
