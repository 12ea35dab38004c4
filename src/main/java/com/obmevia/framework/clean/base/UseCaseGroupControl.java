package com.obmevia.framework.clean.base;

import com.obmevia.framework.clean.rx.ResManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a group of resources handed over at once (any Iterable) and releases it with the owner:
 * each member that is a use case is cancelled, each subscription disposed.
 */
public class UseCaseGroupControl implements ResManager.ResControl {

    private final List<Iterable<?>> groups = new ArrayList<>();

    @Override
    public synchronized boolean accept(Object res) {
        // Accepts any Iterable, so under the owner's first-accepting-control rule a list given to
        // addRes lands here, whatever its members are.
        if (res instanceof Iterable) {
            groups.add((Iterable<?>) res);
            return true;
        }
        return false;
    }

    @Override
    public synchronized void release() {
        for (Iterable<?> group : groups) {
            // The group is iterated at release, so members added after hand-over are included.
            // Members of other kinds are skipped, and nested groups are not entered.
            for (Object member : group) {
                if (member instanceof BaseUseCase) {
                    ((BaseUseCase<?, ?, ?, ?>) member).cancel();
                } else if (member instanceof io.reactivex.disposables.Disposable) {
                    ((io.reactivex.disposables.Disposable) member).dispose();
                }
            }
        }
        groups.clear();
    }
}
