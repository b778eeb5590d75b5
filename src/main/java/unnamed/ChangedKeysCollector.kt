/*
 * Turns each emitted IntArray into the set of names whose value changed and sends that set
 * downstream, keeping the latest array in key as the baseline for the next comparison. On the
 * first emission, while key is null, every name is sent. On later emissions the stored array and
 * the new one are compared at the index each name maps to, and only the names that differ are
 * sent; if none differ, nothing is emitted. ChangedKeysContinuation keeps the locals across a
 * suspended downstream emit and re-enters invoke with the label's high bit set. The new array is
 * stored only after the emit has returned.
 */
package unnamed


/**
 * names[i] pairs with indices[i], the position to compare in each array for that name. The loop
 * reads indices by the same counter, so indices must be at least as long as names.
 */
class ChangedKeysCollector(
  @JvmField val key: ResultHolder,
  @JvmField val collector: ValueCollector,
  @JvmField val names: Array<String>,
  @JvmField val indices: IntArray,
) : ValueCollector {
  /**
   * Returns COROUTINE_SUSPENDED when the downstream emit suspends, and otherwise
   * UnitValue.instance after storing the array. A resumed call takes the array and the owner from
   * the frame, not from the arguments.
   */
  operator fun invoke(changedKeys: IntArray, continuation: ContinuationRef): Any? {
    var owner = this
    var keys = changedKeys
    // a resumed call reuses its frame; the high bit of the label marks it
    var reused: ChangedKeysContinuation? = null
    if (continuation is ChangedKeysContinuation) {
      val label = continuation.label
      if ((label and Int.MIN_VALUE) != 0) {
        // Clearing the bit restores the real label (1 or 2), so the code below continues after the
        // emit. A ChangedKeysContinuation without the bit is not reused; it is wrapped in a new
        // frame.
        continuation.label = label - Int.MIN_VALUE
        reused = continuation
      }
    }
    val frame = reused ?: ChangedKeysContinuation(this, continuation)
    val outcome = frame.result
    val label = frame.label
    if (label == 0) {
      ResultUtils.throwOnFailure(outcome)
      val current = key.value
      val suspended = SuspendState.COROUTINE_SUSPENDED
      // Example: with names [a, b] and nothing stored yet, downstream gets {a, b} whatever the
      // array holds.
      if (current == null) {
        val set = ArrayHelpers.toSet(names)
        frame.owner = this
        // Saved before the emit so that a resume can still store this array once the argument is
        // gone.
        frame.pendingKeys = changedKeys
        frame.label = 1
        if (collector.emit(set, frame) == suspended) {
          return suspended
        }
      } else {
        val changed = ArrayList<String>()
        var i = 0
        for (name in names) {
          val next = i + 1
          val stored = key.value
          // key is read again for each name, and a null raises an illegal-state error instead of
          // comparing.
          if (stored == null) {
            Errors.illegalState("Required value was null.")
            return null
          }
          val snapshot = stored as IntArray
          val index = indices[i]
          // Example: stored [3, 5], new [3, 6], names [a, b], indices [0, 1]. Index 0 matches and
          // index 1 differs, so changed = [b].
          if (snapshot[index] != changedKeys[index]) {
            changed.add(name)
          }
          i = next
        }
        // When nothing differs, no emit happens and control falls to the store at the end, so the
        // new array still replaces the old one.
        if (!changed.isEmpty()) {
          val set = CollectionHelpers.toSet(changed)
          frame.owner = this
          frame.pendingKeys = changedKeys
          frame.label = 2
          if (collector.emit(set, frame) == suspended) {
            return suspended
          }
        }
      }
    } else {
      // Only labels 1 and 2 are set before a suspending emit; any other label here means resume
      // came without a pending call.
      if (label != 1 && label != 2) {
        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      keys = frame.pendingKeys
      owner = frame.owner
      // Rethrows a failure delivered by the downstream emit, so key keeps its previous array when
      // the emit failed.
      ResultUtils.throwOnFailure(outcome)
    }
    owner.key.value = keys
    return UnitValue.instance
  }

  /**
   * Entry point from upstream. A value that is not an IntArray fails the cast.
   */
  override fun emit(value: Any?, continuation: ContinuationRef): Any? =
    invoke(value as IntArray, continuation)
}

/**
 * The frame of [ChangedKeysCollector.invoke] across a suspended emit (room-runtime's
 * TriggerBasedInvalidationTracker$createFlow$1$2$emit$1): a resume marks the label and runs the
 * collector again; what it ends with, unless it suspended, goes to [completion].
 */
class ChangedKeysContinuation(
  @JvmField var owner: ChangedKeysCollector,
  @JvmField val completion: ContinuationRef,
) : ContinuationRef {
  @JvmField var label: Int = 0
  @JvmField var result: Any? = null
  /**
   * Holds the array of the suspended invoke. The empty default is replaced before any emit can
   * suspend.
   */
  @JvmField var pendingKeys: IntArray = IntArray(0)

  override val context get() = completion.context

  override fun resumeWith(result: Result<Any?>) {
    val outcome = try {
      // getOrThrow rethrows a failed emit before the label is marked, and the catch passes it to
      // completion as a failure without re-entering invoke.
      this.result = result.getOrThrow()
      // The high bit tells invoke to reuse this frame rather than wrap it in a new one.
      label = label or Int.MIN_VALUE
      val value = owner.invoke(pendingKeys, this)
      // On a further suspension, completion is not resumed; the next resume of this frame comes
      // back through here.
      if (value === SuspendState.COROUTINE_SUSPENDED) return
      Result.success(value)
    } catch (e: Throwable) {
      Result.failure(e)
    }
    completion.resumeWith(outcome)
  }
}
