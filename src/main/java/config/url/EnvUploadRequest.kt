/*
 * API client whose base URL is looked up by the current SDK environment, falling back to an empty
 * string when unmapped.
 */
package config.url

import app.atd.AtdSdk
import app.http.ApiClient
import app.http.HttpClientProvider
import tracing.converter.TracingBodyConverter as BasicBodyConverter

class EnvUploadRequest(): ApiClient(
    HttpClientProvider.client(),
    EnvUrls.urls[AtdSdk.env] ?: "",
    BasicBodyConverter()
)
