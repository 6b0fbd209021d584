package com.eclipsesource.v8;

import java.util.ArrayList;
import java.util.List;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Stand-in for J2V8's V8Object (see V8: J2V8 replaced by Rhino): a JavaScript object or array of
 * the runtime. Arrays list their indices "0", "1", ... as keys.
 */
public class V8Object {
    final V8 runtime;
    final Scriptable object;

    V8Object(V8 runtime, Scriptable object) {
        this.runtime = runtime;
        this.object = object;
    }

    /** The object's own enumerable keys, in order. */
    public String[] getKeys() {
        List<String> keys = new ArrayList<>();
        for (Object id : object.getIds()) {
            if (id instanceof String || id instanceof Number) {
                keys.add(id instanceof Number ? String.valueOf(((Number) id).intValue()) : (String) id);
            }
        }
        return keys.toArray(new String[0]);
    }

    /** The value under key, converted as V8 describes; null when it is missing or undefined. */
    public Object get(String key) {
        V8 owner = runtime != null ? runtime : (V8) this;
        V8.enter();
        try {
            Object value;
            int index = indexOf(key);
            if (index >= 0) {
                value = ScriptableObject.getProperty(object, index);
            } else {
                value = ScriptableObject.getProperty(object, key);
            }
            return owner.toJava(value);
        } finally {
            Context.exit();
        }
    }

    /** J2V8 frees the native handle here; Rhino's objects are garbage-collected, so nothing is held. */
    public void release() {
    }

    private static int indexOf(String key) {
        if (key.isEmpty() || key.length() > 9) return -1;
        for (int i = 0; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) return -1;
        }
        if (key.length() > 1 && key.charAt(0) == '0') return -1;
        return Integer.parseInt(key);
    }
}
