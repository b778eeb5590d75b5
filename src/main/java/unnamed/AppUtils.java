/*
 * Holds the app's display labels and a set of unrelated static helpers. Each label pairs a key
 * with Portuguese text, and the two telemetry constants are also gathered into one array. The
 * bitmap helpers form a chain: decodeBitmap asks mayContainGainmap whether the image header
 * suggests a gainmap, and on API 34 it decodes to a software bitmap before handing it to
 * copyToHardware. The remaining helpers stand alone: back-gesture conversion, saved-state
 * reattachment, dynamic proxy creation, list building, string interleaving, ASCII lowercasing, a
 * UTF-8 byte test and package-scoped broadcasts. No mutable static state is shared between calls,
 * so the helpers carry no call-order requirements.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Gainmap;
import android.os.Build;
import android.util.Log;
import android.window.BackEvent;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The class is abstract and every member is static, so it cannot be instantiated directly and
 * serves only as a holder.
 */
public abstract class AppUtils {

    // Labels de texto

    public static final LocalizedText lblBtnStart = new LocalizedText("LBL_BTN_START", "INICIAR");

    /**
     * Each label pairs a key string with Portuguese text. Across the labels below, that text may
     * hold HTML tags such as <b> and <br>, printf-style placeholders, or brace tokens, and
     * anything that renders or formats a label meets all of these forms.
     */
    public static final LocalizedText lblBtnStop = new LocalizedText("LBL_BTN_STOP", "PARAR");

    public static final LocalizedText lblBtnReconnect = new LocalizedText("LBL_BTN_RECONNECT", "RECONECTAR");

    /**
     * The text carries <b> markup. If it is shown without HTML parsing, the tags appear as literal
     * characters.
     */
    public static final LocalizedText lblDisconnected = new LocalizedText("LBL_DISCONNECTED", "<b>Desconectado</b>");

    public static final LocalizedText lblRecord = new LocalizedText("LBL_RECORD", "REGISTRO");

    public static final LocalizedText lblChooseConfig = new LocalizedText("LBL_CHOOSE_CONFIG", "ESCOLHA UMA CONFIGURACAO");

    /**
     * Both the key and the text are empty. Elsewhere, some labels pair a real key with empty text,
     * and others pair an empty key with non-empty text.
     */
    public static final LocalizedText lblEmpty = new LocalizedText("", "");

    public static final LocalizedText lblUsername = new LocalizedText("LBL_USERNAME", "Nome de usuario");

    public static final LocalizedText lblPassword = new LocalizedText("LBL_PASSWORD", "Senha");

    public static final LocalizedText lblUuidInvalid = new LocalizedText("LBL_UUID_INVALID", "UUID invalido");

    public static final LocalizedText lblUsernameInvalid = new LocalizedText("LBL_USERNAME_INVALID", "Nome de usuario invalido");

    public static final LocalizedText lblPasswordInvalid = new LocalizedText("LBL_PASSWORD_INVALID", "Senha invalida");

    public static final LocalizedText lblSearchingUpdates = new LocalizedText("LBL_SEARCHING_FOR_UPDATES", "Procurando atualizacoes");

    public static final LocalizedText lblConfigUpdated = new LocalizedText("LBL_CONFIG_UPDATED", "Configuracoes atualizadas com sucesso");

    public static final LocalizedText appConfigUpdated = new LocalizedText("LBL_APP_CONFIG_UPDATED", "Configuracoes do app atualizadas com sucesso");

    public static final LocalizedText appConfigAppText = new LocalizedText("LBL_APP_TEXT_UPDATED", "Textos do app atualizados com sucesso");

    /**
     * The %s is followed by a literal s. Formatting with 5 therefore yields "Reconectando em: 5s".
     */
    public static final LocalizedText lblReconnectingIn = new LocalizedText("LBL_RECONNECTING_IN", "Reconectando em: %ss");

    public static final LocalizedText lblConnecting = new LocalizedText("LBL_CONNECTING", "Conectando...");

    public static final LocalizedText lblStopping = new LocalizedText("LBL_STOPPING", "Parando...");

    /**
     * The key is empty and the text has one %s. String.format with a value places that value after
     * the colon.
     */
    public static final LocalizedText lblLocalIpFormat = new LocalizedText("", "IP Local: %s");

    /**
     * {NETWORK} and {IP} are brace tokens, not printf placeholders. String.format leaves them
     * untouched, so they only change through textual replacement.
     */
    public static final LocalizedText lblLocalIp = new LocalizedText("LBL_DISPLAY_LOCAL_IP", "{NETWORK}: {IP}");

    public static final LocalizedText lblLocalIpInfo = new LocalizedText("LBL_LOCAL_IP_INFO", "");

    public static final LocalizedText lblDNSServerInfo = new LocalizedText("LBL_DNS_SERVER_INFO", "Servidor DNS: %s");

    public static final LocalizedText lblRoutesInfo = new LocalizedText("LBL_ROUTES_INFO_INCL", "Rotas: %s");

    public static final LocalizedText lblErrorKey = new LocalizedText("LBL_ERROR", "Erro: %s");

    public static final LocalizedText lblConfigNotFoundText = new LocalizedText("LBL_CONFIG_NOT_FOUND_TEXT", "Nenhuma configuracao encontrada");

    public static final LocalizedText lblAuthenticating = new LocalizedText("LBL_AUTHENTICATING", "Autenticando...");

    public static final LocalizedText lblAuthenticationSuccess = new LocalizedText("LBL_AUTHENTICATION_SUCCESS", "<b>Autenticacao realizada com sucesso</>");

    public static final LocalizedText lblAuthenticationFailed = new LocalizedText("LBL_AUTHENTICATION_FAILED", "Falha na autenticacao");

    public static final LocalizedText lblAuthenticationFailedText = new LocalizedText("LBL_AUTHENTICATION_FAILED_TEXT", "Nao foi possivel autenticar com servidor. Por favor, verifique seu nome de usuario e senha.");

    public static final LocalizedText lblStateConnected = new LocalizedText("LBL_STATE_CONNECTED", "Conectado");

    public static final LocalizedText lblStateDisconnected = new LocalizedText("LBL_STATE_DISCONNECTED", "Desconectado");

    public static final LocalizedText lblStateConnecting = new LocalizedText("LBL_STATE_CONNECTING", "Conectando");

    public static final LocalizedText lblStateStopping = new LocalizedText("LBL_STATE_STOPPING", "Parando");

    public static final LocalizedText lblStateNoNetwork = new LocalizedText("LBL_STATE_NO_NETWORK", "Sem acesso a internet");

    public static final LocalizedText lblStateAuth = new LocalizedText("LBL_STATE_AUTH", "Autenticando");

    public static final LocalizedText lblStateAuthFailed = new LocalizedText("LBL_STATE_AUTH_FAILED", "Falha na autenticacao");

    public static final LocalizedText lblVpnEstablished = new LocalizedText("LBL_VPN_ESTABLISHED", "<b>VPN estabelecido</b>");

    public static final LocalizedText lblAppVersion = new LocalizedText("LBL_APP_VERSION", "");

    public static final LocalizedText lblMobileInfoOld = new LocalizedText("LBL_MOBILE_INFO", "");

    public static final LocalizedText lblErrorInterfaceTun = new LocalizedText("LBL_ERROR_INTERFACE_TUN", "Erro ao criar interface tun");

    public static final LocalizedText lblOpeningInterfaceTun = new LocalizedText("LBL_OPENING_INTERFACE_TUN", "Abrindo interface tun");

    public static final LocalizedText lblCheckingUserFailed = new LocalizedText("LBL_CHECKING_USER_FAILED", "Falha ao verificar usuario");

    public static final LocalizedText lblClientSessionFailed = new LocalizedText("LBL_CLIENT_SESSION_FAILED", "Nao foi possivel validar a sessao. Tente novamente");

    public static final LocalizedText lblTlsVersionInfo = new LocalizedText("LBL_TLS_VERSION", "<b>Versao do TLS: %s</b>");

    public static final LocalizedText lblTlsAlgorithmInfo = new LocalizedText("LBL_TLS_ALGORITHM", "<b>Algoritmo TLS: %s</b>");

    public static final LocalizedText lblCheckUserTitle = new LocalizedText("LBL_CHECK_USER_TITLE", "INFO. DO USUARIO");

    /**
     * The text has four segments joined by <br>, with the tokens {username}, {expiration_date},
     * {expiration_days}, {count_connections} and {limit_connections}. The last two are separated
     * by a literal |, so replacing them with 1 and 3 reads "1|3".
     */
    public static final LocalizedText lblCheckUserMessage = new LocalizedText("LBL_CHECK_USER_MESSAGE", "\uD83D\uDC64 Nome de usuario: {username}<br>\uD83D\uDCC6 Expira em: {expiration_date}<br>\uD83D\uDCC5 Dias restantes: {expiration_days}<br>\uD83D\uDEAB Conexoes: {count_connections}|{limit_connections}");

    public static final LocalizedText lblConfigNotSelected = new LocalizedText("LBL_CONFIG_NOT_SELECTED", "Nenhuma configuracao selecionada");

    public static final LocalizedText lblClearAppTitle = new LocalizedText("LBL_CLEAR_APP_TITLE", "LIMPAR APLICATIVO");

    public static final LocalizedText lblClearAppMessage = new LocalizedText("LBL_CLEAR_APP_MESSAGE", "VOCE TEM CERTEZA QUE QUER LIMPAR O APLICATIVO?");

    public static final LocalizedText lblVPNPermissionDenied = new LocalizedText("LBL_VPN_PERMISSION_DENIED", "ERRO AO ESTABELECER CONEXAO VPN");

    public static final LocalizedText lblVPNPermissionDeniedText = new LocalizedText("LBL_VPN_PERMISSION_DENIED_TEXT", "Desculpe, nao foi possivel estabelecer a conexao VPN. Isso pode ter ocorrido porque voce optou por nao adicionar um perfil de VPN, negou o acesso ao servico VPN ou tem um aplicativo que esta usando o VPN sempre ativo. Verifique suas configuracoes de VPN e verifique se nao ha outros aplicativos que estejam usando o VPN para garantir que a conexao VPN possa ser estabelecida corretamente.");

    public static final LocalizedText lblVPNPermissionDeniedBtn = new LocalizedText("LBL_VPN_PERMISSION_DENIED_BTN", "ABRIR CONFIGURACOES DE VPN");

    public static final LocalizedText lblYes = new LocalizedText("", "Sim");

    public static final LocalizedText lblNo = new LocalizedText("", "");

    public static final LocalizedText lblLimiterTitle = new LocalizedText("LBL_LIMITER_TITLE", "LIMITER");

    public static final LocalizedText lblLimiterText = new LocalizedText("LBL_LIMITER_TEXT", "Desculpe, mas atualmente o numero maximo de conexoes permitidas foi atingido. Por favor, tente novamente mais tarde ou entre em contato com o suporte para obter mais informacoes. Obrigado");

    public static final LocalizedText lblDnsForwardingDisabled = new LocalizedText("LBL_DNS_FORWARDING_DISABLED", "<b>Encaminhamento de DNS desabilitado</b>");

    public static final LocalizedText lblDnsForwardingEnabled = new LocalizedText("LBL_DNS_FORWARDING_ENABLED", "<b>Encaminhamento de DNS habilitado</b>");

    public static final LocalizedText lblQuantityProcess = new LocalizedText("LBL_QUANTITY_PROCESS", "<b>PROCESSOS: %s</b>");

    public static final LocalizedText lblPingStarted = new LocalizedText("LBL_PING_STARTED", "<b>PING INICIADO</b>");

    public static final LocalizedText lblPingMessage = new LocalizedText("LBL_PING_MESSAGE", "<i>Ping: %sms</i>");

    public static final LocalizedText lblPingStoped = new LocalizedText("LBL_PING_STOPPED", "<b>PING PARADO</b>");

    public static final LocalizedText lblAssistantTitle = new LocalizedText("LBL_ASSISTANT_TITLE", "ATIVAR ASSISTENTE");

    /**
     * {app_name} is a brace token, so String.format would leave it as written. It needs textual
     * replacement.
     */
    public static final LocalizedText lblAssistantText = new LocalizedText("LBL_ASSISTANT_TEXT", "Para continuar, voce precisa configurar o aplicativo ({app_name}) como assistente");

    public static final LocalizedText lblAssistantButton = new LocalizedText("LBL_ASSISTANT_BUTTON", "<b>ABRIR CONFIGURACOES</b>");

    public static final LocalizedText lblForceAirplaneModeToggle = new LocalizedText("LBL_FORCE_AIRPLANE_MODE_TOGGLE", "<b>Tentando ativar e desativar o modo aviao...</b>");

    public static final LocalizedText lblMenuHotspotActivateTitle = new LocalizedText("LBL_MENU_HOTSPOT_ACTIVATE_TITLE", "ATIVAR HOTSPOT");

    public static final LocalizedText lblMenuHotspotActivateDescription = new LocalizedText("LBL_MENU_HOTSPOT_ACTIVATE_DESCRIPTION", "Ao clicar nessa opcao, o hotspot do dispositivo sera ativado.");

    public static final LocalizedText lblMenuHotspotDeactivateTitle = new LocalizedText("LBL_MENU_HOTSPOT_DEACTIVATE_TITLE", "DESATIVAR HOTSPOT");

    public static final LocalizedText lblMenuHotspotDeactivateDescription = new LocalizedText("LBL_MENU_HOTSPOT_DEACTIVATE_DESCRIPTION", "Ao clicar nessa opcao, o hotspot do dispositivo sera desativado.");

    public static final LocalizedText lblHotspotNotificationTitle = new LocalizedText("LBL_HOTSPOT_NOTIFICATION_TITLE", "HOTSPOT");

    public static final LocalizedText lblHotspotNotificationIp = new LocalizedText("LBL_HOTSPOT_NOTIFICATION_IP", "");

    public static final LocalizedText lblHotspotNotificationPort = new LocalizedText("LBL_HOTSPOT_NOTIFICATION_PORT", "Porta: %s");

    public static final LocalizedText lblMenuAirplaneActivateTitle = new LocalizedText("LBL_MENU_AIRPLANE_ACTIVATE_TITLE", "ATIVAR MODO AVIAO");

    public static final LocalizedText lblMenuAirplaneActivateDescription = new LocalizedText("LBL_MENU_AIRPLANE_ACTIVATE_DESCRIPTION", "Ao clicar nessa opcao, o modo aviao do dispositivo sera ativado.");

    public static final LocalizedText lblMenuAirplaneDeactivateTitle = new LocalizedText("LBL_MENU_AIRPLANE_DEACTIVATE_TITLE", "DESATIVAR MODO AVIAO");

    public static final LocalizedText lblMenuAirplaneDeactivateDescription = new LocalizedText("LBL_MENU_AIRPLANE_DEACTIVATE_DESCRIPTION", "Ao clicar nessa opcao, o modo aviao do dispositivo sera desativado.");

    public static final LocalizedText lblMenuApnTitle = new LocalizedText("LBL_MENU_APN_TITLE", "ABRIR CONFIGURACAO DE APN");

    public static final LocalizedText lblMenuApnDescription = new LocalizedText("LBL_MENU_APN_DESCRIPTION", "Ao clicar nessa opcao, a configuracao de apn do dispositivo sera aberta.");

    public static final LocalizedText lblMenuNetworkTitle = new LocalizedText("LBL_MENU_NETWORK_TITLE", "ABRIR CONFIGURACAO DE REDE");

    public static final LocalizedText lblMenuNetworkDescription = new LocalizedText("LBL_MENU_NETWORK_DESCRIPTION", "Ao clicar nessa opcao, a configuracao de rede do dispositivo sera aberta.");

    public static final LocalizedText lblMenuBatteryTitle = new LocalizedText("LBL_MENU_BATTERY_TITLE", "DESATIVAR OTIMIZACAO DE BATERIA");

    public static final LocalizedText lblMenuBatteryDescription = new LocalizedText("LBL_MENU_BATTERY_DESCRIPTION", "Ao clicar nessa opcao, a otimizacao de bateria sera desativada.");

    public static final LocalizedText lblMenuCleanAppTitle = new LocalizedText("LBL_MENU_CLEAN_APP_TITLE", "LIMPAR DADOS");

    public static final LocalizedText lblMenuCleanAppDescription = new LocalizedText("LBL_MENU_CLEAN_APP_DESCRIPTION", "Ao clicar nessa opcao, todos os dados do app serao apagados.");

    /**
     * %02d needs an integer argument. With String.format, 5 becomes "Endpoints: 05" and 123 stays
     * "Endpoints: 123". A String argument would throw IllegalFormatConversionException.
     */
    public static final LocalizedText lblEndpointsCount = new LocalizedText("LBL_ENDPOINT_COUNT", "Endpoints: %02d");

    public static final LocalizedText lblMenu = new LocalizedText("", "MENU");

    public static final LocalizedText lblVPNNotPrepared = new LocalizedText("LBL_VPN_NOT_PREPARED", "VPN nao preparada");

    public static final LocalizedText lblAppDeprecatedTitle = new LocalizedText("LBL_APP_DEPRECATED_TITLE", "Aplicativo desatualizado");

    /**
     * The positional placeholders %1$s and %2$s fix which argument lands where. Formatting with
     * "1.0" then "1.1" gives "...atual (1.0)... disponivel: 1.1".
     */
    public static final LocalizedText lblAppDeprecatedMessage = new LocalizedText("LBL_APP_DEPRECATED_MESSAGE", "A versao atual (%1$s) esta desatualizada. Nova versao disponivel: %2$s");

    public static final LocalizedText lblAppDeprecatedDownload = new LocalizedText("LBL_APP_DEPRECATED_DOWNLOAD", "Baixar");

    public static final LocalizedText lblAdsRewardTitle = new LocalizedText("LBL_ADS_REWARD_TITLE","MAIS TEMPO DE CONEXAO");

    /**
     * <br><br> produces an empty line between the two sentences when the text is rendered as HTML.
     * The constructor call spans two source lines but builds a single string.
     */
    public static final LocalizedText lblAdsRewardMessage = new LocalizedText("LBL_ADS_REWARD_MESSAGE","ASSISTA A UM BREVE ANUNCIO E DESBLOQUEIE 2 HORAS DE CONEXAO!<br><br>E RAPIDO, GRATUITO E GARANTE MAIS TEMPO DE CONEXAO PARA VOCE CONTINUAR APROVEITANDO O APLICATIVO."
    );

    public static final LocalizedText lblAdsRewardButton = new LocalizedText("LBL_ADS_REWARD_BUTTON","Ver anuncio");

    public static final LocalizedText lblAdsRewardError = new LocalizedText("LBL_ADS_REWARD_ERROR","Nao foi possivel exibir o anuncio no momento. Tente novamente.");

    public static final LocalizedText lblAdsRewardSuccess = new LocalizedText("LBL_ADS_REWARD_SUCCESS","Pronto! Voce ganhou 2 horas de conexao.");

    public static final LocalizedText lblAdsRemainingTime = new LocalizedText("LBL_ADS_REMAINING_TIME","Tempo restante");

    public static final LocalizedText lblAdsLoading = new LocalizedText("", "Exibindo anuncio...");

    public static final LocalizedText lblAdsConnectionEndingTitle = new LocalizedText("LBL_ADS_CONNECTION_ENDING_TITLE","Seu tempo de conexao esta acabando");

    public static final LocalizedText lblAdsConnectionEndingMessage = new LocalizedText("LBL_ADS_CONNECTION_ENDING_MESSAGE","Para continuar navegando sem interrupcoes, assista a um anuncio e ganhe mais tempo de conexao.");

    public static final LocalizedText lblAdsConnectionExpiredTitle = new LocalizedText("LBL_ADS_CONNECTION_EXPIRED_TITLE","Tempo de conexao esgotado.");

    public static final LocalizedText lblAdsConnectionExpiredMessage = new LocalizedText("LBL_ADS_CONNECTION_EXPIRED_MESSAGE","Para continuar conectado, assista a um anuncio e ganhe mais tempo de conexao.");

    public static final LocalizedText lblLocationPermissionTitle = new LocalizedText("LBL_LOCATION_PERMISSION_TITLE","Permissao de Localizacao");

    public static final LocalizedText lblLocationPermissionText = new LocalizedText("LBL_LOCATION_PERMISSION_TEXT","Ola! Precisamos acessar sua localizacao para personalizar as configuracoes e melhorar o sistema. Voce nao e obrigado a aceitar. Gostaria de permitir o acesso?");

    public static final LocalizedText lblDownloadFailed = new LocalizedText("LBL_DOWNLOAD_FAILED","Falha ao baixar");

    public static final LocalizedText lblNotificationPermissionDenied = new LocalizedText("LBL_NOTIFICATION_PERMISSION_DENIED","Permissao de notificacao negada");

    public static final LocalizedText lblQuickSettingsStartFailed = new LocalizedText("LBL_QUICK_SETTINGS_START_FAILED","Falha ao iniciar o servico pelas configuracoes rapidas");

    public static final LocalizedText lblHtmlLoadFailed = new LocalizedText("LBL_HTML_LOAD_FAILED","Falha ao carregar o conteudo: %s");

    public static final LocalizedText lblVpnActionFailed = new LocalizedText("LBL_VPN_ACTION_FAILED","Nao foi possivel executar a acao da VPN");

    public static final LocalizedText lblOpenApnSettingsFailed = new LocalizedText("LBL_OPEN_APN_SETTINGS_FAILED","Nao foi possivel abrir as configuracoes de APN");

    public static final LocalizedText lblOpenNetworkSettingsFailed = new LocalizedText("LBL_OPEN_NETWORK_SETTINGS_FAILED","Nao foi possivel abrir as configuracoes de rede");

    public static final LocalizedText lblOpenRadioInfoFailed = new LocalizedText("LBL_OPEN_RADIO_INFO_FAILED","Nao foi possivel abrir as informacoes de radio");

    public static final LocalizedText lblIgnoreBatteryOptimizationFailed = new LocalizedText("LBL_IGNORE_BATTERY_OPTIMIZATION_FAILED","Nao foi possivel abrir a configuracao de otimizacao de bateria");

    public static final LocalizedText lblUnexpectedError = new LocalizedText("LBL_UNEXPECTED_ERROR","Ocorreu um erro inesperado");

    public static final LocalizedText lblDnsttUnavailable = new LocalizedText("", "DNSTT nao esta disponivel");

    public static final LocalizedText lblDnsttStartFailed = new LocalizedText("", "Falha ao iniciar o DNSTT");

    public static final LocalizedText lblProxyConnectionFailed = new LocalizedText("LBL_PROXY_CONNECTION_FAILED", "Falha na conexao do proxy");

    public static final LocalizedText lblProxyChannelCloseFailed = new LocalizedText("LBL_PROXY_CHANNEL_CLOSE_FAILED", "Falha ao encerrar o canal do proxy");

    public static final LocalizedText lblTlsVersionNotSupported = new LocalizedText("LBL_TLS_VERSION_NOT_SUPPORTED", "Versao TLS nao suportada: %s");

    public static final LocalizedText lblAppName = new LocalizedText("LBL_APP_NAME", "Nimbus Link");

    public static final LocalizedText lblVpnRuntimeError = new LocalizedText("LBL_VPN_RUNTIME_ERROR", "");

    public static final LocalizedText lblActionUnknown = new LocalizedText("LBL_ACTION_UNKNOWN", "Acao desconhecida recebida: %s");

    public static final LocalizedText lblActionExecutionFailed = new LocalizedText("LBL_ACTION_EXECUTION_FAILED", "Falha ao executar a acao: %s");

    public static final LocalizedText lblMenuDiagnosticTitle = new LocalizedText("LBL_MENU_DIAGNOSTIC_TITLE", "COPIAR DIAGNOSTICO");

    public static final LocalizedText lblMenuDiagnosticDescription = new LocalizedText("LBL_MENU_DIAGNOSTIC_DESCRIPTION", "Ao clicar nessa opcao, um relatorio tecnico sera copiado para o suporte.");

    public static final LocalizedText lblDiagnosticCopied = new LocalizedText("LBL_DIAGNOSTIC_COPIED", "Relatorio de diagnostico copiado com sucesso!");

    public static final LocalizedText lblSystemRecoveryTitle = new LocalizedText("LBL_SYSTEM_RECOVERY_TITLE", "Recuperacao do Sistema");

    public static final LocalizedText lblSystemRecoveryMessage = new LocalizedText("LBL_SYSTEM_RECOVERY_MESSAGE", "O aplicativo detectou uma interrupcao inesperada recente e iniciou em <b>Modo Seguro</b>.<br><br>Voce pode copiar o relatorio de diagnostico para enviar ao suporte tecnico.");

    public static final LocalizedText lblSystemRecoveryBtnRestart = new LocalizedText("LBL_SYSTEM_RECOVERY_BTN_RESTART", "Reiniciar Aplicativo");

    public static final LocalizedText lblSystemRecoveryBtnCopy = new LocalizedText("LBL_SYSTEM_RECOVERY_BTN_COPY", "Copiar Diagnostico");

    /**
     * Each TelemetryType is built from a single name string. This constant and the next are the
     * only instances this class creates.
     */
    public static final TelemetryType CLIENT_TELEMETRY = new TelemetryType("CLIENT_TELEMETRY");

    public static final TelemetryType CLIENT_NOTIFICATION_TELEMETRY = new TelemetryType("CLIENT_NOTIFICATION_TELEMETRY");

    /**
     * Lists both telemetry constants in declaration order. A telemetry constant added later is
     * absent from this array unless it is also appended here.
     */
    public static final TelemetryType[] TELEMETRY_TYPES = new TelemetryType[]{
            CLIENT_TELEMETRY,
            CLIENT_NOTIFICATION_TELEMETRY
    };

    /**
     * Copies a platform BackEvent into the app's own BackGestureEvent, so callers can work with
     * one type whatever the SDK level.
     */
    public static final BackGestureEvent convertBackEvent(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        // The frame time is read only on SDK 36 and above, through BackEventTimes. On older
        // devices it is reported as 0, so consumers cannot tell "no timestamp" apart from time
        // zero.
        long frameTimeMillis = Build.VERSION.SDK_INT >= 36 ? BackEventTimes.frameTimeMillis(backEvent) : 0L;
        // The constructor takes swipeEdge first, then progress, touchX, touchY and
        // frameTimeMillis. This differs from the order the fields were read above, so keep this
        // order if the signature is touched.
        return new BackGestureEvent(
                swipeEdge,
                progress,
                touchX,
                touchY,
                frameTimeMillis
        );
    }

    /**
     * Looks up the object stored on the ViewModel under the saved-state tag and, if it exists and
     * is not yet attached, attaches it to the registry and lifecycle. It then schedules recreation
     * handling according to the current lifecycle state. Calling it again once the controller is
     * attached does nothing.
     */
    public static final void restoreSavedStateHandle(androidx.lifecycle.ViewModel owner, androidx.savedstate.SavedStateRegistry holder, androidx.lifecycle.Lifecycle lifecycleOwner) {
        androidx.lifecycle.ViewModel store = owner;
        Object closeable;
        // ViewModel.getTag takes the tag map's lock itself.
        closeable = androidx.lifecycle.SavedStateAccess.getTag(store, "androidx.lifecycle.savedstate.vm.tag");
        // A missing tag gives null, which the check below skips. A tag holding any other type
        // fails here with ClassCastException.
        androidx.lifecycle.SavedStateHandleController savedStateHandlesVM = (androidx.lifecycle.SavedStateHandleController) closeable;
        // The isAttached check makes the attach step run at most once per controller, even if this
        // method is called repeatedly.
        if (savedStateHandlesVM != null && !savedStateHandlesVM.isAttached()) {
            savedStateHandlesVM.attachToLifecycle(holder, lifecycleOwner);
            // This is a precondition: the lifecycle passed in must be a LifecycleRegistry,
            // otherwise the cast throws ClassCastException after attachment has already happened.
            androidx.lifecycle.LifecycleRegistry lifecycleRegistry = (androidx.lifecycle.LifecycleRegistry) lifecycleOwner;
            androidx.lifecycle.Lifecycle.State currentState = lifecycleRegistry.getCurrentState();
            // The first branch is taken only when the lifecycle has left INITIALIZED but has not
            // reached STARTED, for example CREATED. In that case an observer from
            // recreatorObserver is registered.
            if (
                    currentState != androidx.lifecycle.Lifecycle.State.INITIALIZED
                    && !currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)
            ) {
                lifecycleOwner.addObserver(androidx.lifecycle.SavedStateAccess.recreatorObserver(lifecycleOwner, holder));
            } else {
                // Every other state takes this path, which is INITIALIZED, or STARTED and RESUMED.
                // Here runOnNextRecreation is called on the registry instead of adding an
                // observer.
                androidx.lifecycle.SavedStateAccess.runOnNextRecreation(holder);
            }
        }
    }

    /**
     * Builds a java.lang.reflect.Proxy that implements only the given type and routes every call
     * to the handler. The type must be an interface visible to AppUtils's class loader, or
     * Proxy.newProxyInstance throws IllegalArgumentException.
     */
    public static Object createProxy(Class type, InvocationHandler object) {
        // A null handler yields null rather than a proxy. Callers must therefore be ready for a
        // null result.
        if (object == null) return null;
        Object proxy =
                Proxy.newProxyInstance(
                        AppUtils.class.getClassLoader(),
                        new Class[]{type},
                        object
                );
        // The cast cannot fail here, because the proxy was created implementing exactly this type.
        return type.cast(proxy);
    }

    /**
     * Decodes a stream into a Bitmap, with a special path only on API 34. On that path, images
     * that may carry a gainmap are decoded to ARGB_8888 first and then copied to a HARDWARE
     * bitmap. Every other case decodes directly with the caller's options.
     */
    public static Bitmap decodeBitmap(
            InputStream inputStream,
            BitmapFactory.Options options,
            ImageHeaderReader imageHeaderReader
    ) {
        // && short-circuits, so mayContainGainmap reads the image header only when the SDK is 34
        // and BitmapOptionsChecker accepts the options.
        if (
                Build.VERSION.SDK_INT == 34
                && BitmapOptionsChecker.isSupported(options)
                && mayContainGainmap(imageHeaderReader)
        ) {
            // The condition passed to the check is that the caller asked for HARDWARE. The finally
            // block below restores exactly that value.
            Checks.checkArgumentMessage("", options.inPreferredConfig == Bitmap.Config.HARDWARE);
            // The decode temporarily targets a software config, so the gainmap can be inspected
            // and converted in copyToHardware before the hardware copy is made.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = null;
            Bitmap hardwareBitmap;
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                // A failed decode returns null. The finally block still runs, so
                // options.inPreferredConfig goes back to HARDWARE.
                if (bitmap == null) return null;
                hardwareBitmap = copyToHardware(bitmap);
            } catch (Throwable e) {
                // If decoding or copying throws, the software bitmap is freed before the error is
                // rethrown, so its pixel memory is not left waiting for garbage collection.
                if (bitmap != null) bitmap.recycle();
                throw e;
            } finally {
                // Restoring HARDWARE on every exit, including null and exception paths, leaves the
                // caller's Options object as it was passed in.
                options.inPreferredConfig = Bitmap.Config.HARDWARE;
            }
            // The software bitmap is only a source for the hardware copy. It is recycled once
            // hardwareBitmap exists and is never returned.
            bitmap.recycle();
            return hardwareBitmap;
        }
        // On any SDK other than 34, on rejected options, or when no gainmap is expected, the
        // caller's options are used unchanged.
        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    /**
     * Throws the exception built by ExceptionFactory.unexpectedElement as soon as the list has a
     * first element. An empty list returns normally, and a null list fails with
     * NullPointerException.
     */
    public static void assertEmpty(List object) {
        Iterator iterator = object.iterator();
        if (iterator.hasNext()) throw ExceptionFactory.unexpectedElement(iterator);
    }

    public static final String bracketHost(URI uri) {
        String host = uri.getHost();
        return "[" + (host == null ? "" : host) + "]";
    }

    /**
     * Reports whether the image header suggests a gainmap. Any IOException while reading the
     * header counts as false, which sends decodeBitmap down the plain decode path.
     */
    public static boolean mayContainGainmap(ImageHeaderReader imageHeaderReader) {
        try {
            boolean isLikelyToContainGainmap = imageHeaderReader.isLikelyToContainGainmap();
            // Level 2 is Log.VERBOSE. The message string is built only when verbose logging is
            // enabled for this tag.
            if (Log.isLoggable("GlideBitmapFactory", 2))
                Log.v("GlideBitmapFactory", "isLikelyToContainGainmap=" + isLikelyToContainGainmap);
            return isLikelyToContainGainmap;
        } catch (IOException e) {
            if (Log.isLoggable("GlideBitmapFactory", 2))
                Log.v("GlideBitmapFactory", "isLikelyToContainGainmap failed", e);
            // The exception is passed to the log but otherwise swallowed. Header read failures
            // therefore never reach the caller of decodeBitmap.
            return false;
        }
    }

    /**
     * Returns a read-only list for the arguments. Zero arguments give the shared empty list, one
     * gives a singleton, and more give an unmodifiable view over the array. Passing a null array
     * fails with NullPointerException on length.
     */
    public static List listOf(Object... objectArr) {
        int length = objectArr.length;
        // With two or more elements, Arrays.asList wraps the array without copying. If the caller
        // passed an explicit array and later changes it, the returned list shows the change.
        if (length != 0)
            return length != 1
                   ? Collections.unmodifiableList(Arrays.asList(objectArr))
                   : Collections.singletonList(objectArr[0]);
        // Collections.EMPTY_LIST is the raw-typed shared empty list. It is immutable, just like
        // the other two results.
        return Collections.EMPTY_LIST;
    }

    /**
     * Merges two strings character by character, starting with str. For example, "abc" and "de"
     * give "adbec", and "ab" and "cd" give "acbd".
     */
    public static String interleave(String str, String str2) {
        int length = str.length() - str2.length();
        // str must be equal in length to str2 or exactly one longer. A difference of 0 or 1
        // passes, while "a" with "bc" (difference -1) or "abc" with "d" (difference 2) does not.
        if (length >= 0 && length <= 1) {
            StringBuilder sb = new StringBuilder(str.length() + str2.length());
            for (int i = 0; i < str.length(); i++) {
                sb.append(str.charAt(i));
                // When str is one character longer, its last character has no partner. This check
                // stops charAt from reading past the end of str2.
                if (str2.length() > i) sb.append(str2.charAt(i));
            }
            return sb.toString();
        }
        // Inputs that fail the length rule are handed to InputValidation.throwIllegalArgument.
        InputValidation.throwIllegalArgument("Invalid input received");
        return null;
    }

    /**
     * Produces an immutable HARDWARE copy of the bitmap. If the bitmap carries an ALPHA_8 gainmap,
     * that gainmap is first replaced on the source bitmap with the result of
     * GainmapUtils.convertAlpha8Gainmap.
     */
    public static Bitmap copyToHardware(Bitmap bitmap) {
        Gainmap gainmap = bitmap.getGainmap();
        // Gainmaps in any other config, or bitmaps without a gainmap, are copied as they are.
        if (
                gainmap != null
                && gainmap.getGainmapContents().getConfig() == Bitmap.Config.ALPHA_8
        ) bitmap.setGainmap(GainmapUtils.convertAlpha8Gainmap(gainmap));
        // The source bitmap keeps any replaced gainmap and is still owned by the caller.
        // decodeBitmap recycles it after this returns.
        return bitmap.copy(Bitmap.Config.HARDWARE, false);
    }

    /**
     * Sends an action broadcast carrying the request's key and content. Type 1 selects the
     * activity action and type 2 the service action. Any failure is caught, so the method never
     * throws.
     */
    public static void sendBroadcastAction(Context context, int type, ActionRequest request) {
        Object result;
        try {
            String packageName = context.getPackageName();
            final String action;
            switch (type) {
                case 1:
                    action = "DT_ACTION_ACTIVITY";
                    break;
                case 2:
                    action = "DT_ACTION_SERVICE";
                    break;
                default:
                    // Any type other than 1 or 2 throws a NullPointerException here. The catch
                    // below turns that into a Failure, so nothing is broadcast.
                    throw null;
            }
            Intent intent = new Intent(action);
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(packageName);
            intent.putExtra("key", request.identifier.key);
            intent.putExtra("content", request.content);
            // A null request, identifier or context throws before or at this call. The catch
            // records that as a Failure instead of propagating it.
            context.sendBroadcast(intent);
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = new kotlin.Result.Failure(th);
        }
        // Failure maps to false and success to true. The outcome stays inside this method and is
        // not returned.
        Boolean sent = (Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result);
    }

    /**
     * Lowercases only the ASCII letters A to Z. A string without them comes back as the same
     * instance, and other characters, such as 'É', are kept as they are.
     */
    public static String asciiLowerCase(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'A' && charAt <= 'Z') {
                // Copying starts only at the first uppercase letter, and the inner loop resumes
                // from that index because earlier characters are already known not to be
                // uppercase.
                char[] charArray = str.toCharArray();
                for (int i2 = i; i2 < length; i2++) {
                    char c = charArray[i2];
                    // XOR with ' ' (32) flips the case bit. 'A' (65) becomes 'a' (97), so "HeLLo"
                    // becomes "hello".
                    if (c >= 'A' && c <= 'Z') charArray[i2] = (char) (c ^ ' ');
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Tells whether a byte can start a UTF-8 character, meaning it is not a continuation byte.
     */
    public static boolean isUtf8LeadByte(byte b) {
        // Bytes are signed, so continuation bytes 0x80 to 0xBF are -128 to -65 and return false.
        // ASCII (0 to 127) and 0xC0 to 0xFF (-64 to -1) return true. For example, 0xC3 (-61) gives
        // true and 0xA9 (-87) gives false.
        return b > -65;
    }
}
