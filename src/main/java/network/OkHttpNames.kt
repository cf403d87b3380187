/*
 * The aliases add no types: HttpRequest and AuthorizeRequest are both okhttp3.Request and are
 * interchangeable.
 */
package network

// The APM HTTP code names OkHttp's classes by these names.

typealias Response = okhttp3.Response

typealias HttpRequest = okhttp3.Request

typealias AuthorizeRequest = okhttp3.Request

typealias Interceptor = okhttp3.Interceptor
