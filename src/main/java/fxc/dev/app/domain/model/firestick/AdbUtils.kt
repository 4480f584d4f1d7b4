package fxc.dev.app.domain.model.firestick

import java.io.File
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

/**
 * The RSA key this phone signs adb handshakes with. Keeping it in filesDir means the Fire TV asks
 * the user to allow this phone only once.
 */
object AdbUtils {
    private const val PRIVATE_KEY = "adb_priv.key"
    private const val PUBLIC_KEY = "adb_pub.key"

    /** Returns the stored key, or null when there is none or it can't be read. */
    fun readCryptoConfig(dir: File): KeyPair? {
        val privFile = File(dir, PRIVATE_KEY)
        val pubFile = File(dir, PUBLIC_KEY)
        if (!privFile.exists() || !pubFile.exists()) return null
        return try {
            val factory = KeyFactory.getInstance("RSA")
            KeyPair(
                factory.generatePublic(X509EncodedKeySpec(pubFile.readBytes())),
                factory.generatePrivate(PKCS8EncodedKeySpec(privFile.readBytes()))
            )
        } catch (e: Exception) {
            null
        }
    }

    /** Makes a new 2048-bit key (the size adbd expects) and stores it. */
    fun writeNewCryptoConfig(dir: File): KeyPair {
        val generator = KeyPairGenerator.getInstance("RSA")
        generator.initialize(2048)
        val keyPair = generator.generateKeyPair()
        File(dir, PRIVATE_KEY).writeBytes(keyPair.private.encoded)
        File(dir, PUBLIC_KEY).writeBytes(keyPair.public.encoded)
        return keyPair
    }
}
