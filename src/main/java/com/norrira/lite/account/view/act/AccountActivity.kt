/*
 * Shows the account screen with phone, Facebook and delete-account rows, and reloads the user's
 * binding state whenever it may have changed. loadAccount runs requestUserMetaNoArg through
 * launchAsync on the view model, wraps the outcome in a fresh LiveData as an ApiResult, and hands
 * it to ObserverDispatcher kind 0. A reload happens on create, on a true value from event bus key
 * "13", and on an OK activity result. The phone and Facebook rows open AccountManagementActivity
 * with Mode 0 or 1 and pass the current phoneNumber as the Bounded extra.
 */
package com.norrira.lite.account.view.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.account.model.CheckBoundModel
import com.norrira.lite.app_base.base.YLBaseActivity
import account.ui.deleteaccount.AccountBinding
import app.common.dialog.TextDialog
import app.login.FacebookLoginViewModel
import com.norrira.lite.R
import app.ui3.ResourceUtils as StringResources
import account.viewmodel.launchAsync
import app.account.request.requestUserMetaNoArg
import app.common.util.LazyBinding
import app.account.request.EmptyApiBaseStub
import app.observer.DeleteAccountClick
import app.observer.FacebookTokenHandler
import app.observer.ObserverDispatcher
import app.base2.ApiResult
import kotlin.jvm.internal.Ref

@Route(name = "AccountActivity", path = "/account/account_activity")
class AccountActivity : YLBaseActivity() {
    val binding: AccountBinding by LazyBinding(AccountBinding::class, this)
    lateinit var viewModel: EmptyApiBaseStub
    var isVerified = false

    var hasBoundPhone = false
    var boundData: CheckBoundModel.Data? = null
    lateinit var fbLoginViewModel: FacebookLoginViewModel

    /**
     * Sent as the Bounded extra; AccountManagementActivity counts an empty value or "0" as no
     * phone bound.
     */
    var phoneNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        viewModel = ViewModelProvider(this)[EmptyApiBaseStub::class .java]
        fbLoginViewModel = ViewModelProvider(this)[FacebookLoginViewModel::class.java]

        val header = pageHeader
        if (header != null) {
            header.setTitleText(getString(R.string.Account))
            header.applyDefaultStyle()
        }
        binding.tvPhone.setOnClickListener(this)
        binding.tvFacebook.setOnClickListener(this)
        binding.tvDeleteAccount.setOnClickListener(this)
        // Tied to this activity's lifecycle; only a true value triggers a reload, while false or
        // null are ignored.
        LiveEventBus.get<Boolean>("13").observe(this, Observer {
            if (it == true) {
                loadAccount()
            }
        })
        // First load, so the rows reflect the server state as soon as the screen opens.
        loadAccount()
    }

    override fun onNoDoubleClick(view: View) {
        when (view) {
            binding.tvPhone -> {
                val intent = Intent(this, AccountManagementActivity::class.java)
                // Mode 0 equals AccountManagementActivity.DEFAULT_MODE, which selects its phone
                // view.
                intent.putExtra("Mode", 0)
                intent.putExtra("Bounded", phoneNumber)
                startActivity(intent)
            }

            binding.tvFacebook -> {
                // With Facebook bound (the flag ObserverDispatcher kind 0 sets), the Facebook screen opens in mode 1 for request code 1.
                // Otherwise the Facebook login starts here.
                if (hasBoundPhone) {
                    val intent = Intent(this, AccountManagementActivity::class.java)
                    intent.putExtra("Mode", 1)
                    intent.putExtra("Bounded", phoneNumber)
                    // Request code 1 brings the result back to onActivityResult, which reloads
                    // only on RESULT_OK.
                    startActivityForResult(intent, 1)
                } else {
                    // login returns LiveData that can emit more than once. The flag limits each
                    // click to one link (UserBindingAccount) and its reload.
                    fbLoginViewModel.login(this).observe(this, Observer(FacebookTokenHandler(Ref.BooleanRef(), this)))
                }
            }

            binding.tvDeleteAccount -> {
                TextDialog(this).apply {
                    setTitleRes(R.string.account_delete_entry_dialog_title)
                    applyLayoutStyle()
                    setContentRes(R.string.account_delete_entry_dialog_content).setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
                    // The confirm button, labelled with the wait string, has no callback of its
                    // own. Only the refuse button, labelled with account_continue, runs
                    // DeleteAccountClick.
                    setConfirmButton(StringResources.getString(R.string.account_delete_entry_dialog_wait), true)
                    setRefuseButton(StringResources.getString(R.string.account_continue), true) {
                        DeleteAccountClick(this@AccountActivity)(it)
                    }
                    show()
                }
            }
        }
    }

    fun loadAccount() {
        // Each call creates its own LiveData, so one load's result is never replayed into another
        // load's observer.
        val liveData = MutableLiveData<ApiResult<CheckBoundModel>>()
        viewModel.run{
            // The first callback posts code 0 with its value as the third ApiResult argument, and
            // the second posts code 1 with its value as the second argument. postValue lets either
            // callback run off the main thread.
            launchAsync({ liveData.postValue(ApiResult(0, null, it)) }, { liveData.postValue(ApiResult(1, it)) }, { requestUserMetaNoArg() })
        }

        liveData.observe(this, ObserverDispatcher(this, 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches the Facebook login view model before the result code check, with an
        // empty Intent in place of null data, so cancelled results are forwarded too.
        fbLoginViewModel.onActivityResult(requestCode, resultCode, data ?: Intent())
        // A non-OK result, such as a cancelled management screen, leaves the shown state as it is.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        loadAccount()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
