package json;

import com.google.gson.Gson;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): JSON of the SDK's models, through Gson (nulls left out). */
public class JsonSerializer {
    private static final Gson GSON = new Gson();

    public String serialize(Object object) {
        return GSON.toJson(object);
    }

    public Object deserialize(Class<?> type, String json) {
        return GSON.fromJson(json, type);
    }
}
