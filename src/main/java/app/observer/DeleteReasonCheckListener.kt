/*
 * Tracks which delete-account reason radio button is checked. The new button is marked selected
 * and the previous one cleared, the next button is enabled, and the button is mapped to a reason
 * index kept on the activity.
 */
package app.observer

import android.widget.RadioButton
import android.widget.RadioGroup
import com.norrira.lite.account.view.act.DeleteAccountReasonActivity

class DeleteReasonCheckListener(
    val activity: DeleteAccountReasonActivity
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup?,
        checkedId: Int
    ) {
        // The checked id must belong to a RadioButton in the activity's layout, or the !! throws.
        val rb =
            activity.findViewById<RadioButton>(
                checkedId
            )!!
        // The new button is marked before the previous one is cleared and replaced, so
        // activity.selectedRadio always names the last checked button.
        rb.isSelected = true
        activity.selectedRadio?.isSelected = false
        activity.selectedRadio = rb
        val binding =
            activity.binding
        // Any checked reason enables the next button.
        binding.deleteAccountNextText.run {
            isEnabled = true
            isSelected = true
        }
        // Buttons map to indexes out of order: reason1 gives 1, reason3 and reason4 give 3 and 4,
        // reason12 gives 5, and reason5 through reason11 give 6 through 12. reason2 and any other
        // button have no branch, so checking them keeps the previous index.
        when (rb) {
            binding.selectReason1 -> {
                if (rb.isSelected) {
                    activity.selectedIndex =
                        1
                }
            }

            binding.selectReason3 -> {
                if (rb.isSelected) {
                    activity.selectedIndex =
                        3
                }
            }

            binding.selectReason4 -> {
                if (rb.isSelected) {
                    activity.selectedIndex =
                        4
                }
            }

            binding.selectReason5 -> {
                if (rb.isSelected) {
                    activity.selectedIndex =
                        6
                }
            }

            binding.selectReason6 -> {
                if (rb.isSelected) {
                    activity.selectedIndex =
                        7
                }
            }

            binding.selectReason7 -> {
                if (rb.isSelected) {
                    activity.selectedIndex =
                        8
                }
            }

            binding.selectReason8 -> {
                if (rb.isSelected) {
                    activity.selectedIndex =
                        9
                }
            }

            binding.selectReason9 -> {
                if (rb.isSelected) {
                    activity.selectedIndex =
                        10
                }
            }

            binding.selectReason10 -> {
                if (rb.isSelected) {
                    activity.selectedIndex =
                        11
                }
            }

            binding.selectReason11 -> {
                if (rb.isSelected) {
                    activity.selectedIndex =
                        12
                }
            }

            binding.selectReason12 -> {
                if (rb.isSelected) {
                    activity.selectedIndex =
                        5
                }
            }
        }
    }
}
