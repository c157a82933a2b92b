package app.profile;

/**
 * Wraps one StepHomeFragment; the shown code only stores it.
 */
public final class FragmentRef {

    public final StepHomeFragment fragment;

    public FragmentRef(StepHomeFragment stepHomeFragment) {
        this.fragment = stepHomeFragment;
    }
}
