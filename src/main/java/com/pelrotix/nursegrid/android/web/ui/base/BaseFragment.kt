/*
 * Shared base for fragments that serve as presenter views. onCreate sets mContext, forces a 1.2
 * font scale and builds one non-cancellable loading dialog. The class also shows toasts and error
 * dialogs, hides the keyboard, checks connectivity and passes alarm syncing to the host
 * BaseActivity. updateCalendarWeekDays writes day names, rotated to the stored start day, into
 * mCalendarWeekLinearLayout. Most methods read mContext, so they only work after onCreate.
 */
package com.pelrotix.nursegrid.android.web.ui.base

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.util.DialogBuilder

import java.util.ArrayList

abstract class BaseFragment : Fragment(), BaseMvpView, Updateable {
    lateinit var mContext: Context
    var mProgressDialog: AlertDialog? = null
    /**
     * Needs one TextView child per day before updateDaysViews runs; it is read with !! and each
     * child is cast to TextView.
     */
    protected var mCalendarWeekLinearLayout: LinearLayout? = null
    /**
     * Only showErrorView(subtitle) stores its dialog here, and onDetach dismisses it.
     */
    var dialogBuilder: DialogBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext throws when the fragment is not attached, so mContext is set past this
        // line; it must come before adjustFontScale, which reads it.
        mContext = context ?: requireContext()
        adjustFontScale()
        val alertDialogBuilder = AlertDialog.Builder(mContext)
        alertDialogBuilder.setView(R.layout.ng_loading_layout)
        // Back press and outside taps can't close the dialog; only hideLoadingAnimation does.
        alertDialogBuilder.setCancelable(false)
        mProgressDialog = alertDialogBuilder.create()
        mProgressDialog?.window?.setBackgroundDrawableResource(R.drawable.rounded_background_for_layout)
    }

    /**
     * Empty here; subclasses override it to reload.
     */
    override fun onNeedsToRefreshData() {

    }

    override fun displayLoadingAnimation() {
        mProgressDialog?.show()
    }

    override fun hideLoadingAnimation() {
        mProgressDialog?.dismiss()
    }

    override fun showToast(message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(message: Int) {
        Toast.makeText(context, getString(message), Toast.LENGTH_SHORT).show()
    }

    /**
     * Every overload builds its dialog through DialogBuilder and returns false.
     */
    override fun showErrorView(title: String, subtitle: String): Boolean {
        DialogBuilder(mContext, title, subtitle)
        return false
    }

    override fun showErrorView(title: Int, subtitle: Int): Boolean {
        DialogBuilder(mContext, title, subtitle)
        return false
    }

    override fun showErrorView(title: Int, subtitle: String): Boolean {
        DialogBuilder(mContext, title, subtitle)
        return false
    }

    override fun showErrorView(subtitle: String): Boolean {
        // The subtitle goes under the generic error text after a blank line.
        dialogBuilder = DialogBuilder(mContext, getString(R.string.error),
                getString(R.string.error_subtitle)
                        + "\n\n" + subtitle)
        return false
    }

    override fun hideKeyboard() {
        // Uses whichever view in this fragment holds focus; with none, nothing happens.
        val view = view?.findFocus()
        if (view != null) {
            val inputManager = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun syncAlarmManager(shifts: ArrayList<Shift>, isEnabled: Boolean,
                                  workShiftReminders: String, onCallShiftsReminders: String,
                                  paydayReminders: String, personalReminders: String, meetingsReminders: String,
                                  educationReminders: String) {
        // The nullable cast gives null when detached and the call is skipped; a host of another
        // type makes the cast throw.
        val activity = activity as BaseActivity?
        activity?.syncAlarmManager(shifts, isEnabled, workShiftReminders,
                onCallShiftsReminders, paydayReminders, personalReminders,
                meetingsReminders, educationReminders)
    }

    override fun syncReflectionAlarmManager(shifts: ArrayList<Shift>, isEnabled: Boolean) {
        val activity = activity as BaseActivity?
        activity?.syncReflectionAlarmManager(shifts, isEnabled)
    }

    override fun isOnline(): Boolean {
        return !isDeviceOffline
    }

    protected val isDeviceOffline: Boolean
        get() {
            val cm = mContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            // No active network counts as offline, as does one that is not connected.
            return netInfo == null || !netInfo.isConnected
        }

    fun updateCalendarWeekDays() {
        val calendarDaysMap = Constants.getCalendarCustomStartDayMap()
        val customWeekDaysList = ArrayList<String>()
        val dataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext)
        val startDayOfWeek = dataManager.startDayOfWeek
        // -1 means no start day is stored, so the list stays empty and the default order is used
        // below.
        if (startDayOfWeek != -1) {
            // Rotate the day names so the week begins on the user's chosen start day
            for (i in startDayOfWeek until calendarDaysMap.size) {
                customWeekDaysList.add(calendarDaysMap[i]!!)
            }
            // Example: with seven entries and startDayOfWeek 2, the order is indices 2 to 6, then
            // 0 and 1.
            for (i in 0 until startDayOfWeek) {
                customWeekDaysList.add(calendarDaysMap[i]!!)
            }
        }
        if (customWeekDaysList.size > 0) {
            updateDaysViews(customWeekDaysList)
        } else {
            updateDaysViews(calendarDaysMap)
        }
    }

    fun updateDaysViews(mDaysList: ArrayList<String>) {
        // mDaysList[j] goes into child j, so the list needs at least as many entries as the layout
        // has children.
        for (j in 0 until mCalendarWeekLinearLayout!!.childCount) {
            (mCalendarWeekLinearLayout!!.getChildAt(j) as TextView).text = mDaysList[j]
        }
    }

    fun adjustFontScale() {
        val configuration = resources.configuration
        // Replaces the user's font scale with 1.2.
        configuration.fontScale = 1.2f
        val metrics = resources.displayMetrics
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        // Example: density 2.0 gives scaledDensity 2.4.
        metrics.scaledDensity = configuration.fontScale * metrics.density
        mContext.resources?.updateConfiguration(configuration, metrics)
    }

    override fun onDetach() {
        super.onDetach()
        // Dismisses only the stored error dialog, so it does not outlive the fragment's
        // attachment.
        if (dialogBuilder != null){
            dialogBuilder?.dlg?.dismiss()
        }
    }
}
