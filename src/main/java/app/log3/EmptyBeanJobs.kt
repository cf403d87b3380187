package app.log3

/**
 * The success callback of the log file upload: EmptyBeanJob, which resets the log file once the
 * upload's reply has arrived.
 */
@Suppress("UNCHECKED_CAST")
internal fun emptyBeanJob(): suspend (Any?) -> Unit = EmptyBeanJob(null) as suspend (Any?) -> Unit
