/*
 * Property without a receiver whose afterVariableAssignment returns a one-argument function of the
 * value.
 */
package reflect

public interface PropertyRef0<V : Any> : PropertyRef1<V>, PropertyRef<V> {
    public interface Getter0<V : Any> : PropertyRef.Getter<V>, Function1<V, Unit>

    override fun afterVariableAssignment(): Getter0<V>
}
