package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

/**
 * Fragment base of the introduction's and the Me tab's pages, with Fragment's context, string,
 * resources and start calls under the names those pages call them by.
 */
public class a0_2 extends Fragment {

    public final Context R() {
        return requireContext();
    }

    public final String p(int resId) {
        return getString(resId);
    }

    public final Resources o() {
        return getResources();
    }

    public final void Y(Intent intent) {
        startActivity(intent);
    }
}
