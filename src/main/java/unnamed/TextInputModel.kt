package unnamed

/** A dialog where the user types a name; what is entered is posted to [events]. */
interface TextInputModel {
    val events: EventBus
}
