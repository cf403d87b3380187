/*
 * Collects per-group network health. reportStatus sends each outcome for groups 2 to 4 to
 * recordResult, which counts it, logs failures and feeds that group's detector. The detector turns
 * a success into a status reset, and three equal error codes in a row into a status from
 * classifyCode. dispatchCount stores that status on the group's counter and logs it when it is
 * non-zero.
 */
package app.monitor.report

import metrics.DataMetricModel
import metrics.StatusMetricModel
import app.sdk.ApmSdk

object NetworkStats {
    lateinit var monitorReport:MonitorReporter

    /**
     * Each counter holds its group's current status; 0 is what a success sets, and it is never
     * logged.
     */
    val level1Counter = StatusMetricModel(1,0)
    val level2Counter = StatusMetricModel(2,0)
    val level3Counter = StatusMetricModel(3,0)
    val level4Counter = StatusMetricModel(4,0)

    var level1State = StatusMetricModel(1, level1Counter.status)
    var level2State = StatusMetricModel(2,  level2Counter.status)
    var level3State = StatusMetricModel(3, level3Counter.status)
    var level4State = StatusMetricModel(4,  level4Counter.status)

    val level2Stats = DataMetricModel(2)
    val level3Stats = DataMetricModel(3)
    val level4Stats = DataMetricModel(4)
    val level5Stats = DataMetricModel(5)

    // 所有记录异常状态列表
    val allStats = listOf(level2Stats,level3Stats, level4Stats, level5Stats)

    /**
     * Only ids 2, 3 and 4 are routed; any other id is dropped without being counted.
     */
    fun reportStatus(monitorId: Int, isOn: Boolean, errorCode: Int, cause: Throwable?) {
        when (monitorId) {
            2 -> recordResult(level2Stats,level2Detector, isOn, errorCode, cause)
            3 -> recordResult(level3Stats,level3Detector, isOn, errorCode, cause)
            4 -> recordResult(level4Stats,level4Detector, isOn, errorCode, cause)
            else -> {

            }
        }
    }

    /**
     * A success records 0, which hits target and resets the status to 0 at once. Three equal error
     * codes such as -230, -230, -230 set the status to classifyCode(-230) = 1.
     */
    val level2Detector = ConsecutiveEventDetector(
        target = 0,
        onConsecutiveEventListener = { errorType -> dispatchCount( 2, classifyCode(errorType), errorType,false) },
    ) { dispatchCount( 2, it, 0,false) }

    val level3Detector = ConsecutiveEventDetector(
        target = 0,
        onConsecutiveEventListener = { errorType -> dispatchCount(3, classifyCode(errorType), errorType,false) },
    ) { dispatchCount( 3, it, 0,false) }

    val level4Detector = ConsecutiveEventDetector(
        target = 0,
        onConsecutiveEventListener = { errorType -> dispatchCount(4, classifyCode(errorType), errorType,false) },
    ) { dispatchCount( 4, it, 0,false) }

    fun recordResult(statistics:DataMetricModel, detector:ConsecutiveEventDetector, state:Boolean, errorCode:Int, cause:Throwable?) {
        if (state) {
            statistics.totalCount++
            statistics.failCount += 0
            detector.record(0)
        } else {
            statistics.totalCount++
            statistics.failCount++
            statistics.errorCode = errorCode
            detector.record(errorCode)
            // Every failure is logged, including ones that never complete a run of three.
            val logModel = LogBuffer.Factory.create(cause?.toString()?:"", statistics.type, 0, 1, errorCode)
            ApmSdk.log(logModel)
        }
    }

    fun dispatchCount(groupId:Int, status:Int, errorCode:Int, force:Boolean) {
        when (groupId) {
            1 -> recordCount(level1Counter,status, errorCode,  force)
            2 -> recordCount(level2Counter,status, errorCode,  force)
            3 -> recordCount(level3Counter,status, errorCode,  force)
            4 -> recordCount(level4Counter,status, errorCode,  force)
        }
    }

    fun recordCount(statistics:StatusMetricModel, status:Int, errorCode:Int, force:Boolean) {
        statistics.status = status
        if (status != 0) {
            val logModel = LogBuffer.Factory.create("", statistics.type, status, if (errorCode >= 0) 1 else 0, errorCode)
            ApmSdk.log(logModel)
        }
        // force is false on every call shown here; when it is true, monitorReport must already be
        // assigned or the lateinit access throws.
        if (force) {
            monitorReport.reportMonitor()
        }
    }

    // Maps an error code to its status group
    fun classifyCode(code: Int) = when (code) {
        in -399..-200 -> 1
        in Int.MIN_VALUE..-400 -> 2
        -100 -> 3
        in Int.MIN_VALUE..-1 -> 3
        // 403 is matched before 0..999, so it gets 4, while 500 gets 5 and 1000 gets 6. Likewise
        // -230 gives 1, -410 gives 2, and -100 or -5 give 3.
        403 -> 4
        in 0..999 -> 5
        else -> 6
    }
}
