/*
 * Shows a code-entry screen for a phone number and requests a verification code as soon as it
 * opens. Starter.start packs the phone, country code, type, ISO code and delete-account reason
 * into the intent, and onCreate reads them back under the same keys. The integer type chooses the
 * header title and whether the feedback link and extra tip text appear. It also sets the codes
 * sent with the request. sendVerificationCode runs once on open and again on each resend tap
 * through CountdownViewModel, and its result reaches a LiveData that this activity observes.
 */
package com.norrira.lite.account.view.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity

import app.account.R.StringIds

import account.ui.deleteaccount.VerificationCodeBinding

import app.observer.ActivityEventObserver
import app.observer.RoomEventObserver
import app.observer.LiveDataObserver3
import app.observer.PageEventObserver
import app.observer.FocusCodeRunnable
import app.observer.VerificationCodeCompleteAction

import app.account.request.EmptyBeanPostShortJob
import app.account.request.EmptyBeanFailAltJob
import app.account.request.CountdownViewModel
import app.account.request.AccountSubmitRequest
import app.base2.ApiResult
import com.norrira.lite.app_base.api.EmptyBean

import app.common.util.encrypt
import app.common.util.LazyBinding

import app.base.util.WebConfigCache

import app.ui3.gone as hide
import app.ui3.visible as show

import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils

class VerificationCodeActivity : YLBaseActivity() {

    /**
     * Created lazily; onCreate sets its root as the content view before any bound view is touched.
     */
    val mBinding by LazyBinding(VerificationCodeBinding::class, this)

    /**
     * Mode code from the "Type" extra, used both to pick the title and to build the request in
     * sendVerificationCode.
     */
    var type = 0
    /**
     * Assigned in onCreate with !!, so a launch without the "Phone" or "CountryCode" extra throws
     * there; start always supplies both.
     */
    lateinit var phone: String
    lateinit var countryCode: String
    var deleteAccountReason = 0
    /**
     * Assigned in onCreate before sendVerificationCode first runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CountdownViewModel
    private var isoCode:String?=null

    companion object Starter {
        const val DEFAULT_TYPE = 0

        /**
         * The extra keys written here must match those read in onCreate; a null isoCode is read
         * back as null.
         */
        fun start(
                context: Context,
                phone: String,
                countryCode: String,
                type: Int = 0,
                deleteAccountReason: Int = 0,
                isoCode: String? = null
        ) {
            context.startActivity(Intent(context, VerificationCodeActivity::class.java).apply {
                putExtra("Type", type)
                putExtra("Phone", phone)
                putExtra("CountryCode", countryCode)
                putExtra("ISO_CODE", isoCode)
                putExtra("DELETE_ACCOUNT_REASON", deleteAccountReason)
            })
        }
    }

    /**
     * Does nothing when pageHeader is null; the return leaves setHeaderTitle from inside apply.
     */
    private fun setHeaderTitle(title: String) {
        pageHeader?.apply {
            setTitleText(title)
            applyDefaultStyle()
            return
        }
    }

    private fun sendVerificationCode() {
        val tempPhone: String
        val tempCountryCode: String

        // type 4 sends the request without a phone number
        if (type == 4) {
            tempPhone = ""
            tempCountryCode = ""
        } else {
            tempPhone = phone
            tempCountryCode = countryCode
        }

        val statusCode = CountdownViewModel.mapStatusCode(type)
        // smsType is 4 only for type 8 and -1 otherwise; tokenType keeps type except that 4 and 5
        // both become 4, so type 3 gives 3 and type 5 gives 4.
        val smsType = if (type == 8) 4 else -1
        val tokenType = if (type != 4 && type != 5) type else 4

        // A new LiveData per call, so each request's result goes only to the observer added for it
        // at the end of this method.
        val data = MutableLiveData<ApiResult<EmptyBean>>()
        // The full number joins country code and phone with no separator, e.g. "44" and "7700"
        // give "447700"; for type 4 both parts are empty.
        viewModel.launchAsync(
                EmptyBeanPostShortJob(data, null),
                EmptyBeanFailAltJob(data, null),
                AccountSubmitRequest(
                        "$tempCountryCode$tempPhone",
                        tempCountryCode,
                        statusCode,
                        smsType,
                        viewModel,
                        // encrypted "countryCode|fullPhone|statusCode"
                        encrypt(
                                arrayOf(
                                        tempCountryCode,
                                        "$tempCountryCode$tempPhone",
                                        statusCode.toString()
                                ).joinToString("|"),
                                "YOUR_ENCRYPTION_KEY"
                        ),
                        isoCode,
                        tokenType,
                        null
                )
        )
        // Bound to this activity's lifecycle, so results stop being delivered once it is
        // destroyed.
        data.observe(this, LiveDataObserver3(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        // Subscriptions on bus keys "7" and "13" last as long as this activity's lifecycle.
        LiveEventBus.get<Any?>("7").observe(this, RoomEventObserver(this, 0))

        LiveEventBus.get<Any?>("13").observe(this, PageEventObserver(this, 0))

        // The extras must be read before the title selection and sendVerificationCode below, which
        // both depend on type.
        type = intent.getIntExtra("Type", 0)
        phone = intent.getStringExtra("Phone")!!
        countryCode = intent.getStringExtra("CountryCode")!!
        isoCode = intent.getStringExtra("ISO_CODE")
        deleteAccountReason = intent.getIntExtra("DELETE_ACCOUNT_REASON", 0)

        viewModel = ViewModelProvider(this).get(CountdownViewModel::class.java)

        mBinding.codeView.clearFocus()
        // Focus is cleared now and FocusCodeRunnable runs 200 ms later, after requestFocus further
        // down has already run.
        mBinding.codeView.postDelayed(FocusCodeRunnable(this), 200)

        // Hidden by default; only type 7 shows it, together with the delete-account tip text.
        mBinding.tvVerification.hide()
        var isShowFeedback = false
        // Types 3, 4, 5, 8 and any unlisted value get the same enter-code title. Type 2 replaces
        // the first match in the sign_up_step text with "2". Only types 0 and 2 enable feedback.
        when (type) {
            0 -> {
                setHeaderTitle(ResourceUtils.getString2(StringIds.title_Forgot_Password) + "(1/2)")
                isShowFeedback = true
            }
            2 -> {
                setHeaderTitle(SpanTextUtils.replaceFirstMatch(ResourceUtils.getString2(StringIds.sign_up_step), "2"))
                isShowFeedback = true
            }
            3,
            4,
            5 -> setHeaderTitle(ResourceUtils.getString2(StringIds.title_Phone_enterCode))
            7 -> {
                setHeaderTitle(ResourceUtils.getString2(StringIds.account_delete_entry))
                mBinding.tvTips.text = ResourceUtils.getString2(StringIds.account_delete_account_verification_phone_content)
                mBinding.tvVerification.show()
            }
            8 -> setHeaderTitle(ResourceUtils.getString2(StringIds.title_Phone_enterCode))
            else -> setHeaderTitle(ResourceUtils.getString2(StringIds.title_Phone_enterCode))
        }

        if (isShowFeedback) {
            mBinding.tvFeedback.visibility = View.VISIBLE
            mBinding.tvFeedback.setOnClickListener(this)
        }

        // Displayed as "+", code, space, phone, e.g. "+44 7700", whereas the request joins the two
        // parts without "+" or a space.
        val fullPhoneNum = "+" + countryCode + " " + phone
        mBinding.tvPhoneNumber.text = fullPhoneNum
        mBinding.tvResendCode.setOnClickListener(this)

        mBinding.codeView.setOnCompleteListener(VerificationCodeCompleteAction(this))

        mBinding.codeView.requestFocus()

        // Runs last so that type, phone and viewModel are already set.
        sendVerificationCode()
    }

    override fun onNoDoubleClick(view: View) {
        when (view) {
            mBinding.tvResendCode -> {
                sendVerificationCode()
            }
            // Each tap adds another observer on type3Live, owned by this activity.
            mBinding.tvFeedback -> WebConfigCache.type3Live.observe(this, ActivityEventObserver(0, this))
        }
    }

    override fun onStart() {
        super.onStart()
        // When currentAmount equals the number of code cells, the entered code is cleared so entry
        // starts empty again.
        if (mBinding.codeView.currentAmount == mBinding.codeView.childCount) {
            mBinding.codeView.clearCode()
        }
    }
}
