/*
 * Gives each pool thread a fixed prefix plus the dispatcher's name and makes it a non-daemon
 * thread; CallTask adds the request URL to this name while it runs.
 */
package dispatch;

import java.util.concurrent.ThreadFactory;

/**
 * 线程池 线程工厂类
 */
class PoolThreadFactory implements ThreadFactory {
    final Dispatcher dispatcher;

    PoolThreadFactory(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "Raz-NetFrame-" + dispatcher.name);
        thread.setDaemon(false);
        return thread;
    }
}
