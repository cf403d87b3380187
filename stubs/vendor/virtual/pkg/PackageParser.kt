// Stand-in for the ATD SDK's risky-package list (com.common.support.atd; no registry serves it):
// only the members the app calls. The lists are filled by AtdSdk.init.
package virtual.pkg

object PackageParser {
    @JvmField
    val lock = Any()

    @JvmStatic
    var defaultPkgList: List<String> = emptyList()

    @JvmField
    val pkgList: MutableList<String> = ArrayList()
}
