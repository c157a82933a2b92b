package app.listeners;

/**
 * Declares nothing of its own, so all behavior comes from its superclass.
 */
public final class RunAdapterBase extends v7.a_2 {
}
