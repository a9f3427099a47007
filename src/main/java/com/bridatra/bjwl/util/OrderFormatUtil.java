/*
 * Turns the JSON strings that describe an order's parties into flat maps of strings for display.
 * Each public method passes its string to parse with its own prefix. parse reads the JSON into a
 * map with Gson, joins the prefix to each key in camel case, and turns each value into a string.
 * JSON that is null or can't be read gives an empty map instead of an exception.
 */
package com.bridatra.bjwl.util;

import com.bridatra.bjwl.api.ApiCache;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * An order carries its parties as JSON strings (store_msg, address, place, delivery_msg) such as
 * {"name":"..","tel":"..","address":"..","isContactStore":"1"}; these give them under prefixed keys
 * (storeName, storeTel, storeAddress, isContactStore; userName...; placeName...; deliveryName...).
 */
public class OrderFormatUtil {

    public static Map<String, String> getStoreTelAndName(String storeMsg) {
        // The prefixed pass files the contact flag under storeIsContactStore, so a second pass
        // without a prefix is needed to read it under its bare key; the returned map holds both.
        Map<String, String> map = parse("store", storeMsg);
        Map<String, String> raw = parse("", storeMsg);
        // raw.get gives null when the key is absent or the JSON could not be read, and that null
        // is stored as the value.
        map.put("isContactStore", raw.get("isContactStore"));
        return map;
    }

    public static Map<String, String> getUserTelAndName(String address) {
        return parse("user", address);
    }

    public static Map<String, String> getPlaceTelAndName(String place) {
        return parse("place", place);
    }

    public static Map<String, String> getDeliveryTelAndName(String delivery) {
        return parse("delivery", delivery);
    }

    private static Map<String, String> parse(String prefix, String json) {
        Map<String, String> out = new HashMap<>();
        Map<String, Object> in = null;
        // Malformed JSON is swallowed here and leaves in null, which the check below turns into an
        // empty result.
        try {
            in = ApiCache.gson.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (Exception ignored) {
        }
        if (in != null) {
            for (Map.Entry<String, Object> e : in.entrySet()) {
                // Example: prefix "user" and key "tel" give "userTel"; an empty prefix keeps "tel"
                // as it is.
                String key = prefix.isEmpty() ? e.getKey() : prefix + Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
                // Gson maps JSON numbers to Double when the target is Object, so a numeric 1 is
                // stored as "1.0"; JSON null stays null.
                out.put(key, e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return out;
    }
}
