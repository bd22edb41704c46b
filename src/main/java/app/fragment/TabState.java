/*
 * Declares a final class with no fields or methods of its own.
 */
package app.fragment;

public final class TabState {
}
