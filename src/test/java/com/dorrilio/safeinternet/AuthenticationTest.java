/*
 * Robolectric tests for the password and fingerprint screen. Each test opens Authentication
 * through TestApp with a "history" or "settings" extra and checks which activity it starts next.
 * The password tests cover a hashed password, one stored as typed, none at all, and Cancel and
 * Back. The fingerprint tests shadow the fingerprint and keyguard services and read the dialog's
 * message. setUp saves the theme the screens parse and adds a key-store provider that tearDown
 * removes by name.
 */
package com.dorrilio.safeinternet;

import android.Manifest;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.security.Security;

import keystore.AndroidKeyStoreProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    private final Context context = TestApp.context();

    @Before
    public void setUp() {
        TestApp.saveTheme();
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    @After
    public void tearDown() {
        Security.removeProvider("AndroidKeyStore");
    }

    /**
     * Stores the password in PasswordHash's salted form, unlike the test that writes it as typed.
     */
    private static void storePassword(String password) {
        PreferenceManager.getDefaultSharedPreferences(TestApp.context()).edit().putString("password", PasswordHash.hash(password)).commit();
    }

    @Test
    public void rightPasswordOpensHistoryOrSettingsAndWrongOneNothing() {
        storePassword("1234");
        Authentication history = TestApp.openAuthentication("history");
        TestApp.enterPassword(history, "4321");
        // A wrong password must start nothing, so getNextStartedActivity stays null.
        assertNull(shadowOf(history).getNextStartedActivity());
        TestApp.enterPassword(history, "1234");
        assertEquals(History.class.getName(), TestApp.nextStarted(history));

        // The same password opens MySettings when the extra names settings, so the extra alone
        // picks the target.
        Authentication settings = TestApp.openAuthentication("settings");
        TestApp.enterPassword(settings, "1234");
        assertEquals(MySettings.class.getName(), TestApp.nextStarted(settings));
    }

    @Test
    public void passwordSavedAsTypedStillOpensAndIsThenStoredHashed() {
        // Written without the pbkdf2 prefix, the plain form PasswordHash.isHash rejects.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("password", "1234").commit();
        Authentication settings = TestApp.openAuthentication("settings");
        TestApp.enterPassword(settings, "1234");
        assertEquals(MySettings.class.getName(), TestApp.nextStarted(settings));
        // After a successful login the stored value is no longer the plain text, so it was
        // rewritten.
        assertNotEquals("1234", TestApp.storedPassword());

        // A second login against the rewritten value shows it still matches the same password.
        Authentication history = TestApp.openAuthentication("history");
        TestApp.enterPassword(history, "1234");
        assertEquals(History.class.getName(), TestApp.nextStarted(history));
    }

    @Test
    public void noStoredPasswordSendsToSetPassword() {
        // With no password stored, the screen forwards to SetPassword.
        assertEquals(SetPassword.class.getName(), TestApp.nextStarted(TestApp.openAuthentication("history")));
    }

    @Test
    public void cancelAndBackReturnToMain() {
        storePassword("1234");
        Authentication authentication = TestApp.openAuthentication("settings");
        authentication.findViewById(R.id.authonic_btn_cancel).performClick();
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(authentication));
        // Back must also lead to MainActivity.
        authentication.onBackPressed();
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(authentication));
    }

    private ShadowFingerprintManager fingerprints() {
        return Shadow.extract(context.getSystemService(FingerprintManager.class));
    }

    /** Sensor, enrolled finger, secure lock screen and permission as given; fingerprint unlock on. */
    private void device(boolean sensor, boolean finger) {
        storePassword("1234");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_fingerprint", true).commit();
        ShadowFingerprintManager fingerprints = fingerprints();
        fingerprints.setIsHardwareDetected(sensor);
        // Zero enrolled fingerprints gives the no-finger case.
        fingerprints.setDefaultFingerprints(finger ? 1 : 0);
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // Permission and a secure lock screen are always granted, so only the sensor and finger
        // flags vary between calls.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserts the dialog is showing before reading it, so a missing dialog fails here.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.finterprint_tv)).getText().toString();
    }

    @Test
    public void fingerprintScanOpensTheAskedScreen() {
        device(true, true);
        Authentication history = TestApp.openAuthentication("history");
        // Checks that the fingerprint dialog is up before the scan is simulated.
        dialogText();
        fingerprints().authenticationSucceeds();
        assertEquals(History.class.getName(), TestApp.nextStarted(history));

        Authentication settings = TestApp.openAuthentication("settings");
        fingerprints().authenticationSucceeds();
        assertEquals(MySettings.class.getName(), TestApp.nextStarted(settings));
    }

    @Test
    public void fingerprintDialogNamesWhatIsMissing() {
        // With no sensor, the sensor message is expected even though a finger is enrolled.
        device(false, true);
        TestApp.openAuthentication("history");
        assertEquals("Your Device does not have a Fingerprint Sensor", dialogText());

        // device is called again in the same test, and the newest dialog, from the second screen,
        // is the one read.
        device(true, false);
        TestApp.openAuthentication("history");
        assertEquals("Register at least one fingerprint in Settings", dialogText());
    }
}
