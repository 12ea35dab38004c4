/*
 * Supplies DownloadDao to Dagger: get() pulls an AppDataBase from its provider and hands it to
 * RoomModel.INSTANCE.providerDownloadDao. The factory stores only that provider, so whoever
 * supplies the provider decides whether the same database is reused.
 */
package com.milaria.smartlogistics.data.source.local;

import com.milaria.smartlogistics.data.source.local.dao.DownloadDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModel_ProviderDownloadDaoFactory implements Factory<DownloadDao> {
  private final Provider<AppDataBase> appDataBaseProvider;

  public RoomModel_ProviderDownloadDaoFactory(Provider<AppDataBase> appDataBaseProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
  }

  @Override
  public DownloadDao get() {
    return providerDownloadDao(appDataBaseProvider.get());
  }

  public static RoomModel_ProviderDownloadDaoFactory create(
      Provider<AppDataBase> appDataBaseProvider) {
    return new RoomModel_ProviderDownloadDaoFactory(appDataBaseProvider);
  }

  /**
   * The module's result is returned unchanged unless it is null, in which case
   * checkNotNullFromProvides throws.
   */
  public static DownloadDao providerDownloadDao(AppDataBase appDataBase) {
    return Preconditions.checkNotNullFromProvides(RoomModel.INSTANCE.providerDownloadDao(appDataBase));
  }
}
