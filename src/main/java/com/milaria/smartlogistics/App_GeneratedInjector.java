/*
 * Declares the single method, injectApp, that a component uses to inject dependencies into an App.
 */
package com.milaria.smartlogistics;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
