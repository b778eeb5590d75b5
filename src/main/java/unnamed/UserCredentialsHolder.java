/*
 * View model that exposes the stored user's username, password and uuid as LiveData, each starting
 * as an empty string when the stored value is null. fetchUser looks up a user by name through a
 * caller-supplied function and saves the returned credentials into the repository's preferences.
 * It then writes a caller-derived string into a caller-chosen LiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class UserCredentialsHolder extends BaseViewModel {

    public final MutableLiveData usernameField;
    public final MutableLiveData passwordField;
    public final MutableLiveData uuidField;
    public final UserRepository user;

    public final MutableLiveData username;
    public final MutableLiveData password;
    public final MutableLiveData uuid;

    public UserCredentialsHolder(UserRepository user) {
        this.user = user;
        // All three reads below go through this one lazy instance instead of calling the
        // repository directly.
        SynchronizedLazy userLazy = new SynchronizedLazy(new StateActionRunner(0, user, UserRepository.class, "get", "get()Lcom/quatanix/domain/entity/User;", 0, 16));
        String usernameValue = ((User) userLazy.getValue()).getUsername();
        this.usernameField = new MutableLiveData(usernameValue == null ? "" : usernameValue);
        String passwordValue = ((User) userLazy.getValue()).getPassword();
        this.passwordField = new MutableLiveData(passwordValue == null ? "" : passwordValue);
        String uuidValue = ((User) userLazy.getValue()).getUuid();
        this.uuidField = new MutableLiveData(uuidValue == null ? "" : uuidValue);
        // The public fields alias the same LiveData objects, so a value set through either name is
        // seen through both.
        this.username = this.usernameField;
        this.password = this.passwordField;
        this.uuid = this.uuidField;
    }

    // Loads the user for the given name (spaces removed), stores its credentials and publishes the resulting text.
    public final void fetchUser(String query, MutableLiveData field, BinaryFunction method, ActionFunction onSuccess) {
        UserRepository repository = this.user;
        String name = query;
        String loading = "";
        // Spaces are stripped before the lookup, so "john doe" becomes "johndoe".
        String product = StringUtils2.replaceWithOptionalCase(name, " ", "", false);
        try {
            // method receives the repository token and the stripped name. Its result is cast to
            // User, and anything thrown here or later ends in the empty catch, leaving field
            // unchanged.
            User user = (User) method.invoke(repository.getToken(), product);
            Preferences preferences = repository.preferences;
            preferences.put("username", user.getUsername());
            preferences.put("password", user.getPassword());
            preferences.put("uuid", user.getUuid());
            String result = (String) onSuccess.invoke(user);
            // A null from onSuccess sets the field to an empty string.
            field.setValue(result != null ? result : loading);
        } catch (Throwable e) {
        }
    }
}
