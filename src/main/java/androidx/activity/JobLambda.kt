/*
 * Wraps two jobs as one no-argument function: back dispatch on a BackPressDispatcher, chosen in
 * dispatchBack, or fetching the SavedStateHandlesViewModel of a ViewModelStoreOwner through a
 * one-entry InitializerFactory. invoke returns Unit for the back kinds and the view model
 * otherwise, so callers get Any either way.
 */
package androidx.activity

import androidx.lifecycle.SavedStateHandlesViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import java.util.Arrays

import kotlin.jvm.internal.Lambda

import viewmodel.InitializerEntry
import viewmodel.InitializerFactory

/**
 * kind 0 to 2 call dispatchBack() and return Unit. Any other kind builds a SavedStateHandlesViewModel
 * from the ViewModelStoreOwner in target.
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
                // The one entry names SavedStateHandlesViewModel, so this factory can build that
                // class only.
                val elements = listOf(InitializerEntry(SavedStateHandlesViewModel::class.java))
                val list = elements.toTypedArray()
                // The factory is given a copy of the entries array, not the array built from the
                // list.
                val elementsArray = Arrays.copyOf(list, list.size)
                val factory = InitializerFactory(elementsArray)

                // The class and a fixed key are passed on every call, so calls with the same store
                // ask for the same entry.
                ViewModelProvider(store, factory).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesViewModel::class.java)
            }
        }
    }

    /**
     * target must be a BackPressDispatcher for every kind that gets here, or the cast throws
     * ClassCastException.
     */
    fun dispatchBack() {
        when (kind) {
            // kind 0 and any kind above 1 both call onBackPressed(). Only kind 1 clears inProgressCallback.
            0 -> (target as BackPressDispatcher).onBackPressed()
            1 -> {
                val dispatcher = target as BackPressDispatcher
                // last enabled callback, looked up from the end of the queue
                // and told of the cancelled back gesture
                dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }?.handleOnBackCancelled()
                // Cleared after the cancel call, and also when no enabled callback was found.
                dispatcher.inProgressCallback = null
            }
            else -> (target as BackPressDispatcher).onBackPressed()
        }
    }
}
