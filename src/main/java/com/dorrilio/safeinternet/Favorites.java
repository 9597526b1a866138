/*
 * Shows the saved bookmarks in a vertical list. onCreate colors the status bar and toolbar from
 * the saved theme preferences, reads the entries once through FavoritesDbHelper, closes the helper
 * and hands the list to FavoritesAdapter. Because the list is loaded only at creation, bookmarks
 * added elsewhere appear the next time this screen is created.
 */
package com.dorrilio.safeinternet;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Window;

import com.dorrilio.safeinternet.adapters.FavoritesAdapter;
import com.dorrilio.safeinternet.database.FavoritesDbHelper;
import com.dorrilio.safeinternet.model.FavoriteEntry;

import java.util.List;

public class Favorites extends AppCompatActivity {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private List<FavoriteEntry> bookmarks;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String primaryDarkColor = sp.getString(getResources().getString(R.string.primary_dark_color), "");
        String primaryColor = sp.getString(getResources().getString(R.string.primary_color), "");

        // Status bar color is applied only on API 21 and up; the toolbar color is applied on every
        // version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor(primaryDarkColor));
        }
        setContentView(R.layout.activity_favorites);
        toolbar = (Toolbar) findViewById(R.id.toolbar_favorites);
        toolbar.setTitle("Bookmarks");
        toolbar.setBackgroundColor(Color.parseColor(primaryColor));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.rv_favorites);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        FavoritesDbHelper fdb = new FavoritesDbHelper(this);
        bookmarks = fdb.loadFavorites();
        // The helper is closed right after loading; the adapter works from the returned list, not
        // from an open database.
        fdb.close();
        FavoritesAdapter adapter = new FavoritesAdapter(bookmarks, this);
        recyclerView.setAdapter(adapter);

    }
}
