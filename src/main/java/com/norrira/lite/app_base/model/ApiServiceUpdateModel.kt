/*
 * Mutable holder for a single flag, isServiceUp, defaulting to false.
 */
package com.norrira.lite.app_base.model

data class ApiServiceUpdateModel( var isServiceUp: Boolean =false)
