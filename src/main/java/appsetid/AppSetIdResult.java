/*
 * Immutable pair of an App Set ID and a scope code, with named constants for the two scope values.
 */
package appsetid;

/** An App Set ID and its scope (1 = this app, 2 = the developer's apps). */
public final class AppSetIdResult {
    public static final int SCOPE_APP = 1;
    public static final int SCOPE_DEVELOPER = 2;

    public final String id;
    public final int scope;

    public AppSetIdResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
