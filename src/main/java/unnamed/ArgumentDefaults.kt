package unnamed

/** The argument that stands for "not given". */
object ArgumentDefaults {
    @JvmField
    val NONE: Argument = object : Argument {}
}
