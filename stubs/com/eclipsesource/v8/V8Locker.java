package com.eclipsesource.v8;

/**
 * Stand-in for J2V8's V8Locker (see V8: J2V8 replaced by Rhino): records which thread holds the
 * runtime. acquire fails while another thread holds it, as in J2V8.
 */
public class V8Locker {
    private Thread thread;

    public synchronized void acquire() {
        if (thread != null && thread != Thread.currentThread()) {
            throw new Error("Invalid V8 thread access: the locker is held by thread " + thread.getName());
        }
        thread = Thread.currentThread();
    }

    public synchronized void release() {
        if (thread != Thread.currentThread()) {
            throw new Error("Invalid V8 thread access: the current thread does not hold the locker");
        }
        thread = null;
    }

    public synchronized boolean hasLock() {
        return thread == Thread.currentThread();
    }
}
