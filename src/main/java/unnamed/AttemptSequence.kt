package unnamed

import java.util.concurrent.Callable

/** The connect attempts of a race: each route of [routes] made into an attempt by [factory]. */
class AttemptSequence(
    @JvmField val routes: Sequence<*>,
    @JvmField val factory: (Any?) -> Callable<Any?>,
    @JvmField val kind: Int,
) : Sequence<Callable<Any?>> {
    override fun iterator(): Iterator<Callable<Any?>> = routes.map(factory).iterator()
}

/**
 * Makes one connect attempt of [racer] for a route: the attempt runs the racer's steps in order
 * over the route, and gives the socket the last step left (or the session an HTTP transport
 * opened). kind 5 is the only kind.
 */
class AttemptFactory(@JvmField val kind: Int, @JvmField val racer: RacingConnector) : (Any?) -> Callable<Any?> {
    override fun invoke(route: Any?): Callable<Any?> = Callable<Any?> {
        var chain = route as ConnectionContext
        for (stage in racer.attempts) {
            if (!racer.state.active.get()) throw java.io.InterruptedIOException("connection cancelled")
            chain = stage.intercept(chain)
        }
        chain.socket ?: chain.session ?: throw java.io.IOException("no connection made for ${chain.request}")
    }
}
