/*
 * Holds a single delegate value and implements many unrelated callbacks by casting that value to
 * whatever each method needs. A holder therefore works only for the methods matching the type its
 * constructor stored; any other call fails at the cast. The groups include joining strings,
 * forwarding adapter notifications, logging HTTP/2 frames at FINE level and pooling header
 * parsers. Others build ContentInfo, handle menu panel callbacks, rewind a marked stream, read
 * unsigned bytes from a ByteBuffer, fling or measure a RecyclerView, send cached reports and query
 * video thumbnails. The companion keeps a lazily created shared holder and renders frame bytes as
 * hex.
 */
package unnamed

import android.content.ClipData
import android.content.ContentResolver
import android.content.res.AssetManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.logging.Level
import java.util.logging.Logger
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import okhttp3.internal.http2.ErrorCode

class ValueHolder() : MenuPresenter.Callback, ChildBoundsCallback, ByteReader, AssetFetcherFactory, ContentBuilder, StreamRewinder,
        DifferentialMotionFlingTarget, LoaderFactory, ThumbnailQuery, TaskContinuation, ValueSupplier, FlowSource {
    @JvmField
    var delegate: Any? = null

    /**
     * The mark allows up to 5242880 bytes (5 MiB) to be read while rewindAndGet can still reset to
     * the start; cleanup later releases the stream's buffer.
     */
    constructor(stream: InputStream, cache: ArrayPool) : this() {
        val buffered = RecyclableBufferedInputStream(stream, cache)
        delegate = buffered
        buffered.mark(5242880)
    }

    constructor(data: ClipData, extra: Int) : this() {
        delegate = ContentInfoHelper.createBuilder(data, extra)
    }

    /**
     * i alone picks the delegate, and flag is never read. Case 17 leaves delegate null, so get()
     * returns null, and any unlisted value gets an empty HashMap.
     */
    constructor(i: Int, flag: Boolean) : this() {
        when(i) {
            9 -> {
                delegate = ArrayDeque<HeaderParser>(0)
            }
            10 -> {
                delegate = SlotTable(13)
            }
            17 -> {
                delegate = null
            }
            23 -> {
                delegate = LruModelCache(500L)
            }
            25 -> {
                // Only the logger is kept; level is checked here but not stored, and isLoggable
                // always asks for FINE.
                val level = Level.FINE
                val logger = Logger.getLogger(ClientTransport::class.java.name)
                Checks.checkNotNull(level, "level")
                Checks.checkNotNull(logger, "logger")
                delegate = logger
            }
            29 -> {
                delegate = Executors.newSingleThreadExecutor(WorkerThreadFactory(5))
            }
            else -> {
                delegate = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(trace: Any?) : this() {
        delegate = trace
    }

    constructor(dbBytes: ByteBuffer) : this() {
        // delegate is the caller's own buffer, so the byte order set here and every later read
        // move that same object.
        delegate = dbBytes
        (delegate as ByteBuffer).order(ByteOrder.BIG_ENDIAN)
    }

    constructor(format: String) : this() {
        delegate = format
    }

    /**
     * Writes the elements with the delegate string between them, never before the first or after
     * the last. CharSequence elements are appended as they are, and others through toString.
     * Example: delegate ", " with items 1 and "b" gives "1, b". An empty iterator appends nothing,
     * and a null element fails the !! check.
     */
    fun appendJoined(stringBuilder: StringBuilder, part: Iterator<*>) {
        try {
            if (part.hasNext()) {
                val first = part.next()!!
                stringBuilder.append(if (first is CharSequence) first else first.toString())
                while (part.hasNext()) {
                    stringBuilder.append(delegate as String)
                    val second = part.next()!!
                    stringBuilder.append(if (second is CharSequence) second else second.toString())
                }
            }
        } catch (e: IOException) {
            Errors.throwAssertion(e)
        }
    }

    /**
     * Passes both ints unchanged to the held adapter's notifyInserted.
     */
    fun sendPing(ctx: Int, ackId: Int) {
        (delegate as AdapterHolder).let { iv ->
            iv.adapter.notifyInserted(ctx, ackId)
        }
    }

    /**
     * Passes both ints unchanged to the held adapter's notifyRemoved.
     */
    fun sendAck(ctx: Int, sequence: Int) {
        (delegate as AdapterHolder).let { it ->
            it.adapter.notifyRemoved(ctx, sequence)
        }
    }

    /**
     * Every log method checks this first, so frame text, including hex dumps, is built only when
     * FINE is enabled on the delegate logger.
     */
    fun isLoggable(): Boolean = (delegate as Logger).isLoggable(Level.FINE)

    /**
     * The bytes field shows at most the first 64 bytes of add in hex through decodeText, while
     * length prints port as given rather than measuring the buffer.
     */
    fun logData(inbound: Int, outbound: Int, add: FrameBuffer, port: Int, remove: Boolean) {
        if (isLoggable()) {
            val type = TextUtil.directionName(inbound)
            (delegate as Logger).log(Level.FINE,
                    "$type DATA: streamId=$outbound endStream=$remove length=$port bytes=${decodeText(add)}")
        }
    }

    fun logPing(inbound: Int, ackId: Long) {
        if (isLoggable()) {
            val type = TextUtil.directionName(inbound)
            (delegate as Logger).log(Level.FINE, "$type PING: ack=false bytes=$ackId")
        }
    }

    fun logRstStream(inbound: Int, outbound: Int, close: ErrorCode) {
        if (isLoggable()) {
            val type = TextUtil.directionName(inbound)
            (delegate as Logger).log(Level.FINE, "$type RST_STREAM: streamId=$outbound errorCode=$close")
        }
    }

    /**
     * Only settings flagged in setMask are reported. Example: setMask 0b101 reports the settings
     * with bit 0 and bit 2, each with valueTable at that index. EnumMap prints them in enum
     * declaration order.
     */
    fun logSettings(inbound: Int, settings: PeerSettings) {
        if (isLoggable()) {
            val type = TextUtil.directionName(inbound)
            val logStr = StringBuilder(type)
            logStr.append(" SETTINGS: ack=false settings=")
            val modifiedSettings = EnumMap<SettingId, Int>(SettingId::class.java)
            for (setting in SettingId.values()) {
                val bit = setting.bit
                // only settings whose bit is set in the mask are reported
                if ((1 shl bit and settings.setMask) != 0) {
                    modifiedSettings[setting] = (settings.valueTable as IntArray)[bit]
                }
            }
            logStr.append(modifiedSettings.toString())
            (delegate as Logger).log(Level.FINE, logStr.toString())
        }
    }

    fun logWindowUpdate(inbound: Int, outbound: Int, update: Long) {
        if (isLoggable()) {
            val type = TextUtil.directionName(inbound)
            (delegate as Logger).log(Level.FINE,
                    "$type WINDOW_UPDATE: streamId=$outbound windowSizeIncrement=$update")
        }
    }

    /**
     * length reports the full size of inclusive even when the hex dump is cut to 64 bytes.
     */
    fun logGoAway(inbound: Int, prev: Int, count: ErrorCode, inclusive: ByteSequence) {
        if (isLoggable()) {
            val type = TextUtil.directionName(inbound)
            val buffer = FrameBuffer()
            buffer.write(inclusive)
            (delegate as Logger).log(Level.FINE,
                    "$type GO_AWAY: lastStreamId=$prev errorCode=$count length=${inclusive.size()} bytes=${decodeText(buffer)}")
        }
    }

    /**
     * Clears the parser's data references before pooling it, so a reused parser starts without the
     * previous header. The lock is on this holder because ArrayDeque has no locking of its own.
     */
    @Synchronized
    fun recycle(with: HeaderParser) {
        with.rawData = null
        with.header = null
        (delegate as ArrayDeque<HeaderParser>).offer(with)
    }

    /**
     * The flag is always stored under the controller's key, but listeners are notified only when
     * it is true.
     */
    fun flushOutput(isClosing: Boolean) {
        (delegate as StateController).let { http2 ->
            http2.store.putBoolean(http2.key, isClosing)
            if (isClosing) http2.notifyChanged()
        }
    }

    override fun get(): Any? = delegate

    /**
     * This and the next three methods expect a ContentInfo.Builder delegate; build wraps the
     * finished ContentInfo twice before returning it.
     */
    override fun setExtras(bundle: Bundle) {
        ContentInfoHelper.setExtras(delegate as ContentInfo.Builder, bundle)
    }

    override fun setLinkUri(uri: Uri) {
        ContentInfoHelper.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    override fun setFlags(id: Int) {
        ContentInfoHelper.setFlags(delegate as ContentInfo.Builder, id)
    }

    override fun build(): ContentInfoWrapper {
        return ContentInfoWrapper(ContentInfoImpl((delegate as ContentInfo.Builder).build()))
    }

    /**
     * onMenuOpened is called only for a root menu, when there is an action bar, the window
     * callback is set and the window is not destroyed. The method returns true in every case.
     */
    override fun onOpenSubMenu(stream: MenuBuilder): Boolean {
        (delegate as WindowDelegate).let { panelFeatureState ->
            if (stream === stream.getRootMenu() && panelFeatureState.hasActionBar) {
                val cb: Window.Callback? = panelFeatureState.window.callback
                if (cb != null && !panelFeatureState.isDestroyed) {
                    cb.onMenuOpened(108, stream)
                }
            }
        }

        return true
    }

    /**
     * For a submenu, the panel is looked up by its root menu, the panel-closed callback fires with
     * the root, and the panel is closed with true. For a root menu, the panel is closed with the
     * caller's flags. If no panel matches, the method returns without doing anything.
     */
    override fun onCloseMenu(menu: MenuBuilder, flags: Boolean) {
        (delegate as WindowDelegate).let { panelFeatureState ->
            val stream = menu.getRootMenu()

            var isSubMenu = false
            if (stream !== menu) {
                isSubMenu = true
            }
            val panel: PanelState = panelFeatureState.panels?.find { it?.menu === (if (isSubMenu) stream else menu) }
                    ?: return

            if (isSubMenu) {
                panelFeatureState.callOnPanelClosed(panel.featureId, panel, stream)

                panelFeatureState.closePanel(panel, true)
            } else {
                panelFeatureState.closePanel(panel, flags)
            }
        }
    }

    /**
     * The factory argument is not read; the loader gets the delegate AssetManager and this holder.
     */
    override fun createLoader(factory: LoaderRegistry): ResourceLoader {
        return AssetLoader(0, delegate as AssetManager, this)
    }

    // the wrapped flow never completes normally
    suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        (delegate as SharedFlow<Any?>).collect(collector)
    }

    /**
     * Resets to the mark set in the stream constructor, so the same stream can be read again from
     * the start.
     */
    override fun rewindAndGet(): Any {
        val stream = delegate as RecyclableBufferedInputStream
        stream.reset()
        return stream
    }

    /**
     * Moves no further than the bytes remaining. Example: with 10 remaining and an offset of 25,
     * the position moves by 10 and 10 is returned.
     */
    override fun skip(offset: Long): Long {
        val seek = delegate as ByteBuffer

        val current = minOf(seek.remaining().toLong(), offset).toInt()
        (seek as Buffer).position(seek.position() + current)
        return current.toLong()
    }

    /**
     * The single velocity goes to whichever axis the layout scrolls, with vertical taking
     * precedence. If neither axis scrolls, or the velocity truncates to 0, the method returns
     * false without stopping any current scroll. Example: y = 0.7 truncates to 0 and returns
     * false.
     */
    override fun startDifferentialMotionFling(y: Float): Boolean {
        (delegate as RecyclerView).let {
            val xVelocity: Int
            val yVelocity: Int
            when {
                it.mLayout.canScrollVertically() -> {
                    yVelocity = y.toInt()
                    xVelocity = 0
                }
                it.mLayout.canScrollHorizontally() -> {
                    xVelocity = y.toInt()
                    yVelocity = 0
                }
                else -> {
                    xVelocity = 0
                    yVelocity = 0
                }
            }
            if (xVelocity == 0 && yVelocity == 0) {
                return false
            }
            it.stopScroll()
            return it.fling(xVelocity, yVelocity, 0, Int.MAX_VALUE)
        }
    }

    /**
     * Both factors are returned negated, and 0 is returned when the layout scrolls on neither
     * axis.
     */
    override fun getScaledScrollFactor(): Float {
        (delegate as RecyclerView).let {
            when {
                it.mLayout.canScrollVertically() -> {
                    return -it.mScaledVerticalScrollFactor
                }
                it.mLayout.canScrollHorizontally() -> {
                    return -it.mScaledHorizontalScrollFactor
                }
                else -> {
                    return 0f
                }
            }
        }
    }

    override fun stopDifferentialMotionFling() {
        (delegate as RecyclerView).stopScroll()
    }

    /**
     * Copies up to count bytes into the start of dbBytes and returns how many were copied. It
     * returns -1 when nothing is left or count is 0. Example: with 3 bytes left and count 8, it
     * copies and returns 3, and the next call returns -1.
     */
    override fun readInto(count: Int, dbBytes: ByteArray): Int {
        (delegate as ByteBuffer).let {
            val remaining = minOf(count, it.remaining())
            if (remaining == 0) {
                return -1
            }
            it.get(dbBytes, 0, remaining)
            return remaining
        }
    }

    override fun cleanup() {
        (delegate as RecyclableBufferedInputStream).release()
    }

    /**
     * Masking with 0xff turns a signed byte of -128 into 128, and an empty buffer throws
     * EndOfDataException instead of underflowing.
     */
    @Throws(EndOfDataException::class)
    override fun getUInt8(): Short {
        (delegate as ByteBuffer).let {
            if (it.remaining() < 1) {
                throw EndOfDataException()
            }
            return (it.get().toInt() and 0xff).toShort()
        }
    }

    /**
     * The high byte is read first, so bytes 0x12 0x34 give 0x1234 = 4660. If only one byte
     * remains, the first read consumes it before the second throws.
     */
    @Throws(EndOfDataException::class)
    override fun getUInt16(): Int {
        val high = getUInt8().toInt() shl 8
        return getUInt8().toInt() or high
    }

    override fun getParentStart(): Int {
        return (delegate as RecyclerView.LayoutManager).getPaddingLeft()
    }

    /**
     * The usable end is the layout width minus its right padding, matching getParentStart's use of
     * the left padding.
     */
    override fun getParentEnd(): Int {
        (delegate as RecyclerView.LayoutManager).let {
            return it.width - it.getPaddingRight()
        }
    }

    override fun getChildStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerView.LayoutParams
        // The child's edge is widened by its decoration inset and margin. Example: left 100, inset
        // 4 and margin 8 give 88; getChildEnd adds the same parts on the right.
        return view.left - (view.layoutParams as RecyclerView.LayoutParams).decorInsets.left - layoutParams.leftMargin
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerView.LayoutParams
        return view.right + (view.layoutParams as RecyclerView.LayoutParams).decorInsets.right + layoutParams.rightMargin
    }

    override fun getChildAt(index: Int): View? {
        return (delegate as RecyclerView.LayoutManager).getChildAt(index)
    }

    /**
     * With null settings, the method logs a warning and completes with null without sending
     * anything. Otherwise it prepares the controller, sends using its current settings value,
     * completes the controller's completion and returns a completed null result.
     */
    override fun then(device: Any?): PendingTask? {
        val settings = device as AppSettings?
        (delegate as ReportTask).let {
            if (settings == null) {
                Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
                return TaskResults.forResult(null)
            }

            val controller = it.controller as ReportController
            val filter: ReportFilter = ReportController.FILTER
            controller.prepare()
            controller.reportSender.send(null, controller.settingsSource.value as SettingsData)
            controller.completion.complete(null)

            return TaskResults.forResult(null)
        }
    }

    /**
     * Selects only the _data column from LOG_COLUMNS for thumbnails of kind 1 whose video_id
     * equals the last path segment of access.
     */
    override fun query(access: Uri): Cursor? {
        (delegate as ContentResolver).let {
            return it.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, LOG_COLUMNS,
                    "kind = 1 AND video_id = ?", arrayOf(access.lastPathSegment), null)
        }
    }

    /**
     * Builds a new fetcher from the arguments alone; delegate is not used.
     */
    override fun buildFetcher(assets: AssetManager, str: String): ResourceFetcher {
        return AssetStreamFetcher(assets, str, 0)
    }


    companion object {
        @JvmField
        var instance: ValueHolder? = null

        @JvmField
        val emptyHolder = SharedCallback(1)

        @JvmField
        val LOG_COLUMNS = arrayOf("_data")

        @JvmStatic
        fun getInstance(): ValueHolder = synchronized(ValueHolder::class.java) {
            var holder = instance
            if (holder == null) {
                holder = ValueHolder()
                holder.delegate = Collections.EMPTY_LIST
                instance = holder
            }
            holder
        }

        // hex of at most the first 64 bytes, with "..." when cut
        @JvmStatic
        fun decodeText(buffer: FrameBuffer): String {
            val size = buffer.size
            // At 64 bytes or fewer all bytes are shown; longer buffers show only the first 64.
            // The bytes are copied, so the buffer keeps all of them.
            return if (size <= 64L) {
                buffer.snapshot().hex()
            } else {
                "${buffer.snapshot(minOf(size, 64L).toInt()).hex()}..."
            }
        }
    }

}
