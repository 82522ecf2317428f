/*
 * Starts the stub server on a free local port before each test and stops it after. The test then
 * launches the app's launcher intent and checks that the first screen shows the log-in button.
 * NATIVE graphics mode makes Robolectric draw real pixels, so the decor view can be rendered into
 * a bitmap and saved.
 */
package com.pelrotix.nursegrid.android.web.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.carousel.CarouselActivity
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.ServerSocket

/**
 * The app's start: the stub server comes up on this machine, the app (NurseGridApplication, from
 * the manifest) is launched as the launcher launches it, and its first screen is drawn to
 * target/start-screen.png. `mvn test -Dtest=AppStartTest` runs just this and prints the picture's path.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Before
    fun startServer() {
        // A base URL set earlier in the run is kept, so every test talks to the same address.
        if (System.getProperty(StubServer.BASE_URL_PROPERTY) == null) {
            // Binding port 0 lets the system pick a free port; the socket is closed at once, and
            // the server binds that port next.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty(StubServer.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
        }
        StubServer.start()
    }

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun appStartsOnTheCarousel() {
        val app = ApplicationProvider.getApplicationContext<NurseGridApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher entry is expected to be the carousel, so a manifest change shows up here
        // first.
        assertEquals(CarouselActivity::class.java.name, launch.component!!.className)

        // The intent is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK;
        // use closes the scenario afterwards.
        ActivityScenario.launch<Activity>(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).use { scenario ->
            shadowOf(android.os.Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val logIn = activity.findViewById<View>(R.id.button_log_in)
                assertTrue(logIn.isShown)

                val root = activity.window.decorView
                val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(picture))
                val file = File("target/start-screen.png").absoluteFile
                file.parentFile!!.mkdirs()
                // PNG is lossless, so the quality value of 100 has no effect on it.
                file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("First screen: $file")
            }
        }
    }
}
