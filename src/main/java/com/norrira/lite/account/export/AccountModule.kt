/*
 * Registers the account module under a router path and exposes one shared account API client. On
 * module init it sets the Facebook application id from a string resource, initialises the Facebook
 * SDK, and then starts a country preload on a global coroutine unless a load is already running.
 */
package com.norrira.lite.account.export

import android.app.Application
import android.content.Context
import app.account.R.StringIds
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.base.util.CountryInfoLoader
import app.base.util.CountryPreloadTask
import app.base2.ApiClient
import app.ui3.ResourceUtils
import account.api.UserAccountService
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.FacebookSdk
import com.norrira.lite.app_base.arouter.BaseModule

@Route(path = "/account/module")
class AccountModule : BaseModule {

    override fun init(context: Context?) {

    }

    override fun initModule(context: Application) {
        // 初始化 Facebook SDK
        FacebookSdk.setApplicationId(ResourceUtils.getString(StringIds.account_facebook_app_id))
        FacebookSdk.sdkInitialize(context)

        if (!CountryInfoLoader.isLoading) {
            GlobalScope.launch { CountryPreloadTask.preload(context) }
        }
    }

    /**
     * Built once when the companion is first accessed, then shared by all callers.
     */
    companion object {
        @JvmField
        val instance: UserAccountService.UserApi =
            ApiClient.createService(UserAccountService())
    }
}
