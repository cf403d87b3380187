/*
 * Holds three values in a serializable data class whose toString gives "(1, x, true)".
 */
package app.util2

import java.io.Serializable

data class Triple<out A, out B, out C>(
        val first: A,
        val second: B,
        val third: C) : Serializable {

    override fun toString(): String = "($first, $second, $third)"
}
