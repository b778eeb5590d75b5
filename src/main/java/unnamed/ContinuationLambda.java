/*
 * One suspend-lambda class with three behaviours picked by caseIndex. Cases 0 and 1 pass the
 * contents of a StoredData argument to body and return body's result; the default case passes an
 * UpdateEvent to body and yields Unit. A call runs invoke, then create, which makes a fresh
 * instance holding the argument in result, then invokeSuspend on that fresh instance.
 */
package unnamed;

public final class ContinuationLambda extends SuspendLambda implements Function2 {
    /**
     * 0 and 1 expect a StoredData argument. Any other value expects an UpdateEvent; the
     * two-argument constructor sets it to 2.
     */
    public final int caseIndex;
    public final Function1 body;
    /**
     * Argument captured by create for invokeSuspend to read; it is set only on the fresh instance
     * that create returns.
     */
    public Object result;

    public ContinuationLambda(Continuation continuation, Function1 body, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.body = body;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object value, Object continuation) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                return ((ContinuationLambda) create((Continuation) continuation, (StoredData) value)).invokeSuspend(unit);
            case 1:
                return ((ContinuationLambda) create((Continuation) continuation, (StoredData) value)).invokeSuspend(unit);
            default:
                ((ContinuationLambda) create((Continuation) continuation, (UpdateEvent) value)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        int caseIndex = this.caseIndex;
        Function1 body = this.body;
        switch (caseIndex) {
            case 0:
                ContinuationLambda firstLambda = new ContinuationLambda(continuation, body, 0);
                firstLambda.result = value;
                return firstLambda;
            case 1:
                ContinuationLambda secondLambda = new ContinuationLambda(continuation, body, 1);
                secondLambda.result = value;
                return secondLambda;
            default:
                ContinuationLambda eventLambda = new ContinuationLambda(body, continuation);
                eventLambda.result = value;
                return eventLambda;
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        int caseIndex = this.caseIndex;
        Function1 body = this.body;
        switch (caseIndex) {
            case 0:
                ResultKt.throwWrapped(outcome);
                return body.invoke(((StoredDataImpl) (StoredData) this.result).contents());
            case 1:
                ResultKt.throwWrapped(outcome);
                return body.invoke(((StoredDataImpl) (StoredData) this.result).contents());
            default:
                ResultKt.throwWrapped(outcome);
                body.invoke((UpdateEvent) this.result);
                return Unit.INSTANCE;
        }
    }

    /**
     * Used only by create's default branch; the parameter order is what distinguishes it from the
     * three-argument constructor.
     */
    public ContinuationLambda(Function1 body, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 2;
        this.body = body;
    }
}
