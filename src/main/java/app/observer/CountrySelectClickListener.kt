/*
 * Reads the row from its own adapter field, not from the adapter passed into the callback.
 */
package app.observer

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.norrira.lite.account.view.act.SelectCountryActivity
import com.norrira.lite.app_base.storage.db.entities.CountryInfo

/**
 * A tap on a country row of the picker returns that country to the screen that opened it (read
 * back as the "CountryInfo" extra) and closes the picker.
 */
class CountrySelectClickListener(
    val adapter: CountryListAdapter,
    val activity: SelectCountryActivity
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if the row item is not a CountryInfo.
        val country = this.adapter.getItem(position) as CountryInfo
        // The result reaches the opener only when the picker was started for a result; finish runs
        // either way.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("CountryInfo", country))
        activity.finish()
    }
}
