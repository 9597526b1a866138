/*
 * Reads URL strings from a single-table SQLite database and returns them as DrugEntry objects.
 * onCreate builds the table empty on first open, and this class itself has no method that writes
 * rows.
 */
package com.dorrilio.safeinternet.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrilio.safeinternet.model.DrugEntry;

import java.util.ArrayList;
import java.util.List;

public class DrugDbHelper extends SQLiteOpenHelper {

    public DrugDbHelper(Context context) {
        super(context, "drugdb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String DRUGS_TABLE = "CREATE TABLE tabledrugs(id INTEGER PRIMARY KEY,drugsurl TEXT)";
        db.execSQL(DRUGS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising the version passed to the constructor drops every stored row.
        db.execSQL("DROP TABLE IF EXISTS tabledrugs");
        onCreate(db);
    }

    public List<DrugEntry> loadDrugs() {

        List<DrugEntry> drugUrls = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        String queryString = "SELECT  * FROM tabledrugs";
        Cursor cursor = db.rawQuery(queryString, null);

        // An empty table leaves moveToFirst false and returns an empty list; column 1 is drugsurl.
        if (cursor.moveToFirst()) {

            do {

                DrugEntry entry = new DrugEntry();
                entry.setUrl(cursor.getString(1));
                drugUrls.add(entry);

            }
            while (cursor.moveToNext());

        }

        cursor.close();
        return drugUrls;

    }

}
