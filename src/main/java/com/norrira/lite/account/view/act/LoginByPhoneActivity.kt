/*
 * Phone-number screen whose title, tips and stored-number prefs depend on the "Type" extra.
 * onCreate sets up the header and the terms links, then enables Next only for 5 to 20 trimmed
 * characters. It also loads a starting country into a LiveData and prefills a saved number.
 * Tapping the country code opens SelectCountryActivity with request code 1, and the result is
 * applied through updateCountry. Tapping Next strips leading zeros and sends AccountSignInCall
 * through the view model, with PhoneLoginObserver receiving the result. Because selectedCountry
 * links the two flows, Next sends nothing until a country is set.
 */
package com.norrira.lite.account.view.act

import account.storage.AccountPrefs
import account.ui.deleteaccount.LoginByPhoneBinding
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norrira.lite.R
import app.account.request.AccountSignInCall
import app.account.request.CountryInfoLoader
import app.account.request.EmptyApiBaseHolder
import app.account.request.EmptyBeanAnyResultSetter
import app.account.request.ErrorAnyResultSetter
import app.base.util.ErrorCodeRepository
import app.base2.ApiResult
import app.base3.AppLoginConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import app.common.util.LazyBinding as BindingLazy
import com.google.android.material.R as DesignR
import app.holder2.ImageLoader
import app.login.FacebookLoginViewModel
import app.observer.ActionClickListener
import app.observer.ScreenObserver as ActivityAction
import app.observer.ClickDispatcher2
import app.observer.ResultObserver as ErrorCodeObserver
import app.observer.EventObserver
import app.observer.EventObserver2
import app.observer.TagClickListener as FeedbackClickListener
import app.observer.PhoneLoginObserver
import app.observer.RegisterTextLinkAction
import app.observer.AnimatorUpdateListener as SwitchObserver2
import app.ui3.EditableTextWatcher
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.TextViewUtils
import app.ui3.setGone
import app.ui3.gone as hide
import app.ui3.visible as show
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.snackbar.Snackbar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.storage.db.entities.CountryInfo

@Route(path = "/account/login_by_phone_activity", name = "LoginByPhoneActivity")
class LoginByPhoneActivity : YLBaseActivity() {
    val binding by BindingLazy(LoginByPhoneBinding::class, this)
    val activityAction = ActivityAction(this, 0)
    lateinit var loginByPhoneViewModel: EmptyApiBaseHolder
    lateinit var fbLoginViewModel: FacebookLoginViewModel
    var selectedCountry: CountryInfo? = null
    /**
     * Defaults to 1; onCreate replaces it with the "Type" extra, also defaulting to 1.
     */
    var type = 1
    /**
     * Number passed in by the caller; with type 5, entering this same number shows error 1016
     * instead of sending a request.
     */
    var phone: String? = null


    /**
     * A null country is ignored; otherwise it becomes selectedCountry and the code is shown with a
     * "+" prefix, so countryCode 44 reads "+44".
     */
    fun updateCountry(countryInfo: CountryInfo?) {
        countryInfo?.run {
            selectedCountry = this
            binding.tvCountryCode.text = "+${countryCode}"
            ImageLoader.load(flagUrl, binding.ivCountryFlag)
        }
    }

    /**
     * Type 2 writes the sign-in prefs and every other type writes the logged prefs, matching what
     * onCreate reads back. The country id is saved only when a country is selected.
     */
    fun savePhoneNumber(number: String) {
        if (type == 2) {
            AccountPrefs.signInPhone.value = number
            selectedCountry?.let {
                AccountPrefs.signInCountryId.value = it.id.toInt()
            }
        } else {
            AccountPrefs.loggedPhone.value = number
            selectedCountry?.let {
                AccountPrefs.loggedCountryId.value = it.id.toInt()
            }
        }
    }

    fun showFeedbackSnackbar() {
        Snackbar.make(binding.root, R.string.login_feedback_tips, Snackbar.LENGTH_SHORT).apply {
            setAction(R.string.feedback, FeedbackClickListener(0, this@LoginByPhoneActivity))
            // Replaces the LENGTH_SHORT passed to make, so the bar stays 5000 ms.
            duration = 5000
            val tvMessage= view.findViewById<Button>(DesignR.id.snackbar_action)
            // The !! throws if the Material snackbar layout has no action button.
            tvMessage!!.isAllCaps=false
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results return early, so the Facebook view model only ever sees OK results.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // A null data is replaced by an empty Intent so the view model always gets a non-null one.
        fbLoginViewModel.onActivityResult(requestCode, resultCode, data ?: Intent())
        when (requestCode) {
            // Request code 1 is the country picker started from the country code view.
            1 -> {
                data?.run {
                    val countryInfo = getParcelableExtra<CountryInfo>("CountryInfo")
                    if (countryInfo != null) {
                        updateCountry(countryInfo)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        fbLoginViewModel = ViewModelProvider(this).get(FacebookLoginViewModel::class.java)
        LiveEventBus.get<Any>("7")
            .observe(this, EventObserver(this, 0))

        LiveEventBus.get<Any?>("13")
            .observe(this, EventObserver2(this, 0))
        loginByPhoneViewModel = ViewModelProvider(this).get(EmptyApiBaseHolder::class.java)
        // A missing "Type" extra falls back to 1.
        type = intent.getIntExtra("Type", 1)
        phone = intent.getStringExtra("Phone")
        // If pageHeader is null, no title is set for any type.
        pageHeader?.run {
            applyDefaultStyle()
            when (type) {
                1 -> {
                    setTitleText(
                        SpanTextUtils.replaceFirstMatch(
                            ResourceUtils.getString2(R.string.user_login_in_step),
                            "1"
                        )
                    )
                    binding.btnNext.text = getString(R.string.Next)


                    // Only type 1 fetches the login config and attaches RegisterTextLinkAction to
                    // phoneSignLive.
                    AppLoginConfig.fetchLoginConfig()
                    AppLoginConfig.phoneSignLive.observe(this@LoginByPhoneActivity,
                        Observer(RegisterTextLinkAction(this@LoginByPhoneActivity)))
                }
                2 -> {
                    setTitleText(
                        SpanTextUtils.replaceFirstMatch(
                            ResourceUtils.getString2(R.string.sign_up_step),
                            "1"
                        )
                    )
                    binding.tvTips.setText(R.string.sign_up_tips)
                }
                3 -> {
                    setTitleText(getString(R.string.Connect_Phone_Number))
                    binding.tvTips.text = getString(R.string.confirm_country_number)
                }
                5 -> {
                    setTitleText(getString(R.string.title_Phone_changePhone))
                    binding.tvTips.text = getString(R.string.tips_Phone_TellUs)
                }
                else -> setTitleText(getString(R.string.title_Verify_Phone_Number))
            }
        }
        // Each step wraps the text left by the one before. That is why the terms span and the
        // privacy span both survive, and why the color spans are applied last on top of them.
        binding.tvTermsService.text =
            SpanTextUtils.setClickSpan(binding.tvTermsService.text,
                ResourceUtils.getString2(R.string.account_terms_service),
                ActionClickListener(
                    this, 0
                ))
        binding.tvTermsService.text =
            SpanTextUtils.setClickSpan(binding.tvTermsService.text,
                ResourceUtils.getString2(R.string.account_privacy_policy),
                ClickDispatcher2(
                    0, this
                ))
        TextViewUtils.enableLinkClick(binding.tvTermsService)
        binding.tvTermsService.text =
            SpanTextUtils.setColorSpan(
                SpanTextUtils.setColorSpan(binding.tvTermsService.text,
                    ResourceUtils.getString2(R.string.account_terms_service),
                    ResourceUtils.getColor2(R.color.color_yellow_ea1), false),
                ResourceUtils.getString2(R.string.account_privacy_policy),
                ResourceUtils.getColor2(R.color.color_yellow_ea1), false)
        // The activity is the listener for these three views, and onNoDoubleClick below handles
        // each of them.
        binding.tvCountryCode.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.editPhoneNumber.addTextChangedListener(EditableTextWatcher {
            it?.run {
                // hasText uses the raw text, so whitespace-only input shows the clear icon while
                // the trimmed length keeps Next disabled. For example, " 1234 " trims to length 4,
                // which is outside 5..20.
                val hasText = !TextUtils.isEmpty(this)
                val phoneNumber = binding.editPhoneNumber.text.toString().trim()
                val len = phoneNumber.length
                val validText = len in 5..20
                binding.btnNext.isEnabled = validText
                if (hasText) {
                    binding.ivClear.show()
                } else {
                    binding.ivClear.hide()
                }
            } ?: run {
                // A null Editable disables Next.
                if (binding.btnNext.isEnabled) {
                    binding.btnNext.isEnabled = false
                }
            }
        })
        binding.editPhoneNumber.requestFocus()
        val sourceLiveData2 = MutableLiveData<CountryInfo>()

        // The loader runs on the main dispatcher, and its country reaches the screen only through
        // sourceLiveData2.
        MainScope().launch(block = CountryInfoLoader(
                type,
                loginByPhoneViewModel,
                sourceLiveData2
            ))

        sourceLiveData2.observe(this, SwitchObserver2(this, 0))

        // Reads the same pref pair that savePhoneNumber writes for this type.
        val storedNumber = if (type == 2) {
            AccountPrefs.signInPhone.value
        } else {
            AccountPrefs.loggedPhone.value
        }
        storedNumber.takeIf {
            it.isNotEmpty()
        }?.let {
            // Only types 1 and 2 are prefilled, with the cursor placed at the end of the number.
            if (type == 2 || type == 1) {
                binding.editPhoneNumber.setText(it)
                binding.editPhoneNumber.setSelection(it.length)
            }
        }

    }

    override fun onNoDoubleClick(view: View) {
        when (view) {
            binding.btnNext -> {
                // Next stops taking clicks; it is re-enabled here only on the paths that send no
                // request.
                binding.btnNext.isClickable = false
                // Leading zeros are stripped from the entered number
                val number =
                    binding.editPhoneNumber.text.toString().trim().replace(Regex("^0+"), "")

                // For example, with phone "5551234" and input "05551234", stripping gives
                // "5551234", so this branch shows error 1016.
                if (type == 5 && number == phone) {
                    ErrorCodeRepository.fetchErrorCode("1016").observe(this, ErrorCodeObserver(0))
                    binding.btnNext.isClickable = true
                } else {
                    // Without a selected country, the button is re-enabled and nothing is sent.
                    if (selectedCountry == null) binding.btnNext.isClickable = true
                    selectedCountry?.let { country ->
                        val countryCode = country.countryCode
                        // A missing isoCode is sent as an empty areaCode.
                        val isoCode = selectedCountry?.isoCode ?: ""

                        // ViewModelProvider returns the instance already created in onCreate,
                        // which is loginByPhoneViewModel.
                        val viewModel =
                            ViewModelProvider(this@LoginByPhoneActivity).get(EmptyApiBaseHolder::class.java)

                        // A new LiveData and observer are created for each tap. Both setters post
                        // into it, and PhoneLoginObserver gets the stripped number, country code
                        // and isoCode.
                        val sourceLiveData = MutableLiveData<ApiResult<Any>>()

                        viewModel.launchAsync(
                            EmptyBeanAnyResultSetter(sourceLiveData, null),
                            ErrorAnyResultSetter(sourceLiveData, null),
                            AccountSignInCall(type,
                                countryCode,
                                number,
                                areaCode = isoCode)
                        )
                        sourceLiveData.observe(this@LoginByPhoneActivity,
                            PhoneLoginObserver(this@LoginByPhoneActivity,phone = number, countryCode = countryCode, isoCode = isoCode))
                    }
                }
            }
            binding.ivClear -> {
                // Clearing the text fires the watcher, which disables Next.
                binding.editPhoneNumber.text.clear()
                binding.ivClear.setGone()
            }
            binding.tvCountryCode -> {
                // The current type is passed as "source", and the chosen country returns under
                // request code 1.
                val intent = Intent(this@LoginByPhoneActivity, SelectCountryActivity::class.java)
                intent.putExtra("source", type)
                startActivityForResult(intent, 1)
            }
        }
    }

    companion object {

        const val NO_TYPE = 0
    }
}
