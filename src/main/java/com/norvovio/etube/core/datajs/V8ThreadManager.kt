/*
 * Keeps one lazily created single-thread dispatcher that the data loaders switch to for all V8
 * work, and lets it be closed and recreated.
 */
package com.norvovio.etube.core.datajs

import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object V8ThreadManager {
        private var v8Thread: CoroutineContext? = null

        fun getV8Thread(): CoroutineContext {
            if (v8Thread == null) {
                // A new counter is made for each creation, so each pool's thread is named
                // v8-thread-1.
                val atomicInteger = AtomicInteger()
                // single dedicated thread for all V8 work
                v8Thread = Executors.newScheduledThreadPool(1, ThreadFactory { runnable ->
                    Thread(runnable, "v8-thread-${atomicInteger.incrementAndGet()}")
                })
                    .asCoroutineDispatcher()
            }
            return v8Thread!!
        }

        @Throws(IOException::class)
        fun releaseV8Thread() {
            if (v8Thread != null) {
                (v8Thread as ExecutorCoroutineDispatcher).close()
                // Cleared so that the next getV8Thread call builds a fresh dispatcher.
                v8Thread = null
            }
        }
    }
