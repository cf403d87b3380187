/*
 * Routes LiveData results to one of two screens, chosen by the kind given at construction. Kind
 * TYPE_ACCOUNT_LOGIN treats the held activity as PasswordActivity and handles a login ApiResult.
 * Any other kind treats it as VisitorsActivity and applies a page of visitors to its adapter. Each
 * branch casts the activity unconditionally, so a mismatched kind and activity throws
 * ClassCastException.
 */
package app.observer

import android.content.Intent
import androidx.lifecycle.Observer
import app.account.AppServices
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.account.view.act.PasswordActivity
import com.norrira.lite.account.view.act.ReOpenAccountActivity
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.users.model.VisitorsModel
import com.norrira.lite.users.view.act.VisitorsActivity

class AccountObserver : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (kind) {
            TYPE_ACCOUNT_LOGIN -> {
                with(activity) {
                    this as PasswordActivity
                    t as ApiResult<LoginModel>
                    // The login button is made clickable again on every result, whether the login
                    // succeeded or failed.
                    mBinding.btnLogin.isClickable = true
                    if (t.isSuccess && t.data != null) {
                        // A successful result carrying this code does not complete login. It opens
                        // ReOpenAccountActivity and passes userId and activeToken from
                        // additionalData as the USER_ID and ACTIVITY_TOKEN extras; either may be
                        // null.
                        if (t.data?.code == 1059) {//账号注销
                            val activeToken = t.data?.additionalData?.activeToken
                            val userId = t.data?.additionalData?.userId
                            val intent = Intent(this, ReOpenAccountActivity::class.java)
                            intent.putExtra("USER_ID", userId)
                            intent.putExtra("ACTIVITY_TOKEN", activeToken)
                            startActivity(intent)
                        } else {
                            onLoginSuccess(t.data!!)
                        }
                    } else {
                        // On failure, error code 1005 also logs the account out before the error
                        // reaches ServerErrorHandler; other codes go only to the handler.
                        if (t.apiError?.code == 1005) {
                            AppServices.accountService.logout()
                        }
                        ServerErrorHandler.handleError(this, t.apiError)
                    }
                }
            }
            else -> {
                with(activity) {
                    this as VisitorsActivity
                    t as ApiResult<VisitorsModel>
                    if (t.isSuccess) {
                        // An empty or null page ends load-more. A non-empty page stores datesort
                        // as the next sortKey and advances pageNumber, then replaces the list when
                        // refresh is true or appends to it otherwise.
                        val visitorList = t.data?.data
                        if (visitorList.isNullOrEmpty()) adapter.loadMoreModule.loadMoreEnd()
                        else {
                            sortKey = t.data!!.datesort
                            pageNumber++
                            if (refresh) {
                                adapter.setNewData(visitorList as MutableList<Any>)
                                adapter.loadMoreModule.enableLoadMoreEndClick = false
                            }
                            else {
                                adapter.appendData(visitorList)
                            }
                        }
                        if (refresh) adapter.showEmpty()
                    } else {
                        // A failed refresh shows the adapter's error view, while a failed
                        // load-more marks only that page as failed.
                        if (refresh) adapter.showError()
                        else adapter.loadMoreModule.loadMoreFail()
                    }
                    // The pull-to-refresh spinner is stopped after every result, success or
                    // failure.
                    if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
                }
            }
        }
    }

    private val activity: YLBaseActivity
    private val refresh: Boolean
    private val kind: Int

    /**
     * refresh is fixed at construction, so this instance either replaces or appends for every
     * value it observes.
     */
    constructor(activity: YLBaseActivity, refresh: Boolean, kind: Int) {
        this.activity = activity
        this.refresh = refresh
        this.kind = kind
    }

    companion object {
        const val TYPE_ACCOUNT_LOGIN = 0
    }
}
