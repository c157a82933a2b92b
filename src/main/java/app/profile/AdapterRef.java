package app.profile;

/**
 * Wraps one MeFragment; the shown code only stores it.
 */
public final class AdapterRef {

    public final MeFragment fragment;

    public AdapterRef(MeFragment meFragment) {
        this.fragment = meFragment;
    }
}
