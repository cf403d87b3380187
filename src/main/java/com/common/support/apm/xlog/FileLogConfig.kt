package com.common.support.apm.xlog

/**
 * Where and how the SDK writes its log file, built with [XLog.Builder]: the directory, the write
 * mode, the file-name prefix and the lowest level written.
 */
class FileLogConfig(val logDir: String, val mode: Int, val prefix: String, val level: Int)
