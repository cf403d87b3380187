// Stand-in for the ATD SDK's risky-package sync callback (com.common.support.atd; no registry
// serves it): it takes the server's answer and keeps nothing.
package virtual.pkg

import android.content.Context
import com.common.support.atd.base.InitResult
import com.common.support.atd.network.PackageRespModel

class PackageSyncCallback(private val context: Context, private val initResult: InitResult) : (PackageRespModel) -> Unit {
    override fun invoke(resp: PackageRespModel) {}
}
