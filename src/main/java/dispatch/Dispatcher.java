/*
 * Limits concurrent calls per dispatcher. enqueue starts a call at once when the total of running
 * calls is under maxRequests and the calls with the same host tag are under maxPerHost; otherwise
 * the call waits in readyQueue. finished removes a call from the running queue and promotes
 * waiting calls in order. Every queue change happens in a synchronized method of the dispatcher.
 */
package dispatch;

import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 请求分发器
 */
public class Dispatcher {
    private final int maxPerHost;
    private final int maxRequests;
    /**
     * Calls waiting for a free slot, in arrival order.
     */
    private final Deque<CallTask.AsyncCallRunnable> readyQueue = new ArrayDeque();
    /**
     * Calls handed to the executor and not yet finished.
     */
    private final Deque<CallTask.AsyncCallRunnable> runningQueue = new ArrayDeque();
    private final Deque<CallTask> runningCalls = new ArrayDeque();
    private ExecutorService executorService;
    final String name;

    public Dispatcher(String name, int max, int maxPerHost) {
        this.name = name;
        maxRequests = max;
        this.maxPerHost = maxPerHost;
    }

    /**
     * Linear count of running calls with an equal tag; callers hold the dispatcher lock.
     */
    private int runningCallsForHost(CallTask.AsyncCallRunnable call) {
        int result = 0;
        Iterator i = runningQueue.iterator();
        while (i.hasNext()) {
            if (TextUtils.equals(((CallTask.AsyncCallRunnable) i.next()).getTag(), call.getTag())) {
                result++;
            }
        }
        return result;
    }

    synchronized void enqueue(CallTask.AsyncCallRunnable call) {
        // Example with the foreground limits 60 and 7: when 7 calls to one host are already
        // running, an eighth call to that host waits, while a call to another host still starts.
        if (runningQueue.size() >= maxRequests || runningCallsForHost(call) >= maxPerHost) {
            readyQueue.add(call);
        } else {
            runningQueue.add(call);
            executorService().execute(call);
        }
    }

    synchronized ExecutorService executorService() {
        if (executorService == null) {
            // No core threads, no thread limit and a SynchronousQueue, so each task runs at once
            // on a new or idle thread, and idle threads end after 60 s. The queue limits above are
            // the only throttle.
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), new PoolThreadFactory(this));
        }
        return executorService;
    }

    /**
     * Marks matching calls as canceled but removes none; a waiting call is still promoted later
     * and reports the cancel when it runs.
     */
    synchronized void cancel(String groupKey) {
        Iterator it = readyQueue.iterator();
        while (it.hasNext()) {
            CallTask.AsyncCallRunnable call = (CallTask.AsyncCallRunnable) it.next();
            if (TextUtils.equals(groupKey, call.getGroupKey())) {
                call.cancel();
            }
        }
        it = runningQueue.iterator();
        while (it.hasNext()) {
            CallTask.AsyncCallRunnable call = (CallTask.AsyncCallRunnable) it.next();
            if (TextUtils.equals(groupKey, call.getGroupKey())) {
                call.cancel();
            }
        }
        it = runningCalls.iterator();
        while (it.hasNext()) {
            CallTask call = (CallTask) it.next();
            if (TextUtils.equals(groupKey, call.getGroupKey())) {
                call.cancel();
            }
        }
    }

    /**
     * Walks the waiting calls in order, starts each one whose host is under its limit, skips the
     * rest, and stops once the total limit is reached.
     */
    private void promoteCalls() {
        if (runningQueue.size() < maxRequests) {
            if (!readyQueue.isEmpty()) {
                Iterator i = readyQueue.iterator();
                while (i.hasNext()) {
                    CallTask.AsyncCallRunnable call = (CallTask.AsyncCallRunnable) i.next();
                    if (runningCallsForHost(call) < maxPerHost) {
                        i.remove();
                        runningQueue.add(call);
                        executorService().execute(call);
                    }
                    if (runningQueue.size() >= maxRequests) {
                        return;
                    }
                }
            }
        }
    }

    synchronized void finished(CallTask.AsyncCallRunnable call) {
        // Finishing a call that was never running, or finishing one twice, is an error.
        if (!runningQueue.remove(call)) {
            throw new AssertionError("AsyncCall wasn't running!");
        }
        promoteCalls();
    }
}
