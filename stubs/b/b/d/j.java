// Stand-in for Gson (obfuscated b.b.d.j): hands every call on to com.google.gson.Gson.
package b.b.d;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

public class j {
    private final Gson g = new Gson();

    public j() {
    }

    /** fromJson. */
    public <T> T b(String json, Class<T> type) {
        return g.fromJson(json, type);
    }

    /** newJsonWriter. */
    public JsonWriter e(Writer writer) throws IOException {
        return g.newJsonWriter(writer);
    }

    /** toJson(JsonNull, writer): writes null. */
    public void f(q jsonNull, JsonWriter writer) {
        g.toJson(JsonNull.INSTANCE, writer);
    }

    /** toJson(src, type, writer). */
    public void g(Object src, Type type, JsonWriter writer) {
        g.toJson(src, type, writer);
    }
}
