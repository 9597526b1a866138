/*
 * Bridges fingerprint scanning to navigation: startListening checks the fingerprint permission and
 * starts a scan with this object as its callback, and the system then calls one of the four
 * overrides. Each override passes a success flag to finishAuthentication, and only a success opens
 * anything. Which screens open depends on which constructor targets are non-null. The
 * CancellationSignal made in startListening is shared with stopListening, so startListening must
 * run first.
 */
package com.dorrilio.safeinternet;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.v4.content.ContextCompat;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    private Context context;
    private String historyTarget;
    private String settingsTarget;
    /**
     * Replaced on each startListening call, so stopListening cancels only the most recent scan.
     */
    private CancellationSignal cancellationSignal;

    public FingerprintCallback(Context context, String history, String settings) {
        this.context = context;
        this.historyTarget = history;
        this.settingsTarget = settings;
    }

    public void startListening(FingerprintManager fingerprintManager,
                               FingerprintManager.CryptoObject cryptoObject) {

        // Created before the permission check, so stopListening still has a signal to cancel even
        // when no scan was started.
        cancellationSignal = new CancellationSignal();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 /* flags */, this, null);
    }

    /** Cancels a scan that startListening began, so it no longer holds the screen. */
    public void stopListening() {
        cancellationSignal.cancel();
    }

    /**
     * With success false nothing happens. With true, each non-null target starts its screen in a
     * new, cleared task, settings first and then history, so both start when both are set.
     */
    public void finishAuthentication(String message, Boolean success) {
        if (success) {
            if (settingsTarget != null) {
                Intent launchSettings = new Intent(context, MySettings.class);
                launchSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(launchSettings);
            }

            if (this.historyTarget != null) {
                Intent launchHistory = new Intent(context, History.class);
                launchHistory.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(launchHistory);
            }
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Errors, failed matches and help hints are all passed on as failures, so none of them
        // opens a screen.
        finishAuthentication("Fingerprint Authentication error\n" + errString, false);
    }

    @Override
    public void onAuthenticationFailed() {
        finishAuthentication("Fingerprint Authentication failed.", false);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        finishAuthentication("Fingerprint Authentication help\n" + helpString, false);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        finishAuthentication("Fingerprint Authentication succeeded.", true);
    }

}
