/*
 * Tests the history screen over three stored visits, the last two on the same day. Rows must keep
 * their order, with a date header only above the first row of each day, and a row must open its
 * link in MainActivity. Cursors must be closed. Clearing must ask first, then empty both the
 * history table and the WebView cookies.
 */
package com.dorrilio.safeinternet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.dorrilio.safeinternet.database.HistoryDbHelper;
import com.dorrilio.safeinternet.model.HistoryEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void setUp() {
        TestApp.saveTheme();
        // Old falls on an earlier day and First and Second share a later one, so exactly one
        // header is hidden.
        visit("Old", "http://old.example", "2026-12-11");
        visit("First", "http://first.example", "2026-12-12");
        visit("Second", "http://second.example", "2026-12-12");
    }

    private static void visit(String title, String link, String date) {
        HistoryEntry entry = new HistoryEntry();
        entry.setTitle(title);
        entry.setLink(link);
        entry.setDate(date);
        new HistoryDbHelper(TestApp.context()).insertHistory(entry);
    }

    /** Cursors opened and never closed, as CloseGuard records them. */
    private static long openCursors() {
        // Counts CloseGuard reports whose message mentions Cursor.
        return ShadowCloseGuard.getErrors().stream().filter(e -> String.valueOf(e.getMessage()).contains("Cursor")).count();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void listsVisitsUnderDateHeadersAndRowOpensLink() {
        History history = Robolectric.buildActivity(History.class).setup().get();
        RecyclerView rows = (RecyclerView) history.findViewById(R.id.rv_history);
        assertEquals(3, rows.getChildCount());
        assertEquals(0, openCursors());
        // Expected header visibility per row: shown for Old, shown for First as it starts the
        // later day, hidden for Second under it.
        int[] headers = {View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < 3; i++) {
            assertEquals(headers[i], rows.getChildAt(i).findViewById(R.id.relativ_hstry_date).getVisibility());
        }
        assertEquals("2026-12-12", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_hstry_date)).getText().toString());
        assertEquals("First", ((TextView) rows.getChildAt(1).findViewById(R.id.title_hstry)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.card_history).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://first.example", open.getStringExtra("openUrl"));
    }

    @Test
    public void clearHistoryAsksThenClearsCookiesAndRows() {
        // A cookie is set first, so hasCookies turning false shows that clearing removed it.
        CookieManager.getInstance().setCookie("http://first.example", "visited=yes");
        History history = Robolectric.buildActivity(History.class).setup().get();
        history.findViewById(R.id.relative_clear_history).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();

        // After OK, both the visit rows and the WebView cookies must be gone.
        assertTrue(new HistoryDbHelper(TestApp.context()).loadHistory().isEmpty());
        assertFalse(CookieManager.getInstance().hasCookies());
    }
}
