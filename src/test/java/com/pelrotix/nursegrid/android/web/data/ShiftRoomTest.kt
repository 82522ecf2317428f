/*
 * Checks the shift table through its DAO: a date-range read, the total count, and what a repeated
 * shift id does. Each test instance builds its own database in the field initializer and closes it
 * afterwards, so rows never carry over between tests.
 */
package com.pelrotix.nursegrid.android.web.data

import androidx.test.core.app.ApplicationProvider
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.room_database.AppDatabase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShiftRoomTest {
    private val db = AppDatabase.create(ApplicationProvider.getApplicationContext(), true)

    @After
    fun close() = db.close()

    // The in-memory database refuses the main thread, so each call runs on the io scheduler as in the app.
    private fun <T : Any> io(call: () -> T): T = Single.fromCallable(call).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun shiftsInsertedAreReadBackByDateRange() {
        // Ids are inserted out of order, with shifts before, inside and after the range, so the
        // read must both filter by start and order its results.
        val shifts = arrayListOf(
            Shift(shiftId = 1, start = "2024-02-28 07:00:00", end = "2024-02-28 19:00:00"),
            Shift(shiftId = 3, start = "2024-03-20 19:00:00", end = "2024-03-21 07:00:00", hospitalName = "North", isCharge = true),
            Shift(shiftId = 2, start = "2024-03-05 07:00:00", end = "2024-03-05 19:00:00", isCharge = null),
            Shift(shiftId = 4, start = "2024-04-02 07:00:00", end = "2024-04-02 19:00:00")
        )
        io { db.shiftDao().insert(shifts) }

        // The bounds cover one whole month; only shifts 2 and 3 fall in it, and the expected order
        // 2, 3 follows start times rather than insertion order.
        val march = db.shiftDao().getRangeOfShifts("2024-03-01 00:00:00", "2024-03-31 23:59:59").subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(2, 3), march.map { it.shiftId })
        // An isCharge stored as null must come back as null, not false.
        assertEquals(null, march[0].isCharge)
        assertEquals(true, march[1].isCharge)
        assertEquals("North", march[1].hospitalName)
        // Counts every row in the table, including the two outside the range.
        assertEquals(4, io { db.shiftDao().getNumberOfShifts() })
    }

    @Test
    fun insertingAShiftIdAgainReplacesTheRow() {
        io { db.shiftDao().insert(arrayListOf(Shift(shiftId = 7, start = "2024-03-05 07:00:00", end = "2024-03-05 19:00:00"))) }
        // Same id with a new start; the test expects this row to replace the first one.
        io { db.shiftDao().insert(arrayListOf(Shift(shiftId = 7, start = "2024-03-06 07:00:00", end = "2024-03-06 19:00:00"))) }

        val shift = db.shiftDao().getShift(7).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("2024-03-06 07:00:00", shift.start)
        assertEquals(1, io { db.shiftDao().getNumberOfShifts() })
    }
}
