/*
 * Stores URL strings in a single-table SQLite database and returns them as SocialEntry objects,
 * reading all rows with loadSocialUrls and appending one with insertSocialUrl. The table is built
 * in onCreate when the helper first opens the file named in the constructor.
 */
package com.dorrilio.safeinternet.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrilio.safeinternet.model.SocialEntry;

import java.util.ArrayList;
import java.util.List;

public class SocialDbHelper extends SQLiteOpenHelper {

    public SocialDbHelper(Context context) {
        super(context, "socialdb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Nothing prevents duplicate socialurl values; SQLite assigns the id.
        String SOCIAL_TABLE = "CREATE TABLE socialtable(id INTEGER PRIMARY KEY,socialurl TEXT)";
        db.execSQL(SOCIAL_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS socialtable");
        onCreate(db);
    }

    public List<SocialEntry> loadSocialUrls() {

        List<SocialEntry> socialUrls = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        String queryString = "SELECT  * FROM socialtable";

        Cursor cursor = db.rawQuery(queryString, null);
        // An empty table leaves moveToFirst false and the list empty; index 1 reads socialurl.
        if (cursor.moveToFirst()) {
            do {
                SocialEntry entry = new SocialEntry();
                entry.setUrl(cursor.getString(1));
                socialUrls.add(entry);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        return socialUrls;

    }

    public void insertSocialUrl(SocialEntry entry) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("socialurl", entry.getUrl());
        db.insert("socialtable", null, values);
        // Closing after the insert means the next call reopens the database.
        db.close();

    }

}
