/*
 * Shows the jobs list loaded from the stub server and checks two behaviours. A title search
 * narrows three jobs to the ICU one. A RESULT_OK coming back from job details refetches the list
 * without duplicating rows. Titles are read from the laid-out rows through Screens6Session.rows,
 * so each count reflects what the RecyclerView currently shows.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.Screens6Session
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.UiTestSupport
import com.pelrotix.nursegrid.android.web.ui.jobs.jobs_preview.JobsPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jobs list, and narrowing it with a job title search. */
@RunWith(RobolectricTestRunner::class)
class JobsPreviewScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun choosePort() = StubSession.choosePort()
    }

    @Before
    fun setUp() {
        StubSession.startServer()
        Screens6Session.signIn(StubSession.DANA)
    }

    @After
    fun tearDown() = UiTestSupport.stopServer()

    /**
     * mapNotNull drops rows without a title view, so only job cards count toward the size.
     */
    private fun titles(list: RecyclerView) =
        Screens6Session.rows(list).mapNotNull { it.findViewById<TextView>(R.id.job_name_textview)?.text?.toString() }

    @Test
    fun listsJobsAndSearchesByTitle() {
        ActivityScenario.launch(JobsPreviewActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val jobs = activity.findViewById<RecyclerView>(R.id.jobs_recycler_view)
                // Waits until three titled rows are laid out, which also covers the asynchronous
                // load.
                StubSession.waitFor("the jobs") { titles(jobs).size == 3 }
                assertEquals("ICU Registered Nurse / Intensive Care Unit", titles(jobs)[0])

                activity.findViewById<SearchView>(R.id.search_view).setQuery("ICU", false)
                // setQuery with submit false still filters the list. The wait passes only once a
                // single row remains.
                StubSession.waitFor("the jobs matching the title") { titles(jobs).size == 1 }
                assertEquals(listOf("ICU Registered Nurse / Intensive Care Unit"), titles(jobs))
            }
        }
    }

    /** Back from a job's details after applying, the list is fetched again and shows each job once. */
    @Test
    fun listsEachJobOnceAfterApplying() {
        ActivityScenario.launch(JobsPreviewActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val jobs = activity.findViewById<RecyclerView>(R.id.jobs_recycler_view)
                StubSession.waitFor("the jobs") { titles(jobs).size == 3 }
                var refreshed = 0
                // Registered after the first load, so only a change caused by the returned result
                // is counted.
                jobs.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() { refreshed++ }
                })
                // Tapping the first card starts job details for a result.
                Screens6Session.rows(jobs)[0].findViewById<android.view.View>(R.id.job_preview_card_layout).performClick()
                // The recorded request supplies the intent the result is matched against below.
                val details = shadowOf(activity).nextStartedActivityForResult
                // Job details answer RESULT_OK when the job was applied to.
                shadowOf(activity).receiveResult(details.intent, Activity.RESULT_OK, Intent().putExtra("job_id", 1))
                // The wait needs at least one onChanged, the sign that the list was refetched
                // after the result.
                StubSession.waitFor("the list fetched again") { refreshed > 0 }
                // The count is still three after the refetch. A refresh that appended rather than
                // replaced would show six.
                assertEquals(3, titles(jobs).size)
            }
        }
    }
}
