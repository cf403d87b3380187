/*
 * Suspends on the shared service's bar-label request and returns its result unchanged.
 */
package app.background.tasks

import com.norrira.lite.main.MainModule

suspend fun FetchAll() =
    MainModule.serviceLazy.getBarLabels()
