/*
 * Resets input on one of two screens, chosen by the index given at construction; each branch casts
 * the activity to that screen, so a mismatched index throws ClassCastException.
 */
package app.chat.listener

import android.view.View
import app.ui3.ViewUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.chat.ui.act.AddFriendsActivity
import com.norrira.lite.users.view.act.ChangeRegionActivity

class ActivityClickListener(private val activity: YLBaseActivity, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // index 0 clears the add-friends search box, any other value resets the chosen region
        when (index) {
            0 -> (activity as AddFriendsActivity).mBinding.searchInput.setText("")


            else -> {
                val binding = activity as ChangeRegionActivity
                // Copying currentRegion over pendingRegion drops any unsaved pick before the list
                // and submit button are refreshed.
                binding.pendingRegion = binding.currentRegion
                ViewUtils.setVisible(binding.ivRegionCurrent)
                binding.baseAdapter.notifyDataSetChanged()
                binding.updateSubmitButton()
            }
        }
    }

}
