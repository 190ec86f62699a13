package app.retrofit.model;

/**
 * Source of objects, returned through get2 without any argument.
 */
public interface Provider {
   Object get2();
}
