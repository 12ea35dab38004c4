/*
 * Creates PdfViewModel, which needs no dependencies. A single stateless factory returned by
 * create() can therefore serve every request, and each get() call still produces a fresh ViewModel
 * through newInstance.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;

public final class PdfViewModel_Factory implements Factory<PdfViewModel> {
  @Override
  public PdfViewModel get() {
    return newInstance();
  }

  public static PdfViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PdfViewModel newInstance() {
    return new PdfViewModel();
  }

  /**
   * The nested class is loaded on the first create() call, so INSTANCE is built once and only when
   * it is first needed.
   */
  private static final class InstanceHolder {
    private static final PdfViewModel_Factory INSTANCE = new PdfViewModel_Factory();
  }
}
