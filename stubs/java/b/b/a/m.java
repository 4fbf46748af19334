// Stands in for the compat activity (androidx.appcompat.app.AppCompatActivity); the platform's
// Activity does the work.
package b.b.a;

public class m extends b.a.c_2 {
}
