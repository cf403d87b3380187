/*
 * Holds the apm_log directory under filesDir, creating it on disk when it is absent.
 */
package app.log2

import app.common.util.AppState
import java.io.File
import app.util2.ClientFactoryRegistry

object ApmLogHolder {
    val apmLogDir = ClientFactoryRegistry.create {
        File(AppState.getAppContext().filesDir, "apm_log").also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }
}
