package com.pelberel.btssings.data.base;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockedStore {
    /**
     * Used by derived classes to do synchronous work
     */
    public interface Task<T> {
        public T execute();
    }


    /**
     * Each store object has its own lock, so only tasks on the same instance are serialized.
     */
    private Lock lock = new ReentrantLock();


    protected LockedStore() {}


    /**
     * Run a closure thread-safe
     *
     * @param task The closure
     * @return A value at the end of execution
     */
    protected <T> T runLocked(Task<T> task) {
        // The unlock is in finally, so a throwing task still releases the lock. The lock is
        // reentrant, so a task may call runLocked again on the same store.
        try {
            lock.lock();

            return task.execute();
        } finally {
            lock.unlock();
        }
    }
}
