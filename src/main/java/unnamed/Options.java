package unnamed;

/**
 * The selected config as the main card shows it: its title and summary, and which of the edit,
 * delete and share controls it allows. The empty one stands for no config selected.
 */
public final class Options {
    private final String title;
    private final String summary;
    private final boolean editable;
    private final boolean deletable;
    private final boolean shareable;

    public Options(String title, String summary, boolean editable, boolean deletable, boolean shareable) {
        this.title = title;
        this.summary = summary;
        this.editable = editable;
        this.deletable = deletable;
        this.shareable = shareable;
    }

    public Options() {
        this(null, null, true, true, false);
    }

    public String title() {
        return title;
    }

    public String summary() {
        return summary;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public boolean isShareable() {
        return shareable;
    }
}
