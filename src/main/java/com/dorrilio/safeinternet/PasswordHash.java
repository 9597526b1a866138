/*
 * Turns the lock password into a salted PBKDF2 string and checks a typed password against the
 * stored value, still accepting a stored plain value.
 */
package com.dorrilio.safeinternet;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The lock password is stored as "pbkdf2:salt:hash" (PBKDF2 with a random salt, Base64), never as
 * typed.
 */
final class PasswordHash {

    private static final String PREFIX = "pbkdf2:";

    static String hash(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return PREFIX + Base64.encodeToString(salt, Base64.NO_WRAP) + ":"
                + Base64.encodeToString(derive(password, salt), Base64.NO_WRAP);
    }

    /** A stored value without the prefix was saved as typed by an earlier version. */
    static boolean isHash(String stored) {
        return stored.startsWith(PREFIX);
    }

    static boolean matches(String password, String stored) {
        if (!isHash(stored)) {
            // A value without the prefix is compared as plain text.
            return stored.equals(password);
        }
        // Base64 never produces ':', so the split yields exactly the prefix, the salt and the hash
        // at indexes 0, 1 and 2.
        String[] parts = stored.split(":");
        byte[] salt = Base64.decode(parts[1], Base64.NO_WRAP);
        return MessageDigest.isEqual(Base64.decode(parts[2], Base64.NO_WRAP), derive(password, salt));
    }

    private static byte[] derive(String password, byte[] salt) {
        try {
            // 10000 iterations and a 256-bit key give a 32-byte result. The same password and salt
            // always give the same bytes, which matches relies on.
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Failed to hash the password", e);
        }
    }
}
