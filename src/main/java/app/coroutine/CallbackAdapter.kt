/*
 * Adapts one target object to four unrelated callbacks by casting it to the type each callback
 * needs, so an instance works only through the callback matching its target; any other callback
 * throws ClassCastException.
 */
package app.coroutine

import android.view.View
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.room.dialog.GiftSpinnerPopup
import com.norrira.lite.main.view.act.GeneralRoomActivity
import io.opentelemetry.api.common.AttributeKey
import java.util.function.BiConsumer
import io.opentelemetry.api.common.AttributesBuilder
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class CallbackAdapter constructor(val target:Any) : Function<Any?,Any?>, SwipeRefreshLayout.OnRefreshListener, ItemClickListener,BiConsumer<Any?,Any?>{

    override fun accept(t: Any?, u: Any?) {
        (target as AttributesBuilder).put(t as AttributeKey<Any?>, u)
    }

    override fun onItemClick(itemAdapter: ItemAdapter<*, *>, view: View, position: Int) {
       (target as GiftSpinnerPopup).apply{
           // Takes the item from the popup's own adapter, not the itemAdapter argument, then
           // dismisses the popup.
           onItemSelected?.invoke(adapter.data[position])
           popupWindow.dismiss()
       }
    }

    override fun onRefresh() {
        (target as GeneralRoomActivity).apply{
            // The refresh starts over from the first page.
            page = 1
            loadRooms(true)
        }
    }

    override fun apply(t: Any?) : Any?{
        (t as SupportSQLiteDatabase).execSQL(target as String)
        return null
    }
}
