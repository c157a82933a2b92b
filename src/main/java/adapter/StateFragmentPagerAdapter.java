/*
 * Feeds a ViewPager three fixed pages, StepHomeFragment, ReportFragment and MeFragment, creating
 * each fragment when its page is first needed and removing it when the pager drops the page.
 * Before a removal it keeps the fragment's saved instance state, so a recreated page restores it.
 * Adds and removes are queued on one shared FragmentTransaction, which instantiateItem or
 * destroyItem opens on demand and finishUpdate commits, so the pager's call order from startUpdate
 * to finishUpdate must be kept. savedFragments and savedStates are indexed by page position, and
 * saveState and restoreState carry both across recreation.
 */
package adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.profile.MeFragment;
import app.profile.ReportFragment;
import app.profile.StepHomeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import androidx.viewpager.widget.PagerAdapter;

public final class StateFragmentPagerAdapter extends PagerAdapter {

    public final FragmentManager fragmentManager;
    /**
     * Opened on demand, shared by every add and remove in one update, and set back to null by
     * finishUpdate.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * Per-position Fragment.SavedState of removed pages; a null slot means nothing is saved for
     * that page.
     */
    public final ArrayList savedStates = new ArrayList();
    /**
     * Per-position live fragment; null where the page is not instantiated.
     */
    public final ArrayList savedFragments = new ArrayList();
    public Fragment currentPrimaryItem = null;
    /**
     * True only while finishUpdate is committing; a nested finishUpdate in that window skips the
     * commit.
     */
    public boolean inTransaction = false;

    public StateFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void destroyItem(ViewGroup container, int i, Object item) {
        Fragment fragment = (Fragment) item;
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }
        ArrayList stateList = this.savedStates;
        // Pads savedStates with nulls so index i exists; for example, size 1 and i = 2 adds two
        // nulls.
        while (stateList.size() <= i) {
            stateList.add(null);
        }
        // State is captured only for a fragment passing isAdded(); otherwise the slot is cleared.
        if (fragment.isAdded()) {
            FragmentManager manager = this.fragmentManager;
            // A fragment held by some other manager cannot have its state saved by this one, so it
            // is rejected.
            if (fragment.getParentFragmentManager() != manager) {
                throw new IllegalStateException("Fragment " + fragment + " is not currently in the FragmentManager");
            }
            stateList.set(i, manager.saveFragmentInstanceState(fragment));
        } else {
            stateList.set(i, null);
        }
        this.savedFragments.set(i, null);
        // The removal is only queued and takes effect at the commit in finishUpdate.
        this.curTransaction.remove(fragment);
        // Clearing the reference keeps setPrimaryItem from later toggling a removed fragment.
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = this.curTransaction;
        if (transaction != null) {
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    // commitNowAllowingStateLoss refuses a transaction already added to the back stack.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.inTransaction = false;
                }
            }
            // The transaction is dropped even when the commit was skipped, so the next update
            // opens a fresh one.
            this.curTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        // Fixed at three, matching the three page types built in instantiateItem.
        return 3;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int i) {
        ArrayList fragmentList = this.savedFragments;
        // A fragment already held for this position is returned as is, with no second add queued.
        if (fragmentList.size() > i) {
            Fragment fragment = (Fragment) fragmentList.get(i);
            if (fragment != null) {
                return fragment;
            }
        }
        if (this.curTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            this.curTransaction = manager.beginTransaction();
        }
        // Positions 0, 1 and 2 give StepHomeFragment, ReportFragment and MeFragment; any other
        // position gets a plain Fragment.
        Fragment fragment = i != 0 ? i != 1 ? i != 2 ? new Fragment() : new MeFragment() : new ReportFragment() : new StepHomeFragment();
        ArrayList stateList = this.savedStates;
        if (stateList.size() > i) {
            Fragment.SavedState savedState = (Fragment.SavedState) stateList.get(i);
            if (savedState != null) {
                // Saved state must be set before the fragment is added, hence the isAdded check;
                // the state comes from an earlier destroyItem at this position.
                if (fragment.isAdded()) {
                    throw new IllegalStateException("Fragment already added");
                }
                fragment.setInitialSavedState(savedState);
            }
        }
        while (fragmentList.size() <= i) {
            fragmentList.add(null);
        }
        // New pages start hidden from the menu and the user, and setPrimaryItem turns on the
        // current one.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragmentList.set(i, fragment);
        // The add targets the container's id, which startUpdate has checked is set.
        this.curTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        return ((Fragment) item).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            // The class loader is set before reading, so the SavedState parcelables can be
            // unmarshalled.
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList stateList = this.savedStates;
            // Both lists are rebuilt only from the bundle, dropping whatever they held.
            stateList.clear();
            ArrayList fragmentList = this.savedFragments;
            fragmentList.clear();
            if (parcelableArray != null) {
                for (int i = 0; i < parcelableArray.length; i++) {
                    stateList.add((Fragment.SavedState) parcelableArray[i]);
                }
            }
            Iterator<String> it = bundle.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                // fragment keys are "f" followed by the page position
                if (key.startsWith("f")) {
                    // The key states does not start with f, so only fragment entries reach here;
                    // for example, f2 gives position 2.
                    int position = Integer.parseInt(key.substring(1));
                    String fragmentId = bundle.getString(key);
                    Fragment fragment = null;
                    if (fragmentId == null) {
                        fragment = null;
                    } else {
                        // A stored id that the manager no longer knows ends in an IllegalStateException.
                        fragment = this.fragmentManager.getFragment(bundle, key);
                        if (fragment == null) {
                            throw new IllegalStateException("Fragment no longer exists for key " + key + ": unique id " + fragmentId);
                        }
                    }
                    if (fragment != null) {
                        while (fragmentList.size() <= position) {
                            fragmentList.add(null);
                        }
                        // Restored fragments stay menu-hidden until setPrimaryItem picks one.
                        fragment.setMenuVisibility(false);
                        fragmentList.set(position, fragment);
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key ".concat(key));
                    }
                }
            }
        }
    }

    @Override
    public final Parcelable saveState() {
        Bundle bundle;
        ArrayList stateList = this.savedStates;
        // With no saved states the bundle starts null and is created only if a live fragment needs
        // recording; if neither exists, null is returned.
        if (stateList.size() > 0) {
            bundle = new Bundle();
            Fragment.SavedState[] states = new Fragment.SavedState[stateList.size()];
            stateList.toArray(states);
            bundle.putParcelableArray("states", states);
        } else {
            bundle = null;
        }
        int i = 0;
        while (true) {
            ArrayList fragmentList = this.savedFragments;
            if (i >= fragmentList.size()) {
                return bundle;
            }
            Fragment fragment = (Fragment) fragmentList.get(i);
            // Only fragments passing isAdded() are recorded, keyed f plus position, e.g. f1 for page 1.
            if (fragment != null && fragment.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String key = "f" + i;
                FragmentManager manager = this.fragmentManager;
                // A fragment held by another manager cannot be recorded by its id here.
                // putFragment refuses a fragment the manager does not hold.
                manager.putFragment(bundle, key, fragment);
            }
            i++;
        }
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object item) {
        Fragment fragment = (Fragment) item;
        Fragment previous = this.currentPrimaryItem;
        // Flags change only when the page changes: the old primary is hidden and the new one
        // shown, and a repeat call with the same fragment does nothing.
        if (fragment != previous) {
            if (previous != null) {
                previous.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // Fragments are added into container.getId(), so a container without an id cannot host
        // pages.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
