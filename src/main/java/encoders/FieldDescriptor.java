/*
 * Immutable holder of a field name and a raw map of its annotations; both references are stored as
 * given, without a copy.
 */
package encoders;

import java.util.Map;

/** A field's name and its annotations by annotation type (e.g. Protobuf.class -> its config). */
public final class FieldDescriptor {
    public final String name;
    public final Map annotations;

    public FieldDescriptor(String name, Map annotations) {
        this.name = name;
        this.annotations = annotations;
    }
}
