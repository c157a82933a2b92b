/*
 * Implements the annotation interface directly, so a config built at runtime can stand wherever a
 * Protobuf annotation is expected. annotationType reports Protobuf, so lookups by annotation type
 * find it.
 */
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
}
