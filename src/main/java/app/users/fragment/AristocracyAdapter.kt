/*
 * Binds each row of a paged aristocracy privilege list. The icon loads from a URL built with a
 * StackTraces.dp(50) square size and shows icon_picture_err on failure; the title and description
 * come from the privilege name and remark.
 */
package app.users.fragment

import android.content.Context
import android.widget.ImageView
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import com.norrira.lite.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.AristocracyInfoModel
import util.DimenUtils as StackTraces
import app.remote.ImageUrlBuilder

class AristocracyAdapter(context: Context, resId: Int) : BasePageAdapter<Any>(context, resId)
{
    override fun convert(holder: BaseViewHolder, item: Any)
    {
        // Items must be AristocracyInfoModel; anything else throws here.
        val model = item as AristocracyInfoModel
        ImageLoader.load(
            ImageUrlBuilder.build(StackTraces.dp(50), StackTraces.dp(50), model.imgUrl),
            holder.getView<ImageView>(R.id.iv_icon),
            R.drawable.icon_picture_err
        )

        holder.setText(R.id.tv_title, model.privilegeName)
        holder.setText(R.id.tv_desc, model.privilegeRemark)
    }
}
