/*
 * Encodes one Map.Entry by handing its key and then its value to the DataEncoder, using the
 * writer's key and value descriptors.
 */
package encoderimpl;

import java.io.IOException;
import java.util.Map;

import encoders.DataEncoder;
import encoders.ObjectEncoder;
import proto.encoding.ProtobufWriter;

/** Merged encoder; kind 1 writes a map entry as a message: key as field 1, value as field 2. */
public final class EntryEncoder implements ObjectEncoder {
    public final int kind;

    public EntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object object, DataEncoder encoder) throws IOException {
        // An object that is not a Map.Entry throws ClassCastException here.
        Map.Entry entry = (Map.Entry) object;
        // The key is written before the value; a null key or value is passed on as is.
        encoder.add(ProtobufWriter.keyDescriptor, entry.getKey());
        encoder.add(ProtobufWriter.valueDescriptor, entry.getValue());
    }
}
