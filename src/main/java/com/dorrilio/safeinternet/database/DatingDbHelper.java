/*
 * Stores URL strings in its own SQLite database and returns them as DatingEntry objects, with one
 * method to read every row and one to append a row. The table is created the first time the
 * platform helper opens the database.
 */
package com.dorrilio.safeinternet.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrilio.safeinternet.model.DatingEntry;

import java.util.ArrayList;
import java.util.List;

public class DatingDbHelper extends SQLiteOpenHelper {

    public DatingDbHelper(Context context) {
        super(context, "datingdb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String DATING_TABLE = "CREATE TABLE datingtable(id INTEGER PRIMARY KEY,datingurl TEXT)";
        db.execSQL(DATING_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade drops the table with all its rows and recreates it empty; with version 1 passed
        // to the constructor, this runs only after that number is raised.
        db.execSQL("DROP TABLE IF EXISTS datingtable");
        onCreate(db);
    }

    public List<DatingEntry> loadDatingUrls() {

        List<DatingEntry> datingUrls = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        String queryString = "SELECT  * FROM datingtable";

        Cursor cursor = db.rawQuery(queryString, null);
        if (cursor.moveToFirst()) {
            do {
                DatingEntry entry = new DatingEntry();
                // Column 1 is datingurl, since column 0 is the id declared first in onCreate.
                entry.setUrl(cursor.getString(1));
                datingUrls.add(entry);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        return datingUrls;

    }

    public void insertDatingUrl(DatingEntry entry) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("datingurl", entry.getUrl());
        db.insert("datingtable", null, values);
        db.close();

    }

}
