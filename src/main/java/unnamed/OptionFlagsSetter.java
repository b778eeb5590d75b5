/*
 * Sets flags on a wrapped OptionFlags message through ForwardingBase. Each of the seven setters
 * calls ensureMutable before casting the inherited instance to OptionFlags and forwarding the
 * value, so no write reaches the instance without that check running first.
 */
package unnamed;

public final class OptionFlagsSetter extends ForwardingBase {

    public final void setFlagA(boolean value) {
        ensureMutable();
        ((OptionFlags) instance).setFlagA(value);
    }

    public final void setFlagB(boolean value) {
        ensureMutable();
        ((OptionFlags) instance).setFlagB(value);
    }

    public final void setFlagC(boolean value) {
        ensureMutable();
        ((OptionFlags) instance).setFlagC(value);
    }

    public final void setFlagD(boolean value) {
        ensureMutable();
        ((OptionFlags) instance).setFlagD(value);
    }

    public final void setFlagE(boolean value) {
        ensureMutable();
        ((OptionFlags) instance).setFlagE(value);
    }

    public final void setFlagF(boolean value) {
        ensureMutable();
        ((OptionFlags) instance).setFlagF(value);
    }

    public final void setFlagG(boolean value) {
        ensureMutable();
        ((OptionFlags) instance).setFlagG(value);
    }

    /**
     * The message is handed to ForwardingBase. The setters later cast it to OptionFlags, so a
     * message of any other type fails with a ClassCastException on the first set.
     */
    public OptionFlagsSetter(ForwardingDelegate message) {
        super(message);
    }
}
