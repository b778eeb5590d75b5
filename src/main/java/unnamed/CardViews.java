package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

/**
 * The views of the main card that the card's updates write to; the binder that inflates the card
 * fills them. Views a layout lacks stay null where the updates allow it (the progress and ads
 * rows, the groups and the controls).
 */
public final class CardViews {
    public final View root;
    public ImageView title;
    public ImageView icon;
    public CardView card;
    public final ArrayList<CardView> cards = new ArrayList<>();
    public final List<LinearLayout> rows = new ArrayList<>();
    public final ArrayList<TextView> labels = new ArrayList<>();
    public final List<EditText> inputs = new ArrayList<>();
    public final List<ImageView> tintIcons = new ArrayList<>();
    public final List<View> styledViews = new ArrayList<>();
    public final List<EditText> editFields = new ArrayList<>();

    public View progressHolder;
    public View progressDetails;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView remainingTimeText;
    public View connectGroup;
    public View stopGroup;
    public View statusGroup;
    public View progressGroup;
    public View networkRow;
    public View pingRow;
    public View endpointRow;
    public View primaryControl;
    public View secondaryControl;
    public View tertiaryControl;

    public TextView endpointCountText;
    public TextView networkInfoText;
    public TextView pingText;
    public TextView statusText;
    public TextView configTitle;
    public TextView configSubtitle;
    public EditText usernameField;
    public EditText passwordField;
    public EditText uuidField;
    public View spinnerIcon;
    public TextView toggleButton;

    /** The plain-text rows that the bridges set directly. */
    public TextView endpointCount;
    public TextView networkInfo;
    public TextView pingInfo;

    public CardViews(View root) {
        this.root = root;
    }
}
