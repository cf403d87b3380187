package app.chat.requests

import app.bar.api.MessageApiService.MessageRetrofitApi
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.chat.ChatModule

/**
 * Submits the user's feedback to the server.
 *
 * This function sends the provided feedback details to the backend feedback submission endpoint
 * and returns its response.
 *
 * @param comment The feedback text entered by the user.
 * @param type The type/category of the feedback.
 * @param appVersion The version of the application from which feedback is submitted.
 * @param model The device model of the user's device.
 * @param sysVersion The system version of the device.
 * @param internet The internet connectivity information.
 * @param netOperator The network operator information.
 */
suspend fun sendFeedback(
    comment: String,
    type: Int,
    appVersion: String,
    model: String,
    sysVersion: String,
    internet: String,
    netOperator: String
): EmptyBean? {
    // Throws ClassCastException if the lazy service holds anything other than a
    // MessageRetrofitApi.
    val api = ChatModule.serviceLazy.value as MessageRetrofitApi
    // Comment, app version, model and operator are marked encoded, so Retrofit sends them without
    // percent-encoding; the other values are encoded by Retrofit. A null response yields null.
    return api.submitFeedback(comment, type, appVersion, model, sysVersion, internet, netOperator)
}
