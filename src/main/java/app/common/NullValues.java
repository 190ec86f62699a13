/*
 * Exposes one shared Marker constant, built once when the class loads.
 */
package app.common;

import app.internal.Marker;

public abstract class NullValues {

    public static final Marker NULL_VALUE = new Marker("NULL", 1);

}
