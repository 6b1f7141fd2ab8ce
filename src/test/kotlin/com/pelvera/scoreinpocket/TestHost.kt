package com.pelvera.scoreinpocket

import android.os.Looper
import backendstub.BackendServer
import butterknife.internal.DebouncingOnClickListener
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.robolectric.Shadows.shadowOf
import standin.keystore.AndroidKeyStoreStandIn
import java.time.Duration

// The host's part in tests: the backend replacement and the device's keystore, set up once per JVM before the app runs.
object TestHost {
    private val backend = BackendServer.start().also { AndroidKeyStoreStandIn.register() }

    // Each test starts here. ButterKnife's click debounce turns itself back on through a main-looper post, which
    // Robolectric drops with the queue when a test ends first; the flag is static, so later tests' clicks would be lost.
    // ORMLite keeps its database helper in a static too: dropped, so each test's app opens its own fresh database.
    val server: BackendServer
        get() = backend.also {
            DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
            OpenHelperManager.setHelper(null)
        }

    // Runs the main looper (its clock moving on with it) until [done] holds: the app's requests answer on other threads.
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }
}
