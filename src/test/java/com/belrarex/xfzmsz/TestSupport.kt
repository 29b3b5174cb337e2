/*
 * Shares one test server across the whole run and provides a polling helper for asynchronous work.
 * server starts on first access, on the port taken from R.string.server_url, with the SHA-1 hex of
 * APP_CERTIFICATE. waitFor alternates main-looper idling with real sleeps so that background
 * network threads can answer. newDevice gives each test a fresh Android id and makes sure the
 * server is running.
 */
package com.belrarex.xfzmsz

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.belrarex.stub.StubServer
import org.robolectric.shadows.ShadowLooper
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/** The stand-in servers, started once per test run on the port of R.string.server_url. */
object TestSupport {
    /**
     * lazy starts one server per JVM run, and later accesses return the same instance.
     */
    val server: StubServer by lazy {
        val app = RuntimeEnvironment.getApplication()
        // Each digest byte becomes two lowercase hex digits, so the 20-byte SHA-1 yields a
        // 40-character string.
        val sha1 = MessageDigest.getInstance("SHA-1").digest(APP_CERTIFICATE).joinToString("") { "%02x".format(it) }
        // Uri.getPort returns -1 when the url names no port, so server_url must carry an explicit
        // one.
        StubServer.start(Uri.parse(app.getString(R.string.server_url)).port, sha1)
    }

    /** The certificate the stand-in API server knows as the app's own. */
    val APP_CERTIFICATE = "xfzmsz release certificate".toByteArray()

    /** Runs the main looper until condition holds, letting network threads answer meanwhile. */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // The condition is checked first, so a condition that already holds returns without
        // idling.
        while (!condition()) {
            // check throws IllegalStateException with "timed out" once the deadline passes; the
            // default allows 10 s of real time.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the main looper by 50 ms, then sleeps 20 ms of real time so other threads
            // can deliver their responses.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }
}

/** A new device (its own Android id) so the stand-in server sees a new visitor. */
fun newDevice(): String {
    // FileProvider keeps its roots in a static cache, but each test has its own data dir.
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    val id = "device-" + java.util.UUID.randomUUID()
    // The server tells visitors apart by this Android id, so a new UUID means a new visitor.
    android.provider.Settings.Secure.putString(
        RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, id)
    // Reading the lazy property starts the server if this is the first test to need it.
    TestSupport.server
    return id
}
