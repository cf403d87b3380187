package app.account.request

import com.norrira.lite.account.export.AccountModule

class AccountStatusCall() {

    suspend operator fun invoke(): Resource<Int> {
        // Passes the Int result from cancelConfirmation through unchanged.
        return AccountModule.instance.cancelConfirmation()
    }
}
