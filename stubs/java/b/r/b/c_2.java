// Stand-in for the persistence library's table info, read from PRAGMA table_info.
package b.r.b;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class c_2 {
    public final String name;
    public final Map<String, a_2> columns;

    /** The two sets are not kept: the app's tables have no indices or foreign keys. */
    public c_2(String name, Map<String, a_2> columns, Set<b_2> indices, Set<d_2> foreignKeys) {
        this.name = name;
        this.columns = columns;
    }

    /** Reads the table's columns from the database. */
    public static c_2 a(b.t.a.b_2 db, String table) {
        Map<String, a_2> columns = new HashMap<>();
        Cursor cursor = db.b("PRAGMA table_info(`" + table + "`)");
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                columns.put(name, new a_2(name,
                        cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("pk")),
                        null, 2));
            }
        } finally {
            cursor.close();
        }
        return new c_2(table, columns, null, null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && name.equals(((c_2) o).name) && columns.equals(((c_2) o).columns);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Table " + name + " " + columns.values();
    }

    /** A column. */
    public static class a_2 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition,
                String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        /** SQLite's type affinity of a declared type. */
        static String affinity(String type) {
            String t = type == null ? "" : type.toUpperCase();
            if (t.contains("INT")) {
                return "INTEGER";
            }
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
                return "TEXT";
            }
            if (t.isEmpty() || t.contains("BLOB")) {
                return "BLOB";
            }
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) o;
            return name.equals(other.name) && affinity(type).equals(affinity(other.type))
                    && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name + " " + type + (notNull ? " NOT NULL" : "") + " pk=" + primaryKeyPosition;
        }
    }

    /** An index. */
    public static class b_2 {
    }

    /** A foreign key. */
    public static class d_2 {
    }
}
