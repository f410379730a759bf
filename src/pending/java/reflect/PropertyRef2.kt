/*
 * Property read through a receiver of type T, via get(receiver) or as a one-argument function; its
 * getter narrows to Getter3.
 */
package reflect

public interface PropertyRef2<in T : Any, V : Any> : PropertyBase<V>, Function1<T, V> {
    public fun get(receiver: T): V

    public interface Getter3<in T : Any, out V : Any> : PropertyBase.Getter1<V>, Function1<T, V>

    override val getter: Getter3<T, V>
}
