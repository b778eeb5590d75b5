/*
 * Routes a Function1 call to one of many bodies chosen by switchId. Each body casts result to the
 * argument type it expects and, where it needs one, receiver to its owning object. The bodies
 * cover UI callbacks (selection, server labels, sound, settings, text fields), loader starts, the
 * VPN view model's state and event handling, and proxy handler removal. Others open an xhttp
 * download over HTTP/2, fail a tunnel session, stop the runtime, and do atomic thread and state
 * bookkeeping on a ThreadStateTracker. Most bodies return Unit. localizedText supplies the alert
 * and status texts for the event body.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection

/**
 * One bound reference type serves many call sites; switchId picks the body run by invoke, and
 * receiver must be of the type that branch casts it to, or the cast throws.
 */
class DispatchLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val switchId: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {

    /**
     * Any switchId outside 0 to 24 runs the last branch, which clears primaryThread.
     */
    override fun invoke(result: Any?): Any? {
        return when (switchId) {
            0 -> {
                (receiver as SelectionHandler).handle(result as SelectionItem?)
                Unit
            }

            1 -> {
                // Example: an entry whose title() is X and whose label is Y gives "X - Y". Branch
                // 2 does exactly the same.
                val it0 = result as ServerEntry
                val lam = receiver as ServerLabeler
                "${it0.title()} - ${lam.label(it0)}"
            }

            2 -> {
                val it0 = result as ServerEntry
                val lam = receiver as ServerLabeler
                "${it0.title()} - ${lam.label(it0)}"
            }

            3 -> {
                // result is a raw resource id. MediaPlayer.create returns null when it cannot
                // prepare the sound, and then nothing plays.
                val res = (result as Number).toInt()
                val lam = receiver as SoundPlayer
                val mp = MediaPlayer.create(lam.context, res)
                mp?.let {
                    // Both listeners are set before start(), so the completion and error events of
                    // this playback reach them.
                    it.setOnCompletionListener(ReleaseOnCompletion())
                    it.setOnErrorListener(SoundErrorHandler(lam))
                    it.start()
                }
                Unit
            }

            4 -> {
                // Branches 4 and 5 both open settings for the given context and never read
                // receiver.
                val ctx = result as Context?
                SettingsOpener.open(ctx)
                Unit
            }

            5 -> {
                val ctx = result as Context?
                SettingsOpener.open(ctx)
                Unit
            }

            6 -> {
                val n = result as String?
                val lam = receiver as TextFieldsState
                // Branches 6 to 8 each feed the new text into one of TextFieldsState's three
                // inputs, each input with its own reader and writer pair.
                lam.applyInput(n, lam.firstInput, LogFieldReader.INSTANCE, LogFieldWriter.INSTANCE)
                Unit
            }

            7 -> {
                val n = result as String?
                val lam = receiver as TextFieldsState
                lam.applyInput(n, lam.secondInput, PreferenceFieldReader.INSTANCE, PreferenceFieldWriter.INSTANCE)
                Unit
            }

            8 -> {
                val n = result as String?
                val lam = receiver as TextFieldsState
                lam.applyInput(n, lam.thirdInput, ExtraFieldReader.INSTANCE, ExtraFieldWriter.INSTANCE)
                Unit
            }

            9 -> {
                val username = result as String
                val lam = receiver as TextInputModel
                // An empty string posts nothing. Any other text, even whitespace only, becomes a
                // TextSubmittedEvent, which branch 13 turns into a TextAction.
                if (username.isNotEmpty()) {
                    lam.events.post(TextSubmittedEvent(username))
                }
                Unit
            }

            10 -> {
                val onDismiss = result as NoArgFunction?
                val lam = receiver as StartupLoader
                // The runner gets a fetch action, two result handlers built with 0 and 1, and a
                // completion callback wrapping onDismiss. Branch 11 uses the same shape.
                lam.taskRunner.run(
                    StartupFetchAction(0, lam), StartupResultHandler(lam, 0),
                    StartupResultHandler(lam, 1), CompletionCallback(0, onDismiss)
                )
                Unit
            }

            11 -> {
                val onDismiss = result as NoArgFunction?
                val lam = receiver as RemoteConfigLoader
                // The fetch step here is a bound reference to refreshRemoteConfig on lam.
                lam.taskRunner.run(
                    ConfigFunctionReference(
                        0, lam, RemoteConfigLoader::class.java,
                        "refreshRemoteConfig", "refreshRemoteConfig()Z", 0, 3
                    ),
                    RemoteConfigResultHandler(lam, 0),
                    RemoteConfigResultHandler(lam, 1),
                    CompletionCallback(1, onDismiss)
                )
                Unit
            }

            12 -> {
                val action = result as ScreenState?
                val lam = receiver as VpnViewModel
                // Applying the state is posted to the main thread rather than run on the calling
                // thread.
                MainThread.post(ApplyScreenStateTask(lam, action))
                Unit
            }

            13 -> {
                val event = result as ScreenEvent
                val v = receiver as VpnViewModel
                val alerts = v.alerts
                val adEvents = v.adEvents
                val actions = v.connectionActions
                // Each event kind is handled once below. A kind matched by none of the branches
                // ends in the else branch.
                when (event) {
                    is NavigateEvent -> ChannelSender.send(v.navigation, event.destination)

                    ToggleAirplaneModeEvent.INSTANCE -> {
                        val f = v.connectionManager()
                        // The status message is shown only when airplaneToggleAllowed returns
                        // true. The toggle itself is also skipped while popupGate reports ready.
                        if (f.airplaneToggleAllowed.invoke() as Boolean) {
                            val log = f.statusLog
                            val message = localizedText(
                                "LBL_FORCE_AIRPLANE_MODE_TOGGLE",
                                "<b>Tentando ativar e desativar o modo aviao...</b>"
                            ) ?: return null
                            log.show(message)
                            if (!f.popupGate.isReady()) {
                                f.airplaneToggle.invoke()
                            }
                        }
                    }

                    is AdEventMessage -> {
                        // The same ad event goes to both channels, first then second.
                        ChannelSender.send(adEvents.firstChannel, event.event)
                        ChannelSender.send(adEvents.secondChannel, event.event)
                    }

                    is PopupsToggleEvent -> {
                        val f = v.connectionManager()
                        val enabled = event.enabled
                        val gate = f.popupGate
                        gate.enabled = enabled
                        val pair = gate.pending
                        // Enabling the gate shows at most one pending item. pending is cleared
                        // before show, so the item is not kept for a second showing.
                        if (pair != null && enabled) {
                            gate.pending = null
                            gate.show(pair)
                        }
                        // Copies f.state with the new enabled value, stores the copy in f.state,
                        // and then posts the same copy to stateFlow.
                        val adsProperties = ScreenState.copy(f.state, null, null, enabled, false, false, 27)
                        f.state = adsProperties
                        f.stateFlow.post(adsProperties)
                    }

                    FirstSignalEvent.INSTANCE -> {
                        ChannelSender.send(actions.firstSignal, null)
                    }

                    SecondSignalEvent.INSTANCE -> {
                        ChannelSender.send(actions.secondSignal, null)
                    }

                    is StateChangedEvent -> {
                        val state = event.state
                        // Two dialog tasks are posted one after the other: the first carries the
                        // raw state, the second a StateAction wrapping it.
                        MainThread.post(DialogTask(28, actions, state))
                        val stateAction = StateAction(14, state)
                        MainThread.post(DialogTask(27, actions, stateAction))
                    }

                    ShowInterstitialEvent.INSTANCE -> {
                        // Here the request goes through adEvents.request instead of its channels.
                        adEvents.request(AdAction.ShowAdsInterstitial)
                    }

                    AuthFailedEvent.INSTANCE -> {
                        val dialogs = alerts.dialogs
                        // The title and the text are looked up separately; if either is null, no
                        // alert is sent. The limiter branch below follows the same rule.
                        val title = localizedText(
                            "LBL_AUTHENTICATION_FAILED",
                            "Falha na autenticacao"
                        ) ?: return null
                        val text = localizedText(
                            "LBL_AUTHENTICATION_FAILED_TEXT",
                            "Nao foi possivel autenticar com servidor. Por favor, verifique seu nome de usuario e senha."
                        ) ?: return null
                        ChannelSender.send(dialogs, AlertMessage(title, text))
                    }

                    LimiterEvent.INSTANCE -> {
                        val dialogs = alerts.dialogs
                        val title = localizedText("LBL_LIMITER_TITLE", "LIMITER") ?: return null
                        val text = localizedText(
                            "LBL_LIMITER_TEXT",
                            "Desculpe, mas atualmente o numero maximo de conexoes permitidas foi atingido. Por favor, tente novamente mais tarde ou entre em contato com o suporte para obter mais informacoes. Obrigado"
                        ) ?: return null
                        ChannelSender.send(dialogs, AlertMessage(title, text))
                    }

                    RefreshEvent.INSTANCE -> {
                        v.refresh()
                    }

                    RestoreSelectionEvent.INSTANCE -> {
                        // The stored selection's index is passed in two places, together with its
                        // label.
                        val n = actions.selectionStore.current()
                        MainThread.post(SelectionTask(n.index, n.index, n.label, actions))
                    }

                    else -> {
                        // Text posted by branch 9 arrives here and is wrapped in a TextAction. Any
                        // other unmatched event goes to Fail.noMatch.
                        if (event !is TextSubmittedEvent) {
                            Fail.noMatch()
                            return null
                        }
                        MainThread.post(DialogTask(27, actions, TextAction(event.text, 5)))
                    }
                }
                Unit
            }

            14 -> {
                val listener = result as ProxyRelayThread?
                val lam = receiver as ProxyServerThread
                // Removal runs while holding the lock on handlers, so it does not interleave with
                // other blocks synchronized on that list.
                synchronized(lam.handlers) { lam.handlers.remove(listener) }
                Unit
            }

            15 -> {
                val controller = result as ConnectionState?
                CurrentConnectionState.current.set(controller)
                Unit
            }

            16 -> {
                val resumeAckMessageId = result as Long?
                val lam = receiver as XhttpSession
                // Opens the download leg with event-stream accept, identity encoding, frame format
                // and wire version 2. The ack header is added only when resuming from a message
                // id.
                val request = lam.createRequest("download")
                request.addHeader("Accept", "text/event-stream")
                request.addHeader("Accept-Encoding", "identity")
                request.addHeader("x-http-download-format", "frame")
                request.addHeader("x-http-version", "2")
                if (resumeAckMessageId != null) {
                    // header() replaces rather than appends in OkHttp, so the request carries a
                    // single ack value.
                    request.header("x-http-download-ack", resumeAckMessageId.toLong().toString())
                }
                val download = lam.execute(request.build())
                // A failed response is closed before anything is thrown. 404 and 410 become
                // SessionNotFoundException, and any other code becomes an I/O error built from the
                // response.
                if (!download.isSuccessful) {
                    val throwable = XhttpSession.buildErrorMessage(download, "xhttp download failed")
                    val code = download.code
                    download.close()
                    if (code == 404 || code == 410) {
                        throw SessionNotFoundException("xhttp download session not found on server (HTTP $code)")
                    }
                    ErrorThrower.ioError(throwable)
                    return null
                }
                val protocol = download.protocol
                // Even a successful response is closed and rejected unless it came over HTTP/2,
                // negotiated or prior-knowledge.
                if (protocol != okhttp3.Protocol.HTTP_2 && protocol != okhttp3.Protocol.H2_PRIOR_KNOWLEDGE) {
                    download.close()
                    ProtocolErrors.unsupported(protocol, "xhttp requires HTTP/2: ")
                    return null
                }
                val version = download.headers.get("x-http-version")
                // only a server answering with wire version "2" is remembered
                lam.pendingAck.set(if (version != null && version == "2") version else null)
                // When resuming, the acked id is merged into bytesAcked atomically through
                // accumulateAndGet.
                if (resumeAckMessageId != null) {
                    lam.bytesAcked.accumulateAndGet(resumeAckMessageId.toLong(), AckMerger(0))
                }
                // The successful response is returned still open.
                download
            }

            17 -> {
                val e = result as Throwable?
                val u = receiver as TunnelSession
                // Branches 17 and 18 both pass the error to the session's fail.
                u.fail(e)
                Unit
            }

            18 -> {
                val e1 = result as Throwable?
                val u = receiver as TunnelSession
                u.fail(e1)
                Unit
            }

            19 -> {
                // Reads the current RuntimeSettings and calls stopRuntimeForRestart on listener
                // when restartPending is set, and stopRuntime otherwise, right away.
                val listener = result as VpnServiceHandle?
                val settings = RuntimeController.settingsStore.current.get() as RuntimeSettings
                (if (settings.restartPending) StateActionRunner(
                    0,
                    listener,
                    VpnServiceHandle::class.java,
                    "stopRuntimeForRestart",
                    "stopRuntimeForRestart()V",
                    0,
                    22
                ) else StateActionRunner(
                    0,
                    listener,
                    VpnServiceHandle::class.java,
                    "stopRuntime",
                    "stopRuntime()V",
                    0,
                    23
                )).invoke()
                Unit
            }

            20 -> {
                val newState = result as ConnectionState?
                val lam = receiver as ThreadStateTracker
                // Branches 20 and 23 both replace state atomically through updateAndGet with the
                // same kind of updater.
                lam.state.updateAndGet(StateUpdater(2, newState))
                Unit
            }

            21 -> {
                // Installs current as secondaryThread and interrupts the thread it replaced,
                // unless there was none or it is the same thread.
                val current = result as Thread?
                val previous = (receiver as ThreadStateTracker).secondaryThread.getAndSet(current) as Thread?
                previous?.takeIf { it !== current }?.interrupt()
                Unit
            }

            22 -> {
                // Clears secondaryThread only while it still holds this thread. A failed
                // compare-and-set is retried while the slot still holds it, and the loop stops
                // once another thread has been installed.
                val it = result as Thread?
                val lam = receiver as ThreadStateTracker
                do {
                } while (!lam.secondaryThread.compareAndSet(it, null) && lam.secondaryThread.get() === it)
                Unit
            }

            23 -> {
                val newState = result as ConnectionState?
                val lam = receiver as ThreadStateTracker
                lam.state.updateAndGet(StateUpdater(2, newState))
                Unit
            }

            24 -> {
                // Branch 24 and the else branch repeat branches 21 and 22 for primaryThread.
                val current = result as Thread?
                val previous = (receiver as ThreadStateTracker).primaryThread.getAndSet(current) as Thread?
                previous?.takeIf { it !== current }?.interrupt()
                Unit
            }

            else -> {
                val it = result as Thread?
                val lam = receiver as ThreadStateTracker
                do {
                } while (!lam.primaryThread.compareAndSet(it, null) && lam.primaryThread.get() === it)
                Unit
            }
        }
    }

    // Looks up a localized string, falling back to the built-in text; null once an error was raised.
    private fun localizedText(key: String, fallback: String): String? {
        // A missing key yields an entry built from the key and the fallback, so the built-in text
        // is used.
        var entry = Strings.current().entries.get(key) as LocalizedText?
        if (entry == null) {
            entry = LocalizedText(key, fallback, null)
        }
        val type = Reflection.getOrCreateKotlinClass(String::class.java)
        if (type == Reflection.getOrCreateKotlinClass(String::class.java)) {
            val text = entry.text
            if (text == null) {
                // throwJavaNpe is expected to throw; null is returned only if it does not.
                Intrinsics.throwJavaNpe("null cannot be cast to non-null type kotlin.String")
                return null
            }
            return text
        }
        if (type != Reflection.getOrCreateKotlinClass(CharSequence::class.java)) {
            Intrinsics.throwIllegalState("Type ${Reflection.getOrCreateKotlinClass(String::class.java)} not supported")
            return null
        }
        val sequence = entry.asCharSequence()
        if (sequence == null) {
            Intrinsics.throwJavaNpe("null cannot be cast to non-null type kotlin.String")
            return null
        }
        return sequence as String
    }
}
