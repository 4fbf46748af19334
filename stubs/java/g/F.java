// Stands in for the HTTP library's real call; hands on to okhttp3's Call.
package g;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class F implements e_2 {
    final Call call;

    F(Call call) {
        this.call = call;
    }

    /** Sends the request on the client's threads and reports to the callback there. */
    public void a(final f_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.a(F.this, new J(response));
            }

            @Override
            public void onFailure(Call c, IOException e) {
                callback.a(F.this, e);
            }
        });
    }
}
