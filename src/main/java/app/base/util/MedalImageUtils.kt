/*
 * Parses a worn-medal string and shows its entries. The string splits on commas into entries, and
 * each entry splits on underscores into type or state, medal id, and level or ranking. loadMedal
 * reads one entry, loads the medal image by URL with a fallback picture, and shows or hides the
 * level number image. isWorn checks whether any entry names a medal id.
 */
package app.base.util

import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.holder2.ImageLoader
import app.remote.ImageUrlBuilder
import app.resources.ColorRes
import app.resources.DrawableIds
import app.ui3.ResourceUtils

/**
 * Written from its callers. A worn-medal string (UserInfoModel.medal, the account state) holds
 * entries joined by ",", each entry three fields joined by "_": for an achievement "0_medalId_level",
 * for an honour "state_medalId_ranking". The separators and the image path under the file host
 * (ImageUrlBuilder.apiHost, set from ServerHosts.fileHosts) are assumptions: no caller names them.
 */
object MedalImageUtils {
    private const val ENTRY_SEPARATOR = ","
    private const val FIELD_SEPARATOR = "_"

    /** Number images for levels 1 to 10, shown beside an achievement medal. */
    val imageIds = intArrayOf(
        DrawableIds.icon_medal_level1, DrawableIds.icon_medal_level2, DrawableIds.icon_medal_level3,
        DrawableIds.icon_medal_level4, DrawableIds.icon_medal_level5, DrawableIds.icon_medal_level6,
        DrawableIds.icon_medal_level7, DrawableIds.icon_medal_level8, DrawableIds.icon_medal_level9,
        DrawableIds.icon_medal_level10
    )

    /** The image of a medal at a level (or honour state) on the file host. */
    fun getMedalUri(medalId: Int, level: Int): Uri =
        Uri.parse(ImageUrlBuilder.build(0, 0, "medal/${medalId}_$level.png"))

    /**
     * Medal 12 at level 3 gives the path medal/12_3.png.
     */
    fun imageUri(medalId: Int, level: Int): Uri = getMedalUri(medalId, level)

    /** Colour resource of a medal's level or ranking text. */
    fun getMedalColor(medalId: Int): Int = ColorRes.color_gold_fb2

    /**
     * Resolves the colour resource id to a colour int in the current context.
     */
    fun colorOf(medalId: Int): Int = ResourceUtils.getColor2(getMedalColor(medalId))

    fun stringToArray(value: String): Array<String> =
        value.split(ENTRY_SEPARATOR).filter { it.isNotEmpty() }.toTypedArray()

    fun splitIds(value: String): Array<String> = stringToArray(value)

    fun splitMedals(value: String?): List<String> =
        if (value.isNullOrEmpty()) emptyList() else stringToArray(value).toList()

    /**
     * Nothing is filtered here: "0_5" gives two fields, and "0__3" gives an empty middle field.
     */
    fun splitBadgeInfo(entry: String): List<String> = entry.split(FIELD_SEPARATOR)

    /** A medal is worn when one of the worn entries names its id. */
    fun isWorn(medalId: Int, tags: Array<String>): Boolean =
        tags.any { splitBadgeInfo(it).getOrNull(1)?.toIntOrNull() == medalId }

    /**
     * Loads one worn entry: an achievement shows its level image beside the medal, an honour shows
     * its state's image and no number.
     */
    fun loadMedal(medalImage: ImageView, numberImage: ImageView, entry: String) {
        val data = splitBadgeInfo(entry)
        // An entry without exactly three fields is skipped, and both images keep what they showed
        // before.
        if (data.size != 3) return
        // Non-numeric fields read as 0, so an unreadable type is treated as an achievement.
        val type = data[0].toIntOrNull() ?: 0
        val medalId = data[1].toIntOrNull() ?: 0
        if (type == 0) {
            val level = data[2].toIntOrNull() ?: 0
            ImageLoader.load(getMedalUri(medalId, level).toString(), medalImage, DrawableIds.icon_badge_no_pic)
            // Level 3 shows imageIds[2]; level 0 or 11 hides the number image.
            if (level in 1..imageIds.size) {
                numberImage.visibility = View.VISIBLE
                numberImage.setImageResource(imageIds[level - 1])
            } else {
                numberImage.visibility = View.GONE
            }
        } else {
            // For an honour the state, not the ranking, picks the image: "2_9_1" loads
            // medal/9_2.png.
            ImageLoader.load(getMedalUri(medalId, type).toString(), medalImage, DrawableIds.icon_honor_badge_nopic)
            numberImage.visibility = View.GONE
        }
    }
}
