// Stand-in for a device check of the ATD SDK (com.common.support.atd; no registry serves it): it
// checks nothing and leaves the model and the result as they are.
package steps

import android.content.Context
import app.atd.DetectStep
import com.common.support.atd.DetectResult
import com.common.support.sailfish_commons.logmodels.SecModel

class DeviceStep(@Suppress("unused") private val context: Context) : DetectStep() {
    override fun onDetect(p0: SecModel, p1: DetectResult) {}
}
