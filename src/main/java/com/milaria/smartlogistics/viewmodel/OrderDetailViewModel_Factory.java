/*
 * Creates OrderDetailViewModel instances from a counter goods repository provider and a
 * SavedStateHandle provider. create() builds the factory from the providers without resolving
 * them. get() resolves both on each call and passes them to newInstance, which runs the
 * OrderDetailViewModel constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.CounterGoodsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  private final Provider<CounterGoodsRepository> counterGoodsRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public OrderDetailViewModel_Factory(
      Provider<CounterGoodsRepository> counterGoodsRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.counterGoodsRepositoryProvider = counterGoodsRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    return newInstance(counterGoodsRepositoryProvider.get(), stateProvider.get());
  }

  public static OrderDetailViewModel_Factory create(
      Provider<CounterGoodsRepository> counterGoodsRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new OrderDetailViewModel_Factory(counterGoodsRepositoryProvider, stateProvider);
  }

  public static OrderDetailViewModel newInstance(
      CounterGoodsRepository counterGoodsRepository, SavedStateHandle state) {
    // This is the only call to the constructor in this factory, so a change to the constructor's
    // parameters must be reflected here and in get().
    return new OrderDetailViewModel(counterGoodsRepository, state);
  }
}
