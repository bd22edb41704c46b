/*
 * Receives Android service connection callbacks and hands the connected binder to other threads
 * through binderQueue, a one-slot queue; the handoff runs as a task on the shared static
 * threadPool rather than on the callback thread.
 */
package app.binder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BinderConnection
    implements
    ServiceConnection
{
    /**
     * With zero core threads, tasks queue and run on one thread until 2048 are waiting; only then
     * do up to three threads start, and further tasks are silently discarded.
     */
    public static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
        0,
        3,
        60L,
        TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(2048),
        new ThreadPoolExecutor.DiscardPolicy()
    );

    @Override
    public final void onServiceConnected(final ComponentName name, final IBinder binder) {

        threadPool.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    System.currentTimeMillis();
                    // Hands the binder to a waiting consumer; dropped if one is already queued
                    binderQueue.offer(binder);
                } catch (Throwable t) {
                }
            }
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        System.currentTimeMillis();
    }

    public boolean connected = false;

    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
}
