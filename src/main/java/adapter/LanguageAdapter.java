/*
 * Lists language choices and lets the user pick one. Each entry is a QueryState whose query is
 * both its label and the stored value, and whose active flag marks the current choice. setItems
 * loads entries, while counting and binding read filteredItems, and a row click goes to an
 * ActionClickListener built with this adapter and the row position. selectLanguage moves the
 * active flag to the picked entry. When asked to save, it also writes that entry's query to the
 * preferences, starts SplashActivity and calls finishAffinity on the presenter fragment's
 * activity.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.AdapterRef;
import app.profile.QueryState;

import utils.AppUtils;
import androidx.core.content.ContextCompat;

import com.galronor.tracker.activity.SplashActivity;
import com.galronor.tracker.map.R;

import java.util.ArrayList;
import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter implements Filterable {
    public final Context context;
    public final AdapterRef presenter;
    /**
     * Every QueryState entry; selectLanguage updates the active flag of these objects.
     */
    public final ArrayList items;
    /**
     * The rows actually counted and shown; adapter positions index into this list, not into items.
     */
    public final ArrayList filteredItems;
    /**
     * Gates both getFilter and the copying of new entries into filteredItems in setItems; false
     * unless set by a caller.
     */
    public boolean filterEnabled = false;

    public LanguageAdapter(Context context, AdapterRef adapterRef) {
        this.context = context;
        this.presenter = adapterRef;
        this.items = new ArrayList();
        this.filteredItems = new ArrayList();
    }

    public final void setItems(List list) {
        try {
            this.items.clear();
            this.items.addAll(list);
            // filteredItems is refilled only while filterEnabled is true; otherwise it keeps what
            // it held before this call.
            if (this.filterEnabled) {
                this.filteredItems.clear();
                this.filteredItems.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public final Filter getFilter() {
        // With filterEnabled false no Filter is built and null is returned.
        if (this.filterEnabled) {
            return new ListFilter(this);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_language_option, parent, false);
        return new LanguageViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        languageViewHolder.title.setText(((QueryState) this.filteredItems.get(position)).query);
        // A new listener is set on every bind with this row's position, so a recycled view never
        // keeps an older position.
        languageViewHolder.itemView.setOnClickListener(new ActionClickListener(this, position, 0));
        // An active entry gets the theme and selected colors; the other branch inverts the done
        // image and line visibility.
        if (((QueryState) this.filteredItems.get(position)).active) {
            languageViewHolder.itemContainer.setBackgroundColor(this.context.getResources().getColor(R.color.llLanguageMain));
            languageViewHolder.title.setTextColor(this.context.getResources().getColor(R.color.txtLanguageTitle));
            languageViewHolder.flagImage.setColorFilter(ContextCompat.getColor(this.context, R.color.theme), PorterDuff.Mode.SRC_IN);
            languageViewHolder.doneImage.setVisibility(View.VISIBLE);
            languageViewHolder.lineView.setVisibility(View.GONE);
            return;
        }
        languageViewHolder.itemContainer.setBackgroundColor(this.context.getResources().getColor(R.color.llLanguageMainUn));
        languageViewHolder.title.setTextColor(this.context.getResources().getColor(R.color.txtLanguageTitleUn));
        languageViewHolder.flagImage.setColorFilter(ContextCompat.getColor(this.context, R.color.txtGray), PorterDuff.Mode.SRC_IN);
        languageViewHolder.doneImage.setVisibility(View.GONE);
        languageViewHolder.lineView.setVisibility(View.VISIBLE);
    }

    /**
     * Marks exactly one entry of items active, the one shown at row index of filteredItems; an index out of
     * range clears them all. With save true the choice is also stored and the app relaunched.
     */
    public final void selectLanguage(int index, boolean save) {
        ArrayList items = this.items;
        int size = items.size();
        // chosen comes from filteredItems, then is matched against items by reference (==), so
        // only the same object in both lists is flagged. For example, index 2 picks
        // filteredItems[2], and only that object in items becomes active.
        Object chosen = index >= 0 && index < this.filteredItems.size() ? this.filteredItems.get(index) : null;
        for (int i = 0; i < size; i++) {
            ((QueryState) items.get(i)).active = items.get(i) == chosen;
        }
        // With save false the flags change, but this method sends no notifyDataSetChanged.
        if (save) {
            // The stored value is the chosen entry's query text, read again from filteredItems at
            // index.
            String language = ((QueryState) this.filteredItems.get(index)).query;
            AdapterRef adapterRef = this.presenter;
            Log.e("TAG", "selectedLanguage:::==>>> " + index + "  " + language);
            Fragment fragment = adapterRef.fragment;
            // Both the preferences and the intent use the presenter fragment's context;
            // requireContext throws if that fragment is not attached.
            SharedPreferences sharedPreferences = AppUtils.getPreferences(fragment.requireContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("preference_selected_language", language);
            editor.apply();
            // restart the app from the splash screen so the new language is applied
            Intent intent = new Intent(fragment.requireContext(), SplashActivity.class);
            // finishAffinity below then finishes the fragment's activity and the activities
            // beneath it in the same task that share its affinity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
            fragment.requireActivity().finishAffinity();
            this.notifyDataSetChanged();
        }
    }
}
