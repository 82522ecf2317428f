/*
 * Shows a date picker dialog and hands the chosen date, as a LocalDate, to a listener together
 * with the field the picker was opened for. The fragment is its own date-set callback, so
 * setPortfolioDetailsDaySelectedListener must be called before a date is picked, or the choice is
 * dropped. onCreateDialog starts on today's date, and createDatePickerDialog starts on a given
 * date.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.pelrotix.nursegrid.android.web.R
import java.time.LocalDate
import java.util.Calendar

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private var mListener: DateDaySelectedListener? = null
    private var field: DateInputField? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c: Calendar = Calendar.getInstance()
        val year: Int = c.get(Calendar.YEAR)
        val month: Int = c.get(Calendar.MONTH)
        val day: Int = c.get(Calendar.DAY_OF_MONTH)
        // With cancelling turned off, back presses and taps outside the dialog do not close it.
        isCancelable = false
        return DatePickerDialog(requireActivity(), R.style.DatePicker, this, year, month, day);
    }

    fun createDatePickerDialog(activityContext: Context, localDate: LocalDate): Dialog {
        // Calendar months run from 0 to 11 while monthValue runs from 1 to 12, so March (3) is
        // passed as 2.
        return DatePickerDialog(activityContext, R.style.DatePicker, this, localDate.year, (localDate.monthValue - 1), localDate.dayOfMonth);
    }

    fun setPortfolioDetailsDaySelectedListener(listener: DateDaySelectedListener?, field: DateInputField?) {
        this.mListener = listener
        this.field = field
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // This undoes the zero-based month, so the picker's 0 (January) becomes month 1.
        val selectedDate = LocalDate.of(year, month + 1, day)

        mListener?.onDaySelected(selectedDate, field)
    }
}
