/*
 * Returns the service's top-ranking-all result and takes no parameters.
 */
package app.background.tasks

import com.norrira.lite.main.MainModule

suspend fun FetchLatest() =
    MainModule.serviceLazy.getTopRankingAll()
