/*
 * Class with no members beyond the implicit default constructor.
 */
package function;

public final class EmptyHolder {}
