package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Replacement for kotlinx-serialization's generated class descriptor as its toString step reads it
 * (the obfuscated l22; the library keeps the names array internal): the element names (e) and
 * each element's descriptor (j), whose serial name is b().
 */
class l22(private val descriptor: SerialDescriptor) {
    @JvmField
    val e: Array<String> = Array(descriptor.elementsCount) { descriptor.getElementName(it) }

    fun j(index: Int): Element = Element(descriptor.getElementDescriptor(index))

    /** One element's descriptor. */
    class Element(private val descriptor: SerialDescriptor) {
        fun b(): String = descriptor.serialName
    }
}
