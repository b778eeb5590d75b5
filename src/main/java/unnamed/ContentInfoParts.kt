package unnamed

import android.os.Bundle
import android.net.Uri
import android.view.ContentInfo

/** Builds the content that a view receives (a paste, a drop): its extras, link and flags, then the result. */
interface ContentBuilder {
    fun setExtras(bundle: Bundle)

    fun setLinkUri(uri: Uri)

    fun setFlags(id: Int)

    fun build(): ContentInfoWrapper
}

/** The platform's content info, as received. */
class ContentInfoImpl(@JvmField val info: ContentInfo) {
    fun clip() = info.clip

    fun source(): Int = info.source

    fun flags(): Int = info.flags

    override fun toString(): String = "ContentInfoCompat{$info}"
}

/** Content that a view receives, whatever the platform gives it as. */
class ContentInfoWrapper(@JvmField val impl: ContentInfoImpl) {
    override fun toString(): String = impl.toString()
}
