// Stands in for the component activity (androidx.activity.ComponentActivity); the platform's
// Activity does the work (onBackPressed, getPreferences).
package b.a;

public class c_2 extends android.app.Activity {
}
