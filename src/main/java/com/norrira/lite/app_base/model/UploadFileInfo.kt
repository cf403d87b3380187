/*
 * Ten mutable text fields filled by key from the reply. None of them is parsed or checked here, so
 * callers read them as raw strings.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

/**
 * Written from UploadFileInfoJsonAdapter: the upload token reply. "logins" is read into
 * providerName; every key absent from the reply keeps "".
 */
@JsonClass(generateAdapter = true)
class UploadFileInfo {
    var bucket = ""
    var fileName = ""
    var identityId = ""
    var poolId = ""
    var providerName = ""
    var region = ""
    var token = ""
    var upAK = ""
    var upToken = ""
    var upType = ""
}
