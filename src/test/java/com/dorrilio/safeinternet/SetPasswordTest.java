/*
 * Robolectric tests of the password screen. next() fills both fields and presses Next, and each
 * case checks the stored password and any started activity. A saved password is then checked end
 * to end by entering it in Authentication.
 */
package com.dorrilio.safeinternet;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordTest {

    private SetPassword screen;

    @Before
    public void setUp() {
        TestApp.saveTheme();
        screen = Robolectric.buildActivity(SetPassword.class).setup().get();
    }

    private void next(String password, String repeat) {
        ((EditText) screen.findViewById(R.id.edittxt_passwrd)).setText(password);
        ((EditText) screen.findViewById(R.id.editxt_repasswrd)).setText(repeat);
        screen.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void savesOnlyMatchingNonEmptyPasswordsThenReturnsToMain() {
        // A repeat that differs only in letter case and an empty pair both store nothing and start
        // nothing.
        next("secret", "secreT");
        next("", "");
        assertNull(TestApp.storedPassword());
        assertNull(shadowOf(screen).getNextStartedActivity());

        next("secret", "secret");
        // The stored value differs from the typed text, yet Authentication accepts "secret" and
        // opens History, so the screen keeps a form of the password that Authentication can
        // verify.
        assertNotEquals("secret", TestApp.storedPassword());
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(screen));

        Authentication authentication = TestApp.openAuthentication("history");
        TestApp.enterPassword(authentication, "secret");
        assertEquals(History.class.getName(), TestApp.nextStarted(authentication));
    }

    @Test
    public void backButtonAsksMainToCloseTheApp() {
        // Back sends MainActivity the "finish" extra, which MainActivityTest shows makes it finish
        // during onCreate.
        screen.findViewById(R.id.btn_back).performClick();
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("true", main.getStringExtra("finish"));
    }
}
