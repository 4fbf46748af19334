/*
 * Implements the c.b.b.f_2 contract with empty bodies: the constructor ignores its context,
 * writeToParcel writes nothing and a does nothing.
 */
package app.lotto.ui;

import android.os.Parcel;

import com.applab.lotto.MainActivity;

public class AppParcelable implements c.b.b.f_2 {

    public AppParcelable(MainActivity context) {
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public void a(c.b.b.f_2.a_2 playSource, float startOffset) {

    }
}
