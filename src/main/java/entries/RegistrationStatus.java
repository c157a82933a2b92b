/*
 * The store saves these by name() and reads them back with valueOf, so renaming a constant makes
 * stored entries unreadable.
 */
package entries;

/** Registration state of a stored installation id. */
public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
