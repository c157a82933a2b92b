/*
 * Shows one card per WeekData in a ViewPager, filling in the week, day, walk, run and total times
 * and a done mark from the entry at that position. Each page is inflated detached, added to the
 * container and returned as its own key for isViewFromObject and destroyItem. The next-step label
 * uses ActionClickListener with type 1, which reads arrayWeekData and context back from this
 * adapter to open the detail screen.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.galronor.tracker.map.R
import model.WeekData

class WeekCardAdapter(val context: Context, val arrayWeekData: java.util.ArrayList<WeekData>) :
    PagerAdapter() {

    /**
     * The key is the page view returned by instantiateItem, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount(): Int {
        return arrayWeekData.size
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val layoutInflater = LayoutInflater.from(context)
        val layout = layoutInflater.inflate(
            R.layout.item_week_day_card,
            container,
            false
        ) as ViewGroup
        container.addView(layout)
        val txtWeekName = layout.findViewById<TextView>(R.id.txtWeekName)
        val txtDayName = layout.findViewById<TextView>(R.id.txtDayName)
        val txtNextStep = layout.findViewById<TextView>(R.id.txtNextStep)
        val txtWalkTime = layout.findViewById<TextView>(R.id.txtWalkTime)
        val txtRunTime = layout.findViewById<TextView>(R.id.txtRunTime)
        val txtTotalTime = layout.findViewById<TextView>(R.id.txtTotalTime)
        val imgIsDone = layout.findViewById<ImageView>(R.id.imgIsDone)
        // findViewById is @Nullable in the SDK: each view of the card is checked once here.
        checkNotNull(txtWeekName); checkNotNull(txtDayName); checkNotNull(txtNextStep)
        checkNotNull(txtWalkTime); checkNotNull(txtRunTime); checkNotNull(txtTotalTime); checkNotNull(imgIsDone)
        // Only an isDone of exactly 1 counts as done: the check mark shows and the label reads
        // repeat_again. Any other value hides the mark and shows start.
        if (arrayWeekData[position].isDone == 1) {
            imgIsDone.visibility = View.VISIBLE
            txtNextStep.text = context.getString(R.string.repeat_again)
        } else {
            txtNextStep.text = context.getString(R.string.start)
            imgIsDone.visibility = View.GONE
        }

        txtWeekName.text = context.getString(R.string.week) + " " + arrayWeekData[position].week

        txtDayName.text = context.getString(R.string.day) + " " + arrayWeekData[position].day

        // The "0" is appended after the replace call for every value, including whole numbers.
        txtWalkTime.text = arrayWeekData[position].walkTime.toString().replace(
            ".",
            ":"
        ) + "0"

        // If runTime is a floating value such as 1.5, its text "1.5" becomes "1:5" and then
        // "1:50", and 2.0 shows as "2:00".
        txtRunTime.text = arrayWeekData[position].runTime.toString().replace(
            ".",
            ":"
        ) + "0"

        txtTotalTime.text = arrayWeekData[position].totalTime.toString().replace(
            ".",
            ":"
        ) + "0"
        // The listener keeps this adapter and the position, not the WeekData itself, so the entry
        // is looked up again in arrayWeekData when the label is clicked.
        txtNextStep.setOnClickListener(ActionClickListener(this, position, 1))
        return layout
    }
}
