/*
 * Feeds a ViewPager from a list of fragments and titles built by addFragment. Each page's fragment
 * is attached when shown and only detached when the pager drops it, so the fragment stays in the
 * manager and is found again by a tag made from the container id and the position. Adds, attaches
 * and detaches are queued on one transaction, opened on demand and committed in finishUpdate. No
 * pager state is saved or restored.
 */
package adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public final class TabFragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * fragments and titles are parallel lists: index n is page n and its tab title.
     */
    public final ArrayList fragments;
    public FragmentTransaction curTransaction = null;
    public Fragment currentPrimaryItem = null;
    public final ArrayList titles;
    public boolean inTransaction = false;

    /**
     * The context parameter is not stored.
     */
    public TabFragmentPagerAdapter(FragmentManager fragmentManager, Context context) {
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    public final void addFragment(Fragment fragment, String title) {
        // getCount and instantiateItem read this list, so each call adds one page.
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object item) {
        Fragment fragment = (Fragment) item;
        FragmentManager manager = this.fragmentManager;
        if (this.curTransaction == null) {
            this.curTransaction = manager.beginTransaction();
        }
        FragmentTransaction transaction = this.curTransaction;
        FragmentManager attachedManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        // Only a fragment added to a different manager is rejected; one that is not added passes.
        if (attachedManager != null && attachedManager != manager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // detach the fragment instead of removing it
        transaction.detach(fragment);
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
            this.curTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        FragmentTransaction transaction = this.curTransaction;
        FragmentManager manager = this.fragmentManager;
        if (transaction == null) {
            this.curTransaction = manager.beginTransaction();
        }
        long itemId = position;
        // For example, container id 7 and position 1 give the tag android:switcher:7:1, the same
        // tag the add below uses.
        Fragment fragment = manager.findFragmentByTag("android:switcher:" + container.getId() + ":" + itemId);
        if (fragment != null) {
            // re-attach a fragment that is still known to the manager
            this.curTransaction.attach(fragment);
        } else {
            // The listed fragment is used only when the manager holds no fragment with this tag.
            Object item = this.fragments.get(position);
            fragment = (Fragment) item;
            this.curTransaction.add(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + itemId);
        }
        // Pages other than the primary one get setMenuVisibility and setUserVisibleHint with false; setPrimaryItem later passes
        // true.
        if (fragment != this.currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        return ((Fragment) item).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public final Parcelable saveState() {
        // Returning null means this adapter adds nothing to the pager's saved state.
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object item) {
        Fragment fragment = (Fragment) item;
        Fragment previous = this.currentPrimaryItem;
        // Flags change only when the page changes: the old primary is hidden and the new one
        // shown.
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
        // Pages are added into container.getId(), so a container without an id is refused before
        // any update.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
