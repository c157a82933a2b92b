/*
 * Routes a click on a list or pager item to its owner's action, chosen by the type code: type 0
 * selects a language, type 1 and any other value, such as 3, open the detail screen for a week,
 * and type 2 moves the day-card pager. Each branch casts the owner to the adapter its type stands
 * for, so a mismatched pair throws ClassCastException only when the item is clicked.
 */
package adapter

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.galronor.tracker.activity.RunInDetailActivity
import app.profile.FragmentRef
import model.WeekData
import java.io.Serializable

class ActionClickListener
(val target: Any, val position: Int, val type: Int) : View.OnClickListener {
    // The secondary constructor fixes type 3, which no branch names, so it lands in the else
    // branch.
    constructor(position: Int, target: WeekDayAdapter) : this(target, position, 3)

    // type tells which kind of owner the clicked item belongs to
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                target as LanguageAdapter
                target.selectLanguage(position, true)
            }

            1 -> {
                target as WeekCardAdapter
                val context = target.context
                val intent = Intent(context, RunInDetailActivity::class.java)
                // The context must be an Activity, or the cast on the next line throws before the
                // detail screen starts.
                intent.putExtra("week_data", target.arrayWeekData[position] as Serializable)
                (context as Activity).startActivity(intent)
            }

            2 -> {
                target as WeekDayGridAdapter
                val binding = (target.listener as FragmentRef).fragment.binding
                binding.viewpagerDayCard.setCurrentItem(position)
            }

            else -> {
                target as WeekDayAdapter
                val weeks = target.weeks

                Log.e("TAG", "onBindViewHolder:==>Pos==> $position  ${(weeks[position] as WeekData).week}")
                val context = target.context
                val intent = Intent(context, RunInDetailActivity::class.java)
                intent.putExtra("week_data", weeks[position] as Serializable)
                (context as Activity).startActivity(intent)
            }
        }
    }
}
