/*
 * Keeps the last three recorded values and calls onConsecutiveEventListener when all three are
 * equal. onTargetReached takes precedence whenever the value equals target. record is synchronized
 * because it shares the index, flag and array.
 */
package app.monitor.report

class ConsecutiveEventDetector(
    val target: Int? = null,
    val onConsecutiveEventListener: (Int) -> Unit,
    val onTargetReached: ((Int) -> Unit)?
) {
    val history = IntArray(3)
    var writeIndex = 0
    var bufferFull = false

    @Synchronized
    fun record(value: Int) {
        if (writeIndex < history.size) {
            // The first two values fill slots 0 and 1. After that, writeIndex stays at 2 and older
            // values shift left, so recording 5, 5, 5 fires the listener and each further 5 fires
            // it again.
            if (writeIndex == history.size - 1) {
                if (bufferFull){
                    System.arraycopy(history, 1, history, 0, history.size - 1)
                }else{
                    bufferFull = true
                }

                history[writeIndex] = value

                if (target!=null && value == target) {
                    onTargetReached?.invoke(value)
                    return
                }

                // fires only when every recorded value equals the first one
                if (history.all { it == history[0] }) {
                    onConsecutiveEventListener.invoke(value)
                }
            } else {
                history[writeIndex++] = value
                if (target!=null && value == target) {
                    onTargetReached?.invoke(value)
                }
            }
        }
    }
}
