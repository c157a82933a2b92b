/*
 * Implementations send each field through the DataEncoder; IOException propagates to the caller.
 */
package encoders;

import java.io.IOException;

/** Writes the fields of one object to a DataEncoder. */
public interface ObjectEncoder {
    void encode(Object object, DataEncoder encoder) throws IOException;
}
