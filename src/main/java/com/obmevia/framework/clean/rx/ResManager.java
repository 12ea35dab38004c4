package com.obmevia.framework.clean.rx;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the factory that gives every resource owner (presenter) its own set of resource controls,
 * e.g. RxControl, UseCaseControl and UseCaseGroupControl.
 */
public class ResManager {

    /**
     * Builds a new list of controls on each call.
     */
    public interface Factory {
        List<Object> create();
    }

    /**
     * A control takes the resources of one kind an owner hands over and releases them when the
     * owner ends.
     */
    public interface ResControl {
        /**
         * Takes the resource if it is of this control's kind; returns whether it did.
         */
        boolean accept(Object res);

        void release();
    }

    private static final ResManager INSTANCE = new ResManager();

    /**
     * Volatile, because the factory may be set on one thread and read by presenters built on
     * another.
     */
    private volatile Factory commonResFactory;

    private ResManager() {
    }

    public static ResManager instance() {
        return INSTANCE;
    }

    public ResManager setCommonResFactory(Factory factory) {
        this.commonResFactory = factory;
        return this;
    }

    /**
     * A fresh set of controls for a new owner; falls back to an RxControl alone when no factory was
     * set (SDK not initialised), so requests are still disposed with their owner.
     */
    public List<ResControl> createCommonRes() {
        List<ResControl> controls = new ArrayList<>();
        Factory factory = commonResFactory;
        if (factory != null) {
            // Entries that are not ResControl are dropped. Order is kept and it matters, because
            // an owner gives each resource to the first control that accepts it.
            for (Object control : factory.create()) {
                if (control instanceof ResControl) {
                    controls.add((ResControl) control);
                }
            }
        }
        // Also covers a factory that yields no usable control.
        if (controls.isEmpty()) {
            controls.add(new RxControl());
        }
        return controls;
    }
}
