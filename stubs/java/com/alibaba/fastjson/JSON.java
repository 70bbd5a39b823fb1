// Stand-in for fastjson's com.alibaba.fastjson.JSON: the calls ConfigManager makes, handed on to Gson.
package com.alibaba.fastjson;

import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class JSON {
    private static final String TYPE_KEY = "@type";
    private static final Gson GSON = new Gson();

    public static byte[] toJSONBytes(Object value, SerializerFeature... features) {
        // Gson reads fields, whereas fastjson reads public getters, so keys and values here follow
        // the fields.
        JsonElement tree = GSON.toJsonTree(value);
        if (features != null && Arrays.asList(features).contains(SerializerFeature.WriteClassName)) {
            if (tree.isJsonObject()) {
                // fastjson writes "@type" as an object's first key; here it is added as the last
                // one.
                tree.getAsJsonObject().addProperty(TYPE_KEY, value.getClass().getName());
            } else if (tree.isJsonArray()) {
                int i = 0;
                for (Object item : (Iterable<?>) value) {
                    JsonElement e = tree.getAsJsonArray().get(i++);
                    if (item != null && e.isJsonObject()) {
                        e.getAsJsonObject().addProperty(TYPE_KEY, item.getClass().getName());
                    }
                }
            }
        }
        return GSON.toJson(tree).getBytes(StandardCharsets.UTF_8);
    }

    public static <T> T parseObject(byte[] bytes, Class<T> cls) {
        return GSON.fromJson(withoutType(JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8))), cls);
    }

    public static <T> List<T> parseArray(String text, Class<T> cls) {
        JsonElement tree = JsonParser.parseString(text);
        if (tree.isJsonArray()) {
            JsonArray array = tree.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, withoutType(array.get(i)));
            }
        }
        return GSON.fromJson(tree, TypeToken.getParameterized(List.class, cls).getType());
    }

    private static JsonElement withoutType(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = e.getAsJsonObject().deepCopy();
            copy.remove(TYPE_KEY);
            return copy;
        }
        return e;
    }
}
