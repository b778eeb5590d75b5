package unnamed;

/** Wire encoding of a protobuf integer field: varint, zigzag varint or fixed width. */
public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
