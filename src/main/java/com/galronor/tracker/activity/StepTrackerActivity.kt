/*
 * Shows the current Monday-to-Sunday week's step counts as a bar chart and today's steps against a
 * goal, and keeps today's row current from the device step counter. onCreate builds seven WeekDate
 * entries, queries TrackerDatabase for that date range and fills the chart, then calls
 * refreshViews for the counters. While the activity is resumed and tracking is enabled, step
 * counter events reach onSensorChanged, which adds stepOffset to the raw reading and passes the
 * total to updateStepsData; that inserts or updates today's row and calls refreshViews again.
 * weekDataArray, stepOffset and stepsData are shared between these methods, and weekDataArray must
 * be set in onCreate before getWeekData is called.
 */
package com.galronor.tracker.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import utils.AppUtils
import ui.databinding.ActivityStepTrackerBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.galronor.tracker.map.R
import androidx.appcompat.app.AppCompatActivity
import steps.StepUtils
import ads.AdsHelper
import app.database.TrackerDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import model.DailyRecord
import locale.LocaleHelper
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import steps.StepDatabase
import model.WeekDate
import app.listeners.DismissDialogListener
import app.listeners.OpenSheetListener
import app.listeners.StepTrackerDismissListener

class StepTrackerActivity : AppCompatActivity(), SensorEventListener {
    private lateinit var binding: ActivityStepTrackerBinding
    /**
     * Built-in goal: saved under "goal" on every resume, and divided by 20 (10000 / 20 = 500) as
     * the fallback when no goal preference is stored.
     */
    private val defaultGoal = 10000
    private lateinit var weekDataArray: ArrayList<WeekDate>
    /**
     * Replaced with every stored daily record each time updateStepsData or refreshViews runs; the
     * local list with the same name in onCreate holds WeekDate items and does not touch this
     * property.
     */
    var stepsData: ArrayList<DailyRecord>? = null
    private lateinit var dbHelper: TrackerDatabase
    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by LocaleHelper.onAttach before the activity uses it, so
        // every resource and string below resolves through the wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Added to the step counter's raw cumulative reading to get today's steps; onResume sets it
     * from StepDatabase, and Int.MIN_VALUE is the value onSensorChanged treats as not yet set.
     */
    var stepOffset = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStepTrackerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = ContextCompat.getColor(this, R.color.theme)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 (Q) ACTIVITY_RECOGNITION is a runtime permission; the request is
            // asynchronous, so the rest of onCreate runs before the user answers.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACTIVITY_RECOGNITION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                    101
                )
            }
        }
        dbHelper = TrackerDatabase(this)
        var view: View = window.decorView.rootView

        //region:Week Data
        val currentWeek: Int = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }.get(Calendar.WEEK_OF_YEAR)

        weekDataArray = ArrayList()
        val stepsData = ArrayList<WeekDate>()
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        // The hh pattern gives a 12-hour time, but only the date part of fullDate is read later,
        // so the time has no effect on the query range.
        val fullDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        val monthName = SimpleDateFormat("MMMM - yyyy", Locale.ENGLISH)
        val compareDate = SimpleDateFormat("dd", Locale.ENGLISH)
        val calendar = java.util.Calendar.getInstance()
        val dayValueInCalendar = Calendar.MONDAY
        // Move to the Monday of the current week so the loop below builds seven consecutive days
        // from Monday to Sunday. Weeks start on Monday here whatever the locale's first day, and
        // the week's own year is kept, so a Sunday and the last days of December stay in their week.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.set(Calendar.DAY_OF_WEEK, dayValueInCalendar)
        val weekOfYear: Int = currentWeek
        calendar.setWeekDate(calendar.weekYear, weekOfYear, dayValueInCalendar)
        //now we are at the first day of required week
        var i = 0
        // The post-increment test passes for i = 0 through 6, giving exactly seven days; for
        // example a week starting Monday the 3rd yields the 3rd through the 9th.
        while (i++ < 7) {
            val currentDay = formatter.format(calendar.time)
            val monthAndYear = monthName.format(calendar.time)
            val date = compareDate.format(calendar.time)
            val fullDate = fullDateFormat.format(calendar.time)
            val stepData = WeekDate(currentDay, monthAndYear, date, fullDate)
            stepsData.add(stepData)
            calendar.add(Calendar.DATE, 1)
        }
        weekDataArray = stepsData
        Log.e("TAG", "getWeekDates:==>>Weeks==> " + Gson().toJson(getWeekData()))

        //endregion:Week Data

        //region:Set Chart View
        try {
            // Chart setup is inside try so a failure in any step, including the database query, is
            // only printed and leaves the rest of onCreate running.
            binding.chart.description?.isEnabled = false

            binding.chart.setMaxVisibleValueCount(60)

            binding.chart.setPinchZoom(false)
            binding.chart.setDrawBarShadow(false)
            binding.chart.setDrawGridBackground(false)
            val xAxis = binding.chart.xAxis

            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.setDrawGridLines(false)
            val leftAxis = binding.chart.axisLeft
            leftAxis?.setDrawGridLines(false)
            // add a nice and smooth animation
            binding.chart.animateY(1500)
            binding.chart.legend?.isEnabled = false

            val weekItems = getWeekData()

            // Only the date part of fullDate is kept and the time is set to midnight, which gives
            // "yyyy-MM-dd 00:00:00" for Monday and the last second of Sunday, so Sunday's rows count too.
            var weekStartDate = (weekItems[0].fullDate).split(" ").toTypedArray()[0] + " " + "00:00:00"
            var weekEndDate = (weekItems[weekItems.size - 1].fullDate).split(" ")
                .toTypedArray()[0] + " " + "23:59:59"
            // Returns the rows stored between Monday 00:00:00 and Sunday 23:59:59 of the week
            // built above.
            val weekRecords = dbHelper.getWeeklyDailyData(
                this@StepTrackerActivity, weekStartDate, weekEndDate
            )
            val remainingList = ArrayList<DailyRecord>()
            for (i in getWeekData().indices) {
                val dailyRecordList = ArrayList<DailyRecord>()
                for (data in weekRecords) {
                    if (data.date == getWeekData()[i].date) {
                        dailyRecordList.add(data)
                    }
                }
                // A day with no stored row gets an empty DailyRecord so that it still has an entry
                // and its bar is drawn from that record's steps.
                if (dailyRecordList.isEmpty()) {
                    dailyRecordList.add(DailyRecord())
                    remainingList.add(dailyRecordList[0])
                } else {
                    remainingList.addAll(dailyRecordList)
                }
            }

            val values = ArrayList<BarEntry>()
            for (i in getWeekData().indices) {
                Log.e("TAG", "setChartData:::X Value==>>  " + getWeekData()[i].day.toFloat())
                values.add(
                    BarEntry(
                    getWeekData()[i].day.toFloat(),
                    remainingList[i].steps.toFloat()
                )
                )
            }


            // On first creation the chart has no data, so the else branch builds the data set; the
            // first branch only swaps the values of an existing set and notifies the chart.
            if (binding.chart.data != null && binding.chart.data!!.dataSetCount > 0) {
                (binding.chart.data!!.getDataSetByIndex(0) as BarDataSet).values = values
                binding.chart.data!!.notifyDataChanged()
                binding.chart.notifyDataSetChanged()

            } else {
                val dataSet = BarDataSet(values, "")
                dataSet.setColors(resources.getColor(R.color.theme))
                dataSet.setDrawValues(false)
                val dataSets: ArrayList<IBarDataSet> = ArrayList()
                dataSets.add(dataSet)
                val barData = BarData(dataSets)
                binding.chart.data = barData

                // Pads the x-axis by half a bar width at each end so the first and last bars are
                // drawn in full.
                binding.chart.setFitBars(true)
            }

            // Redraws the chart with the data set above.
            binding.chart.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        //endregion:Set Chart View

        //region:Set Click Listener
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding.llStepsGoal.setOnClickListener(
            OpenSheetListener(this, 1, view)
        )
        AdsHelper.loadBannerAd(this, binding.llAdView)
        //endregion:Set Click Listener

        refreshViews()
    }

    override fun onResume() {
        super.onResume()
        if (StepUtils.isTrackingEnabled(this, false)) {
            // This local StepDatabase hides the TrackerDatabase field for the rest of the block
            // and is closed at its end, before any sensor event arrives.
            val dbHelper: StepDatabase = StepDatabase.getInstance(this)!!
            stepOffset = dbHelper.getSteps(StepUtils.getToday())
            StepUtils.saveInt(defaultGoal, this, "goal")
            // The counter saved under "pauseCount" comes from the same database before its invalid
            // and negative entries are removed below.
            StepUtils.saveInt(dbHelper.getCurrentSteps(), this, "pauseCount")
            val sensorManager =
                getSystemService(SENSOR_SERVICE) as SensorManager
            val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            // Without a step counter sensor, a dialog is shown instead of registering and no
            // events will reach onSensorChanged.
            if (sensor == null) {
                AlertDialog.Builder(this).setTitle(R.string.no_sensor)
                    .setMessage(R.string.no_sensor_explain)
                    .setOnDismissListener(StepTrackerDismissListener(this, 0))
                    .setNeutralButton(android.R.string.ok, DismissDialogListener(1))
                    .create().show()
            } else {
                // A maximum report latency of 0 asks the sensor to deliver each reading without
                // batching.
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI, 0)
            }
            dbHelper.removeInvalidEntries()
            dbHelper.removeNegativeEntries()
            dbHelper.close()
        }
    }


    override fun onPause() {
        super.onPause()
        // The step counter listener registered in onResume ends with it; onResume registers it again.
        (getSystemService(SENSOR_SERVICE) as SensorManager).unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        try {
            if (StepUtils.isTrackingEnabled(this, true)) {

                // For the step counter, values[0] is the cumulative count since the device last
                // booted, not today's steps; a null event fails here and the exception is printed.
                val currentSteps = event!!.values[0]
                // ignore readings that are zero or too large for an Int
                if (currentSteps > Int.MAX_VALUE || currentSteps == 0f) {
                    return
                }

                // Check if offset is initialized
                if (stepOffset == Int.MIN_VALUE) {
                    // Setting the offset to minus the current reading makes this reading count as
                    // zero steps; the raw reading is stored as the start of the new day.
                    this.stepOffset = (-currentSteps).roundToInt()
                    val dbHelper = StepDatabase.getInstance(this)!!
                    val today = StepUtils.getToday()
                    dbHelper.insertNewDay(
                        event.values[0].toInt(), today, StepUtils.getCurrentDate()
                    )
                    dbHelper.close()
                }
                val steps = event.values[0].roundToInt()

                // Example: a raw reading of 12000 with an offset of -11500 gives 500 steps for
                // today; a result below zero is shown as 0.
                var totalSteps = steps + stepOffset

                if (totalSteps < 0) {
                    totalSteps = 0
                }

                Log.e("TAG", "onSensorChanged:::Total Steps::==>>  $totalSteps")
                updateStepsData(totalSteps)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Returns the TrackerDatabase created in onCreate; calling it earlier throws because the field
     * is lateinit.
     */
    fun getDbHelper(): TrackerDatabase {
        return dbHelper
    }

    /**
     * Returns the week list built in onCreate, in Monday-to-Sunday order.
     */
    fun getWeekData(): ArrayList<WeekDate> {
        return weekDataArray
    }

    fun updateStepsData(steps: Int) {
        //region:Steps Data

        stepsData = ArrayList()
        stepsData = getDbHelper().getDailyRecords("", true)
        Log.e("TAG", "getAndSetStepsData::::All Data==>>> " + Gson().toJson(stepsData))
        var data: Int
        // With no stored records at all, a new row is inserted; otherwise today's rows decide
        // between inserting a row with the current time and updating the existing one with a blank
        // time.
        if (stepsData!!.isNotEmpty()) {
            // Today's row is found here by StepUtils.getCurrentDate(), while refreshViews looks it
            // up by a dd/MM/yyyy string, so the two must produce the same text for the saved steps
            // to show.
            val todayRecords = getDbHelper().getDailyRecords(StepUtils.getCurrentDate(), false)
            if (todayRecords.isEmpty()) {
                data = getDbHelper().saveDailyRecord(
                    steps, StepUtils.getCalories(steps).toDouble(),
                    StepUtils.getDistance(steps).toDouble(), "50.0",
                    StepUtils.getCurrentDate(), StepUtils.getCurrentTime(), false
                )
                Log.e("TAG", "getAndSetStepsData:::insertedData $data")
            } else {
                data = getDbHelper().saveDailyRecord(
                    steps, StepUtils.getCalories(steps).toDouble(),
                    StepUtils.getDistance(steps).toDouble(), "100.0",
                    StepUtils.getCurrentDate(), "", true
                )
                Log.e("TAG", "getAndSetStepsData:::updateData $data")
            }
        } else {
            data = getDbHelper().saveDailyRecord(
                steps, StepUtils.getCalories(steps).toDouble(),
                StepUtils.getDistance(steps).toDouble(), "50.0",
                StepUtils.getCurrentDate(), StepUtils.getCurrentTime(), false
            )
            Log.e("TAG", "getAndSetStepsData:::insertedData Else $data")

        }
        //endregion:Steps Data


        refreshViews()
    }

    fun refreshViews() {
        stepsData = ArrayList()
        stepsData = getDbHelper().getDailyRecords("", true)

        val currentTime: Date = Calendar.getInstance().time
        var sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        var formattedDate = sdf.format(currentTime)
        Log.e(
            "TAG",
            "Current time Date===> $currentTime  $formattedDate"
        )
        val todayData = getDbHelper().getDailyRecords(
            sdf.format(currentTime), false
        )

        // Goal set by the user, or 500 when the preference has never been saved.
        val goal = AppUtils.getPreferences(this).getInt("preference_set_goal_step", defaultGoal / 20)

        binding.txtMainStepGoal.text = goal.toString()
        binding.txtUnderStepsGoal.text = getString(R.string.goal) + " " + goal
        // Only the first row for today is shown; when there is none the progress bar keeps
        // whatever values it had before.
        if (todayData.isNotEmpty()) {
            val dailyData = todayData[0]
            binding.txtTotalSteps.text = dailyData.steps.toString()
            binding.circularProgressBar.progressMax = goal.toFloat()
            binding.circularProgressBar.progress = dailyData.steps.toFloat()

        } else {
            binding.txtTotalSteps.text = "0"
        }
    }

    /** The goal sheet closed: show the goal it may have saved. */
    fun onStepDialogDismissed() {
        refreshViews()
    }
}
