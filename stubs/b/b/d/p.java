// Stand-in for Gson's JsonIOException (obfuscated b.b.d.p), unchecked.
package b.b.d;

import com.google.gson.JsonParseException;

public class p extends JsonParseException {
    public p(Throwable cause) {
        super(cause);
    }
}
