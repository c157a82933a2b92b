/*
 * Unchecked, so encoders can throw it without declaring it.
 */
package encoders;

/** An object can't be encoded as asked. */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
