/*
 * Binds paged room rows and keeps a set of room ids already shown so that later pages can drop
 * duplicates. setNewData rebuilds that set from a fresh list, and recordIds filters an incoming
 * page against it while storing the raw page size in dataSize. appendData then uses dataSize to
 * choose how to call checkLoadMore. Row taps and follow-button taps both go through
 * RoomItemClickListener, and subclasses hook in through onRoomSelected and bindExtra, while
 * followEnabled switches each row between a follow layout and a live-state layout.
 */
package app.room.list

import android.content.Context
import android.text.TextUtils
import android.util.LongSparseArray
import android.widget.ImageView
import app.base.util.LayoutDirectionUtils
import app.renroza.FrameAnimator
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.remote.ImageUrlBuilder
import app.res3.ColorResourceIds
import app.res3.DrawableIds
import app.res3.DrawableResourceIds
import app.res3.MiscResourceIds
import app.res3.StringIds
import app.res3.ViewIds
import app.ui3.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.model.RoomInfoModel

open class RoomListAdapter(context: Context, layoutResId: Int, top: Int) :
    BasePageAdapter<RoomInfoModel>(context, layoutResId) {

    /**
     * Keyed by the numeric barid; a non-empty value marks that id as already listed.
     */
    val seenIds = LongSparseArray<String>()

    /**
     * Called by RoomItemClickListener after a room has been opened; does nothing here.
     */
    open fun onRoomSelected(position: Int) {}

    /**
     * Called at the end of bindRoom, and only when followEnabled is false.
     */
    open fun bindExtra(holder: BaseViewHolder) {}

    var followEnabled = false

    init {
        addChildClickViewIds(ViewIds.tv_follow)
        setOnItemChildClickListener(RoomItemClickListener(this))
        // A tap on the whole row is handled exactly like a tap on tv_follow, so both open the
        // room.
        setOnItemClickListener { adapter, view, position -> RoomItemClickListener(this).onItemChildClick(adapter, view, position) }
    }

    override fun setNewData(newData: MutableList<RoomInfoModel>?) {
        super.setNewData(newData)
        // Rebuilt from the new list so that recordIds afterwards filters against this list only;
        // each non-empty barid must be numeric here, or toLong throws.
        seenIds.clear()
        data.forEach {
            if (!TextUtils.isEmpty(it.barid)) {
                seenIds.put(it.barid.toLong(), it.barid)
            }
        }
    }

    var highlightTop = true

    final override fun appendData(newData: Collection<RoomInfoModel>) {
        super.appendData(newData)
        val count = newData.size
        // dataSize holds the raw size of the last page passed to recordIds. With a raw page of 20
        // of which 18 are kept, checkLoadMore gets (18, 18), while a raw page of 10 passes
        // pageSize as the second value.
        if (dataSize >= 15) {
            checkLoadMore(count, count)
        } else {
            checkLoadMore(count, pageSize)
        }
    }

    var dataSize = 0

    override fun convert(holder: BaseViewHolder, item: RoomInfoModel) = bindRoom(holder, item)

    open fun bindRoom(holder: BaseViewHolder, data: RoomInfoModel) {
        ImageLoader.load(
            ImageUrlBuilder.build(0, 0, data.barimage),
            holder.getView<ImageView>(ViewIds.sdv_header),
            DrawableResourceIds.base_room_default_head
        )
        // Hides the lock icon for unencrypted rooms, those whose isencrypt is "0".
        holder.setGone(ViewIds.iv_lock, "0" == data.isencrypt)
        // Pinned rooms, with istop above 0, get the top background only while highlightTop is
        // true.
        val bgRes = if (data.istop > 0 && highlightTop) {
            DrawableIds.main_shape_bg_item_room_top
        } else {
            DrawableIds.shape_bg_rank_item
        }
        holder.setBackgroundResource(ViewIds.item_bg, bgRes)
        // The honor icon is shown first and hidden again only when bartype is not one of 2 to 5.
        holder.setGone(ViewIds.iv_honor, false)
        when (data.bartype) {
            "2" -> {
                holder.setImageResource(ViewIds.iv_honor, DrawableIds.room_princess_garden1)
            }

            "3" -> {
                holder.setImageResource(ViewIds.iv_honor, DrawableIds.room_dreamland1)
            }

            "4" -> {
                holder.setImageResource(ViewIds.iv_honor, DrawableIds.upgraderoom_crown_somall)
            }

            "5" -> {
                holder.setImageResource(ViewIds.iv_honor, DrawableIds.room_supper)
            }

            else -> {
                holder.setGone(ViewIds.iv_honor, true)
            }
        }
        holder.setText(ViewIds.tv_room_name, data.barname)
        // A country id of "0" hides the flag.
        if ("0" != data.countryid) {
            holder.setGone(ViewIds.sdv_country, false)
            val sdvCountry = holder.getView<ImageView>(ViewIds.sdv_country)
            ImageLoader.load(LayoutDirectionUtils.getFlagUrl(data.countryid), sdvCountry)
        } else {
            holder.setGone(ViewIds.sdv_country, true)
        }
        if (data.labelname != null) {
            holder.setGone(ViewIds.tv_tag, false)
            if (holder.setText(ViewIds.tv_tag, data.labelname) == null) {
                holder.setGone(ViewIds.tv_tag, true)
            }
        } else {
            holder.setGone(ViewIds.tv_tag, true)
        }
        if (data.notice != null) {
            holder.setGone(ViewIds.tv_desc, false)
            if (holder.setText(ViewIds.tv_desc, data.notice) == null) {
                holder.setGone(ViewIds.tv_desc, true)
            }
        } else {
            holder.setGone(ViewIds.tv_desc, true)
        }
        holder.setGone(ViewIds.iv_official, data.isofficial != 1)
        // In follow mode the follow button replaces the live-state block, and bindExtra is never
        // called.
        if (followEnabled) {
            holder.setVisible(ViewIds.tv_follow, true)
            holder.setText(ViewIds.tv_follow, ResourceUtils.getString2(StringIds.room_Follow))
            holder.setTextColor(
                ViewIds.tv_follow,
                ResourceUtils.getColor2(ColorResourceIds.color_green_0dc)
            )
            holder.setBackgroundResource(
                ViewIds.tv_follow,
                DrawableIds.shape_round_green_stroke_btn
            )
            holder.setGone(ViewIds.ll_room_state_live, true)
        } else {
            holder.setVisible(ViewIds.tv_follow, false)
            holder.setGone(ViewIds.ll_room_state_live, false)
            if (data.onlinenum != null) {
                holder.setText(ViewIds.tv_online_num, data.onlinenum)
            }
            holder.getView<ImageView>(ViewIds.lv_live).apply {
                // The frame animator is created once per view and kept in its tag
                if (tag == null) {
                    setTag(
                        FrameAnimator(
                            this,
                            this@RoomListAdapter.context,
                            MiscResourceIds.main_anim_loading_live,
                            150L,
                            true
                        )
                    )
                }
            }
            bindExtra(holder)
        }
    }

    // Drops rooms whose barid is already listed and remembers the new ones
    fun recordIds(newData: MutableList<RoomInfoModel>) {
        // Stored before any duplicates are removed, so it is the size the page arrived with.
        dataSize = newData.size
        var i = 0
        while (i < newData.size) {
            val item = newData[i]
            val barid = item.barid
            if (!TextUtils.isEmpty(barid)) {
                val key = barid.toLong()
                // An id missing from seenIds returns the empty default and counts as new.
                if (!TextUtils.isEmpty(seenIds.get(key, ""))) {
                    newData.removeAt(i)
                    // Steps back so that the element shifted into slot i is checked next. For
                    // barids [5, 7, 5] with none seen yet, 5 and 7 are recorded and the third
                    // entry is removed.
                    i--
                } else {
                    seenIds.put(key, barid)
                }
            }
            i++
        }
    }

}
