package com.norrira.lite.account.view.act

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import account.ui.deleteaccount.DeleteAccountReasonBinding
import com.norrira.lite.R
import app.account.request.CountryInfoLoader
import app.account.request.EmptyApiBaseHolder
import app.common.dialog.TextDialog
import common.string
import app.observer.DeleteReasonCheckListener
import app.observer.UiStateObserver
import com.norrira.lite.account.model.CheckBoundModel
import com.norrira.lite.app_base.base.YLBaseActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DeleteAccountReasonActivity : YLBaseActivity() {

    companion object {
        const val requestCode = 0
    }

    lateinit var binding: DeleteAccountReasonBinding

    var loginPlatformData: CheckBoundModel.Data? = null
    var selectedRadio: RadioButton? = null
    var selectedIndex = 0
    var reason = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeleteAccountReasonBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        getPageHeader()?.apply {
            setTitle(R.string.account_delete_entry)
        }
        getPageHeader()?.apply {
            applyDefaultStyle()
        }

        intent.getSerializableExtra("LOGIN_PLATFORM_DATA")?.apply {

            if (this is CheckBoundModel.Data) {
                loginPlatformData = this
            }
        }
        binding.deleteAccountNextText.setOnClickListener(this)
        binding.selectRadioGroup.setOnCheckedChangeListener(DeleteReasonCheckListener(this))

        val viewModel = ViewModelProvider(this)[EmptyApiBaseHolder::class.java]
        val accoutStubData = MutableLiveData<Any>()
        MainScope().launch(block = CountryInfoLoader(viewModel, accoutStubData))
        accoutStubData.observe(this, UiStateObserver(0, this))
    }

    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)

        when (view) {
            binding.deleteAccountNextText -> {

                TextDialog(this).also {

                    it.setTitleRes(R.string.account_delete_entry)
                    it.applyLayoutStyle()
                    it.setRefuseButton(resId = R.string.Cancel.string(), false, null)
                    it.setContentRes(R.string.account_delete_account_reason_verification)
                    it.setConfirmButton(resId = R.string.account_continue.string(), false, DeleteReasonClickHandler(this))

                }.show()

            }

        }
    }

}
