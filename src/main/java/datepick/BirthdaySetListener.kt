/*
 * Runs when a date is picked: it stores the Date on the activity, shows the formatted text, adds
 * or drops the pending change, and calls updateSaveState last so that it sees the updated changes
 * map.
 */
package datepick

import app.base.util.FormatUtils
import com.norrira.lite.users.view.act.UserInfoEditActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar

/**
 * The birthday picked in the profile editor: shown as yyyy-MM-dd and kept as the pending
 * "Birthday" change. Picking the stored birthday again drops the change, as the country and tag
 * pickers do.
 */
class BirthdaySetListener(private val activity: UserInfoEditActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear goes straight to Calendar.set, which counts months from zero; the time of
        // day keeps the current clock's value.
        val picked = Calendar.getInstance().apply { set(year, monthOfYear, dayOfMonth) }
        activity.birthdayDate = picked.time
        val birthday = FormatUtils.formatDate(picked.time)
        activity.mBinding.tvEditBirthday.text = birthday
        if (birthday == activity.userInfo.birthday) {
            activity.changes.remove("Birthday")
        } else {
            activity.changes["Birthday"] = birthday
        }
        activity.updateSaveState()
    }
}
