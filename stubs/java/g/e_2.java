// Stands in for the HTTP library's call interface (okhttp3's Call).
package g;

public interface e_2 {
}
