/*
 * Shows a month calendar of the user's personal events and shifts, and opens the right detail
 * screen when a day is tapped. onCreate fixes a fetch window from three months before today to
 * three months after, and onCreateView requests "personal" events for that window. Observers on
 * the view model then chain the loads: personal events lead to a "shift" request, shifts with
 * managed type ids lead to a shift-type request, and each path ends in
 * loadMyInitialEventsCalendar. That method draws from the current user's cached data or asks the
 * database. Scrolling outside the window re-centres it and fetches again.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.my_events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.MyEventsCalendarFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base_calendar_fragment.BaseCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel
import com.pelrotix.nursegrid.android.web.util.CalendarObjectUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ShiftUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Clase MyEventsCalendarFragment:
 *  - Fragment principal para mostrar el calendario de eventos y turnos en la aplicacion
 */
class MyEventsCalendarFragment: BaseCalendarFragment() {

    /**
     * Set in onCreateView. Later methods also read the progress bar through it, so none of them
     * may run before the view is created.
     */
    lateinit var binding: MyEventsCalendarFragmentBinding

    /**
     * Source of every request and LiveData observed in setUpObservers.
     */
    private lateinit var viewModel: MyEventsCalendarViewModel
    private lateinit var mViewModel: CalendarShiftsViewModel

    /**
     * Holds the personal-update and should-refresh flags that decide whether onResume and the
     * observers fetch again.
     */
    private lateinit var mSharedPreferenceManager: SharedPreferenceManager
    /**
     * Supplies currentUser (cached shifts, events and worksites) and the shift lookup used on day
     * selection.
     */
    lateinit var mNGDataManager: NGDataManager
    private lateinit var ngService: NGApiService
    private lateinit var ngSharedPrefsHelper: NGSharedPrefsHelper

    /**
     * mStart and mEnd bound the current fetch window. setLabel replaces both when the scrolled
     * month falls outside them.
     */
    private var mStart: Calendar = Calendar.getInstance()
    private var mEnd: Calendar = Calendar.getInstance()
    /**
     * String form of the window sent to getUserEvents. It is null until setCalendarStartAndEnd
     * runs, and loadAllShifts sends nothing while either string is null.
     */
    private var mStartString: String? = null
    private var mEndString: String? = null
    private var mShiftsCount: Int = -1
    /**
     * mShifts and mEvents are cleared and refilled on every loadMyEventsCalendar call, so they
     * only hold the latest data handed to the calendar.
     */
    private val mShifts = arrayListOf<Shift>()
    private val mEvents = arrayListOf<Event>()

    /**
     * Month and year that updateShiftsData scrolls back to. Only onDayOfMonthSelected changes
     * them, so until a day is tapped both stay 0.
     */
    private var currentCalendarScrollMonth: Int = 0
    private var currentCalendarScrollYear: Int = 0

    /**
     * Last day of the month most recently reported by setLabel. It is compared against mStart and
     * mEnd.
     */
    private var mCalendarScrollDate: Calendar = Calendar.getInstance()

    private var mFetchingData = false

    companion object{

        /**
         * newInstance:
         *  - Crea una nueva instancia del MyEventsCalendarFragment
         * @return MyEventsCalendarFragment - Nueva instancia de MyEventsCalendarFragment
         */
        fun newInstance(): MyEventsCalendarFragment{
            return MyEventsCalendarFragment()
        }
    }

    /**
     * onCreate:
     *  - Metodo nativo ejecutado al crear el Fragment
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView so mStartString and mEndString are ready for the first
        // loadAllShifts call.
        setCalendarStartAndEnd()
    }

    /**
     * onCreateView:
     *  - Metodo nativo ejecutado al crear la vista del Fragment
     * @param inflater LayoutInflater - Objeto necesario para inflar xml
     * @param container ViewGroup? - Contenedor
     * @param savedInstanceState Bundle? - Estado guardado
     * @return View - Nueva instancia de View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
    : View{

        // Not attached to the container. The root is returned at the end of onCreateView instead.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.my_events_calendar_fragment,
            container,
            false
        )

        // Builds the API service and data manager from mContext. setupViewModel uses ngService, so
        // these lines must come first.
        ngService = NGApiService.ServiceCreator.newService(Gson())
        ngSharedPrefsHelper = NGSharedPrefsHelper(mContext)
        mNGDataManager = Injection.provideNGDataManager(
            ngService,
            mContext
        )
        mSharedPreferenceManager = SharedPreferenceManager(mContext)

        // The view model must exist before setUpObservers subscribes to it and before it is bound
        // to the layout.
        setupViewModel()
        setUpObservers()

        binding.viewModel = viewModel
        // Wires the base class's picker and weekday row to this layout. The fragment is registered
        // as the picker's controller.
        mDayPickerView = binding.dayPickerLayout.calendarDayPicker
        mCalendarWeekLinearLayout = binding.dayPickerLayout.daysOfWeek
        mDayPickerView?.setController(this)

        // Lets LiveData bound in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // Clears the data manager's user shifts before the first load of this screen.
        mNGDataManager.resetUserShifts()
        setCalendarHeader()
        setInitialScrollPosition()

        // The calendar starts dimmed, and selection plus its selection colour start disabled.
        setReducedOpacity(true)
        setSelectable(false)

        (activity as? CalendarActivity)?.updateJobsIconVisibility()

        displayLoadingAnimation()
        // The resource is lowercased with Locale.ROOT, so the request type does not change with
        // the device language.
        val type = getString(R.string.personal).lowercase(Locale.ROOT)
        loadAllShifts(type)

        return binding.root
    }

    /**
     * onViewCreated:
     *  - Metodo nativo ejecutado al crear la vista del Fragment
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * onStart:
     *  - Metodo nativo ejecutado en el cicle de vida de onStart
     */
    override fun onStart() {
        super.onStart()

    }

    /**
     * onResume:
     *  - Metodo nativo ejecutado en el cicle de vida de onResume
     */
    override fun onResume() {
        super.onResume()
        // Refreshes the weekday row on every return to the screen.
        updateCalendarWeekDays()

        // Either flag triggers a new personal-events request. The == true checks treat a null flag
        // as false.
        if(mSharedPreferenceManager.personalEventsUpdateRequired() == true ||
            mSharedPreferenceManager.getShouldRefreshData() == true) {
            val type = getString(R.string.personal).lowercase(Locale.ROOT)
            loadAllShifts(type)
        }
    }

    /**
     * setCalendarHeader:
     *  - Metodo encargado de configurar el header del calendario
     */
    fun setCalendarHeader(){
        // Builds the header from today: the full current month and year, plus two month names
        // taken from indices 0..11 of mMonths.
        val cal = Calendar.getInstance(Locale.US)
        val currentYear = cal[Calendar.YEAR]
        val currentMonth = cal[Calendar.MONTH] //0 indexed
        // The left label ends up four months back, wrapping across the year. For example, with
        // currentMonth 5, forwardOneMonth is 2 and index 1 is used. With currentMonth 2, -1
        // becomes 11 and index 10 is used.
        var forwardOneMonth = currentMonth - 3
        if(forwardOneMonth <= 0){
            forwardOneMonth = currentMonth + 9
        }
        val currentMonthString = "${mMonths[currentMonth]} $currentYear"
        val leftMonthString = mMonths[forwardOneMonth - 1]
        // currentMonth is 0..11, so % 12 keeps the index unchanged and the right label shows the
        // current month's name.
        val rightMonthString = mMonths[currentMonth % 12]

        viewModel.setInitialCalendarHeader(
            currentMonthString,
            leftMonthString,
            rightMonthString
        )
    }

    /**
     * updateShiftsData:
     *  - Metodo encargado de actualizar el listado y la informacion del calendario
     * @param shifts ArrayList<CalendarCellObject>
     */
    override fun updateShiftsData(shifts: ArrayList<CalendarCellObject>) {
        // Pushes the parsed cells to the picker, then scrolls back to the remembered month.
        mDayPickerView?.updateShiftsData(shifts)

        val targetCal = Calendar.getInstance()
        targetCal[Calendar.YEAR] = currentCalendarScrollYear
        targetCal[Calendar.MONTH] = currentCalendarScrollMonth

        // Position counts months from January of the picker's starting year. For example, month
        // index 3 two years after the starting year gives 2*12+3 = 27.
        val targetPosition = (targetCal[Calendar.YEAR] - getStartingYear()) * 12 +
                targetCal[Calendar.MONTH]
        // When there is no picker, the header falls back to the "my events" title instead of
        // scrolling.
        mDayPickerView?.scrollToPosition(targetPosition) ?: run {
            viewModel.setCalendarHeader(getString(R.string.my_events))
        }

        hideLoadingAnimation()
    }

    /**
     * setReducedOpacity:
     *  - Metodo encargado de reducir la opacidad de los objetos en el calendario
     * @param isReducedOpacity Boolean
     */
    override fun setReducedOpacity(isReducedOpacity: Boolean) {
        // Forwards the flag to the picker, if it exists.
        mDayPickerView?.setReducedOpacity(isReducedOpacity)
    }

    /**
     * setSelectable:
     *  - Metodo encargado de deseleccionar una fecha
     * @param isSelectable Boolean
     */
    override fun setSelectable(isSelectable: Boolean) {
        // Selection colour is always turned off, whatever the isSelectable value.
        mDayPickerView?.setIsSelectable(isSelectable)
        mDayPickerView?.setIsColorEnabledForSelectable(false)
    }

    /**
     * onDayOfMonthSelected:
     *  - Metodo accion que se ejecuta al seleccionar una fecha
     * @param year Int
     * @param month Int
     * @param day Int
     */
    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        val cal: Calendar = Calendar.getInstance(Locale.US)
        cal.set(Calendar.DAY_OF_MONTH, day)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.YEAR, year)
        // Stores the tapped day and its month and year, so the next updateShiftsData returns to
        // this month, then routes to the details.
        mSelectedDay = cal
        currentCalendarScrollMonth = month
        currentCalendarScrollYear = year
        handleDaySelected(cal)
    }

    /**
     * setLabel:
     *  - Metodo encargado de actualizar la fecha seleccionada
     * @param month Int
     * @param year Int
     */
    override fun setLabel(month: Int, year: Int) {
        // Called with the month the picker is showing. The header shows that month's name and
        // year.
        viewModel.setCalendarHeader("${mMonths[month]} $year")

        val cal: Calendar = Calendar.getInstance()
        // The maximum day is taken from today's month before the month and year are changed.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.YEAR, year)
        mCalendarScrollDate = cal
        // If the shown month lies outside the loaded window, the window is rebuilt as three months
        // either side of it and personal events are fetched again. Inside the window, nothing is
        // requested.
        if(mCalendarScrollDate.after(mEnd) || mCalendarScrollDate.before(mStart)){
            val date = mCalendarScrollDate.time

            mStart = Calendar.getInstance()
            mStart.time = date
            mStart.add(Calendar.MONTH, -3)

            mEnd = Calendar.getInstance()
            mEnd.time = date
            mEnd.add(Calendar.MONTH, 3)
            mStartString = CalendarUtils.getCalendarString(mStart)
            mEndString = CalendarUtils.getCalendarString(mEnd)

            val type = getString(R.string.personal).lowercase(Locale.ROOT)
            viewModel.getUserEvents(
                type,
                mStartString!!,
                mEndString!!
            )
        }
    }

    /**
     * onNeedsToRefreshData:
     *  - Metodo encargado de notificar que se necesita actualizar los datos
     */
    override fun onNeedsToRefreshData() {
        // Refresh requests are ignored unless the shared should-refresh flag is set.
        if(mSharedPreferenceManager.getShouldRefreshData() == true) {
            checkForUpdates()
        }
    }

    /**
     * setupViewModel:
     *  - Metodo encargado de instanciar los objetos viewModel necesarios para el Fragment
     */
    private fun setupViewModel() {
        // Obtained through ViewModelProvider(this), so the instance is scoped to this fragment and
        // kept across configuration changes.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(
                    ngService,
                    mContext
                ),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(MyEventsCalendarViewModel::class.java)

        mViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(
                    ngService,
                    mContext
                ),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(CalendarShiftsViewModel::class.java)
    }

    /**
     * setUpObservers:
     *  - Metodo encargado de observar las respuestas del viewModel y actualizar el calendario
     */
    private fun setUpObservers() {
        // General status only hides the loader and shows any error message.
        viewModel.status.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let {
                        showErrorView(it)
                    }
                }
                else -> {

                }
            }
        }

        // Result of getAllCurrentUserDBShifts. Database shifts win when non-empty. Otherwise the
        // current user's cached shifts are used, then an empty list. Events always come from the
        // current user. If the payload is null, nothing is drawn.
        viewModel.allUserShiftsFromDBResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { shifts ->
                        val currentUser = mNGDataManager.currentUser
                        val events = currentUser?.events
                        if(shifts.isNotEmpty()) {
                            loadMyEventsCalendar(shifts, events)
                        } else {
                            val userShifts = currentUser?.shifts
                            if (userShifts != null && userShifts.size > 0) {
                                loadMyEventsCalendar(userShifts, events)
                            } else loadMyEventsCalendar(arrayListOf(), events)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let {
                        showErrorView(it)
                    }
                }
                else -> {

                }
            }
        }

        viewModel.userEventsResponse.observe(viewLifecycleOwner) {
            // A null value means a request is in flight, so the loader is shown.
            if(it == null){
                displayLoadingAnimation()
            } else {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        // The returned data itself is not read here. If a personal update is
                        // pending, the calendar is redrawn from cached user data and the flag
                        // cleared. Otherwise "shift" events are requested for the same window.
                        if (it.data != null) {
                            if(mSharedPreferenceManager.personalEventsUpdateRequired() == true) {
                                loadMyInitialEventsCalendar()
                                mSharedPreferenceManager.storePersonalEventsUpdateStatus(false)
                            } else {
                                val type = getString(R.string.shift).lowercase(Locale.ROOT)
                                loadAllShifts(type)
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        it.message?.let {
                            showErrorView(it)
                        }
                    }
                    else -> {

                    }
                }
            }
        }

        viewModel.getUserShiftsResponse().observe(viewLifecycleOwner){
            when(it.status){
                Status.SUCCESS -> {
                    // Collects distinct, non-null, non-zero managed shift type ids. For example,
                    // shifts with ids 4, 0, null, 4, 7 give [4, 7].
                    it.data?.let {
                        val shiftTypeIds = it.payload.shifts
                            .filter { shift -> shift.managedShiftTypeId != null && shift.managedShiftTypeId != 0 }
                            .mapNotNull { shift -> shift.managedShiftTypeId }
                            .distinct()

                        // With ids, drawing waits for shiftTypeResponse. Without them, the refresh
                        // flag is cleared, reminders are checked and the calendar is drawn now.
                        // The host must be a CalendarActivity, or the cast throws.
                        if(shiftTypeIds.isNotEmpty()) {
                            viewModel.getManagedShiftTypes(ArrayList(shiftTypeIds))
                            hideLoadingAnimation()
                        } else {
                            mSharedPreferenceManager.setShouldRefreshData(false)
                            (activity as CalendarActivity).checkForNotificationReminders()
                            mFetchingData = false
                            loadMyInitialEventsCalendar()
                            hideLoadingAnimation()
                        }

                        binding.dayPickerLayout.calendarProgressBar.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message ->
                        showErrorView(message)
                    }
                }
                else -> {

                }
            }
        }

        // Caches the returned managed shift types, checks reminders, then draws the calendar from
        // the current user's data.
        viewModel.shiftTypeResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        mSharedPreferenceManager.getCachedManagedShiftsTypes()
                        it.payload?.let { payload ->
                            mSharedPreferenceManager.storeCachedManagedShiftTypes(payload)
                        }
                        (activity as CalendarActivity).checkForNotificationReminders()
                        loadMyInitialEventsCalendar()
                        binding.dayPickerLayout.calendarProgressBar.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let {
                        showErrorView(it)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * loadMyEventsCalendar:
     *  - Filtra turnos repetidos y calendarios ocultos y actualiza el calendario si el Fragment es visible
     * @param shifts ArrayList<Shift>?
     * @param events ArrayList<Event>?
     */
    private fun loadMyEventsCalendar(shifts: ArrayList<Shift>?, events: ArrayList<Event>?) {

        // Shifts are deduplicated by shiftId, keeping the first of each. For example, ids 1, 2, 1
        // become 1, 2.
        mShifts.clear()
        shifts?.let { shiftsList ->
            mShifts.addAll(shiftsList.distinctBy {
                it.shiftId
            }.toCollection(ArrayList()))
        }

        mEvents.clear()
        events?.let {
            mEvents.addAll(events)
        }

        // Shifts at hidden worksites and events in hidden personal calendars are removed before
        // parsing.
        val filteredShiftsList = ShiftUtils.filterHiddenShiftWorksites(mShifts)

        val sharedPreferenceManager = SharedPreferenceManager(mContext)
        val filteredEventsList = sharedPreferenceManager.filterHiddenPersonalCalendars(mEvents)

        // Only a visible fragment redraws. Otherwise the lists are stored but the picker keeps its
        // old cells.
        if (isVisible) {
            // launch on Dispatchers.Main posts the block, so parsing and updateShiftsData run
            // after this method has returned.
            CoroutineScope(Dispatchers.Main + Job())
                .launch {
                    withContext(Dispatchers.Main){
                        val currentUser = mNGDataManager.currentUser
                        updateShiftsData(
                            CalendarObjectUtils.parseShifts(
                                filteredShiftsList,
                                filteredEventsList,
                                currentUser?.userWorksites,
                                false
                            )
                        )
                        hideLoadingAnimation()
                        binding.dayPickerLayout.calendarProgressBar.visibility = View.GONE
                    }
                }
        }

        // Runs at once whether or not the redraw was posted.
        binding.dayPickerLayout.calendarProgressBar.visibility = View.GONE
    }
    /**
     * Shifts for the day come from the data manager and events from shared preferences, then the
     * results are routed to a detail screen.
     */
    fun handleDaySelected(selectedDay: Calendar) {
        val shiftsByStartDate = mNGDataManager.getShiftsByStartDate(selectedDay)
        val sharedPreferenceManager = SharedPreferenceManager(mContext)
        val eventsByStartDate  = sharedPreferenceManager.getEventsByStartDate(selectedDay)

        navigateToDetails(shiftsByStartDate, eventsByStartDate, selectedDay)
    }
    /**
     * Routing: nothing goes to date details, exactly one shift to shift details, exactly one event
     * to event details, and any other mix to the combined list. With null shifts and two or more
     * events, no branch matches and nothing opens.
     */
    private fun navigateToDetails(shifts: ArrayList<Shift>?,
                                  events: ArrayList<Event>?,
                                  selectedDay: Calendar) {
        val shiftsEmpty = shifts.isNullOrEmpty()
        val eventsEmpty = events.isNullOrEmpty()
        val shiftsSize = shifts?.size ?: 0
        val eventsSize = events?.size ?: 0

        if (shiftsEmpty && eventsEmpty) {
            navigateToDateDetails()
        }
        else if(shiftsSize == 1 && eventsEmpty) {
            shifts?.get(0)?.let {
                navigateToShiftDetails(it)
            }
        }
        else if(eventsSize == 1 && shiftsEmpty){
            events?.get(0)?.let {
                navigateToEventDetails(it)
            }
        }
        else if((shiftsSize > 0 || eventsSize > 0) && shifts != null) {
            navigateToMultipleEventsList(shifts, events, arrayListOf(), arrayListOf())
        }
    }

    private fun checkForUpdates(){
        // Uses the application context, so if it is null, no load starts.
        val type = NurseGridApplication.appContext?.getString(R.string.shift)?.lowercase(Locale.ROOT)
        type?.let { loadAllShifts(it) }
    }

    /**
     * loadMyInitialEventsCalendar:
     *  - Carga el calendario con los turnos y eventos del usuario actual o los pide a la base de datos si no hay
     */
    private fun loadMyInitialEventsCalendar(){
        // If the user has any cached shifts or events, they are drawn, unless the activity is
        // paused, in which case only the loader is hidden. With neither, the database is queried
        // and the result arrives through allUserShiftsFromDBResponse.
        val shifts = mNGDataManager.currentUser?.shifts
        val events = mNGDataManager.currentUser?.events

        if((shifts != null && shifts.size > 0) || (events != null && events.size > 0)){
            shifts?.let {
                mShiftsCount = it.size
            }
            if(!(activity as CalendarActivity).isPaused){
                loadMyEventsCalendar(shifts, events)
            }  else {
                hideLoadingAnimation()
            }
        } else {
            hideLoadingAnimation()
            viewModel.getAllCurrentUserDBShifts()
        }
    }

    /**
     * setCalendarStartAndEnd:
     *  - Define el rango inicial de fechas, tres meses antes y despues de hoy
     */
    private fun setCalendarStartAndEnd(){
        // Start moves three months back and end three months forward from now, with minutes set to
        // 0.
        mStart.add(Calendar.MONTH, -3)
        mStart[Calendar.HOUR] = 0
        mStart[Calendar.MINUTE] = 0

        mEnd.add(Calendar.MONTH, 3)
        mEnd[Calendar.HOUR] = 23
        mEnd[Calendar.MINUTE] = 0

        // Formatted with the device's default locale for the first request. setLabel later uses
        // CalendarUtils instead.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        mStartString = format.format(mStart.time)
        mEndString = format.format(mEnd.time)
    }

    /**
     * loadAllShifts:
     *  - Pide los eventos del usuario del tipo indicado dentro del rango actual
     * @param type String
     */
    private fun loadAllShifts(type: String){
        // Shows the progress bar and marks a fetch as running. The request goes out only when both
        // window strings are set.
        binding.dayPickerLayout.calendarProgressBar.visibility = View.VISIBLE
        mFetchingData = true

        mEndString?.let {  endDate ->
            mStartString?.let {  startDate ->
                viewModel.getUserEvents(type, startDate, endDate)
            }
        }
    }
}
