package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Collection;

/**
 * Shows the VPN, config and credentials models on the native main screen. The screen's views are
 * the main card's (CardViews); each update goes through the card's CardBinder branch for it.
 */
public final class MainScreenPresenter {
    public final MainScreenViews views;
    public final ScreenLifecycleOwner owner;
    public final VpnViewModel main;
    public final SessionController config;
    public final CredentialsViewModel credentials;
    public final Object layout;
    public final CardViews cardViews;
    public final CardHolder holder;
    public final PresenterLifecycleObserver lifecycleObserver;

    public MainScreenPresenter(MainScreenViews views, ScreenLifecycleOwner owner, VpnViewModel main, SessionController config, CredentialsViewModel credentials, Object layout) {
        this.views = views;
        this.owner = owner;
        this.main = main;
        this.config = config;
        this.credentials = credentials;
        this.layout = layout;
        this.cardViews = cardViews(views.binding);
        this.holder = new CardHolder(this.cardViews, new Dispatcher(views.updateActionIcon));
        this.lifecycleObserver = new PresenterLifecycleObserver(this);
    }

    private static CardViews cardViews(ActivityMainBinding b) {
        MainActionsBinding actions = b.mainActions;
        CardViews v = new CardViews(b.root);
        v.title = b.appLogoImage;
        v.icon = b.backgroundImageView;
        v.card = b.connectionCard;
        addAll(v.cards, b.vpnStatusCard, b.endpointCountCard, b.localIpCard, b.pingCard, b.adsTimerCard);
        addAll(v.rows, b.selectedConfigContainer, b.usernameInputContainer, b.passwordInputContainer, b.uuidInputContainer);
        addAll(v.labels, b.selectedConfigNameText, b.selectedConfigModeText, b.vpnStatusText, b.endpointCountText, b.localIpText, b.pingText, b.adsTimerText, b.adsRemainingText);
        addAll(v.inputs, b.usernameInput, b.passwordInput, b.uuidInput);
        addAll(v.editFields, b.usernameInput, b.passwordInput, b.uuidInput);
        addAll(v.tintIcons, b.selectedConfigIcon, b.selectedConfigChevronIcon, b.usernameFieldIcon, b.passwordFieldIcon, b.passwordVisibilityToggle, b.uuidFieldIcon, b.uuidVisibilityToggle, actions.updateActionIcon);
        addAll(v.styledViews, actions.logActionButton, actions.menuActionButton, actions.pageActionButton, actions.updateActionButton);
        v.progressHolder = b.adsTimerCard;
        v.progressDetails = b.adsRewardButton;
        v.progressBar = b.adsProgress;
        v.progressText = b.adsTimerText;
        v.remainingTimeText = b.adsRemainingText;
        v.statusGroup = b.vpnStatusCard;
        v.progressGroup = b.adsTimerCard;
        v.networkRow = b.localIpCard;
        v.pingRow = b.pingCard;
        v.endpointRow = b.endpointCountCard;
        v.endpointCountText = b.endpointCountText;
        v.networkInfoText = b.localIpText;
        v.pingText = b.pingText;
        v.statusText = b.vpnStatusText;
        v.configTitle = b.selectedConfigNameText;
        v.configSubtitle = b.selectedConfigModeText;
        v.usernameField = b.usernameInput;
        v.passwordField = b.passwordInput;
        v.uuidField = b.uuidInput;
        v.spinnerIcon = actions.updateActionIcon;
        v.toggleButton = actions.vpnToggleButton;
        v.endpointCount = b.endpointCountText;
        v.networkInfo = b.localIpText;
        v.pingInfo = b.pingText;
        return v;
    }

    @SafeVarargs
    private static <T> void addAll(Collection<T> list, T... items) {
        for (T item : items) {
            if (item != null) {
                list.add(item);
            }
        }
    }

    /** Redraws the card from the model it holds. */
    public final void refresh() {
        new CardBinder(holder, 1).invoke(RefreshEvent.INSTANCE);
    }

    /** The selected config's name and mode, or the "choose a config" title when there is none. */
    public final void showSelectedConfig(Object value) {
        Options options = new Options();
        if (value instanceof StoredConfig) {
            VpnConfig settings = ((StoredConfig) value).settings();
            options = new Options(settings.name, ConfigLabels.modeLabel(settings), true, true, false);
        } else if (value instanceof TunnelSettings) {
            TunnelSettings settings = (TunnelSettings) value;
            options = new Options(settings.getName(), settings.getMode(), true, true, false);
        }
        new CardBinder(holder, 3).invoke(options);
    }

    /**
     * The chevron that opens the config list shows while there are configs to choose from; the
     * card counts the endpoints kept with them (EndpointRepository).
     */
    public final void showConfigs(Object value) {
        boolean any = value instanceof Collection && !((Collection) value).isEmpty();
        ViewUpdater.setVisible(views.binding.selectedConfigChevronIcon, any);
        new CardBinder(holder, 2).invoke(new CardContent(config.starter.getEndpoints().list(false)));
    }

    /** While the VPN is not disconnected the inputs are locked and the toggle stops it. */
    public final void showConnectionState(Object value) {
        boolean running = value != null && value != ConnectionState.Disconnected;
        new CardBinder(holder, 4).invoke(running);
    }

    public final void showStatus(Object value) {
        new CardBinder(holder, 5).invoke(value instanceof MainDashboardState ? value : null);
    }

    /** An error not shown yet is shown once, as a toast. */
    public final void showError(Object value) {
        if (value instanceof ShowEvent) {
            ShowEvent event = (ShowEvent) value;
            if (!event.consumed && event.content != null) {
                event.consumed = true;
                Toast.makeText(owner.activity, String.valueOf(event.content), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Puts the model's text in the input, unless it already holds it (which keeps the cursor). */
    public static void showText(EditText input, Object value) {
        String text = value == null ? "" : String.valueOf(value);
        if (input != null && !text.contentEquals(input.getText())) {
            input.setText(text);
        }
    }

    /** Stops the spinner, so no animation outlives the screen. */
    final void stop() {
        Dispatcher dispatcher = (Dispatcher) holder.dispatcher;
        if (dispatcher.animator != null) {
            dispatcher.animator.cancel();
            dispatcher.animator = null;
        }
        View icon = dispatcher.icon;
        icon.setRotation(0f);
    }
}
