package com.dorrilio.safeinternet;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the host that stands in for an Android device here. This launcher
 * starts MainActivity as Android's launcher would, hands an address given as -Durl=ADDRESS in as
 * "openUrl", and prints what the screen shows.
 * Run: mvn -q test -Dtest=Start [-Durl=ADDRESS]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // The intent is built as Android's launcher would send it, with ACTION_MAIN, the LAUNCHER
        // category and MainActivity as the class.
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        String url = System.getProperty("url");
        // An empty -Durl= counts as no address.
        if (url != null && !url.isEmpty()) {
            launch.putExtra("openUrl", url);
        }
        // setup() runs create, start and resume, so the output shows the screen as it is right
        // after launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar_main);
        Menu menu = toolbar.getMenu();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            items.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
        }
        System.out.println("Screen:   " + toolbar.getTitle());
        System.out.println("Address:  [" + ((EditText) main.findViewById(R.id.edtxt_url)).getText() + "] [Go]");
        System.out.println("Menu:     " + items);
        // This prints null if no page was loaded.
        System.out.println("WebView:  " + shadowOf((WebView) main.findViewById(R.id.webview_main)).getLastLoadedUrl());
        // Only the latest toast is shown, and null means that no toast appeared.
        CharSequence message = ShadowToast.getTextOfLatestToast();
        System.out.println("Message:  " + (message == null ? "(none)" : message));
    }
}
