/*
 * Property reference through a receiver that adds set; afterVariableAssignment narrows to a Setter
 * taking the receiver and the value.
 */
package reflect

public interface MutablePropertyRef<T : Any, V : Any> : PropertyRef2<T, V>, PropertyRef<V> {
    public fun set(receiver: T, value: V)

    public interface Setter<in T : Any, V : Any> : PropertyRef.Getter<V>, Function2<T, V, Unit>

    override fun afterVariableAssignment(): Setter<T, V>
}
