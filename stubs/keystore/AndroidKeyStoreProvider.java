/*
 * KEYS is the only state: the generator writes each new key to it and the store reads from it.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's keystore, the "AndroidKeyStore" provider that a phone has and
 * Robolectric does not. It offers only what Authentication calls: a KeyStore that keeps keys in
 * memory by alias, and an AES KeyGenerator that generates a real random key and keeps it under the
 * alias of the KeyGenParameterSpec it was initialised with. Tests register it; the app does not
 * know it.
 */
public final class AndroidKeyStoreProvider extends Provider {

    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the device keystore");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesKeyGenerator.class.getName());
    }

    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private String alias;
        private int bits = 128;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            if (spec.getKeySize() > 0) {
                bits = spec.getKeySize();
            }
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec names the alias");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec names the alias");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // Unlike the device keystore, whose secret keys never expose their bytes, this gives a
            // SecretKeySpec with readable key bytes. It also ignores the spec's purposes, modes
            // and authentication settings, which the device enforces.
            byte[] bytes = new byte[bits / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
    }
}
