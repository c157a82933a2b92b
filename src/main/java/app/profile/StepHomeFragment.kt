/*
 * Shows a home screen with a row of plan weeks, the day cards of one week and today's step total.
 * It reads from a TrackerDatabase created in onViewCreated and from a separate StepDatabase read
 * on resume. Each onResume rebuilds the week row, which picks a week and passes its weekName to
 * setWeekCardAdapter. When tracking is enabled, onResume also loads the stored step offset and
 * registers for the step counter sensor, and onPause unregisters it. Each sensor reading becomes
 * today's count by adding baseSteps to the raw counter; saveStepsData stores it and shows the
 * stored value in txtTotalSteps.
 */
package app.profile

import adapter.WeekCardAdapter
import android.app.AlertDialog
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.TrackerDatabase
import app.listeners.DismissDialogListener
import app.listeners.PageChangeListener
import app.listeners.WeekIndicatorAdapter
import com.galronor.tracker.custom.KKViewPager
import com.galronor.tracker.map.R
import ui.databinding.FragmentHomeBinding
import adapter.WeekDayGridAdapter
import com.google.gson.Gson
import model.DailyRecord
import model.WeekData
import steps.StepUtils
import steps.StepDatabase
import utils.AppUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StepHomeFragment : Fragment(), SensorEventListener {
    companion object {
        const val START_INDEX = 0

        /**
         * Counts the weeks marked completed and uses that count as a position in the list, so it
         * never returns null. When completed weeks come first, the count is the index of the first
         * unfinished week: two completed out of four gives 2, the third week.
         */
        private fun findWeekCardIndex(weeks: ArrayList<WeekData>): Int? {
            val index = weeks.count { it.isCompleted == 1 }
            Log.e("TAG", "findIndexForWeekCard:==::: $index")
            return index
        }
    }

    lateinit var binding: FragmentHomeBinding
    private lateinit var weekNumberAdapter: WeekIndicatorAdapter
    private lateinit var dbHelper: TrackerDatabase
    /**
     * Day rows of the shown week; the same list is given to both the grid and the pager adapters.
     */
    private var weekDayCards: ArrayList<WeekData> = ArrayList()
    /**
     * Week rows of the selected plan, shown in rvWeeksNumber.
     */
    private var weekNumbers: ArrayList<WeekData> = ArrayList()
    private var stepRecords: ArrayList<DailyRecord> = ArrayList()
    /**
     * Offset added to the raw step counter to get today's steps. Integer.MIN_VALUE means none is
     * stored yet, and onSensorChanged then derives one from the first reading.
     */
    private var baseSteps = 0
    /**
     * Last raw counter value; onSensorChanged overwrites it with each reading.
     */
    private var lastSensorSteps = 0
    private val goal = 10000

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the week row on each resume so that completion changes show up; dbHelper is
        // already set by onViewCreated at this point.
        initWeekNumberAdapter()
        if (StepUtils.isTrackingEnabled(requireContext(), false)) {
            val stepDb = StepDatabase.getInstance(requireContext())!!
            // Today's stored offset becomes the base that onSensorChanged adds to each reading.
            baseSteps = stepDb.getSteps(StepUtils.getToday())
            StepUtils.getIntPref(goal, requireContext(), "goal")
            lastSensorSteps = stepDb.getCurrentSteps()
            // Difference between the current counter and the saved pauseCount. With no saved value
            // the default equals lastSensorSteps, so the difference is 0; a current value of 5000
            // and a saved 4800 gives 200.
            val pauseDifference =
                lastSensorSteps - StepUtils.getIntPref(lastSensorSteps, requireContext(), "pauseCount")
            val sensorManager =
                requireActivity().getSystemService(SensorManager::class.java) as SensorManager
            val stepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            // Devices without a step counter get a dialog instead of a listener, so no readings
            // arrive and the total is not updated.
            if (stepCounter == null) {
                AlertDialog.Builder(requireContext()).setTitle(R.string.no_sensor)
                    .setMessage(R.string.no_sensor_explain)
                    .setNeutralButton(android.R.string.ok, DismissDialogListener(3)).create().show()
            } else {
                // SENSOR_DELAY_UI with a max report latency of 0 asks for readings without
                // batching.
                sensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_UI, 0)
            }
            // Takes lastSensorSteps back to the saved pauseCount, 4800 in the example above; the
            // next reading in onSensorChanged replaces it.
            lastSensorSteps -= pauseDifference
            // Cleanup runs before the step database is closed; onSensorChanged fetches the
            // instance again when it needs one.
            stepDb.removeInvalidEntries()
            stepDb.removeNegativeEntries()
            stepDb.close()
        }
    }

    override fun onPause() {
        super.onPause()
        // The step counter listener registered in onResume ends with it; onResume registers it again.
        (requireActivity().getSystemService(SensorManager::class.java) as SensorManager).unregisterListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before initWeekNumberAdapter, which reads weeks through it; saveStepsData and
        // setWeekCardAdapter use it too.
        dbHelper = TrackerDatabase(requireContext())
        // Runs here and again in onResume, so on first display the week row is built twice.
        initWeekNumberAdapter()
        binding.imgCalendar.setOnClickListener(NavigationClickListener(this, START_INDEX))
        binding.llStepTracker.setOnClickListener(NavigationClickListener(this, 1))
    }

    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Any failure, including a null event or requireContext throwing on a detached fragment,
        // is caught and printed so that one reading cannot crash the screen.
        try {
            if (StepUtils.isTrackingEnabled(requireContext(), false)) {
                val latestSteps = event!!.values[0]
                // The step counter reports a float total since device boot; readings that do not
                // fit in an Int or are exactly 0 are skipped.
                if (latestSteps > Integer.MAX_VALUE || latestSteps == 0.0f) {
                    return
                }
                // No stored offset yet: derive it from this reading
                if (baseSteps == Integer.MIN_VALUE) {
                    // Sets the offset so that this reading counts as zero: a reading of 12345
                    // gives baseSteps -12345, and a later 12400 gives 55 steps. The raw reading is
                    // stored as a new day row.
                    baseSteps = -event.values[0].toInt()

                    StepDatabase.getInstance(requireContext())!!.also {
                        it.insertNewDay(event.values[0].toInt(), StepUtils.getToday(), StepUtils.getTodayDate())
                    }.close()
                }
                lastSensorSteps = event.values[0].toInt()
                val steps = baseSteps + lastSensorSteps
                // A counter below the stored offset, such as after a reboot resets it, gives a
                // negative sum that is saved as 0; baseSteps -12000 and a reading of 300 gives
                // -11700, saved as 0.
                val totalSteps = if (steps >= 0) steps else 0
                Log.e("TAG", "onSensorChanged:::Total Steps::==>>  $totalSteps")
                saveStepsData(totalSteps)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes stepCount into today's daily record, then shows the steps stored for today. When
     * records exist and today already has one, the call with true and an empty time takes the path
     * the log calls an update. Otherwise a new row is written with the current time. Calories and
     * distance are both derived from stepCount through StepUtils.
     */
    private fun saveStepsData(stepCount: Int) {
        stepRecords = ArrayList()
        stepRecords = dbHelper.getDailyRecords("", true)
        Log.e("TAG", "getAndSetStepsData::::All Data==>>> ${Gson().toJson(stepRecords)}")
        if (stepRecords.isNotEmpty()) {
            if (dbHelper.getDailyRecords(StepUtils.getTodayDate(), false).isNotEmpty()) {
                val insertedData = dbHelper.saveDailyRecord(
                    stepCount,
                    StepUtils.getCalories(stepCount).toDouble(),
                    StepUtils.getDistance(stepCount).toDouble(),
                    "100.0",
                    StepUtils.getTodayDate(),
                    "",
                    true
                )
                Log.e("TAG", "getAndSetStepsData:::updateData $insertedData")
            } else {
                val insertedData = dbHelper.saveDailyRecord(
                    stepCount,
                    StepUtils.getCalories(stepCount).toDouble(),
                    StepUtils.getDistance(stepCount).toDouble(),
                    "50.0",
                    StepUtils.getTodayDate(),
                    StepUtils.getCurrentTime(),
                    false
                )
                Log.e("TAG", "getAndSetStepsData:::insertedData $insertedData")
            }
        } else {
            val insertedData = dbHelper.saveDailyRecord(
                stepCount,
                StepUtils.getCalories(stepCount).toDouble(),
                StepUtils.getDistance(stepCount).toDouble(),
                "50.0",
                StepUtils.getTodayDate(),
                StepUtils.getCurrentTime(),
                false
            )
            Log.e("TAG", "getAndSetStepsData:::insertedData Else $insertedData")
        }
        // The full list is reloaded after the write, but only todayRecords below feeds the
        // display.
        stepRecords = ArrayList()
        stepRecords = dbHelper.getDailyRecords("", true)
        val currentTimeDate = Calendar.getInstance().time
        // Locale.ENGLISH keeps the dd/MM/yyyy digits in ASCII whatever the device locale, so the
        // lookup key does not change with the locale.
        val timeFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val currentTiime = timeFormat.format(currentTimeDate)
        Log.e("TAG", "Current time Date===> $currentTimeDate  $currentTiime")
        val currentDateTime = timeFormat.format(currentTimeDate)
        val todayRecords = dbHelper.getDailyRecords(currentDateTime, false)
        // The total shown comes from the database row, not from stepCount, and is 0 when no row
        // matches today's date string.
        if (todayRecords.isNotEmpty()) {
            val todayRecord = todayRecords[0]

            binding.txtTotalSteps.text = todayRecord.steps.toString()
        } else {
            binding.txtTotalSteps.text = "0"
        }
    }

    /**
     * Loads the weeks of the plan saved under preference_selected_plan_id (1 if unset), shows them
     * as a horizontal row and picks the week whose days are loaded.
     */
    private fun initWeekNumberAdapter() {
        this.weekNumbers = ArrayList()
        val planId =
            AppUtils.getPreferences(requireContext()).getInt("preference_selected_plan_id", 1)
        this.weekNumbers = dbHelper.getWeeklyRecords(planId, true)
        Log.e("TAG", "getDataFromDb:==>>> ${weekNumbers.size}")
        weekNumberAdapter = WeekIndicatorAdapter(requireContext(), weekNumbers, FragmentRef(this))
        binding.rvWeeksNumber.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            adapter = weekNumberAdapter
        }
        Log.e("TAG", "initWeekDayCardADP:==>> Index==>  ${findWeekCardIndex(weekNumbers)}")
        val currentDay = findWeekCardIndex(weekNumbers)

        // With four weeks and two completed, index 2 is highlighted and its weekName is used. When
        // every week is completed or the list is empty, the index is not below the size, so week 1
        // is loaded without a highlight.
        val weekName = if (currentDay == null) {
            weekNumberAdapter.updateItem(0)
            1
        } else if (currentDay < this.weekNumbers.size) {
            weekNumberAdapter.updateItem(currentDay)
            weekNumbers[currentDay].weekName
        } else {
            1
        }

        setWeekCardAdapter(weekName)
        // The step tracker panel is shown only when the steps switch preference is on.
        if (AppUtils.getPreferences(requireContext())
                .getBoolean("preference_steps_switch_on_off", false)
        )
            binding.llStepTracker.visibility = View.VISIBLE
        else
            binding.llStepTracker.visibility = View.GONE
    }

    /**
     * Loads the days of the given week for the selected plan and gives that one list to both the
     * grid and the pager.
     */
    fun setWeekCardAdapter(weekName: Int) {
        Log.e("TAG", "setWeekCardAdp: weekName=> $weekName")
        weekDayCards = ArrayList()
        val planId =
            AppUtils.getPreferences(requireContext()).getInt("preference_selected_plan_id", 1)
        this.weekDayCards = dbHelper.getWeekDays(weekName, planId)
        val dayCardsAdapter = WeekDayGridAdapter(
            requireContext(),
            weekDayCards,
            FragmentRef(this)
        )
        binding.gridWeekDay.adapter = dayCardsAdapter
        binding.viewpagerDayCard.apply {
            adapter =
                WeekCardAdapter(
                    requireContext(),
                    weekDayCards
                )
            setAnimationEnabled(true)
            setFadeEnabled(true)
            setFadeFactor(0.6f)
        }
        // The pager positioning is guarded, so a failure there is printed instead of crashing.
        try {
            // Opens the pager at the first day marked active. With none marked, indexOfFirst gives
            // -1, takeIf turns it into null and the pager starts at START_INDEX.
            val currentDay: Int? =
                weekDayCards.indexOfFirst { s -> s.isActive == 1 }.takeIf { it >= 0 }

            val index: Int = if (currentDay != null) {
                currentDay
            } else {
                START_INDEX
            }
            binding.viewpagerDayCard.setCurrentItem(index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs on every resume and week pick, so the earlier listener is taken off first.
        binding.viewpagerDayCard.clearOnPageChangeListeners()
        binding.viewpagerDayCard.addOnPageChangeListener(PageChangeListener(1))
    }
}
