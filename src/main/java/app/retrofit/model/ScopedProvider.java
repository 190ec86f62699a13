package app.retrofit.model;

/**
 * Provider variant that DoubleCheck.of wraps so its result is cached.
 */
public interface ScopedProvider extends Provider {
}
