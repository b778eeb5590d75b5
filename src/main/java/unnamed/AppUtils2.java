package unnamed;

/** Base of the identity-compared constants of SingletonType; it declares no members. */
public abstract class AppUtils2 {
}
