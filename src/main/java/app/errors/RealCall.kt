package app.errors

/** OkHttp's call, as the network diagnostics name it. */
typealias RealCall = okhttp3.internal.connection.RealCall
