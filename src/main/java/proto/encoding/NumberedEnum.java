/*
 * Holds the wire number of an enum constant for encoding.
 */
package proto.encoding;

/** A protobuf enum value: written as its number, not its ordinal. */
public class NumberedEnum {
    public final int number;

    public NumberedEnum(int number) {
        this.number = number;
    }
}
