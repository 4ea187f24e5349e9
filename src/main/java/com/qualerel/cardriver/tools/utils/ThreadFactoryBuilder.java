/*
 * Thread factory that lets a backing factory create each thread, then applies an optional name
 * pattern, uncaught exception handler, priority and daemon flag before returning it. Options are
 * captured from a ThreadNameBuilder at construction and never change afterwards. Any option left
 * null leaves the backing factory's setting untouched. An atomic counter numbers the threads of
 * each factory, so concurrent newThread calls get distinct names.
 */
package com.qualerel.cardriver.tools.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class ThreadFactoryBuilder implements ThreadFactory {
    private final String namePattern;
    private final Integer priority;
    private final Boolean daemon;
    private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    private final ThreadFactory backingFactory;
    /**
     * Advances only for named threads, starting at 1.
     */
    private final AtomicLong threadCount = new AtomicLong();

    public final Boolean getDaemon() {
        return this.daemon;
    }

    public final String getNamePattern() {
        return this.namePattern;
    }

    public final Integer getPriority() {
        return this.priority;
    }

    public final Thread.UncaughtExceptionHandler getUncaughtExceptionHandler() {
        return this.uncaughtExceptionHandler;
    }

    public final ThreadFactory getBackingFactory() {
        return this.backingFactory;
    }

    @Override
    public Thread newThread(Runnable it) {
        Thread thread = this.getBackingFactory().newThread(it);
        this.applyConfig(thread);
        return thread;
    }

    private ThreadFactoryBuilder(ThreadNameBuilder builder) {
        // A null backing factory falls back to Executors.defaultThreadFactory().
        backingFactory = builder.backingFactory == null ? Executors.defaultThreadFactory() : builder.backingFactory;
        namePattern = builder.namePattern;
        priority = builder.priority;
        daemon = builder.daemon;
        uncaughtExceptionHandler = builder.uncaughtExceptionHandler;
    }

    private void applyConfig(Thread thread) {
        if (this.getNamePattern() != null) {
            Long threadId = this.threadCount.incrementAndGet();
            // The pattern is formatted with the counter, e.g. "io-%d" gives io-1, io-2. A pattern
            // without a specifier names every thread the same, and one that rejects a Long throws
            // here at thread creation.
            thread.setName(String.format(this.getNamePattern(), threadId));
        }

        if (this.getUncaughtExceptionHandler() != null) {
            thread.setUncaughtExceptionHandler(this.getUncaughtExceptionHandler());
        }

        if (this.getPriority() != null) {
            thread.setPriority(this.getPriority());
        }

        if (this.getDaemon() != null) {
            // Applied before the thread is returned, which matters because setDaemon throws on a
            // thread that has already started.
            thread.setDaemon(this.getDaemon());
        }

    }

    /**
     * Mutable, unsynchronised holder of factory options; its setters return this for chaining.
     */
    public static class ThreadNameBuilder implements Builder<ThreadFactoryBuilder> {
        private String namePattern;
        private Integer priority;
        private Boolean daemon;
        private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        private ThreadFactory backingFactory;

        public ThreadNameBuilder setNamePattern(String namePattern) {
            if (namePattern == null) {
                throw new NullPointerException("Naming pattern must not be null!");
            }
            this.namePattern = namePattern;
            return this;
        }

        public void reset() {
            this.backingFactory = null;
            this.uncaughtExceptionHandler = null;
            this.namePattern = null;
            this.priority = null;
            this.daemon = null;
        }

        public ThreadNameBuilder setDaemon(boolean daemon) {
            this.daemon = daemon;
            return this;
        }

        public ThreadFactoryBuilder build() {
            // The factory copies the fields and then the builder is reset, so a second build
            // without new setter calls gives a factory with no options.
            ThreadFactoryBuilder result = new ThreadFactoryBuilder(this);
            reset();
            return result;
        }
    }
}
