/*
 * Shows the settings screen in the stored theme colours. It offers a checkbox that turns
 * fingerprint unlock on or off in shared preferences, plus entries that open the theme picker and
 * the black-list editor. Back starts a fresh browser task instead of returning to the previous
 * screen.
 */
package com.dorrilio.safeinternet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

public class MySettings extends AppCompatActivity {

    private Toolbar toolbar;
    private CheckBox fingerprintCheckBox;
    private TextView themesEntry, blackListEntry;

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK empties the task before MainActivity starts. This screen and
        // any screen under it are removed, so Back from the browser cannot return here.
        Intent main = new Intent(MySettings.this, MainActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // parseColor throws on an empty string; these reads depend on the theme that
        // MainActivity's first start stores.
        String primaryDarkColor = sp.getString(getResources().getString(R.string.primary_dark_color), "");
        String primaryColor = sp.getString(getResources().getString(R.string.primary_color), "");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor(primaryDarkColor));
        }
        setContentView(R.layout.activity_my_settings);
        toolbar = (Toolbar) findViewById(R.id.toolbar_settings);
        toolbar.setTitle("Settings");
        toolbar.setBackgroundColor(Color.parseColor(primaryColor));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        fingerprintCheckBox = (CheckBox) findViewById(R.id.checkbox_fingerprint);
        themesEntry = (TextView) findViewById(R.id.tv_themes);
        blackListEntry = (TextView) findViewById(R.id.tv_black_list);

        // Authentication reads pref_fingerprint to offer the fingerprint dialog.
        fingerprintCheckBox.setChecked(sp.getBoolean("pref_fingerprint", false));
        // The listener is attached after setChecked, so loading the saved state does not write it
        // back.
        fingerprintCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit writes synchronously, so Authentication sees the new value even when
                // opened right away.
                sp.edit().putBoolean("pref_fingerprint", isChecked).commit();
            }
        });

        themesEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MySettings.this, Themes.class));
            }
        });
        blackListEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FilterPages edits the filter table, which MainActivity.isBlocked reads along
                // with the other block tables.
                startActivity(new Intent(MySettings.this, FilterPages.class));
            }
        });
    }
}
