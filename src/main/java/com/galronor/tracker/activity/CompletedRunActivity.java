/*
 * Shows the summary screen of a finished run: onCreate inflates the layout, builds a
 * CompletedRunBinding, fills the totals and an average pace from the launching Intent's extras,
 * wires the feedback and share views, and asks for location permission. It then requests a map and
 * starts high-accuracy location updates; onMapReady places a marker on the tracker's position (or
 * a fixed fallback point) and posts a runnable to the main looper. shareMapImage writes a bitmap
 * as a PNG under the cache directory and stores its path on the history row named by
 * historyDataId. locationTracker is shared state: onCreate or onRequestPermissionsResult creates
 * it, and onMapReady reads it, while onDestroy removes the location updates that onCreate started.
 */
package com.galronor.tracker.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.android.gms.maps.model.LatLng;
import com.galronor.tracker.map.R;
import com.galronor.tracker.packages.smileyrating.SmileyRating;
import com.galronor.tracker.utils.WorkaroundMapFragment;

import ads.AdsHelper;


import app.listeners.CompletedRunClickListener;
import app.listeners.CompletedRunRunnable;
import app.listeners.CompletedRunTouchGuard;
import app.listeners.FeedbackTextListener;
import completedrun.LatLongListType;
import app.listeners.RunLocationCallback;

import ui.databinding.CompletedRunBinding;

import locale.LocaleHelper;
import androidx.core.content.ContextCompat;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import app.database.TrackerDatabase;

import gps.LocationTracker;

import utils.AppUtils;

public final class CompletedRunActivity extends AppCompatActivity implements OnMapReadyCallback {

    public final String logTag = "TAG";
    /**
     * Route points from the "latLongData" extra; starts empty and stays empty when the Intent
     * carries no extras.
     */
    public ArrayList latLongList;

    public LocationRequest locationRequest;
    public FusedLocationProviderClient locationClient;
    public RunLocationCallback locationCallback;

    /**
     * Per-segment walk and run times and distances, parsed from JSON arrays of doubles in the
     * extras and used here only in the log line.
     */
    public ArrayList walkTimeList;
    public ArrayList runTimeList;
    public ArrayList walkDistanceList;
    public ArrayList runDistanceList;
    /**
     * Display strings from the extras; totalDistance must also parse as a double and totalTime as
     * HH:mm:ss, or onCreate throws.
     */
    public String totalTime = "";
    public String totalDistance = "";
    public String totalCalories = "";

    public GoogleMap googleMap;

    public LocationTracker locationTracker;
    public double latitude;
    public double longitude;
    public boolean isLocationEnabled;
    public TrackerDatabase database;

    public CompletedRunBinding binding;

    /**
     * Row id that shareMapImage updates; 0 when the extra is absent.
     */
    public int historyDataId;

    @Override
    public final void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so every resource lookup afterwards, such as
        // getString for the pace placeholder, goes through the context that LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which happens further down, or
        // the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the window extend past the screen and system bars, so content can be drawn under
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        View view = getLayoutInflater().inflate(R.layout.activity_completed_run, null, false);
        // Set just before each lookup, so after a break it holds the id of the first view that was
        // not found.
        int missingId;
        // Every required view is looked up; a missing one leaves the block and ends in the exception below
        missingView:
        {
            missingId = R.id.cardDropDown;
            CardView cardDropDown = (CardView) AppUtils.findChildViewById(view, R.id.cardDropDown);
            if (cardDropDown == null) {
                break missingView;
            }
            missingId = R.id.edtFeedbackText;
            AppCompatEditText edtFeedbackText = (AppCompatEditText) AppUtils.findChildViewById(view, R.id.edtFeedbackText);
            if (edtFeedbackText == null) {
                break missingView;
            }
            missingId = R.id.imgClose;
            AppCompatImageView imgClose = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.imgClose);
            if (imgClose == null) {
                break missingView;
            }
            missingId = R.id.imgDropDownUp;
            AppCompatImageView imgDropDownUp = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.imgDropDownUp);
            if (imgDropDownUp == null) {
                break missingView;
            }
            missingId = R.id.imgShare;
            // Some views are only checked for presence here and are never handed to the binding.
            if ((AppCompatImageView) AppUtils.findChildViewById(view, R.id.imgShare) == null) {
                break missingView;
            }
            missingId = R.id.llAdView;
            RelativeLayout llAdView = (RelativeLayout) AppUtils.findChildViewById(view, R.id.llAdView);
            if (llAdView == null) {
                break missingView;
            }
            missingId = R.id.llMainRecord;
            if ((LinearLayout) AppUtils.findChildViewById(view, R.id.llMainRecord) == null) {
                break missingView;
            }
            missingId = R.id.llRecordCount;
            LinearLayout llRecordCount = (LinearLayout) AppUtils.findChildViewById(view, R.id.llRecordCount);
            if (llRecordCount == null) {
                break missingView;
            }
            missingId = R.id.llShare;
            LinearLayout llShare = (LinearLayout) AppUtils.findChildViewById(view, R.id.llShare);
            if (llShare == null) {
                break missingView;
            }
            // The inflated root itself is the layout, and it is passed to the binding twice: as
            // its root and again as a child slot.
            LinearLayout rootLayout = (LinearLayout) view;
            missingId = R.id.smile_rating;
            SmileyRating smileRating = (SmileyRating) AppUtils.findChildViewById(view, R.id.smile_rating);
            if (smileRating == null) {
                break missingView;
            }
            missingId = R.id.txtGood;
            AppCompatTextView txtGood = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtGood);
            if (txtGood == null) {
                break missingView;
            }
            missingId = R.id.txtLater;
            AppCompatTextView txtLater = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtLater);
            if (txtLater == null) {
                break missingView;
            }
            missingId = R.id.txtNotReally;
            AppCompatTextView txtNotReally = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtNotReally);
            if (txtNotReally == null) {
                break missingView;
            }
            missingId = R.id.txtSendFeedback;
            AppCompatTextView txtSendFeedback = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtSendFeedback);
            if (txtSendFeedback == null) {
                break missingView;
            }
            missingId = R.id.txtTotalCal;
            if ((AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtTotalCal) == null) {
                break missingView;
            }
            missingId = R.id.txtTotalDistance;
            if ((AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtTotalDistance) == null) {
                break missingView;
            }
            missingId = R.id.txtTotalDuration;
            if ((AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtTotalDuration) == null) {
                break missingView;
            }
            missingId = R.id.txtTotalMainDistance;
            AppCompatTextView txtTotalMainDistance = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtTotalMainDistance);
            if (txtTotalMainDistance == null) {
                break missingView;
            }
            missingId = R.id.txtTotalMainDuration;
            AppCompatTextView txtTotalMainDuration = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtTotalMainDuration);
            if (txtTotalMainDuration == null) {
                break missingView;
            }
            missingId = R.id.txtTotalMainKcal;
            AppCompatTextView txtTotalMainKcal = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtTotalMainKcal);
            if (txtTotalMainKcal == null) {
                break missingView;
            }
            missingId = R.id.txtTotalPace;
            AppCompatTextView txtTotalPace = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtTotalPace);
            if (txtTotalPace == null) {
                break missingView;
            }
            missingId = R.id.txxTotalMainTopMile;
            AppCompatTextView txxTotalMainTopMile = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txxTotalMainTopMile);
            if (txxTotalMainTopMile == null) {
                break missingView;
            }
            binding = new CompletedRunBinding(rootLayout, cardDropDown, edtFeedbackText, imgClose, imgDropDownUp, llAdView,
                    llRecordCount, llShare, rootLayout, smileRating, txtGood, txtLater, txtNotReally, txtSendFeedback,
                    txtTotalMainDistance, txtTotalMainDuration, txtTotalMainKcal, txtTotalPace, txxTotalMainTopMile);
            setContentView(rootLayout);
            // Light status-bar appearance draws dark icons, which suits a light layout drawn under
            // the bar.
            WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(rootLayout);
            if (insetsController != null) {
                insetsController.setAppearanceLightStatusBars(true);
            }
            database = new TrackerDatabase(this);
            latLongList = new ArrayList<>();
            walkTimeList = new ArrayList<>();
            runTimeList = new ArrayList<>();
            walkDistanceList = new ArrayList<>();
            runDistanceList = new ArrayList<>();

            // Without extras every total stays an empty string, the lists stay empty, and the
            // labels and pace keep their layout text.
            if (getIntent().getExtras() != null) {
                Type collectionType = new LatLongListType().type;
                // The route points are parsed as LatLongListType; the time and distance lists below as numbers.
                latLongList = (ArrayList) new Gson().fromJson(getIntent().getStringExtra("latLongData"), collectionType);
                // Gson returns null for a null JSON string, so a missing "latLongData" extra
                // leaves latLongList null rather than empty.
                historyDataId = getIntent().getIntExtra("historyDataId", 0);
                // requireNonNull makes a missing total extra end onCreate with a
                // NullPointerException instead of showing empty text.
                totalTime = Objects.requireNonNull(getIntent().getStringExtra("totalTimeForRunAndWalk"));
                totalDistance = Objects.requireNonNull(getIntent().getStringExtra("totalDistanceForRunAndWalk"));
                totalCalories = Objects.requireNonNull(getIntent().getStringExtra("totalCaloriesForRunAndWalk"));
                binding.txxTotalMainTopMile.setText(totalDistance);
                binding.txtTotalMainDistance.setText(totalDistance);
                binding.txtTotalMainDuration.setText(totalTime);
                binding.txtTotalMainKcal.setText(totalCalories);
                String totalPace = "";
                // Pace is computed only for a positive distance, so a zero distance never reaches
                // the division below.
                if (Double.parseDouble(totalDistance) > 0.0) {
                    SimpleDateFormat simpleDateFmt = new SimpleDateFormat("HH:mm:ss");
                    Date baseline;
                    Date parsedTime;
                    try {
                        // Both strings are parsed by the same formatter in the default time zone,
                        // so subtracting the baseline cancels any zone offset and leaves the
                        // elapsed milliseconds.
                        baseline = simpleDateFmt.parse("00:00:00");
                        parsedTime = simpleDateFmt.parse(totalTime);
                    } catch (ParseException e) {
                        // rethrowUnchecked throws by itself. The throw here only tells the
                        // compiler that parsedTime and baseline are assigned afterwards. A time string
                        // that is not HH:mm:ss ends onCreate with the ParseException.
                        throw rethrowUnchecked(e);
                    }
                    // The division by 1000L is integral and happens before the conversion to
                    // double, so fractional seconds are dropped: 1530999 ms gives 1530.0.
                    double duration = ((parsedTime.getTime() - baseline.getTime()) / 1000L);
                    // Seconds per distance unit: "00:25:30" over "3" gives 1530 / 3 = 510.
                    double averagePace = duration / Double.parseDouble(totalDistance);
                    // Minutes and seconds per unit: with 360 s per unit this prints "06:00".
                    totalPace = String.format("%02d:%02d", (long) (averagePace / 60), (long) (averagePace % 60));
                } else {
                    totalPace = getString(R.string._00_00);
                }
                binding.txtTotalPace.setText(totalPace);
                // One TypeToken serves all four arrays, so each extra must hold a JSON array of
                // numbers.
                Type type = new TypeToken<ArrayList<Double>>() { }.getType();
                walkTimeList = (ArrayList) new Gson().fromJson(getIntent().getStringExtra("totalTimeForWalkArray"), type);
                runTimeList = (ArrayList) new Gson().fromJson(getIntent().getStringExtra("totalTimeForRunArray"), type);
                walkDistanceList = (ArrayList) new Gson().fromJson(getIntent().getStringExtra("totalDistanceForWalkArray"), type);
                runDistanceList = (ArrayList) new Gson().fromJson(getIntent().getStringExtra("totalDistanceForRunArray"), type);

                // The parsed values are serialized back to JSON only to build a single error-level
                // log line; nothing else reads these strings.
                String latLongData = new Gson().toJson(latLongList);
                String walkTime = new Gson().toJson(walkTimeList);
                String runTime = new Gson().toJson(runTimeList);
                String walkingDistance = new Gson().toJson(walkDistanceList);
                String runningDistance = new Gson().toJson(runDistanceList);
                String totalTimeForRunAndWalk = totalTime;
                String totalDistanceForRunAndWalk = totalDistance;
                String totalCalories = this.totalCalories;
                StringBuilder data = new StringBuilder("getAllLatLongData:");
                data.append("listOfLatLong Gson=>>  ").append(latLongData).append("  ").append(walkTime).append("  ").append(runTime).append("  ").append(walkingDistance).append("  ").append(runningDistance).append("  ").append(totalTimeForRunAndWalk).append("  ").append(totalDistanceForRunAndWalk).append("  ").append(totalCalories);
                Log.e(logTag, data.toString());
            }

            // Each clickable view gets its own listener instance carrying a distinct integer from
            // 0 to 6.
            binding.cardDropDown.setOnClickListener(new CompletedRunClickListener(this, 0));
            binding.imgClose.setOnClickListener(new CompletedRunClickListener(this, 1));
            binding.llShare.setOnClickListener(new CompletedRunClickListener(this, 2));
            binding.txtLater.setOnClickListener(new CompletedRunClickListener(this, 3));
            binding.txtNotReally.setOnClickListener(new CompletedRunClickListener(this, 4));
            binding.txtGood.setOnClickListener(new CompletedRunClickListener(this, 5));
            binding.txtSendFeedback.setOnClickListener(new CompletedRunClickListener(this, 6));

            binding.smileRating.setSmileySelectedListener(new FeedbackTextListener(this));

            try {
                // The prompt appears only when neither fine nor coarse location is granted; with
                // either one granted the tracker is created at once.
                if ((ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    // Request code 101 is the one that onRequestPermissionsResult checks before
                    // creating the tracker.
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, 101);
                } else {
                    initLocationTracker();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //Create Google Map
            locationClient = LocationServices.getFusedLocationProviderClient(this);
            // The fragment with id map must exist and be a WorkaroundMapFragment; otherwise the
            // cast fails or getMapAsync throws a NullPointerException.
            SupportMapFragment mapFragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            // getMapAsync-style registration must happen on the main thread, which onCreate
            // guarantees.
            // If the map delegate already exists, the ready callback goes straight to it.
            // Otherwise it is queued until the delegate is created, so onMapReady runs in both
            // cases.
            mapFragment.getMapAsync(this);
            locationRequest = LocationRequest.create();
            // Updates are wanted every second, but faster fixes from other requesters are accepted
            // down to 50 ms apart.
            locationRequest.setInterval(1000L);
            locationRequest.setFastestInterval(50L);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            // Updates are delivered on the main looper, so the listener may touch views directly.
            // onDestroy removes them again.
            locationCallback = new RunLocationCallback(this, 0);
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());

            // The banner is placed in llAdView once the map and location requests have been
            // issued.
            AdsHelper.loadBannerAd(this, binding.llAdView);
            // Returning here means the exception below is reached only by a break out of the
            // lookup block.
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The resource name of the first missing view goes into the message, so a layout change
        // that drops a view fails fast with that view named.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        WorkaroundMapFragment fragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (fragment != null) {
            // The touch guard is installed on the fragment each time the map becomes ready; a null
            // fragment simply skips it.
            fragment.listener = new CompletedRunTouchGuard(this);
        }

        this.googleMap = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Both settings calls fetch UiSettings from the field that was assigned just above, so
        // requireNonNull never fails here.
        UiSettings settings = Objects.requireNonNull(this.googleMap).getUiSettings();
        // Writes a disabled flag to the map's settings delegate
        settings.setMyLocationButtonEnabled(false);
        UiSettings moreSettings = Objects.requireNonNull(this.googleMap).getUiSettings();
        // With the toolbar and the my-location button both off, the map shows only the marker and
        // the camera position.
        moreSettings.setMapToolbarEnabled(false);
        LatLng position;
        // Only fine location is tested here, unlike in onCreate: with just coarse location
        // granted, fine location is requested again and the fallback point is used.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, 101);
            // Fixed fallback position, used while fine location is not granted.
            position = new LatLng(-32.0, 151.0);
        } else {
            // The tracker was created in onCreate, or by onRequestPermissionsResult once the
            // permission was granted in the prompt.
            position = new LatLng(Objects.requireNonNull(locationTracker).getLatitude(), Objects.requireNonNull(locationTracker).getLongitude());
        }

        if (this.googleMap != null) {
            MarkerOptions marker = new MarkerOptions();
            marker.position(position);
            this.googleMap.addMarker(marker);
        }
        if (this.googleMap != null) {
            // Zoom 17 is applied without animation, so the camera is already in place when the
            // posted runnable runs.
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17.0F));
            // The map's snapshot is saved to the run's history row.
            new android.os.Handler(Looper.getMainLooper()).post(new CompletedRunRunnable(this, 1));
        }
    }

    /** Fine location granted in the prompt of onCreate: the tracker that onMapReady reads is created. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is fine location in both prompts that use code
        // 101; a denial leaves the tracker unset.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initLocationTracker();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The updates exist only once onCreate has asked for them.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    public final void initLocationTracker() {
        // The tracker is assigned even when it cannot get a location, so onMapReady's
        // requireNonNull passes and it reads whatever coordinates the tracker reports.
        locationTracker = new LocationTracker(CompletedRunActivity.this);
        if (locationTracker.canGetLocation) {
            Log.e("TAG", "onCreate::::Lat Long " + locationTracker.getLatitude() + "  " + locationTracker.getLongitude());
        } else {
            // When no location is available, the user is sent to the location settings instead of
            // getting a log line.
            locationTracker.showLocationSettings();
        }
    }

    public final void shareMapImage(Bitmap bitmap) {
        // Images go to an images folder in the app's cache directory, and the file name is the
        // current time in milliseconds, so each call writes a new file.
        File imagePath = new File(getCacheDir(), "images");
        try {
            // The result of mkdirs is not checked; if the folder cannot be created, opening the
            // stream throws FileNotFoundException, which the catch below handles.
            imagePath.mkdirs();
            String timestampId = String.valueOf(System.currentTimeMillis());
            File file = new File(imagePath, timestampId + ".png");
            FileOutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();
            stream.close();
            // The authority is the package name plus ".fileprovider", and the call throws
            // IllegalArgumentException if the file lies outside the provider's configured paths.
            FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);

            Log.e(logTag, "saveGoogleMapImage:File path==>>  " + file.getAbsolutePath());
            // The history row is updated only after the file has been fully written; an
            // IOException skips the update and only logs.
            database.updateHistoryImagePath(file.getAbsolutePath(), historyDataId);
        } catch (IOException e) {
            Log.d(logTag, "IOException while trying to write file for sharing: " + e.getMessage());
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked at run time, and T is inferred as
        // RuntimeException at the call site, so the original exception is thrown as is and the
        // compiler does not ask for a throws clause.
        throw (T) thrown;
    }
}
