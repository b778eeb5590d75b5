package unnamed;

/** Base of the payload values that handlers and sinks receive (e.g. FilesPayload). */
public abstract class Payload {
}
