package unnamed;

/** What the page's credential functions (DtUsername, DtPassword, DtUuid, DtGetUser) read (kind 28). */
public final class CredentialsBridge {
    public final int kind;
    public final CredentialsViewModel model;

    public CredentialsBridge(int kind, CredentialsViewModel model) {
        this.kind = kind;
        this.model = model;
    }
}
