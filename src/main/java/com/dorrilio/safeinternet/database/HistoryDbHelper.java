/*
 * Records visited pages in a SQLite database as rows of title, link, date text and image bytes,
 * mapped to HistoryEntry objects. insertHistory appends a row, loadHistory returns every row, and
 * clearHistory empties the table. Writes close the database after use, and the next call reopens
 * it through the helper.
 */
package com.dorrilio.safeinternet.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrilio.safeinternet.model.HistoryEntry;

import java.util.ArrayList;
import java.util.List;

public class HistoryDbHelper extends SQLiteOpenHelper {

    public HistoryDbHelper(Context context) {
        super(context, "kidsbrowserDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE history(id INTEGER PRIMARY KEY," +
                "hstry_title TEXT," +
                "hstry_link TEXT," +
                "hstry_date TEXT," +
                "img_data BLOB)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS history");
        onCreate(db);
    }

    public List<HistoryEntry> loadHistory() {

        List<HistoryEntry> historyEntries = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        // There is no ORDER BY, so rows come back in the order SQLite scans them, not sorted by
        // date.
        String sqlQuery = "SELECT  * FROM history";

        Cursor cursor = db.rawQuery(sqlQuery, null);
        if (cursor.moveToFirst()) {
            do {
                HistoryEntry historyEntry = new HistoryEntry();
                // Indexes 1 to 4 match the onCreate column order after id.
                historyEntry.setTitle(cursor.getString(1));
                historyEntry.setLink(cursor.getString(2));
                historyEntry.setDate(cursor.getString(3));
                historyEntry.setImage(cursor.getBlob(4));
                historyEntries.add(historyEntry);
            }
            while (cursor.moveToNext());
        }
        cursor.close();

        return historyEntries;

    }

    public void insertHistory(HistoryEntry entry) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("hstry_title", entry.getTitle());
        values.put("hstry_link", entry.getLink());
        values.put("hstry_date", entry.getDate());
        values.put("img_data", entry.getImage());
        db.insert("history", null, values);
        db.close();

    }

    public void clearHistory() {

        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row; the table itself stays.
        db.delete("history", null, null);
        db.close();

    }

}
