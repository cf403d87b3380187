/*
 * Binds SimpleGift items in a paged list. Each row loads the gift image into iv_prop_image, with a
 * placeholder drawable on error, and shows propNum in tv_propNum.
 */
package app.users.fragment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.SimpleGift
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.resources.DrawableIds
import app.resources.ResourceIds

class GiftAdapter(context: Context, layout: Int) : BasePageAdapter<Any>(context, layout) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed as Any, so an item that is not a SimpleGift throws ClassCastException
        // here.
        item as SimpleGift
        item.let {
            ImageLoader.loadGiftImage(
                item.imageUrl,
                holder.getView<ImageView>(ResourceIds.iv_prop_image),
                errorId = DrawableIds.users_icon_gift_place_holder
            )
            holder.getView<TextView>(ResourceIds.tv_propNum).text = it.propNum
        }
    }
}
