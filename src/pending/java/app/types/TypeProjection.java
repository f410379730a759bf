/*
 * The contract for a type argument: its projection kind, whether it is a star projection, and the
 * projected type.
 */
package app.types;

public interface TypeProjection extends typemodel.TypeArgumentModel {
    ProjectionKind getProjectionKind();

    boolean isStarProjection();

    Type getType();
}
