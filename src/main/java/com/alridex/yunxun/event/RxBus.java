/*
 * Offers one process-wide event channel: post pushes any object into a serialized PublishSubject,
 * and toObservable filters that stream by class for each subscriber. rxBusUnbund disposes a
 * screen's collected subscriptions.
 */
package com.alridex.yunxun.event;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post 发出的事件交给此刻订阅了该类型的观察者，在发出事件的线程上回调。
 */
public class RxBus {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static RxBus instance;
    private final Subject<Object> subject;

    private RxBus() {
        // Serialized so events posted from different threads reach each observer one at a time.
        subject = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * 订阅某一类型的事件；之前发出的事件不会补发
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes subclasses, so an observer of Object receives every event.
        return subject.ofType(eventType);
    }

    /**
     * 注销：释放界面加入 compositeDisposable 的全部订阅
     */
    public static void rxBusUnbund(CompositeDisposable compositeDisposable) {
        compositeDisposable.dispose();
    }
}
