/*
 * Suspending one-liner returning whatever getBanners on MainModule's serviceLazy produces.
 */
package app.background.tasks

import com.norrira.lite.main.MainModule

suspend fun mainInit() = MainModule.serviceLazy.getBanners()
