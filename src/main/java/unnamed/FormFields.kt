package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The text of one input field, and whether the user has changed it. */
data class TextField(val text: String = "", val edited: Boolean = false)

/**
 * The input form's fields (the log text, the preference value and the extra value), each a state
 * that the screen observes.
 */
class TextFieldsState {
    @JvmField
    val logField = MutableStateFlow(TextField())

    @JvmField
    val preferenceField = MutableStateFlow(TextField())

    @JvmField
    val extraField = MutableStateFlow(TextField())

    /** The same fields, in the order that the form shows them. */
    val firstInput: MutableStateFlow<TextField>
        get() = logField

    val secondInput: MutableStateFlow<TextField>
        get() = preferenceField

    val thirdInput: MutableStateFlow<TextField>
        get() = extraField

    /** Puts the typed [value] into [field]; no value is an empty text. */
    fun applyInput(
        value: String?,
        field: MutableStateFlow<TextField>,
        reader: (TextField) -> String,
        writer: (TextField, String) -> TextField
    ) = updateField(value ?: "", field, reader, writer)

    /**
     * Puts [value] into [field] through [writer]; a value equal to what [reader] reads now changes
     * nothing, so observers see only real changes.
     */
    fun updateField(
        value: String,
        field: MutableStateFlow<TextField>,
        reader: (TextField) -> String,
        writer: (TextField, String) -> TextField
    ) {
        while (true) {
            val current = field.value
            if (reader(current) == value) return
            if (field.compareAndSet(current, writer(current, value))) return
        }
    }
}

/** Reads a field's text. */
open class FieldReader : (TextField) -> String {
    override fun invoke(field: TextField): String = field.text
}

/** Writes a field's text, marking the field as changed by the user. */
open class FieldWriter : (TextField, String) -> TextField {
    override fun invoke(field: TextField, text: String): TextField = field.copy(text = text, edited = true)
}

class LogFieldReader : FieldReader() {
    companion object {
        @JvmField
        val INSTANCE = LogFieldReader()
    }
}

class LogFieldWriter : FieldWriter() {
    companion object {
        @JvmField
        val INSTANCE = LogFieldWriter()
    }
}

class PreferenceFieldReader : FieldReader() {
    companion object {
        @JvmField
        val INSTANCE = PreferenceFieldReader()
    }
}

class PreferenceFieldWriter : FieldWriter() {
    companion object {
        @JvmField
        val INSTANCE = PreferenceFieldWriter()
    }
}

class ExtraFieldReader : FieldReader() {
    companion object {
        @JvmField
        val INSTANCE = ExtraFieldReader()
    }
}

class ExtraFieldWriter : FieldWriter() {
    companion object {
        @JvmField
        val INSTANCE = ExtraFieldWriter()
    }
}

/** The object that a forwarder hands its calls to. */
class ForwardHost(@JvmField val target: Any?)

/** Forwards a log text to the form's log field. */
class LogForwarder(@JvmField val host: ForwardHost)

/** Forwards a preference value to the form's preference field. */
class PreferenceForwarder(@JvmField val host: ForwardHost)

/** Forwards a value to the form's extra field. */
class SecondaryPreferenceForwarder(@JvmField val host: ForwardHost)

/** Forwards an event name, as an [EventMessage], to an event bus. */
class EventForwarder(@JvmField val host: ForwardHost)

/** An event known by its [name]. */
data class EventMessage(val name: String)

/** Sends the verification id that the user typed, as a request, on [input]'s events. */
class DiagnosticSender(@JvmField val input: EventBus)

/** Puts [event] on the bus without waiting. */
fun MutableSharedFlow<Any>.dispatch(event: Any) {
    tryEmit(event)
}
