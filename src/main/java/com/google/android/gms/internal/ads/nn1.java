package com.google.android.gms.internal.ads;

/** Key of an API's client (compat.ApiDescriptor): one instance names one client type. */
public final class nn1 {
}
