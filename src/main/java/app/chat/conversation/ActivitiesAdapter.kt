/*
 * Binds one activity notice per list row: an optional icon, the title, the description, and a
 * release time. When the notice has an activity link, the description gets an extra highlighted
 * trailing label. Items arrive untyped from the paging base adapter and are cast to the notice
 * model, so any other item type throws a ClassCastException here.
 */
package app.chat.conversation

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.ImageView
import app.base.util.TimeFormatter
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.res2.AppColors
import app.res2.StringResources
import app.res2.ViewIdRegistry
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.chat.model.ActivitiesNoticesModel

class ActivitiesAdapter(context: Context, layoutRes: Int) : BasePageAdapter<Any>(context, layoutRes) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val bean = item as ActivitiesNoticesModel

        // TextUtils.isEmpty treats null and "" the same, so either hides the icon. Rows are
        // recycled, so the other branch must call setGone(false) explicitly, or a row hidden
        // earlier would stay hidden.
        if (TextUtils.isEmpty(bean.imageurl)) {
            helper.setGone(ViewIdRegistry.activities_icon, true)
        } else {
            ImageLoader.instance.load(
                bean.imageurl,
                helper.getView<ImageView>(ViewIdRegistry.activities_icon)
            )
            helper.setGone(ViewIdRegistry.activities_icon, false)
        }

        helper.setText(ViewIdRegistry.activities_title, bean.title)
        if (bean.activityurl != null) {
            // The label is appended after a space, and the same label string is passed as the text
            // to color, so only that appended part gets the green span.
            val buffer: SpannableStringBuilder = SpanTextUtils.setColorSpan(
                "${bean.description} ${ResourceUtils.getString(StringResources.View_more)}",
                ResourceUtils.getString(StringResources.View_more),
                ResourceUtils.getColor(AppColors.color_green_0dc),
                false
            )
            if (null == helper.setText(ViewIdRegistry.activities_content, buffer)) {
                helper.setText(ViewIdRegistry.activities_content, bean.description)
            }
        } else {
            helper.setText(ViewIdRegistry.activities_content, bean.description)
        }

        // A releasetimep below 1, such as 0 or a negative value, counts as absent and the
        // preformatted releasetime string is shown. Any value of 1 or more goes through
        // TimeFormatter instead.
        if (bean.releasetimep < 1) {
            helper.setText(ViewIdRegistry.activities_time, bean.releasetime)
        } else {
            helper.setText(
                ViewIdRegistry.activities_time,
                TimeFormatter.formatTime(bean.releasetimep)
            )
        }
    }
}
