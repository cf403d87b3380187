/*
 * Passes both strings, in the same order, to the service's ranking-list request.
 */
package app.background.tasks

import com.norrira.lite.main.MainModule

suspend fun FetchPair(a: String, b: String) =
    MainModule.serviceLazy.getRankingList(a, b)
