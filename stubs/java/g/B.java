// Stands in for the HTTP library's multipart request body; hands on to okhttp3's MultipartBody.
package g;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class B {
    /** The form type (multipart/form-data). */
    public static final MediaType b = MultipartBody.FORM;

    final MultipartBody body;

    B(MultipartBody body) {
        this.body = body;
    }

    /** The body's builder. */
    public static final class a_2 {
        final MultipartBody.Builder builder = new MultipartBody.Builder();

        public a_2 a(MediaType type) {
            builder.setType(type);
            return this;
        }

        /** Adds a form field. */
        public a_2 a(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        public B a() {
            return new B(builder.build());
        }
    }
}
