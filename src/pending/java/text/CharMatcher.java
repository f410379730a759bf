/*
 * Tests single characters and finds the first matching position in a sequence from a given start.
 * It also supplies a matcher for one character and a matcher that accepts nothing.
 */
package text;

import java.util.Objects;

public abstract class CharMatcher implements Condition<Character> {
    public abstract boolean matches(char c);

    /**
     * Throws IndexOutOfBoundsException unless 0 <= start <= length; a start equal to the length
     * returns -1 without scanning.
     */
    public int indexIn(CharSequence sequence, int start) {
        int length = sequence.length();
        Objects.checkFromIndexSize(start, 0, length);
        for (int currentIndex = start; currentIndex < length; currentIndex++) {
            if (matches(sequence.charAt(currentIndex))) {
                return currentIndex;
            }
        }
        return -1;
    }

    public abstract static class PredicateMatcher extends CharMatcher {
        @Override
        @Deprecated
        public final boolean apply(Object input) {
            // Unboxes the argument to a char, so a non-Character input throws ClassCastException.
            return matches(((Character) input).charValue());
        }
    }

    public static final class CharIs extends CharMatcher.PredicateMatcher {
        public final char match;

        public CharIs(char match) {
            this.match = match;
        }

        @Override
        public final boolean matches(char c) {
            return c == match;
        }

        @Override
        public final String toString() {
            // Prints the character as a Java unicode escape: for 'A' (0x41) the loop fills the
            // slots from the end with 1, 4, 0 and 0, giving backslash, u, 0041 inside is('...').
            StringBuilder builder = new StringBuilder("CharMatcher.is(\'");
            char ch = this.match;
            // the four hex digits fill the last four slots
            char[] region = {'\\', 'u', 0, 0, 0, 0};
            for (int currentIndex = 0; currentIndex < 4; ++currentIndex) {
                // ch & 0xF picks the lowest hex digit, and the shift by 4 moves to the next one.
                region[5 - currentIndex] = "0123456789ABCDEF".charAt(ch & 0xF);
                ch >>= 4;
            }
            builder.append(String.copyValueOf(region));
            builder.append("\')");
            return builder.toString();
        }
    }

    public abstract static class NamedMatcher extends CharMatcher.PredicateMatcher {
        public final String description;

        /**
         * The description is fixed here, so toString returns it for every subclass.
         */
        public NamedMatcher() {
            this.description = "CharMatcher.none()";
        }

        @Override
        public final String toString() {
            return description;
        }
    }

    public static final class NoneMatcher extends CharMatcher.NamedMatcher {
        public static final CharMatcher.NoneMatcher INSTANCE = new CharMatcher.NoneMatcher();

        @Override
        public final boolean matches(char c) {
            return false;
        }

        @Override
        public final int indexIn(CharSequence sequence, int start) {
            // Skips the scan, since nothing can match, but keeps the same bounds check as the base
            // method.
            Objects.checkFromIndexSize(start, 0, sequence.length());
            return -1;
        }
    }
}
