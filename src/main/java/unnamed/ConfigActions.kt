/*
 * Reacts to the outcomes of configuration work on a SessionController, with kind choosing the
 * reaction: 0 and 1 turn a save flag or an error into a user message, 2 stores and applies a
 * loaded AppConfig, 3 completes an import and any other kind marks an import as failed. Every
 * branch casts value to the type its kind expects, so passing the wrong type throws
 * ClassCastException. User-facing text is looked up in Strings.current() by key, with a built-in
 * fallback when the key is missing, and reaches the UI through UiUtils.emit on state.messages.
 */
package unnamed

import kotlin.reflect.KClass
import org.koin.core.context.GlobalContext

public class ConfigActions(
    public val state: SessionController,
    public val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Only a true result produces the success message; false returns Unit and emits
                // nothing.
                if (value as Boolean) {
                    var text = Strings.current().entries["LBL_CONFIG_UPDATED"] as LocalizedText?
                    if (text == null) {
                        text = LocalizedText("LBL_CONFIG_UPDATED", "Configuracoes atualizadas com sucesso", null)
                    }
                    // textType is fixed to String::class here, so the message is always taken from
                    // text.text.
                    val textType: KClass<*> = String::class
                    val message: String = if (textType == String::class) {
                        text.text as String
                    } else {
                        if (textType != CharSequence::class) {
                            throw IllegalArgumentException("Type ${String::class} not supported")
                        }
                        text.asCharSequence() as String
                    }
                    UiUtils.emit(state.messages, UiMessage(message, MessageType.Success))
                }
                return Unit
            }
            1 -> {
                val error = value as Throwable
                val localizedMessage = error.localizedMessage
                // A null localizedMessage becomes an empty string, so the placeholder in the error
                // text is still filled.
                val args = arrayOf<Any?>(localizedMessage ?: "")
                var text = Strings.current().entries["LBL_ERROR"] as LocalizedText?
                if (text == null) {
                    text = LocalizedText("LBL_ERROR", "Erro: %s", null)
                }
                if (args.size != 0) {
                    text = text.format(*args)
                }
                val textType: KClass<*> = String::class
                val errorMessage: String = if (textType == String::class) {
                    text.text as String
                } else {
                    if (textType != CharSequence::class) {
                        throw IllegalArgumentException("Type ${String::class} not supported")
                    }
                    text.asCharSequence() as String
                }
                // toErrorMessage can return null, and then no message is emitted at all.
                ErrorMessages.toErrorMessage(errorMessage, error)?.let {
                    UiUtils.emit(state.messages, UiMessage(it, MessageType.Error))
                }
                return Unit
            }
            2 -> {
                val dirs = value as AppConfig
                // The config is stored before applyConfig runs, so state.config already holds the
                // new value while it is applied.
                state.config.set(dirs)
                state.applyConfig(dirs)
                return Unit
            }
            3 -> {
                val result = value as ImportResult
                // The imported text is a config bundle's JSON, read by the bundle's own step 6.
                val imported = result.config as ImportedConfig
                // The steps run in this order: the parsed payload is stored, config and categories
                // are replaced, the import task is cleared, the source is reset, ImportFinished is
                // emitted, and only then is the success message shown.
                state.store(GlobalContext.get().get<ConfigBundleLoader>().parsePayload(imported.content))
                state.config.set(result.config)
                state.categories.set(result.categories)
                state.importTask.set(null)
                UiUtils.emit(state.importSource, null)
                UiUtils.emit(state.importState, ImportFinished)
                var text = Strings.current().entries["LBL_CONFIG_UPDATED"] as LocalizedText?
                if (text == null) {
                    text = LocalizedText("LBL_CONFIG_UPDATED", "Configuracoes atualizadas com sucesso", null)
                }
                val textType: KClass<*> = String::class
                val message: String = if (textType == String::class) {
                    text.text as String
                } else {
                    if (textType != CharSequence::class) {
                        throw IllegalArgumentException("Type ${String::class} not supported")
                    }
                    text.asCharSequence() as String
                }
                UiUtils.emit(state.messages, UiMessage(message, MessageType.Success))
                return Unit
            }
            else -> {
                val throwable = value as Throwable
                // On failure the task reference is cleared and ImportFailed is emitted before the
                // fixed error message, so the import UI leaves its running state.
                state.importTask.set(null)
                UiUtils.emit(state.importState, ImportFailed)
                UiUtils.emit(state.messages, UiMessage("Não foi possível importar a configuração", MessageType.Error))
                return Unit
            }
        }
    }
}
