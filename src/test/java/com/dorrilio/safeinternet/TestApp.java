package com.dorrilio.safeinternet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the app's context, a saved theme and the screen an activity started. */
final class TestApp {

    static Context context() {
        // This is a new application in each test, so what it stores does not carry over from one
        // test to the next.
        return RuntimeEnvironment.getApplication();
    }

    /** Saves the indigo theme, as MainActivity's first start or the Themes screen would. */
    static void saveTheme() {
        Context c = context();
        // commit() writes at once, so an activity built right after sees these colours.
        PreferenceManager.getDefaultSharedPreferences(c).edit()
                .putString(c.getString(R.string.primary_dark_color), c.getString(R.string.indigo_1))
                .putString(c.getString(R.string.primary_color), c.getString(R.string.indigo_2))
                .putString(c.getString(R.string.light_color), c.getString(R.string.indigo_3))
                .commit();
    }

    static String storedPassword() {
        // The preference key is "password", and null means that no password has been set.
        return PreferenceManager.getDefaultSharedPreferences(context()).getString("password", null);
    }

    /** Authentication started to open the given target, "history" or "settings". */
    static Authentication openAuthentication(String target) {
        // The target is both the extra's key and its value. The tests check only that it is there.
        Intent intent = new Intent(context(), Authentication.class).putExtra(target, target);
        return Robolectric.buildActivity(Authentication.class, intent).setup().get();
    }

    static void enterPassword(Authentication authentication, String password) {
        ((EditText) authentication.findViewById(R.id.editxt_authonithic)).setText(password);
        authentication.findViewById(R.id.authoni_btn_ok).performClick();
    }

    /** The class name of the next activity that the given one started, or null. */
    static String nextStarted(Activity activity) {
        // Each call removes the intent it returns, so repeated calls step through the started
        // activities in order.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Lets posted work, layout and animations run. */
    static void settle() {
        // The main looper's clock moves two seconds ahead. Work delayed by more than that stays
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
