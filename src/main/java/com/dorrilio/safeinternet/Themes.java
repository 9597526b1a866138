/*
 * Shows a fixed palette of nineteen color themes. onCreate colors the status bar and toolbar from
 * the currently saved theme. It builds a list of Theme objects, each from three string resources
 * of one color family, and hands the list to ThemesAdapter for display. The palette is rebuilt
 * from resources each time the screen is created and is not itself stored in preferences.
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

import com.dorrilio.safeinternet.adapters.ThemesAdapter;
import com.dorrilio.safeinternet.model.Theme;

import java.util.ArrayList;
import java.util.List;

public class Themes extends AppCompatActivity {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private List<Theme> themes;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference keys come from string resources, the same keys the other screens read, so
        // a theme saved under them colors every screen.
        String primaryDarkColor = sp.getString(getResources().getString(R.string.primary_dark_color), "");
        String primaryColor = sp.getString(getResources().getString(R.string.primary_color), "");
        String lightColor = sp.getString(getResources().getString(R.string.light_color), "");

        // The status bar is colored only on API 21 and up; older versions keep the system default.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor(primaryDarkColor));
        }
        setContentView(R.layout.activity_themes);
        toolbar = (Toolbar) findViewById(R.id.toolbar_themes);
        // The toolbar background is set on every API level, unlike the status bar above.
        toolbar.setBackgroundColor(Color.parseColor(primaryColor));
        toolbar.setTitle("Themes");
        setSupportActionBar(toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.rv_themes);
        // The single-argument constructor gives a vertical layout listing items top to bottom.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The list order is the display order: red first and blue grey last, nineteen entries in
        // all.
        themes = new ArrayList<>();

        // Every line passes a family's _1, _2 and _3 strings in that order. Adding a family means
        // defining all three resources and adding one line in the position where it should appear
        // in the list.
        themes.add(new Theme(getResources().getString(R.string.red_1), getResources().getString(R.string.red_2), getResources().getString(R.string.red_3)));
        themes.add(new Theme(getResources().getString(R.string.pink_1), getResources().getString(R.string.pink_2), getResources().getString(R.string.pink_3)));
        themes.add(new Theme(getResources().getString(R.string.purple_1), getResources().getString(R.string.purple_2), getResources().getString(R.string.purple_3)));
        themes.add(new Theme(getResources().getString(R.string.deep_purple_1), getResources().getString(R.string.deep_purple_2), getResources().getString(R.string.deep_purple_3)));
        themes.add(new Theme(getResources().getString(R.string.indigo_1), getResources().getString(R.string.indigo_2), getResources().getString(R.string.indigo_3)));
        themes.add(new Theme(getResources().getString(R.string.blue_1), getResources().getString(R.string.blue_2), getResources().getString(R.string.blue_3)));
        themes.add(new Theme(getResources().getString(R.string.light_blue_1), getResources().getString(R.string.light_blue_2), getResources().getString(R.string.light_blue_3)));
        themes.add(new Theme(getResources().getString(R.string.cyan_1), getResources().getString(R.string.cyan_2), getResources().getString(R.string.cyan_3)));
        themes.add(new Theme(getResources().getString(R.string.teal_1), getResources().getString(R.string.teal_2), getResources().getString(R.string.teal_3)));
        themes.add(new Theme(getResources().getString(R.string.green_1), getResources().getString(R.string.green_2), getResources().getString(R.string.green_3)));
        themes.add(new Theme(getResources().getString(R.string.light_green_1), getResources().getString(R.string.light_green_2), getResources().getString(R.string.light_green_3)));
        themes.add(new Theme(getResources().getString(R.string.lime_1), getResources().getString(R.string.lime_2), getResources().getString(R.string.lime_3)));
        themes.add(new Theme(getResources().getString(R.string.yellow_1), getResources().getString(R.string.yellow_2), getResources().getString(R.string.yellow_3)));
        themes.add(new Theme(getResources().getString(R.string.amber_1), getResources().getString(R.string.amber_2), getResources().getString(R.string.amber_3)));
        themes.add(new Theme(getResources().getString(R.string.orange_1), getResources().getString(R.string.orange_2), getResources().getString(R.string.orange_3)));
        themes.add(new Theme(getResources().getString(R.string.deep_orange_1), getResources().getString(R.string.deep_orange_2), getResources().getString(R.string.deep_orange_3)));
        themes.add(new Theme(getResources().getString(R.string.brown_1), getResources().getString(R.string.brown_2), getResources().getString(R.string.brown_3)));
        themes.add(new Theme(getResources().getString(R.string.grey_1), getResources().getString(R.string.grey_2), getResources().getString(R.string.grey_3)));
        themes.add(new Theme(getResources().getString(R.string.blue_grey_1), getResources().getString(R.string.blue_grey_2), getResources().getString(R.string.blue_grey_3)));

        // The adapter receives the finished list together with this activity as its context; the
        // list is not changed after this point.
        ThemesAdapter adapter = new ThemesAdapter(themes, this);
        recyclerView.setAdapter(adapter);

    }
}
