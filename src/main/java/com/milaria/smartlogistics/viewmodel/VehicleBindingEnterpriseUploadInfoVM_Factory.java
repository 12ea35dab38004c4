/*
 * Builds VehicleBindingEnterpriseUploadInfoVM for Dagger from a single FileServerRepository. get()
 * resolves it from the stored provider and passes it to newInstance, which invokes the
 * constructor. Each create() call wraps the given provider in a new factory.
 */
package com.milaria.smartlogistics.viewmodel;

import com.milaria.smartlogistics.data.source.repository.FileServerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleBindingEnterpriseUploadInfoVM_Factory implements Factory<VehicleBindingEnterpriseUploadInfoVM> {
  private final Provider<FileServerRepository> fileServerRepositoryProvider;

  public VehicleBindingEnterpriseUploadInfoVM_Factory(
      Provider<FileServerRepository> fileServerRepositoryProvider) {
    this.fileServerRepositoryProvider = fileServerRepositoryProvider;
  }

  @Override
  public VehicleBindingEnterpriseUploadInfoVM get() {
    // The provider is resolved per call, so each view model built here gets whatever
    // FileServerRepository that provider returns at the time.
    return newInstance(fileServerRepositoryProvider.get());
  }

  public static VehicleBindingEnterpriseUploadInfoVM_Factory create(
      Provider<FileServerRepository> fileServerRepositoryProvider) {
    return new VehicleBindingEnterpriseUploadInfoVM_Factory(fileServerRepositoryProvider);
  }

  public static VehicleBindingEnterpriseUploadInfoVM newInstance(
      FileServerRepository fileServerRepository) {
    return new VehicleBindingEnterpriseUploadInfoVM(fileServerRepository);
  }
}
