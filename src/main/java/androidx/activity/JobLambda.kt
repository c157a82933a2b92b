package androidx.activity

import androidx.lifecycle.k0_2
import androidx.lifecycle.ViewModelStoreOwner

import java.util.Arrays

import kotlin.jvm.internal.Lambda

import provider.ViewModelStoreProvider
import viewmodel.InitializerEntry
import viewmodel.InitializerFactory

/**
 * kind 0 to 2 call dispatchBack() and return Unit. Any other kind builds a k0_2 from the ViewModelStoreOwner in target.
 */
class JobLambda(@JvmField val kind: Int, @JvmField val target: Any) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {

        return when (kind) {
            0 -> {
                dispatchBack()
                Unit
            }
            1 -> {
                dispatchBack()
                Unit
            }
            2 -> {
                dispatchBack()
                Unit
            }

            else -> {

                val store = target as ViewModelStoreOwner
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

    fun dispatchBack() {
        when (kind) {
            // kind 0 and any kind above 1 both call b(). Only kind 1 clears c.
            0 -> (target as y_2).b()
            1 -> {
                val dispatcher = target as y_2
                // last enabled callback, looked up from the end of the queue, is told of the
                // cancelled back gesture
                dispatcher.b.lastOrNull { it.isEnabled }?.handleOnBackCancelled()
                dispatcher.c = null
            }
            else -> (target as y_2).b()
        }
    }
}
