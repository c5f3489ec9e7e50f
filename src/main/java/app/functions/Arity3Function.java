/*
 * Declares a function type that takes three untyped arguments and returns an untyped result.
 */
package app.functions;

public interface Arity3Function extends kotlin.Function {
    Object invoke(Object obj, Object obj2, Object obj3);
}
