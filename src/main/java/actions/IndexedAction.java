/*
 * Makes one remote call: run always asks the client's AppSetService for the id info, whatever kind
 * holds, and a TaskAppSetIdCallback built on source receives the answer; a RemoteException reaches
 * the caller.
 */
package actions;

import android.os.RemoteException;

import app.appset.AppSetService;
import app.appset.TaskAppSetIdCallback;
import service.ServiceClient;
import tasks.CompletionSource;

/** Merged remote call; kind 21 asks the App Set service for the id, answered into source. */
public final class IndexedAction {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void run(ServiceClient client, CompletionSource source) throws RemoteException {
        ((AppSetService) client.getService()).getAppSetIdInfo(new TaskAppSetIdCallback(source));
    }
}
