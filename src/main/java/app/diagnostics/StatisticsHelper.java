/*
 * Declares a final class with no fields or methods of its own.
 */
package app.diagnostics;

public final class StatisticsHelper {
}
