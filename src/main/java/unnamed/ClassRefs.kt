package unnamed

import kotlin.reflect.KClass

/** A class as its Kotlin class: two refs of the same class are equal. */
object ClassRefs {
    class ClassRef(@JvmField val kotlinClass: KClass<*>) {
        fun simpleName(): String? = kotlinClass.simpleName

        override fun equals(other: Any?): Boolean = other is ClassRef && other.kotlinClass == kotlinClass

        override fun hashCode(): Int = kotlinClass.hashCode()

        override fun toString(): String = kotlinClass.toString()
    }

    @JvmStatic
    fun of(type: Class<*>): ClassRef = ClassRef(type.kotlin)
}
