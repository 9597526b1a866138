/*
 * Gates access to the settings and history screens behind the stored app password, with an
 * optional fingerprint path. onCreate colors the window from saved theme preferences and sends the
 * user to SetPassword when no password is stored. It then wires the OK and Cancel buttons, and a
 * correct password opens whichever screen the launching intent's "settings" or "history" extra
 * names. When the "pref_fingerprint" preference is on and the device passes its checks, createKey
 * and then initCipher prepare a keystore-backed AES cipher that FingerprintCallback listens with.
 * The keyStore and cipher fields carry state between those two calls, so initCipher depends on
 * createKey having run first.
 */
package com.dorrilio.safeinternet;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class Authentication extends AppCompatActivity {
    /**
     * Set by createKey and loaded again by initCipher, so initCipher relies on createKey having
     * run earlier in the same activity.
     */
    private KeyStore keyStore;
    /**
     * Initialized for encryption by initCipher and then wrapped in the CryptoObject handed to
     * fingerprint listening.
     */
    private Cipher cipher;
    private TextView fingerprintStatus;
    private Button okButton, cancelButton;
    private EditText passwordInput;
    private RelativeLayout authLayout;
    private Toolbar toolbar;
    /**
     * Kept so onDestroy can stop listening; it stays null unless fingerprint listening was
     * started.
     */
    private FingerprintCallback fingerprintCallback;

    @TargetApi(android.os.Build.VERSION_CODES.M)
    protected void createKey() {
        // Creates an AES key in the Android keystore that can only be used after user authentication
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }

        KeyGenerator keyGenerator;
        try {
            // Taking the generator from the AndroidKeyStore provider keeps the generated key
            // inside that keystore under the alias given below.
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        try {
            // The AndroidKeyStore takes no input stream or password, so load(null) only
            // initializes it; it must happen before keys are generated or read.
            keyStore.load(null);
            // The key may be used for both encryption and decryption
            keyGenerator.init(new
                    KeyGenParameterSpec.Builder("androidHive",
                    KeyProperties.PURPOSE_ENCRYPT |
                    KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Require the user to authenticate to authorize every use of the key
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            // Stores the key under the "androidHive" alias that initCipher looks up; the two alias
            // strings must stay identical.
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                    InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            // Checked key-setup failures are rethrown unchecked, so they propagate out of onCreate
            // instead of falling back to the password form.
            throw new RuntimeException(exc);
        }
    }

    /**
     * Returns true when the cipher is ready to encrypt with the stored key. It returns false only
     * when the key has been permanently invalidated, which can happen to keys created with user
     * authentication required, for example after the lock screen is removed. Any other failure is
     * thrown.
     */
    @TargetApi(android.os.Build.VERSION_CODES.M)
    public boolean initCipher() {
        try {
            // The transformation must match the block mode and padding in createKey's key spec;
            // with the KeyProperties values it reads "AES/CBC/PKCS7Padding".
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            keyStore.load(null);
            // Keystore keys have no password, hence null; the key is a handle whose use needs user
            // authentication because of the spec in createKey.
            SecretKey key = (SecretKey) keyStore.getKey("androidHive",
                    null);
            // In ENCRYPT_MODE the cipher picks its own IV, so none has to be supplied here.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            // The caller treats false as "skip fingerprint listening" and leaves only the password
            // form.
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any pending fingerprint scan so the sensor is released when the activity goes
        // away.
        if (fingerprintCallback != null) {
            fingerprintCallback.stopListening();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; MainActivity then starts in a new task, and
        // CLEAR_TASK discards the existing back stack.
        super.onBackPressed();
        Intent main = new Intent(Authentication.this, MainActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(main);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The color preferences are stored under keys taken from string resources; the other
        // screens use the same two keys.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String primaryDarkColor = sp.getString(getResources().getString(R.string.primary_dark_color), "");
        String primaryColor = sp.getString(getResources().getString(R.string.primary_color), "");

        // Status bar coloring needs API 21 or later; the toolbar color below is applied on all
        // versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor(primaryDarkColor));
        }
        setContentView(R.layout.activity_authentication);
        toolbar = (Toolbar) findViewById(R.id.toolbar_authentication);
        toolbar.setTitle("Authentication");
        toolbar.setBackgroundColor(Color.parseColor(primaryColor));
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);


        // An empty stored password means none is set, so SetPassword is launched; startActivity
        // does not return early, so the rest of onCreate still runs.
        String storedPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("password", "");
        if (storedPassword.isEmpty()) {
            Intent setPassword = new Intent(Authentication.this, SetPassword.class);
            setPassword.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(setPassword);
        }


        okButton = (Button) findViewById(R.id.authoni_btn_ok);
        cancelButton = (Button) findViewById(R.id.authonic_btn_cancel);
        passwordInput = (EditText) findViewById(R.id.editxt_authonithic);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String savedPassword = PreferenceManager.getDefaultSharedPreferences(Authentication.this).getString("password", "");
                // The typed text and the stored value both go to PasswordHash.matches; on a
                // mismatch nothing happens and no message is shown.
                if (PasswordHash.matches(passwordInput.getText().toString(), savedPassword)) {
                    if (!savedPassword.isEmpty() && !PasswordHash.isHash(savedPassword)) {
                        // A password that an earlier version saved as typed is stored hashed from now on.
                        PreferenceManager.getDefaultSharedPreferences(Authentication.this).edit()
                                .putString("password", PasswordHash.hash(savedPassword)).commit();
                    }

                    // The extras pick the destination: a non-null "settings" string opens
                    // MySettings and a non-null "history" string opens History; if both are
                    // present, both are started in that order.
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {

                        String settings = extras.getString("settings");
                        String history = extras.getString("history");
                        if (settings != null) {
                            Intent settingsIntent = new Intent(Authentication.this, MySettings.class);
                            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(settingsIntent);
                        }
                        if (history != null) {
                            Intent historyIntent = new Intent(Authentication.this, History.class);
                            historyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(historyIntent);
                        }
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel returns to MainActivity in a new task with the back stack cleared,
                // without checking the password.
                Intent cancel = new Intent(Authentication.this, MainActivity.class);
                cancel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(cancel);

            }
        });



        // Fingerprint setup runs only when the user has turned it on; the preference defaults to
        // off.
        boolean fingerprintEnabled = sp.getBoolean("pref_fingerprint", false);
        if (fingerprintEnabled) {
            // LOLLIPOP_MR1 is API 22, so this branch runs on API 23 and up, where
            // FingerprintManager and KeyGenParameterSpec exist.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                // The dialog body is inflated without a parent; its text view shows why
                // fingerprint cannot be used when a check fails.
                View layout = LayoutInflater.from(this).inflate(R.layout.custome_fingerprint_layout, null);
                fingerprintStatus = (TextView) layout.findViewById(R.id.finterprint_tv);

                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

                FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                // The checks run in order and stop at the first failure, which is written to the
                // dialog; a key is created only when all four pass.
                if (!fingerprintManager.isHardwareDetected()) {
                    // Device doesn't support fingerprint authentication
                    fingerprintStatus.setText("Your Device does not have a Fingerprint Sensor");
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                    // User hasn't granted permission to use fingerprint to device
                    fingerprintStatus.setText("Fingerprint authentication permission not enabled");
                } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                    // User hasn't enrolled any fingerprints to authenticate with
                    fingerprintStatus.setText("Register at least one fingerprint in Settings");
                } else if (!keyguardManager.isKeyguardSecure()) {
                    // Lock screen does not have security enabled in Settings
                    fingerprintStatus.setText("Lock screen security not enabled in Settings");

                } else {

                    // This order is required: initCipher reads keyStore and the key that createKey
                    // just generated.
                    createKey();
                    if (initCipher()) {
                        // If the cipher is initialized successfully,create a CryptoObject instance
                        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);


                        // Listening is set up only when the intent has extras; the callback
                        // receives the same settings and history values that the OK button reads.
                        Bundle extras = getIntent().getExtras();
                        if (extras != null) {

                            String settings = extras.getString("settings");
                            String history = extras.getString("history");
                            fingerprintCallback = new FingerprintCallback(this, history, settings);
                            fingerprintCallback.startListening(fingerprintManager, cryptoObject);
                        }
                    }

                }


                // Cancel only dismisses the dialog, and the password form underneath stays usable.
                dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                dialogBuilder.setView(layout);
                // The dialog is shown whether or not listening started, so a failure message is
                // still visible.
                dialogBuilder.show();

            }

            // Passing null still marks the layout clickable, so it consumes taps that would
            // otherwise fall through to views beneath it.
            authLayout = (RelativeLayout) findViewById(R.id.relative_authenticaion);
            authLayout.setOnClickListener(null);
        }
    }
}
