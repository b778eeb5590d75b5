/*
 * A function object whose tag picks how it handles one result: with tag 0 it takes an
 * UpdateOutcome and, only if it reports an update, posts a Success UiState with the localized
 * "config updated" text to the owner's messages; with any other tag it takes a Throwable and posts
 * an Error UiState built from the localized error text. Every branch that posts returns Unit.
 */
package unnamed

import kotlin.reflect.KClass

class ResultCallback(val owner: EventBus, val tag: Int) : (Any?) -> Any? {

	override fun invoke(o: Any?): Any? {
		val done = Unit
		when (tag) {
			0 -> {
				// An outcome with updated false posts nothing but still returns Unit.
				if ((o as UpdateOutcome).updated) {
					var entry = Strings.current().entries["LBL_APP_CONFIG_UPDATED"] as LocalizedText?
					if (entry == null) {
						entry = LocalizedText(
							"LBL_APP_CONFIG_UPDATED",
							"Configuracoes do app atualizadas com sucesso",
							null
						)
					}
					val kind: KClass<*> = String::class
					val text: String = when (kind) {
						String::class -> entry.text as String
						CharSequence::class -> entry.asCharSequence() as String
						else -> {
							c.r("Type ${String::class} not supported")
							return null
						}
					}
					val state = UiState(text, UiStateType.Success)
					bc1.r(owner.messages, state)
				}
				return done
			}
			else -> {
				val e = o as Throwable
				val localizedMessage = e.localizedMessage
				// A null localizedMessage becomes "" so the %s slot still gets an argument, giving
				// "Erro: " with the default text.
				val args = arrayOf<Any?>(localizedMessage ?: "")
				var entry = Strings.current().entries["LBL_ERROR"] as LocalizedText?
				if (entry == null) {
					entry = LocalizedText("LBL_ERROR", "Erro: %s", null)
				}
				if (args.isNotEmpty()) {
					entry = entry.format(*args)
				}
				val kind: KClass<*> = String::class
				val text: String = when (kind) {
					String::class -> entry.text as String
					CharSequence::class -> entry.asCharSequence() as String
					else -> {
						c.r("Type ${String::class} not supported")
						return null
					}
				}
				// toErrorMessage can return null; in that case no UiState is posted.
				val errorMessage = ErrorMessages.toErrorMessage(text, e)
				var state: UiState? = null
				if (errorMessage != null) {
					state = UiState(errorMessage, UiStateType.Error)
				}
				if (state != null) {
					bc1.r(owner.messages, state)
				}
				return done
			}
		}
	}
}
