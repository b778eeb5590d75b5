package unnamed

/** Other names that a property or an enum value may be read under, besides its own. */
@Target(AnnotationTarget.PROPERTY)
annotation class SerialNames(vararg val names: String)

fun SerialNames.names(): Array<out String> = names

/** The kinds of serialized type that name matching tells apart. */
enum class DescriptorKinds {
    CLASS,
    ENUM,
    OBJECT,
    LIST,
    MAP,
    PRIMITIVE
}

/** The shape of a serialized type: its kind and its elements, by index, with their names and annotations. */
interface TypeDescriptor {
    fun kind(): DescriptorKinds

    fun elementCount(): Int

    fun elementName(index: Int): String

    fun elementAnnotations(index: Int): List<Annotation>
}

/** How names are matched while decoding: [ignoreEnumCase] reads enum values whatever their case. */
class EnumCollector(@JvmField val ignoreEnumCase: Boolean = false)

object DescriptorChecks {
    /** Whether [descriptor]'s names are matched ignoring case under [collector]: only enums, only when asked. */
    @JvmStatic
    fun validate(collector: EnumCollector, descriptor: TypeDescriptor): Boolean =
        collector.ignoreEnumCase && descriptor.kind() == DescriptorKinds.ENUM
}
