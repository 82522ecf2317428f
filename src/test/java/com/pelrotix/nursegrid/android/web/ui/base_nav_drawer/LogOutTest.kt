package com.pelrotix.nursegrid.android.web.ui.base_nav_drawer

import android.content.Context
import com.google.android.material.navigation.NavigationView
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.ShadowPlayServicesInstalled
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.carousel.CarouselActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A screen with the app's drawer and bottom bar and no content of its own. */
class DrawerHostActivity : BaseDrawerActivity()

/** Job 13: Log Out in the side drawer (BaseDrawerActivity, which the screen shows it in). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServicesInstalled::class])
class LogOutTest {

    companion object {
        @After
    fun nextAppStartsClean() = UiTestSupport.resetAppSingletons()

    @BeforeClass
        @JvmStatic
        fun startServer() = UiTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = UiTestSupport.stopServer()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun freshApp() {
        UiTestSupport.signedOut()
        UiTestSupport.online()
    }

    @Test
    fun logOutForgetsTheUserAndReturnsToTheCarousel() {
        val prefs = SharedPreferenceManager(context)
        prefs.storeUserId(2)
        prefs.storeUserToken("seed-token-dana")
        prefs.rememberEmail("dana.reyes@mail.example")
        val screen = Robolectric.buildActivity(DrawerHostActivity::class.java).setup().get()

        val drawer = screen.findViewById<NavigationView>(R.id.nav_view)
        screen.onNavigationItemSelected(drawer.menu.findItem(R.id.nav_logout))

        assertEquals(CarouselActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
        val dataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(), context)
        assertEquals(-1, dataManager.getCurrentUserId())
        assertEquals("dana.reyes@mail.example", SharedPreferenceManager(context).getRememberedEmails())
    }
}
