/*
 * Binds four ranking categories into banner pages. Each item is a list of rank models, and
 * position modulo 4 picks the icon, title and the rank type opened in TopActivity on click. The
 * first three entries' avatars are shown, and missing slots get the default avatar.
 */
package app.banner

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.holder2.ImageLoader
import app.res3.DrawableResourceIds
import app.res3.LayoutRes2
import app.res3.RankIconIds
import app.res3.StringIds
import app.res3.ViewIds
import app.ui3.ResourceUtils
import com.norrira.lite.main.model.TopRankModel
import com.norrira.lite.main.view.act.TopActivity

class TopRankBannerAdapter(context: Context) : BannerAdapter<Any?>(context, LayoutRes2.main_explore_top_banner) {

    /**
     * icons, titles and the click mapping share index order 0 to 3. Reordering one without the
     * others mismatches the pages.
     */
    val icons = arrayOf(
        RankIconIds.main_top_room_gift,
        RankIconIds.main_top_gift_sent,
        RankIconIds.main_top_gift_receive,
        RankIconIds.main_top_total
    )

    /**
     * Titles are resolved once, when the adapter is built.
     */
    val titles = arrayOf(
        ResourceUtils.getString2(StringIds.main_top_room_gifts),
        ResourceUtils.getString2(StringIds.main_top_gifts_sent),
        ResourceUtils.getString2(StringIds.main_top_gifts_received),
        ResourceUtils.getString2(StringIds.main_top_total),
    )

    override fun bindItem(holder: BannerViewHolder, item: Any?, position: Int) {
        // Unchecked cast: an item that is not a list throws ClassCastException when the list is
        // used.
        val list = item as List<TopRankModel.RankModel>?
        var pos = 0
        // For a null item pos stays 0 and no view is updated, but the click still opens the
        // "barSend" ranking.
        if (list != null){
            pos = position
            // For example, in infinite mode position 6 gives pos 2, which shows gifts received and
            // opens "perGet".
            if (position >= 4){
                pos = position % 4
            }
            val bannerIcon = holder.getView<ImageView>(ViewIds.iv_top_icon)
            bannerIcon.setImageResource(icons[pos])

            val bannerTitle = holder.getView<TextView>(ViewIds.tv_top_title)
            bannerTitle.text = titles[pos]

            val topHead1 = holder.getView<ImageView>(ViewIds.niv_top_1)
            // imageurl!! throws if the first entry has no URL.
            if (list.size > 0) {
                ImageLoader.instance.load(
                    url = list.get(0).imageurl!!,
                    imageView = topHead1,
                    defaultRes = DrawableResourceIds.users_default_avatar,
                )
            }else{
                // With no entry, load is still called with an empty URL and the default avatar, so
                // the slot is rebound on every bind.
                ImageLoader.instance.load(
                    url = "",
                    imageView = topHead1,
                    defaultRes = DrawableResourceIds.users_default_avatar,
                )
            }

            // The second and third slots follow the same rule, using entries 1 and 2.
            val topHead2 = holder.getView<ImageView>(ViewIds.niv_top_2)
            if (list.size > 1) {
                ImageLoader.instance.load(
                    url = list.get(1).imageurl!!,
                    imageView = topHead2,
                    defaultRes = DrawableResourceIds.users_default_avatar,
                )
            }else{
                ImageLoader.instance.load(
                    url = "",
                    imageView = topHead2,
                    defaultRes = DrawableResourceIds.users_default_avatar,
                )
            }

            val topHead3 = holder.getView<ImageView>(ViewIds.niv_top_3)
            if (list.size > 2) {
                ImageLoader.instance.load(
                    url = list.get(2).imageurl!!,
                    imageView = topHead3,
                    defaultRes = DrawableResourceIds.users_default_avatar,
                )
            }else{
                ImageLoader.instance.load(
                    url = "",
                    imageView = topHead3,
                    defaultRes = DrawableResourceIds.users_default_avatar,
                )
            }
        }

        // A new listener is set on each bind and captures this bind's pos.
        holder.getView<RelativeLayout>(ViewIds.rl_top_banner_item).setOnClickListener {
            when(pos){
                0 -> {
                    TopActivity.Starter.start(context, "barSend")// bar send
                }
                1 -> {
                    TopActivity.Starter.start(context, "perSend")// per send
                }
                2 -> {
                    TopActivity.Starter.start(context, "perGet")// per get
                }
                3 -> {
                    TopActivity.Starter.start(context, "totalRank")// total
                }
                else -> {
                    TopActivity.Starter.start(context, "barSend")
                }
            }
        }
    }
}
