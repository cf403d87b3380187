/*
 * Shows the lucky-golds record screen: it builds a list adapter over the item layout and hides the
 * record layout. It then waits for the record on the "room41" event bus channel. Because it
 * subscribes as sticky, a record posted before this screen opened is still delivered.
 */
package com.norrira.lite.room.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.util.LazyBinding
import app.observer.DispatchObserver
import app.res4.RoomLayoutRes
import app.res.StringIds
import app.room.binding.LuckyGoldsBinding
import app.room.setting.RedPacketRecordAdapter
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity

class RedPacketRecordActivity : YLBaseActivity() {

    lateinit var adapter: RedPacketRecordAdapter
    /**
     * Created lazily from this activity on first use, so it must not be read before the activity
     * exists.
     */
    val binding: LuckyGoldsBinding by LazyBinding(LuckyGoldsBinding::class, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        pageHeader?.apply {
            applyDefaultStyle()
            setTitleText(ResourceUtils.getString2(StringIds.room_lucky_golds))
        }

        adapter = RedPacketRecordAdapter(
            this,
            RoomLayoutRes.room_activity_lucky_golds_item)
        binding.rpRecordRecyclerView.apply {
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // activity's field has to be named through this@RedPacketRecordActivity.
            adapter = this@RedPacketRecordActivity.adapter
        }
        // The record layout stays hidden until the observer on "room41" has something to show.
        ViewUtils.setGone(binding.rpRecordLayout)
        LiveEventBus.get<Any>("room" + "41")
            .observeSticky(
                this, DispatchObserver(this, 2))
    }

    companion object {
        /** Read by the record observer (DispatchObserver kind 2) before it fills the screen. */
        const val initialSelection = 0

        /** Opens the record screen; the record itself follows on "room41". */
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, RedPacketRecordActivity::class.java))
        }
    }
}
