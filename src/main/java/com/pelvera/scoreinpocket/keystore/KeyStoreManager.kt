/*
 * Wraps the Android KeyStore to keep an RSA key pair per alias and to encrypt and decrypt strings
 * with it, passing ciphertext around as Base64 text. The constructor loads the store, and every
 * method then dereferences mKeyStore with !!. encryptString creates a missing key on demand, but
 * decryptString expects the alias to exist already. Every failure is logged under TAG and rethrown
 * as a RuntimeException.
 */
package com.pelvera.scoreinpocket.keystore

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.util.Base64
import android.util.Log

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableEntryException
import java.security.interfaces.RSAPublicKey
import java.util.ArrayList
import java.util.Calendar

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal

class KeyStoreManager(private val mContext: Context) {
    /**
     * Assigned once in init; if loading fails, construction throws instead of leaving it null.
     */
    private var mKeyStore: KeyStore? = null

    init {
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore")
            // The AndroidKeyStore must be loaded before use; it takes no stream or password, hence
            // null.
            mKeyStore?.load(null)
        } catch (e: Exception) {
            Log.e(TAG, "Unable to instantiate KeyStoreIcs")
            throw RuntimeException(e)
        }
    }

    /**
     * Does nothing when the alias already exists. A null alias fails at alias!! and surfaces as a
     * RuntimeException.
     */
    fun createNewKey(alias: String?) {
        try {
            if (!mKeyStore!!.containsAlias(alias)) {
                // Create new key if needed
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                val spec = KeyPairGeneratorSpec.Builder(mContext)
                        .setAlias(alias!!)
                        .setSubject(X500Principal("CN=Pocket Scoreboard, O=Android Authority"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.time)
                        .setEndDate(end.time)
                        .build()
                // The provider stores the generated pair under the alias, so the returned KeyPair
                // is not kept.
                val generator = KeyPairGenerator
                        .getInstance("RSA", "AndroidKeyStore")
                generator.initialize(spec)
                generator.generateKeyPair()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Unable to create new KeyStoreIcs key")
            throw RuntimeException(e)
        }
    }

    fun deleteKey(alias: String?) {
        try {
            mKeyStore!!.deleteEntry(alias)
        } catch (e: KeyStoreException) {
            Log.e(TAG, "Unable to delete KeyStoreIcs key")
            throw RuntimeException(e)
        }
    }

    /**
     * Encrypts with the public key from the alias's certificate, which means only the matching
     * private key can decrypt the result.
     */
    fun encryptString(plainText: String, alias: String?): String {
        try {
            // Create new key if needed
            if (!mKeyStore!!.containsAlias(alias)) {
                createNewKey(alias)
            }

            // Retrieve Public Key
            val privateKeyEntry = getKeyStorePrivateKeyEntry(alias)
            val publicKey = privateKeyEntry!!.certificate.publicKey as RSAPublicKey

            // Encrypt the text
            val input = Cipher.getInstance(CIPHER_ALGORITHM, "AndroidOpenSSL")
            input.init(Cipher.ENCRYPT_MODE, publicKey)
            val outputStream = ByteArrayOutputStream()
            val cipherOutputStream = CipherOutputStream(outputStream, input)
            cipherOutputStream.write(plainText.toByteArray(Charset.forName("UTF-8")))
            // Closing finishes the cipher and flushes the final block; reading outputStream before
            // this would return incomplete or empty bytes.
            cipherOutputStream.close()
            // Base64.DEFAULT may insert line breaks, and decryptString decodes with the same flag,
            // so the two calls must stay in step.
            return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
        } catch (e: Exception) {
            Log.e(TAG, "Unable to encrypt text")
            throw RuntimeException(e)
        }
    }

    /**
     * Throws if the alias has no entry or the text was not produced by encryptString with the same
     * key.
     */
    fun decryptString(cipherText: String?, alias: String?): String {
        try {
            val privateKeyEntry = getKeyStorePrivateKeyEntry(alias)

            // Retrieve the private key
            val output = Cipher.getInstance(CIPHER_ALGORITHM)
            output.init(Cipher.DECRYPT_MODE, privateKeyEntry!!.privateKey)

            // Decrypt the text
            val cipherInputStream = CipherInputStream(
                    ByteArrayInputStream(Base64.decode(cipherText, Base64.DEFAULT)), output)
            // The plaintext length is unknown up front, so bytes are collected one by one until
            // read() returns -1 and then copied into an array.
            val values = ArrayList<Byte>()
            var nextByte = cipherInputStream.read()
            while (nextByte != -1) {
                values.add(nextByte.toByte())
                nextByte = cipherInputStream.read()
            }
            val bytes = ByteArray(values.size)
            for (i in bytes.indices) {
                bytes[i] = values[i]
            }
            return String(bytes, 0, bytes.size, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            Log.e(TAG, "Unable to decrypt text")
            throw RuntimeException(e)
        }
    }

    @Throws(UnrecoverableEntryException::class, NoSuchAlgorithmException::class, KeyStoreException::class)
    private fun getKeyStorePrivateKeyEntry(alias: String?): KeyStore.PrivateKeyEntry {
        // No protection parameter is passed. A missing alias gives null, which fails this non-null
        // cast.
        return mKeyStore!!.getEntry(alias, null) as KeyStore.PrivateKeyEntry
    }

    fun isKeyStoreUnlocked(): Boolean {
        // Always reports unlocked; no keystore state is checked.
        return true
    }

    interface Alias {
        companion object {
            /**
             * Alias name that callers can pass to the methods above.
             */
            const val POCKET_SCOREBOARD = "PocketScoreboard"
        }
    }

    companion object {
        private const val TAG = "KeyStoreManager"
        /**
         * PKCS#1 padding caps each plaintext at the key size in bytes minus 11; for example, a
         * 2048-bit key allows 256 − 11 = 245 UTF-8 bytes.
         */
        private const val CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding"
    }
}
