/*
 * A Moshi adapter that wraps another adapter and rejects JSON null in both directions, passing
 * every non-null value or token to the delegate.
 */
package app.json;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NonNullJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // peek does not consume the token, so the delegate reads the value itself; on null the
        // reader is left at that token and a JsonDataException names the path, for example
        // Unexpected null at $.name.
        if (reader.peek() != JsonReader.Token.NULL) {
            return this.delegate.fromJson(reader);
        }
        StringBuilder h = new StringBuilder("Unexpected null at ");
        h.append(reader.getPath());
        throw new JsonDataException(h.toString());
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value != null) {
            this.delegate.toJson(writer, value);
            return;
        }
        StringBuilder h = new StringBuilder("Unexpected null at ");
        h.append(writer.getPath());
        throw new JsonDataException(h.toString());
    }

    public String toString() {
        return this.delegate + ".nonNull()";
    }
}
