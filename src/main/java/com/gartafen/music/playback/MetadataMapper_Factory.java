/*
 * Supplies MetadataMapper instances for the dependency injection graph. get creates a mapper
 * through its package-private constructor and then runs the members injector on it, and create is
 * the static way to build this factory.
 */
package com.gartafen.music.playback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MetadataMapper_Factory implements Factory<MetadataMapper> {
  private final MembersInjector<MetadataMapper> metadataMapperMembersInjector;

  public MetadataMapper_Factory(MembersInjector<MetadataMapper> metadataMapperMembersInjector) {
    // This null check is a plain assert, so it runs only when Java assertions are enabled.
    assert metadataMapperMembersInjector != null;
    this.metadataMapperMembersInjector = metadataMapperMembersInjector;
  }

  @Override
  public MetadataMapper get() {
    return MembersInjectors.injectMembers(
        metadataMapperMembersInjector, new MetadataMapper());
  }

  public static Factory<MetadataMapper> create(
      MembersInjector<MetadataMapper> metadataMapperMembersInjector) {
    return new MetadataMapper_Factory(metadataMapperMembersInjector);
  }
}
