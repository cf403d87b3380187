package app.main.handlers

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.norrira.lite.main.model.CountryModel
import com.norrira.lite.main.view.act.CountryListActivity
import com.norrira.lite.main.view.act.GeneralRoomActivity
import io.opentelemetry.api.common.AttributeKey
import java.util.function.BiConsumer
import io.opentelemetry.api.common.AttributesBuilder

/**
 * Opens the room list of a tapped country, or adds an attribute to a number data point;
 * [context] is the activity or the data point builder, depending on the callback used.
 */
class CountryClickListener(
    private val context: Any
) : ItemClickListener, BiConsumer<Any?, Any?> {

    /**
     * Only valid when context is a CountryListActivity.
     */
    override fun onItemClick(
        adapter: ItemAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Throws ClassCastException when this instance was built around a data point builder.
        val activity = context as CountryListActivity
        val model = adapter.getItem(position) as CountryModel
        // Opens the room list filtered by the tapped country's cid and name.
        GeneralRoomActivity.start(activity, cid = model.cid, countryName = model.name)
    }

    /**
     * Only valid when context is a NumberDataPoint.Builder and key is an AttributeKey.
     */
    override fun accept(key: Any?, value: Any?) {
        (context as AttributesBuilder).put(key as AttributeKey<Any?>, value)
    }
}
