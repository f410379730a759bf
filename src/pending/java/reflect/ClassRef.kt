package reflect

/**
 * Represents a class.
 *
 * @param T the type of objects of the class
 */
public interface ClassRef<T : Any> : TranslationYValue, Annotated, WidgetUpdater {
    /**
     * Simple name of the class
     */
    public val simpleName: String

    /**
     * Fully qualified name of the class
     */
    public val qualifiedName: String

    /**
     * `true` if the class is abstract
     */
    public val isAbstract: Boolean

    /**
     * `true` if the class is final
     */
    public val isFinal: Boolean

    /**
     * `true` if the class is open
     */
    public val isOpen: Boolean

    /**
     * Instance of this object declaration, or null if there is none
     */
    public val objectInstance: T?
}
