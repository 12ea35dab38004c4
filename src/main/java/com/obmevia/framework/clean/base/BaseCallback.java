package com.obmevia.framework.clean.base;

/**
 * Marker for the callback interfaces of use cases.
 */
public interface BaseCallback {
}
