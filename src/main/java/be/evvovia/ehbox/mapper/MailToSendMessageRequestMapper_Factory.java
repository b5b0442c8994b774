/*
 * Supplies MailToSendMessageRequestMapper instances through Dagger's Factory interface, with
 * KeyDepotManager as the one dependency. get() fetches a KeyDepotManager from the held provider on
 * each call and builds a new mapper. create wraps a provider, and newInstance builds a mapper
 * directly from a given KeyDepotManager.
 */
package be.evvovia.ehbox.mapper;

import be.ehealth.technicalconnector.service.keydepot.KeyDepotManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailToSendMessageRequestMapper_Factory implements Factory<MailToSendMessageRequestMapper> {
  private final Provider<KeyDepotManager> keyDepotManagerProvider;

  public MailToSendMessageRequestMapper_Factory(Provider<KeyDepotManager> keyDepotManagerProvider) {
    this.keyDepotManagerProvider = keyDepotManagerProvider;
  }

  @Override
  public MailToSendMessageRequestMapper get() {
    return new MailToSendMessageRequestMapper(keyDepotManagerProvider.get());
  }

  public static MailToSendMessageRequestMapper_Factory create(
      Provider<KeyDepotManager> keyDepotManagerProvider) {
    return new MailToSendMessageRequestMapper_Factory(keyDepotManagerProvider);
  }

  public static MailToSendMessageRequestMapper newInstance(KeyDepotManager keyDepotManager) {
    return new MailToSendMessageRequestMapper(keyDepotManager);
  }
}
