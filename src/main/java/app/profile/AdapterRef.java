package app.profile;

/**
 * Wraps one MeFragment, whose context and activity the language list uses.
 */
public final class AdapterRef {

    public final MeFragment fragment;

    public AdapterRef(MeFragment meFragment) {
        this.fragment = meFragment;
    }
}
