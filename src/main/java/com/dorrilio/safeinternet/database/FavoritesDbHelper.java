/*
 * Saves favorite pages as title, link and image rows in a SQLite database and maps them to
 * FavoriteEntry objects. insertFavorite appends a row without checking for an existing link,
 * loadFavorites returns all rows, and deleteFavorite removes rows by link. Each write method
 * closes the database, and the next getWritableDatabase call opens it again.
 */
package com.dorrilio.safeinternet.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrilio.safeinternet.model.FavoriteEntry;

import java.util.ArrayList;
import java.util.List;

public class FavoritesDbHelper extends SQLiteOpenHelper {

    public FavoritesDbHelper(Context context) {
        super(context, "favoritesdb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String FAVORITES_TABLE = "CREATE TABLE favoritestable(" +
                "id INTEGER PRIMARY KEY," +
                "title_favorites TEXT," +
                "link_favorites TEXT," +
                "img_favorites BLOB)";
        db.execSQL(FAVORITES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favoritestable");
        onCreate(db);
    }

    public List<FavoriteEntry> loadFavorites() {

        List<FavoriteEntry> favoriteEntries = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        String sqlQuery = "SELECT  * FROM favoritestable";
        Cursor cursor = db.rawQuery(sqlQuery, null);
        if (cursor.moveToFirst()) {
            do {
                FavoriteEntry record = new FavoriteEntry();
                // Indexes 1 to 3 follow the column order of onCreate (title, link, image); the id
                // at index 0 is not read.
                record.setTitle(cursor.getString(1));
                record.setLink(cursor.getString(2));
                record.setImage(cursor.getBlob(3));
                favoriteEntries.add(record);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        return favoriteEntries;

    }

    public void insertFavorite(FavoriteEntry entry) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("title_favorites", entry.getTitle());
        values.put("link_favorites", entry.getLink());
        values.put("img_favorites", entry.getImage());
        db.insert("favoritestable", null, values);
        db.close();

    }

    public void deleteFavorite(FavoriteEntry entry) {

        SQLiteDatabase db = getWritableDatabase();

        // Deletes every row with this link, so duplicates saved by repeated inserts all go at
        // once; String.valueOf turns a null link into the text "null", which matches no NULL
        // column.
        db.delete("favoritestable", "link_favorites = ?", new String[]{String.valueOf(entry.getLink())});
        db.close();

    }

}
