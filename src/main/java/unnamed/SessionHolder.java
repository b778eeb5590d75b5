package unnamed;

public final class SessionHolder {

    public final SessionOptions delegate;

    public SessionHolder(SessionOptions obj) {
        this.delegate = obj;
    }
}
