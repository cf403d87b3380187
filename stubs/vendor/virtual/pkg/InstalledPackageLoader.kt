// Stand-in for the ATD SDK's installed-package scan (com.common.support.atd; no registry serves
// it): it finds no packages and leaves the result code as it is.
package virtual.pkg

import android.content.Context
import com.common.support.atd.base.InitResult

object InstalledPackageLoader {
    @JvmStatic
    fun load(context: Context, initResult: InitResult): List<String> = emptyList()
}
