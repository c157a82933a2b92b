/*
 * One method returning a PendingTask that resolves to the App Set ID.
 */
package appsetid;

import tasks.PendingTask;

/** Something that answers the App Set ID: a task of AppSetIdResult. */
public interface AppSetIdSource {
    PendingTask fetchAppSetId();
}
