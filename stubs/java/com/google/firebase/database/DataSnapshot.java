// Stand-in for the Firebase Realtime Database client's DataSnapshot (com.google.firebase.database).
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An immutable copy of the data at one location. Values are Long, Double, String, Boolean,
 * Map&lt;String,Object&gt; (object node, in key order), List&lt;Object&gt; (array node) or null.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** Snapshot of a child path ("a/b" allowed); a missing child has a null value. */
    public DataSnapshot child(String pathString) {
        Object node = value;
        String last = key;
        // Splits on "/" and skips empty segments without checking any characters. Firebase's child
        // instead rejects a path containing ".", "#", "$", "[" or "]" with a DatabaseException,
        // which this stub never throws.
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                node = childValue(node, segment);
                last = segment;
            }
        }
        return new DataSnapshot(last, node);
    }

    /** Direct children in database key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    children.add(new DataSnapshot(String.valueOf(i), list.get(i)));
                }
            }
        }
        return children;
    }

    /** Last path segment, null for the root. */
    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Only casts the stored value, so asking for an Integer, a POJO or any other class than the
     * stored one throws ClassCastException in this stub. Firebase instead converts the data to the
     * requested class.
     */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }

    static Object childValue(Object node, String childKey) {
        if (node instanceof Map) {
            return ((Map<?, ?>) node).get(childKey);
        }
        if (node instanceof List && isIntegerKey(childKey)) {
            int index = Integer.parseInt(childKey);
            List<?> list = (List<?>) node;
            return index >= 0 && index < list.size() ? list.get(index) : null;
        }
        return null;
    }

    /** Database key order: integer keys first, numerically, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            boolean aInt = isIntegerKey(a);
            boolean bInt = isIntegerKey(b);
            if (aInt && bInt) {
                return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
            }
            if (aInt != bInt) {
                return aInt ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    /** A key counts as an integer if it is a 32-bit int written without leading zeros or "+". */
    static boolean isIntegerKey(String k) {
        if (!k.matches("0|-?[1-9][0-9]{0,9}")) {
            return false;
        }
        long n = Long.parseLong(k);
        return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE;
    }

    /** Converts parsed JSON to snapshot values; nulls and empty objects/arrays become null. */
    static Object convert(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            List<String> keys = new ArrayList<>(((JsonObject) e).keySet());
            Collections.sort(keys, KEY_ORDER);
            Map<String, Object> map = new LinkedHashMap<>();
            for (String k : keys) {
                Object v = convert(((JsonObject) e).get(k));
                if (v != null) {
                    map.put(k, v);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            boolean any = false;
            for (JsonElement item : (JsonArray) e) {
                Object v = convert(item);
                any |= v != null;
                list.add(v);
            }
            return any ? list : null;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isString()) {
            return p.getAsString();
        }
        BigDecimal number = p.getAsBigDecimal();
        try {
            return number.longValueExact();
        } catch (ArithmeticException notWhole) {
            return number.doubleValue();
        }
    }
}
