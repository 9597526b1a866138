/*
 * Lets the user choose the app password and stores it hashed. The Next button saves only when both
 * fields hold the same non-empty text. It writes PasswordHash.hash of that text under the
 * "password" preference that Authentication checks, then opens MainActivity in a fresh task. The
 * system back key and the Back button both return to MainActivity without saving, and the Back
 * button also adds a "finish" extra.
 */
package com.dorrilio.safeinternet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class SetPassword extends AppCompatActivity {

    private EditText passwordInput, repeatPasswordInput;
    private Button nextButton, backButton;
    private SharedPreferences preferences;
    private Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // super is not called, so leaving this screen always goes through a new MainActivity with
        // the old task cleared.
        Intent mainActivity = new Intent(this, MainActivity.class);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainActivity);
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
        setContentView(R.layout.activity_set_password);
        toolbar = (Toolbar) findViewById(R.id.toolbar_set_password);
        toolbar.setTitle(getResources().getString(R.string.setpass));
        toolbar.setBackgroundColor(Color.parseColor(primaryColor));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        passwordInput = (EditText) findViewById(R.id.edittxt_passwrd);
        repeatPasswordInput = (EditText) findViewById(R.id.editxt_repasswrd);
        nextButton = (Button) findViewById(R.id.btn_next);
        backButton = (Button) findViewById(R.id.btn_back);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SetPassword.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // "finish" is sent as the string "true", not a boolean, so it has to be read as a
                // string extra.
                i.putExtra("finish", "true");
                startActivity(i);
            }
        });


        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        repeatPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordInput.getText().toString();
                String repeatPassword = repeatPasswordInput.getText().toString();
                // Worked cases: "abc" and "abc" saves; "abc" and "abd" does nothing; two empty
                // fields do nothing because repeatPassword is empty. Rejected input shows no
                // message.
                if (!repeatPassword.isEmpty() && password.equals(repeatPassword)) {
                    if (!repeatPassword.equals(null)) {
                        preferences = PreferenceManager.getDefaultSharedPreferences(SetPassword.this);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Only the hashed value goes into preferences; the typed text itself is
                        // not written.
                        editor.putString("password", PasswordHash.hash(repeatPassword));
                        // commit writes synchronously, so the new value is stored before the toast
                        // and before MainActivity starts.
                        editor.commit();
                        Toast.makeText(SetPassword.this, "password Successfully saved", Toast.LENGTH_LONG).show();
                        Intent mainActivity = new Intent(SetPassword.this, MainActivity.class);
                        mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // NEW_TASK with CLEAR_TASK removes this screen from the back stack, so
                        // back from MainActivity cannot return to the password form.
                        startActivity(mainActivity);

                    }
                }
            }
        });

    }
}
