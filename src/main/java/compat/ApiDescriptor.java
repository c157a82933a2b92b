/*
 * Immutable triple of an API's name, the factory that builds its client and the key under which
 * that client is found; all three are set once in the constructor.
 */
package compat;

import com.google.android.gms.common.api.Api;

import clients.ClientFactory;

/** An API of Play services: its name, how its client is built, and the client's key. */
public final class ApiDescriptor {
    public final String name;
    public final ClientFactory factory;
    public final Api.ClientKey key;

    public ApiDescriptor(String name, ClientFactory factory, Api.ClientKey key) {
        this.name = name;
        this.factory = factory;
        this.key = key;
    }
}
