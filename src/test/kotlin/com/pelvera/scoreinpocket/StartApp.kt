package com.pelvera.scoreinpocket

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The README's start command (not a test): the host starts the app's launcher activity and prints what the first screen shows.
// mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test fun start() {
        System.setProperty("slf4j.internal.verbosity", "ERROR")
        println("backend replacement: " + TestHost.server.restUrl())
        val activity = TestHost.launch().get()
        val end = System.currentTimeMillis() + 2000
        TestHost.waitFor { System.currentTimeMillis() > end }
        println("Screen ${activity.componentName.shortClassName}:")
        print(activity.window.decorView)
        shadowOf(activity).lastRequestedPermission?.let { println("  permission request: " + it.requestedPermissions.joinToString()) }
    }

    private fun print(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotEmpty()) println((if (v is Button) "  [button] " else "  ") + v.text)
        if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i))
    }
}
