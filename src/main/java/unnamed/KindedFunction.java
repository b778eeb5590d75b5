package unnamed;

import android.os.Process;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action picked by kind. Kind 2 is the crash guardian's last step: once the crash
 * is stored and the recovery screen started, the crashed process is ended.
 */
public final class KindedFunction implements Function0<Object> {
    public final int kind;

    public KindedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            Process.killProcess(Process.myPid());
        }
        return Unit.INSTANCE;
    }
}
