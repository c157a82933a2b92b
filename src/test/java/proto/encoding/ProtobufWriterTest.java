/*
 * Encodes a Message through ProtobufWriter with hand-written ObjectEncoders looked up by class,
 * then compares the result with protobuf wire-format bytes. Each FieldDescriptor carries a
 * ProtobufConfig keyed by Protobuf.class, which gives the field's tag and its int encoding. The
 * Message encoder adds its fields in call order. The nested Inner is written through its own
 * encoder from the same map, as the 08 01 bytes inside field 3 show.
 */
package proto.encoding;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;

import org.junit.Test;

/** A message with a string, an int, a zigzag int, a nested message and a map, in wire format. */
public class ProtobufWriterTest {

    static final class Inner {
        int x = 1;
    }

    static final class Message {
        String text = "hi";
        int count = 150;
        int delta = -1;
        Inner inner = new Inner();
        Map<String, Integer> map = new LinkedHashMap<>(Collections.singletonMap("a", 1));
    }

    private static FieldDescriptor field(String name, int tag, Protobuf.IntEncoding encoding) {
        HashMap<Object, Object> annotations = new HashMap<>();
        annotations.put(Protobuf.class, new ProtobufConfig(tag, encoding));
        return new FieldDescriptor(name, annotations);
    }

    @Test
    public void encodesFieldsInWireFormat() throws Exception {
        FieldDescriptor text = field("text", 1, Protobuf.IntEncoding.DEFAULT);
        FieldDescriptor count = field("count", 2, Protobuf.IntEncoding.DEFAULT);
        FieldDescriptor inner = field("inner", 3, Protobuf.IntEncoding.DEFAULT);
        FieldDescriptor map = field("map", 4, Protobuf.IntEncoding.DEFAULT);
        // delta is added last, and its tag-5 bytes come last, so fields go out in the order they
        // are added, not in tag order; SIGNED zigzags -1 to 1.
        FieldDescriptor delta = field("delta", 5, Protobuf.IntEncoding.SIGNED);
        // Tag 1 is reused because Inner's tags are separate from Message's.
        FieldDescriptor x = field("x", 1, Protobuf.IntEncoding.DEFAULT);

        Map<Class<?>, ObjectEncoder> objectEncoders = new HashMap<>();
        objectEncoders.put(Message.class, (obj, out) -> {
            Message m = (Message) obj;
            out.add(text, m.text).add(count, m.count).add(inner, m.inner).add(map, m.map).add(delta, m.delta);
        });
        objectEncoders.put(Inner.class, (obj, out) -> out.add(x, ((Inner) obj).x));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ProtobufWriter writer = new ProtobufWriter(bytes, objectEncoders, new HashMap<>(), null);
        objectEncoders.get(Message.class).encode(new Message(), writer);

        // A key byte is tag << 3 | wire type: 0x0A is 1 << 3 | 2 (length-delimited), and 0x28 is 5
        // << 3 | 0 (varint). 150 is 0b10010110, so its low seven bits 0x16 get the continuation
        // bit to make 0x96, followed by 0x01. The map entry is a 5-byte submessage with the key as
        // field 1 and the value as field 2.
        assertArrayEquals(new byte[]{
                0x0A, 0x02, 'h', 'i',                          // 1: "hi"
                0x10, (byte) 0x96, 0x01,                       // 2: varint 150
                0x1A, 0x02, 0x08, 0x01,                        // 3: nested { 1: 1 }
                0x22, 0x05, 0x0A, 0x01, 'a', 0x10, 0x01,       // 4: map entry { key "a", value 1 }
                0x28, 0x01,                                    // 5: zigzag -1
        }, bytes.toByteArray());
    }
}
