package unnamed

/**
 * Replacement for the library-internal part of okhttp's CipherSuite that CompositeAdapter's copy of
 * CipherSuite.forJavaName reaches (its private constructor and its private table of instances): a
 * cipher suite by its Java name, and the table of the suites made so far, by name.
 */
class NamedValueType(@JvmField val javaName: String) {
    override fun toString(): String = javaName

    companion object {
        @JvmField
        val instances: MutableMap<String, NamedValueType> = LinkedHashMap()
    }
}
