/*
 * Clickable text span that opens the team page from the team activity and draws the link in
 * color_blue_6BF.
 */
package app.chat.listener

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.account.AppServices
import app.res2.AppColors
import app.ui3.ResourceUtils
import com.norrira.lite.chat.ui.act.NorriraTeamActivity

class TeamLinkSpan(private val activity: NorriraTeamActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        AppServices.userService.openTeamPage(activity)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link styling first; only the color is then
        // overridden.
        super.updateDrawState(ds)
        ds.setColor(ResourceUtils.getColor2(AppColors.color_blue_6BF))
    }
}
