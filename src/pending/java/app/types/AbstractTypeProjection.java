/*
 * The base for type projections, defining equality, hashing and text from the three values every
 * projection exposes: the star flag, the projection kind and the type. Any TypeProjection can
 * compare equal to a subclass of this one, not just another subclass.
 */
package app.types;

public abstract class AbstractTypeProjection implements TypeProjection {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeProjection)) {
            return false;
        }
        TypeProjection typeProjection = (TypeProjection) obj;
        if (isStarProjection() != typeProjection.isStarProjection()) {
            return false;
        }
        if (getProjectionKind() != typeProjection.getProjectionKind()) {
            return false;
        }
        // The type is compared even for star projections, while hashCode ignores it for them.
        // Equal objects still hash alike, because equality already needs the same kind and star
        // flag.
        return getType().equals(typeProjection.getType());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = getProjectionKind().hashCode();
        // An invariant non-star projection hashes as kind.hashCode() * 31 + type.hashCode(). A
        // star projection uses 17 in place of the type's hash.
        return (hashCode * 31) + (isStarProjection() ? 17 : getType().hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        if (isStarProjection()) {
            return "*";
        }
        if (getProjectionKind() == ProjectionKind.INVARIANT) {
            return getType().toString();
        }
        // Any non-invariant kind prints as the kind, a space, and then the type.
        return getProjectionKind() + " " + getType();
    }
}
