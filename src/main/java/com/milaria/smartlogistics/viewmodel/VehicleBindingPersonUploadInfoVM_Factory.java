/*
 * Creates VehicleBindingPersonUploadInfoVM for Dagger from one FileServerRepository. get()
 * resolves it from the stored provider and hands it to newInstance, which calls the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import com.milaria.smartlogistics.data.source.repository.FileServerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleBindingPersonUploadInfoVM_Factory implements Factory<VehicleBindingPersonUploadInfoVM> {
  private final Provider<FileServerRepository> fileServerRepositoryProvider;

  public VehicleBindingPersonUploadInfoVM_Factory(
      Provider<FileServerRepository> fileServerRepositoryProvider) {
    this.fileServerRepositoryProvider = fileServerRepositoryProvider;
  }

  @Override
  public VehicleBindingPersonUploadInfoVM get() {
    return newInstance(fileServerRepositoryProvider.get());
  }

  public static VehicleBindingPersonUploadInfoVM_Factory create(
      Provider<FileServerRepository> fileServerRepositoryProvider) {
    // Each call wraps the given provider in a new factory; no factory instance is cached here.
    return new VehicleBindingPersonUploadInfoVM_Factory(fileServerRepositoryProvider);
  }

  public static VehicleBindingPersonUploadInfoVM newInstance(
      FileServerRepository fileServerRepository) {
    // Static, so callers holding a resolved FileServerRepository can build the view model without
    // a factory.
    return new VehicleBindingPersonUploadInfoVM(fileServerRepository);
  }
}
