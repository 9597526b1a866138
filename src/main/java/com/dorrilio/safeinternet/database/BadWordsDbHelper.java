/*
 * Stores URL strings in a single-table SQLite database and reads them back as BadWordEntry
 * objects. The platform helper runs onCreate the first time the database file is opened;
 * loadBadWords returns every row and insertBadWord appends one.
 */
package com.dorrilio.safeinternet.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrilio.safeinternet.model.BadWordEntry;

import java.util.ArrayList;
import java.util.List;

public class BadWordsDbHelper extends SQLiteOpenHelper {

    public BadWordsDbHelper(Context context) {
        super(context, "badwordsdb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns id on insert because it is INTEGER PRIMARY KEY; badurl has no UNIQUE
        // constraint, so a URL can be stored more than once.
        String BAD_WORDS_TABLE = "CREATE TABLE tablebadwords(id INTEGER PRIMARY KEY,badurl TEXT)";
        db.execSQL(BAD_WORDS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tablebadwords");
        onCreate(db);
    }

    public List<BadWordEntry> loadBadWords() {

        List<BadWordEntry> badUrls = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        String queryString = "SELECT  * FROM tablebadwords";
        Cursor cursor = db.rawQuery(queryString, null);
        // moveToFirst is false on an empty table, which gives an empty list; index 1 reads badurl
        // because id is column 0.
        if (cursor.moveToFirst()) {
            do {
                BadWordEntry entry = new BadWordEntry();
                entry.setUrl(cursor.getString(1));
                badUrls.add(entry);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        return badUrls;

    }

    public void insertBadWord(BadWordEntry entry) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("badurl", entry.getUrl());
        db.insert("tablebadwords", null, values);
        db.close();

    }

}
