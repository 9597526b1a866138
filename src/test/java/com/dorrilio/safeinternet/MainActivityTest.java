/*
 * Robolectric tests that drive MainActivity through its own views and then read back what it
 * wrote. They check the default shared preferences, the SQLite helpers' tables, the shadow
 * WebView's last loaded URL, the toasts counted by ShadowToast and the intents queued as started
 * activities. The helpers start the activity fully set up and act like a user typing an address
 * and pressing Go. Robolectric gives each test a fresh application, so preferences, databases,
 * toasts and the started-activity queue begin empty in every test.
 */
package com.dorrilio.safeinternet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.dorrilio.safeinternet.database.BadWordsDbHelper;
import com.dorrilio.safeinternet.database.DatingDbHelper;
import com.dorrilio.safeinternet.database.DrugDbHelper;
import com.dorrilio.safeinternet.database.FavoritesDbHelper;
import com.dorrilio.safeinternet.database.FilterDbHelper;
import com.dorrilio.safeinternet.database.HistoryDbHelper;
import com.dorrilio.safeinternet.database.PrnDbHelper;
import com.dorrilio.safeinternet.database.SocialDbHelper;
import com.dorrilio.safeinternet.model.BadWordEntry;
import com.dorrilio.safeinternet.model.FavoriteEntry;
import com.dorrilio.safeinternet.model.FilterEntry;
import com.dorrilio.safeinternet.model.HistoryEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = TestApp.context();

    /**
     * setup() runs create, start and resume and makes the window visible, so the toolbar menu is
     * inflated and clicks reach attached views.
     */
    private MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private MainActivity start() {
        return start(new Intent(context, MainActivity.class));
    }

    private static WebView webView(MainActivity main) {
        return (WebView) main.findViewById(R.id.webview_main);
    }

    /**
     * Types the address into the URL field and clicks Go. A blocked address leaves the WebView's
     * last loaded URL unchanged and shows a toast instead.
     */
    private static void go(MainActivity main, String address) {
        ((EditText) main.findViewById(R.id.edtxt_url)).setText(address);
        main.findViewById(R.id.btn_go).performClick();
    }

    @Test
    public void firstStartSavesDefaultThemeAndSeedsBlocklistsOnce() {
        start();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        assertEquals(context.getString(R.string.blue_1), sp.getString(context.getString(R.string.primary_dark_color), null));
        assertEquals(context.getString(R.string.blue_2), sp.getString(context.getString(R.string.primary_color), null));
        assertEquals(context.getString(R.string.blue_3), sp.getString(context.getString(R.string.light_color), null));
        int adult = new PrnDbHelper(context).loadPrns().size();
        int dating = new DatingDbHelper(context).loadDatingUrls().size();
        int social = new SocialDbHelper(context).loadSocialUrls().size();
        assertTrue(adult > 0 && dating > 0 && social > 0);

        // Overwrites the theme with indigo before the second start. Finding indigo afterwards
        // shows that a start with a theme already saved skips the defaults, and equal list sizes
        // show that the blocklists are not seeded a second time.
        TestApp.saveTheme();
        start();
        assertEquals(context.getString(R.string.indigo_2), sp.getString(context.getString(R.string.primary_color), null));
        assertEquals(adult, new PrnDbHelper(context).loadPrns().size());
        assertEquals(dating, new DatingDbHelper(context).loadDatingUrls().size());
        assertEquals(social, new SocialDbHelper(context).loadSocialUrls().size());
    }

    @Test
    public void finishExtraClosesAtOnce() {
        Intent intent = new Intent(context, MainActivity.class).putExtra("finish", "true");
        // create() alone is enough here, because the "finish" extra makes the activity finish
        // inside onCreate.
        assertTrue(Robolectric.buildActivity(MainActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void goLoadsTypedAddressAndFinishedPageIsWrittenToHistory() {
        MainActivity main = start();
        // The favicon and the page-load callbacks are set up before Go, so the WebViewClient's
        // page callbacks run during loadUrl and there is an image to store.
        shadowOf(webView(main)).setFavicon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(webView(main)).performSuccessfulPageLoadClientCallbacks();
        go(main, "example.org");
        assertEquals("http://example.org", shadowOf(webView(main)).getLastLoadedUrl());

        // Runs posted work on the main looper for two seconds of simulated time before the history
        // table is read.
        TestApp.settle();
        List<HistoryEntry> history = new HistoryDbHelper(context).loadHistory();
        assertEquals(1, history.size());
        assertEquals("http://example.org", history.get(0).getLink());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), history.get(0).getDate());
        assertNotNull(history.get(0).getImage());
    }

    @Test
    public void openUrlExtraIsLoadedWithItsOwnScheme() {
        MainActivity main = start(new Intent(context, MainActivity.class).putExtra("openUrl", "https://example.org/a"));
        assertEquals("https://example.org/a", shadowOf(webView(main)).getLastLoadedUrl());
    }

    @Test
    public void addressContainingAnEntryOfAnyListIsBlocked() {
        MainActivity main = start();
        // The entries are added after the activity has started, so the block check must read the
        // lists at each Go and not only at start.
        new FilterDbHelper(context).insertFilter(new FilterEntry("blocked.example"));
        BadWordEntry badWord = new BadWordEntry();
        badWord.setUrl("badword");
        new BadWordsDbHelper(context).insertBadWord(badWord);
        DrugDbHelper drugs = new DrugDbHelper(context);
        drugs.getWritableDatabase().execSQL("INSERT INTO tabledrugs(drugsurl) VALUES (?)", new Object[]{"drugshop"});
        drugs.close();

        String[] blocked = {"www.blocked.example/page", "pornhub.com", "match.com", "youtube.com/watch",
                "drugshop.example", "example.org/badword"};
        for (String address : blocked) {
            go(main, address);
            // Nothing was loaded before, so a blocked address leaves the last loaded URL null; the
            // address serves as the assertion message.
            assertNull(address, shadowOf(webView(main)).getLastLoadedUrl());
        }
        // Each blocked address shows one toast, six in all.
        assertEquals(blocked.length, ShadowToast.shownToastCount());
        assertEquals("This site is blocked", ShadowToast.getTextOfLatestToast());

        go(main, "example.org");
        assertEquals("http://example.org", shadowOf(webView(main)).getLastLoadedUrl());

        // Links followed inside a page are checked too. shouldOverrideUrlLoading returns true for
        // a blocked address, so the WebView does not load it, and false for an allowed one.
        WebViewClient client = shadowOf(webView(main)).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView(main), "https://m.youtube.com/"));
        assertFalse(client.shouldOverrideUrlLoading(webView(main), "http://example.org/next"));
    }

    @Test
    public void bookmarkBeforeAnyPageSavesNothing() {
        MainActivity main = start();
        ((Toolbar) main.findViewById(R.id.toolbar_main)).getMenu().performIdentifierAction(R.id.action_bookmark, 0);
        assertTrue(new FavoritesDbHelper(context).loadFavorites().isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void menuSavesBookmarkAndOpensBookmarksHistoryAndSettings() {
        MainActivity main = start();
        go(main, "example.org");
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar_main)).getMenu();

        menu.performIdentifierAction(R.id.action_bookmark, 0);
        List<FavoriteEntry> bookmarks = new FavoritesDbHelper(context).loadFavorites();
        assertEquals(1, bookmarks.size());
        assertEquals("http://example.org", bookmarks.get(0).getLink());

        // getNextStartedActivity removes intents in the order they were started, so each check
        // reads the intent started by the action just before it. Bookmarks open directly, while
        // history and settings go through Authentication with an extra that names the target.
        menu.performIdentifierAction(R.id.action_bookmarks, 0);
        assertEquals(Favorites.class.getName(), TestApp.nextStarted(main));
        menu.performIdentifierAction(R.id.action_history, 0);
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(Authentication.class.getName(), history.getComponent().getClassName());
        assertNotNull(history.getStringExtra("history"));
        menu.performIdentifierAction(R.id.action_settings, 0);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Authentication.class.getName(), settings.getComponent().getClassName());
        assertNotNull(settings.getStringExtra("settings"));
    }
}
