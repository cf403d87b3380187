/*
 * Joins a prefix, scope, name and class number into one string, and reads one boolean field out of
 * a packed int of flags.
 */
package app.flags

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

fun concatDeclarationName(prefix: String, scope: Int, name: String, className: Int): String =
    StringBuilder(prefix).append(scope).append(name).append(className).toString()
fun getBooleanFlag(
    flag: Flags.BooleanFlagField,
    context: Int,
    emptyLabel: String,
)
: Boolean{
    val flagVariable = flag[context]
    return flagVariable
}
