/*
 * Pushes card state onto Android views. Each function reads show/hide flags from Attributes,
 * colors from CardStyle and data from CardModel, then writes text, colors and visibility into the
 * CardViews holder. applyState and updateContent fan out to the narrower setters, and setHints
 * refreshes the config header through showConfig before setting hints. The spinner's rotation
 * animator is kept on the Dispatcher, so it survives between calls, and each call keeps, replaces
 * or cancels it. Every visibility change goes through setVisible.
 */
@file:JvmName("ViewUpdater")

package unnamed

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * One showProgress flag hides or shows both the holder and the details. The bar and text views are
 * nullable, so absent views are skipped.
 */
fun updateProgress(views: CardViews, attrs: Attributes, model: CardModel) {
    val show = attrs.get(AttrKey.showProgress)
    setVisible(views.progressHolder, show)
    setVisible(views.progressDetails, show)

    // Max is set before progress because ProgressBar clamps progress to the current max, so a
    // value above the old max would otherwise be cut off.
    views.progressBar?.max = model.progressMax
    views.progressBar?.progress = model.progressValue
    views.progressText?.text = model.remainingText
    views.remainingTimeText?.text = Strings.get<String>("LBL_ADS_REMAINING_TIME", "Tempo restante")
}

/**
 * Restyles the shared views and the toggle button, shows or hides the four groups by their flags,
 * and then syncs the spinner.
 */
fun applyState(views: CardViews, attrs: Attributes, style: CardStyle, model: CardModel, dispatcher: Dispatcher) {
    views.styledViews.forEach { view ->
        ViewStyler.applyFill(view, style.fillColor)
        ViewStyler.applyStroke(view, style.strokeColor)
    }
    updateToggleButton(views, style, model)

    setVisible(views.connectGroup, attrs.get(AttrKey.showConnectGroup))
    setVisible(views.stopGroup, attrs.get(AttrKey.showStopGroup))
    setVisible(views.statusGroup, attrs.get(AttrKey.showStatusGroup))
    setVisible(views.progressGroup, attrs.get(AttrKey.showProgress))

    spinIcon(views, attrs, model, dispatcher)
}

/**
 * With the fallback format, three endpoint items render as "Endpoints: 03".
 */
fun showEndpointCount(views: CardViews, model: CardModel) {
    views.endpointCountText.text = Strings.get<String>("LBL_ENDPOINT_COUNT", "Endpoints: %02d").format(model.endpoints.items.size).toHtml()
}

/**
 * Refreshes the config header first. Every edit field is disabled while model.running is true, so
 * settings cannot change during a session.
 */
fun setHints(views: CardViews, attrs: Attributes, style: CardStyle, model: CardModel) {
    showConfig(views, attrs, model)
    views.usernameField.hint = Strings.get<String>("LBL_USERNAME", "Nome de usuario")
    views.usernameField.setHintTextColor(style.textColor)
    views.passwordField.hint = Strings.get<String>("LBL_PASSWORD", "Senha")
    views.passwordField.setHintTextColor(style.textColor)
    views.uuidField.hint = Strings.get<String>("LBL_UUID", "UUID V2Ray")
    views.uuidField.setHintTextColor(style.textColor)
    views.editFields.forEach { edit -> edit.isEnabled = !model.running }
}

fun showNetworkInfo(views: CardViews, model: CardModel) {
    views.networkInfoText.text =
        AppUtils.lblLocalIp
            .s()
            .with(
                mapOf(
                    "{NETWORK}" to model.networkName,
                    "{IP}" to model.ipAddress,
                ),
            ).toHtml()
}

fun showPing(views: CardViews, model: CardModel) {
    views.pingText.text = Strings.get<String>("LBL_PING_MESSAGE", "<i>Ping: %sms</i>").format(model.pingMs).toHtml()
}

/**
 * With no settings record, the title shows the choose-config text and the subtitle is empty and
 * hidden. The primary and secondary controls stay visible, and the tertiary control is hidden.
 */
fun showConfig(views: CardViews, attrs: Attributes, model: CardModel) {
    val record = model.settings
    val showSubtitle = attrs.get(AttrKey.showConfigSubtitle)

    views.configTitle.text = record?.title() ?: Strings.get<String>("LBL_CHOOSE_CONFIG", "ESCOLHA UMA CONFIGURACAO")
    views.configSubtitle.text = record?.summary() ?: ""

    setVisible(views.configSubtitle, showSubtitle && record != null)
    setVisible(views.primaryControl, record?.isEditable() ?: true)
    setVisible(views.secondaryControl, record?.isDeletable() ?: true)
    setVisible(views.tertiaryControl, record?.isShareable() ?: false)
}

fun updateContent(views: CardViews, attrs: Attributes, model: CardModel) {
    setVisible(views.networkRow, attrs.get(AttrKey.showNetworkRow))
    setVisible(views.pingRow, attrs.get(AttrKey.showPingRow))
    setVisible(views.endpointRow, attrs.get(AttrKey.showEndpointRow))

    showEndpointCount(views, model)
    showNetworkInfo(views, model)
    showPing(views, model)
    showStatus(views, model)
}

/**
 * Shows the icon only when showSpinner is set. It dims the icon to 0.7 alpha and disables it while
 * loading, and uses full alpha otherwise.
 */
fun spinIcon(views: CardViews, attrs: Attributes, model: CardModel, dispatcher: Dispatcher) {
    val visible = attrs.get(AttrKey.showSpinner)
    val icon = views.spinnerIcon
    setVisible(icon, visible)

    val yn = model.loading
    val enabled = !yn
    icon.isEnabled = enabled
    icon.alpha = if (yn) {
        0.7f
    } else if (enabled) {
        1.0f
    } else {
        Fail.noMatch()
        return
    }

    // The rotation runs only when the spinner is both shown and loading.
    val shouldRun = visible && yn
    val v = dispatcher.icon
    val current = dispatcher.animator

    if (shouldRun) {
        // If an animator is already running, it is left alone so repeated calls do not restart the
        // spin.
        if (current != null && current.isRunning()) return
        val old = dispatcher.animator
        dispatcher.animator = null
        old?.cancel()
        // The rotation is reset to 0 because the new animator sweeps 0 to 360 degrees every 900
        // ms, repeating linearly without end.
        v.rotation = 0.0f
        val fn = ObjectAnimator.ofFloat(v, View.ROTATION, 0.0f, 360.0f).apply {
            duration = 900L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

        dispatcher.animator = fn
        fn.start()
    } else {
        // The stored animator is cleared before it is cancelled, and the rotation is reset so the
        // icon rests upright.
        dispatcher.animator = null
        current?.cancel()
        v.rotation = 0f
    }
}

/**
 * The label switches between stop and start on model.running. The button gets the same text color,
 * fill and stroke as the card.
 */
fun updateToggleButton(views: CardViews, style: CardStyle, model: CardModel) {
    val button = views.toggleButton
    val yn = model.running

    val text = if (yn) {
        Strings.get<String>("LBL_BTN_STOP", "PARAR")
    } else if (!yn) {
        Strings.get<String>("LBL_BTN_START", "INICIAR")
    } else {
        Fail.noMatch()
        return
    }

    button.text = text
    button.setTextColor(style.textColor)
    ViewStyler.applyFill(button, style.fillColor)
    ViewStyler.applyStroke(button, style.strokeColor)
}

fun showStatus(views: CardViews, model: CardModel) {
    val label = views.statusText
    label.text = model.statusHtml.toHtml()
    label.setTextColor(model.statusColor)
}

/**
 * GONE rather than INVISIBLE, so hidden views give up their layout space. A null view is ignored.
 */
fun setVisible(view: View?, visible: Boolean) {
    view?.visibility = if (visible) View.VISIBLE else View.GONE
}
