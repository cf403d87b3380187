/*
 * Suspends while the shared AppBaseModule service returns its error-code list.
 */
package app.base.util

import com.norrira.lite.app_base.AppBaseModule

suspend fun FetchListLambda(): List<*> {
    return AppBaseModule.ignoreCommonParamsService.getErrorCodes()
}
