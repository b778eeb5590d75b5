/*
 * Immutable list item for a category header that holds a Category, a color int and an optional
 * Style. Equality and hashing cover all three fields, so headers built from equal parts compare
 * and hash alike.
 */
package unnamed;

public final class CategoryHeader extends ListItem {
    public final Category category;
    public final int categoryColor;
    public final Style style;

    public CategoryHeader(Category category, int categoryColor, Style style) {
        this.category = category;
        this.categoryColor = categoryColor;
        this.style = style;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryHeader)) {
            return false;
        }
        CategoryHeader categoryHeader = (CategoryHeader) other;
        // Style is compared null-safely, and hashCode treats a null style the same way.
        return this.category.equals(categoryHeader.category) && this.categoryColor == categoryHeader.categoryColor && ClientUtils.areEqualNullSafe(this.style, categoryHeader.style);
    }

    @Override
    public final int hashCode() {
        // Category is dereferenced in both equals and hashCode, so a null category makes either
        // throw NullPointerException. Its hash is multiplied by 31 before the color is mixed in.
        int result = this.category.hashCode() * 31;
        int combined = DataClassSupport.hashAddInt(this.categoryColor, result, 31);
        return (this.style == null ? 0 : this.style.hashCode()) + combined;
    }

    @Override
    public final String toString() {
        return "CategoryHeader(category=" + this.category + ", categoryColor=" + this.categoryColor + ", style=" + this.style + ")";
    }
}
