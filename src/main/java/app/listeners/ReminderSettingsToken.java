/*
 * Gson TypeToken subclass capturing ReminderSettings as a full reflective Type.
 */
package app.listeners;

import com.galronor.tracker.model.ReminderSettings;
import com.google.gson.reflect.TypeToken;

public final class ReminderSettingsToken extends TypeToken<ReminderSettings> {
}
