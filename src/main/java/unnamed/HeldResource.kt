package unnamed

import com.bumptech.glide.load.engine.Resource

/** A decoded resource that the image loader holds (and recycles when done). */
typealias HeldResource = Resource<*>
