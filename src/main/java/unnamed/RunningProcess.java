package unnamed;

/**
 * A started native process together with the thread that reads its output.
 */
public final class RunningProcess {
    public final Process process;
    public final Thread outputThread;

    public RunningProcess(Process process, Thread outputThread) {
        this.process = process;
        this.outputThread = outputThread;
    }
}
