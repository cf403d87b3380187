/*
 * Forwards the key to the shared service's one-key request and returns its result.
 */
package app.background.tasks

import com.norrira.lite.main.MainModule

suspend fun FetchByKey(key: String) = MainModule.serviceLazy.followBarsOneKey(key)
