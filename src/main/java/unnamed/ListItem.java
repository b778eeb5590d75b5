package unnamed;

/** A row of the config list: a category header or a config entry. */
public abstract class ListItem {
}
