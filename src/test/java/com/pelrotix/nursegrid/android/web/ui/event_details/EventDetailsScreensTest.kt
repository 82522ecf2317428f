package com.pelrotix.nursegrid.android.web.ui.event_details

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarSession
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventDetailsScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubSession.startServer()
        StubSession.signIn(DANA)
        CalendarSession.loadCalendar()
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun shiftDetails(shiftId: Int) = ActivityScenario.launch<EventDetailsActivity>(
        Intent(context, EventDetailsActivity::class.java).putExtra("SELECTED_SHIFT_ID", shiftId))

    private fun text(scenario: ActivityScenario<EventDetailsActivity>, id: Int): String {
        var text = ""
        scenario.onActivity { text = it.findViewById<TextView>(id).text.toString() }
        return text
    }

    private fun notesOnServer(): List<String> =
        StubSession.call("GET", "/borg/notes?entityType=shift", DANA).getAsJsonArray("payload")
            .filter { it.asJsonObject.get("entityId").asInt == 1000 }.map { it.asJsonObject.get("note").asString }

    /** Job 19: a shift's details show its worksite, and a note added there is saved. */
    @Test
    fun shiftDetailsShowTheWorksiteAndSaveANote() {
        shiftDetails(1000).use { scenario ->
            StubSession.waitFor("the shift's hospital") { text(scenario, R.id.details_hospital) == "Riverside General Hospital" }
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.add_note_btn).performClick()
                val notes = activity.findViewById<EditText>(R.id.notes)
                notes.setText("Bring the charge badge")
                notes.onEditorAction(EditorInfo.IME_ACTION_DONE)
            }
            StubSession.waitFor("the note on the server") { notesOnServer().contains("Bring the charge badge") }
        }
    }

    /** Job 20: deleting a shift from its details removes it on the server and on the device. */
    @Test
    fun deletingAShiftRemovesItEverywhere() {
        shiftDetails(1001).use { scenario ->
            StubSession.waitFor("the shift's hospital") { text(scenario, R.id.details_hospital).isNotEmpty() }
            scenario.onActivity { activity ->
                findButton(activity.window.decorView, activity.getString(R.string.delete))!!.performClick()
            }
            StubSession.waitFor("the shift gone from the server") {
                StubSession.status("PUT", "/borg/shifts/1001", DANA, "isCharge" to 0) == 404
            }
            StubSession.waitFor("the shift gone from the device") { CalendarSession.dataManager().getShiftById(1001) == null }
        }
    }

    private fun findButton(view: View, text: String): Button? {
        if (view is Button && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findButton(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
