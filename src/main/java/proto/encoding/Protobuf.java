/*
 * Runtime-retained, so reflection can read it, giving a field's wire number and its integer
 * encoding, varint when not set.
 */
package proto.encoding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Protobuf field annotation: the field number and how an integer is written. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
    int tag();

    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    /** DEFAULT: varint; SIGNED: zigzag varint; FIXED: fixed32/fixed64. */
    enum IntEncoding {
        DEFAULT,
        SIGNED,
        FIXED
    }
}
