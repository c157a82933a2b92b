/*
 * Shows three training levels (beginner, intermediate, advanced) as selectable rows, and
 * highlights and stores the one the user has picked. onCreateView inflates the layout, looks up
 * each required child view and packs them into a binding, or throws if one is absent.
 * onViewCreated then gives each row a click listener tagged with an index. Each time the fragment
 * resumes, it reads the stored level name from shared preferences and passes it to selectLevel.
 * selectLevel restyles all three rows and writes the level name together with a numeric plan id.
 * The binding lives only between onCreateView and onDestroyView, and every method that uses it
 * must run inside that window.
 */
package app.intro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.galronor.tracker.map.R;

import java.util.Objects;

import ui.databinding.IntroTrainingPlanBinding;
import utils.AppUtils;

/**
 * Holds no state of its own apart from the binding, because the selected level is kept in shared
 * preferences and read back on every resume.
 */
public final class IntroTrainingPlanFragment extends Fragment {
    public static final int INITIAL_INDEX = 0;

    /**
     * This is null before onCreateView returns and after onDestroyView, so each user must run only between those two
     * calls.
     */
    public IntroTrainingPlanBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        View root = inflater.inflate(R.layout.fragment_intro_training_plan, container, false);
        // id always holds the id of the most recent lookup. When a lookup returns null, control
        // falls out of the nesting with id still naming that view, so the exception message can
        // report it.
        int id = R.id.imgAdvanceSelect3;
        AppCompatImageView imgAdvanceSelect3 = (AppCompatImageView) AppUtils.findChildViewById(root, id);
        // Each nested check continues only if the view before it was found. A single missing view
        // skips the rest and goes straight to the throw at the end of the method.
        if (imgAdvanceSelect3 != null) {
            id = R.id.imgBeginnerSelect1;
            AppCompatImageView imgBeginnerSelect1 = (AppCompatImageView) AppUtils.findChildViewById(root, id);
            if (imgBeginnerSelect1 != null) {
                id = R.id.imgIntermediateSelect2;
                AppCompatImageView imgIntermediateSelect2 =
                        (AppCompatImageView) AppUtils.findChildViewById(root, id);
                if (imgIntermediateSelect2 != null) {
                    id = R.id.llAdvance;
                    LinearLayout llAdvance = (LinearLayout) AppUtils.findChildViewById(root, id);
                    if (llAdvance != null) {
                        id = R.id.llBeginner;
                        LinearLayout llBeginner = (LinearLayout) AppUtils.findChildViewById(root, id);
                        if (llBeginner != null) {
                            id = R.id.llIntermediate;
                            LinearLayout llIntermediate = (LinearLayout) AppUtils.findChildViewById(root, id);
                            if (llIntermediate != null) {
                                id = R.id.txt1Title;
                                AppCompatTextView txt1Title =
                                        (AppCompatTextView) AppUtils.findChildViewById(root, id);
                                if (txt1Title != null) {
                                    id = R.id.txt2Title;
                                    AppCompatTextView txt2Title =
                                            (AppCompatTextView) AppUtils.findChildViewById(root, id);
                                    if (txt2Title != null) {
                                        id = R.id.txt3Title;
                                        AppCompatTextView txt3Title =
                                                (AppCompatTextView) AppUtils.findChildViewById(root, id);
                                        if (txt3Title != null) {
                                            id = R.id.txtAdvance;
                                            AppCompatTextView txtAdvance =
                                                    (AppCompatTextView) AppUtils.findChildViewById(root, id);
                                            if (txtAdvance != null) {
                                                id = R.id.txtBeginner;
                                                AppCompatTextView txtBeginner =
                                                        (AppCompatTextView) AppUtils.findChildViewById(root, id);
                                                if (txtBeginner != null) {
                                                    id = R.id.txtIntermediate;
                                                    AppCompatTextView txtIntermediate =
                                                            (AppCompatTextView) AppUtils.findChildViewById(root, id);
                                                    if (txtIntermediate != null) {
                                                        // The root of the layout must be a ScrollView, or
                                                        // this cast throws ClassCastException before the
                                                        // binding is built.
                                                        ScrollView rootView = (ScrollView) root;
                                                        // The binding is assigned before the view is
                                                        // returned, so it is already set when onViewCreated
                                                        // runs next.
                                                        binding = new IntroTrainingPlanBinding(
                                                                rootView, imgAdvanceSelect3,
                                                                imgBeginnerSelect1,
                                                                imgIntermediateSelect2,
                                                                llAdvance, llBeginner, llIntermediate,
                                                                txt1Title, txt2Title, txt3Title,
                                                                txtAdvance, txtBeginner,
                                                                txtIntermediate);
                                                        return rootView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup. For example, if llBeginner is missing, id
        // equals R.id.llBeginner here and the message names that resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Dropping the binding releases the view references. Any later selectLevel or onViewCreated call would
     * then throw NullPointerException.
     */
    @Override
    public void onDestroyView() {
        // The binding is cleared after the superclass call, so anything that runs during
        // super.onDestroyView still sees the views.
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The beginner label is the fallback when no level has been stored yet, so the first
        // resume selects and saves beginner.
        String defaultLevel = getString(R.string.beginner);
        String storedLevel =
                AppUtils.getPreferences(requireContext()).getString("preference_selected_level", defaultLevel);
        // Fails fast with NullPointerException if the preferences hand back null instead of
        // passing it to selectLevel. A null there would match no branch and would leave the rows
        // unstyled.
        Objects.requireNonNull(storedLevel);
        // Runs on every resume, not only the first one. Each run re-applies the styling and
        // rewrites the same two preference values, so the screen stays in step with whatever was
        // last stored.
        selectLevel(storedLevel);
    }

    /**
     * This dereferences the binding, so it must run while the binding is set, after onCreateView has
     * returned and before onDestroyView clears it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each row gets its own listener instance. The index given to it is 0 for beginner, 1 for
        // intermediate and 2 for advanced.
        binding.llBeginner.setOnClickListener(new ExperienceClickListener(this, 0));
        binding.llIntermediate.setOnClickListener(new ExperienceClickListener(this, 1));
        binding.llAdvance.setOnClickListener(new ExperienceClickListener(this, 2));
    }


    /**
     * The argument is compared with the localized level strings from resources. A value that
     * equals none of them, including null, changes no view and writes no preference.
     */
    public void selectLevel(String lastSelectedLevel) {
        String levelName;
        // This reads the field once, so the method throws NullPointerException if called after onDestroyView
        // has cleared the binding.
        IntroTrainingPlanBinding binding = this.binding;
        // Selecting beginner gives its row the themed background, white text and the filled first
        // icon. The other two rows get the plain background, gray level text, black titles and
        // unselected icons.
        if (Objects.equals(lastSelectedLevel, getString(R.string.beginner))) {
            binding.txtBeginner.setTextColor(getResources().getColor(R.color.white));
            binding.txtIntermediate.setTextColor(getResources().getColor(R.color.txtGray));
            binding.txtAdvance.setTextColor(getResources().getColor(R.color.txtGray));
            binding.txt1Title.setTextColor(getResources().getColor(R.color.white));
            binding.txt2Title.setTextColor(getResources().getColor(R.color.black));
            binding.txt3Title.setTextColor(getResources().getColor(R.color.black));
            binding.llBeginner.setBackgroundResource(R.drawable.bg_seleted_training_theme);
            binding.llIntermediate.setBackgroundResource(R.drawable.bg_seleted_training);
            binding.llAdvance.setBackgroundResource(R.drawable.bg_seleted_training);
            binding.imgBeginnerSelect1.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_1));
            binding.imgIntermediateSelect2.setImageDrawable(getResources().getDrawable(R.drawable.ic_un_select_2));
            binding.imgAdvanceSelect3.setImageDrawable(getResources().getDrawable(R.drawable.ic_un_select_3));


            // The stored level name is taken from resources again rather than copied from the
            // argument, so it always matches one of the three comparison strings.
            levelName = getString(R.string.beginner);
            // The level and the plan id are written through two separate editors. Each apply()
            // updates the in-memory preferences at once and writes to disk asynchronously, so a
            // reader in between could see the new level with the old plan id.
            SharedPreferences.Editor levelEditor = AppUtils.getPreferences(requireContext()).edit();
            levelEditor.putString("preference_selected_level", levelName);
            levelEditor.apply();

            SharedPreferences.Editor planEditor = AppUtils.getPreferences(requireContext()).edit();
            // Plan id 1 goes with beginner. The other branches store 2 for intermediate and 3 for
            // advanced, so the id follows the level's position in the list.
            planEditor.putInt("preference_selected_plan_id", 1);
            planEditor.apply();

        } else if (Objects.equals(lastSelectedLevel, getString(R.string.intermediate))) {
            binding.txtBeginner.setTextColor(getResources().getColor(R.color.txtGray));
            binding.txtIntermediate.setTextColor(getResources().getColor(R.color.white));
            binding.txtAdvance.setTextColor(getResources().getColor(R.color.txtGray));
            binding.txt1Title.setTextColor(getResources().getColor(R.color.black));
            binding.txt2Title.setTextColor(getResources().getColor(R.color.white));
            binding.txt3Title.setTextColor(getResources().getColor(R.color.black));
            binding.llBeginner.setBackgroundResource(R.drawable.bg_seleted_training);
            binding.llIntermediate.setBackgroundResource(R.drawable.bg_seleted_training_theme);
            binding.llAdvance.setBackgroundResource(R.drawable.bg_seleted_training);
            binding.imgBeginnerSelect1.setImageDrawable(getResources().getDrawable(R.drawable.ic_un_select_1));
            binding.imgIntermediateSelect2.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_2));
            binding.imgAdvanceSelect3.setImageDrawable(getResources().getDrawable(R.drawable.ic_un_select_3));


            // A stored intermediate selection is read back by onResume on the next resume, which
            // lands in this same branch again.
            levelName = getString(R.string.intermediate);
            SharedPreferences.Editor levelEditor = AppUtils.getPreferences(requireContext()).edit();
            levelEditor.putString("preference_selected_level", levelName);
            levelEditor.apply();

            SharedPreferences.Editor planEditor = AppUtils.getPreferences(requireContext()).edit();
            planEditor.putInt("preference_selected_plan_id", 2);
            planEditor.apply();

        } else if (Objects.equals(lastSelectedLevel, getString(R.string.advanced))) {
            binding.txtBeginner.setTextColor(getResources().getColor(R.color.txtGray));
            binding.txtIntermediate.setTextColor(getResources().getColor(R.color.txtGray));
            binding.txtAdvance.setTextColor(getResources().getColor(R.color.white));
            binding.txt1Title.setTextColor(getResources().getColor(R.color.black));
            binding.txt2Title.setTextColor(getResources().getColor(R.color.black));
            binding.txt3Title.setTextColor(getResources().getColor(R.color.white));
            binding.llBeginner.setBackgroundResource(R.drawable.bg_seleted_training);
            binding.llIntermediate.setBackgroundResource(R.drawable.bg_seleted_training);
            binding.llAdvance.setBackgroundResource(R.drawable.bg_seleted_training_theme);
            binding.imgBeginnerSelect1.setImageDrawable(getResources().getDrawable(R.drawable.ic_un_select_1));
            binding.imgIntermediateSelect2.setImageDrawable(getResources().getDrawable(R.drawable.ic_un_select_2));
            binding.imgAdvanceSelect3.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_3));

            // Writes the advanced level name and plan id 3. This is the last branch, so any
            // unmatched input falls through with no writes.
            levelName = getString(R.string.advanced);
            SharedPreferences.Editor levelEditor = AppUtils.getPreferences(requireContext()).edit();
            levelEditor.putString("preference_selected_level", levelName);
            levelEditor.apply();

            SharedPreferences.Editor planEditor = AppUtils.getPreferences(requireContext()).edit();
            planEditor.putInt("preference_selected_plan_id", 3);
            planEditor.apply();
        }
    }
}
