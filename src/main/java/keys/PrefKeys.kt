/*
 * key("coins", "42") gives "coins42", with no separator; a null id appends the text null.
 */
package keys

/**
 * Preference keys kept apart per id: the name with the id appended.
 */
object PrefKeys {

    @JvmStatic
    fun key(name: String, id: String?): String = "$name$id"
}
