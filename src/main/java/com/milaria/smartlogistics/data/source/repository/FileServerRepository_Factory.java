/*
 * Supplies FileServerRepository instances to Dagger. The factory holds one FileServerService
 * provider; each get resolves it and passes the result to newInstance, which can also be called on
 * its own.
 */
package com.milaria.smartlogistics.data.source.repository;

import com.milaria.smartlogistics.network.api.FileServerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileServerRepository_Factory implements Factory<FileServerRepository> {
  private final Provider<FileServerService> fileServerServiceProvider;

  public FileServerRepository_Factory(
      Provider<FileServerService> fileServerServiceProvider) {
    this.fileServerServiceProvider = fileServerServiceProvider;
  }

  @Override
  public FileServerRepository get() {
    // Gives a fresh repository per call; reusing one instance has to come from a caching wrapper
    // around this factory.
    return newInstance(fileServerServiceProvider.get());
  }

  public static FileServerRepository_Factory create(
      Provider<FileServerService> fileServerServiceProvider) {
    return new FileServerRepository_Factory(fileServerServiceProvider);
  }

  public static FileServerRepository newInstance(FileServerService fileServerService) {
    return new FileServerRepository(fileServerService);
  }
}
