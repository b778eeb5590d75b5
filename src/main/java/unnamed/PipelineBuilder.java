package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Collects what a transport pipeline is made of, the route targets and the steps (interceptors),
 * and builds the RacingConnector that connects through them: one attempt per combination of the
 * targets' values, raced, each running the steps in their order.
 */
public final class PipelineBuilder {
    public final StageContext context;
    public final Logger logger;
    public final ArrayList<RouteTarget> targets = new ArrayList<>();
    public final ArrayList<Interceptor> stages = new ArrayList<>();

    public PipelineBuilder(StageContext context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    public final void addTarget(RouteTarget target) {
        targets.add(target);
    }

    public final void addStage(Interceptor stage) {
        stages.add(stage);
    }

    /** The same as addTarget, under the name some callers use. */
    public final void addStep(RouteTarget target) {
        addTarget(target);
    }

    /** The same as addStage, under the name some callers use. */
    public final void addHandler(Interceptor stage) {
        addStage(stage);
    }

    public final RacingConnector build() {
        List<Interceptor> ordered = new ArrayList<>(stages);
        Collections.sort(ordered, Comparator.comparingInt(Interceptor::getOrder));
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "PipelineAttempt");
            thread.setDaemon(true);
            return thread;
        });
        return new RacingConnector(executor, Collections.unmodifiableList(ordered),
                new RouteSequence(new ArrayList<>(targets)), context, logger, true);
    }
}
