package unnamed;

/** The user's profile as saved on the device: the user name and the name shown. */
public interface Profile {
    String getUsername();

    String getDisplayName();
}
