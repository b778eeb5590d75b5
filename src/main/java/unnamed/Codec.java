package unnamed;

/** What a value type is read and written with (see {@link BitmapOptionsChecker#newCodec}). */
public abstract class Codec {
}
