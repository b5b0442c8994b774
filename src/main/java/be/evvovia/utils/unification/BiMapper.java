/*
 * Declares a mapping that combines an A and a B into one T.
 */
package be.evvovia.utils.unification;

public interface BiMapper<A, B, T> {

    T map(A first, B second);
}
