// Stand-in for the persistence library's insertion adapter.
package b.r;

import b.t.a.f_2;

public abstract class b_2 extends u {

    public b_2(q database) {
        super(database);
    }

    /** Binds one entity to the statement's parameters. */
    public abstract void a(f_2 statement, Object entity);

    /** Inserts one entity. */
    public void b(Object entity) {
        f_2 statement = a();
        a(statement, entity);
        statement.statement.executeInsert();
    }
}
