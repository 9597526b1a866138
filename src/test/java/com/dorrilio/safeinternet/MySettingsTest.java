/*
 * Robolectric test of the settings screen. Ticking the fingerprint box stores "pref_fingerprint"
 * as true in the default preferences, and the themes and black-list entries start the Themes and
 * FilterPages activities.
 */
package com.dorrilio.safeinternet;

import android.preference.PreferenceManager;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MySettingsTest {

    @Test
    public void fingerprintCheckboxIsSavedAndEntriesOpenThemesAndBlackList() {
        // This screen is launched directly, so the theme colours are saved first, as
        // MainActivity's first start would have left them.
        TestApp.saveTheme();
        MySettings settings = Robolectric.buildActivity(MySettings.class).setup().get();
        CheckBox fingerprint = (CheckBox) settings.findViewById(R.id.checkbox_fingerprint);
        assertFalse(fingerprint.isChecked());
        fingerprint.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(TestApp.context()).getBoolean("pref_fingerprint", false));

        settings.findViewById(R.id.tv_themes).performClick();
        assertEquals(Themes.class.getName(), TestApp.nextStarted(settings));
        settings.findViewById(R.id.tv_black_list).performClick();
        assertEquals(FilterPages.class.getName(), TestApp.nextStarted(settings));
    }
}
