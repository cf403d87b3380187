package app.main.handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.norrira.lite.main.view.act.MainActivity

class SearchHistoryDaoImpl(
    val activity: MainActivity,
    val data: LiveData<Boolean>
) : Observer<Any?> {

    /**
     * Only true stops loading and detaches this observer, so that happens at most once. A null
     * value throws on the cast.
     */
    override fun onChanged(value: Any?) {
        val refresh = value as Boolean
        if (refresh) {
            activity.ylPay.stopLoading()
            data.removeObserver(this)
        }
    }
}
