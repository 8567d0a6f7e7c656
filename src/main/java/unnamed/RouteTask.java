/*
 * run only delegates to runTask, which subclasses implement.
 */
package unnamed;

/**
 * 在 TaskExecutor 上运行的算路任务
 */
public abstract class RouteTask implements Runnable {
    public abstract void runTask();

    @Override
    public void run() {
        runTask();
    }
}
