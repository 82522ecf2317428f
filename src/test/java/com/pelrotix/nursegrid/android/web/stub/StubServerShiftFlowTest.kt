package com.pelrotix.nursegrid.android.web.stub

import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import kotlinx.coroutines.runBlocking
import nursegrid.stubserver.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import java.security.MessageDigest

/**
 * Issue 6: the app's own NGApiService (built by its ServiceCreator) against the stub server:
 * sign up, sign in, add a worksite and a shift, and read the shift back from the events range.
 */
@RunWith(RobolectricTestRunner::class)
class StubServerShiftFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The base URL is read once by NGApiService; a free port is chosen only if no test set it yet.
            if (System.getProperty(StubServer.BASE_URL_PROPERTY) == null) {
                val port = ServerSocket(0).use { it.localPort }
                System.setProperty(StubServer.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
            }
            StubServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            StubServer.stop()
        }
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun signUpSignInAddShiftAndReadItBack() = runBlocking {
        val api = NGApiService.ServiceCreator.newService()
        val password = sha256("Ward7-night!")

        val signUp = api.signUp("Alex", "Kim", "alex.kim@mail.example", password, "")
        assertTrue(signUp.payload.userId > 0)
        assertTrue(api.verifyEmail("alex.kim@mail.example").payload!!.existing)

        // A wrong password is refused with the error body the app parses.
        val refused = api.signIn("alex.kim@mail.example", sha256("wrong"))
        assertEquals(401, refused.code())
        val signIn = api.signIn("alex.kim@mail.example", password)
        assertEquals(200, signIn.code())
        val userId = signIn.body()!!.payload!!.userId!!
        val token = signIn.body()!!.payload!!.clientToken!!
        assertEquals(signUp.payload.userId, userId)

        // Riverside General Hospital, Intensive Care Unit (seed data).
        val worksite = api.addNewWorksite(token, userId, 100, 200, "#4FC3F7").payload!!
        val added = api.addShifts(
            token, userId, userId, arrayOf("2030-03-04 07:00:00"), arrayOf("2030-03-04 19:30:00"),
            200, "selected", 100, worksite.worksiteId, false, true, false, false, false, 0, 0
        ).payload!!
        assertEquals(1, added.size)

        val events = api.getUserEvents(userId, "20300301", "20300331", "shift", token, userId)
        val shifts = events.payload.shifts
        assertEquals(listOf(added[0].shiftId), shifts.map { it.shiftId })
        assertEquals("2030-03-04 19:30:00", shifts[0].end)
        assertEquals(true, shifts[0].isPreceptor)
        assertEquals("Riverside General Hospital", shifts[0].hospitalName)
        assertNotNull(shifts[0].nodeId)

        // Outside the range nothing comes back.
        assertTrue(api.getUserEvents(userId, "20300401", "20300430", "shift", token, userId).payload.shifts.isEmpty())
    }
}
