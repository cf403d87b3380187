package keys

/**
 * Keys of per-user or per-item settings: the setting's name followed by the id.
 */
object PrefKeys {
    @JvmStatic
    fun key(name: String, id: String?): String = name + id
}
