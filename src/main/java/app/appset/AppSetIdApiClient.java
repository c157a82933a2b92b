/*
 * Requests the App Set ID through the AppSet.API client. When Play services pass the availability
 * check, it builds an ApiCall tagged with the APP_SET_ID feature and runs it; otherwise it returns
 * a task that has already failed.
 */
package app.appset;

import android.content.Context;

import actions.IndexedAction;

import api.ApiClientBase;
import api.ApiFailure;
import api.ApiSettings;
import api.EmptyOptions;

import appsetid.AppSetIdSource;

import availability.ApiFeature;
import availability.ServicesAvailability;

import calls.ApiCall;

import clients.ClientFactory;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import compat.ApiDescriptor;

import tasks.PendingTask;

public final class AppSetIdApiClient extends ApiClientBase implements AppSetIdSource {
    public final Context context;
    public final ServicesAvailability availability;
    /**
     * One descriptor is shared by every instance, so all of them address the same API client key.
     */
    public static final ApiDescriptor API = new ApiDescriptor("AppSet.API", new ClientFactory(1), new Api.ClientKey());

    public AppSetIdApiClient(Context context, ServicesAvailability availability) {
        super(context, API, EmptyOptions.instance, ApiSettings.defaults);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final PendingTask fetchAppSetId() {
        if (this.availability.check(this.context, 212800000) == ConnectionResult.SUCCESS) {
            ApiCall call = new ApiCall(0);
            call.features = new ApiFeature[]{AppSetFeatures.APP_SET_ID};
            IndexedAction action = new IndexedAction(21, this);
            call.body = action;
            call.autoResolve = false;
            call.methodKey = 27601;
            // The call is rebuilt from its own features, auto-resolve flag and method key, so the
            // copy passed to runCall has auto-resolve turned off.
            return runCall(0, new ApiCall(call, call.features, call.autoResolve, call.methodKey));
        }
        // Any result other than SUCCESS fails the task at once with an API_NOT_CONNECTED status,
        // so the caller gets an ApiFailure and no call is run.
        return PendingTask.failed(new ApiFailure(new Status(CommonStatusCodes.API_NOT_CONNECTED, null, null)));
    }
}
