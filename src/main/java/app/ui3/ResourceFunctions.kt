/*
 * Passes each resource id unchanged to ResourceUtils and returns its result.
 */
package app.ui3

// ResourceUtils' lookups as plain functions.

fun getString2(id: Int): String = ResourceUtils.getString2(id)

fun getColor2(id: Int): Int = ResourceUtils.getColor2(id)
