/*
 * Both methods return the context for chaining; strings and booleans are the only primitive kinds
 * offered.
 */
package encoders;

import java.io.IOException;

/** Receives the single primitive a value encoder turns its value into. */
public interface ValueEncoderContext {
    ValueEncoderContext addString(String value) throws IOException;

    ValueEncoderContext addBoolean(boolean value) throws IOException;
}
