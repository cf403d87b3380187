/*
 * Each run builds a fresh NetworkCheckResult, so nothing carries over between checks. Progress and
 * text reach the caller through the two LiveData objects.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.user.viewmodel.LocationViewModel
import app.user.viewmodel.NetworkCheckResult
import app.user.viewmodel.NetworkDiagnosticsTask

/** Written from NetworkCheckActivity: one network check run by NetworkDiagnosticsTask. */
class NetworkDiagnostics {
    suspend fun run(vm: LocationViewModel, progress: MutableLiveData<Float>, result: MutableLiveData<String>) =
        NetworkDiagnosticsTask(NetworkCheckResult(), vm, progress, result).execute()
}
