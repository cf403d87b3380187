/*
 * Calls checkPhoneRegistered with countyCode joined to phone, and offers the call both as a
 * suspend invoke and as a plain function taking a Continuation.
 */
package app.account.request

import com.norrira.lite.account.export.AccountModule
import com.norrira.lite.app_base.api.EmptyBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AccountSignInCall(val fromType: Int, val countyCode: String, val phone: String, val areaCode: String) : (Continuation<EmptyBean>) -> Any? {

    /** The form launchAsync runs as its request. */
    override fun invoke(completion: Continuation<EmptyBean>): Any? = suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    /**
     * On the JVM both invoke overloads take a Continuation, so this rename avoids a signature
     * clash.
     */
    @JvmName("invokeSuspend")
    suspend operator fun invoke(): EmptyBean {
        return AccountModule.instance.checkPhoneRegistered(
            countyCode + phone,
            countyCode,
            areaCode,
            if (fromType in listOf(2, 3, 4)) {
                fromType
            } else {
                0
            }
        )
    }
}
