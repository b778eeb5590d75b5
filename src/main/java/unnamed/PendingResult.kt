package unnamed

import java.util.concurrent.CompletableFuture

/** A result that is not there yet: whoever waits on it goes on once it is completed. */
class PendingResult : CompletableFuture<Any?>()
