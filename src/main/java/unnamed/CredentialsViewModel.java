package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The user's own credentials as the main screen edits them (username, password, V2Ray uuid). Each
 * change is kept in the user store, where the VPN start takes them when a config leaves them blank.
 */
public final class CredentialsViewModel extends ViewModel {
    public final UserRepository repository;
    public final MutableLiveData<String> username = new MutableLiveData<>();
    public final MutableLiveData<String> password = new MutableLiveData<>();
    public final MutableLiveData<String> uuid = new MutableLiveData<>();

    public CredentialsViewModel(UserRepository repository) {
        this.repository = repository;
        User credentials = repository.getCredentials();
        username.setValue(credentials.getUsername());
        password.setValue(credentials.getPassword());
        uuid.setValue(credentials.getUuid());
    }

    public final void setUsername(String value) {
        username.setValue(value);
        store();
    }

    public final void setPassword(String value) {
        password.setValue(value);
        store();
    }

    public final void setUuid(String value) {
        uuid.setValue(value);
        store();
    }

    private void store() {
        repository.setCredentials(new User(username.getValue(), password.getValue(), uuid.getValue()));
    }
}
