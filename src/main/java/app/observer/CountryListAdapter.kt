/*
 * Binds CountryInfo rows for the country picker, each with a header, country name, area code and
 * flag. The titleMode value works both as a switch and as a list position. At 0, every row keeps
 * its title view visible without setting its text. Otherwise, row 0 is headed "Hot", the row at
 * index titleMode is headed "All", and all other rows hide the title.
 */
package app.observer

import app.res4.StringResources as StringIds
import app.account.R.ViewIds
import app.paging.adapter.BasePageAdapter
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.account.view.act.SelectCountryActivity
import com.norrira.lite.app_base.storage.db.entities.CountryInfo
import app.holder2.ImageLoader
import app.ui3.ResourceUtils
import java.util.ArrayList

class CountryListAdapter(val activity: SelectCountryActivity, val titleMode: Int, layout: Int, list: ArrayList<Any?>) : BasePageAdapter<Any?>(activity, layout, list) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val country = item as CountryInfo
        if (titleMode == 0) {
            holder.setGone(ViewIds.tv_title, false)
        }
        else {
            val pos = holder.adapterPosition
            // With titleMode 5, position 0 shows "Hot", position 5 shows "All", and positions 1 to
            // 4 and 6 onward hide the title.
            when (pos) {
                0 -> {
                    holder.setGone(ViewIds.tv_title, false)
                    val title = ResourceUtils.getString2(StringIds.Hot)
                    holder.setText(ViewIds.tv_title, title)
                }
                titleMode -> {
                    holder.setGone(ViewIds.tv_title, false)
                    val title = ResourceUtils.getString2(StringIds.All)
                    holder.setText(ViewIds.tv_title, title)
                }
                else -> {
                    holder.setGone(ViewIds.tv_title, true)
                }
            }
        }
        val countryName = country.language
        holder.setText(ViewIds.tv_country, countryName)
        if (activity.showAreaCode) {
            // The code gets a "+" prefix, so a countryCode of 44 shows as "+44".
            val areaCode = "+" + country.countryCode
            holder.setText(ViewIds.tv_code, areaCode)
        }
        else {
            holder.setGone(ViewIds.tv_code, false)
        }
        val icon = country.flagUrl
        ImageLoader.load(icon, holder.getView<ImageView>(ViewIds.iv_country_flag))
    }
}
