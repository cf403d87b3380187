package app.melreren.client.http

// TracingEventListener names OkHttp's classes by these names (Route is the connection's Protocol).

typealias AuthorizeRequest = okhttp3.Request

typealias Call = okhttp3.Call

typealias Connection = okhttp3.Connection

typealias Handshake = okhttp3.Handshake

typealias Response = okhttp3.Response

typealias Route = okhttp3.Protocol
