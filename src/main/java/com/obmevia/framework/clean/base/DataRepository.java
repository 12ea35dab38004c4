package com.obmevia.framework.clean.base;

/**
 * Marker for repository interfaces registered in RepositoryMgr.
 */
public interface DataRepository {
}
