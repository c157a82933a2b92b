/*
 * Pairs a fixed query string with an active flag that starts false.
 */
package app.profile;

public final class QueryState {

    public final String query;

    public boolean active;

    public QueryState(String query) {
        this.query = query;
        this.active = false;
    }
}
