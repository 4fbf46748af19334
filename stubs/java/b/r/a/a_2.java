// Stand-in for the persistence library's migration between two schema versions.
package b.r.a;

public abstract class a_2 {
    public final int from;
    public final int to;

    public a_2(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public abstract void a(b.t.a.b_2 db);
}
