package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope's context, which a coroutine launched in it starts from. */
fun CoroutineScope.currentContext(): kotlin.coroutines.CoroutineContext = coroutineContext
