package androidx.activity

import androidx.lifecycle.k0_2
import androidx.lifecycle.ViewModelStoreOwner as p0_2

import java.util.Arrays

import kotlin.jvm.internal.Lambda

import provider.ViewModelStoreProvider
import viewmodel.InitializerEntry
import viewmodel.InitializerFactory

/**
 * y 0 to 2 call d() and return Unit. Any other y builds a k0_2 from the p0_2 in z.
 */
class r_2(@JvmField val y: Int, @JvmField val z: Any) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {

        return when (y) {
            0 -> {
                d()
                Unit
            }
            1 -> {
                d()
                Unit
            }
            2 -> {
                d()
                Unit
            }

            else -> {

                val store = z as p0_2
                val elements = listOf(InitializerEntry(k0_2::class.java))
                val list = elements.toTypedArray()
                // The factory is given a copy of the entries array, not the array built from the
                // list.
                val elementsArray = Arrays.copyOf(list, list.size)
                val factory = InitializerFactory(elementsArray)

                // The class and a fixed key are passed on every call, so calls with the same store
                // ask for the same entry.
                ViewModelStoreProvider(store, factory).get(k0_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as k0_2
            }
        }
    }

    fun d() {
        when (y) {
            // y 0 and any y above 1 both call b(). Only y 1 clears c.
            0 -> (z as y_2).b()
            1 -> {
                val dispatcher = z as y_2
                // last enabled callback, looked up from the end of the queue, is told of the
                // cancelled back gesture
                dispatcher.b.lastOrNull { it.isEnabled }?.handleOnBackCancelled()
                dispatcher.c = null
            }
            else -> (z as y_2).b()
        }
    }
}
