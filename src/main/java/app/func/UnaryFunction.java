/*
 * One-argument function over untyped Objects that returns a result.
 */
package app.func;

public interface UnaryFunction {
      Object apply(Object value);
}
