/*
 * Dagger factory that turns a TSPService provider into TSPRepository instances, resolving the
 * service inside get and constructing through newInstance.
 */
package com.milaria.smartlogistics.data.source.repository;

import com.milaria.smartlogistics.network.api.TSPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPRepository_Factory implements Factory<TSPRepository> {
  private final Provider<TSPService> tspServiceProvider;

  public TSPRepository_Factory(Provider<TSPService> tspServiceProvider) {
    this.tspServiceProvider = tspServiceProvider;
  }

  @Override
  public TSPRepository get() {
    return newInstance(tspServiceProvider.get());
  }

  /**
   * Same as calling the constructor: it only wraps the given provider and resolves nothing until
   * get runs.
   */
  public static TSPRepository_Factory create(Provider<TSPService> tspServiceProvider) {
    return new TSPRepository_Factory(tspServiceProvider);
  }

  public static TSPRepository newInstance(TSPService tspService) {
    return new TSPRepository(tspService);
  }
}
