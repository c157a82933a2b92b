/*
 * Makes the app's processes take turns through an exclusive lock on a file in the files directory.
 * acquire waits until the lock is granted, and release gives up both the lock and its channel.
 */
package locks;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/** Lock shared by every process of the app: a file lock on generatefid.lock in the files dir. */
public final class ProcessLock {
    private final FileChannel channel;
    private final FileLock lock;

    private ProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** The lock, or null if it can't be taken. */
    public static ProcessLock acquire(Context context) {
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            // channel.lock() blocks while another process holds the lock.
            return new ProcessLock(channel, channel.lock());
        } catch (Exception e) {
            // The opened channel is closed on failure so no file handle stays open; a null result
            // means the lock is not held.
            try {
                if (channel != null) {
                    channel.close();
                }
            } catch (Exception ignored) {
            }
            return null;
        }
    }

    public void release() {
        try {
            // Releases the lock before closing its channel; errors are swallowed, so release never
            // throws.
            lock.release();
            channel.close();
        } catch (Exception ignored) {
        }
    }
}
