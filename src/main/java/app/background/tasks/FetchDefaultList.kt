/*
 * Requests the service's recommended-attention list with a fixed argument of 15.
 */
package app.background.tasks

import com.norrira.lite.main.MainModule

suspend fun FetchDefaultList() =
    MainModule.serviceLazy.getRecommendedAttention(15)
