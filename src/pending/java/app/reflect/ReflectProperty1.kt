/*
 * Property with a single receiver whose reads go through a getter object held by lazyGetter: get
 * passes the receiver to the getter's d, and both invoke and ReflectGetter1.invoke route back
 * through get. Both constructors set up the same two lazy values.
 */
package app.reflect

import java.lang.reflect.Field
import reflect.k_2
import reflect.m_2
import app.reflect.c0_2
import app.reflect.o0_2
import app.reflect.o_2
import vk.d0_2

/**
 * Property with one receiver. Its getter and its backing field are resolved lazily.
 */
open class ReflectProperty1<T, R> : c0_2<R>, m_2<T, R> {

    val lazyGetter: o0_2.b_2<ReflectGetter1<T, R>>
    val lazyField: Lazy<Field>

    constructor(
        container: o_2,
        name: String,
        signature: String,
        boundReceiver: Any?
    ) : super(container, name, signature, boundReceiver) {
        lazyGetter = o0_2.b { ReflectGetter1(this) }
        // PUBLICATION mode lets several threads run D at the same time on first access, but only
        // the first result is stored and returned to all callers.
        lazyField = lazy(LazyThreadSafetyMode.PUBLICATION) { D() }
    }

    constructor(container: o_2, descriptor: d0_2) : super(
        container,
        descriptor
    ) {
        lazyGetter = o0_2.b_2 { ReflectGetter1(this) }
        lazyField = lazy(LazyThreadSafetyMode.PUBLICATION) { D() }
    }

    final override fun F(): c0_2.b_2<R> = j()

    final override fun j(): ReflectGetter1<T, R> = lazyGetter.a()

    class ReflectGetter1<T, R>(val property: ReflectProperty1<T, R>) : c0_2.b_2<R>(), m_2.a_2<T, R> {
        // Delegates to the owning property, so the getter and the property produce the same value.
        override fun invoke(propertyValue: T): R {
            return property.get(propertyValue)
        }

        override fun E(): c0_2<R> = property

        override fun m(): k_2<R> = property
    }

    final override fun get(receiver: T): R = j().d(receiver)

    final override fun invoke(propertyValue: T): R = get(propertyValue)
}
