package com.obmevia.framework.clean.base;

import com.obmevia.framework.clean.rx.ResManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the use cases an owner has run and cancels them (running request and callback) when the
 * owner ends.
 */
public class UseCaseControl implements ResManager.ResControl {

    /**
     * A set, so a use case handed over twice is kept and cancelled once, in the order it first
     * came.
     */
    private final Set<BaseUseCase<?, ?, ?, ?>> useCases = new LinkedHashSet<>();

    @Override
    public synchronized boolean accept(Object res) {
        if (res instanceof BaseUseCase) {
            useCases.add((BaseUseCase<?, ?, ?, ?>) res);
            return true;
        }
        return false;
    }

    @Override
    public synchronized void release() {
        for (BaseUseCase<?, ?, ?, ?> useCase : useCases) {
            useCase.cancel();
        }
        // Cleared so a second release cancels nothing again.
        useCases.clear();
    }
}
