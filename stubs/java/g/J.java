// Stands in for the HTTP library's response and its body; hands on to okhttp3's Response.
package g;

import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class J {
    /** The body. */
    public final b_2 g_3;

    J(Response response) {
        this.g_3 = new b_2(response.body());
    }

    /** The response body (okhttp3's ResponseBody). */
    public static final class b_2 {
        final ResponseBody body;

        b_2(ResponseBody body) {
            this.body = body;
        }

        /** The body's bytes as sent (still gzipped when the request asked for gzip). */
        public InputStream a() {
            return body.byteStream();
        }
    }
}
