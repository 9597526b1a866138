/*
 * Robolectric test of the theme list. It checks the row count and the first row's colour, then
 * clicks that row's radio button and expects three things: the red colours in preferences, an
 * alarm that will start MainActivity, and System.exit(0). A temporary SecurityManager turns that
 * exit into an exception, so the checks can go on afterwards.
 */
package com.dorrilio.safeinternet;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    /** Turns the adapter's System.exit into an exception, so that the test JVM lives on. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }

        /**
         * Left empty so that every other permission check passes, including the call in finally
         * that removes this manager.
         */
        @Override
        public void checkPermission(Permission permission) {
        }
    }

    @Test
    public void choosingThemeSavesItsColoursSchedulesMainAndExits() {
        TestApp.saveTheme();
        Context context = TestApp.context();
        Themes themes = Robolectric.buildActivity(Themes.class).setup().get();
        RecyclerView rows = (RecyclerView) themes.findViewById(R.id.rv_themes);
        assertEquals(19, rows.getAdapter().getItemCount());
        // Child 0 is the first row, which shows the red theme, so its primaryDark image is painted
        // with red_1.
        View red = rows.getChildAt(0);
        assertEquals(Color.parseColor(context.getString(R.string.red_1)),
                ((ColorDrawable) red.findViewById(R.id.img_primaryDark).getBackground()).getColor());

        System.setSecurityManager(new NoExit());
        try {
            red.findViewById(R.id.radio_btn_themes).performClick();
            // Reached only if the click returned without calling System.exit.
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so that a failing click cannot leave exits blocked for the rest
            // of the JVM.
            System.setSecurityManager(null);
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        assertEquals(context.getString(R.string.red_1), sp.getString(context.getString(R.string.primary_dark_color), null));
        assertEquals(context.getString(R.string.red_2), sp.getString(context.getString(R.string.primary_color), null));
        assertEquals(context.getString(R.string.red_3), sp.getString(context.getString(R.string.light_color), null));
        // The alarm's PendingIntent wraps an intent to MainActivity, so the app is started again
        // after it exits.
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        assertEquals(MainActivity.class.getName(), shadowOf(alarms.getNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
    }
}
