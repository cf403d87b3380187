/*
 * Runs the detector chain again and again from a suspend function and publishes the shared
 * DetectResult to AtdSdk after each pass, starting only after a first delay.
 */
package app.atd

import com.common.support.atd.DetectResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Re-runs the detectors every 20 seconds while the scope stays active.
internal suspend fun detectLoop(
    scope: CoroutineScope,
    dispatcher: DetectDispatcher,
    detectResult: DetectResult
) {
    if (!scope.isActive) return
    delay(20000L)

    while (true) {
        // Resetting the index makes each pass start from the first detector.
        dispatcher.index = 0
        dispatcher.dispatchNext()
        // Stamps a18 with the time the pass finished.
        detectResult.a18 = System.currentTimeMillis()
        AtdSdk.detectResult = detectResult
        if (!scope.isActive) return
        delay(20000L)
    }
}
