/*
 * Dagger factory that produces a CounterGoodsRepository from a CounterGoodsService provider:
 * create wraps the provider, get resolves it, and newInstance calls the constructor.
 */
package com.milaria.smartlogistics.data.source.repository;

import com.milaria.smartlogistics.network.api.CounterGoodsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CounterGoodsRepository_Factory implements Factory<CounterGoodsRepository> {
  private final Provider<CounterGoodsService> counterServiceProvider;

  public CounterGoodsRepository_Factory(Provider<CounterGoodsService> counterServiceProvider) {
    this.counterServiceProvider = counterServiceProvider;
  }

  @Override
  public CounterGoodsRepository get() {
    // Resolves the service again and builds a new repository on every call; nothing is cached
    // here.
    return newInstance(counterServiceProvider.get());
  }

  public static CounterGoodsRepository_Factory create(
      Provider<CounterGoodsService> counterServiceProvider) {
    return new CounterGoodsRepository_Factory(counterServiceProvider);
  }

  public static CounterGoodsRepository newInstance(CounterGoodsService counterService) {
    return new CounterGoodsRepository(counterService);
  }
}
