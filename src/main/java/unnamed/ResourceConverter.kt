package unnamed

import com.bumptech.glide.load.Options

/** Turns a decoded resource into another kind (an animation into its bytes). */
interface ResourceConverter {
    fun transcode(resource: HeldResource, options: Options): HeldResource
}
