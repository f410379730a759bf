package app.json;

import strings.StringBuilders;

import com.squareup.moshi.JsonDataException;

import json.peek.l_2;
import json.peek.o_2;
import json.peek.u_2;

/**
 * Wraps a delegate so JSON null fails in both directions; the delegate never sees a null.
 */
public final class NonNullJsonAdapter<T> extends l_2<T> {
    public final l_2<T> delegate;

    public NonNullJsonAdapter(l_2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(o_2 reader) {
        if (reader.T() != o_2.c_2.NULL) {
            return this.delegate.fromJson(reader);
        }
        StringBuilder h = StringBuilders.of("Unexpected null at ");
        h.append(reader.t());
        // Thrown as JsonDataException, so callers that catch malformed JSON also catch these
        // nulls.
        throw new JsonDataException(h.toString());
    }

    @Override
    public void toJson(u_2 writer, T value) {
        if (value != null) {
            this.delegate.toJson(writer, value);
            return;
        }
        StringBuilder h = StringBuilders.of("Unexpected null at ");
        h.append(writer.u());
        throw new JsonDataException(h.toString());
    }

    public String toString() {
        return this.delegate + ".nonNull()";
    }
}
