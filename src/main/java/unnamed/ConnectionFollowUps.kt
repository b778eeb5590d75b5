package unnamed

import android.app.Application
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket

/**
 * What follows the connection's state, as the app's Koin module builds it: the main screen's
 * handler of its state changes (StateActionRunner cases 1 to 4: the sounds, the username sync, the
 * keep-alive) and the connection tools (ServiceActionFunction case 5: the ads timer, the ping and
 * the MTU discovery), which take the services' state messages from the app's start on.
 */
object ConnectionFollowUps {
    // Guesses, as the code names none: the preference keys of the switches (each on when unset),
    // the log line's key, a ping every 3 s and the keep-alive every 60 s.
    const val SOUND_KEY = "SOUND_ENABLED"
    const val PING_KEY = "PING_ENABLED"
    const val MTU_KEY = "MTU_DISCOVERY_ENABLED"
    const val MTU_LABEL = "LBL_MTU_DISCOVERED"
    const val PING_INTERVAL_MS = 3_000L
    const val KEEP_ALIVE_MS = 60_000L

    /**
     * The handler: effects go to the holder's events, the profile is the user's own credentials, no
     * account signs in, the keep-alive runs where the backend's device service is bound, and no
     * follow-up is set up.
     */
    @JvmStatic
    fun handler(app: Application, prefs: PreferenceStore, users: UserRepository, holder: ConnectionStateHolder,
            repository: ServiceRepository?): ConnectionEventHandler {
        val profile = object : Profile {
            override fun getUsername(): String? = users.credentials.username
            override fun getDisplayName(): String? = null
        }
        val session = SessionContext(app, prefs, ProfileSource { profile }, SessionSource { null }, { repository != null },
            KeepAliveTask(KEEP_ALIVE_MS, repository), null)
        val sound = DispatchLambda(1, SoundPlayer(app), SoundPlayer::class.java, "play", "play(I)V", 0, 3)
        return ConnectionEventHandler({ effect: Any? -> holder.events.postValue(effect) }, session,
            { prefs.getBoolean(SOUND_KEY, true) }, sound, { false })
    }

    /** The tools: the ads timer, the ping of the chosen config's server and its route's MTU, logged. */
    @JvmStatic
    fun tools(prefs: PreferenceStore, log: Logger2, configs: ConfigRepository, timer: AdsTimerJob, cooldown: CooldownStore): ToolsEventHandler {
        val ping = PingTool({ prefs.getBoolean(PING_KEY, true) }, log, { roundTrip(configs) }, PING_INTERVAL_MS)
        val mtu = MtuTool({ prefs.getBoolean(MTU_KEY, true) }, cooldown) {
            log.append(Strings.fmt<String>(MTU_LABEL, "MTU: %s", linkMtu(configs)))
        }
        return ToolsEventHandler(ConnectionTools(mtu, ping, timer))
    }

    /** Hands the app's internal messages to the tools (ServiceActionFunction case 5). */
    @JvmStatic
    fun listen(app: Application, tools: ToolsEventHandler) {
        val function = ServiceActionFunction(2, tools, ToolsEventHandler::class.java, "onMessage",
            "onMessage(Lcom/core/ipc/Envelope;Landroid/content/Context;)V", 0, 5)
        registerIpcReceiver(app, { message, context -> function.invoke(message, context) })
    }

    private fun server(configs: ConfigRepository): InetSocketAddress {
        val config = configs.selected()!!.settings()
        return InetSocketAddress(config.serverHost, config.serverPort ?: 22)
    }

    /** One round trip to the chosen config's server: the ms (rounded up) that a TCP connect takes; null when it fails. */
    @JvmStatic
    fun roundTrip(configs: ConfigRepository): Long? = runCatching {
        Socket().use { socket ->
            val start = System.nanoTime()
            socket.connect(server(configs), 5_000)
            (System.nanoTime() - start + 999_999) / 1_000_000
        }
    }.getOrNull()

    /** The MTU of the network interface that the route to the chosen config's server leaves by; null when unknown. */
    @JvmStatic
    fun linkMtu(configs: ConfigRepository): Int? = runCatching {
        DatagramSocket().use { socket ->
            socket.connect(server(configs))
            NetworkInterface.getByInetAddress(socket.localAddress)?.mtu
        }
    }.getOrNull()
}
