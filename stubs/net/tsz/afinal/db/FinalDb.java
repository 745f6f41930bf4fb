// Stand-in for the afinal library's database helper, net.tsz.afinal.db.FinalDb (not served): opens an older version's SQLite database read-only and reads the saved login token from it.
package net.tsz.afinal.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A database file of an older version (targetDirectory/dbName). Nothing is opened or created
 * until a read; a missing file reads as no data.
 */
public class FinalDb {

    private static final String TAG = "FinalDb";

    private final File file;

    private final boolean debug;

    private FinalDb(File file, boolean debug) {
        this.file = file;
        this.debug = debug;
    }

    /**
     * @param targetDirectory directory holding the database file
     * @param dbName          file name of the database
     * @param isDebug         true logs the statements run
     */
    public static FinalDb create(Context context, String targetDirectory, String dbName, boolean isDebug) {
        return new FinalDb(new File(targetDirectory, dbName), isDebug);
    }

    /**
     * The login token the older version saved: the "token" column of its user table (any table
     * with such a column), newest row first.
     *
     * @return null when the file does not exist or holds no token
     */
    public String getToken() {
        if (!file.isFile()) {
            return null;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            for (String table : getTables(db)) {
                String column = findColumn(db, table, "token");
                if (column == null) {
                    continue;
                }
                // Table and column names come from the database's own schema and are quoted.
                String sql = "SELECT " + quote(column) + " FROM " + quote(table)
                        + " WHERE " + quote(column) + " IS NOT NULL AND " + quote(column) + " <> ? ORDER BY rowid DESC LIMIT 1";
                log(sql);
                try (Cursor cursor = db.rawQuery(sql, new String[]{""})) {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                }
            }
            return null;
        } finally {
            db.close();
        }
    }

    private List<String> getTables(SQLiteDatabase db) {
        List<String> tables = new ArrayList<>();
        String sql = "SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ?";
        log(sql);
        try (Cursor cursor = db.rawQuery(sql, new String[]{"table", "sqlite_%"})) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        return tables;
    }

    /**
     * The table's column with this name, in the table's own spelling; null if none (case
     * ignored).
     */
    private String findColumn(SQLiteDatabase db, String table, String name) {
        String sql = "PRAGMA table_info(" + quote(table) + ")";
        log(sql);
        try (Cursor cursor = db.rawQuery(sql, null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                String column = cursor.getString(nameIndex);
                if (name.equalsIgnoreCase(column)) {
                    return column;
                }
            }
        }
        return null;
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private void log(String sql) {
        if (debug && !TextUtils.isEmpty(sql)) {
            Log.d(TAG, sql);
        }
    }
}
