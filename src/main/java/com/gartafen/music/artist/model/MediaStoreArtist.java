/*
 * Stores an artist as a Realm row with only a name and an artwork list, and parcels it through
 * Parceler's bean accessors. Those accessors in turn call the realmGet$/realmSet$ methods, which a
 * Realm proxy subclass can override to reach the database.
 */
package com.gartafen.music.artist.model;

import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.parcel.RealmListParcelConverter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel(
        value = Parcel.Serialization.BEAN,
        analyze = {MediaStoreArtist.class}
)
public class MediaStoreArtist extends RealmObject
        implements com_gartafen_music_artist_model_MediaStoreArtistRealmProxyInterface {
    // The name doubles as the primary key, so two stored rows cannot share a name.
    @PrimaryKey
    private String name;
    private RealmList<Artwork> artwork;

    // Proxy instances get their Realm object context here, before any accessor runs.
    public MediaStoreArtist() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // The RealmList is parcelled through the custom converter named on this setter.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setArtwork(RealmList<Artwork> artwork) {
        realmSet$artwork(artwork);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public RealmList<Artwork> getArtwork() {
        return realmGet$artwork();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public RealmList realmGet$artwork() {
        return artwork;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$artwork(RealmList artwork) {
        this.artwork = artwork;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
