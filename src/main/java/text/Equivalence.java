/*
 * Defines when two values count as equal and how they are hashed, with singletons for identity
 * comparison and for equals-based comparison.
 */
package text;

import java.io.Serializable;

public abstract class Equivalence<T> {

    public abstract boolean doEquivalent(T a, T b);

    /**
     * The same reference, including two nulls, is equivalent and a single null is not, so
     * doEquivalent only ever sees two distinct non-null values.
     */
    public final boolean equivalent(T a, T b) {
        if (a == b) {
            return true;
        } else {
            return a != null && b != null && this.doEquivalent(a, b);
        }
    }

    public abstract int doHash(T o);

    public static final class IdentityEquivalence extends Equivalence<Object> implements Serializable {
        public static final IdentityEquivalence INSTANCE = new IdentityEquivalence();
        private static final long serialVersionUID = 1L;

        @Override
        public final boolean doEquivalent(Object a, Object b) {
            // Returning false is enough, because equivalent has already accepted identical
            // references before calling this.
            return false;
        }

        @Override
        public final int doHash(Object o) {
            return System.identityHashCode(o);
        }

        /**
         * Deserialization returns the shared instance instead of a new copy; the equals-based
         * class below does the same.
         */
        private Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class DefaultEquivalence extends Equivalence<Object> implements Serializable {
        public static final DefaultEquivalence INSTANCE = new DefaultEquivalence();
        private static final long serialVersionUID = 1L;

        @Override
        public final boolean doEquivalent(Object a, Object b) {
            return a.equals(b);
        }

        @Override
        public final int doHash(Object o) {
            return o.hashCode();
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }
}
