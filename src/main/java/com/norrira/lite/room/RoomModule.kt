package com.norrira.lite.room

import android.app.Application
import android.content.Context
import app.base2.ApiClient
import app.room.stub.RoomApiService
import app.util2.ClientFactoryRegistry
import app.util2.LazyValue
import com.norrira.lite.app_base.arouter.BaseModule

class RoomModule: BaseModule {

    object DatabaseHolder {
        /**
         * The service is built through ClientFactoryRegistry.lazyOf rather than when this object
         * loads; the cast throws ClassCastException if createService returns a type other than
         * RoomApi.
         */
        private val databaseLazy: LazyValue<RoomApiService.RoomApi> = ClientFactoryRegistry.lazyOf {
            ApiClient.createService(RoomApiService()) as RoomApiService.RoomApi
        }

        fun getInstance(): RoomApiService.RoomApi {
            return databaseLazy.value
        }
    }

    override fun init(context: Context?) {
    }

    override fun initModule(context: Application) {}
}
