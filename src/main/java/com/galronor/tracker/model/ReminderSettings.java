/*
 * Plain data holder that Gson fills from JSON and writes back; its fields are public and mutable,
 * and it has no behavior.
 */
package com.galronor.tracker.model;

/**
 * The saved reminder, kept as Gson JSON under preference_selected_reminder: time "HH:mm", days as
 * day numbers "1".."7" (1 = Sunday) joined by "," and enabled "true". Every field starts empty.
 */
public final class ReminderSettings {
    public String time = "";
    public String days = "";
    public String enabled = "";
}
