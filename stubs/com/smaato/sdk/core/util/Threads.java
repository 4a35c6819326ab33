// Stand-in for the Smaato ad SDK's Threads: runs a supplier on the main thread and hands its value back to the waiting thread.
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Supplier;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Threads {
    private Threads() {
    }

    /** Stores supplier's value in result, then lets the waiting thread go on. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void d(AtomicReference result, NullableSupplier supplier, CountDownLatch done) {
        result.set(supplier.get());
        done.countDown();
    }

    /** Stores supplier's value in result, then marks it set and wakes whoever waits on the flag. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(AtomicReference result, Supplier supplier, AtomicBoolean done) {
        result.set(supplier.get());
        synchronized (done) {
            done.set(true);
            done.notifyAll();
        }
    }
}
