package unnamed

/** A decoder of the image loader, of any data and resource type. */
typealias DecoderBase = com.bumptech.glide.load.ResourceDecoder<*, *>
