/*
 * Builds a UserRepository for Dagger from two providers, a UserService and a UserDao. create only
 * stores the providers; get resolves both and passes them to newInstance, which calls the
 * repository constructor directly.
 */
package com.milaria.smartlogistics.data.source.repository;

import com.milaria.smartlogistics.data.source.local.dao.UserDao;
import com.milaria.smartlogistics.network.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  public UserRepository_Factory(Provider<UserService> userServiceProvider,
      Provider<UserDao> userDaoProvider) {
    this.userServiceProvider = userServiceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepository get() {
    // Both providers are resolved on every call, service first and then DAO, and a new repository
    // is built each time.
    return newInstance(userServiceProvider.get(), userDaoProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserService> userServiceProvider,
      Provider<UserDao> userDaoProvider) {
    return new UserRepository_Factory(userServiceProvider, userDaoProvider);
  }

  public static UserRepository newInstance(UserService userService, UserDao userDao) {
    return new UserRepository(userService, userDao);
  }
}
