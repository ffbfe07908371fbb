/*
 * Builds the application graph as a set of memoizing providers. build() checks the modules, the
 * constructor runs initialize once, and each exposed method reads from a provider created there.
 * The Context comes from ApplicationModule. The mapper comes from MapperModule, which is fed a
 * MetadataMapper from a second provider. Every provider is wrapped in DoubleCheck, so each object
 * is created on first request and reused for the life of this component.
 */
package com.gartafen.music.component;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import com.gartafen.music.activity.BaseActivity;
import com.gartafen.music.common.fragment.BaseFragment;
import com.gartafen.music.module.ApplicationModule;
import com.gartafen.music.module.ApplicationModule_ContextFactory;
import com.gartafen.music.module.MapperModule;
import com.gartafen.music.module.MapperModule_MetadataMapperFactory;
import com.gartafen.music.playback.Mapper;
import com.gartafen.music.playback.MetadataMapper;
import com.gartafen.music.playback.MetadataMapper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.RealmObject;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> contextProvider;

  private Provider<MetadataMapper> metadataMapperProvider;

  /**
   * The Mapper-typed provider returned by mapper(). It differs from metadataMapperProvider, which
   * yields the concrete MetadataMapper passed into MapperModule.
   */
  private Provider<Mapper<MediaMetadataCompat, RealmObject>> metadataMapperProvider2;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: metadataMapperProvider must exist before metadataMapperProvider2 is built
   * from it, or the module factory would receive null.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));

    this.metadataMapperProvider =
        DoubleCheck.provider(MetadataMapper_Factory.create(MembersInjectors.<MetadataMapper>noOp()));
    this.metadataMapperProvider2 = DoubleCheck.provider(MapperModule_MetadataMapperFactory.create(builder.mapperModule, metadataMapperProvider));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // This component injects no members into BaseActivity, so the call changes nothing.
    MembersInjectors.<BaseActivity>noOp().injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    MembersInjectors.<BaseFragment>noOp().injectMembers(baseFragment);
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Mapper<MediaMetadataCompat, RealmObject> mapper() {
    return metadataMapperProvider2.get();
  }

  public static final class Builder {
    private MapperModule mapperModule;

    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // ApplicationModule has no fallback and its absence throws. MapperModule is created with its
      // no-arg constructor when it was not set.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (mapperModule == null) {
        this.mapperModule = new MapperModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder mapperModule(MapperModule mapperModule) {
      this.mapperModule = Preconditions.checkNotNull(mapperModule);
      return this;
    }
  }
}
