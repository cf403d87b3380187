/*
 * Fills each page of a paged gift picker, where every page item is a list of gift models. convert
 * turns the holder's root RecyclerView into a four-column grid with item animations off. It gives
 * the grid a new GiftAdapter over that page's list and routes taps to a GiftItemClickListener that
 * shares giftPage with the adapter.
 */
package com.norrira.lite.app_base.view.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.paging.adapter.BasePageAdapter
import res.LayoutRes2
import app.ui.gift.GiftAdapter
import app.ui.gift.GiftItemClickListener
import com.norrira.lite.app_base.model.GiftConfigModel

class GiftPageAdapter(
    val giftPage: GiftViewPage,
    context: Context,
    layout: Int,
) : BasePageAdapter<ArrayList<*>>(context, layout) {
    override fun convert(holder: BaseViewHolder, item: ArrayList<*>) {
        // Each page item is itself a grid of gifts
        with(holder.itemView as RecyclerView) {
            layoutManager = GridLayoutManager(this@GiftPageAdapter.context, 4)
            GiftViewPage.disableItemAnimations(this)
            // The cast is unchecked, and each bind builds a fresh adapter, so a recycled page
            // shows only its new list.
            val giftAdapter = GiftAdapter(
                item as ArrayList<GiftConfigModel>, giftPage, this@GiftPageAdapter.context,
                LayoutRes2.item_gift_page_item
            )
            adapter = giftAdapter
            giftAdapter.setOnItemClickListener(GiftItemClickListener(
                giftAdapter,
                giftPage
            ))
        }
    }
}
