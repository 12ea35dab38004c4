/*
 * Builds a CommonRepository for Dagger from three providers: a CommonService, a DownloadService
 * and a DownloadDao. The factory is made through create and then asked for values with get.
 * newInstance serves callers that already hold the three dependencies. Both routes end in the same
 * constructor call, with the arguments in that order.
 */
package com.milaria.smartlogistics.data.source.repository;

import com.milaria.smartlogistics.data.source.local.dao.DownloadDao;
import com.milaria.smartlogistics.network.api.CommonService;
import com.milaria.smartlogistics.network.api.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final Provider<CommonService> commonServiceProvider;

  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  public CommonRepository_Factory(Provider<CommonService> commonServiceProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<DownloadDao> downloadDaoProvider) {
    this.commonServiceProvider = commonServiceProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.downloadDaoProvider = downloadDaoProvider;
  }

  @Override
  public CommonRepository get() {
    // Each call asks every provider for a value and builds a new repository, so sharing one
    // instance must come from whatever wraps this factory.
    return newInstance(commonServiceProvider.get(), downloadServiceProvider.get(), downloadDaoProvider.get());
  }

  public static CommonRepository_Factory create(Provider<CommonService> commonServiceProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<DownloadDao> downloadDaoProvider) {
    return new CommonRepository_Factory(commonServiceProvider, downloadServiceProvider, downloadDaoProvider);
  }

  public static CommonRepository newInstance(CommonService commonService,
      DownloadService downloadService, DownloadDao downloadDao) {
    return new CommonRepository(commonService, downloadService, downloadDao);
  }
}
