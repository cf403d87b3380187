/*
 * Shows each emoji face by turning its file name into a raw resource name in the app package and
 * loading that resource into the item image.
 */
package app.ui.gift

import android.content.Context
import android.widget.ImageView
import app.paging.adapter.BasePageAdapter
import app.resources.ResourceIds as IdRes2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.support.emojifaceutil.EmojiFace

/**
 * 表情列表适配器
 */
class EmojiFaceAdapter(context: Context, layoutId: Int) : BasePageAdapter<Any>(context, layoutId) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as EmojiFace
        val ivFace: ImageView = helper!!.getView(IdRes2.iv_face)
        // Example: "smile.png" becomes "smile" and is looked up as a raw resource; if no such
        // resource exists, getIdentifier returns 0.
        val fileName = data.fileName.replace(".png", "")
        val id = context.resources.getIdentifier(fileName, "raw", context.packageName)
        ivFace.setImageResource(id)
    }
}
