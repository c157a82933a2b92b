/*
 * Serializes objects into the protobuf wire format on an output stream, taking each field's number
 * and integer encoding from the Protobuf config in the descriptor's annotations. encodeValue
 * dispatches on the runtime type: strings, byte arrays and floating values are written directly,
 * and integers go through encodeInt or encodeLong. Other objects go to a registered object
 * encoder, to a registered value encoder through the shared valueContext, to the enum cases, or
 * else to the fallback encoder. Nested messages go through encodeNested, which runs the encoder
 * once against a counting stream to learn the length and then again for real.
 */
package proto.encoding;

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

public final class ProtobufWriter implements encoders.DataEncoder {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final encoders.FieldDescriptor keyDescriptor;
    public static final encoders.FieldDescriptor valueDescriptor;
    public static final encoderimpl.EntryEncoder entryEncoder;
    /**
     * Looked up by exact runtime class through getClass, so a subclass of a registered class is
     * not matched.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final encoders.ObjectEncoder fallbackEncoder;
    /**
     * A single context reused for every value-encoder call; encodeValue resets its flag,
     * descriptor and skipDefault before each use.
     */
    public final ProtobufValueContext valueContext;
    /**
     * Not final because encodeNested swaps it for a counting stream during the measuring pass.
     */
    public OutputStream out;

    @Override
    public final encoders.DataEncoder add(encoders.FieldDescriptor fieldDescriptor, Object object) throws IOException {
        // add and addLong always pass skipDefault true; collection elements and map entries are
        // the cases written with false.
        encodeValue(fieldDescriptor, object, true);
        return this;
    }

    @Override
    public final encoders.DataEncoder addLong(encoders.FieldDescriptor fieldDescriptor, long value) throws IOException {
        encodeLong(fieldDescriptor, value, true);
        return this;
    }

    /**
     * Encoded keys need this annotation; without it the write fails with EncodingException instead
     * of emitting a key.
     */
    public static int fieldNumber(encoders.FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = (Protobuf) fieldDescriptor.annotations.get(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufConfig) protobuf).tag;
        }
        throw new encoders.EncodingException("Field has no @Protobuf config");
    }

    /**
     * With skipDefault set, a default value (zero, empty string or array, empty nested message) writes
     * nothing; null is always skipped. Built-in types are tested first, so an encoder registered
     * for a string, number, boolean, collection, map or byte array class is never reached.
     */
    public final ProtobufWriter encodeValue(encoders.FieldDescriptor fieldDescriptor, Object value, boolean skipDefault) throws IOException {
        if (value == null) {
            return this;
        }
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (skipDefault && charSequence.length() == 0) {
                return this;
            }
            // The key joins field number and wire type 2 (length-delimited): field 3 gives (3 <<
            // 3) | 2 = 26. The length is the UTF-8 byte count, so "é" writes length 2.
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return this;
        } else if (value instanceof Collection) {
            // Each element repeats the field key; skipDefault is false so zero or empty elements are still
            // written.
            for (Object element : (Collection) value) {
                encodeValue(fieldDescriptor, element, false);
            }
            return this;
        } else if (value instanceof Map) {
            // Each entry becomes its own length-delimited message under this field; with
            // skipDefault false even an entry with an empty body writes its key and length 0.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                encodeNested(entryEncoder, fieldDescriptor, entry, false);
            }
            return this;
        } else if (value instanceof Double) {
            double doubleValue = ((Double) value).doubleValue();
            // Negative zero equals 0.0 and is skipped too, while NaN is not equal and is written;
            // wire type 1 carries eight little-endian bytes.
            if (skipDefault && doubleValue == 0.0d) {
                return this;
            }
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return this;
        } else if (value instanceof Float) {
            float floatValue = ((Float) value).floatValue();
            if (skipDefault && floatValue == 0.0f) {
                return this;
            }
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return this;
        } else if (value instanceof Number) {
            // Every other Number reaches here as a long, so even an Integer takes the 64-bit path
            // and, with fixed encoding, writes 8 bytes under wire type 1.
            encodeLong(fieldDescriptor, ((Number) value).longValue(), skipDefault);
            return this;
        } else if (value instanceof Boolean) {
            encodeInt(fieldDescriptor, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
            return this;
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return this;
            }
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return this;
        } else {
            Class cls = value.getClass();
            // Object encoders are checked before value encoders, so a class registered in both
            // uses its object encoder.
            encoders.ObjectEncoder objectEncoder = (encoders.ObjectEncoder) this.objectEncoders.get(cls);
            if (objectEncoder != null) {
                encodeNested(objectEncoder, fieldDescriptor, value, skipDefault);
                return this;
            }
            Class cls2 = value.getClass();
            encoders.ValueEncoder valueEncoder = (encoders.ValueEncoder) this.valueEncoders.get(cls2);
            if (valueEncoder != null) {
                // Resetting valueEncoded lets the shared context accept one add for this value;
                // the descriptor and flag tell it where and how to write.
                ProtobufValueContext protobufValueContext = this.valueContext;
                protobufValueContext.valueEncoded = false;
                protobufValueContext.fieldDescriptor = fieldDescriptor;
                protobufValueContext.skipDefault = skipDefault;
                valueEncoder.encode(value, protobufValueContext);
                return this;
            } else if (value instanceof NumberedEnum) {
                // Enums pass true regardless of skipDefault, so a constant numbered zero is never written.
                encodeInt(fieldDescriptor, ((NumberedEnum) value).number, true);
                return this;
            } else if (value instanceof Enum) {
                encodeInt(fieldDescriptor, ((Enum) value).ordinal(), true);
                return this;
            } else {
                // Anything not matched above is written as a nested message by fallbackEncoder.
                encodeNested(this.fallbackEncoder, fieldDescriptor, value, skipDefault);
                return this;
            }
        }
    }

    public final void encodeInt(encoders.FieldDescriptor fieldDescriptor, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) fieldDescriptor.annotations.get(Protobuf.class);
        if (protobuf != null) {
            ProtobufConfig protobufConfig = (ProtobufConfig) protobuf;
            // The ordinal picks the form: 0 a plain varint under wire type 0, 1 zigzag, 2 four
            // fixed little-endian bytes under wire type 5.
            int ordinal = protobufConfig.intEncoding.ordinal();
            int tag = protobufConfig.tag;
            if (ordinal == 0) {
                writeVarint32(tag << 3);
                // A negative int goes out as its 32-bit pattern, so -1 takes five bytes.
                writeVarint32(value);
            } else if (ordinal == 1) {
                // zigzag encoding for signed values
                writeVarint32(tag << 3);
                // Maps -1 to 1, 1 to 2 and -2 to 3: (-2 << 1) ^ (-2 >> 31) = -4 ^ -1 = 3.
                writeVarint32((value << 1) ^ (value >> 31));
            } else if (ordinal == 2) {
                writeVarint32((tag << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
            }
        } else {
            throw new encoders.EncodingException("Field has no @Protobuf config");
        }
    }

    public final void encodeLong(encoders.FieldDescriptor fieldDescriptor, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) fieldDescriptor.annotations.get(Protobuf.class);
        if (protobuf != null) {
            ProtobufConfig protobufConfig = (ProtobufConfig) protobuf;
            int ordinal = protobufConfig.intEncoding.ordinal();
            int tag = protobufConfig.tag;
            if (ordinal == 0) {
                writeVarint32(tag << 3);
                // A negative long takes ten bytes; -1 is one example.
                writeVarint64(value);
            } else if (ordinal == 1) {
                // zigzag encoding for signed values
                writeVarint32(tag << 3);
                writeVarint64((value >> 63) ^ (value << 1));
            } else if (ordinal == 2) {
                writeVarint32((tag << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
            }
        } else {
            throw new encoders.EncodingException("Field has no @Protobuf config");
        }
    }

    public final void encodeNested(encoders.ObjectEncoder objectEncoder, encoders.FieldDescriptor fieldDescriptor, Object value, boolean skipDefault) throws IOException {
        // The encoder must write the same bytes on both calls, or the length prefix will not match
        // the body. Because every level runs its encoder twice, a value nested d levels deep is
        // encoded 2^d times.
        long length;
        // first pass only measures the encoded length of the nested message
        try (CountingOutputStream countingStream = new CountingOutputStream()) {
            OutputStream outputStream = this.out;
            this.out = countingStream;
            try {
                objectEncoder.encode(value, this);
            } finally {
                // Restored in finally so an exception from the encoder does not leave the writer
                // pointed at the counting stream.
                this.out = outputStream;
            }
            length = countingStream.count;
        }
        // An empty nested message is dropped only under skipDefault; otherwise its key and length
        // 0 are written.
        if (skipDefault && length == 0) {
            return;
        }
        writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
        writeVarint64(length);
        objectEncoder.encode(value, this);
    }

    /**
     * The stream is stored in the wider OutputStream field so encodeNested can swap it.
     */
    public ProtobufWriter(ByteArrayOutputStream out, Map objectEncoders, Map valueEncoders, encoders.ObjectEncoder fallbackEncoder) {
        ProtobufValueContext protobufValueContext = new ProtobufValueContext(this);
        this.valueContext = protobufValueContext;
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final void writeVarint32(int value) throws IOException {
        // -128 masks every bit above the low seven. Seven bits go out per byte, lowest group
        // first, with 0x80 marking continuation: 300 writes 0xAC (44 | 128) then 0x02. The
        // unsigned shift makes a negative value stop after five bytes.
        while ((value & -128) != 0) {
            this.out.write((value & 127) | 128);
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    public final void writeVarint64(long value) throws IOException {
        // Same scheme on 64 bits; the cast keeps the low byte, whose low seven bits are sent, for
        // at most ten bytes.
        while ((-128 & value) != 0) {
            this.out.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.out.write(((int) value) & 127);
    }

    static {
        // Descriptors for fields numbered 1 and 2; only the tag is set on each builder, so every
        // other setting comes from the builder's defaults.
        ProtobufConfigBuilder keyBuilder = ProtobufConfigBuilder.builder();
        keyBuilder.tag = 1;
        ProtobufConfig keyConfig = keyBuilder.build();
        HashMap keyAnnotations = new HashMap();
        keyAnnotations.put(Protobuf.class, keyConfig);
        keyDescriptor = new encoders.FieldDescriptor("key", Collections.unmodifiableMap(new HashMap(keyAnnotations)));
        ProtobufConfigBuilder valueBuilder = ProtobufConfigBuilder.builder();
        valueBuilder.tag = 2;
        ProtobufConfig valueConfig = valueBuilder.build();
        HashMap valueAnnotations = new HashMap();
        valueAnnotations.put(Protobuf.class, valueConfig);
        valueDescriptor = new encoders.FieldDescriptor("value", Collections.unmodifiableMap(new HashMap(valueAnnotations)));
        entryEncoder = new encoderimpl.EntryEncoder(1);
    }
}
