// Stand-in for com.zhuinden:fragmentviewbindingdelegate-kt (FragmentViewBindingDelegate and the
// Fragment.viewBinding extension), which no registry serves. Written from the project's callers: fragments
// declare `private val binding by viewBinding(XBinding::bind)`, and app/observers/LiveDataObserver.java adds
// ViewDestroyObserver to a view lifecycle owner's lifecycle.
package com.zhuinden.fragmentviewbindingdelegatekt

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Creates the binding from the fragment's view on first read and keeps it until the fragment's view
 * lifecycle is destroyed; the next view gets a new binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // viewLifecycleOwner fails while the fragment has no view, so the binding is only made from a live view.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(ViewDestroyObserver(this))
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }

    private fun clear() {
        binding = null
    }

    /** Drops the delegate's binding when the view lifecycle it observes is destroyed. */
    class ViewDestroyObserver(private val delegate: FragmentViewBindingDelegate<*>) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            delegate.clear()
        }
    }
}

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(viewBindingFactory)
