/*
 * Gives a value encoder a one-shot sink that writes a single string or boolean into the owning
 * ProtobufWriter, using the field descriptor and skipDefault flag the writer sets just before
 * calling the encoder. A second add on the same use throws EncodingException until encodeValue
 * resets valueEncoded for the next value.
 */
package proto.encoding;

import java.io.IOException;

public final class ProtobufValueContext implements encoders.ValueEncoderContext {
    public final ProtobufWriter writer;
    // only a single value may be written per context
    public boolean valueEncoded = false;
    public encoders.FieldDescriptor fieldDescriptor;
    public boolean skipDefault = false;

    @Override
    public final encoders.ValueEncoderContext addString(String value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            this.writer.encodeValue(this.fieldDescriptor, value, this.skipDefault);
            return this;
        }
        throw new encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final encoders.ValueEncoderContext addBoolean(boolean value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            // True and false go out as varint 1 and 0 through encodeInt, so with skipDefault set a
            // false writes nothing.
            this.writer.encodeInt(this.fieldDescriptor, value ? 1 : 0, this.skipDefault);
            return this;
        }
        throw new encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    public ProtobufValueContext(ProtobufWriter writer) {
        this.writer = writer;
    }
}
