/*
 * Continuation that, on resume, stores the result in the shared holder and then throws
 * ResumeException carrying itself, so callers receive the value through the holder, never a
 * return.
 */
package unnamed;

public final class ResumeThrower implements Continuation {
    public final int kind;
    public final ResultHolder target;

    public ResumeThrower(ResultHolder resultHolder, int value) {
        this.kind = value;
        this.target = resultHolder;
    }

    @Override
    public final Object resumeWith(Object result, CoroutineContext ctx) {
        int i = this.kind;
        ResultHolder resultHolder = this.target;
        switch (i) {
            case 0:
                resultHolder.value = result;
                throw new ResumeException(this);
            default:
                resultHolder.value = result;
                throw new ResumeException(this);
        }
    }
}
