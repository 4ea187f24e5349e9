package com.qualerel.cardriver.push;

import c.a.g_2;

/**
 * 用    途: RxBus
 */
public class RxBus {

    private static RxBus instance;
    private final c.a.i.d_2<Object> bus;

    private RxBus() {
        bus = c.a.i.b_2.e().d();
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
        bus.a(event);
    }

    /**
     * 转换成指定类型的 Observable
     */
    public <T> g_2<T> toObservable(Class<T> cls) {
        return bus.b(cls);
    }



    /**
     * 取消订阅
     */
    public void unsubscribe(c.a.b.b_2 subscription) {
        // Null and already-disposed subscriptions are ignored, so this is safe to call repeatedly.
        if (null != subscription && !subscription.d()) {
            subscription.a();
        }
    }

}
