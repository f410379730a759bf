package app.json;

import json.peek.l_2;
import json.peek.o_2;
import json.peek.u_2;

/**
 * Wraps a delegate so null passes through in both directions; the delegate only ever sees non-null
 * values.
 */
public final class NullSafeJsonAdapter<T> extends l_2<T> {
    public final l_2<T> delegate;

    public NullSafeJsonAdapter(l_2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(o_2 reader) {
        if (reader.T() == o_2.c_2.NULL) {
            return reader.P();
        }
        return this.delegate.fromJson(reader);
    }

    @Override
    public void toJson(u_2 writer, T value) {
        if (value == null) {
            writer.F();
        } else {
            this.delegate.toJson(writer, value);
        }
    }

    public String toString() {
        return this.delegate + ".nullSafe()";
    }
}
