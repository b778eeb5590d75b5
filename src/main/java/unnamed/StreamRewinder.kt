package unnamed

/** Rewinds a buffered stream so that it can be read again from its start. */
typealias StreamRewinder = com.bumptech.glide.load.data.DataRewinder<Any>
