/*
 * Single-method hook that resumes a given suspended thread.
 */
package unnamed;

/**
 * 唤醒被挂起的线程
 */
public interface ThreadParker {
    void unpark(Thread thread);
}
