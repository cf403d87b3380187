/*
 * Contract for a network response that reports whether the request succeeded and either returns
 * its data or throws.
 */
package com.norrira.lite.android_lib.network

interface IResponse<D> {
    /**
     * 返回一个数据，如果接口出错自动抛出异常
     */
    suspend fun getOrThrow(): D

    /**
     * 是否请求成功
     */
    fun isSuccess():Boolean
}
