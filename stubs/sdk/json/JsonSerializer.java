package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): writes an object's public fields as JSON (nulls left out). */
public class JsonSerializer {
    public String serialize(Object object) {
        return String.valueOf(toJson(object));
    }

    private Object toJson(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        try {
            JSONObject json = new JSONObject();
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    json.putOpt(String.valueOf(entry.getKey()), toJson(entry.getValue()));
                }
                return json;
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    json.putOpt(field.getName(), toJson(field.get(value)));
                }
            }
            return json;
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
