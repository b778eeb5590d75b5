package unnamed

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

/*
 * Replacements for obfuscated internals of play-services-location (not served here): the client,
 * its binder proxy, the parcel helpers and the request parcels that TaggedDispatcher sends.
 */

/** A client of a bound service: [g] lists the features that the service offers, [m] its proxy. */
abstract class xj {
    abstract fun g(): Array<os0>?

    abstract fun m(): Any
}

/** The location client over the service's binder. */
open class mo3(private val service: IBinder, private val features: Array<os0>?) : xj() {
    override fun g(): Array<os0>? = features

    override fun m(): Any = i14(service)
}

/** A feature of a service: its name [a] and its version. */
class os0(@JvmField val a: String, private val version: Long) {
    fun a(): Long = version
}

/** A binder proxy: [e] starts a call's data, [H] makes a call with a reply, [I] one without. */
open class mc3(private val remote: IBinder, private val descriptor: String) {
    fun e(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }

    fun H(data: Parcel, code: Int): Parcel {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
        return reply
    }

    fun I(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}

/** The proxy of the location manager service. */
class i14(remote: IBinder) : mc3(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService")

/** Parcel helpers: a parcelable is written after a presence flag. */
object nm3 {
    @JvmStatic
    fun b(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }

    @JvmStatic
    fun a(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
        if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
}

/** A last-location request: the oldest fix accepted, the granularity, and two options. */
class vf1(
    @JvmField val maxUpdateAgeMillis: Long,
    @JvmField val granularity: Int,
    @JvmField val bypass: Boolean,
    @JvmField val impersonation: Any?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(maxUpdateAgeMillis)
        dest.writeInt(granularity)
        dest.writeInt(if (bypass) 1 else 0)
        dest.writeInt(0)
    }
}

/** Where the service sends its answer: the kind of receiver and the callback binder. */
class no3(
    @JvmField val type: Int,
    @JvmField val listener: Any?,
    @JvmField val callback: IBinder?,
    @JvmField val pendingIntent: Any?,
    @JvmField val tag: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeStrongBinder(callback)
        dest.writeString(tag)
    }
}

/** The callback binder: the location that the service sends completes [completion]. */
class ao3(private val completion: lt2) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == INTERFACE_TRANSACTION) return super.onTransact(code, data, reply, flags)
        data.enforceInterface("com.google.android.gms.location.internal.ILocationStatusCallback")
        completion.a(nm3.a(data, android.location.Location.CREATOR))
        reply?.writeNoException()
        return true
    }
}
