// Stand-in for the Firebase Realtime Database client's DataSnapshot: a value parsed by Gson
// (Map, List, String, Double, Boolean or null).
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The snapshot of a key of this object; its value is null when absent. */
    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    /** Converts numbers to Integer, Long or Double as asked; other values are cast as they are. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == Integer.class) {
                return valueType.cast(number.intValue());
            }
            if (valueType == Long.class) {
                return valueType.cast(number.longValue());
            }
            if (valueType == Double.class) {
                return valueType.cast(number.doubleValue());
            }
        }
        // Maps and Lists are only cast, so a custom class throws ClassCastException; Firebase
        // would map fields onto it.
        return valueType.cast(value);
    }
}
