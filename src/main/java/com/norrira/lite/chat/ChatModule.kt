/*
 * Registers the chat module and holds the message API, which serviceLazy builds once through
 * RepositoryFactory on first access; both lifecycle hooks do nothing.
 */
package com.norrira.lite.chat

import android.app.Application
import android.content.Context
import com.norrira.lite.app_base.arouter.BaseModule
import app.bar.api.MessageApiService
import app.base2.ApiClient

class ChatModule : BaseModule {
    override fun initModule(context: Application) {
    }
    /**
     * Implements the function type, so lazy can use it as its initializer; the built service may
     * be null.
     */
    object RepositoryFactory : () -> MessageApiService.MessageRetrofitApi? {
        override fun invoke(): MessageApiService.MessageRetrofitApi? {
            return ApiClient.createService(MessageApiService())
        }
    }

    companion object {
        // Message API, created on first use
        @JvmField
        val serviceLazy = lazy(RepositoryFactory)
    }

    override fun init(context: Context?) {
    }
}
