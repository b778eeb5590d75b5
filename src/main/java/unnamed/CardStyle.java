package unnamed;

/**
 * The main card's colours and corner radii, built from the app-appearance settings. The radii are
 * in dp; strokeWidth holds the stroke's colour (its width is fixed where it is drawn).
 */
public final class CardStyle {
    public final int rootColor;
    public final int cardColor;
    public final int itemColor;
    public final int rowColor;
    public final int strokeWidth;
    public final int textColor;
    public final int iconTint;
    public final float cardRadius;
    public final float itemRadius;
    public final float rowRadius;
    public final int fillColor;
    public final float fillRadius;

    public CardStyle(int rootColor, int cardColor, int itemColor, int rowColor, int strokeWidth, int textColor, int iconTint, int cardRadius, int itemRadius, int rowRadius, int fillColor, int fillRadius) {
        this.rootColor = rootColor;
        this.cardColor = cardColor;
        this.itemColor = itemColor;
        this.rowColor = rowColor;
        this.strokeWidth = strokeWidth;
        this.textColor = textColor;
        this.iconTint = iconTint;
        this.cardRadius = cardRadius;
        this.itemRadius = itemRadius;
        this.rowRadius = rowRadius;
        this.fillColor = fillColor;
        this.fillRadius = fillRadius;
    }

    /** The stroke's colour, as the view updates read it. */
    public int getStrokeColor() {
        return strokeWidth;
    }
}
