/*
 * Holds a static worker pool set up like BinderConnection's: one thread until 2048 tasks wait, at
 * most three threads, and overflow silently discarded.
 */
package app.binder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

abstract public class TaskExecutor {

    public static final ThreadPoolExecutor workerPool = new ThreadPoolExecutor(
        0,
        3,
        60L,
        TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(2048),
        new ThreadPoolExecutor.DiscardPolicy()
    );
}
