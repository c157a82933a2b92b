/*
 * Both methods return the encoder, so field writes can be chained; addLong takes a primitive long.
 */
package encoders;

import java.io.IOException;

/** Receives the fields of an object being encoded. */
public interface DataEncoder {
    DataEncoder add(FieldDescriptor fieldDescriptor, Object object) throws IOException;

    DataEncoder addLong(FieldDescriptor fieldDescriptor, long value) throws IOException;
}
