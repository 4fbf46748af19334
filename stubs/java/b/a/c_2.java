// Stands in for the component activity (androidx.activity.ComponentActivity); the platform's
// Activity does the work (getPreferences). Back closes the top screen of the fragment back stack
// first, as the component activity's back dispatcher does, and only otherwise the activity.
package b.a;

public class c_2 extends android.app.Activity {
    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
