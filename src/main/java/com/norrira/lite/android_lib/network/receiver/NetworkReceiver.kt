/*
 * Broadcast receiver that recomputes the network state on every broadcast it receives and posts
 * the result to DeviceInfo.networkState. It ignores the intent and the passed context and reads
 * AppUtils.appInstance instead.
 */
package com.norrira.lite.android_lib.network.receiver

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.common.util.AppUtils
import app.common.util.DeviceInfo

/**
 * 接收网络状态变化
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class NetworkReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        DeviceInfo.networkState.postValue(
            DeviceInfo.getNetworkState(AppUtils.appInstance.applicationContext)
        )
    }
}
