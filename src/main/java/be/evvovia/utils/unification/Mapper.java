/*
 * Declares a one-argument mapping that turns an F value into a T.
 */
package be.evvovia.utils.unification;

public interface Mapper<F, T> {

    T map(F from);
}
