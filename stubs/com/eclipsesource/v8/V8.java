package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.UniqueTag;

/**
 * Stand-in for J2V8's V8 runtime (com.eclipsesource.v8), whose native builds load on no Linux JVM:
 * it replaces J2V8 with Mozilla Rhino (pure Java, run interpreted as on Android). Only the members
 * the app calls: createV8Runtime, executeScript, executeJSFunction, getLocker, release. Values come
 * back as J2V8 gives them: objects and arrays as V8Object, whole numbers as Integer, other numbers
 * as Double, strings, booleans, and null for undefined.
 */
public class V8 extends V8Object {
    private final V8Locker locker = new V8Locker();
    private final ScriptableObject scope;

    private V8(ScriptableObject scope) {
        super(null, scope);
        this.scope = scope;
    }

    /** A new runtime with the standard objects; the calling thread holds its locker. */
    public static V8 createV8Runtime() {
        Context cx = enter();
        try {
            V8 runtime = new V8(cx.initStandardObjects());
            runtime.locker.acquire();
            return runtime;
        } finally {
            Context.exit();
        }
    }

    public V8Locker getLocker() {
        return locker;
    }

    /** Runs a script in the runtime's global scope and returns its last value. */
    public Object executeScript(String script) {
        Context cx = enter();
        try {
            return toJava(cx.evaluateString(scope, script, "script", 1, null));
        } finally {
            Context.exit();
        }
    }

    /** Calls the global function `name` with the given arguments. */
    public Object executeJSFunction(String name, Object... parameters) {
        Context cx = enter();
        try {
            Object function = ScriptableObject.getProperty(scope, name);
            if (!(function instanceof Function)) {
                throw new IllegalStateException("TypeError: " + name + " is not a function");
            }
            Object[] args = new Object[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                args[i] = Context.javaToJS(parameters[i], scope);
            }
            return toJava(((Function) function).call(cx, scope, scope, args));
        } finally {
            Context.exit();
        }
    }

    static Context enter() {
        Context cx = ContextFactory.getGlobal().enterContext();
        cx.setInterpretedMode(true);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    Object toJava(Object value) {
        if (value == null || value instanceof Undefined || value == UniqueTag.NOT_FOUND) {
            return null;
        }
        if (value instanceof NativeJavaObject) {
            return ((NativeJavaObject) value).unwrap();
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
                return (int) d;
            }
            return d;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Scriptable) {
            return new V8Object(this, (Scriptable) value);
        }
        return value;
    }
}
