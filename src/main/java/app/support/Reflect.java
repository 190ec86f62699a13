package app.support;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the non-public library members that the merged library copies in this tree use by their
 * obfuscated names (see the callers); each use is one line, with the library member's real name.
 */
public final class Reflect {

    private Reflect() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object target, Class<?> owner, String field) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + field, e);
        }
    }

    public static void set(Object target, Class<?> owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + field, e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T call(Object target, Class<?> owner, String method, Class<?>[] types, Object... args) {
        try {
            Method m = owner.getDeclaredMethod(method, types);
            m.setAccessible(true);
            return (T) m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + method, e);
        }
    }
}
