/*
 * Stores URL strings in a single-table SQLite database and returns them as PrnEntry objects;
 * loadPrns reads every row and insertPrn appends one. The platform helper calls onCreate to build
 * the table on first open.
 */
package com.dorrilio.safeinternet.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrilio.safeinternet.model.PrnEntry;

import java.util.ArrayList;
import java.util.List;

public class PrnDbHelper extends SQLiteOpenHelper {

    public PrnDbHelper(Context context) {
        super(context, "prndb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String PRN_TABLE = "CREATE TABLE tableprn(id INTEGER PRIMARY KEY,prnurl TEXT)";
        db.execSQL(PRN_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On a version increase, the table and all its URLs are discarded and an empty one is
        // made.
        db.execSQL("DROP TABLE IF EXISTS tableprn");
        onCreate(db);
    }

    public List<PrnEntry> loadPrns() {

        List<PrnEntry> prnUrls = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        String queryString = "SELECT  * FROM tableprn";

        Cursor cursor = db.rawQuery(queryString, null);
        if (cursor.moveToFirst()) {
            do {
                PrnEntry entry = new PrnEntry();
                // Index 1 is prnurl, the column after id; an empty table never enters this loop.
                entry.setUrl(cursor.getString(1));
                prnUrls.add(entry);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        return prnUrls;

    }

    public void insertPrn(PrnEntry entry) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("prnurl", entry.getUrl());
        db.insert("tableprn", null, values);
        // The database is closed after each insert and reopened by the next helper call.
        db.close();

    }

}
