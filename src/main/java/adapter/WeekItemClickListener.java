/*
 * Handles a tap on a week indicator. It tells the host fragment to show that week's cards, then
 * marks only the tapped item as selected. Last, it redraws the indicator list. owner.host must be
 * a FragmentRef, or the cast fails.
 */
package adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import model.WeekData;
import app.profile.FragmentRef;
import app.profile.StepHomeFragment;
import app.listeners.WeekIndicatorAdapter;

import java.util.ArrayList;

public final class WeekItemClickListener implements View.OnClickListener {
   public final WeekIndicatorAdapter owner;
   public final WeekData item;
   /**
    * Indexes owner.items; the item at this index is the one marked selected.
    */
   public final int position;

   @Override
   public final void onClick(View view) {
      WeekIndicatorAdapter owner = this.owner;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      WeekData item = this.item;
      Intrinsics.checkNotNullParameter(item, "$item");
      FragmentRef fragmentRef = (FragmentRef)owner.host;
      int weekNumber = item.weekNumber;
      fragmentRef.getClass();
      StepHomeFragment fragment = fragmentRef.fragment;
      // Passes the tapped week's number so the fragment rebuilds its week card list.
      fragment.setWeekCardAdapter(weekNumber);
      ArrayList items = owner.items;
      int size = items.size();

      // Only the clicked week stays selected
      for(int index = 0; index < size; ++index) {
         ((WeekData)items.get(index)).selected = 0;
      }

      ((WeekData)items.get(position)).selected = 1;
      // Redraws every item, so the previously selected indicator is cleared on screen too.
      owner.notifyDataSetChanged();
   }

   public WeekItemClickListener(WeekIndicatorAdapter owner, WeekData item, int position) {
      this.owner = owner;
      this.item = item;
      this.position = position;
   }
}
