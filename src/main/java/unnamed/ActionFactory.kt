/*
 * Maps an integer index to one action of the main screen, so one Function0 class can serve as many
 * different callbacks. Each call switches on the index fixed at construction and pulls what it
 * needs from the owner: the activity, view model, storage and helpers. Indices 11, 16, 17 and 18
 * build UI objects whose callbacks are further ActionFactory instances with other indices, so
 * those actions run later, when the UI calls them. Callers must cast the Any? result, which may be
 * a window token, a Boolean, a built object, or Unit for actions run only for their effects.
 */
package unnamed

import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.quatanix.framework.sync.FcmTokenReconciliationWorker
import com.quatanix.presentation.ui.MainActivity
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * Any index without its own branch falls to the else branch, which shows the
 * notification-permission-denied error; index 22, passed to PermissionDialogs, reaches it that
 * way.
 */
class ActionFactory(val owner: MainScreenBinder, val index: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // Uses the token of the profile view's root window and falls back to the decor
                // view's token when there is no profile or its root has no token yet; with no
                // holder the result is null.
                val holder = owner.bindings.holder as ScreenHolder?
                if (holder != null) {
                    val rootView = holder.profile?.rootView
                    if (rootView != null) {
                        val token = rootView.windowToken
                        if (token != null) {
                            return token
                        }
                    }
                    return holder.decor.windowToken
                }
                return null
            }
            1 -> {
                IpcAction.send(IpcAction.VoiceInteraction, owner.activity)
                return Unit
            }
            2 -> {
                // Reset order: stop the VPN, dispatch SessionStarter with false, clear all
                // notifications, reset the stored config, then relaunch.
                val appResetter = owner.viewModel.appResetter
                val activity = owner.activity
                val applicationContext = activity.applicationContext
                VpnStarter.requestStop(applicationContext)
                Dispatcher.dispatch(SessionStarter(appResetter.handler, false))
                applicationContext.getSystemService(NotificationManager::class.java)?.cancelAll()
                appResetter.config.reset()
                // MainActivity starts in a new task with the old task cleared, and only then is
                // the process killed, since nothing after exitProcess runs; this branch never
                // returns.
                val intent = Intent(applicationContext.applicationContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                applicationContext.startActivity(intent)
                exitProcess(0)
            }
            3 -> {
                val dialogs = owner.lazyBanner.value as PermissionDialogs
                // Opens the system voice input settings screen through the dialogs' result
                // launcher.
                dialogs.settingsLauncher.launch(Intent("android.settings.VOICE_INPUT_SETTINGS"))
                return Unit
            }
            4 -> {
                owner.viewModel.textRepository.setLoading(false)
                return Unit
            }
            5 -> {
                val monitor = owner.networkMonitor
                val feedback = owner.actionBinder
                // One bound reference serves both the immediate message and the two result
                // callbacks, so all feedback goes to the same display.
                val show = feedback::show
                val checkListener = monitor.checkListener
                monitor.beforeCheck.get()
                val message = Strings.get<String>("LBL_SEARCHING_FOR_UPDATES", "Procurando atualizacoes")
                show(FeedbackMessage(message, MessageKind.Success))
                // The two UpdateResultCallback instances differ only by tag, 0 or 1, and both
                // report through show; checkListener is passed here and also subscribed to the
                // network and refresh events below.
                monitor.updateDispatcher.dispatch(
                    TaskDispatcher(20, monitor),
                    UpdateResultCallback(0, show),
                    UpdateResultCallback(1, show),
                    checkListener,
                )
                monitor.networkEvents.subscribe(checkListener)
                monitor.refreshEvents.subscribe(checkListener)
                // Writes the check time under "lastTime", the key that index 19 reads to decide
                // whether another check is due.
                monitor.storage.putLong("lastTime", System.currentTimeMillis())
                return Unit
            }
            6 -> {
                val banner = owner.lazyStatus.value as BannerViews
                // VpnService.prepare returns an Intent when the user must still grant VPN consent
                // and null when consent already exists, so the VPN starts directly only in the
                // null case.
                val intent = VpnService.prepare(banner.activity)
                if (intent != null) {
                    banner.vpnPermissionRequest(intent)
                } else {
                    banner.startVpn()
                }
                return Unit
            }
            7 -> {
                val banner = owner.lazyStatus.value as BannerViews
                banner.refresh()
                banner.onStopVpn.get()
                return Unit
            }
            8 -> {
                // True when the notification permission still has to be requested.
                val granted = ContextCompat.checkSelfPermission(
                    owner.feedbackController.context,
                    "android.permission.POST_NOTIFICATIONS",
                ) == 0
                // On API levels below 33 this is always false, since POST_NOTIFICATIONS is a
                // runtime permission only from API 33; a result of 0 means PERMISSION_GRANTED.
                return Build.VERSION.SDK_INT >= 33 && !granted
            }
            9 -> {
                (owner.lazyBanner.value as PermissionDialogs).permissions.launch("android.permission.POST_NOTIFICATIONS")
                return Unit
            }
            10 -> {
                // Stays false until index 12 stores true under the same key.
                return owner.viewModel.storage.getBoolean("INITIALIZED", false)
            }
            11 -> {
                val viewModel = owner.viewModel
                // Wires VPN start (13), VPN stop (14) and config-click analytics (15) into the
                // banner as callbacks.
                return BannerViews(
                    owner.activity,
                    owner.activity,
                    viewModel.main.state.holder,
                    EventHandler(owner, 0),
                    viewModel.appActions::openVpnSettingsDialog,
                    ActionFactory(owner, 13),
                    ActionFactory(owner, 14),
                    owner.feedbackController::hideKeyboard,
                    owner.feedbackController::handleFailure,
                    ActionFactory(owner, 15),
                )
            }
            12 -> {
                owner.viewModel.storage.putBoolean("INITIALIZED", true)
                return Unit
            }
            13 -> {
                owner.viewModel.vpnTunnelController.startVpn(owner.activity)
                return Unit
            }
            14 -> {
                VpnStarter.requestStop(owner.activity)
                return Unit
            }
            15 -> {
                val viewModel = owner.viewModel
                val appAnalytics = viewModel.appAnalytics
                // When no config is selected the bundle stays empty, but the config_click event is
                // still logged.
                val tunnelData = viewModel.config.selectedConfig.current() as TunnelConfig?
                val firebase = appAnalytics.firebase
                val bundle = Bundle()
                if (tunnelData != null) {
                    bundle.putString("config_name", tunnelData.name)
                    bundle.putLong("config_id", tunnelData.id)
                    bundle.putString("config_mode", tunnelData.mode)
                }
                firebase.logEvent("config_click", bundle)
                return Unit
            }
            16 -> {
                // A denied notification permission goes to index 22, which hits the else branch
                // and shows the error message.
                return PermissionDialogs(
                    owner.activity,
                    EventHandler(owner, 2),
                    ActionFactory(owner, 22),
                    ActionFactory(owner, 1),
                )
            }
            17 -> {
                val uiHelper = owner.uiHelper
                val viewModel = owner.viewModel
                val config = viewModel.config
                val appActions = viewModel.appActions
                val feedbackController = owner.feedbackController
                // The menu gets the app reset (2), voice settings (3), clear loading (4), update
                // check (5), VPN prepare-and-start (6) and banner refresh with VPN stop (7).
                return SettingsMenu(
                    ActionFactory(owner, 2),
                    uiHelper::openVpnSettings,
                    ActionFactory(owner, 3),
                    uiHelper::requestIgnoreBatteryOptimizations,
                    uiHelper::openApnSettings,
                    uiHelper::openNetworkSettings,
                    uiHelper::openRadioInfo,
                    uiHelper::openWebView,
                    config::loadCachedBundle,
                    config::loadSelectedConfig,
                    appActions::loadCachedAppConfig,
                    ActionFactory(owner, 4),
                    ActionFactory(owner, 5),
                    ActionFactory(owner, 6),
                    ActionFactory(owner, 7),
                    feedbackController::showAdsInterstitial,
                    feedbackController::openConfiguredPage,
                    appActions::openVoiceInputSettingsDialog,
                )
            }
            18 -> {
                // The steps are the permission-needed check (8), the permission request (9), the
                // INITIALIZED read (10) and the INITIALIZED write (12).
                return SetupSteps(
                    ActionFactory(owner, 8),
                    ActionFactory(owner, 9),
                    ActionFactory(owner, 10),
                    owner.viewModel.messagingInitializer::start,
                    ActionFactory(owner, 12),
                )
            }
            19 -> {
                // True unless the last check happened within the past five minutes.
                val lastTime = owner.viewModel.storage.getLong("lastTime", 0L)
                val now = System.currentTimeMillis()
                // Example: with lastTime 0, the default, the gap is huge, so the result is true. A
                // gap of 300999 ms truncates to 300 s, so the result is false. A lastTime later
                // than now, for example after the clock moved back, fails the first test, so the
                // result is true.
                return !(lastTime <= now && (now - lastTime) / 1000L <= 300L)
            }
            20 -> {
                val activity = owner.activity
                val request = PeriodicWorkRequest.Builder(FcmTokenReconciliationWorker::class.java, 7, TimeUnit.DAYS)
                    .addTag("FcmTokenReconciliationV2")
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
                // With KEEP, an existing job under this unique name keeps its schedule and the new
                // request is dropped, so repeated calls don't restart the seven-day period.
                WorkManager.getInstance(activity).enqueueUniquePeriodicWork(
                    "FcmTokenReconciliationV2",
                    ExistingPeriodicWorkPolicy.KEEP,
                    request,
                )
                return Unit
            }
            21 -> {
                val viewModel = owner.viewModel
                // The log line is HTML markup, which renders as bold green text.
                viewModel.main.logs.output.log("<font color=\"#00FF7F\"><b>ADS Sdk initialized</b></font>")
                val holder = owner.bindings.holder as ScreenHolder?
                if (holder != null) {
                    if (holder.profile?.container != null) {
                        viewModel.adsProvider
                    }
                }
                return Unit
            }
            else -> {
                val feedback = owner.actionBinder
                val message = Strings.get<String>(
                    "LBL_NOTIFICATION_PERMISSION_DENIED",
                    "Permissao de notificacao negada",
                )
                val feedbackMessage = FeedbackMessage(message, MessageKind.Error)
                feedback.show(feedbackMessage)
                return Unit
            }
        }
    }
}
