/*
 * Property with two receivers; invoking either the property or its getter passes both arguments to
 * the getter's d. F returns the getter held by lazyGetter, and j exposes that same getter under
 * the k_2.b_2 type.
 */
package app.reflect

import java.lang.reflect.Field
import reflect.k_2
import app.reflect.c0_2
import app.reflect.o0_2
import app.reflect.o_2
import vk.d0_2

/**
 * Property with two receivers. Its getter and its backing field are resolved lazily.
 */
open class ReflectProperty2<D, E, R> : c0_2<R>, (D, E) -> R {

    val lazyGetter: o0_2.b_2<ReflectGetter2<D, E, R>>
    val lazyField: Lazy<Field>

    constructor(container: o_2, descriptor: d0_2) : super(
        container,
        descriptor
    ) {
        lazyGetter = o0_2.b_2 { ReflectGetter2(this) }
        // PUBLICATION mode may run D on several threads on first access, but keeps only the first
        // result.
        lazyField = lazy(LazyThreadSafetyMode.PUBLICATION) { this.D() }
    }

    final override fun F(): ReflectGetter2<D, E, R> = lazyGetter.a()

    final override fun j(): k_2.b_2<R> = F()

    class ReflectGetter2<D, E, R>(
        val property: ReflectProperty2<D, E, R>
    ) : c0_2.b_2<R>(), (D, E) -> R {

        final override fun invoke(p1: D, p2: E): R {
            return property.F().d(p1, p2)
        }

        override fun E(): c0_2<R> = property

        override fun m(): k_2<R> = property
    }

    final override fun invoke(p1: D, p2: E): R {
        return F().d(p1, p2)
    }
}
