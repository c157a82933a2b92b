/*
 * Single callback with no arguments for a successful client connection.
 */
package connection;

/** Told when a service client has connected. */
public interface ConnectionListener {
    void onConnected();
}
