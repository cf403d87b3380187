package app.users.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.norrira.lite.users.view.act.EditRemarkActivity

/**
 * TextWatcher for the remark EditText in [EditRemarkActivity].
 *
 * Enables saving only when the trimmed text differs from the current remark,
 * updates the length counter and hides the clear button for empty input.
 */
class RemarkTextWatcher(
    val activity: EditRemarkActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null s leaves cs null; the counter then reads "0/24" and the clear button is hidden.
        val cs = s?.trim()
        // The trimmed text is compared, so adding only surrounding whitespace to the current
        // remark keeps saving disabled.
        activity.mBinding.tvEditSave.isEnabled = activity.remark != cs?.toString().orEmpty()
        // The count is the trimmed length, so "  ab " shows "2/24".
        activity.mBinding.tvEditRemarkNum.text = "${cs?.length ?: 0}/24"
        activity.mBinding.ivEditRemarkClear.visibility = if (cs.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @Suppress("EmptyFunctionBlock")
    override fun afterTextChanged(s: Editable?) {
    }
}
