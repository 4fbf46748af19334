// Stands in for the HTTP library's request; hands on to okhttp3's Request.
package g;

import okhttp3.Request;

public final class G {
    final Request request;

    G(Request request) {
        this.request = request;
    }

    /** The request's builder. */
    public static final class a_2 {
        final Request.Builder builder = new Request.Builder();

        public a_2 a(String url) {
            builder.url(url);
            return this;
        }

        /** A POST of the body. */
        public a_2 a(B body) {
            builder.post(body.body);
            return this;
        }

        public a_2 a(String method, B body) {
            builder.method(method, body.body);
            return this;
        }

        /** Sets a header. */
        public a_2 a(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public G a() {
            return new G(builder.build());
        }
    }
}
