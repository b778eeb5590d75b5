package unnamed

import java.io.IOException

/** The xhttp server no longer knows the session (HTTP 404/410): a distinct I/O error, so callers can open a new session. */
class SessionNotFoundException(message: String) : IOException(message)
