/*
 * Single callback that receives the ConnectionResult when a client fails to connect.
 */
package connection;

import com.google.android.gms.common.ConnectionResult;

/** Told when a service client could not connect. */
public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult result);
}
