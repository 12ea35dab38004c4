package com.obmevia.framework.clean.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Collects an owner's RxJava subscriptions and disposes them when the owner ends.
 */
public class RxControl implements ResManager.ResControl {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public boolean accept(Object res) {
        if (res instanceof Disposable) {
            disposables.add((Disposable) res);
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        // Uses dispose, not clear, so any Disposable added after release is disposed at once
        // instead of kept.
        disposables.dispose();
    }
}
