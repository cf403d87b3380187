/*
 * Final confirmation step of account deletion. It starts a countdown coroutine and sends clicks on
 * the account view to ClickActionDispatcher. It also asks the AccountSnapshot view model to run
 * AccountStatusCall. The success and failure emitters write into one LiveData, which is observed
 * by CoinObserver, imported here under the name SwitchObserver6.
 */
package com.norrira.lite.account.view.act

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import account.ui.deleteaccount.AccountDeleteBinding
import app.account.AppServices
import com.norrira.lite.R
import app.account.request.AccountSnapshot
import app.account.request.AccountStatusCall
import app.account.request.BeanDataAccountSuccess
import app.account.request.ErrorAccountFailure
import app.observer.ClickActionDispatcher
import app.observer.DeleteConfirmCountdownCoroutine
import app.observer.CoinObserver as SwitchObserver6
import account.viewmodel.launchAsync
import app.base2.ApiResult
import com.norrira.lite.account.model.AccountConfirmInfo
import com.norrira.lite.app_base.base.YLBaseActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DeleteAccountSubmitActivity : YLBaseActivity() {

    companion object {
        const val requestCode = 0
    }

    lateinit var binding: AccountDeleteBinding
    lateinit var deleteAccountVM: AccountSnapshot
    /**
     * Read from the account service when the activity is constructed, before onCreate runs.
     */
    val case: String = AppServices.accountService.getUserId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountDeleteBinding.inflate(layoutInflater)
        deleteAccountVM = ViewModelProvider(this)[AccountSnapshot::class.java]
        setContentView(binding.rootView)

        pageHeader?.apply {
            setTitle(R.string.account_delete_account_confirm)
        }
        pageHeader?.apply {
            applyDefaultStyle()
        }

        // countdown is suspending and runs in its own MainScope coroutine, which receives this
        // activity.
        MainScope().launch { DeleteConfirmCountdownCoroutine(this@DeleteAccountSubmitActivity).countdown() }
        binding.account.setOnClickListener(ClickActionDispatcher(0, this))
        val loggedOutData = MutableLiveData<ApiResult<AccountConfirmInfo>>()
        // AccountStatusCall()() constructs the call object and then invokes it inside the block.
        deleteAccountVM.launchAsync(successEmitter = BeanDataAccountSuccess(loggedOutData, null), failureEmitter = ErrorAccountFailure(loggedOutData, null), blockCall = { AccountStatusCall()() })
        loggedOutData.observe(this, SwitchObserver6(0, this))
    }
}
