/*
 * Runnable that, when run, calls the provider's notifyListeners, so every pending listener gets
 * the cached id once.
 */
package dispatch;

import installations.InstallationIdProvider;

/** Merged task; kind 1 hands the provider's id to its listeners. */
public final class IdTask implements Runnable {
    public final InstallationIdProvider provider;
    public final int kind;

    public IdTask(InstallationIdProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is not consulted; every run notifies.
        provider.notifyListeners();
    }
}
