/*
 * Gives Gson the full generic type of an empty-payload server reply.
 */
package com.common.support.apm.uploader

import com.common.support.apm.sailfishhttp.BaseServerResponse
import com.google.gson.reflect.TypeToken

class UploadFileLogRespType: TypeToken<BaseServerResponse<Unit>>()
