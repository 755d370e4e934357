package com.lansadex.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host: the stand-in servers of stubs/ on this machine, then the launcher Activity
 * that the manifest names, and prints what its first screen shows. Not part of `mvn test`; run with
 * `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        TestServer.start()
        val activity = launchFromManifest()
        println("Started ${activity.javaClass.name}; the first screen shows:")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
    }
}
