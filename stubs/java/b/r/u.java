// Stand-in for the persistence library's shared SQL statement.
package b.r;

import b.t.a.f_2;

public abstract class u {
    private final q database;
    private f_2 statement;

    public u(q database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String c();

    /** The statement, compiled on first use and handed out again on each later one. */
    public f_2 a() {
        if (statement == null) {
            statement = new f_2(database.db.compileStatement(c()));
        }
        return statement;
    }
}
