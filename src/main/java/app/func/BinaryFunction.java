/*
 * Two-argument function over untyped Objects that returns a result.
 */
package app.func;

public interface BinaryFunction {
   Object apply(Object first, Object second);
}
