/*
 * Describes one settings row; isWage marks rows whose content follows the room's order through an
 * observer.
 */
package app.room.setting

import android.view.View

data class RoomSettingModel(
    val id: Int = -1,
    val title: String,
    val content: String?,
    val isCoin: Boolean,
    val imgUrl: String?,
    val itemClickListener: View.OnClickListener?,
    val isWage: Boolean = false, // 工资要做观察者绑定
    val content2: String? = "",
)
