package app.sdk

import kotlinx.coroutines.CoroutineScope

/** 发送初始化状态 */
internal val flowEmitCoroutine: suspend CoroutineScope.() -> Unit = {
    ApmSdk.eventFlow.emit(ApmSdk.initialized)
}
