/*
 * Handles two kinds of list event in one class: `kind` picks the behaviour and the type that
 * `target` is cast to. `onLoadMore` always casts `target` to `StoreCrystalHistoryActivity`. For
 * item clicks, kind 0 casts it to `SearchUserFragment` and any other kind casts it to
 * `MusicSearchActivity`, so a wrong pairing throws `ClassCastException`.
 */
package app.rank.ui

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter as BasePageAdapter
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.RecommendUserModel
import com.norrira.lite.room.ui.MusicAddActivity
import com.norrira.lite.room.ui.MusicSearchActivity
import com.norrira.lite.users.view.act.StoreCrystalHistoryActivity

class ClickHandler(
    val target: Any,
    val kind: Int
) : ItemClickListener,
    ClickCallback {
    override fun onLoadMore() {
        val activity = target as StoreCrystalHistoryActivity
        // The page counter goes up before the load call, so `loadHistory` sees the new value (for
        // example 1 becomes 2).
        activity.page++
        activity.loadHistory(false)
    }

    override fun onItemClick(
        adapter: BasePageAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (kind) {
            0 -> {
                target as SearchUserFragment
                val item = adapter.getItem(position)
                // Items that are not a `RecommendUserModel` are ignored, and `userid!!` throws
                // when the model has no id.
                if (item is RecommendUserModel) {
                        val activity = target.requireActivity()
                        RouteNavigator.getInstance().build("/users/user_info_act")
                            .withString("userId", item.userid!!).withBoolean(
                                "addFriend",
                                false
                            ).navigation(activity)

                }
            }
            else ->{
                target as MusicSearchActivity
                target.startActivity(
                    Intent(
                        target,
                        MusicAddActivity::class.java
                    )
                )
                // The item posted comes from `target.baseAdapter.data[position]`, not from the
                // adapter passed in. It is posted under the key built from "room" and "42" after
                // `MusicAddActivity` is started.
                LiveEventBus.get<Any>("room" + "42")
                    .post(target.baseAdapter.data[position])
            }
        }
    }
}
