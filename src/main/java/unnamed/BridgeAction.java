package unnamed;

/** How a bar's size is measured for the page: INPUT counts the bar even while it is hidden. */
public enum BridgeAction {
    INPUT
}
