/*
 * Marker annotation with no members that leaves no runtime trace.
 */
package com.app.common.http.request

@Retention(AnnotationRetention.SOURCE)
annotation class RequestType
