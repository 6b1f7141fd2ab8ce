// Stand-in for the Android keystore's JCA providers "AndroidKeyStore" and "AndroidOpenSSL" (a device service that Robolectric lacks): keeps generated RSA key pairs by alias in memory and hands the cipher to the JDK.
package standin.keystore;

import android.security.KeyPairGeneratorSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.interfaces.RSAKey;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public final class AndroidKeyStoreStandIn {
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String OPEN_SSL = "AndroidOpenSSL";
    private static final String RSA = "RSA";
    private static final String RSA_PKCS1 = "RSA/ECB/PKCS1Padding";
    private static final int DEFAULT_KEY_SIZE = 2048;

    /** One store for every KeyStore instance, as on a device; it lasts as long as the process. */
    private static final Map<String, StoredKey> KEYS = new LinkedHashMap<>();

    private AndroidKeyStoreStandIn() {
    }

    /**
     * Adds both providers, as the device has them before any app runs. A provider of the same
     * name that is not this stand-in (a device's own) stays; calling again changes nothing.
     */
    public static synchronized void register() {
        register(new KeyStoreProvider());
        register(new OpenSslProvider());
    }

    private static void register(Provider provider) {
        Provider existing = Security.getProvider(provider.getName());
        if (existing != null) {
            if (existing.getClass() == provider.getClass() || !existing.getClass().getName().equals(provider.getClass().getName())) {
                return;
            }
            // The same stand-in loaded by an earlier class loader (another Robolectric sandbox).
            Security.removeProvider(provider.getName());
        }
        Security.addProvider(provider);
    }

    private static final class StoredKey {
        final KeyStore.PrivateKeyEntry entry;
        final Date created = new Date();

        StoredKey(KeyStore.PrivateKeyEntry entry) {
            this.entry = entry;
        }
    }

    private interface SpiFactory {
        Object create();
    }

    private static final class StandInService extends Provider.Service {
        private final SpiFactory factory;

        StandInService(Provider provider, String type, String algorithm, Class<?> spiClass, SpiFactory factory) {
            super(provider, type, algorithm, spiClass.getName(), null, null);
            this.factory = factory;
        }

        @Override
        public Object newInstance(Object constructorParameter) {
            return factory.create();
        }
    }

    private static final class KeyStoreProvider extends Provider {
        KeyStoreProvider() {
            super(KEY_STORE, "1.0", "In-memory stand-in for the Android keystore");
            putService(new StandInService(this, "KeyStore", KEY_STORE, KeyStoreStandInSpi.class, KeyStoreStandInSpi::new));
            // Only a KeyStore and an RSA KeyPairGenerator are registered, so asking this provider
            // for anything else fails; the device's AndroidKeyStore provider also offers EC key
            // pair generators and symmetric key generators.
            putService(new StandInService(this, "KeyPairGenerator", RSA, RsaKeyPairGenerator.class, RsaKeyPairGenerator::new));
        }
    }

    private static final class OpenSslProvider extends Provider {
        OpenSslProvider() {
            super(OPEN_SSL, "1.0", "Stand-in that hands RSA ciphers to the JDK");
            // Only RSA/ECB/PKCS1Padding is registered, so any other transformation asked of this
            // provider fails; the device's AndroidOpenSSL provider offers many more ciphers and
            // services.
            putService(new StandInService(this, "Cipher", RSA_PKCS1, RsaCipher.class, RsaCipher::new));
        }
    }

    private static final class KeyStoreStandInSpi extends KeyStoreSpi {

        private static StoredKey stored(String alias) {
            synchronized (AndroidKeyStoreStandIn.class) {
                return KEYS.get(alias);
            }
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            StoredKey key = stored(alias);
            // The key is the JDK's own RSA private key, so its getEncoded gives the key material,
            // unlike a private key from the device's keystore, whose getEncoded gives null.
            return key == null ? null : key.entry.getPrivateKey();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            StoredKey key = stored(alias);
            return key == null ? null : key.entry.getCertificateChain();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            StoredKey key = stored(alias);
            return key == null ? null : key.entry.getCertificate();
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            StoredKey key = stored(alias);
            return key == null ? null : new Date(key.created.getTime());
        }

        /** Like the device, the store answers without a password. */
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            StoredKey key = stored(alias);
            return key == null ? null : key.entry;
        }

        /**
         * Always throws, unlike the device's keystore, which imports a private key given with its
         * certificate chain.
         */
        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Keys are made only by this store's KeyPairGenerator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Keys are made only by this store's KeyPairGenerator");
        }

        /**
         * Always throws, where the device's keystore stores a trusted certificate entry; so
         * engineIsCertificateEntry answers false for every alias.
         */
        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("Keys are made only by this store's KeyPairGenerator");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            synchronized (AndroidKeyStoreStandIn.class) {
                KEYS.remove(alias);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (AndroidKeyStoreStandIn.class) {
                return Collections.enumeration(new ArrayList<>(KEYS.keySet()));
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return stored(alias) != null;
        }

        @Override
        public int engineSize() {
            synchronized (AndroidKeyStoreStandIn.class) {
                return KEYS.size();
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return stored(alias) != null;
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            synchronized (AndroidKeyStoreStandIn.class) {
                for (Map.Entry<String, StoredKey> key : KEYS.entrySet()) {
                    if (key.getValue().entry.getCertificate().equals(cert)) {
                        return key.getKey();
                    }
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("The store lives in memory and is not written out");
        }

        /**
         * Both arguments are ignored and nothing is read, unlike the device's keystore, which
         * rejects a non-null stream with IllegalArgumentException.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** Generates with the JDK's RSA and keeps the pair, with a self-signed certificate, under the spec's alias. */
    private static final class RsaKeyPairGenerator extends KeyPairGeneratorSpi {
        private KeyPairGeneratorSpec spec;
        private SecureRandom random;

        @Override
        public void initialize(int keySize, SecureRandom random) {
            throw new IllegalArgumentException("Initialize with a KeyPairGeneratorSpec, which names the alias");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            // Only the older KeyPairGeneratorSpec is accepted; the device's keystore also takes a
            // KeyGenParameterSpec, which here gives InvalidAlgorithmParameterException.
            if (!(params instanceof KeyPairGeneratorSpec)) {
                throw new InvalidAlgorithmParameterException("Only a KeyPairGeneratorSpec is supported");
            }
            this.spec = (KeyPairGeneratorSpec) params;
            this.random = random;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized with a KeyPairGeneratorSpec");
            }
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(RSA, "SunRsaSign");
                if (spec.getAlgorithmParameterSpec() != null) {
                    generator.initialize(spec.getAlgorithmParameterSpec(), random);
                } else {
                    generator.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : DEFAULT_KEY_SIZE, random);
                }
                KeyPair pair = generator.generateKeyPair();
                Certificate certificate = SelfSignedCertificate.create(pair, spec.getSubjectDN(), spec.getSerialNumber(),
                        spec.getStartDate(), spec.getEndDate());
                KeyStore.PrivateKeyEntry entry = new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[]{certificate});
                synchronized (AndroidKeyStoreStandIn.class) {
                    KEYS.put(spec.getKeystoreAlias(), new StoredKey(entry));
                }
                return pair;
            } catch (GeneralSecurityException e) {
                throw new ProviderException(e);
            }
        }
    }

    /** RSA/ECB/PKCS1Padding carried out by the JDK's own cipher. */
    private static final class RsaCipher extends CipherSpi {
        private final Cipher cipher;

        RsaCipher() {
            try {
                cipher = Cipher.getInstance(RSA_PKCS1, "SunJCE");
            } catch (GeneralSecurityException e) {
                throw new ProviderException(e);
            }
        }

        @Override
        protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
            if (!"ECB".equalsIgnoreCase(mode)) {
                throw new NoSuchAlgorithmException("Unsupported mode " + mode);
            }
        }

        @Override
        protected void engineSetPadding(String padding) throws NoSuchPaddingException {
            if (!"PKCS1Padding".equalsIgnoreCase(padding)) {
                throw new NoSuchPaddingException("Unsupported padding " + padding);
            }
        }

        @Override
        protected int engineGetBlockSize() {
            return cipher.getBlockSize();
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            return cipher.getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            return cipher.getIV();
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            return cipher.getParameters();
        }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            cipher.init(opmode, key, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            cipher.init(opmode, key, params, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            cipher.init(opmode, key, params, random);
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int offset, int length) {
            return cipher.update(input, offset, length);
        }

        @Override
        protected int engineUpdate(byte[] input, int offset, int length, byte[] output, int outputOffset) throws ShortBufferException {
            return cipher.update(input, offset, length, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int offset, int length) throws IllegalBlockSizeException, BadPaddingException {
            // Cipher.doFinal() with no input comes here with a null array.
            return input == null ? cipher.doFinal() : cipher.doFinal(input, offset, length);
        }

        @Override
        protected int engineDoFinal(byte[] input, int offset, int length, byte[] output, int outputOffset)
                throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return input == null ? cipher.doFinal(output, outputOffset) : cipher.doFinal(input, offset, length, output, outputOffset);
        }

        @Override
        protected int engineGetKeySize(Key key) throws InvalidKeyException {
            if (key instanceof RSAKey) {
                return ((RSAKey) key).getModulus().bitLength();
            }
            throw new InvalidKeyException("Not an RSA key");
        }
    }
}
