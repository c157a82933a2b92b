/*
 * Counts how many bytes a writer produces without keeping them: a single write adds one and an
 * array write adds len.
 */
package proto.encoding;

import java.io.OutputStream;

/** Discards what is written and counts the bytes. */
public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        count += len;
    }
}
