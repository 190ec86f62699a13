package app.retrofit.model;

/**
 * Source of objects, returned through get without any argument.
 */
public interface Provider {
   Object get();
}
