package com.norrira.lite.users.view.act

import androidx.lifecycle.viewModelScope
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.common.livedata.ViewModel2
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/**
 * The launchAsync these screens call on their ViewModel2 models, in the form of
 * account.viewmodel.CoroutineViewModel.launchAsync: the request runs in viewModelScope, its reply
 * goes to successEmitter and a failure (as ApiError) to failureEmitter, both compiled result
 * setters (SuspendLambda classes such as VipPriceEmitter).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ViewModel2.launchAsync(
    successEmitter: Function2<T, Continuation<Unit>, Any?>?,
    failureEmitter: Function2<ApiError, Continuation<Unit>, Any?>?,
    block: suspend () -> T
): Job = launchWhenStarted(
    successEmitter as (suspend (T) -> Unit)?, failureEmitter as (suspend (ApiError) -> Unit)?, null, viewModelScope, null, block
)

/**
 * The same with a Kotlin suspend lambda as onSuccess (UserTagsActivity).
 */
@JvmName("launchAsyncLambda")
@Suppress("UNCHECKED_CAST")
internal fun <T> ViewModel2.launchAsync(
    onSuccess: (suspend (T) -> Unit)?,
    failureEmitter: Function2<ApiError, Continuation<Unit>, Any?>?,
    block: suspend () -> T
): Job = launchWhenStarted(onSuccess, failureEmitter as (suspend (ApiError) -> Unit)?, null, viewModelScope, null, block)

/**
 * The same with Kotlin suspend lambdas for both results (BalanceViewModel.loadBalance).
 */
@JvmName("launchAsyncLambdas")
internal fun <T> ViewModel2.launchAsync(
    onSuccess: (suspend (T) -> Unit)?,
    onFailure: (suspend (ApiError) -> Unit)?,
    block: suspend () -> T
): Job = launchWhenStarted(onSuccess, onFailure, null, viewModelScope, null, block)
