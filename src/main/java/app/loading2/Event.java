/*
 * Marker interface for loading events that adds only Serializable to its implementers.
 */
package app.loading2;

import java.io.Serializable;

public interface Event extends Serializable {}
