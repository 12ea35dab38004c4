/*
 * Creates VideoViewModel through its no-argument constructor. create always returns the one
 * factory kept in InstanceHolder, while get and newInstance build a new view model on every call.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  @Override
  public VideoViewModel get() {
    return newInstance();
  }

  public static VideoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoViewModel newInstance() {
    return new VideoViewModel();
  }

  private static final class InstanceHolder {
    private static final VideoViewModel_Factory INSTANCE = new VideoViewModel_Factory();
  }
}
