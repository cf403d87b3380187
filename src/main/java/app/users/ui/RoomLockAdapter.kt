/*
 * Binds each room lock product row in RoomLockActivity. It picks the price shown from the viewing
 * user's VIP status and enables or disables every row's buy button from one constructor flag. It
 * also builds a duration label from timeLong and a unit code, choosing singular or plural by
 * language and count.
 */
package app.users.ui

import android.widget.TextView
import app.base.util.FormatUtils
import app.base.util.LayoutDirectionUtils
import app.paging.adapter.BasePageAdapter
import app.res.StringIds
import app.resources.ResourceIds
import app.text.StringUtils
import app.ui3.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.RoomLockProductModel
import com.norrira.lite.users.view.act.RoomLockActivity

class RoomLockAdapter(
    val activity: RoomLockActivity,
    val buyEnabled: Boolean,
    layoutRes: Int,
) : BasePageAdapter<Any>(activity, layoutRes) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val model = item as RoomLockProductModel
        val user = activity.user
        // Only VIP users at level 4 or above see discountPrice, with promotionPrice struck through
        // beside it. Every other user, including VIP levels below 4, sees promotionPrice alone.
        if (user.vip == 1) {
            if (user.vipLevel >= 4) {
                holder.setText(ResourceIds.tvRoomLockPrice, FormatUtils.formatThousands(model.discountPrice))
                holder.getView<TextView>(ResourceIds.tvRoomLockOriginalPrice).apply {
                    text = FormatUtils.formatThousands(model.promotionPrice)
                    // The flags assignment after this replaces the paint's whole flag set instead
                    // of adding to it.
                    paint.isAntiAlias = true
                    // strike through the original price
                    paint.flags = 16 or 1
                }
            } else {
                holder.setText(ResourceIds.tvRoomLockPrice, FormatUtils.formatThousands(model.promotionPrice))
            }
        } else {
            holder.setText(ResourceIds.tvRoomLockPrice, FormatUtils.formatThousands(model.promotionPrice))
        }

        holder.setEnabled(ResourceIds.tvRoomLockBuy, buyEnabled)

        val timeLong = model.timeLong
        // singular or plural unit text, depending on the app language
        val timeUnit = when {
            // An empty unit, like any unknown unit code, falls back to the plural days string
            // whatever the count.
            StringUtils.isEmpty(model.unit) -> ResourceUtils.getString2(StringIds.days)
            else -> when (model.unit) {
                "m" -> when {
                    // For language type 0 only counts above 1 take the plural, so both 0 and 1
                    // give the singular. Other languages always get the singular for m, h and d.
                    LayoutDirectionUtils.getLanguageType() == 0 && timeLong > 1 -> ResourceUtils.getString2(StringIds.minutes)
                    else -> ResourceUtils.getString2(StringIds.minute)
                }
                "h" -> when {
                    LayoutDirectionUtils.getLanguageType() == 0 && timeLong > 1 -> ResourceUtils.getString2(StringIds.hours)
                    else -> ResourceUtils.getString2(StringIds.hour)
                }
                "d" -> when {
                    LayoutDirectionUtils.getLanguageType() == 0 && timeLong > 1 -> ResourceUtils.getString2(StringIds.days)
                    else -> ResourceUtils.getString2(StringIds.day)
                }
                "M" -> when {
                    LayoutDirectionUtils.getLanguageType() == 0 && timeLong > 1 -> ResourceUtils.getString2(StringIds.months)
                    LayoutDirectionUtils.getLanguageType() == 1 -> {
                        // For language type 1 the plural follows the last decimal digit: 3 to 9
                        // take months. So 5 and 13 give months, while 1, 2, 10 and 21 give month.
                        val lastDigit = timeLong % 10
                        when {
                            lastDigit in 3..9L -> ResourceUtils.getString2(StringIds.months)
                            else -> ResourceUtils.getString2(StringIds.month)
                        }
                    }
                    else -> ResourceUtils.getString2(StringIds.month)
                }
                else -> ResourceUtils.getString2(StringIds.days)
            }
        }

        val timeInfo = "${model.timeLong} $timeUnit"
        holder.setText(ResourceIds.tvRoomLockNum, timeInfo)
    }
}
