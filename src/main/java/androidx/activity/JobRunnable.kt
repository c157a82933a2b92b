/*
 * Runs one deferred job per run call, picking the branch by kind and acting on target. Most
 * branches are a single call on target; the large ones recreate an activity through a reflective
 * relaunch chain, create and store an installation id under two locks, tick the run screen's clock
 * and calories, and end the start countdown by wiring location updates, map, buttons and the tick
 * timer. Kinds 1, 2, 8 and 12 read or clear flags and counters on target at run time, so the
 * outcome follows the target's state when the job runs, not when it was made.
 */
package androidx.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.TaskRunnable
import androidx.core.app.ActivityCompat
import androidx.fragment.app.ViewStateFragment
import androidx.fragment.app.FragmentTransitionViews
import androidx.lifecycle.ProcessLifecycleTracker
import androidx.lifecycle.Lifecycle.Event

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.galronor.tracker.activity.RunTrackingCountActivity
import com.galronor.tracker.map.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale
import java.util.Timer

import common.RunIntervals
import compat.RecreateHelper
import compat.RecreationCallbacks
import countdown.CountDownAnimation
import dispatch.IdTask
import endicons.ClearTextIconDelegate
import endicons.DropdownIconDelegate
import entries.InstallationEntry
import entries.InstallationEntry.Builder
import entries.RegistrationStatus
import executors.TaskExecutor
import installations.InstallationIdProvider
import com.google.android.gms.location.LocationServices
import locks.ProcessLock
import androidx.core.content.ContextCompat
import model.WeekData
import scheduling.TaskScheduler
import sheets.SettleTracker
import tasks.RestoreSettingsTask
import app.listeners.ElapsedClockTask
import app.listeners.RunLocationCallback
import app.listeners.RunTrackingClickListener
import utils.AppUtils

/**
 * Each run does one job, chosen by kind. target must be the type that branch casts it to, or the cast
 * throws ClassCastException.
 * Kinds: 0 options menu, 1 and 2 fully-drawn report, 4 activity recreate, 5 soft keyboard, 6 transition
 * views, 7 fragment view state, 8 process pause/stop, 9 scheduler settings, 10 carousel layout, 12 side
 * sheet settling, 13 and 14 text field end icons, 15 text field layout, 16 installation id, 17 the run
 * screen's clock tick; any other kind is a step of the run screen's start countdown.
 */
class JobRunnable(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {

    override fun run() {
        when (kind) {

            5 -> {

                val view = target as View
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flags 0 sets neither SHOW_IMPLICIT nor SHOW_FORCED, so this is a plain show
                // request for this view.
                imm.showSoftInput(view, 0)

            }

            4 -> {

                val activity = target as Activity

                // A finishing activity is never recreated, not even by the plain recreate fallback
                // at the end.
                if (activity.isFinishing) {
                    return
                }

                // done records whether a recreate or relaunch call returned without throwing;
                // while it stays false, the fallback at the end calls recreate.
                var done = false
                // From P on, recreate() is called directly and the reflection path is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.recreate()
                    done = true
                } else run relaunch@{
                    // on 26 and 27 the activity is relaunched through reflection
                    val reflectAvailable = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                    // On 26 and 27 the relaunch needs relaunchMethod. If it is missing, the plain
                    // recreate below is used instead.
                    if (reflectAvailable && RecreateHelper.relaunchMethod == null) {
                        return@relaunch
                    }

                    // At least one of the two stop methods must have been found, or the reflection
                    // path is dropped.
                    if (RecreateHelper.performStopMethod == null && RecreateHelper.performStopLegacyMethod == null) {
                        return@relaunch
                    }

                    var token: Any?
                    val activityThread: Any?
                    val application: Application
                    var callbacks: RecreationCallbacks
                    try {
                        // A null token or main thread, or any throw while registering the
                        // callbacks, leaves done false, so the plain recreate runs.
                        token = (RecreateHelper.tokenField[activity] ?: return@relaunch)
                        // Like tokenField above, mainThreadField[activity] is a Field.get call on
                        // the activity, so an access error from either read lands in the catch
                        // below.
                        activityThread = RecreateHelper.mainThreadField[activity] ?: return@relaunch
                        application = activity.application
                        // Registered on the application, not the activity, so it stays registered
                        // across the relaunch until the kind 3 post in the finally removes it.
                        callbacks = RecreationCallbacks(activity)
                        application.registerActivityLifecycleCallbacks(callbacks)
                    } catch (t: Throwable) {
                        return@relaunch
                    }

                    // Both posts below go to this one handler, so the kind 2 task with token runs
                    // before the kind 3 task.
                    val mainHandler = RecreateHelper.mainHandler
                    try {
                        // This is posted before the relaunch call, so it runs on the main handler
                        // only after the current message, and so after the relaunch.
                        mainHandler.post(TaskRunnable(callbacks, token, 2))
                        // Same API 26 and 27 test as reflectAvailable; below 26 this path falls to
                        // recreate with the callbacks still registered.
                        val twoVersioned = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                        try {
                            if (twoVersioned) {
                                // The arguments are passed by position and must fit the method
                                // held in relaunchMethod. A throw here still reaches the finally,
                                // then the catch below, then the plain recreate.
                                RecreateHelper.relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                            } else {
                                // Reached only below API 26, since P and above took the direct
                                // branch; the two posts still wrap this call.
                                activity.recreate()
                            }
                        } finally {
                            // the callbacks are unregistered again on the main thread
                            mainHandler.post(TaskRunnable(application, callbacks, 3))
                        }
                        // This is reached only if neither the relaunch nor the recreate threw.
                        done = true
                    } catch (t: Throwable) {
                    }
                }

                // Any return@relaunch above or a caught throw leaves done false and reaches the
                // fallback; a finishing activity returned earlier and never gets here.
                if (done) {
                    return
                }
                // Fall back to Activity.recreate.
                activity.recreate()
            }

            6 -> {
                val views = target as ArrayList<*>
                // The whole list and View.INVISIBLE go to setViewVisibility in one call; target
                // must be an ArrayList or the cast throws.
                FragmentTransitionViews.setViewVisibility(View.INVISIBLE, views)
            }

            7 -> {
                val fragment = target as ViewStateFragment
                // The restore goes to the view lifecycle owner's registry controller, not to the
                // fragment's own registry.
                val viewLifecycleOwner = fragment.mViewLifecycleOwner
                val savedState = fragment.mSavedViewRegistryState
                // mSavedViewRegistryState is cleared after the hand-off, so a later run passes null instead of the same
                // value again.
                viewLifecycleOwner.mSavedStateRegistryController.performRestore(savedState)
                fragment.mSavedViewRegistryState = null
            }

            10 -> {
                val layoutManager = target as CarouselLayoutManager
                // requestLayout only marks the view for a new layout pass; the layout itself
                // happens later, not inside this run.
                layoutManager.requestLayout()
            }

            0 -> {

                val activity = target as ComponentActivity
                // Marks the options menu invalid so the activity rebuilds it; target must be a
                // ComponentActivity or the cast throws.
                activity.invalidateOptionsMenu()

            }

            9 -> {
                val scheduler = target as TaskScheduler
                // 6 is the kind handed to RestoreSettingsTask; the task is queued on the
                // scheduler's executor, which must be a TaskExecutor, and is not run on this
                // thread.
                val settingsTask = RestoreSettingsTask(6, scheduler)
                (scheduler.executor as TaskExecutor)
                    .enqueue(settingsTask)
            }

            12 -> {
                val settleTracker = target as SettleTracker
                // posted is cleared before settling goes on, so the flag already reads false while
                // continueSettling runs.
                settleTracker.posted = false

                // A null dragHelper counts as false. setState is then called only when state is STATE_SETTLING.
                val stillSettling = settleTracker.dragHelper?.continueSettling(true) ?: false
                when {
                    // While the drag helper still reports motion, continueSettling is called again
                    // with the same targetState.
                    stillSettling -> settleTracker.continueSettling(settleTracker.targetState)
                    settleTracker.behavior.state == SideSheetBehavior.STATE_SETTLING -> settleTracker.behavior.setState(settleTracker.targetState)
                }
            }

            16 -> {
                val provider = target as InstallationIdProvider
                val prevStateCompleted: InstallationEntry
                // The read, the possible fid creation and the write happen under both
                // generateFidLock and the process lock. The process lock may be null, and when it
                // is not, it is released even if the store throws.
                synchronized(InstallationIdProvider.generateFidLock) {
                    val firebaseApp = provider.app
                    // ensureAlive runs before the process lock is taken, so a throw there leaves
                    // no lock held.
                    firebaseApp.ensureAlive()
                    val processLock = ProcessLock.acquire(firebaseApp.applicationContext)
                    prevStateCompleted = try {
                        // The entry is read inside both locks, so one written by another holder of
                        // them just before is seen and reused.
                        var prevStatePersisted = provider.store.read()
                        // Only NOT_GENERATED and ATTEMPT_MIGRATION entries get a new fid, which is
                        // written back as UNREGISTERED. Every other entry is passed on as read.
                        if (
                            prevStatePersisted.status == RegistrationStatus.NOT_GENERATED ||
                            prevStatePersisted.status == RegistrationStatus.ATTEMPT_MIGRATION
                        ) {
                            val fid = provider.createFid(prevStatePersisted)
                            val store = provider.store
                            val builder = Builder(prevStatePersisted)
                            builder.fid = fid
                            builder.setStatus(RegistrationStatus.UNREGISTERED)
                            prevStatePersisted = builder.build()
                            // Written before the locks are released, so a second run finds
                            // UNREGISTERED and creates no second fid.
                            store.write(prevStatePersisted)
                        }
                        prevStatePersisted
                    } finally {
                        processLock?.release()
                    }
                }
                // The cache update and the background task run after the lock is left.
                provider.updateCachedFid(prevStateCompleted)
                // 1 is the kind handed to IdTask; it runs on backgroundExecutor, not on this
                // thread.
                provider.backgroundExecutor.execute(IdTask(provider, 1))
            }

            17 -> {
                val activity = target as RunTrackingCountActivity

                // One run is one second; hours, minutes and seconds live on the activity, so the
                // count carries over between ticks.
                activity.seconds++
                // Seconds reach 60 only by the increment above, so carrying here turns 60 into 0.
                // For example, 00:59:60 becomes minutes 60, seconds 0, then hours 1, minutes 0.
                // The display below then shows 01:00:00.
                if (activity.seconds == 60) {
                    activity.binding.timerText.text =
                        String.format(Locale.ENGLISH, "%02d", activity.hours) + ":" +
                                String.format(Locale.ENGLISH, "%02d", activity.minutes) + ":" +
                                String.format(Locale.ENGLISH, "%02d", activity.seconds)
                    activity.binding.totalTimeText.text =
                        String.format(Locale.ENGLISH, "%02d", activity.hours) + ":" +
                                String.format(Locale.ENGLISH, "%02d", activity.minutes) + ":" +
                                String.format(Locale.ENGLISH, "%02d", activity.seconds)

                    // carry full minutes and hours
                    val elapsedSeconds = activity.seconds
                    // elapsedSeconds is always 60 here, so this adds exactly one minute and sets
                    // seconds to 0; the hour carry then does the same with minutes.
                    activity.minutes += elapsedSeconds / 60
                    activity.seconds = elapsedSeconds % 60
                    activity.hours += activity.minutes / 60
                    // minutes is cut back into 0 to 59 after its full hours have moved to hours.
                    activity.minutes %= 60
                }
                // ENGLISH symbols keep the decimal separator a dot whatever the device locale;
                // "##.##" prints at most two decimals.
                val calorieFormat = DecimalFormat("##.##", DecimalFormatSymbols(Locale.ENGLISH))

                //******** Text View Values****************
                activity.binding.timerText.text =
                    String.format(Locale.ENGLISH, "%02d", activity.hours) + ":" +
                            String.format(Locale.ENGLISH, "%02d", activity.minutes) + ":" +
                            String.format(Locale.ENGLISH, "%02d", activity.seconds)

                // totalTimeText gets the same string as timerText on every tick.
                activity.binding.totalTimeText.text =
                    String.format(Locale.ENGLISH, "%02d", activity.hours) + ":" +
                            String.format(Locale.ENGLISH, "%02d", activity.minutes) + ":" +
                            String.format(Locale.ENGLISH, "%02d", activity.seconds)

                //******** Text View Values****************
                //******** Calculation Values****************
                val weight = AppUtils.getPreferences(activity).getFloat("preference_selected_weight_kg_value", 75f)

                //Actual Hour
                val hour = String.format("%02d", activity.hours).toInt()

                //actual minute
                val minute = String.format("%02d", activity.minutes).toInt()

                ////actual second
                val second = String.format("%02d", activity.seconds).toInt()

                ////actual Runing duration inside seconds
                val totalTimeOfRunInSec = hour * 3600 + minute * 60 + second

                // This uses a 75 kg weight when none is stored. For 600 s at 75 kg: 600 * 2 * 3.5
                // * 75 / 6000 = 52.5, shown by "##.##" as 52.5.
                val totalCaloriesBurnInGram =
                    totalTimeOfRunInSec * 2 * 3.5 * weight / 6000
                // totalCalorie keeps the full-precision value and only caloriesText shows it
                // rounded; the value grows linearly with time, so 1200 s at 75 kg gives 105.
                activity.totalCalorie = totalCaloriesBurnInGram


                Log.e(activity.TAG, "totalCalories:==>>Values  "+weight+"  "+hour+"  "+minute+"  "+
                        second+"  "+ totalTimeOfRunInSec+"  "+totalCaloriesBurnInGram)
                activity.binding.caloriesText.text = calorieFormat.format(totalCaloriesBurnInGram)
            }

            1 -> {
                val executor = target as FullyDrawnReportExecutor
                // The stored runnable is run once, then cleared, so a repeat run does nothing.
                val runnable = executor.mRunnable
                if (runnable != null) {
                    runnable.run()
                    executor.mRunnable = null
                }
            }
            // reportIfDone takes the state's lock itself, so nothing is locked here.
            2 -> FullyDrawnReportState.reportIfDone(target as FullyDrawnReportState)
            15 -> {
                val textInputLayout = target as TextInputLayout
                // editText may be null; the safe call then skips the layout request.
                textInputLayout.editText?.requestLayout()
            }

            8 -> {
                val processLifecycle = target as ProcessLifecycleTracker

                // Counters are read when the job runs, not when it was made: if an activity
                // resumed in between, resumedCounter is 1 and no ON_PAUSE is sent.
                val resumedCounter = processLifecycle.resumedCounter
                val registry = processLifecycle.registry

                // ON_PAUSE is sent only when resumedCounter is 0, and it sets pauseSent. ON_STOP needs startedCounter at 0 and pauseSent
                // set, so it always comes after a pause.
                if (resumedCounter == 0) {
                    processLifecycle.pauseSent = true
                    registry.handleLifecycleEvent(Event.ON_PAUSE)
                }

                if (processLifecycle.startedCounter == 0 && processLifecycle.pauseSent) {
                    registry.handleLifecycleEvent(Event.ON_STOP)
                    // stopSent is set after the event is handled, unlike pauseSent, which is set
                    // before its event.
                    processLifecycle.stopSent = true
                }
            }

            14 -> {
                val dropdownIcon = target as DropdownIconDelegate
                // The checked state and wasPopupShowing both follow the popup state at the moment
                // this runs.
                val showing = dropdownIcon.autoCompleteView.isPopupShowing
                dropdownIcon.setChecked(showing)
                dropdownIcon.wasPopupShowing = showing
            }

            13 -> {
                val clearTextIcon = target as ClearTextIconDelegate
                clearTextIcon.animateIcon(true)
            }

            else -> {
                // Kinds 3, 11, negatives and anything above 17 all land here and need a
                // CountDownAnimation target.
                val countdown = target as CountDownAnimation
                // Each run shows the current count and then lowers it by one. The tracking setup
                // below runs once currentCount reaches 0.
                if (countdown.currentCount > 0) {
                    // With currentCount 3, three runs show 3, 2 and 1; the fourth finds 0 and
                    // starts tracking.
                    countdown.textView.text = "${countdown.currentCount}"
                    // The animation restarts on every run, so each number gets its own pass of it.
                    countdown.textView.startAnimation(countdown.animation)
                    countdown.currentCount--
                } else {
                    // The count text is hidden before the listener check, so it goes even when no
                    // listener is set.
                    countdown.textView.visibility = View.GONE
                    val callback = countdown.listener
                    if (callback != null) {

                        // The listener must be the RunTrackingCountActivity itself, or the cast
                        // throws ClassCastException.
                        val activity = callback as RunTrackingCountActivity
                        activity.binding.llCountDownTimer.visibility = View.GONE
                        activity.binding.trackingLayout.visibility = View.VISIBLE
                        val intent = activity.intent
                        // The week data and the segment values are set up only when the intent has
                        // extras. Without them the run starts with no plan.
                        if (intent.extras != null) {
                            // With extras present, week_data must hold a WeekData; a missing key
                            // gives null, and the cast to the non-null type throws.
                            activity.weekData =
                                intent.getSerializableExtra("week_data") as WeekData
                            // The four run and walk lists start empty every time the countdown
                            // finishes with extras.
                            activity.totalTimeForRunArray = ArrayList<Any>()
                            activity.totalDistanceForRunArray = ArrayList<Any>()
                            activity.totalTimeForWalkArray = ArrayList<Any>()
                            activity.totalDistanceForWalkArray = ArrayList<Any>()
                            activity.durationItemsarray = ArrayList()
                            // Segments come from RunIntervals for this week; the reads at
                            // currentPosition below throw if the list has no entry there.
                            activity.durationItemsarray = RunIntervals.getIntervals(activity.weekData)
                            // totalMinutes is turned into seconds. For example, 30 minutes gives
                            // 1800.
                            activity.finishSeconds = activity.weekData.totalMinutes.toInt() * 60
                            // Runs after finishSeconds is set from the week's totalMinutes, so the
                            // timer sees the new total.
                            activity.setTotalTimeLeftTimer()
                            Log.e(
                                activity.TAG,
                                "onCreate:::Get Total Run Array =>>  " + RunIntervals.getIntervals(activity.weekData).size + "  " +
                                        (activity.durationItemsarray!![activity.currentPosition].minutes * 60).toLong()
                            )
                            // The current segment's minutes become milliseconds. For example, 5
                            // minutes gives 300000.
                            activity.waitMillis = (activity.durationItemsarray!![activity.currentPosition].minutes * 60).toLong() * 1000
                            activity.setProgressData(activity.currentPosition, true)
                        }
                        // latLongList is reset even when there are no extras.
                        activity.latLongList = ArrayList<Any>()

                        // setupWorkoutIndicator runs whether or not extras were present.
                        activity.setupWorkoutIndicator()
                        try {
                            // Check if we have Required Permission
                            if (ContextCompat.checkSelfPermission(
                                    activity.applicationContext,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            ) {

                                // Permission is asked only when fine and coarse are both missing;
                                // 101 is the request code the permission result comes back with.
                                ActivityCompat.requestPermissions(
                                    activity, arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    ), 101
                                )
                            } else {
                                // Reached when at least one of the two location permissions is
                                // granted.
                                activity.fetchLastLocation()
                            }
                        } catch (e: Exception) {
                            // A failure in the permission check is only printed, and the setup
                            // below still runs.
                            e.printStackTrace()
                        }
                        // initializing the location client
                        activity.apiClient = LocationServices.getFusedLocationProviderClient(activity)

                        // The map fragment must exist under R.id.map or the !! throws; the
                        // activity itself is passed as the map callback.
                        val mapFragment =
                            activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
                        mapFragment!!.getMapAsync(activity)

                        // Interval 1000 ms asks for about one fix a second; fastest 50 ms lets
                        // fixes requested by others arrive as often as every 50 ms.
                        activity.locationRequest = LocationRequest.create()
                        activity.locationRequest!!.setInterval(1000L)
                        activity.locationRequest!!.setFastestInterval(50L)
                        // The priority is checked before it is assigned to locationRequest.
                        activity.locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        // 1 is the kind handed to RunLocationCallback; the object is kept on the
                        // activity as listener and passed to requestLocationUpdates below.
                        activity.listener = RunLocationCallback(activity, 1)
                        // Updates are delivered on the main looper, so the callback runs on the UI
                        // thread.
                        activity.apiClient!!.requestLocationUpdates(
                            activity.locationRequest!!,
                            activity.listener!!,
                            Looper.getMainLooper()
                        )
                        // Each button gets its own RunTrackingClickListener, told apart by kinds
                        // 10 to 14.
                        activity.binding.closeButton.setOnClickListener(
                            RunTrackingClickListener(activity, 10)
                        )
                        activity.binding.imgMapType.setOnClickListener(
                            RunTrackingClickListener(
                                activity,
                                11
                            )
                        )
                        activity.binding.imgCloseMap.setOnClickListener(
                            RunTrackingClickListener(
                                activity,
                                12
                            )
                        )
                        activity.binding.stopButton.setOnClickListener(
                            RunTrackingClickListener(
                                activity,
                                13
                            )
                        )
                        activity.binding.lockButton.setOnClickListener(
                            RunTrackingClickListener(
                                activity,
                                14
                            )
                        )
                        // java.util.Timer runs ElapsedClockTask on the timer's own background
                        // thread, not on the UI thread.
                        activity.tickTimer = Timer()
                        // The first tick runs at once, and later ticks follow every 1000 ms at a
                        // fixed rate.
                        activity.tickTimer!!.scheduleAtFixedRate(ElapsedClockTask(activity), 0, 1000)
                    }
                }
            }
        }
    }
}
