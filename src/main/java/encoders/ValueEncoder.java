/*
 * Implementations pass the value to a ValueEncoderContext method; IOException propagates to the
 * caller.
 */
package encoders;

import java.io.IOException;

/** Writes one object as a single primitive value. */
public interface ValueEncoder {
    void encode(Object object, ValueEncoderContext context) throws IOException;
}
