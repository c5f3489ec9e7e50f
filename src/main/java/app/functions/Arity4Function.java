/*
 * Declares a function type that takes four untyped arguments and returns an untyped result.
 */
package app.functions;

public interface Arity4Function extends kotlin.Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
