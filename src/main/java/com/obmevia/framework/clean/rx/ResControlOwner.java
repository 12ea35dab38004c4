package com.obmevia.framework.clean.rx;

/**
 * Something with a lifetime (a presenter) that takes resources of type T, such as subscriptions
 * and use cases, and releases them when it ends.
 */
public interface ResControlOwner<T> {

    /**
     * Hands a resource to the owner; it is released when the owner ends. If the owner has already
     * ended, the resource is released at once.
     */
    void addRes(T res);

    /**
     * Whether the owner has ended; use cases deliver no more results after that.
     */
    boolean isReleased();
}
