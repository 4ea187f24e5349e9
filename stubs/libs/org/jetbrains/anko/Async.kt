// Stand-in for Anko's async helpers (Anko is not served by any registry): doAsync runs a task on a
// background pool, uiThread hands work back to the main thread while the receiver is still alive.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor: ExecutorService by lazy {
    Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())
}

private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Anko's own doAsync defaults this handler to printing the stack trace; here the default is null,
 * so a failure is rethrown and stays in the returned Future.
 */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit(Callable {
        try {
            context.task()
        } catch (thr: Throwable) {
            // Without a handler the failure stays in the returned Future.
            if (exceptionHandler == null) throw thr
            exceptionHandler(thr)
        }
    })
}

fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f(ref)
    } else {
        mainHandler.post { f(ref) }
    }
    return true
}
