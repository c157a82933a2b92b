package app.profile;

/**
 * Wraps one StepHomeFragment; the week strip only stores it.
 */
public final class FragmentRef {

    public final StepHomeFragment fragment;

    public FragmentRef(StepHomeFragment stepHomeFragment) {
        this.fragment = stepHomeFragment;
    }
}
