// Stands in for the HTTP library's client; hands on to okhttp3's OkHttpClient.
package g;

import okhttp3.OkHttpClient;

public class D {
    // One client (and so one connection pool and dispatcher) for all, as okhttp advises.
    static final OkHttpClient client = new OkHttpClient();

    /** A call of the request, not yet sent. */
    public e_2 a(G request) {
        return new F(client.newCall(request.request));
    }
}
