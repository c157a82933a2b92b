/*
 * Mutable builder; build() copies the current values into a new config.
 */
package proto.encoding;

/**
 * Builder of a Protobuf field config (proto.encoding.ProtobufWriter): builder() starts one, tag is
 * the field number, intEncoding how integers are written, build() builds it.
 */
public final class ProtobufConfigBuilder {
    public int tag;
    /**
     * Starts at DEFAULT, so a builder given only a tag yields plain varint encoding; tag stays 0
     * until set.
     */
    public Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;

    public static ProtobufConfigBuilder builder() {
        return new ProtobufConfigBuilder();
    }

    public ProtobufConfig build() {
        return new ProtobufConfig(tag, intEncoding);
    }
}
