// Stands in for the HTTP library's call callback (okhttp3's Callback).
package g;

import java.io.IOException;

public interface f_2 {
    /** A response arrived. */
    void a(e_2 call, J response) throws IOException;

    /** The request failed. */
    void a(e_2 call, IOException e);
}
