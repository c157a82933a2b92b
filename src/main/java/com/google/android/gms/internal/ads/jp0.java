package com.google.android.gms.internal.ads;

import proto.encoding.Protobuf;
import proto.encoding.ProtobufConfig;

/**
 * Builder of a Protobuf field config (proto.encoding.ProtobufWriter): i() starts one, z is the
 * field number, intEncoding how integers are written, h() builds it.
 */
public final class jp0 {
    public int z;
    public Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;

    public static jp0 i() {
        return new jp0();
    }

    public ProtobufConfig h() {
        return new ProtobufConfig(z, intEncoding);
    }
}
