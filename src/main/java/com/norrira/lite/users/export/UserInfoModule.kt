/*
 * Registers an ARouter module under "/users/module" whose init hooks do nothing, and holds network
 * API services that are each created on first access and then reused. The profile-update API is
 * built by ServiceFactory with ApiClient.retrofitIgnoreCommonParams, while the others go through
 * ApiClient.createService.
 */
package com.norrira.lite.users.export

import android.app.Application
import android.content.Context
import app.api2.RechargeApi
import app.api2.ShopApi
import app.api2.ApiServiceImpl as UserInfoApi
import app.base.error.ServiceFactory
import app.base2.ApiClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrira.lite.app_base.arouter.BaseModule

@Route(path = "/users/module")
class UserInfoModule : BaseModule {
    override fun init(context: Context?) {
    }

    override fun initModule(context: Application) {
    }

    object UserInfoServices {
        fun getApiService(): RechargeApi.RechargeService {
            return userServiceLazy.value
        }

        fun getAccountService(): ShopApi.ShopService {
            return accountServiceLazy.value
        }
    }

    companion object {
        val userInfoApi: UserInfoApi.ProfileUpdateApi get() = apiServiceLazy.value

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        private val apiServiceLazy = lazy {
            ServiceFactory.createService(UserInfoApi(), ApiClient.retrofitIgnoreCommonParams) as UserInfoApi.ProfileUpdateApi
        }
        val userServiceLazy = lazy {
            ApiClient.createService(RechargeApi()) as RechargeApi.RechargeService
        }
        private val accountServiceLazy = lazy {
            ApiClient.createService(ShopApi()) as ShopApi.ShopService
        }
    }
}
