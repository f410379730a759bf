/*
 * Property without a receiver, exposed through get() and as a no-argument function; its getter
 * narrows to Getter2.
 */
package reflect

public interface PropertyRef1<V : Any> : PropertyBase<V>, Function0<V> {
    public fun get(): V

    public interface Getter2<out V : Any> : PropertyBase.Getter1<V>, Function0<V>

    override val getter: Getter2<V>
}
