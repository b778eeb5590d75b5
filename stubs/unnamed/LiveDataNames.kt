package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/*
 * lifecycle-livedata's LiveData members under the short names R8 gave them in the merged classes
 * (SwitchingFunction case 15): d() is getValue(), e(owner, observer) is observe(owner, observer).
 */

fun <T> LiveData<T>.d(): T? = value

fun <T> LiveData<T>.e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
