/*
 * Supplies GetFullMessageResponseToMailMapper instances through Dagger's Factory interface, with
 * Configuration as the one dependency. get() asks the held provider for a Configuration on each
 * call and builds a new mapper from it, so this class caches neither. create wraps a provider in a
 * factory. newInstance skips providers and builds the mapper straight from a Configuration the
 * caller already has.
 */
package be.evvovia.ehbox.mapper;

import be.evvovia.dagger.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFullMessageResponseToMailMapper_Factory implements Factory<GetFullMessageResponseToMailMapper> {
  private final Provider<Configuration> configurationProvider;

  public GetFullMessageResponseToMailMapper_Factory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public GetFullMessageResponseToMailMapper get() {
    // A fresh mapper is built on every call. Any singleton behaviour must come from whatever wraps
    // this factory.
    return new GetFullMessageResponseToMailMapper(configurationProvider.get());
  }

  public static GetFullMessageResponseToMailMapper_Factory create(
      Provider<Configuration> configurationProvider) {
    return new GetFullMessageResponseToMailMapper_Factory(configurationProvider);
  }

  public static GetFullMessageResponseToMailMapper newInstance(Configuration configuration) {
    return new GetFullMessageResponseToMailMapper(configuration);
  }
}
