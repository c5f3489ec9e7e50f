/*
 * Declares a function type that takes six untyped arguments and returns an untyped result.
 */
package app.functions;

public interface Arity6Function extends kotlin.Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
