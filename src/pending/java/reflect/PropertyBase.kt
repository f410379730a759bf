package reflect

/**
 * Every property exposes a read accessor that is itself callable and returns V.
 */
public interface PropertyBase<out V : Any> : Callable2<V> {
    /**
     * The getter of this property.
     */
    public val getter: Getter1<V>

    public interface PropertyHolder<out V : Any> {
        /**
         * Returns the property this accessor belongs to.
         */
        public val property: PropertyBase<V>
    }

    /**
     * Links the accessor back to its property while being callable like any function reference.
     */
    public interface Getter1<out V : Any> : PropertyHolder<V>, FunctionRef<V>
}
