/*
 * Tells the current user by toast when they are muted or unmuted, naming the user who did it.
 */
package app.room.ui2

import androidx.lifecycle.Observer
import app.account.AppServices
import app.common.toast.ToastUtils
import app.res4.RoomRes
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import com.norrira.lite.room.model.ui_model.SilenceModel

class SilenceChangeObserver : Observer<Any>{
    override fun onChanged(it: Any) {
        // Any value that is not a SilenceModel throws ClassCastException here.
        it as SilenceModel
        // A toast appears only when the target's uid, as a string, equals the account's user id.
        if(it.to?.uid != null && it.to?.uid.toString() == AppServices.accountService.getUserId()){
            // A silence value of 0 picks the un-ban text, and any other value picks the ban text.
            val content =  if(it.silence == 0) ResourceUtils.getString(RoomRes.StringResources.room_un_baned_by_xxx) else ResourceUtils.getString(
                RoomRes.StringResources.room_baned_by_xxx
            )
            val match = it.from?.name
            // A missing sender name is filled in as an empty string.
            ToastUtils.showMessage(SpanTextUtils.replaceFirstMatch(content, match?: ""))
        }
    }
}
