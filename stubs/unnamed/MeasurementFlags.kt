package unnamed

import java.util.function.Supplier

/*
 * Replacements for obfuscated internals of the Firebase measurement library (not served here):
 * the flag groups that TaggedDispatcher reads. Nothing overrides a flag here, so each read
 * returns the default that the caller gives; the three flags read without a default (ad storage,
 * analytics enabled and the config string of tag 19) are off / empty.
 */

/** A flag group's entry point; reading [a] loads the group. */
object xp3 {
    val a: xp3
        get() = this
}

/** Supplier of the flag group that [ri3] reads. */
object qi3 {
    @JvmField
    val b: Supplier<ri3> = Supplier { ri3.a }
}

/** The flag group: [i] defines a Long flag, [k] a String flag; each flag holds its default. */
class ri3 private constructor() {
    class Flag(private val value: Any) {
        fun get(): Any = value
    }

    class Holder<T>(@JvmField val a: T)

    fun i(defaultValue: Long, name: String, id: Int): Flag = Flag(defaultValue)

    fun k(id: Int, name: String, defaultValue: String): Flag = Flag(defaultValue)

    companion object {
        @JvmField
        val a = ri3()
    }
}

/** Ad storage flag. */
object zi3 {
    @JvmField
    val b = ri3.Flag(false)
}

object ui3 {
    @JvmField
    val b = ri3.Holder(ri3.Holder<Any>(zi3))
}

/** Analytics enabled flag. */
object fj3 {
    @JvmField
    val a = ri3.Flag(false)
}

object ej3 {
    @JvmField
    val b = ri3.Holder(ri3.Holder<Any>(fj3))
}

/** String setting of tag 19. */
object dj3 {
    @JvmField
    val b = ri3.Flag("")
}

object cj3 {
    @JvmField
    val b = ri3.Holder(ri3.Holder<Any>(dj3))
}
