/*
 * Produces UserRepositoryMock objects, which take no dependencies. create returns the one shared
 * factory held by InstanceHolder, while get and newInstance build a new mock on every call.
 */
package com.lorsavex.connect.app.core.session.app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepositoryMock_Factory implements Factory<UserRepositoryMock> {
  @Override
  public UserRepositoryMock get() {
    return newInstance();
  }

  public static UserRepositoryMock_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserRepositoryMock newInstance() {
    return new UserRepositoryMock();
  }

  // Holder-class idiom: the JVM initializes INSTANCE once, thread-safely, the first time create
  // touches this class.
  private static final class InstanceHolder {
    private static final UserRepositoryMock_Factory INSTANCE = new UserRepositoryMock_Factory();
  }
}
