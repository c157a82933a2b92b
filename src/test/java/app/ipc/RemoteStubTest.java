/*
 * Checks that RemoteStub answers queries for its own descriptor and that, built with kind 0,
 * transact hands the call to handleTransact and returns its reply. The echo factory makes a stub
 * whose transaction 1 replies with the incoming int plus one and rejects other codes.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stub answers its descriptor and hands kind 0's transactions to handleTransact. */
@RunWith(RobolectricTestRunner.class)
public class RemoteStubTest {

    private static final String DESCRIPTOR = "com.galronor.tracker.IEcho";

    /** Echo service: transaction 1 replies the int it got, plus one. */
    private static RemoteStub echo(int kind) {
        return new RemoteStub(DESCRIPTOR, kind) {
            @Override
            public boolean handleTransact(int code, Parcel data, Parcel reply) {
                if (code != 1) {
                    return false;
                }
                // Reads the int that follows the interface token and writes it back incremented:
                // 41 in, 42 out.
                reply.writeInt(data.readInt() + 1);
                return true;
            }
        };
    }

    @Test
    public void answersDescriptorAndDispatches() throws Exception {
        RemoteStub stub = echo(0);
        assertSame(stub, stub.queryLocalInterface(DESCRIPTOR));
        assertEquals(DESCRIPTOR, stub.getInterfaceDescriptor());

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token goes first, as a Binder call writes it, followed by the argument.
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(41);
        // Rewinding to 0 lets the stub read from the start of what was written.
        data.setDataPosition(0);
        assertTrue(stub.transact(1, data, reply, 0));
        reply.setDataPosition(0);
        assertEquals(42, reply.readInt());

        data.setDataPosition(0);
        // The same data, rewound, sent to a stub of kind 1 is expected to return false.
        assertFalse(echo(1).transact(1, data, Parcel.obtain(), 0));
    }
}
