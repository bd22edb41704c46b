/*
 * Callback contract; implementers receive the enabled flag as a boolean on each onChanged call.
 */
package app.bridge;

public interface ChangeListener {
    void onChanged(boolean enabled);
}
