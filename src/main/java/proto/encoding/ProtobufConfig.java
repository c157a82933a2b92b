package proto.encoding;

import java.lang.annotation.Annotation;

/** A Protobuf annotation made in code, for a FieldDescriptor's annotations. */
public final class ProtobufConfig implements Protobuf {
    public final int tag;
    public final Protobuf.IntEncoding intEncoding;

    public ProtobufConfig(int tag, Protobuf.IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Protobuf.IntEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    /** z is the tag, intEncoding how integers are written; h() builds the config. */
    public static final class Builder {
        public int z;
        public Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;

        public ProtobufConfig h() {
            return new ProtobufConfig(z, intEncoding);
        }
    }
}
