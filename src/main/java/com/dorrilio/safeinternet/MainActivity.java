/*
 * Runs the filtered browser: an address bar and a WebView whose typed addresses and followed links
 * are checked against six block tables before they load, with each finished page written to
 * history. onCreate first honours a close request. On first start it then stores a default theme
 * and seeds the block tables, applies the stored colours and wires the views. An openUrl extra
 * from History or Bookmarks is loaded last, once the WebView client exists. The menu saves a
 * bookmark and opens Bookmarks directly, but sends History and Settings through Authentication
 * with an extra naming the target.
 */
package com.dorrilio.safeinternet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dorrilio.safeinternet.database.BadWordsDbHelper;
import com.dorrilio.safeinternet.database.DatingDbHelper;
import com.dorrilio.safeinternet.database.DrugDbHelper;
import com.dorrilio.safeinternet.database.FavoritesDbHelper;
import com.dorrilio.safeinternet.database.FilterDbHelper;
import com.dorrilio.safeinternet.database.HistoryDbHelper;
import com.dorrilio.safeinternet.database.PrnDbHelper;
import com.dorrilio.safeinternet.database.SocialDbHelper;
import com.dorrilio.safeinternet.model.BadWordEntry;
import com.dorrilio.safeinternet.model.DatingEntry;
import com.dorrilio.safeinternet.model.DrugEntry;
import com.dorrilio.safeinternet.model.FavoriteEntry;
import com.dorrilio.safeinternet.model.FilterEntry;
import com.dorrilio.safeinternet.model.HistoryEntry;
import com.dorrilio.safeinternet.model.PrnEntry;
import com.dorrilio.safeinternet.model.SocialEntry;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    /**
     * Views are bound in onCreate after setContentView and are null before it.
     */
    private Toolbar toolbar;
    private EditText addressInput;
    private Button goButton;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read once and serve both the close request here and the openUrl load at the
        // end.
        Bundle extras = getIntent().getExtras();
        // SetPassword's Back button sends "finish" to close the app.
        if (extras != null && "true".equals(extras.getString("finish"))) {
            // Returning straight after finish skips seeding, theming and setContentView, so the
            // closing instance does no other work.
            finish();
            return;
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        if (sp.getString(getString(R.string.primary_color), "").isEmpty()) {
            // The first start saves a default theme so that every screen can parse its colours.
            sp.edit().putString(getString(R.string.primary_dark_color), getString(R.string.blue_1))
                    .putString(getString(R.string.primary_color), getString(R.string.blue_2))
                    .putString(getString(R.string.light_color), getString(R.string.blue_3))
                    .commit();
        }
        // The flag is written only after all three seeding calls return, so a start that fails
        // partway seeds again next time.
        if (!sp.getBoolean("blocklists_seeded", false)) {
            SiteBlocklists blocklists = new SiteBlocklists(this);
            blocklists.blockAdultSites();
            blocklists.blockDatingSites();
            blocklists.blockSocialSites();
            sp.edit().putBoolean("blocklists_seeded", true).commit();
        }

        // Color.parseColor throws on an empty string, so these reads rely on the default theme
        // saved just above.
        String primaryDarkColor = sp.getString(getResources().getString(R.string.primary_dark_color), "");
        String primaryColor = sp.getString(getResources().getString(R.string.primary_color), "");

        // setStatusBarColor exists from API 21 on; older devices keep their default status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor(primaryDarkColor));
        }
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        toolbar.setBackgroundColor(Color.parseColor(primaryColor));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        addressInput = (EditText) findViewById(R.id.edtxt_url);
        goButton = (Button) findViewById(R.id.btn_go);
        webView = (WebView) findViewById(R.id.webview_main);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links followed inside a page pass the same check as typed addresses.
                if (isBlocked(url)) {
                    showBlocked();
                    // Returning true cancels the WebView's own load so the page never opens;
                    // returning false lets it load normally.
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each finished page adds a new row, and the date keeps only the day as
                // yyyy-MM-dd, which History uses to group rows under headers.
                HistoryEntry entry = new HistoryEntry();
                entry.setTitle(view.getTitle());
                entry.setLink(url);
                entry.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
                entry.setImage(faviconBytes(view.getFavicon()));
                // A helper is opened and closed for each page, so no database connection is held
                // between page loads.
                HistoryDbHelper historyDb = new HistoryDbHelper(MainActivity.this);
                historyDb.insertHistory(entry);
                historyDb.close();
            }
        });

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAddress(addressInput.getText().toString());
            }
        });

        // History and Bookmarks rows hand their link in as "openUrl".
        if (extras != null && extras.getString("openUrl") != null) {
            // This runs after the WebView client is set, so the page also passes the block check
            // and is recorded in history.
            loadAddress(extras.getString("openUrl"));
        }
    }

    private void loadAddress(String address) {
        String url = address.contains("://") ? address : "http://" + address;
        if (isBlocked(url)) {
            showBlocked();
        } else {
            webView.loadUrl(url);
        }
    }

    private void showBlocked() {
        Toast.makeText(this, "This site is blocked", Toast.LENGTH_LONG).show();
    }

    private boolean isBlocked(String url) {
        List<String> blocked = new ArrayList<>();
        FilterDbHelper filterDb = new FilterDbHelper(this);
        for (FilterEntry entry : filterDb.loadFilters()) blocked.add(entry.getUrl());
        filterDb.close();
        PrnDbHelper prnDb = new PrnDbHelper(this);
        for (PrnEntry entry : prnDb.loadPrns()) blocked.add(entry.getUrl());
        prnDb.close();
        DatingDbHelper datingDb = new DatingDbHelper(this);
        for (DatingEntry entry : datingDb.loadDatingUrls()) blocked.add(entry.getUrl());
        datingDb.close();
        SocialDbHelper socialDb = new SocialDbHelper(this);
        for (SocialEntry entry : socialDb.loadSocialUrls()) blocked.add(entry.getUrl());
        socialDb.close();
        DrugDbHelper drugDb = new DrugDbHelper(this);
        for (DrugEntry entry : drugDb.loadDrugs()) blocked.add(entry.getUrl());
        drugDb.close();
        BadWordsDbHelper badWordsDb = new BadWordsDbHelper(this);
        for (BadWordEntry entry : badWordsDb.loadBadWords()) blocked.add(entry.getUrl());
        badWordsDb.close();

        // Stops at the first match; with all tables empty it returns false and the URL loads.
        for (String entry : blocked) {
            if (url.contains(entry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the page has no favicon, and history and bookmark entries then hold no
     * image.
     */
    private static byte[] faviconBytes(Bitmap favicon) {
        if (favicon == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        favicon.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; any other item falls through to the superclass.
        switch (item.getItemId()) {
            case R.id.action_bookmark:
                if (webView.getUrl() == null) {
                    // No page yet: a bookmark would have no link and could not be removed.
                    return true;
                }
                FavoriteEntry favorite = new FavoriteEntry();
                favorite.setTitle(webView.getTitle());
                favorite.setLink(webView.getUrl());
                favorite.setImage(faviconBytes(webView.getFavicon()));
                FavoritesDbHelper favoritesDb = new FavoritesDbHelper(this);
                favoritesDb.insertFavorite(favorite);
                favoritesDb.close();
                Toast.makeText(this, "Bookmark saved", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.action_bookmarks:
                // Bookmarks open without the password, unlike History and Settings below.
                startActivity(new Intent(this, Favorites.class));
                return true;
            case R.id.action_history:
                // Authentication reads this extra to start History after a correct password, as
                // AuthenticationTest checks.
                Intent history = new Intent(this, Authentication.class);
                history.putExtra("history", "history");
                startActivity(history);
                return true;
            case R.id.action_settings:
                // The "settings" extra makes Authentication start MySettings instead.
                Intent settings = new Intent(this, Authentication.class);
                settings.putExtra("settings", "settings");
                startActivity(settings);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
