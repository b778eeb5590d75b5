/*
 * One class whose tag picks what several interface methods do. Each companion constant is a shared
 * instance for one tag. a() reads a measurement flag value by tag, accept() asks a location
 * service for a location, d() turns an RPC reply bundle into a result or an IOException, and
 * newSocket() builds an HTTP client and opens an XHTTP connection to an IpEndpoint. protect() and
 * shutdown() reach the running XrayVpnService through XrayController and use a fallback value when
 * no service is running.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.location.Location
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.alrevex.service.XrayVpnService
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.UUID
import javax.net.ssl.SSLSocketFactory
import kotlin.reflect.KClass
import libv2ray.CoreCallbackHandler

class TaggedDispatcher(val tag: Int) :
	qt1, y33, a60, bt, CoreCallbackHandler, wp0, w20, ph3, cw, cm3, sa2 {

	/**
	 * For tags 15 to 28 the constant's name matches the flag that a() reads for that tag.
	 */
	companion object {
		val TAG_8 = TaggedDispatcher(8)
		val NOTIFICATION_DATA = TaggedDispatcher(9)
		val TAG_11 = TaggedDispatcher(11)
		val TAG_14 = TaggedDispatcher(14)
		val AD_STORAGE_FLAG = TaggedDispatcher(15)
		val ANALYTICS_ENABLED_FLAG = TaggedDispatcher(16)
		val APP_UNINSTALL_AD_ID_CACHE_TIME = TaggedDispatcher(17)
		val EDPB_EVENTS_CACHED_NO_DATA = TaggedDispatcher(18)
		val CONFIG_STRING_19 = TaggedDispatcher(19)
		val SGTM_MIN_DELAY_AFTER_STARTUP = TaggedDispatcher(20)
		val MAX_PUBLIC_EVENTS_PER_DAY = TaggedDispatcher(21)
		val MAX_REALTIME_EVENTS_PER_DAY = TaggedDispatcher(22)
		val UPLOAD_URL = TaggedDispatcher(23)
		val SGTM_UPLOAD_APPS_LIST = TaggedDispatcher(24)
		val SGTM_UPLOAD_RETRY_INTERVAL = TaggedDispatcher(25)
		val SGTM_UPLOAD_RETRY_MAX_WAIT = TaggedDispatcher(26)
		val SGTM_BATCH_RETRY_MAX_WAIT = TaggedDispatcher(27)
		val SGTM_MAX_QUEUED_BATCHES = TaggedDispatcher(28)
		val TAG_29 = TaggedDispatcher(29)
	}

	/**
	 * Each branch reads one flag: the Long ones through ri3.a.i and the String ones through
	 * ri3.a.k, given a default, the flag name and a number. Tags 15, 16 and 19 read through other
	 * holders instead.
	 */
	override fun a(): Any {
		when (tag) {
			15 -> {
				ui3.b.a.a as zi3
				return zi3.b.get() as Boolean
			}
			16 -> {
				ej3.b.a.a as fj3
				return fj3.a.get() as Boolean
			}
			17 -> {
				xp3.a
				qi3.b.get()
				return ri3.a
					.i(3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time", 1)
					.get() as Long
			}
			18 -> {
				xp3.a
				qi3.b.get()
				return ri3.a
					.k(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp")
					.get() as String
			}
			19 -> {
				xp3.a
				cj3.b.a.a as dj3
				return dj3.b.get() as String
			}
			21 -> {
				xp3.a
				qi3.b.get()
				// toInt keeps only the low 32 bits, so a flag above Int.MAX_VALUE would wrap; the
				// default 50000 stays 50000.
				return (ri3.a
					.i(50000L, "measurement.upload.max_public_events_per_day", 72)
					.get() as Long).toInt()
			}
			22 -> {
				xp3.a
				qi3.b.get()
				return (ri3.a
					.i(10L, "measurement.upload.max_realtime_events_per_day", 74)
					.get() as Long).toInt()
			}
			23 -> {
				xp3.a
				qi3.b.get()
				return ri3.a
					.k(78, "measurement.upload.url", "https://app-measurement.com/a")
					.get() as String
			}
			24 -> {
				xp3.a
				qi3.b.get()
				return ri3.a
					.k(44, "measurement.sgtm.service_upload_apps_list", "")
					.get() as String
			}
			25 -> {
				xp3.a
				qi3.b.get()
				return ri3.a
					.i(600000L, "measurement.sgtm.upload.retry_interval", 51)
					.get() as Long
			}
			26 -> {
				xp3.a
				qi3.b.get()
				return ri3.a
					.i(21600000L, "measurement.sgtm.upload.retry_max_wait", 52)
					.get() as Long
			}
			27 -> {
				xp3.a
				qi3.b.get()
				return ri3.a
					.i(21600000L, "measurement.sgtm.batch.retry_max_wait", 43)
					.get() as Long
			}
			28 -> {
				xp3.a
				qi3.b.get()
				return (ri3.a
					.i(5000L, "measurement.sgtm.upload.max_queued_batches", 47)
					.get() as Long).toInt()
			}
			else -> {
				xp3.a
				qi3.b.get()
				return ri3.a
					.i(5000L, "measurement.sgtm.upload.min_delay_after_startup", 50)
					.get() as Long
			}
		}
	}

	/**
	 * Tries three ways in order: the callback request, then the last-location request, then the
	 * plain last-location call. The first one the service supports is used, and it returns
	 * straight away.
	 */
	override fun accept(o: Any?, o1: Any?) {
		val completion = o1 as lt2
		val client: xj = o as mo3
		// This one request object is written into both request-based calls.
		val request = vf1(Long.MAX_VALUE, 0, false, null)

		// Prefer the callback-based request when the service supports it
		val features = client.g()
		if (features != null) {
			var callbackFeature: os0? = null
			// The first feature with a matching name is taken, and it is used only if its a()
			// value is at least 1.
			for (feature in features) {
				if ("location_updates_with_callback" == feature.a) {
					callbackFeature = feature
					break
				}
			}
			if (callbackFeature != null && callbackFeature.a() >= 1L) {
				val binder: mc3 = client.m() as i14
				val callback = ao3(completion)
				val params = no3(4, null, callback, null, null)
				val parcel = binder.e()
				nm3.b(parcel, request)
				nm3.b(parcel, params)
				binder.I(parcel, 90)
				return
			}
		}

		val requestFeatures = client.g()
		if (requestFeatures != null) {
			var requestFeature: os0? = null
			for (feature in requestFeatures) {
				if ("get_last_location_with_request" == feature.a) {
					requestFeature = feature
					break
				}
			}
			if (requestFeature != null && requestFeature.a() >= 1L) {
				val binder: mc3 = client.m() as i14
				val callback = ao3(completion)
				val parcel = binder.e()
				nm3.b(parcel, request)
				// This path writes the callback itself as a strong binder instead of wrapping it
				// in a params object.
				parcel.writeStrongBinder(callback)
				binder.I(parcel, 82)
				return
			}
		}

		// Fall back to the plain last-location call
		val binder: mc3 = client.m() as i14
		// The reply is recycled once the Location has been read from it; completion may receive
		// null.
		val reply = binder.H(binder.e(), 7)
		val location = nm3.a(reply, Location.CREATOR) as Location?
		reply.recycle()
		completion.a(location)
	}

	override fun b(): Long {
		return System.currentTimeMillis()
	}

	@Throws(IOException::class)
	override fun c(extractor: MediaExtractor, o: Any?) {
		// Only the asset's own range (start offset and length) of the shared file descriptor is
		// read.
		val descriptor = o as AssetFileDescriptor
		extractor.setDataSource(
			descriptor.fileDescriptor, descriptor.startOffset, descriptor.length
		)
	}

	@Throws(IOException::class)
	override fun d(kt: kt2): Any? {
		when (tag) {
			9 -> {
				val intent = (kt.e() as Bundle).getParcelable<Intent>("notification_data")
				return if (intent != null) gt(intent) else null
			}
			else -> {
				// On success the reply bundle is returned as is, and it may be null.
				if (kt.g()) {
					return kt.e() as Bundle?
				}
				// Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for
				// "Rpc"; the IOException keeps kt.d() as its cause.
				if (Log.isLoggable("Rpc", 3)) {
					Log.d("Rpc", "Error making request: " + kt.d())
				}
				throw IOException("SERVICE_NOT_AVAILABLE", kt.d())
			}
		}
	}

	/**
	 * A protocol list that fails validation is rejected with IllegalArgumentException; exceptions
	 * from prepare or connect abort the connection and are rethrown.
	 */
	fun newSocket(za: IpEndpoint, qk1: SocketHook): XhttpSocket? {
		val priorKnowledge = u52.H2_PRIOR_KNOWLEDGE
		val http11 = u52.HTTP_1_1
		val task = BackgroundTask(this, za)
		val resolver = DnsResolver(za.dnsServer, 5000)
		val builder = ny1()
		builder.p = lc3.b(10000L)
		builder.q = lc3.b(0L)
		builder.r = lc3.b(0L)
		builder.f = false

		// Plain connections use HTTP/2 prior knowledge, TLS connections negotiate HTTP/2 or HTTP/1.1
		val protocols: List<u52> = if (!za.tlsHost.isNullOrBlank()) {
			listOf(u52.HTTP_2, http11)
		} else {
			Collections.singletonList(priorKnowledge)
		}
		// The protocol list is checked on a copy. Both lists built above pass: [HTTP_2, HTTP_1_1]
		// includes HTTP_1_1 and not prior knowledge, and [H2_PRIOR_KNOWLEDGE] has one item.
		val list = ArrayList<u52?>(protocols)
		if (!list.contains(priorKnowledge) && !list.contains(http11)) {
			hx2.i(list, "protocols must contain h2_prior_knowledge or http/1.1: ")
			return null
		}
		if (list.contains(priorKnowledge) && list.size > 1) {
			hx2.i(list, "protocols containing h2_prior_knowledge cannot use other protocols: ")
			return null
		}
		if (list.contains(u52.HTTP_1_0)) {
			hx2.i(list, "protocols must not contain http/1.0: ")
			return null
		}
		if (list.contains(null)) {
			hx2.e("protocols must not contain null")
			return null
		}
		// SPDY_3 is dropped before the list is frozen as unmodifiable.
		list.remove(u52.SPDY_3)
		list.equals(builder.l)
		builder.l = Collections.unmodifiableList(list)
		// Name lookup goes through the resolver for this endpoint. Plain sockets and, below, TLS
		// sockets both wrap the same task.
		builder.g = TaggedCallback(13, resolver, za)
		builder.h = ProtectedSocketFactory(task)

		// TLS is set up only when tlsHost is not blank, which is the same test used for the
		// protocols and the scheme.
		if (!za.tlsHost.isNullOrBlank()) {
			val trustManager = TlsDefaults.trustManager
			val factory: SSLSocketFactory = TlsDefaults.sslSocketFactory.value
			val sslFactory = ProtectedSslSocketFactory(factory, task)
			if (sslFactory == builder.i) {
				builder.j
			}
			builder.i = sslFactory
			builder.o = h22.a.c(trustManager)
			builder.j = trustManager
			builder.m = XhttpHostnameVerifier()
		}

		val client = oy1(builder)
		// A random UUID has 36 characters; removing its 4 dashes leaves a 32-character hex id.
		val sessionId = UUID.randomUUID().toString().replace("-", "")
		val scheme = if (!za.tlsHost.isNullOrBlank()) "https" else "http"
		val host = za.tlsHost?.takeUnless { it.isBlank() } ?: za.host
		val url = "$scheme://$host:${za.port}/"
		Log.i("XHTTP", "Creating XHTTP socket sessionId=$sessionId url=$url")

		val session = XhttpSession(client, url, za.path, sessionId)
		val connection = XhttpConnection(client, session)
		// prepare must run before connect. If either one throws, the connection is aborted with
		// that cause and the exception is rethrown. The returned socket closes the connection
		// through connection.close.
		try {
			qk1.prepare(connection)
			connection.connect()
		} catch (e: Exception) {
			connection.abort(e)
			throw e
		}
		return XhttpSocket(connection.input, connection.output, connection::close)
	}

	override fun f(retriever: MediaMetadataRetriever, o: Any?) {
		val descriptor = o as AssetFileDescriptor
		retriever.setDataSource(
			descriptor.fileDescriptor, descriptor.startOffset, descriptor.length
		)
	}

	override fun k(c1: Class<*>): Boolean {
		return false
	}

	override fun m(v: v3): Any {
		return AnalyticsConnectorRegistrar.zza(v)
	}

	override fun onEmitStatus(l: Long, s: String?): Long {
		return 0L
	}

	/**
	 * With no running service this reports true; otherwise the Long is narrowed to an Int before
	 * it is handed to the service.
	 */
	override fun protect(l: Long): Boolean {
		val service = XrayController.getService() ?: return true
		return (service as XrayVpnService).protect(l.toInt())
	}

	override fun q(c1: Class<*>): zh3 {
		throw IllegalStateException("This should never be called.")
	}

	override fun s(ya1: ya): pt1 {
		return k23(ya1.i(p31::class.java, InputStream::class.java))
	}

	/**
	 * Returns -1 when no service is running. If stopRuntime succeeds it returns 0; if it fails,
	 * the localized error is shown through the service's notifier and it returns -1.
	 */
	override fun shutdown(): Long {
		val service = XrayController.getService() ?: return -1L
		val result: Long = runCatching {
			XrayController.stopRuntime(service)
			0L
		}.getOrElse { error ->
			val args = arrayOf<Any?>(error.message)
			var entry = Strings.current().entries["LBL_ERROR"] as LocalizedText?
			if (entry == null) {
				entry = LocalizedText("LBL_ERROR", "Erro: %s", null)
			}
			if (args.isNotEmpty()) {
				entry = entry.format(*args)
			}
			val kind: KClass<*> = String::class
			val message: String = when (kind) {
				String::class -> entry.text as String
				CharSequence::class -> entry.asCharSequence() as String
				else -> {
					c.r("Type ${String::class} not supported")
					return 0L
				}
			}
			(service as XrayVpnService).notifier.show(message)
			-1L
		}
		// getAndSet(null) takes the latch away, so it is counted down at most once across calls;
		// this happens after both success and failure.
		XrayController.restartLatch.getAndSet(null)?.countDown()
		return result
	}

	override fun startup(): Long {
		return 0L
	}

	override fun toString(): String {
		// Only tag 3 gets the key form with a hex hash code and the class name from r92; every
		// other tag uses the default toString.
		return when (tag) {
			3 -> {
				val hexHash = hashCode().toString(16)
				"CreationExtras.Key@" + hexHash + "<" + r92.a(Application::class.java).g() + ">"
			}

			else -> super.toString()
		}
	}
}
