/*
 * Binds a list of HintModel entries into a multi-type list, choosing each row's layout from the
 * item's itemType. Every row gets its title and content. Only type 2 rows also fill two further
 * text views with step strings joined from resources.
 */
package app.users.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.HintModel
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter as MultiItemAdapter
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.ui3.ResourceUtils

class HintListAdapter(list: ArrayList<HintModel>) : MultiItemAdapter<HintModel, BaseViewHolder>(list) {
    init {
        // The base adapter reads each model's itemType and picks one of these three layouts, so
        // models are expected to carry 0, 1 or 2.
        addItemType(0, LayoutIds.users_item_hint)
        addItemType(1, LayoutIds.users_item_hint_aristocracy)
        addItemType(2, LayoutIds.users_item_hint_aristocracy_cancel)
    }

    override fun convert(holder: BaseViewHolder, item: HintModel) {
        holder.setText(ResourceIds.tvHintTitle, item.title)
        holder.setText(ResourceIds.tvHintContent, item.content)

        // The cancel item also lists the separate Android and iOS steps.
        if (item.itemType == 2) {
            // Each step is followed by a blank line, so the five Android steps become five
            // paragraphs, with a trailing blank line after the last.
            holder.setText(
                ResourceIds.tvAndroid,
                ResourceUtils.getString2(StringResources.aristocracy_desc_q4_b1) + "\n\n" +
                ResourceUtils.getString2(StringResources.aristocracy_desc_q4_b2) + "\n\n" +
                ResourceUtils.getString2(StringResources.aristocracy_desc_q4_b3) + "\n\n" +
                ResourceUtils.getString2(StringResources.aristocracy_desc_q4_b4) + "\n\n" +
                ResourceUtils.getString2(StringResources.aristocracy_desc_q4_b5) + "\n\n"
            )
            // The same joining is used for the four iOS steps, which also end with an empty line.
            holder.setText(
                ResourceIds.tvIos,
                ResourceUtils.getString2(StringResources.aristocracy_desc_q4_d1) + "\n\n" +
                ResourceUtils.getString2(StringResources.aristocracy_desc_q4_d2) + "\n\n" +
                ResourceUtils.getString2(StringResources.aristocracy_desc_q4_d3) + "\n\n" +
                ResourceUtils.getString2(StringResources.aristocracy_desc_q4_d4) + "\n\n"
            )
        }
    }
}
