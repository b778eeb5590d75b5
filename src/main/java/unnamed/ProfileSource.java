package unnamed;

/** Loads the user's saved profile. */
public interface ProfileSource {
    Profile load();
}
