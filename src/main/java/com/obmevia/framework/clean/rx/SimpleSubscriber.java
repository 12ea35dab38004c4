package com.obmevia.framework.clean.rx;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer whose callbacks never throw into RxJava: onNext goes to onSafeNext, errors (including
 * one thrown by onSafeNext) go to onSafeError, completion to onSafeComplete.
 */
public abstract class SimpleSubscriber<T> extends DisposableObserver<T> {

    @Override
    public final void onNext(T t) {
        try {
            onSafeNext(t);
        } catch (Throwable e) {
            // onSafeError can therefore come from a stream error, a failing onSafeNext or a
            // failing onSafeComplete.
            onSafeError(e);
        }
    }

    @Override
    public final void onError(Throwable e) {
        try {
            // A throw here is swallowed rather than passed to RxJava's global error handler.
            onSafeError(e);
        } catch (Throwable ignored) {
            // an error handler that fails has nowhere else to report to
        }
    }

    @Override
    public final void onComplete() {
        try {
            onSafeComplete();
        } catch (Throwable e) {
            onSafeError(e);
        }
    }

    public void onSafeNext(T t) {
    }

    public void onSafeError(Throwable e) {
    }

    public void onSafeComplete() {
    }
}
