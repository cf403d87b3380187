/*
 * Suspending one-liner returning the result of getSearchRecommendBars on MainModule's serviceLazy.
 */
package app.background.tasks

import com.norrira.lite.main.MainModule

suspend fun mainStart() = MainModule.serviceLazy.getSearchRecommendBars()
