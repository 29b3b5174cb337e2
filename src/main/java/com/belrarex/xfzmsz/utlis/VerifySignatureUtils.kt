/*
 * Computes a SHA digest of each signing certificate of the running app, turns it into upper-case
 * hex and returns the first one. getSignatureHashes picks the certificate source by Android
 * version and hands each digest to toHexString. Any exception, or finding no certificates, yields
 * null.
 */
package com.belrarex.xfzmsz.utlis

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

object VerifySignatureUtils {

    fun toHexString(bytes: ByteArray): String {
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )
        val hexChars = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // toInt sign-extends negative bytes, and masking with 0xFF keeps the value in 0..255
            // so both table indexes stay below 16; byte -1 becomes 255, giving "FF", and byte 10
            // gives "0A".
            val value = bytes[i].toInt() and 0xFF
            hexChars[i * 2] = HEX_DIGITS[value ushr 4]
            hexChars[i * 2 + 1] = HEX_DIGITS[value and 0x0F]
        }
        return String(hexChars)
    }

    fun getSignatureHashes(context: Context): String? {
        val packageName = context.packageName
        try {
            // 获取签名
            val signatures: ArrayList<String>
            // On API 28 and above the signingInfo API is used, and older versions fall back to the
            // GET_SIGNATURES flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                val signingInfo = packageInfo.signingInfo
                // With several signers every current signer is hashed; otherwise the certificate
                // history is hashed instead.
                if (signingInfo.hasMultipleSigners()) {
                    // 多个签名
                    val signatureKeys = signingInfo.apkContentsSigners
                    signatures = ArrayList(signatureKeys.size)
                    for (signature in signatureKeys) {
                        // SHA is the standard alias for SHA-1, so each certificate yields 20
                        // bytes, or 40 hex characters; a fresh digest per certificate keeps
                        // earlier input out of later results.
                        val messageDigest = MessageDigest.getInstance("SHA")
                        messageDigest.update(signature.toByteArray())
                        signatureKeys.let { signatures.add(toHexString(messageDigest.digest())) }
                    }
                } else {
                    // 历史遗留签名
                    val signatureKeys = signingInfo.signingCertificateHistory
                    signatures = ArrayList(signatureKeys.size)
                    for (signature in signatureKeys) {
                        val messageDigest = MessageDigest.getInstance("SHA")
                        messageDigest.update(signature.toByteArray())
                        signatureKeys.let { signatures.add(toHexString(messageDigest.digest())) }
                    }
                }
            } else {
                val packageInfo = context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                )
                val signatureKeys = packageInfo.signatures
                signatures = ArrayList(signatureKeys.size)
                for (signature in signatureKeys) {
                    val messageDigest = MessageDigest.getInstance("SHA")
                    messageDigest.update(signature.toByteArray())
                    signatureKeys.let { signatures.add(toHexString(messageDigest.digest())) }
                }
            }
            // Only the first hash in list order is returned, and an empty list gives null.
            return signatures.firstOrNull()
        } catch (ignore: Exception) {

        }
        return null
    }

}
