/*
 * A dialog for picking a bid amount: it starts at the given floor and moves in steps of 100. The
 * picker inflates its own layout and handles the minus, plus and close clicks itself. It keeps the
 * running value in currentValue and redraws the text after every change. Pressing the dialog's
 * pay-labelled refuse button passes the value at that moment to onPriceChanged. The dialog appears
 * only once show is called.
 */
package app.users.badge

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.common.dialog.TextDialog
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.ui3.ResourceUtils
import com.norrira.lite.users.view.act.StickyCardActivity

class BidAmountPicker(activity: StickyCardActivity, original: Long) : View.OnClickListener {

    /**
     * Set by the caller before the pay button is pressed, or a press reports nothing.
     */
    var onPriceChanged: ((Long) -> Unit)? = null

    val minValue = original
    val step = 100L
    /**
     * The button lambda reads currentValue when it is clicked, not when it is built, so it always
     * reports the latest stepped value.
     */
    private val dialog: TextDialog = TextDialog(activity).apply {
        setRefuseButton(ResourceUtils.getString2(StringResources.Store_Top_Card_Dialog_Pay)) {
            onPriceChanged?.invoke(currentValue)
        }
        applyLayoutStyle()
    }

    private var currentValue = original

    private val rootView = LayoutInflater
        .from(activity)
        .inflate(
            LayoutIds.users_dialog_pin_on_top_bid,
            null,
            false
        )
    private val minusView = rootView.findViewById<View>(ResourceIds.vMinus)
    private val plusView = rootView.findViewById<View>(ResourceIds.vPlus)
    private val contentText = rootView.findViewById<TextView>(ResourceIds.tvContent)
    private val closeView = rootView.findViewById<View>(ResourceIds.ivBidClose)

    init {
        minusView.setOnClickListener(this)
        plusView.setOnClickListener(this)
        closeView.setOnClickListener(this)

        contentText.text = currentValue.toString()
        // The value starts at the floor, so stepping down is disabled at first.
        minusView.isEnabled = false

        dialog.setCustomView(rootView)
    }

    fun show() = dialog.show()

    override fun onClick(v: View) {
        when (v) {
            minusView -> {
                // The value only drops while above the floor, and the button is disabled on
                // reaching it. Example: floor 500, value 600, minus gives 500 and minus is
                // disabled.
                if (currentValue > minValue) {
                    currentValue -= step
                }
                if (currentValue <= minValue) {
                    minusView.isEnabled = false
                }
                contentText.text = currentValue.toString()
            }

            plusView -> {
                // No upper limit is applied; any step up enables minus again.
                currentValue += step
                minusView.isEnabled = true
                contentText.text = currentValue.toString()
            }

            closeView -> {
                dialog.dismiss()
            }
        }
    }
}
