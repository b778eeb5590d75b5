/*
 * Lazily yields names built from every prefix and suffix pair of the owner NameExpander. For each
 * prefix in order, it walks all suffix candidates, runs the prefix through the expander's
 * transforms with a TransformInput made from that suffix, and yields the result. It is a resumable
 * state machine: invoke creates a fresh instance for the YieldScope, and each run of invokeSuspend
 * yields one value. Between runs, the fields keep the iterators and the current prefix, while
 * label tells a resume apart from the first start.
 */
package unnamed


class TransformPipelineCoroutine(@JvmField val owner: NameExpander, completion: CoroutineContinuation) :
        RestrictedSuspendBlock(2, completion), BinaryFunction {
    @JvmField
    var candidates: ValueSequence? = null
    @JvmField
    var pipeline: NameExpander? = null
    @JvmField
    var outerIterator: Iterator<*>? = null
    @JvmField
    var current: String? = null
    @JvmField
    var innerIterator: Iterator<*>? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var scope: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as YieldScope
        return (create(o1 as CoroutineContinuation, scope) as TransformPipelineCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation, receiver: Any?): CoroutineContinuation {
        val g = TransformPipelineCoroutine(owner, completion)
        g.scope = receiver
        return g
    }

    /**
     * Locals are restored from the fields on resume (label 1) or built fresh on the first run
     * (label 0); any other label throws before touching state.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope as YieldScope
        val label = this.label
        var innerIterator: Iterator<*>? = null
        var current: String? = null
        val outerIterator: Iterator<*>
        val pipeline: NameExpander
        val candidates: ValueSequence
        if (label != 0) {
            if (label != 1) {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            innerIterator = this.innerIterator
            current = this.current
            outerIterator = this.outerIterator!!
            pipeline = this.pipeline!!
            candidates = this.candidates!!
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            pipeline = owner
            val suffixes = pipeline.suffixes.items as ArrayList<*>
            // The candidate source is built once but iterated anew for each prefix through
            // candidates.iterator().
            candidates = ListSource(1, suffixes)
            outerIterator = (pipeline.prefixes.items as ArrayList<*>).iterator()
        }
        // move on to the next prefix that has candidates left
        if (innerIterator == null || !innerIterator.hasNext()) {
            // Prefixes with no candidates are passed over, and when prefixes run out the sequence
            // ends by returning Unit, so an empty prefix list or an empty candidate list yields
            // nothing.
            do {
                if (!outerIterator.hasNext()) {
                    return UnitValue.INSTANCE
                }
                current = outerIterator.next() as String
                innerIterator = candidates.iterator()
            } while (!innerIterator.hasNext())
        }
        val candidate = innerIterator.next() as String
        val input = TransformInput(candidate, pipeline.mode, pipeline.config)
        val transforms = pipeline.transforms
        val size = transforms.size
        var i = 0
        // Each transform gets the previous output, starting from the prefix: prefix "a", suffix
        // "x" and transforms f then g yield g(f("a", in), in). With no transforms the prefix
        // itself is yielded. Prefixes a, b and suffixes x, y give the pairs (a,x), (a,y), (b,x),
        // (b,y) in that order.
        var output = current
        while (i < size) {
            val transform = transforms.get(i)
            i++
            output = (transform as NameTransform).apply(output, input)
        }
        // All progress is saved before yielding because the next resume restores the locals only
        // from these fields; label 1 makes that resume continue rather than restart.
        this.scope = scope
        this.candidates = candidates
        this.pipeline = pipeline
        this.outerIterator = outerIterator
        this.current = current
        this.innerIterator = innerIterator
        this.label = 1
        // Returning the suspension marker ends this run, and the next resume re-enters
        // invokeSuspend at label 1 with the saved iterators.
        scope.yieldValue(output, this)
        return SuspendState.COROUTINE_SUSPENDED
    }
}
