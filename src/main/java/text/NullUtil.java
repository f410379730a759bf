/*
 * Provides a fallback for null values and a builder for name{key=value, ...} strings, whose
 * entries are kept as a linked list of holders.
 */
package text;

import java.util.Arrays;
import java.util.Objects;

public final class NullUtil {
    /**
     * Returns a if it is non-null, otherwise b; when both are null, requireNonNull throws a
     * NullPointerException carrying the message.
     */
    public static <T> T firstNonNull(T a, T b) {
        if (a != null) return a;
        if (b != null) return b;
        Objects.requireNonNull(b, "Both parameters are null");
        return a;
    }

    public static final class ToStringHelper {

        public final String name;

        /**
         * head is an empty sentinel that toString skips, and tail always points at the last
         * holder, so each append is constant time.
         */
        public final ToStringHelper.Holder head = new ToStringHelper.Holder();
        public ToStringHelper.Holder tail = head;

        public ToStringHelper(String name) {
            this.name = name;
        }

        public final ToStringHelper add(String name, int value) {
            return addHolder(name, String.valueOf(value));
        }

        private ToStringHelper addHolder(String name, Object value) {
            ToStringHelper.Holder valueHolder = new ToStringHelper.Holder();
            // Links the new holder after the current tail and then makes it the new tail.
            tail = tail.next = valueHolder;
            valueHolder.value = value;
            valueHolder.name = name;
            return this;
        }

        @Override
        public final String toString() {
            // With name Point, add("x", 1) and then add("y", 2) produce Point{x=1, y=2}; the
            // separator starts empty, so only later entries get a leading comma.
            StringBuilder builder = new StringBuilder(32);
            builder.append(name).append('{');
            String separator = "";
            for (ToStringHelper.Holder valueHolder = head.next; valueHolder != null; valueHolder = valueHolder.next) {
                Object value = valueHolder.value;
                builder.append(separator);
                separator = ", ";
                // A holder with a null name writes its value alone.
                if (valueHolder.name != null) builder.append(valueHolder.name).append('=');
                if (value != null && value.getClass().isArray()) {
                    // deepToString wraps the array in brackets, which are cut off
                    String arrayString = Arrays.deepToString(new Object[]{value});
                    // For an int array {1, 2}, deepToString gives "[[1, 2]]", which is trimmed to
                    // "[1, 2]".
                    builder.append(arrayString, 1, arrayString.length() - 1);
                } else {
                    builder.append(value);
                }
            }
            return builder.append('}').toString();
        }

        public static final class Holder {
            public String name;
            public Object value;
            public ToStringHelper.Holder next;
        }
    }
}
