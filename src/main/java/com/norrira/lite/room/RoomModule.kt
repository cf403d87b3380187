/*
 * Exposes one room API service that DatabaseHolder reads from a lazy value made by
 * ClientFactoryRegistry.create; the companion's lazy value, property and both getters all route to
 * DatabaseHolder.getInstance, and both lifecycle hooks are empty.
 */
package com.norrira.lite.room

import android.app.Application
import android.content.Context
import app.base2.ApiClient
import app.room.stub.RoomApiService
import app.util2.ClientFactoryRegistry
import kotlin.Lazy as LazyValue
import com.norrira.lite.app_base.arouter.BaseModule

class RoomModule: BaseModule {

    object DatabaseHolder {
        /**
         * The cast to RoomApi is not checked at compile time, so a service of another type throws
         * ClassCastException when this lambda runs.
         */
        private val databaseLazy: LazyValue<RoomApiService.RoomApi> = ClientFactoryRegistry.create {
            ApiClient.createService(RoomApiService()) as RoomApiService.RoomApi
        }

        fun getInstance(): RoomApiService.RoomApi {
            return databaseLazy.value
        }
    }

    companion object {
        /**
         * The names callers give the one room API that [DatabaseHolder] builds.
         */
        val databaseLazy: LazyValue<RoomApiService.RoomApi> = lazy { DatabaseHolder.getInstance() }

        val instance: RoomApiService.RoomApi
            @JvmName("instance") get() = DatabaseHolder.getInstance()

        fun getInstance(): RoomApiService.RoomApi = DatabaseHolder.getInstance()

        fun getRoomApi(): RoomApiService.RoomApi = DatabaseHolder.getInstance()
    }

    override fun init(context: Context?) {
    }

    override fun initModule(context: Application) {}
}
