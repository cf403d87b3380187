/*
 * Runs a reachability check in the SDK's coroutine scope. start launches a NetCheckLoop bound to
 * this detector, and check sends an empty body to the request path and parses the reply.
 */
package com.common.support.apm.netdetector

import app.sdk.ApmSdk
import com.common.support.apm.sailfishhttp.BaseServerResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.pridelia.DetectBase
import net.pridelia.DetectRequest
import net.pridelia.NetCheckLoop
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Checks that the APM server can be reached: NetCheckLoop calls check every checkNetFrequencySec,
 * and the detect request reports each result under its monitor id (3).
 */
class DefaultNetDetector(client: OkHttpClient) : DetectBase() {

    private val request = DetectRequest(client)

    private var job: Job? = null

    /** Starts the check loop unless it is already running. */
    @Synchronized
    fun start() {
        // A finished or cancelled job is replaced; only a live job blocks a second start.
        if (job?.isActive == true) return
        job = ApmSdk.scope.launch { NetCheckLoop(this@DefaultNetDetector).run(this) }
    }

    fun check() {
        // The anonymous TypeToken keeps the generic reply type at runtime. The parsed result is
        // dropped.
        request.execute<BaseServerResponse<Unit>>(
            request.buildRequest(request.path, ByteArray(0).toRequestBody()),
            object : TypeToken<BaseServerResponse<Unit>>() {}.type
        )
    }
}
