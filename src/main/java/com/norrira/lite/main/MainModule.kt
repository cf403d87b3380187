/*
 * Registers this module with empty setup hooks and holds one BarApiService API client, built on
 * the first access of serviceLazy.
 */
package com.norrira.lite.main

import android.app.Application
import android.content.Context
import app.base2.ApiClient
import app.bar.api.BarApiService
import com.norrira.lite.app_base.arouter.BaseModule

class MainModule : BaseModule {

    object ServiceHolder {
        fun getService() = serviceLazy
    }

    companion object {
        /**
         * ServiceHolder returns this same instance; appVersionCode is read before the service is
         * created.
         */
        val serviceLazy by lazy {
            ApiClient.appVersionCode
            ApiClient.createService(BarApiService()) as BarApiService.BarRetrofitApi
        }
    }

    override fun initModule(context: Application) {
    }

    override fun init(context: Context?) {
    }
}
