/*
 * Supplies AppDataBase to Dagger: each get() call takes a Context from the context provider and
 * passes it to RoomModel.INSTANCE.provideAppDataBase. The static create builds the factory, and
 * the static provideAppDataBase calls the module directly; either path throws through
 * checkNotNullFromProvides if the module returns null.
 */
package com.milaria.smartlogistics.data.source.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModel_ProvideAppDataBaseFactory implements Factory<AppDataBase> {
  private final Provider<Context> appContextProvider;

  public RoomModel_ProvideAppDataBaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDataBase get() {
    return provideAppDataBase(appContextProvider.get());
  }

  public static RoomModel_ProvideAppDataBaseFactory create(Provider<Context> appContextProvider) {
    return new RoomModel_ProvideAppDataBaseFactory(appContextProvider);
  }

  public static AppDataBase provideAppDataBase(Context appContext) {
    return Preconditions.checkNotNullFromProvides(RoomModel.INSTANCE.provideAppDataBase(appContext));
  }
}
