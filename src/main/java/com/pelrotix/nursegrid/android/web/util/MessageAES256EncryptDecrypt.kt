/*
 * Encrypts and decrypts message text with AES in CBC mode under one key read from a Base64 string
 * resource. encrypt emits the Base64 ciphertext, then a comma and space, then the Base64 IV.
 * decrypt splits on that same separator, so both sides depend on this format. Failures are logged
 * and come back as an empty string rather than an exception.
 */
package com.pelrotix.nursegrid.android.web.util

import android.util.Base64
import android.util.Log
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object MessageAES256EncryptDecrypt {
    private const val ALGORITHM_TYPE = "AES/CBC/PKCS7PADDING"

    /**
     * Rebuilt from resources on every call; the decoded byte length sets the AES key size.
     */
    private fun getSavedSecretKey(): SecretKey {
        val savedSecretKeyString = NurseGridApplication.appContext?.getString(R.string.pubnub_encryption_secret_key)
        val savedSecretKeyDecoded = Base64.decode(savedSecretKeyString, Base64.DEFAULT)
        return SecretKeySpec(savedSecretKeyDecoded, 0, savedSecretKeyDecoded.size, "AES")
    }

    private fun generateIv(): IvParameterSpec? {
        val iv = ByteArray(16)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(iv)
        return IvParameterSpec(iv)
    }

    /**
     * Function to encrypt string
     * @param input     Message string
     * @return          encrypted string
     */
    @JvmStatic
    fun encrypt(input: String): String {
        val cipher = Cipher.getInstance(ALGORITHM_TYPE)
        // The IV is one cipher block, 16 bytes for AES, drawn fresh for every message so equal
        // inputs encrypt differently.
        val salt = ByteArray(cipher.blockSize)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(salt)
        try {
            val ivSpec = generateIv()
            ivSpec?.iv
            cipher.init(Cipher.ENCRYPT_MODE, getSavedSecretKey(), IvParameterSpec(salt))
            // Kotlin's toByteArray uses UTF-8, matching String(decryptedText) on the decrypt side.
            val encryptedText = cipher.doFinal(input.toByteArray())
            return Base64.encodeToString(encryptedText, Base64.NO_WRAP) +
                    ", " + Base64.encodeToString(salt, Base64.NO_WRAP)
        } catch (exception: Exception) {
            Log.d("Message encryption exception: ", exception.localizedMessage)
        }
        return ""
    }

    /**
     * Function to decrypt an encrypted string
     * @param cipherText    Encrypted string
     * @return              plain text string
     */
    fun decrypt(cipherText: String?): String? {
        val cipher: Cipher = Cipher.getInstance(ALGORITHM_TYPE)
        try {
            // A null input, or text without ", ", ends in an exception on the lines below, which
            // is caught so the result is an empty string.
            val keyComponent = cipherText?.split(", ")
            val encryptedText = keyComponent?.get(0)?.let { java.util.Base64.getDecoder().decode(it.toByteArray()) }
            val iv: ByteArray? = keyComponent?.get(1)?.let { java.util.Base64.getDecoder().decode(it.toByteArray()) }
            // copyOf pads a short IV with zeros or truncates a long one to exactly the block size.
            val ivSpec = IvParameterSpec(Arrays.copyOf(iv, cipher.blockSize))
            cipher.init(Cipher.DECRYPT_MODE, getSavedSecretKey(), ivSpec)
            val decryptedText = cipher.doFinal(encryptedText)
            return String(decryptedText)
        } catch (exception: Exception) {
            Log.d("Message decryption exception: ", exception.toString())
        }
        return ""
    }
}
