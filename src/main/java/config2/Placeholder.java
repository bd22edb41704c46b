/*
 * Empty final class with no members or behavior.
 */
package config2;

public final class Placeholder {}
