package app.intro;

import android.view.View;

import com.galronor.tracker.map.R;

/**
 * Click listener for the experience-level cards of {@link IntroTrainingPlanFragment}.
 *
 * <p>Kind {@code 0} selects {@code R.string.beginner}, kind {@code 1} selects
 * {@code R.string.intermediate} and any other kind selects {@code R.string.advanced}.
 */
public final class ExperienceClickListener implements View.OnClickListener {

    public final int kind;
    public final IntroTrainingPlanFragment owner;

    public ExperienceClickListener(IntroTrainingPlanFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        IntroTrainingPlanFragment owner = this.owner;
        // Only kinds 0 and 1 are distinct; every other value, including negatives, selects
        // advanced.
        switch (kind) {
            case 0: {
                String level = owner.getString(R.string.beginner);
                // The level is passed as the string from getString, so selectLevel matches on that
                // text rather than on kind.
                owner.selectLevel(level);
                return;
            }
            case 1: {
                String level = owner.getString(R.string.intermediate);
                owner.selectLevel(level);
                return;
            }
            default: {
                String level = owner.getString(R.string.advanced);
                owner.selectLevel(level);
                return;
            }
        }
    }
}
