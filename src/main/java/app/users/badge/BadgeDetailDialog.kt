/*
 * A caller assigns model and currentLevel and then calls showLevel. Clicks on the three level
 * checkboxes switch which level's star target, colour and icon are shown, and a click on the root
 * view closes the dialog. selectedBox tracks the checked box, so only one box is checked at a
 * time. showLevel derives both the progress text and the medal icon from the same model, so model
 * must be set before any box is clicked.
 */
package app.users.badge

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.base.util.LayoutDirectionUtils
import app.base.util.MedalImageUtils
import app.common.dialog.BaseDialog
import app.holder2.ImageLoader
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import com.norrira.lite.users.model.BadgeItemModel
import com.norrira.lite.users.view.act.BadgeActivity

/**
 * Badge details dialog — shows the medal icon, its description and the
 * progress toward the copper, silver and gold levels.
 */
class BadgeDetailDialog(
    context: BadgeActivity,
) : BaseDialog(context) {

    /**
     * This must be assigned before showLevel runs or a level box is clicked, since reading a
     * lateinit property earlier throws.
     */
    lateinit var model: BadgeItemModel.BadgeItem
    /**
     * showLevel compares this with the 1-based level (1 to 3) for the icon. progressText compares
     * it with a 0-based index (0 to 2).
     */
    var currentLevel = 0

    val content: View = LayoutInflater.from(context).inflate(LayoutIds.users_dialog_badge_details, null)
    val icon: ImageView = content.findViewById(ResourceIds.ivBadgeIcon)
    val badgesView: TextView = content.findViewById(ResourceIds.tvBadges)
    val descView: TextView = content.findViewById(ResourceIds.tvBadgeDes)
    val progressView: TextView = content.findViewById(ResourceIds.tvQT)
    val copperBox: AppCompatCheckBox = content.findViewById(ResourceIds.civBadgeCopper)
    val silverBox: AppCompatCheckBox = content.findViewById(ResourceIds.civBadgeSilver)
    val goldBox: AppCompatCheckBox = content.findViewById(ResourceIds.civBadgeGold)
    /**
     * This is the box whose level is on screen. onViewClick unchecks it before moving the
     * selection to the clicked box.
     */
    var selectedBox: AppCompatCheckBox = copperBox

    init {
        copperBox.setOnClickListener(this)
        silverBox.setOnClickListener(this)
        goldBox.setOnClickListener(this)
        selectedBox = copperBox

        // The root view is also a click target, so tapping the content area outside the three
        // boxes closes the dialog.
        content.setOnClickListener(this)
        setContentView(content)
    }

    override fun onViewClick(view: View) {
        // There is no return after dismiss. A root click falls through, the when keeps
        // selectedBox, and the uncheck then recheck leaves the selection unchanged.
        if (view === content) dismiss()
        if (view === selectedBox) return

        selectedBox.isChecked = false
        // For example, with copper selected, tapping gold unchecks copper, shows level 3 and makes
        // gold the checked selectedBox.
        selectedBox = when (view) {
            copperBox -> { showLevel(1); copperBox }
            silverBox -> { showLevel(2); silverBox }
            goldBox -> { showLevel(3); goldBox }
            else -> selectedBox
        }
        selectedBox.isChecked = true
    }

    /**
     * A level of 2 or 3 selects silver or gold. Every other value, including 1, takes the copper
     * branch.
     */
    fun showLevel(level: Int) {
        val m = model
        val currentValue = m.currentValue
        val stars = m.stars
        // A missing stars object counts every threshold as 0.
        val firstStar = stars?.onestars ?: 0
        val secondStar = stars?.twostars ?: 0
        val thirdStar = stars?.threestars ?: 0
        val progress = m.progress

        val isRtl = LayoutDirectionUtils.isRtl()
        // The index passed (0, 1 or 2) is checked against currentLevel to decide whether the
        // current value appears beside the target.
        val progressText = when (level) {
            2 -> {
                badgesView.setTextColor(ResourceUtils.getColor2(ColorRes.color_silver_9ad))
                progressText(secondStar, 1, progress, currentValue, isRtl)
            }
            3 -> {
                badgesView.setTextColor(ResourceUtils.getColor2(ColorRes.color_gold_fb2))
                progressText(thirdStar, 2, progress, currentValue, isRtl)
            }
            else -> {
                badgesView.setTextColor(ResourceUtils.getColor2(ColorRes.color_copper_b63))
                progressText(firstStar, 0, progress, currentValue, isRtl)
            }
        }

        // Levels above the one reached are shown with the base icon.
        val wearLevel = if (currentLevel < level) 0 else level
        // For example, currentLevel 1 with level 3 gives wearLevel 0, while currentLevel 3 with
        // level 2 requests the level 2 image.
        val iconUrl = MedalImageUtils.getMedalUri(m.medalId, wearLevel)
        ImageLoader.load(iconUrl.toString(), icon, DrawableIds.icon_badge_no_pic)

        progressView.text = progressText
    }

    /**
     * This fills the first match in the progress template. The tab matching currentLevel gets a
     * current-over-target fraction, and the others get only the target count.
     */
    private fun progressText(
        star: Int,
        index: Int,
        progress: String,
        currentValue: Int,
        isRtl: Boolean,
    ): String = if (currentLevel == index) {
        // For example, currentValue 7 and star 20 give "7/20" in left-to-right layouts and "20/7"
        // in right-to-left ones.
        val numerator = if (isRtl) "$star/$currentValue" else "$currentValue/$star"
        SpanTextUtils.replaceFirstMatch(progress, numerator)
    } else {
        SpanTextUtils.replaceFirstMatch(progress, star.toString())
    }
}
