/*
 * A type parameter that exposes its upper bounds as types.
 */
package reflect

public interface TypeParameterRef : WidgetUpdater {
    public val upperBounds: List<TypeRef>
}
