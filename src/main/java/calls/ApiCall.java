/*
 * Mutable description of a single service call, copied into a new instance once features,
 * auto-resolve and method key are fixed.
 */
package calls;

import actions.IndexedAction;
import availability.ApiFeature;

/**
 * One call of an API client: body runs on the connected client; features are what the service
 * must offer; methodKey names the call.
 */
public final class ApiCall {
    public ApiFeature[] features;
    public IndexedAction body;
    public boolean autoResolve = true;
    public int methodKey;

    public ApiCall(int kind) {
    }

    /**
     * Only body is taken from the given call; its other fields are replaced by the arguments.
     */
    public ApiCall(ApiCall call, ApiFeature[] features, boolean autoResolve, int methodKey) {
        this.body = call.body;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
