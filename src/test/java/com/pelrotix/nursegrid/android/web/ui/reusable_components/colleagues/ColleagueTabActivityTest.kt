package com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.StubSession
import com.pelrotix.nursegrid.android.web.ui.StubSession.DANA
import com.pelrotix.nursegrid.android.web.ui.StubSession.activity
import com.pelrotix.nursegrid.android.web.ui.StubSession.waitFor
import com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.scheduled_unscheduled_colleagues_fragment.ColleagueTabActivity
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference
import kotlinx.coroutines.runBlocking
import nursegrid.stubserver.StubServer
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 46: who works with the user. With every worksite shown, the unscheduled tab lists the
 * colleagues at the user's worksites who have no shift then: Sam, under his surname initial.
 */
@RunWith(RobolectricTestRunner::class)
class ColleagueTabActivityTest {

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
        // The colleagues the app keeps for these tabs, as fetched from the server.
        val dataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), context)
        SharedPreferenceManager(context).updateStoredUserColleagueData(runBlocking { dataManager.getUserColleagues() }?.payload)
        WorksitesDataSharedPreference.getInstance(context).setAllWorksitesFilterStatus(true)
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun unscheduledTabListsTheColleagueWithoutAShift() {
        val intent = Intent(context, ColleagueTabActivity::class.java).putExtra("COLLEAGUE_STATE", 1)
        ActivityScenario.launch<ColleagueTabActivity>(intent).use { scenario ->
            scenario.activity().let { activity ->
                val names = {
                    activity.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerview) }
                        .flatMap { list ->
                            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                        }
                        .mapNotNull { it.findViewById<TextView>(R.id.text_colleague_name)?.text?.toString() ?: it.findViewById<TextView>(R.id.label)?.text?.toString() }
                }
                waitFor("Sam in the unscheduled list") { names().contains("Sam Patel") }
                waitFor("his surname initial") { names().contains("P") }
            }
        }
    }
}
