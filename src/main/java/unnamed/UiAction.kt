package unnamed

/** What the main screen is asked to show. */
enum class UiAction {
    ShowLogger,
    ShowMenu,
    ShowAdsRewarded,
}
