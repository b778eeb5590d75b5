package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to one of the credentials model's setters, fed by its input's text changes; kind
 * picks it: 6 setUsername, 7 setPassword, 8 setUuid.
 */
public final class SetterReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public SetterReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        CredentialsViewModel model = (CredentialsViewModel) this.receiver;
        String text = value == null ? null : value.toString();
        switch (this.kind) {
            case 6:
                model.setUsername(text);
                break;
            case 7:
                model.setPassword(text);
                break;
            default:
                model.setUuid(text);
                break;
        }
        return Unit.INSTANCE;
    }
}
