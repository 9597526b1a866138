/*
 * Lists browsing history and lets the user clear it. onCreate colors the screen, loads the entries
 * once through HistoryDbHelper into HistoryAdapter and attaches a confirmation dialog to the clear
 * card. Confirming removes all WebView cookies through clearCookies, empties the history store and
 * recreates the activity, so the list reloads empty. Back always leads to MainActivity in a new
 * task rather than to the previous screen.
 */
package com.dorrilio.safeinternet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dorrilio.safeinternet.adapters.HistoryAdapter;
import com.dorrilio.safeinternet.database.HistoryDbHelper;
import com.dorrilio.safeinternet.model.HistoryEntry;

import java.util.List;

public class History extends AppCompatActivity {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private Toolbar toolbar;
    private CardView clearHistoryCard;
    private List<HistoryEntry> historyItems;

    /**
     * Static, and it needs the Context only on the pre-API-22 path to create the
     * CookieSyncManager.
     */
    public static void clearCookies(Context context) {
        // On API 22 and up, removeAllCookies works asynchronously and the null callback means no
        // completion notice; flush then writes the cookie store to disk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            // Before API 22, cookie changes go through CookieSyncManager: removal happens between
            // startSync and stopSync, and sync pushes the result to storage.
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; this activity ends because CLEAR_TASK removes the
        // whole task when MainActivity starts.
        Intent i = new Intent(History.this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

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
        setContentView(R.layout.activity_history);
        toolbar = (Toolbar) findViewById(R.id.toolbar_histry);
        toolbar.setTitle("History");
        toolbar.setBackgroundColor(Color.parseColor(primaryColor));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);


        clearHistoryCard = (CardView) findViewById(R.id.relative_clear_history);
        clearHistoryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(History.this);
                alertDialogBuilder.setTitle(History.this.getString(R.string.dialog_title));
                alertDialogBuilder.setMessage(History.this.getString(R.string.dialog_message));
                alertDialogBuilder.setPositiveButton(History.this.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cookies are cleared before the history rows, so both are gone by the
                        // time the screen is rebuilt.
                        clearCookies(History.this);
                        HistoryDbHelper historyDb = new HistoryDbHelper(History.this);
                        historyDb.clearHistory();
                        historyDb.close();
                        // recreate runs onCreate again, which reloads history from the database
                        // and shows the emptied list.
                        History.this.recreate();
                    }
                });

                alertDialogBuilder.setNegativeButton(History.this.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel leaves both cookies and history untouched and just closes the
                        // dialog.
                        return;
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        HistoryDbHelper helper = new HistoryDbHelper(this);
        historyItems = helper.loadHistory();
        // The helper is closed straight after loading; the adapter only holds the returned list.
        helper.close();
        recyclerView = (RecyclerView) findViewById(R.id.rv_history);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        HistoryAdapter historyAdapter = new HistoryAdapter(historyItems, History.this);
        recyclerView.setAdapter(historyAdapter);
    }

}
