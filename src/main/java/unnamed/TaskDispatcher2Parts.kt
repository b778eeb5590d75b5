package unnamed

import android.content.Context
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.IntUnaryOperator
import java.util.zip.ZipEntry

/** Two values that TaskDispatcher2 case 0 pairs up. */
class PairSource(@JvmField val first: Any?, @JvmField val second: Any?)

/** A key and its value, as one entry. */
class EntryPair(@JvmField val first: Any?, @JvmField val second: Any?)

/**
 * An answer that carries either an entry pair or an id. The five-argument constructor takes a
 * mask of the fields left at their defaults (null) as its last argument.
 */
class IdResponse(
    @JvmField val pair: EntryPair? = null,
    @JvmField val status: Any? = null,
    @JvmField val detail: Any? = null,
    @JvmField val id: String? = null,
) {
    constructor(pair: EntryPair?, status: Any?, detail: Any?, id: String?, defaults: Int) :
        this(pair, status, detail, id)
}

/** A reference to a type, named by TypeNames. */
class TypeRef(@JvmField val type: Class<*>)

object TypeNames {
    @JvmStatic
    fun describe(ref: TypeRef): String = ref.type.name
}

/** Maps a zip entry to its name. */
object ZipEntryMapper {
    @JvmStatic
    fun map(entry: ZipEntry): String = entry.name
}

/** The session configs that stand when the stored ones are corrupt: every field unset. */
object SessionConfigDefaults {
    @JvmField
    val DEFAULT = SessionConfigs(null, null, null, null, null)
}

/** The key of one entry of a MultiMapStore. */
class StoreKey(@JvmField val name: String) {
    override fun equals(other: Any?): Boolean = other is StoreKey && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name
}

/** Day keys: a date as yyyy-MM-dd in local time, and the key that holds how many entries were kept. */
object DayKeys {
    @JvmField
    val COUNT_KEY = StoreKey("kept_count")

    @JvmStatic
    fun format(timeMs: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMs))
}

/**
 * Sets and counts under StoreKeys, kept in [backing] for the life of the process (as the MMKV
 * stand-in keeps its values). [touch] marks the store as changed before a removal; [put] marks it
 * and stores a value.
 */
class MultiMapStore {
    @Volatile
    var changed = false
        private set

    @JvmField
    val backing: MutableMap<StoreKey, Any?> = java.util.concurrent.ConcurrentHashMap()

    fun snapshot(): Map<StoreKey, Any?> = HashMap(backing)

    fun touch() {
        changed = true
    }

    fun put(key: StoreKey, value: Any) {
        touch()
        backing[key] = value
    }
}

/** Parses a numeric IP address; null when the text is not one. */
object AddressParser {
    @JvmStatic
    fun parse(text: String): InetAddress? =
        try {
            // Only literals reach getByName, so no name is ever looked up.
            if (text.isEmpty() || !(text.contains(':') || text.all { it.isDigit() || it == '.' })) null
            else InetAddress.getByName(text)
        } catch (e: Exception) {
            null
        }
}

/** Alternatives in a path pattern are separated by '|'. */
object PathPatterns {
    @JvmField
    val SPLITTER = Regex("\\|")
}

/** The alternative taken when nothing else decides: the first one. */
object SelectorDefaults {
    const val DEFAULT = 0
}

object ListPicks {
    @JvmStatic
    fun first(list: List<*>): Any? = list[SelectorDefaults.DEFAULT]
}

/** An operation that is waiting to be completed. */
interface PendingOperation {
    fun complete()
}

/** Picks the alternatives of a pattern in turn: one counter per matched pattern text. */
object RotatingPicker {
    @JvmField
    val SPLITTER = Regex("\\|")

    @JvmField
    val COUNTERS = ConcurrentHashMap<String, AtomicInteger>()
}

/** Builds a counter whose first pick is index [initial]. */
class CounterFactory(private val initial: Int) : (String) -> AtomicInteger {
    override fun invoke(key: String): AtomicInteger = AtomicInteger(initial - 1)
}

/** A Kotlin function as a java.util.function.Function; [kind] is the adapter's case number. */
class FunctionAdapter<T, R>(@JvmField val kind: Int, private val function: (T) -> R) : java.util.function.Function<T, R> {
    override fun apply(t: T): R = function(t)
}

/** The next index into [items], wrapping to 0 after the last one. */
class NextIndex(private val items: List<*>) : IntUnaryOperator {
    override fun applyAsInt(operand: Int): Int = if (items.isEmpty()) 0 else (operand + 1) % items.size
}

/**
 * The store of the texts' locale: [load] takes the locale code to use ("" means the device's
 * language), and [cache] keeps the code last loaded.
 */
class LocaleStore {
    fun load(context: Context, code: String) {
        cache.code = code.ifEmpty { context.resources.configuration.locales[0].language }
    }

    class Cache {
        @Volatile
        @JvmField
        var code: String? = null
    }

    companion object {
        @JvmField
        val cache = Cache()
    }
}
