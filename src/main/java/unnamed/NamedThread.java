package unnamed;

import kotlin.jvm.functions.Function0;

/** The thread that Checks.startThread starts (Kotlin's thread { }): its run invokes the block. */
public final class NamedThread extends Thread {
    public final int kind;
    public final Function0 block;

    public NamedThread(int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
