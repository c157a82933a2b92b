/*
 * Shows the detail screen for one week and day of a plan, filling its labels from a WeekData
 * passed in the launching intent. It also asks for location permission when needed, wires three
 * buttons to one listener class, and loads a banner ad.
 */
package com.galronor.tracker.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import ui.databinding.ActivityRunInDetailBinding
import androidx.core.app.ActivityCompat
import com.galronor.tracker.map.R
import androidx.appcompat.app.AppCompatActivity
import ads.AdsHelper
import model.WeekData
import locale.LocaleHelper
import androidx.core.content.ContextCompat
import app.listeners.RunInDetailClickListener

class RunInDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRunInDetailBinding
    @JvmField var weeklyData: WeekData= WeekData()

    private val logTag= RunInDetailActivity::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRunInDetailBinding.inflate(layoutInflater)
        val view =binding.root
        setContentView(view)

        // The request is made only when both fine and coarse location are denied, and either grant
        // skips it; 101 is the request code.
        if (ContextCompat.checkSelfPermission(
                this.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                ), 101)
        }

       if(intent.extras!=null){
           weeklyData=intent.getSerializableExtra("week_data") as WeekData
           binding.txtWeekDayName.text = resources.getString(R.string.week)+" "+weeklyData.weekNumber+" - "+resources.getString(R.string.day)+" "+weeklyData.dayNumber
           // A time such as 1.5 becomes "1.5", then "1:5", then "1:50"; 2.0 becomes "2:00".
           binding.txtWalkTimeDetail.text = weeklyData.walkTime.toString().replace(".",":")+"0"
           binding.txtRunTimeDetail.text = weeklyData.runTime.toString().replace(".",":")+"0"
           Log.e(logTag, "onCreate:::weeklyData==>> ${weeklyData.dayNumber}", )

       }
        // Each button gets its own listener instance, and the int argument tells them apart.
        binding.imgBack.setOnClickListener (RunInDetailClickListener(this,0))
        binding.imgPlayStop.setOnClickListener (RunInDetailClickListener(this,1))
        binding.imgSetting.setOnClickListener (RunInDetailClickListener(this,2))

        AdsHelper.loadBannerAd(this,binding.llAdView)

    }

    /**
     * Wrapping the base context here, before onCreate, means the resource strings read there come
     * from LocaleHelper's context.
     */
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
  }
