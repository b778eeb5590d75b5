/*
 * Implements a Quick Settings tile that shows and toggles the connection. While the tile is
 * listening, it registers an IPC receiver and sends RegisterClient. Each incoming Envelope that
 * carries a connectionState updates the state field and redraws the tile, which is active for
 * every state except Disconnected. A click reads the tile's displayed state and asks the session
 * model's starter to stop or start. The receiver subscription lasts only from onStartListening to
 * onStopListening.
 */
package com.quatanix.framework.quicksettings

import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService

import com.core.ipc.Envelope

import org.koin.android.ext.android.inject

import unnamed.ConnectionState
import unnamed.IpcAction
import unnamed.MessageSubscription
import unnamed.QuickSettingsModel
import unnamed.Strings
import unnamed.registerIpcReceiver
import unnamed.showToast

import vpn.mz.app.br.R

/**
 * Bloco de Configurações Rápidas para ligar/desligar o serviço.
 */
class QSTileService: TileService() {

    /**
     * Last state received over IPC; it starts as Disconnected, so the tile shows the app name
     * until a message arrives.
     */
    var state: ConnectionState = ConnectionState.Disconnected
    
    /**
     * Kept so the subscription can be cancelled before registering again and in onStopListening.
     */
    var messageClient: MessageSubscription? = null

    /**
     * Cancels any earlier subscription first, so repeated onStartListening calls leave a single
     * receiver registered.
     */
    private fun sendMessage(): MessageSubscription {
        messageClient?.cancel()

        return registerIpcReceiver(this, ::handleMessage).also { messageClient = it }
    }

    private val sessionModel: QuickSettingsModel by inject()

    /** The tile's session model, as the state-message handler reads it before updating the tile. */
    val tileHelper: Lazy<QuickSettingsModel> = inject()

    /** Shows the current state with tileState (Tile.STATE_ACTIVE or STATE_INACTIVE). */
    fun updateTile(tileState: Int) = refreshTile(tileState)

    fun refreshTile(tileState: Int) {
        // Set tile label with active session info
        var label = getString(R.string.app_name)
        // In any state but Disconnected, a current session whose active profile is named X gives
        // the label X; with no session, profile or name, the app name stays.
        if (state != ConnectionState.Disconnected) {
            val session = sessionModel.sessions.current()
            session?.activeProfile()?.name?.let { label = it }
        }
        // qsTile is nullable, so each access is a null-safe call and does nothing when there is no
        // tile.
        qsTile?.label = label
        qsTile?.icon = Icon.createWithResource(
            applicationContext,
            if (tileState == Tile.STATE_ACTIVE) R.drawable.ic_qs_tile_on else R.drawable.ic_qs_tile_off
        )
        qsTile?.state = tileState

        // Tile.subtitle exists only from API 29; older versions show the label alone.
        if (Build.VERSION.SDK_INT >= 29)
            qsTile?.subtitle = Strings.get<CharSequence>(state.labelKey(), state.fallback)

        // Changes to qsTile appear only after updateTile is called.
        qsTile?.updateTile()
    }

    private fun handleMessage(message: Envelope, context: Context) {
        // An envelope without a connection state is ignored and leaves the tile unchanged.
        val newState = message.connectionState ?: return
        state = newState
        refreshTile(if (newState == ConnectionState.Disconnected) Tile.STATE_INACTIVE else Tile.STATE_ACTIVE)
    }

    override fun onClick() {
        super.onClick()

        try {
            val starter = sessionModel.starter
            // The displayed tile state decides the toggle: active means stop, and any other state,
            // or a missing tile, means start.
            if ((qsTile?.state ?: Tile.STATE_INACTIVE) == Tile.STATE_ACTIVE)
                starter.stop(applicationContext)
            else
                starter.start(applicationContext)
        } catch (e: Exception) {
            // Any exception from start or stop becomes a toast with its message or the localized
            // fallback, so the click does not crash the tile service.
            showToast(
                this,
                e.message ?: Strings.get<CharSequence>(
                    "LBL_QUICK_SETTINGS_START_FAILED",
                    "Falha ao iniciar o servico pelas configuracoes rapidas"
                )
            )
        }
    }

    override fun onStartListening() {
        super.onStartListening()

        // Draws the inactive look first; the real state comes later through handleMessage.
        refreshTile(Tile.STATE_INACTIVE)

        // Failures to register or send are ignored, and the tile keeps the inactive look.
        try {
            sendMessage()
            // The receiver is registered before RegisterClient is sent, so a state message sent in
            // response is caught.
            IpcAction.send(IpcAction.RegisterClient, applicationContext)
        } catch (_: Throwable) {}
    }

    override fun onStopListening() {
        super.onStopListening()

        // After this no state messages arrive until listening starts again, and the state field
        // keeps its last value.
        messageClient?.cancel()
        messageClient = null
    }
}
