/*
 * Keeps a list of URL strings in a SQLite database and exposes them as FilterEntry objects:
 * loadFilters reads all rows, insertFilter appends one, and deleteFilter removes one. Because rows
 * carry no UNIQUE constraint, the same URL may be stored several times, and each delete call takes
 * out a single copy. The table is created by onCreate on first open and recreated empty on a
 * version change.
 */
package com.dorrilio.safeinternet.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrilio.safeinternet.model.FilterEntry;

import java.util.ArrayList;
import java.util.List;

public class FilterDbHelper extends SQLiteOpenHelper {

    public FilterDbHelper(Context context) {
        super(context, "filterdb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String FILTER_TABLE = "CREATE TABLE filtertable(id INTEGER PRIMARY KEY,filterurl TEXT)";
        db.execSQL(FILTER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all stored URLs; this runs only when the constructor's version, now 1, increases.
        db.execSQL("DROP TABLE IF EXISTS filtertable");
        onCreate(db);
    }

    public List<FilterEntry> loadFilters() {

        List<FilterEntry> filters = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();
        String queryString = "SELECT  * FROM filtertable";

        Cursor cursor = db.rawQuery(queryString, null);
        // An empty table gives an empty list; index 1 reads filterurl, skipping the id.
        if (cursor.moveToFirst()) {
            do {
                FilterEntry entry = new FilterEntry();
                entry.setUrl(cursor.getString(1));
                filters.add(entry);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        return filters;

    }

    public void insertFilter(FilterEntry entry) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("filterurl", entry.getUrl());
        db.insert("filtertable", null, values);
        // Closing here means the next helper call reopens the database.
        db.close();
    }

    public void deleteFilter(FilterEntry entry) {

        SQLiteDatabase db = getWritableDatabase();
        // Removes one row whose URL matches exactly, as the list removes one entry; a null URL
        // becomes the text "null" and matches nothing stored as NULL.
        db.delete("filtertable", "id = (SELECT id FROM filtertable WHERE filterurl = ? LIMIT 1)", new String[]{String.valueOf(entry.getUrl())});
        db.close();

    }

}
