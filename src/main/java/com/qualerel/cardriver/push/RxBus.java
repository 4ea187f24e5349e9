package com.qualerel.cardriver.push;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 用    途: RxBus
 */
public class RxBus {

    private static RxBus instance;
    private final Subject<Object> bus;

    private RxBus() {
        // toSerialized lets post be called from several threads without overlapping onNext calls;
        // a PublishSubject delivers only events posted after a subscriber joins.
        bus = PublishSubject.create().toSerialized();
    }

    /**
     * RxBus 单例模式
     */
    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * 发送消息
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * 转换成指定类型的 Observable
     */
    public <T> Observable<T> toObservable(Class<T> cls) {
        return bus.ofType(cls);
    }



    /**
     * 取消订阅
     */
    public void unsubscribe(Disposable subscription) {
        // Null and already-disposed subscriptions are ignored, so calling this twice is harmless.
        if (null != subscription && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

}
