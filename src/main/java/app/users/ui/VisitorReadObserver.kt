/*
 * When the read call succeeds, sets the visitor's isNew to "1" and redraws the whole list so
 * VisitorAdapter hides its dot. A failure changes nothing.
 */
package app.users.ui

import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.users.model.VisitorsModel

class VisitorReadObserver(private val visitor: Any?, private val adapter: ItemAdapter<*, *>) :
    Observer<ApiResult<Int>> {
    override fun onChanged(value: ApiResult<Int>) {
        if (value.isSuccess()) {
            (visitor as VisitorsModel.Visitor).isNew = "1"
            adapter.notifyDataSetChanged()
        }
    }
}
