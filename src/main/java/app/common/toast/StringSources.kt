/*
 * Each name here is ResourceUtils itself, so any of them reaches the same members.
 */
package app.common.toast

import app.ui3.ResourceUtils

// Names under which screens read their toast texts; all are ResourceUtils.getString.
typealias ToastResources = ResourceUtils
typealias StringProvider = ResourceUtils
typealias StringLoader = ResourceUtils
typealias StringResources = ResourceUtils
