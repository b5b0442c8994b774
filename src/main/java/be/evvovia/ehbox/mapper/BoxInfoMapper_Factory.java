/*
 * Factory for BoxInfoMapper. create always returns one shared factory, while get and newInstance
 * each build a new mapper, since the mapper takes no arguments.
 */
package be.evvovia.ehbox.mapper;

import dagger.internal.Factory;

public final class BoxInfoMapper_Factory implements Factory<BoxInfoMapper> {
  private static final BoxInfoMapper_Factory INSTANCE = new BoxInfoMapper_Factory();

  @Override
  public BoxInfoMapper get() {
    return new BoxInfoMapper();
  }

  public static BoxInfoMapper_Factory create() {
    return INSTANCE;
  }

  public static BoxInfoMapper newInstance() {
    return new BoxInfoMapper();
  }
}
