package compat;

import com.google.android.gms.internal.ads.nn1;

import clients.ClientFactory;

/** An API of Play services: its name, how its client is built, and the client's key. */
public final class ApiDescriptor {
    public final String name;
    public final ClientFactory factory;
    public final nn1 key;

    public ApiDescriptor(String name, ClientFactory factory, nn1 key) {
        this.name = name;
        this.factory = factory;
        this.key = key;
    }
}
