// Stands in for a library's Parcelable interface and its nested type a_2.
package c.b.b;

public interface f_2 extends android.os.Parcelable {

    void a(a_2 source, float offset);

    interface a_2 {
    }
}
