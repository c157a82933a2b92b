package proto.encoding;

import com.google.android.gms.internal.ads.jp0;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Writes objects in protobuf wire format: each field is a varint key (field number << 3 | wire
 * type) followed by its payload. Encoders registered per exact class are consulted only after the
 * built-in types.
 */
public final class ProtobufWriter implements encoders.DataEncoder {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final encoders.FieldDescriptor keyDescriptor;
    public static final encoders.FieldDescriptor valueDescriptor;
    public static final encoderimpl.EntryEncoder entryEncoder;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final encoders.ObjectEncoder fallbackEncoder;
    public final ProtobufValueContext valueContext;
    /**
     * Not final because encodeNested swaps in a counting stream while it measures a nested
     * message, then restores it.
     */
    public OutputStream out;

    @Override
    public final encoders.DataEncoder add(encoders.FieldDescriptor fieldDescriptor, Object object) throws IOException {
        encodeValue(fieldDescriptor, object, true);
        return this;
    }

    @Override
    public final encoders.DataEncoder addLong(encoders.FieldDescriptor fieldDescriptor, long j) throws IOException {
        encodeLong(fieldDescriptor, j, true);
        return this;
    }

    /**
     * Throws when the descriptor has no Protobuf annotation; every field key written depends on
     * this lookup.
     */
    public static int fieldNumber(encoders.FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = (Protobuf) fieldDescriptor.annotations.get(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufConfig) protobuf).tag;
        }
        throw new encoders.EncodingException("Field has no @Protobuf config");
    }

    /**
     * With z set, a default value (zero, empty string or array, empty nested message) writes
     * nothing; null is always skipped. Built-in types are tested first, so an encoder registered
     * for a string, number, boolean, collection, map or byte array class is never reached.
     */
    public final ProtobufWriter encodeValue(encoders.FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return this;
            }
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF8);
            // Length counts UTF-8 bytes, not chars: "é" is one char but two bytes.
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return this;
        } else if (obj instanceof Collection) {
            // Each element repeats the field key; z is false so zero or empty elements are still
            // written.
            for (Object encodeValue : (Collection) obj) {
                encodeValue(fieldDescriptor, encodeValue, false);
            }
            return this;
        } else if (obj instanceof Map) {
            // Each entry becomes its own nested message, written even when empty.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                encodeNested(entryEncoder, fieldDescriptor, entry, false);
            }
            return this;
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            // -0.0 equals 0.0, so negative zero is dropped too; NaN never compares equal and is
            // always written.
            if (z && doubleValue == 0.0d) {
                return this;
            }
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return this;
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (z && floatValue == 0.0f) {
                return this;
            }
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return this;
        } else if (obj instanceof Number) {
            encodeLong(fieldDescriptor, ((Number) obj).longValue(), z);
            return this;
        } else if (obj instanceof Boolean) {
            encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            return this;
        } else if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (z && bArr.length == 0) {
                return this;
            }
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
            writeVarint32(bArr.length);
            this.out.write(bArr);
            return this;
        } else {
            Class cls = obj.getClass();
            encoders.ObjectEncoder objectEncoder = (encoders.ObjectEncoder) this.objectEncoders.get(cls);
            if (objectEncoder != null) {
                encodeNested(objectEncoder, fieldDescriptor, obj, z);
                return this;
            }
            Class cls2 = obj.getClass();
            encoders.ValueEncoder valueEncoder = (encoders.ValueEncoder) this.valueEncoders.get(cls2);
            if (valueEncoder != null) {
                // One shared context is reset for every value, so a value encoder must finish
                // before the next value starts.
                ProtobufValueContext protobufValueContext = this.valueContext;
                protobufValueContext.valueEncoded = false;
                protobufValueContext.fieldDescriptor = fieldDescriptor;
                protobufValueContext.skipDefault = z;
                valueEncoder.encode(obj, protobufValueContext);
                return this;
            } else if (obj instanceof NumberedEnum) {
                // Enums pass true regardless of z, so a constant numbered zero is never written.
                encodeInt(fieldDescriptor, ((NumberedEnum) obj).number, true);
                return this;
            } else if (obj instanceof Enum) {
                encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                return this;
            } else {
                encodeNested(this.fallbackEncoder, fieldDescriptor, obj, z);
                return this;
            }
        }
    }

    public final void encodeInt(encoders.FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) fieldDescriptor.annotations.get(Protobuf.class);
        if (protobuf != null) {
            ProtobufConfig protobufConfig = (ProtobufConfig) protobuf;
            int ordinal = protobufConfig.intEncoding.ordinal();
            int i2 = protobufConfig.tag;
            // An intEncoding ordinal other than 0, 1 or 2 writes nothing, not even the key.
            if (ordinal == 0) {
                writeVarint32(i2 << 3);
                // A negative int takes five bytes, since writeVarint32 shifts unsigned over 32
                // bits.
                writeVarint32(i);
            } else if (ordinal == 1) {
                // zigzag encoding for signed values
                writeVarint32(i2 << 3);
                // Example: -1 becomes 1, 1 becomes 2, -2 becomes 3, so small negatives stay short.
                writeVarint32((i << 1) ^ (i >> 31));
            } else if (ordinal == 2) {
                // Fixed four-byte little-endian payload, wire type 5.
                writeVarint32((i2 << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
            }
        } else {
            throw new encoders.EncodingException("Field has no @Protobuf config");
        }
    }

    public final void encodeLong(encoders.FieldDescriptor fieldDescriptor, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) fieldDescriptor.annotations.get(Protobuf.class);
        if (protobuf != null) {
            ProtobufConfig protobufConfig = (ProtobufConfig) protobuf;
            int ordinal = protobufConfig.intEncoding.ordinal();
            int i = protobufConfig.tag;
            if (ordinal == 0) {
                writeVarint32(i << 3);
                writeVarint64(j);
            } else if (ordinal == 1) {
                // zigzag encoding for signed values
                writeVarint32(i << 3);
                // Example: -1 becomes 1, 3 becomes 6.
                writeVarint64((j >> 63) ^ (j << 1));
            } else if (ordinal == 2) {
                // Fixed eight-byte little-endian payload, wire type 1.
                writeVarint32((i << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
            }
        } else {
            throw new encoders.EncodingException("Field has no @Protobuf config");
        }
    }

    /**
     * The encoder runs twice, once counting and once writing, because the length prefix must
     * precede the body; both runs must produce identical bytes. Each nesting level doubles the
     * calls made for the levels below it.
     */
    public final void encodeNested(encoders.ObjectEncoder objectEncoder, encoders.FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        long j;
        // first pass only measures the encoded length of the nested message
        try (CountingOutputStream countingStream = new CountingOutputStream()) {
            OutputStream outputStream = this.out;
            this.out = countingStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                // Restored in finally so a throwing encoder cannot leave the writer pointed at the
                // counter.
                this.out = outputStream;
            }
            j = countingStream.count;
        }
        // An empty nested message is dropped only when defaults are skipped.
        if (z && j == 0) {
            return;
        }
        writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
        writeVarint64(j);
        objectEncoder.encode(obj, this);
    }

    public ProtobufWriter(ByteArrayOutputStream byteArrayOutputStream, Map map, Map map2, encoders.ObjectEncoder objectEncoder) {
        ByteArrayOutputStream byteArrayOutputStream2 = byteArrayOutputStream;
        Map map3 = map;
        Map map4 = map2;
        encoders.ObjectEncoder objectEncoder2 = objectEncoder;
        // The context holds a reference back to this writer and is reused for every value.
        ProtobufValueContext protobufValueContext = new ProtobufValueContext(this);
        this.valueContext = protobufValueContext;
        this.out = byteArrayOutputStream2;
        this.objectEncoders = map3;
        this.valueEncoders = map4;
        this.fallbackEncoder = objectEncoder2;
    }

    /**
     * Seven bits per byte, low group first, high bit set while more follow: 300 becomes 0xAC 0x02.
     * The unsigned shift lets negative input terminate.
     */
    public final void writeVarint32(int i) throws IOException {
        while ((i & -128) != 0) {
            this.out.write((i & 127) | 128);
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    public final void writeVarint64(long j) throws IOException {
        while ((-128 & j) != 0) {
            this.out.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }

    static {
        // Descriptors for map entries; each carries its ProtobufConfig under Protobuf.class so
        // fieldNumber and encodeInt can find it.
        jp0 builder = jp0.i();
        builder.z = 1;
        ProtobufConfig config = builder.h();
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, config);
        keyDescriptor = new encoders.FieldDescriptor("key", Collections.unmodifiableMap(new HashMap(hashMap)));
        jp0 builder2 = jp0.i();
        builder2.z = 2;
        ProtobufConfig config2 = builder2.h();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, config2);
        valueDescriptor = new encoders.FieldDescriptor("value", Collections.unmodifiableMap(new HashMap(hashMap2)));
        entryEncoder = new encoderimpl.EntryEncoder(1);
    }
}
