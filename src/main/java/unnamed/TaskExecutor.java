/*
 * Singleton around one background thread that runs RouteTask objects one at a time.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 算路任务的后台线程，任务按提交顺序执行
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "navi-route");
        // Marked daemon and named navi-route, which makes it easy to find in thread listings.
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(RouteTask task) {
        executor.execute(task);
    }
}
