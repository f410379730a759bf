package reflect

public interface PropertyRef<V : Any> : PropertyBase<V> {
    /**
     * This accessor returns Unit, so calling it writes rather than reads.
     */
    public interface Getter<out V : Any> : PropertyBase.PropertyHolder<V>, FunctionRef<Unit>

    /**
     * Returns the setter of this property.
     */
    public fun afterVariableAssignment(): Getter<V>
}
