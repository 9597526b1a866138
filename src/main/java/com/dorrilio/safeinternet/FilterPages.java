/*
 * Manages the blacklist of filter strings shown in a vertical list. FilterAdapter holds the data.
 * onCreate builds the adapter, attaches it to the RecyclerView and then calls loadFilters. The
 * Filter button passes non-empty input to addFilter at position 0, so new entries appear at the
 * top. The window and toolbar take their colors from the saved theme preferences.
 */
package com.dorrilio.safeinternet;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dorrilio.safeinternet.adapters.FilterAdapter;

public class FilterPages extends AppCompatActivity {

    private Button filterButton;
    private AppCompatEditText filterInput;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private FilterAdapter pagesAdapter;
    private Toolbar toolbar;
    private RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String primaryDarkColor = sp.getString(getResources().getString(R.string.primary_dark_color), "");
        String primaryColor = sp.getString(getResources().getString(R.string.primary_color), "");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor(primaryDarkColor));
        }
        setContentView(R.layout.activity_filter_pages);
        toolbar = (Toolbar) findViewById(R.id.toolbar_filterpage);
        toolbar.setTitle(getResources().getString(R.string.black_list));
        toolbar.setBackgroundColor(Color.parseColor(primaryColor));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        filterButton = (Button) findViewById(R.id.btn_filter);
        filterInput = (AppCompatEditText) findViewById(R.id.edtxt_filter);
        recyclerView = (RecyclerView) findViewById(R.id.rv_filter);
        // VERTICAL with reverseLayout false lists items top to bottom, so position 0 is the first
        // row shown.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        pagesAdapter = new FilterAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(pagesAdapter);
        // Loading runs after the adapter is attached, so the stored filters fill the already
        // visible list.
        pagesAdapter.loadFilters();

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = filterInput.getText().toString();
                // Only the empty string is rejected; text is passed as typed without trimming, so
                // a single space is still added, and the field keeps its text afterwards.
                if (!s.equals("")) {
                    pagesAdapter.addFilter(0, s);
                }
            }
        });

        relativeLayout = (RelativeLayout) findViewById(R.id.relative_filter);
        // Passing null still marks the layout clickable, so it absorbs taps on empty areas of the
        // screen.
        relativeLayout.setOnClickListener(null);

    }

}
