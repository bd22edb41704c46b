/*
 * Contract for supplying a tab title; implementations must return a non-null string.
 */
package app.fragment;

import org.jetbrains.annotations.NotNull;

public interface TabTitleProvider {
    @NotNull
    String getTitle();
}
