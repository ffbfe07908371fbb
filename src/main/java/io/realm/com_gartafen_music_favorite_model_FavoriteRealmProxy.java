/*
 * Binds the Favorite model to a Realm table keyed by a nullable string userId, with a nullable
 * string id and eight link lists to Track, Album, Playlist, Artist, Station, Featured, VideoSeries
 * and Video rows. A managed instance reads and writes its row through proxyState and
 * FavoriteColumnInfo indexes, both filled by realm$injectObjectContext from a thread-local context
 * that each proxy creator here sets before construction and clears after. Static methods move data
 * into the table from JSON, from unmanaged object graphs or by native inserts, recursing into
 * linked proxies with a shared cache so each source object maps to one row; createDetachedCopy
 * copies rows back out.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.common.model.Featured;
import com.gartafen.music.favorite.model.Favorite;
import com.gartafen.music.model.Video;
import com.gartafen.music.model.VideoSeries;
import com.gartafen.music.playlist.model.Playlist;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.track.model.Track;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances hold no field values of their own: every realmGet$ and realmSet$ call goes to the row
 * held in proxyState, so a value read is whatever the row holds at that moment. The cached
 * RealmList wrappers below are live views of the row's link lists, not snapshots.
 */
public class com_gartafen_music_favorite_model_FavoriteRealmProxy extends Favorite
    implements RealmObjectProxy, com_gartafen_music_favorite_model_FavoriteRealmProxyInterface {

  /**
   * Resolves each Favorite property to its column index in the schema actually opened, so the
   * accessors, copy, update and insert paths never assume fixed positions. Every method that
   * touches a column reads its index from an instance of this class, either the proxy's own
   * columnInfo or one fetched from realm.getSchema().
   */
  static final class FavoriteColumnInfo extends ColumnInfo {
    /**
     * One index per persisted property, in schema order; each is the value returned by
     * addColumnDetails for that property name.
     */
    long userIdIndex;
    long idIndex;
    long tracksIndex;
    long albumsIndex;
    long playlistsIndex;
    long artistsIndex;
    long stationsIndex;
    long featuredIndex;
    long seriesIndex;
    long videosIndex;
    /**
     * Not a property column: the highest column index of the Favorite table, passed to
     * OsObjectBuilder in copy and update to size its buffer.
     */
    long maxColumnIndex;

    /**
     * Looks up the "Favorite" object schema and records one entry per property; each
     * addColumnDetails call takes the Java field name and the column name, which are the same
     * string here, and returns the column index stored in the matching field.
     */
    FavoriteColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity passed to the base class matches the ten addColumnDetails calls below; a new
      // property needs both another call here and a higher count.
      super(10);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Favorite");
      this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.tracksIndex = addColumnDetails("tracks", "tracks", objectSchemaInfo);
      this.albumsIndex = addColumnDetails("albums", "albums", objectSchemaInfo);
      this.playlistsIndex = addColumnDetails("playlists", "playlists", objectSchemaInfo);
      this.artistsIndex = addColumnDetails("artists", "artists", objectSchemaInfo);
      this.stationsIndex = addColumnDetails("stations", "stations", objectSchemaInfo);
      this.featuredIndex = addColumnDetails("featured", "featured", objectSchemaInfo);
      this.seriesIndex = addColumnDetails("series", "series", objectSchemaInfo);
      this.videosIndex = addColumnDetails("videos", "videos", objectSchemaInfo);
      // Read after the ten lookups so it reflects the same schema snapshot as the indexes above.
      this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copy constructor used by copy(boolean): the base class copies its own shared state with the
     * given mutability, then copy(src, this) fills the Favorite-specific index fields, which the
     * base class has no knowledge of.
     */
    FavoriteColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Returns a new FavoriteColumnInfo holding the same indexes, with the requested mutability.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new FavoriteColumnInfo(this, mutable);
    }

    /**
     * Copies every index field, including maxColumnIndex, from one instance to another; the casts
     * throw ClassCastException if either argument belongs to a different model.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final FavoriteColumnInfo src = (FavoriteColumnInfo) rawSrc;
      final FavoriteColumnInfo dst = (FavoriteColumnInfo) rawDst;
      dst.userIdIndex = src.userIdIndex;
      dst.idIndex = src.idIndex;
      dst.tracksIndex = src.tracksIndex;
      dst.albumsIndex = src.albumsIndex;
      dst.playlistsIndex = src.playlistsIndex;
      dst.artistsIndex = src.artistsIndex;
      dst.stationsIndex = src.stationsIndex;
      dst.featuredIndex = src.featuredIndex;
      dst.seriesIndex = src.seriesIndex;
      dst.videosIndex = src.videosIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo, so
   * schema validation compares against one fixed description of the ten properties.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both stay null until realm$injectObjectContext runs; every accessor dereferences them without
   * a null check, so a proxy built outside a prepared object context cannot be used.
   */
  private FavoriteColumnInfo columnInfo;
  private ProxyState<Favorite> proxyState;
  /**
   * Lazily created wrappers, one per link list; each getter builds its wrapper on first call and
   * returns the same instance afterwards, while the setters write through the native OsList
   * directly.
   */
  private RealmList<Track> tracksRealmList;
  private RealmList<Album> albumsRealmList;
  private RealmList<Playlist> playlistsRealmList;
  private RealmList<Artist> artistsRealmList;
  private RealmList<Station> stationsRealmList;
  private RealmList<Featured> featuredRealmList;
  private RealmList<VideoSeries> seriesRealmList;
  private RealmList<Video> videosRealmList;

  /**
   * The body needs proxyState to be set already, since it calls setConstructionFinished on it;
   * before that call the setters treat writes as construction-time defaults, after it they write
   * to the row.
   */
  com_gartafen_music_favorite_model_FavoriteRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Only the first call takes effect, so a proxy keeps the realm, row and flags it was first
    // bound to even if the thread-local context later changes.
    if (this.proxyState != null) {
      return;
    }
    // The context is a per-thread slot; creators in this file fill it with realm, row, column
    // info, default-value flag and excluded fields right before calling the constructor, and clear
    // it afterwards so the next construction starts clean.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (FavoriteColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Favorite>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Controls whether setters called during construction write their value; each context set
    // directly in this file passes false, so constructing a proxy over an existing row leaves that
    // row untouched.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // Properties listed here are left unwritten during construction even when defaults are
    // accepted; createOrUpdateUsingJsonObject fills it with the list keys present in the JSON
    // because it writes those lists itself afterwards.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key straight from the row; checkIfValid first makes an unusable Realm fail
   * before the row is touched.
   */
  @SuppressWarnings("cast")
  public String realmGet$userId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdIndex);
  }

  /**
   * The primary key can only be given when the row is created; a value passed while the proxy is
   * still under construction is dropped, and any later call ends in an exception whatever the
   * value, including the current one.
   */
  public void realmSet$userId(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // The validity check comes before the throw, so a call on an unusable Realm reports that
    // problem rather than the primary key rule.
    proxyState.getRealm$realm().checkIfValid();
    // Primary Key
    throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
  }

  /**
   * Two paths: during construction the value is written only when defaults are accepted, through
   * the table with the default flag set; afterwards it is written through the row like any
   * ordinary update.
   */
  public void realmSet$id(String value) {
    if (proxyState.isUnderConstruction()) {
      // With acceptDefaultValue false, as in every context set directly in this file, an id
      // assigned in a Favorite constructor is ignored and the row's stored id survives.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The trailing true on setNull and setString marks the write as a default value rather than
      // a user change.
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Null is stored as a null cell, which the schema allows because id is declared not required.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.idIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }
  }

  /**
   * Wraps the row's tracks link list in a RealmList of Track bound to this Realm on first call and
   * caches it; the wrapper reads through to the native list, so later changes to the row show up
   * without rebuilding it.
   */
  @SuppressWarnings("cast")
  public RealmList<Track> realmGet$tracks() {
    proxyState.getRealm$realm().checkIfValid();
    if (tracksRealmList != null) {
      return tracksRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksIndex);
      tracksRealmList = new RealmList<Track>(Track.class, osList, proxyState.getRealm$realm());
      return tracksRealmList;
    }
  }

  /**
   * Replaces the contents of the tracks link list. During construction, defaults must be accepted
   * and tracks must not be excluded, otherwise the call does nothing; an unmanaged list is first
   * turned into one of managed objects so its row indexes can be linked.
   */
  public void realmSet$tracks(RealmList<Track> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("tracks")) {
        return;
      }
      // Building the managed list: null and already managed items are kept as they are, and each
      // unmanaged item is copied into this Realm with copyToRealm. The cast to Realm means this
      // path only works with a typed Realm.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Track> original = value;
        value = new RealmList<Track>();
        for (Track item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Both the construction and the normal path end here, so the validity check guards every write
    // to the list.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksIndex);
    // When the sizes match, each position is overwritten with setRow and the list is not rebuilt;
    // otherwise it is emptied and refilled. Example: with 3 stored links, a value of 3 tracks
    // gives three setRow calls, a value of 2 removes all 3 and adds 2, and null just empties the
    // list.
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated in place, element by element
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Track linkedObject = value.get(i);
        // checkValidObject vets each element before its row index is taken; the cast to
        // RealmObjectProxy that follows relies on the element being a proxy with a row.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Emptying happens before the null check, so passing null leaves an empty list rather than
      // the old links.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Track linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Lazily wraps the albums link list, whose targets are Album rows, and keeps the wrapper in
   * albumsRealmList for later calls, as realmGet$tracks does.
   */
  @SuppressWarnings("cast")
  public RealmList<Album> realmGet$albums() {
    proxyState.getRealm$realm().checkIfValid();
    if (albumsRealmList != null) {
      return albumsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.albumsIndex);
      albumsRealmList = new RealmList<Album>(Album.class, osList, proxyState.getRealm$realm());
      return albumsRealmList;
    }
  }

  /**
   * Same flow as realmSet$tracks for the albums column: construction-time writes need accepted
   * defaults and albums not excluded, unmanaged Album items are copied in, then the stored list is
   * overwritten in place or rebuilt.
   */
  public void realmSet$albums(RealmList<Album> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("albums")) {
        return;
      }
      // Unmanaged Album items become managed through copyToRealm; nulls and managed items pass
      // through unchanged.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Album> original = value;
        value = new RealmList<Album>();
        for (Album item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.albumsIndex);
    // Equal sizes overwrite links position by position; any other size, or null, clears the stored
    // albums first.
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated in place, element by element
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Album linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Album linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Lazily wraps the playlists link list of Playlist rows and caches the wrapper in
   * playlistsRealmList.
   */
  @SuppressWarnings("cast")
  public RealmList<Playlist> realmGet$playlists() {
    proxyState.getRealm$realm().checkIfValid();
    if (playlistsRealmList != null) {
      return playlistsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playlistsIndex);
      playlistsRealmList = new RealmList<Playlist>(Playlist.class, osList, proxyState.getRealm$realm());
      return playlistsRealmList;
    }
  }

  /**
   * Replaces the playlists links following the same construction rules and in-place-or-rebuild
   * strategy as realmSet$tracks, with Playlist as the element type.
   */
  public void realmSet$playlists(RealmList<Playlist> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("playlists")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Playlist> original = value;
        value = new RealmList<Playlist>();
        for (Playlist item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playlistsIndex);
    // A matching size keeps the list length and swaps targets by position; a different size or
    // null clears it, and null then leaves it empty.
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated in place, element by element
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Playlist linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Playlist linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Lazily wraps the artists link list of Artist rows and caches the wrapper in artistsRealmList.
   */
  @SuppressWarnings("cast")
  public RealmList<Artist> realmGet$artists() {
    proxyState.getRealm$realm().checkIfValid();
    if (artistsRealmList != null) {
      return artistsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artistsIndex);
      artistsRealmList = new RealmList<Artist>(Artist.class, osList, proxyState.getRealm$realm());
      return artistsRealmList;
    }
  }

  /**
   * Replaces the artists links; unmanaged Artist items given during construction are copied into
   * the Realm before linking, and each element must pass checkValidObject before its row index is
   * stored.
   */
  public void realmSet$artists(RealmList<Artist> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("artists")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Artist> original = value;
        value = new RealmList<Artist>();
        for (Artist item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artistsIndex);
    // Example: stored list of 4 artists and a new list of 4 gives four setRow calls; a new list of
    // 5 clears the 4 and appends 5.
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated in place, element by element
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Artist linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Artist linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Lazily wraps the stations link list of Station rows and caches the wrapper in
   * stationsRealmList.
   */
  @SuppressWarnings("cast")
  public RealmList<Station> realmGet$stations() {
    proxyState.getRealm$realm().checkIfValid();
    if (stationsRealmList != null) {
      return stationsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stationsIndex);
      stationsRealmList = new RealmList<Station>(Station.class, osList, proxyState.getRealm$realm());
      return stationsRealmList;
    }
  }

  /**
   * Replaces the stations links with the same rules as the other list setters, using Station as
   * the element type.
   */
  public void realmSet$stations(RealmList<Station> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("stations")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Station> original = value;
        value = new RealmList<Station>();
        for (Station item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stationsIndex);
    // Only the size decides between in-place overwrite and clear-and-refill; the contents of the
    // old list are not compared.
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated in place, element by element
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Station linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Station linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Lazily wraps the featured link list of Featured rows and caches the wrapper in
   * featuredRealmList.
   */
  @SuppressWarnings("cast")
  public RealmList<Featured> realmGet$featured() {
    proxyState.getRealm$realm().checkIfValid();
    if (featuredRealmList != null) {
      return featuredRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.featuredIndex);
      featuredRealmList = new RealmList<Featured>(Featured.class, osList, proxyState.getRealm$realm());
      return featuredRealmList;
    }
  }

  /**
   * Replaces the featured links; during construction it is skipped when defaults are refused or
   * when "featured" is in the excluded fields.
   */
  public void realmSet$featured(RealmList<Featured> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("featured")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Featured> original = value;
        value = new RealmList<Featured>();
        for (Featured item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.featuredIndex);
    // Same-size lists are rewritten in place; otherwise the stored list is cleared and, unless the
    // value is null, rebuilt in order.
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated in place, element by element
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Featured linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Featured linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Lazily wraps the series link list, whose targets are VideoSeries rows, and caches the wrapper
   * in seriesRealmList.
   */
  @SuppressWarnings("cast")
  public RealmList<VideoSeries> realmGet$series() {
    proxyState.getRealm$realm().checkIfValid();
    if (seriesRealmList != null) {
      return seriesRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seriesIndex);
      seriesRealmList = new RealmList<VideoSeries>(VideoSeries.class, osList, proxyState.getRealm$realm());
      return seriesRealmList;
    }
  }

  /**
   * Replaces the series links; unmanaged VideoSeries items given during construction are copied in
   * first, so only managed rows are linked.
   */
  public void realmSet$series(RealmList<VideoSeries> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("series")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<VideoSeries> original = value;
        value = new RealmList<VideoSeries>();
        for (VideoSeries item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seriesIndex);
    // As in the other setters, a null value ends with an empty series list rather than leaving the
    // old links.
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated in place, element by element
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        VideoSeries linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        VideoSeries linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Lazily wraps the videos link list of Video rows and caches the wrapper in videosRealmList.
   */
  @SuppressWarnings("cast")
  public RealmList<Video> realmGet$videos() {
    proxyState.getRealm$realm().checkIfValid();
    if (videosRealmList != null) {
      return videosRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosIndex);
      videosRealmList = new RealmList<Video>(Video.class, osList, proxyState.getRealm$realm());
      return videosRealmList;
    }
  }

  /**
   * Replaces the videos links with the same construction rules and overwrite-or-rebuild step as
   * the other seven list setters.
   */
  public void realmSet$videos(RealmList<Video> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("videos")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Video> original = value;
        value = new RealmList<Video>();
        for (Video item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosIndex);
    // Each element's row index is read from its proxy state, so every element must already belong
    // to a Realm when this loop runs.
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated in place, element by element
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Video linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Video linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Describes the table this proxy expects: class name "Favorite", ten persisted properties and no
   * computed ones. For each scalar property the flags are primary key, indexed and required, in
   * that order.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Favorite", 10, 0);
    // userId is the primary key and indexed, but not required, so a null key is allowed; the
    // lookups elsewhere handle that with findFirstNull.
    builder.addPersistedProperty("userId", RealmFieldType.STRING, true, true, false);
    // id is neither key nor indexed and may be null.
    builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
    // Each link list names its target by class name; the eight targets match the proxies this
    // class recurses into.
    builder.addPersistedLinkProperty("tracks", RealmFieldType.LIST, "Track");
    builder.addPersistedLinkProperty("albums", RealmFieldType.LIST, "Album");
    builder.addPersistedLinkProperty("playlists", RealmFieldType.LIST, "Playlist");
    builder.addPersistedLinkProperty("artists", RealmFieldType.LIST, "Artist");
    builder.addPersistedLinkProperty("stations", RealmFieldType.LIST, "Station");
    builder.addPersistedLinkProperty("featured", RealmFieldType.LIST, "Featured");
    builder.addPersistedLinkProperty("series", RealmFieldType.LIST, "VideoSeries");
    builder.addPersistedLinkProperty("videos", RealmFieldType.LIST, "Video");
    return builder.build();
  }

  /**
   * Returns the shared schema description built once at class load.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a fresh FavoriteColumnInfo by resolving every property against the given schema.
   */
  public static FavoriteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new FavoriteColumnInfo(schemaInfo);
  }

  /**
   * The class name as stored in the schema, which is the same string used for the table lookups
   * above.
   */
  public static String getSimpleClassName() {
    return "Favorite";
  }

  /**
   * Exposes the same schema class name as a compile-time constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "Favorite";
  }

  /**
   * Creates or updates a managed Favorite from a JSON object. With update, an existing row whose
   * userId matches is reused; otherwise a new row is created, which requires a userId key. Only
   * keys present in the JSON are written, so absent keys keep stored values on an updated row.
   */
  @SuppressWarnings("cast")
  public static Favorite createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Collects the list keys present in the JSON so row creation does not write default lists for
    // them; the lists are filled from the JSON below instead. The capacity of eight matches the
    // number of list properties.
    final List<String> excludeFields = new ArrayList<String>(8);
    if (json.has("tracks")) {
      excludeFields.add("tracks");
    }
    if (json.has("albums")) {
      excludeFields.add("albums");
    }
    if (json.has("playlists")) {
      excludeFields.add("playlists");
    }
    if (json.has("artists")) {
      excludeFields.add("artists");
    }
    if (json.has("stations")) {
      excludeFields.add("stations");
    }
    if (json.has("featured")) {
      excludeFields.add("featured");
    }
    if (json.has("series")) {
      excludeFields.add("series");
    }
    if (json.has("videos")) {
      excludeFields.add("videos");
    }
    Favorite obj = null;
    if (update) {
      Table table = realm.getTable(Favorite.class);
      FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
      // The userId column doubles as the lookup key for the update branch.
      long pkColumnIndex = columnInfo.userIdIndex;
      long rowIndex = Table.NO_MATCH;
      // isNull is also true when userId is absent, so an update without a userId looks for a row
      // whose key is null. Example: JSON {"id":"x"} with update set updates the null-key row if
      // one exists, and throws below if none does.
      if (json.isNull("userId")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("userId"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try/finally clears the thread-local context even if proxy construction throws, so a
        // failure cannot leave a stale context for the next object.
        try {
          // The last two arguments refuse defaults and exclude nothing, so binding to the existing
          // row writes nothing before the JSON values are applied.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Favorite.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is off or no row matched; the new row needs the key value at creation
    // because the key cannot be set later.
    if (obj == null) {
      if (json.has("userId")) {
        if (json.isNull("userId")) {
          // A JSON null key creates a row with a null primary key. The third argument accepts
          // defaults, so the Favorite constructor's values are written except for the excluded
          // list fields.
          obj = (io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy) realm.createObjectInternal(Favorite.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy) realm.createObjectInternal(Favorite.class, json.getString("userId"), true, excludeFields);
        }
      } else {
        // Thrown for a missing userId whenever no existing row was found, including with update
        // set.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
      }
    }
    final com_gartafen_music_favorite_model_FavoriteRealmProxyInterface objProxy = (com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) obj;
    // id is written only if its key is present; an explicit JSON null stores null.
    if (json.has("id")) {
      if (json.isNull("id")) {
        objProxy.realmSet$id(null);
      } else {
        objProxy.realmSet$id((String) json.getString("id"));
      }
    }
    // A JSON null clears the stored tracks through the setter. Otherwise the list is emptied and
    // rebuilt in JSON order, each element created or updated by the Track proxy with the same
    // update flag. Example: a stored list of 5 and a JSON array of 2 leaves 2 links.
    if (json.has("tracks")) {
      if (json.isNull("tracks")) {
        objProxy.realmSet$tracks(null);
      } else {
        // The cached wrapper returned by realmGet$tracks is reused on every iteration, so clear
        // and add all act on the same native list.
        objProxy.realmGet$tracks().clear();
        JSONArray array = json.getJSONArray("tracks");
        for (int i = 0; i < array.length(); i++) {
          Track item = com_gartafen_music_track_model_TrackRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$tracks().add(item);
        }
      }
    }
    // albums follows the tracks pattern, delegating each element to the Album proxy's JSON method.
    if (json.has("albums")) {
      if (json.isNull("albums")) {
        objProxy.realmSet$albums(null);
      } else {
        objProxy.realmGet$albums().clear();
        JSONArray array = json.getJSONArray("albums");
        for (int i = 0; i < array.length(); i++) {
          Album item = com_gartafen_music_album_model_AlbumRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$albums().add(item);
        }
      }
    }
    // playlists follows the same pattern with the Playlist proxy; clearing first means elements
    // left out of the JSON are unlinked.
    if (json.has("playlists")) {
      if (json.isNull("playlists")) {
        objProxy.realmSet$playlists(null);
      } else {
        objProxy.realmGet$playlists().clear();
        JSONArray array = json.getJSONArray("playlists");
        for (int i = 0; i < array.length(); i++) {
          Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$playlists().add(item);
        }
      }
    }
    // artists: null clears, an array replaces the contents in order using the Artist proxy.
    if (json.has("artists")) {
      if (json.isNull("artists")) {
        objProxy.realmSet$artists(null);
      } else {
        objProxy.realmGet$artists().clear();
        JSONArray array = json.getJSONArray("artists");
        for (int i = 0; i < array.length(); i++) {
          Artist item = com_gartafen_music_artist_model_ArtistRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$artists().add(item);
        }
      }
    }
    // stations: each array element is created or updated through the Station proxy before being
    // linked.
    if (json.has("stations")) {
      if (json.isNull("stations")) {
        objProxy.realmSet$stations(null);
      } else {
        objProxy.realmGet$stations().clear();
        JSONArray array = json.getJSONArray("stations");
        for (int i = 0; i < array.length(); i++) {
          Station item = com_gartafen_music_radio_model_StationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$stations().add(item);
        }
      }
    }
    // featured: same replace-in-order handling through the Featured proxy.
    if (json.has("featured")) {
      if (json.isNull("featured")) {
        objProxy.realmSet$featured(null);
      } else {
        objProxy.realmGet$featured().clear();
        JSONArray array = json.getJSONArray("featured");
        for (int i = 0; i < array.length(); i++) {
          Featured item = com_gartafen_music_common_model_FeaturedRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$featured().add(item);
        }
      }
    }
    // series: elements come from the VideoSeries proxy and are linked in array order.
    if (json.has("series")) {
      if (json.isNull("series")) {
        objProxy.realmSet$series(null);
      } else {
        objProxy.realmGet$series().clear();
        JSONArray array = json.getJSONArray("series");
        for (int i = 0; i < array.length(); i++) {
          VideoSeries item = com_gartafen_music_model_VideoSeriesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$series().add(item);
        }
      }
    }
    // videos: the last list, handled like the rest through the Video proxy.
    if (json.has("videos")) {
      if (json.isNull("videos")) {
        objProxy.realmSet$videos(null);
      } else {
        objProxy.realmGet$videos().clear();
        JSONArray array = json.getJSONArray("videos");
        for (int i = 0; i < array.length(); i++) {
          Video item = com_gartafen_music_model_VideoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$videos().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object from a stream into an unmanaged Favorite, keys in any order, then copies
   * it into the Realm. Unknown keys are skipped, and the object is rejected if userId never
   * appeared.
   */
  @TargetApi(11)
  @SuppressWarnings("cast")
  public static Favorite createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    boolean jsonHasPrimaryKey = false;
    // A plain Favorite, not this proxy, so the realmSet$ calls below go to Favorite's own
    // accessors and the primary key can be set freely before copying.
    final Favorite obj = new Favorite();
    final com_gartafen_music_favorite_model_FavoriteRealmProxyInterface objProxy = (com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("userId")) {
        // A JSON null must still be consumed with skipValue before null is stored; otherwise the
        // reader would stay on the null token.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$userId((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$userId(null);
        }
        // Counts as present even when the value was null, so {"userId":null} passes the check
        // below and yields a null key.
        jsonHasPrimaryKey = true;
      } else if (name.equals("id")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$id((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$id(null);
        }
      } else if (name.equals("tracks")) {
        if (reader.peek() != JsonToken.NULL) {
          // A fresh list is attached before the array is read, so a repeated key replaces what an
          // earlier occurrence added.
          objProxy.realmSet$tracks(new RealmList<Track>());
          reader.beginArray();
          while (reader.hasNext()) {
            // Each nested call consumes exactly one element object from the same reader, which
            // keeps the array position in step.
            Track item = com_gartafen_music_track_model_TrackRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$tracks().add(item);
          }
          reader.endArray();
        } else {
          reader.skipValue();
          objProxy.realmSet$tracks(null);
        }
      } else if (name.equals("albums")) {
        if (reader.peek() != JsonToken.NULL) {
          // albums uses the same fresh-list-then-read-array steps, delegating elements to the
          // Album proxy's stream method.
          objProxy.realmSet$albums(new RealmList<Album>());
          reader.beginArray();
          while (reader.hasNext()) {
            Album item = com_gartafen_music_album_model_AlbumRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$albums().add(item);
          }
          reader.endArray();
        } else {
          reader.skipValue();
          objProxy.realmSet$albums(null);
        }
      } else if (name.equals("playlists")) {
        if (reader.peek() != JsonToken.NULL) {
          // playlists: a new list, then each array element read by the Playlist proxy.
          objProxy.realmSet$playlists(new RealmList<Playlist>());
          reader.beginArray();
          while (reader.hasNext()) {
            Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$playlists().add(item);
          }
          reader.endArray();
        } else {
          reader.skipValue();
          objProxy.realmSet$playlists(null);
        }
      } else if (name.equals("artists")) {
        if (reader.peek() != JsonToken.NULL) {
          // artists: a new list, then each array element read by the Artist proxy.
          objProxy.realmSet$artists(new RealmList<Artist>());
          reader.beginArray();
          while (reader.hasNext()) {
            Artist item = com_gartafen_music_artist_model_ArtistRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$artists().add(item);
          }
          reader.endArray();
        } else {
          reader.skipValue();
          objProxy.realmSet$artists(null);
        }
      } else if (name.equals("stations")) {
        if (reader.peek() != JsonToken.NULL) {
          // stations: a new list, then each array element read by the Station proxy.
          objProxy.realmSet$stations(new RealmList<Station>());
          reader.beginArray();
          while (reader.hasNext()) {
            Station item = com_gartafen_music_radio_model_StationRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$stations().add(item);
          }
          reader.endArray();
        } else {
          reader.skipValue();
          objProxy.realmSet$stations(null);
        }
      } else if (name.equals("featured")) {
        if (reader.peek() != JsonToken.NULL) {
          // featured: a new list, then each array element read by the Featured proxy.
          objProxy.realmSet$featured(new RealmList<Featured>());
          reader.beginArray();
          while (reader.hasNext()) {
            Featured item = com_gartafen_music_common_model_FeaturedRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$featured().add(item);
          }
          reader.endArray();
        } else {
          reader.skipValue();
          objProxy.realmSet$featured(null);
        }
      } else if (name.equals("series")) {
        if (reader.peek() != JsonToken.NULL) {
          // series: a new list, then each array element read by the VideoSeries proxy.
          objProxy.realmSet$series(new RealmList<VideoSeries>());
          reader.beginArray();
          while (reader.hasNext()) {
            VideoSeries item = com_gartafen_music_model_VideoSeriesRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$series().add(item);
          }
          reader.endArray();
        } else {
          reader.skipValue();
          objProxy.realmSet$series(null);
        }
      } else if (name.equals("videos")) {
        if (reader.peek() != JsonToken.NULL) {
          // videos: a new list, then each array element read by the Video proxy.
          objProxy.realmSet$videos(new RealmList<Video>());
          reader.beginArray();
          while (reader.hasNext()) {
            Video item = com_gartafen_music_model_VideoRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$videos().add(item);
          }
          reader.endArray();
        } else {
          reader.skipValue();
          objProxy.realmSet$videos(null);
        }
      } else {
        // skipValue consumes the whole value of an unknown key, including nested objects or
        // arrays.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after the whole object is consumed, so the reader is already past it when the
    // exception is thrown.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
    }
    // copyToRealm copies the object graph with update off, so this path only creates rows.
    return realm.copyToRealm(obj);
  }

  /**
   * Builds a proxy over an existing row with defaults refused and nothing excluded, then clears
   * the thread-local context so it does not leak into the next construction.
   */
  private static com_gartafen_music_favorite_model_FavoriteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Favorite.class), false, Collections.<String>emptyList());
    io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy obj = new io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed Favorite for the given object. Objects already managed by this Realm file
   * are returned as they are; otherwise, with update, a row whose userId matches is reused and
   * refreshed through update, and in every other case copy builds a new row.
   */
  public static Favorite copyOrUpdate(Realm realm, FavoriteColumnInfo columnInfo, Favorite object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // A null realm means the proxy is not managed, so it is treated like any unmanaged object.
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // Managed objects from another thread are rejected before any row is touched.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // Same file and thread means the object already lives here, so no copy is made. A managed
        // object from a different file falls through and is copied like unmanaged data.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed copies within one copy operation; a hit
    // returns the earlier copy, which is how cycles and shared objects end up as one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Favorite) cachedRealmObject;
    }

    Favorite realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(Favorite.class);
      long pkColumnIndex = columnInfo.userIdIndex;
      String value = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$userId();
      long rowIndex = Table.NO_MATCH;
      // A null key is looked up with findFirstNull since the key column allows null.
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      // No matching row turns the update into a plain copy; the update flag passed to copy is
      // still the caller's, so nested objects can still be updated.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The proxy for the existing row is cached before update runs, so nested objects that
          // link back to this Favorite find it instead of recursing.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // Example: update true with a stored userId "a" goes to update; update true with an unknown
    // userId "b" goes to copy; update false always goes to copy.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from an unmanaged Favorite and links its lists; scalar values go in first,
   * the row is cached, then each list is filled. A cache hit returns the earlier copy.
   */
  public static Favorite copy(Realm realm, FavoriteColumnInfo columnInfo, Favorite newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Favorite) cachedRealmObject;
    }

    com_gartafen_music_favorite_model_FavoriteRealmProxyInterface realmObjectSource = (com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) newObject;

    Table table = realm.getTable(Favorite.class);
    // The flags are handed to the builder, which applies them when the row is created.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
    // Both scalar properties, key included, go into the builder before createNewObject, because
    // the key cannot be set once the row exists.
    builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<Track> tracksList = realmObjectSource.realmGet$tracks();
    if (tracksList != null) {
      RealmList<Track> tracksRealmList = realmObjectCopy.realmGet$tracks();
      // Clearing makes the result depend only on the source list, whatever the new row's list
      // held.
      tracksRealmList.clear();
      for (int i = 0; i < tracksList.size(); i++) {
        Track tracksItem = tracksList.get(i);
        Track cachesTracks = (Track) cache.get(tracksItem);
        if (cachesTracks != null) {
          tracksRealmList.add(cachesTracks);
        } else {
          tracksRealmList.add(com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(Track.class), tracksItem, update, cache, flags));
        }
      }
    }

    // albums: items already copied are taken from the cache, the rest come from the Album proxy's
    // copyOrUpdate.
    RealmList<Album> albumsList = realmObjectSource.realmGet$albums();
    if (albumsList != null) {
      RealmList<Album> albumsRealmList = realmObjectCopy.realmGet$albums();
      albumsRealmList.clear();
      for (int i = 0; i < albumsList.size(); i++) {
        Album albumsItem = albumsList.get(i);
        Album cachesAlbums = (Album) cache.get(albumsItem);
        if (cachesAlbums != null) {
          albumsRealmList.add(cachesAlbums);
        } else {
          albumsRealmList.add(com_gartafen_music_album_model_AlbumRealmProxy.copyOrUpdate(realm, (com_gartafen_music_album_model_AlbumRealmProxy.AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class), albumsItem, update, cache, flags));
        }
      }
    }

    // playlists: cached copies first, otherwise the Playlist proxy's copyOrUpdate; order follows
    // the source list.
    RealmList<Playlist> playlistsList = realmObjectSource.realmGet$playlists();
    if (playlistsList != null) {
      RealmList<Playlist> playlistsRealmList = realmObjectCopy.realmGet$playlists();
      playlistsRealmList.clear();
      for (int i = 0; i < playlistsList.size(); i++) {
        Playlist playlistsItem = playlistsList.get(i);
        Playlist cachesPlaylists = (Playlist) cache.get(playlistsItem);
        if (cachesPlaylists != null) {
          playlistsRealmList.add(cachesPlaylists);
        } else {
          playlistsRealmList.add(com_gartafen_music_playlist_model_PlaylistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_playlist_model_PlaylistRealmProxy.PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class), playlistsItem, update, cache, flags));
        }
      }
    }

    // artists: same cache-then-copyOrUpdate step through the Artist proxy.
    RealmList<Artist> artistsList = realmObjectSource.realmGet$artists();
    if (artistsList != null) {
      RealmList<Artist> artistsRealmList = realmObjectCopy.realmGet$artists();
      artistsRealmList.clear();
      for (int i = 0; i < artistsList.size(); i++) {
        Artist artistsItem = artistsList.get(i);
        Artist cachesArtists = (Artist) cache.get(artistsItem);
        if (cachesArtists != null) {
          artistsRealmList.add(cachesArtists);
        } else {
          artistsRealmList.add(com_gartafen_music_artist_model_ArtistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_artist_model_ArtistRealmProxy.ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class), artistsItem, update, cache, flags));
        }
      }
    }

    // stations: same step through the Station proxy.
    RealmList<Station> stationsList = realmObjectSource.realmGet$stations();
    if (stationsList != null) {
      RealmList<Station> stationsRealmList = realmObjectCopy.realmGet$stations();
      stationsRealmList.clear();
      for (int i = 0; i < stationsList.size(); i++) {
        Station stationsItem = stationsList.get(i);
        Station cachesStations = (Station) cache.get(stationsItem);
        if (cachesStations != null) {
          stationsRealmList.add(cachesStations);
        } else {
          stationsRealmList.add(com_gartafen_music_radio_model_StationRealmProxy.copyOrUpdate(realm, (com_gartafen_music_radio_model_StationRealmProxy.StationColumnInfo) realm.getSchema().getColumnInfo(Station.class), stationsItem, update, cache, flags));
        }
      }
    }

    // featured: same step through the Featured proxy.
    RealmList<Featured> featuredList = realmObjectSource.realmGet$featured();
    if (featuredList != null) {
      RealmList<Featured> featuredRealmList = realmObjectCopy.realmGet$featured();
      featuredRealmList.clear();
      for (int i = 0; i < featuredList.size(); i++) {
        Featured featuredItem = featuredList.get(i);
        Featured cachesFeatured = (Featured) cache.get(featuredItem);
        if (cachesFeatured != null) {
          featuredRealmList.add(cachesFeatured);
        } else {
          featuredRealmList.add(com_gartafen_music_common_model_FeaturedRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_FeaturedRealmProxy.FeaturedColumnInfo) realm.getSchema().getColumnInfo(Featured.class), featuredItem, update, cache, flags));
        }
      }
    }

    // series: same step through the VideoSeries proxy.
    RealmList<VideoSeries> seriesList = realmObjectSource.realmGet$series();
    if (seriesList != null) {
      RealmList<VideoSeries> seriesRealmList = realmObjectCopy.realmGet$series();
      seriesRealmList.clear();
      for (int i = 0; i < seriesList.size(); i++) {
        VideoSeries seriesItem = seriesList.get(i);
        VideoSeries cachesSeries = (VideoSeries) cache.get(seriesItem);
        if (cachesSeries != null) {
          seriesRealmList.add(cachesSeries);
        } else {
          seriesRealmList.add(com_gartafen_music_model_VideoSeriesRealmProxy.copyOrUpdate(realm, (com_gartafen_music_model_VideoSeriesRealmProxy.VideoSeriesColumnInfo) realm.getSchema().getColumnInfo(VideoSeries.class), seriesItem, update, cache, flags));
        }
      }
    }

    // videos: same step through the Video proxy; after this every list of the new row reflects its
    // source.
    RealmList<Video> videosList = realmObjectSource.realmGet$videos();
    if (videosList != null) {
      RealmList<Video> videosRealmList = realmObjectCopy.realmGet$videos();
      videosRealmList.clear();
      for (int i = 0; i < videosList.size(); i++) {
        Video videosItem = videosList.get(i);
        Video cachesVideos = (Video) cache.get(videosItem);
        if (cachesVideos != null) {
          videosRealmList.add(cachesVideos);
        } else {
          videosRealmList.add(com_gartafen_music_model_VideoRealmProxy.copyOrUpdate(realm, (com_gartafen_music_model_VideoRealmProxy.VideoColumnInfo) realm.getSchema().getColumnInfo(Video.class), videosItem, update, cache, flags));
        }
      }
    }

    // The proxy returned is the one cached above, so other objects that linked to this Favorite
    // during recursion point to the same row.
    return realmObjectCopy;
  }

  /**
   * Writes one Favorite and its linked objects straight into native tables without building
   * proxies, and returns the row index. A row with the same key makes it throw, and the cache maps
   * each written object to its row index.
   */
  public static long insert(Realm realm, Favorite object, Map<RealmModel, Long> cache) {
    // An object already managed by this Realm file is not written again; its existing row index is
    // returned as is.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Favorite.class);
    long tableNativePtr = table.getNativePtr();
    FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
    long pkColumnIndex = columnInfo.userIdIndex;
    String primaryKeyValue = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$userId();
    long rowIndex = Table.NO_MATCH;
    // Looks for an existing row with the same key, null included, only to reject duplicates.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // Example: inserting a second Favorite with userId "a" throws here, and so does a second
      // Favorite with a null key.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before the lists are written so a linked object that points back to this Favorite
    // reuses its row index.
    cache.put(object, rowIndex);
    String realmGet$id = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface)object).realmGet$id();
    // A null id is not written, so the new row keeps the value it was created with.
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
    }

    // The row is new, so its list starts empty and items are only appended. Each item's row index
    // comes from the cache, or from inserting it through the Track proxy, which also records it in
    // the cache.
    RealmList<Track> tracksList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$tracks();
    if (tracksList != null) {
      OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
      for (Track tracksItem : tracksList) {
        Long cacheItemIndextracks = cache.get(tracksItem);
        if (cacheItemIndextracks == null) {
          cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
        }
        tracksOsList.addRow(cacheItemIndextracks);
      }
    }

    // albums: cached row indexes are reused, others come from the Album proxy's insert.
    RealmList<Album> albumsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$albums();
    if (albumsList != null) {
      OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsIndex);
      for (Album albumsItem : albumsList) {
        Long cacheItemIndexalbums = cache.get(albumsItem);
        if (cacheItemIndexalbums == null) {
          cacheItemIndexalbums = com_gartafen_music_album_model_AlbumRealmProxy.insert(realm, albumsItem, cache);
        }
        albumsOsList.addRow(cacheItemIndexalbums);
      }
    }

    // playlists: same cache-or-insert step through the Playlist proxy.
    RealmList<Playlist> playlistsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$playlists();
    if (playlistsList != null) {
      OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsIndex);
      for (Playlist playlistsItem : playlistsList) {
        Long cacheItemIndexplaylists = cache.get(playlistsItem);
        if (cacheItemIndexplaylists == null) {
          cacheItemIndexplaylists = com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, playlistsItem, cache);
        }
        playlistsOsList.addRow(cacheItemIndexplaylists);
      }
    }

    // artists: same cache-or-insert step through the Artist proxy.
    RealmList<Artist> artistsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$artists();
    if (artistsList != null) {
      OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsIndex);
      for (Artist artistsItem : artistsList) {
        Long cacheItemIndexartists = cache.get(artistsItem);
        if (cacheItemIndexartists == null) {
          cacheItemIndexartists = com_gartafen_music_artist_model_ArtistRealmProxy.insert(realm, artistsItem, cache);
        }
        artistsOsList.addRow(cacheItemIndexartists);
      }
    }

    // stations: same cache-or-insert step through the Station proxy.
    RealmList<Station> stationsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$stations();
    if (stationsList != null) {
      OsList stationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsIndex);
      for (Station stationsItem : stationsList) {
        Long cacheItemIndexstations = cache.get(stationsItem);
        if (cacheItemIndexstations == null) {
          cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insert(realm, stationsItem, cache);
        }
        stationsOsList.addRow(cacheItemIndexstations);
      }
    }

    // featured: same cache-or-insert step through the Featured proxy.
    RealmList<Featured> featuredList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$featured();
    if (featuredList != null) {
      OsList featuredOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featuredIndex);
      for (Featured featuredItem : featuredList) {
        Long cacheItemIndexfeatured = cache.get(featuredItem);
        if (cacheItemIndexfeatured == null) {
          cacheItemIndexfeatured = com_gartafen_music_common_model_FeaturedRealmProxy.insert(realm, featuredItem, cache);
        }
        featuredOsList.addRow(cacheItemIndexfeatured);
      }
    }

    // series: same cache-or-insert step through the VideoSeries proxy.
    RealmList<VideoSeries> seriesList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$series();
    if (seriesList != null) {
      OsList seriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesIndex);
      for (VideoSeries seriesItem : seriesList) {
        Long cacheItemIndexseries = cache.get(seriesItem);
        if (cacheItemIndexseries == null) {
          cacheItemIndexseries = com_gartafen_music_model_VideoSeriesRealmProxy.insert(realm, seriesItem, cache);
        }
        seriesOsList.addRow(cacheItemIndexseries);
      }
    }

    // videos: same cache-or-insert step through the Video proxy.
    RealmList<Video> videosList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$videos();
    if (videosList != null) {
      OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
      for (Video videosItem : videosList) {
        Long cacheItemIndexvideos = cache.get(videosItem);
        if (cacheItemIndexvideos == null) {
          cacheItemIndexvideos = com_gartafen_music_model_VideoRealmProxy.insert(realm, videosItem, cache);
        }
        videosOsList.addRow(cacheItemIndexvideos);
      }
    }

    // The index returned is of the new row; an index from the early return above refers to the
    // existing one.
    return rowIndex;
  }

  /**
   * Bulk form of insert: the table, native pointer and column info are looked up once for all
   * objects. Each object is handled as in the single-object insert, with the same duplicate-key
   * exception.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Favorite.class);
    long tableNativePtr = table.getNativePtr();
    FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
    long pkColumnIndex = columnInfo.userIdIndex;
    Favorite object = null;
    while (objects.hasNext()) {
      object = (Favorite) objects.next();
      // An object already in the cache was written earlier in this operation and is skipped, so
      // the same instance listed twice is inserted once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Objects already in this Realm file are only recorded in the cache, so later links to
          // them use their existing row.
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        String primaryKeyValue = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$userId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          // A key already stored, or used by an earlier object in the same batch, throws and stops
          // the batch; rows written before it stay written.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists so back-links from nested objects resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }

        // Each list is appended to the fresh row, with nested objects resolved through the cache
        // or inserted through their proxies.
        RealmList<Track> tracksList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$tracks();
        if (tracksList != null) {
          OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
          for (Track tracksItem : tracksList) {
            Long cacheItemIndextracks = cache.get(tracksItem);
            if (cacheItemIndextracks == null) {
              cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
            }
            tracksOsList.addRow(cacheItemIndextracks);
          }
        }

        RealmList<Album> albumsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$albums();
        if (albumsList != null) {
          OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsIndex);
          for (Album albumsItem : albumsList) {
            Long cacheItemIndexalbums = cache.get(albumsItem);
            if (cacheItemIndexalbums == null) {
              cacheItemIndexalbums = com_gartafen_music_album_model_AlbumRealmProxy.insert(realm, albumsItem, cache);
            }
            albumsOsList.addRow(cacheItemIndexalbums);
          }
        }

        // playlists, artists and the remaining lists below repeat the same per-item
        // cache-or-insert step for their own classes.
        RealmList<Playlist> playlistsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$playlists();
        if (playlistsList != null) {
          OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsIndex);
          for (Playlist playlistsItem : playlistsList) {
            Long cacheItemIndexplaylists = cache.get(playlistsItem);
            if (cacheItemIndexplaylists == null) {
              cacheItemIndexplaylists = com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, playlistsItem, cache);
            }
            playlistsOsList.addRow(cacheItemIndexplaylists);
          }
        }

        RealmList<Artist> artistsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$artists();
        if (artistsList != null) {
          OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsIndex);
          for (Artist artistsItem : artistsList) {
            Long cacheItemIndexartists = cache.get(artistsItem);
            if (cacheItemIndexartists == null) {
              cacheItemIndexartists = com_gartafen_music_artist_model_ArtistRealmProxy.insert(realm, artistsItem, cache);
            }
            artistsOsList.addRow(cacheItemIndexartists);
          }
        }

        RealmList<Station> stationsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$stations();
        if (stationsList != null) {
          OsList stationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsIndex);
          for (Station stationsItem : stationsList) {
            Long cacheItemIndexstations = cache.get(stationsItem);
            if (cacheItemIndexstations == null) {
              cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insert(realm, stationsItem, cache);
            }
            stationsOsList.addRow(cacheItemIndexstations);
          }
        }

        RealmList<Featured> featuredList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$featured();
        if (featuredList != null) {
          OsList featuredOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featuredIndex);
          for (Featured featuredItem : featuredList) {
            Long cacheItemIndexfeatured = cache.get(featuredItem);
            if (cacheItemIndexfeatured == null) {
              cacheItemIndexfeatured = com_gartafen_music_common_model_FeaturedRealmProxy.insert(realm, featuredItem, cache);
            }
            featuredOsList.addRow(cacheItemIndexfeatured);
          }
        }

        RealmList<VideoSeries> seriesList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$series();
        if (seriesList != null) {
          OsList seriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesIndex);
          for (VideoSeries seriesItem : seriesList) {
            Long cacheItemIndexseries = cache.get(seriesItem);
            if (cacheItemIndexseries == null) {
              cacheItemIndexseries = com_gartafen_music_model_VideoSeriesRealmProxy.insert(realm, seriesItem, cache);
            }
            seriesOsList.addRow(cacheItemIndexseries);
          }
        }

        RealmList<Video> videosList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$videos();
        if (videosList != null) {
          OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
          for (Video videosItem : videosList) {
            Long cacheItemIndexvideos = cache.get(videosItem);
            if (cacheItemIndexvideos == null) {
              cacheItemIndexvideos = com_gartafen_music_model_VideoRealmProxy.insert(realm, videosItem, cache);
            }
            videosOsList.addRow(cacheItemIndexvideos);
          }
        }

      }
    }
  }

  /**
   * Writes one Favorite into the table, creating its row or reusing one with the same key, and
   * returns the row index. Unlike insert, duplicates are updated, id is always written, and every
   * list is overwritten, with a null source list leaving it empty.
   */
  public static long insertOrUpdate(Realm realm, Favorite object, Map<RealmModel, Long> cache) {
    // An object already managed by this Realm file is returned as is without writing anything.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Favorite.class);
    long tableNativePtr = table.getNativePtr();
    FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
    long pkColumnIndex = columnInfo.userIdIndex;
    String primaryKeyValue = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$userId();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A missing key creates the row; an existing key reuses its row instead of throwing.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // Cached before the lists so cycles resolve to this row.
    cache.put(object, rowIndex);
    String realmGet$id = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface)object).realmGet$id();
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
    } else {
      // Null is written explicitly, so updating a row with a null id clears a stored id rather
      // than keeping it.
      Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
    }

    // Existing rows may already have links, so the stored list is reconciled: equal sizes are
    // overwritten position by position, other sizes are emptied and refilled. Example: 3 stored
    // tracks and 3 source tracks give three setRow calls; 3 stored and none gives an empty list.
    OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
    RealmList<Track> tracksList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$tracks();
    if (tracksList != null && tracksList.size() == tracksOsList.size()) {
      int objects = tracksList.size();
      for (int i = 0; i < objects; i++) {
        Track tracksItem = tracksList.get(i);
        // Items already written in this operation reuse their cached row index; others go through
        // the Track proxy's insertOrUpdate, which may update an existing Track row.
        Long cacheItemIndextracks = cache.get(tracksItem);
        if (cacheItemIndextracks == null) {
          cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, tracksItem, cache);
        }
        tracksOsList.setRow(i, cacheItemIndextracks);
      }
    } else {
      tracksOsList.removeAll();
      if (tracksList != null) {
        for (Track tracksItem : tracksList) {
          Long cacheItemIndextracks = cache.get(tracksItem);
          if (cacheItemIndextracks == null) {
            cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, tracksItem, cache);
          }
          tracksOsList.addRow(cacheItemIndextracks);
        }
      }
    }

    // albums uses the same reconcile step, resolving items through the Album proxy's
    // insertOrUpdate.
    OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsIndex);
    RealmList<Album> albumsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$albums();
    if (albumsList != null && albumsList.size() == albumsOsList.size()) {
      int objects = albumsList.size();
      for (int i = 0; i < objects; i++) {
        Album albumsItem = albumsList.get(i);
        Long cacheItemIndexalbums = cache.get(albumsItem);
        if (cacheItemIndexalbums == null) {
          cacheItemIndexalbums = com_gartafen_music_album_model_AlbumRealmProxy.insertOrUpdate(realm, albumsItem, cache);
        }
        albumsOsList.setRow(i, cacheItemIndexalbums);
      }
    } else {
      albumsOsList.removeAll();
      if (albumsList != null) {
        for (Album albumsItem : albumsList) {
          Long cacheItemIndexalbums = cache.get(albumsItem);
          if (cacheItemIndexalbums == null) {
            cacheItemIndexalbums = com_gartafen_music_album_model_AlbumRealmProxy.insertOrUpdate(realm, albumsItem, cache);
          }
          albumsOsList.addRow(cacheItemIndexalbums);
        }
      }
    }

    // playlists: same reconcile step through the Playlist proxy.
    OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsIndex);
    RealmList<Playlist> playlistsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$playlists();
    if (playlistsList != null && playlistsList.size() == playlistsOsList.size()) {
      int objects = playlistsList.size();
      for (int i = 0; i < objects; i++) {
        Playlist playlistsItem = playlistsList.get(i);
        Long cacheItemIndexplaylists = cache.get(playlistsItem);
        if (cacheItemIndexplaylists == null) {
          cacheItemIndexplaylists = com_gartafen_music_playlist_model_PlaylistRealmProxy.insertOrUpdate(realm, playlistsItem, cache);
        }
        playlistsOsList.setRow(i, cacheItemIndexplaylists);
      }
    } else {
      playlistsOsList.removeAll();
      if (playlistsList != null) {
        for (Playlist playlistsItem : playlistsList) {
          Long cacheItemIndexplaylists = cache.get(playlistsItem);
          if (cacheItemIndexplaylists == null) {
            cacheItemIndexplaylists = com_gartafen_music_playlist_model_PlaylistRealmProxy.insertOrUpdate(realm, playlistsItem, cache);
          }
          playlistsOsList.addRow(cacheItemIndexplaylists);
        }
      }
    }

    // artists: same reconcile step through the Artist proxy.
    OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsIndex);
    RealmList<Artist> artistsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$artists();
    if (artistsList != null && artistsList.size() == artistsOsList.size()) {
      int objects = artistsList.size();
      for (int i = 0; i < objects; i++) {
        Artist artistsItem = artistsList.get(i);
        Long cacheItemIndexartists = cache.get(artistsItem);
        if (cacheItemIndexartists == null) {
          cacheItemIndexartists = com_gartafen_music_artist_model_ArtistRealmProxy.insertOrUpdate(realm, artistsItem, cache);
        }
        artistsOsList.setRow(i, cacheItemIndexartists);
      }
    } else {
      artistsOsList.removeAll();
      if (artistsList != null) {
        for (Artist artistsItem : artistsList) {
          Long cacheItemIndexartists = cache.get(artistsItem);
          if (cacheItemIndexartists == null) {
            cacheItemIndexartists = com_gartafen_music_artist_model_ArtistRealmProxy.insertOrUpdate(realm, artistsItem, cache);
          }
          artistsOsList.addRow(cacheItemIndexartists);
        }
      }
    }

    // stations: same reconcile step through the Station proxy.
    OsList stationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsIndex);
    RealmList<Station> stationsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$stations();
    if (stationsList != null && stationsList.size() == stationsOsList.size()) {
      int objects = stationsList.size();
      for (int i = 0; i < objects; i++) {
        Station stationsItem = stationsList.get(i);
        Long cacheItemIndexstations = cache.get(stationsItem);
        if (cacheItemIndexstations == null) {
          cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationsItem, cache);
        }
        stationsOsList.setRow(i, cacheItemIndexstations);
      }
    } else {
      stationsOsList.removeAll();
      if (stationsList != null) {
        for (Station stationsItem : stationsList) {
          Long cacheItemIndexstations = cache.get(stationsItem);
          if (cacheItemIndexstations == null) {
            cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationsItem, cache);
          }
          stationsOsList.addRow(cacheItemIndexstations);
        }
      }
    }

    // featured: same reconcile step through the Featured proxy.
    OsList featuredOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featuredIndex);
    RealmList<Featured> featuredList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$featured();
    if (featuredList != null && featuredList.size() == featuredOsList.size()) {
      int objects = featuredList.size();
      for (int i = 0; i < objects; i++) {
        Featured featuredItem = featuredList.get(i);
        Long cacheItemIndexfeatured = cache.get(featuredItem);
        if (cacheItemIndexfeatured == null) {
          cacheItemIndexfeatured = com_gartafen_music_common_model_FeaturedRealmProxy.insertOrUpdate(realm, featuredItem, cache);
        }
        featuredOsList.setRow(i, cacheItemIndexfeatured);
      }
    } else {
      featuredOsList.removeAll();
      if (featuredList != null) {
        for (Featured featuredItem : featuredList) {
          Long cacheItemIndexfeatured = cache.get(featuredItem);
          if (cacheItemIndexfeatured == null) {
            cacheItemIndexfeatured = com_gartafen_music_common_model_FeaturedRealmProxy.insertOrUpdate(realm, featuredItem, cache);
          }
          featuredOsList.addRow(cacheItemIndexfeatured);
        }
      }
    }

    // series: same reconcile step through the VideoSeries proxy.
    OsList seriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesIndex);
    RealmList<VideoSeries> seriesList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$series();
    if (seriesList != null && seriesList.size() == seriesOsList.size()) {
      int objects = seriesList.size();
      for (int i = 0; i < objects; i++) {
        VideoSeries seriesItem = seriesList.get(i);
        Long cacheItemIndexseries = cache.get(seriesItem);
        if (cacheItemIndexseries == null) {
          cacheItemIndexseries = com_gartafen_music_model_VideoSeriesRealmProxy.insertOrUpdate(realm, seriesItem, cache);
        }
        seriesOsList.setRow(i, cacheItemIndexseries);
      }
    } else {
      seriesOsList.removeAll();
      if (seriesList != null) {
        for (VideoSeries seriesItem : seriesList) {
          Long cacheItemIndexseries = cache.get(seriesItem);
          if (cacheItemIndexseries == null) {
            cacheItemIndexseries = com_gartafen_music_model_VideoSeriesRealmProxy.insertOrUpdate(realm, seriesItem, cache);
          }
          seriesOsList.addRow(cacheItemIndexseries);
        }
      }
    }

    // videos: same reconcile step through the Video proxy.
    OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
    RealmList<Video> videosList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$videos();
    if (videosList != null && videosList.size() == videosOsList.size()) {
      int objects = videosList.size();
      for (int i = 0; i < objects; i++) {
        Video videosItem = videosList.get(i);
        Long cacheItemIndexvideos = cache.get(videosItem);
        if (cacheItemIndexvideos == null) {
          cacheItemIndexvideos = com_gartafen_music_model_VideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
        }
        videosOsList.setRow(i, cacheItemIndexvideos);
      }
    } else {
      videosOsList.removeAll();
      if (videosList != null) {
        for (Video videosItem : videosList) {
          Long cacheItemIndexvideos = cache.get(videosItem);
          if (cacheItemIndexvideos == null) {
            cacheItemIndexvideos = com_gartafen_music_model_VideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
          }
          videosOsList.addRow(cacheItemIndexvideos);
        }
      }
    }

    // The index is of the created or reused row.
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate with table and column lookups done once. Objects already in the
   * cache are skipped, managed objects from this file are only cached, and every other object is
   * upserted as in the single-object form.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Favorite.class);
    long tableNativePtr = table.getNativePtr();
    FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
    long pkColumnIndex = columnInfo.userIdIndex;
    Favorite object = null;
    while (objects.hasNext()) {
      object = (Favorite) objects.next();
      // Skipping cached objects means an instance listed twice is written once, with the values it
      // had when first reached.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        String primaryKeyValue = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$userId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          // Unlike bulk insert, a key seen earlier in the batch reuses that row, so the later
          // object's values overwrite it.
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
          // Null id is written explicitly, clearing any stored value on a reused row.
          Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }

        // Each list is reconciled as in the single-object form; the counter is named objectsCount
        // because objects is the iterator parameter.
        OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
        RealmList<Track> tracksList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$tracks();
        if (tracksList != null && tracksList.size() == tracksOsList.size()) {
          int objectsCount = tracksList.size();
          for (int i = 0; i < objectsCount; i++) {
            Track tracksItem = tracksList.get(i);
            Long cacheItemIndextracks = cache.get(tracksItem);
            if (cacheItemIndextracks == null) {
              cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, tracksItem, cache);
            }
            tracksOsList.setRow(i, cacheItemIndextracks);
          }
        } else {
          tracksOsList.removeAll();
          if (tracksList != null) {
            for (Track tracksItem : tracksList) {
              Long cacheItemIndextracks = cache.get(tracksItem);
              if (cacheItemIndextracks == null) {
                cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, tracksItem, cache);
              }
              tracksOsList.addRow(cacheItemIndextracks);
            }
          }
        }

        OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsIndex);
        RealmList<Album> albumsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$albums();
        if (albumsList != null && albumsList.size() == albumsOsList.size()) {
          int objectsCount = albumsList.size();
          for (int i = 0; i < objectsCount; i++) {
            Album albumsItem = albumsList.get(i);
            Long cacheItemIndexalbums = cache.get(albumsItem);
            if (cacheItemIndexalbums == null) {
              cacheItemIndexalbums = com_gartafen_music_album_model_AlbumRealmProxy.insertOrUpdate(realm, albumsItem, cache);
            }
            albumsOsList.setRow(i, cacheItemIndexalbums);
          }
        } else {
          albumsOsList.removeAll();
          if (albumsList != null) {
            for (Album albumsItem : albumsList) {
              Long cacheItemIndexalbums = cache.get(albumsItem);
              if (cacheItemIndexalbums == null) {
                cacheItemIndexalbums = com_gartafen_music_album_model_AlbumRealmProxy.insertOrUpdate(realm, albumsItem, cache);
              }
              albumsOsList.addRow(cacheItemIndexalbums);
            }
          }
        }

        // The remaining lists repeat the reconcile step for playlists, artists, stations,
        // featured, series and videos, each through its own proxy's insertOrUpdate.
        OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsIndex);
        RealmList<Playlist> playlistsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$playlists();
        if (playlistsList != null && playlistsList.size() == playlistsOsList.size()) {
          int objectsCount = playlistsList.size();
          for (int i = 0; i < objectsCount; i++) {
            Playlist playlistsItem = playlistsList.get(i);
            Long cacheItemIndexplaylists = cache.get(playlistsItem);
            if (cacheItemIndexplaylists == null) {
              cacheItemIndexplaylists = com_gartafen_music_playlist_model_PlaylistRealmProxy.insertOrUpdate(realm, playlistsItem, cache);
            }
            playlistsOsList.setRow(i, cacheItemIndexplaylists);
          }
        } else {
          playlistsOsList.removeAll();
          if (playlistsList != null) {
            for (Playlist playlistsItem : playlistsList) {
              Long cacheItemIndexplaylists = cache.get(playlistsItem);
              if (cacheItemIndexplaylists == null) {
                cacheItemIndexplaylists = com_gartafen_music_playlist_model_PlaylistRealmProxy.insertOrUpdate(realm, playlistsItem, cache);
              }
              playlistsOsList.addRow(cacheItemIndexplaylists);
            }
          }
        }

        OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsIndex);
        RealmList<Artist> artistsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$artists();
        if (artistsList != null && artistsList.size() == artistsOsList.size()) {
          int objectsCount = artistsList.size();
          for (int i = 0; i < objectsCount; i++) {
            Artist artistsItem = artistsList.get(i);
            Long cacheItemIndexartists = cache.get(artistsItem);
            if (cacheItemIndexartists == null) {
              cacheItemIndexartists = com_gartafen_music_artist_model_ArtistRealmProxy.insertOrUpdate(realm, artistsItem, cache);
            }
            artistsOsList.setRow(i, cacheItemIndexartists);
          }
        } else {
          artistsOsList.removeAll();
          if (artistsList != null) {
            for (Artist artistsItem : artistsList) {
              Long cacheItemIndexartists = cache.get(artistsItem);
              if (cacheItemIndexartists == null) {
                cacheItemIndexartists = com_gartafen_music_artist_model_ArtistRealmProxy.insertOrUpdate(realm, artistsItem, cache);
              }
              artistsOsList.addRow(cacheItemIndexartists);
            }
          }
        }

        OsList stationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsIndex);
        RealmList<Station> stationsList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$stations();
        if (stationsList != null && stationsList.size() == stationsOsList.size()) {
          int objectsCount = stationsList.size();
          for (int i = 0; i < objectsCount; i++) {
            Station stationsItem = stationsList.get(i);
            Long cacheItemIndexstations = cache.get(stationsItem);
            if (cacheItemIndexstations == null) {
              cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationsItem, cache);
            }
            stationsOsList.setRow(i, cacheItemIndexstations);
          }
        } else {
          stationsOsList.removeAll();
          if (stationsList != null) {
            for (Station stationsItem : stationsList) {
              Long cacheItemIndexstations = cache.get(stationsItem);
              if (cacheItemIndexstations == null) {
                cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationsItem, cache);
              }
              stationsOsList.addRow(cacheItemIndexstations);
            }
          }
        }

        OsList featuredOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featuredIndex);
        RealmList<Featured> featuredList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$featured();
        if (featuredList != null && featuredList.size() == featuredOsList.size()) {
          int objectsCount = featuredList.size();
          for (int i = 0; i < objectsCount; i++) {
            Featured featuredItem = featuredList.get(i);
            Long cacheItemIndexfeatured = cache.get(featuredItem);
            if (cacheItemIndexfeatured == null) {
              cacheItemIndexfeatured = com_gartafen_music_common_model_FeaturedRealmProxy.insertOrUpdate(realm, featuredItem, cache);
            }
            featuredOsList.setRow(i, cacheItemIndexfeatured);
          }
        } else {
          featuredOsList.removeAll();
          if (featuredList != null) {
            for (Featured featuredItem : featuredList) {
              Long cacheItemIndexfeatured = cache.get(featuredItem);
              if (cacheItemIndexfeatured == null) {
                cacheItemIndexfeatured = com_gartafen_music_common_model_FeaturedRealmProxy.insertOrUpdate(realm, featuredItem, cache);
              }
              featuredOsList.addRow(cacheItemIndexfeatured);
            }
          }
        }

        OsList seriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesIndex);
        RealmList<VideoSeries> seriesList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$series();
        if (seriesList != null && seriesList.size() == seriesOsList.size()) {
          int objectsCount = seriesList.size();
          for (int i = 0; i < objectsCount; i++) {
            VideoSeries seriesItem = seriesList.get(i);
            Long cacheItemIndexseries = cache.get(seriesItem);
            if (cacheItemIndexseries == null) {
              cacheItemIndexseries = com_gartafen_music_model_VideoSeriesRealmProxy.insertOrUpdate(realm, seriesItem, cache);
            }
            seriesOsList.setRow(i, cacheItemIndexseries);
          }
        } else {
          seriesOsList.removeAll();
          if (seriesList != null) {
            for (VideoSeries seriesItem : seriesList) {
              Long cacheItemIndexseries = cache.get(seriesItem);
              if (cacheItemIndexseries == null) {
                cacheItemIndexseries = com_gartafen_music_model_VideoSeriesRealmProxy.insertOrUpdate(realm, seriesItem, cache);
              }
              seriesOsList.addRow(cacheItemIndexseries);
            }
          }
        }

        OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
        RealmList<Video> videosList = ((com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) object).realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.size()) {
          int objectsCount = videosList.size();
          for (int i = 0; i < objectsCount; i++) {
            Video videosItem = videosList.get(i);
            Long cacheItemIndexvideos = cache.get(videosItem);
            if (cacheItemIndexvideos == null) {
              cacheItemIndexvideos = com_gartafen_music_model_VideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
            }
            videosOsList.setRow(i, cacheItemIndexvideos);
          }
        } else {
          videosOsList.removeAll();
          if (videosList != null) {
            for (Video videosItem : videosList) {
              Long cacheItemIndexvideos = cache.get(videosItem);
              if (cacheItemIndexvideos == null) {
                cacheItemIndexvideos = com_gartafen_music_model_VideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
              }
              videosOsList.addRow(cacheItemIndexvideos);
            }
          }
        }

      }
    }
  }

  /**
   * Copies a managed Favorite into plain objects down to maxDepth. Depth counts links from the
   * starting object, which is at currentDepth; past maxDepth, or for a null object, the result is
   * null. The cache maps each managed object to its copy and the shallowest depth it was copied
   * at.
   */
  public static Favorite createDetachedCopy(Favorite realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Favorite unmanagedObject;
    // First visit: the copy is cached before its lists are filled, so a cycle back to this object
    // returns the cached copy.
    if (cachedObject == null) {
      unmanagedObject = new Favorite();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (Favorite)cachedObject.object;
      }
      unmanagedObject = (Favorite) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_gartafen_music_favorite_model_FavoriteRealmProxyInterface unmanagedCopy = (com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) unmanagedObject;
    com_gartafen_music_favorite_model_FavoriteRealmProxyInterface realmSource = (com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) realmObject;
    // Set on a plain Favorite, so the primary key can be assigned here.
    unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());

    // Deep copy of tracks
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$tracks(null);
    } else {
      // The managed list is read without a null check, so each managed row must have a list here;
      // items are copied one level deeper through the Track proxy.
      RealmList<Track> managedtracksList = realmSource.realmGet$tracks();
      RealmList<Track> unmanagedtracksList = new RealmList<Track>();
      // The new list is attached before filling, so a cycle reaching this object mid-copy sees the
      // list being built.
      unmanagedCopy.realmSet$tracks(unmanagedtracksList);
      int nextDepth = currentDepth + 1;
      int size = managedtracksList.size();
      for (int i = 0; i < size; i++) {
        Track item = com_gartafen_music_track_model_TrackRealmProxy.createDetachedCopy(managedtracksList.get(i), nextDepth, maxDepth, cache);
        unmanagedtracksList.add(item);
      }
    }

    // Deep copy of albums
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$albums(null);
    } else {
      // albums: below the limit each item is detached one level deeper through the Album proxy.
      RealmList<Album> managedalbumsList = realmSource.realmGet$albums();
      RealmList<Album> unmanagedalbumsList = new RealmList<Album>();
      unmanagedCopy.realmSet$albums(unmanagedalbumsList);
      int nextDepth = currentDepth + 1;
      int size = managedalbumsList.size();
      for (int i = 0; i < size; i++) {
        Album item = com_gartafen_music_album_model_AlbumRealmProxy.createDetachedCopy(managedalbumsList.get(i), nextDepth, maxDepth, cache);
        unmanagedalbumsList.add(item);
      }
    }

    // Deep copy of playlists
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$playlists(null);
    } else {
      // playlists: below the limit each item is detached through the Playlist proxy.
      RealmList<Playlist> managedplaylistsList = realmSource.realmGet$playlists();
      RealmList<Playlist> unmanagedplaylistsList = new RealmList<Playlist>();
      unmanagedCopy.realmSet$playlists(unmanagedplaylistsList);
      int nextDepth = currentDepth + 1;
      int size = managedplaylistsList.size();
      for (int i = 0; i < size; i++) {
        Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createDetachedCopy(managedplaylistsList.get(i), nextDepth, maxDepth, cache);
        unmanagedplaylistsList.add(item);
      }
    }

    // Deep copy of artists
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$artists(null);
    } else {
      // artists: below the limit each item is detached through the Artist proxy.
      RealmList<Artist> managedartistsList = realmSource.realmGet$artists();
      RealmList<Artist> unmanagedartistsList = new RealmList<Artist>();
      unmanagedCopy.realmSet$artists(unmanagedartistsList);
      int nextDepth = currentDepth + 1;
      int size = managedartistsList.size();
      for (int i = 0; i < size; i++) {
        Artist item = com_gartafen_music_artist_model_ArtistRealmProxy.createDetachedCopy(managedartistsList.get(i), nextDepth, maxDepth, cache);
        unmanagedartistsList.add(item);
      }
    }

    // Deep copy of stations
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$stations(null);
    } else {
      // stations: below the limit each item is detached through the Station proxy.
      RealmList<Station> managedstationsList = realmSource.realmGet$stations();
      RealmList<Station> unmanagedstationsList = new RealmList<Station>();
      unmanagedCopy.realmSet$stations(unmanagedstationsList);
      int nextDepth = currentDepth + 1;
      int size = managedstationsList.size();
      for (int i = 0; i < size; i++) {
        Station item = com_gartafen_music_radio_model_StationRealmProxy.createDetachedCopy(managedstationsList.get(i), nextDepth, maxDepth, cache);
        unmanagedstationsList.add(item);
      }
    }

    // Deep copy of featured
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$featured(null);
    } else {
      // featured: below the limit each item is detached through the Featured proxy.
      RealmList<Featured> managedfeaturedList = realmSource.realmGet$featured();
      RealmList<Featured> unmanagedfeaturedList = new RealmList<Featured>();
      unmanagedCopy.realmSet$featured(unmanagedfeaturedList);
      int nextDepth = currentDepth + 1;
      int size = managedfeaturedList.size();
      for (int i = 0; i < size; i++) {
        Featured item = com_gartafen_music_common_model_FeaturedRealmProxy.createDetachedCopy(managedfeaturedList.get(i), nextDepth, maxDepth, cache);
        unmanagedfeaturedList.add(item);
      }
    }

    // Deep copy of series
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$series(null);
    } else {
      // series: below the limit each item is detached through the VideoSeries proxy.
      RealmList<VideoSeries> managedseriesList = realmSource.realmGet$series();
      RealmList<VideoSeries> unmanagedseriesList = new RealmList<VideoSeries>();
      unmanagedCopy.realmSet$series(unmanagedseriesList);
      int nextDepth = currentDepth + 1;
      int size = managedseriesList.size();
      for (int i = 0; i < size; i++) {
        VideoSeries item = com_gartafen_music_model_VideoSeriesRealmProxy.createDetachedCopy(managedseriesList.get(i), nextDepth, maxDepth, cache);
        unmanagedseriesList.add(item);
      }
    }

    // Deep copy of videos
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$videos(null);
    } else {
      // videos: below the limit each item is detached through the Video proxy.
      RealmList<Video> managedvideosList = realmSource.realmGet$videos();
      RealmList<Video> unmanagedvideosList = new RealmList<Video>();
      unmanagedCopy.realmSet$videos(unmanagedvideosList);
      int nextDepth = currentDepth + 1;
      int size = managedvideosList.size();
      for (int i = 0; i < size; i++) {
        Video item = com_gartafen_music_model_VideoRealmProxy.createDetachedCopy(managedvideosList.get(i), nextDepth, maxDepth, cache);
        unmanagedvideosList.add(item);
      }
    }

    // Returns the same instance that is cached, whether newly made or refilled.
    return unmanagedObject;
  }

  /**
   * Rewrites the row behind realmObject with every property of newObject in one builder pass.
   * Unlike copy, lists are collected into new lists and handed to the builder, so a null source
   * list writes an empty list, and nested objects always go through copyOrUpdate with update set.
   */
  static Favorite update(Realm realm, FavoriteColumnInfo columnInfo, Favorite realmObject, Favorite newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_gartafen_music_favorite_model_FavoriteRealmProxyInterface realmObjectSource = (com_gartafen_music_favorite_model_FavoriteRealmProxyInterface) newObject;
    Table table = realm.getTable(Favorite.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    // The key is added as well as id; the builder writes the full set of properties together.
    builder.addString(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
    builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());

    // Each item is resolved to a managed Track, from the cache or via the Track proxy's
    // copyOrUpdate, before the list is handed to the builder.
    RealmList<Track> tracksList = realmObjectSource.realmGet$tracks();
    if (tracksList != null) {
      RealmList<Track> tracksManagedCopy = new RealmList<Track>();
      for (int i = 0; i < tracksList.size(); i++) {
        Track tracksItem = tracksList.get(i);
        Track cacheTracks = (Track) cache.get(tracksItem);
        if (cacheTracks != null) {
          tracksManagedCopy.add(cacheTracks);
        } else {
          tracksManagedCopy.add(com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(Track.class), tracksItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.tracksIndex, tracksManagedCopy);
    } else {
      // A null source list still sends an empty list, so the stored tracks are cleared rather than
      // kept.
      builder.addObjectList(columnInfo.tracksIndex, new RealmList<Track>());
    }

    // albums: items are resolved through the cache or the Album proxy, and a null list writes an
    // empty one.
    RealmList<Album> albumsList = realmObjectSource.realmGet$albums();
    if (albumsList != null) {
      RealmList<Album> albumsManagedCopy = new RealmList<Album>();
      for (int i = 0; i < albumsList.size(); i++) {
        Album albumsItem = albumsList.get(i);
        Album cacheAlbums = (Album) cache.get(albumsItem);
        if (cacheAlbums != null) {
          albumsManagedCopy.add(cacheAlbums);
        } else {
          albumsManagedCopy.add(com_gartafen_music_album_model_AlbumRealmProxy.copyOrUpdate(realm, (com_gartafen_music_album_model_AlbumRealmProxy.AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class), albumsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.albumsIndex, albumsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.albumsIndex, new RealmList<Album>());
    }

    // playlists: same resolve-then-add step through the Playlist proxy.
    RealmList<Playlist> playlistsList = realmObjectSource.realmGet$playlists();
    if (playlistsList != null) {
      RealmList<Playlist> playlistsManagedCopy = new RealmList<Playlist>();
      for (int i = 0; i < playlistsList.size(); i++) {
        Playlist playlistsItem = playlistsList.get(i);
        Playlist cachePlaylists = (Playlist) cache.get(playlistsItem);
        if (cachePlaylists != null) {
          playlistsManagedCopy.add(cachePlaylists);
        } else {
          playlistsManagedCopy.add(com_gartafen_music_playlist_model_PlaylistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_playlist_model_PlaylistRealmProxy.PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class), playlistsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.playlistsIndex, playlistsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.playlistsIndex, new RealmList<Playlist>());
    }

    // artists: same resolve-then-add step through the Artist proxy.
    RealmList<Artist> artistsList = realmObjectSource.realmGet$artists();
    if (artistsList != null) {
      RealmList<Artist> artistsManagedCopy = new RealmList<Artist>();
      for (int i = 0; i < artistsList.size(); i++) {
        Artist artistsItem = artistsList.get(i);
        Artist cacheArtists = (Artist) cache.get(artistsItem);
        if (cacheArtists != null) {
          artistsManagedCopy.add(cacheArtists);
        } else {
          artistsManagedCopy.add(com_gartafen_music_artist_model_ArtistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_artist_model_ArtistRealmProxy.ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class), artistsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.artistsIndex, artistsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.artistsIndex, new RealmList<Artist>());
    }

    // stations: same resolve-then-add step through the Station proxy.
    RealmList<Station> stationsList = realmObjectSource.realmGet$stations();
    if (stationsList != null) {
      RealmList<Station> stationsManagedCopy = new RealmList<Station>();
      for (int i = 0; i < stationsList.size(); i++) {
        Station stationsItem = stationsList.get(i);
        Station cacheStations = (Station) cache.get(stationsItem);
        if (cacheStations != null) {
          stationsManagedCopy.add(cacheStations);
        } else {
          stationsManagedCopy.add(com_gartafen_music_radio_model_StationRealmProxy.copyOrUpdate(realm, (com_gartafen_music_radio_model_StationRealmProxy.StationColumnInfo) realm.getSchema().getColumnInfo(Station.class), stationsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.stationsIndex, stationsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.stationsIndex, new RealmList<Station>());
    }

    // featured: same resolve-then-add step through the Featured proxy.
    RealmList<Featured> featuredList = realmObjectSource.realmGet$featured();
    if (featuredList != null) {
      RealmList<Featured> featuredManagedCopy = new RealmList<Featured>();
      for (int i = 0; i < featuredList.size(); i++) {
        Featured featuredItem = featuredList.get(i);
        Featured cacheFeatured = (Featured) cache.get(featuredItem);
        if (cacheFeatured != null) {
          featuredManagedCopy.add(cacheFeatured);
        } else {
          featuredManagedCopy.add(com_gartafen_music_common_model_FeaturedRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_FeaturedRealmProxy.FeaturedColumnInfo) realm.getSchema().getColumnInfo(Featured.class), featuredItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.featuredIndex, featuredManagedCopy);
    } else {
      builder.addObjectList(columnInfo.featuredIndex, new RealmList<Featured>());
    }

    // series: same resolve-then-add step through the VideoSeries proxy.
    RealmList<VideoSeries> seriesList = realmObjectSource.realmGet$series();
    if (seriesList != null) {
      RealmList<VideoSeries> seriesManagedCopy = new RealmList<VideoSeries>();
      for (int i = 0; i < seriesList.size(); i++) {
        VideoSeries seriesItem = seriesList.get(i);
        VideoSeries cacheSeries = (VideoSeries) cache.get(seriesItem);
        if (cacheSeries != null) {
          seriesManagedCopy.add(cacheSeries);
        } else {
          seriesManagedCopy.add(com_gartafen_music_model_VideoSeriesRealmProxy.copyOrUpdate(realm, (com_gartafen_music_model_VideoSeriesRealmProxy.VideoSeriesColumnInfo) realm.getSchema().getColumnInfo(VideoSeries.class), seriesItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.seriesIndex, seriesManagedCopy);
    } else {
      builder.addObjectList(columnInfo.seriesIndex, new RealmList<VideoSeries>());
    }

    // videos: same resolve-then-add step through the Video proxy.
    RealmList<Video> videosList = realmObjectSource.realmGet$videos();
    if (videosList != null) {
      RealmList<Video> videosManagedCopy = new RealmList<Video>();
      for (int i = 0; i < videosList.size(); i++) {
        Video videosItem = videosList.get(i);
        Video cacheVideos = (Video) cache.get(videosItem);
        if (cacheVideos != null) {
          videosManagedCopy.add(cacheVideos);
        } else {
          videosManagedCopy.add(com_gartafen_music_model_VideoRealmProxy.copyOrUpdate(realm, (com_gartafen_music_model_VideoRealmProxy.VideoColumnInfo) realm.getSchema().getColumnInfo(Video.class), videosItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.videosIndex, videosManagedCopy);
    } else {
      builder.addObjectList(columnInfo.videosIndex, new RealmList<Video>());
    }

    // Applies all collected values to the existing object in one call; the proxy from copyOrUpdate
    // is returned and reads the new values from its row.
    builder.updateExistingObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A proxy whose row is no longer valid prints a fixed marker instead of reading its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Lists are printed only by size. Example: Favorite =
    // proxy[{userId:a},{id:null},{tracks:RealmList<Track>[2]},...] for a row with a null id and
    // two tracks.
    StringBuilder stringBuilder = new StringBuilder("Favorite = proxy[");
    stringBuilder.append("{userId:");
    stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tracks:");
    stringBuilder.append("RealmList<Track>[").append(realmGet$tracks().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{albums:");
    stringBuilder.append("RealmList<Album>[").append(realmGet$albums().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{playlists:");
    stringBuilder.append("RealmList<Playlist>[").append(realmGet$playlists().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{artists:");
    stringBuilder.append("RealmList<Artist>[").append(realmGet$artists().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{stations:");
    stringBuilder.append("RealmList<Station>[").append(realmGet$stations().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{featured:");
    stringBuilder.append("RealmList<Featured>[").append(realmGet$featured().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{series:");
    stringBuilder.append("RealmList<VideoSeries>[").append(realmGet$series().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{videos:");
    stringBuilder.append("RealmList<Video>[").append(realmGet$videos().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returns null if the context was never injected.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash depends on Realm file path, table name and row index only, so two proxies for the
    // same row hash alike whatever their field values.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int by XOR of its high and low halves; for index 5 the high
    // half is 0, so 5 is added unchanged.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass must match exactly, so a plain Favorite never equals a proxy even with identical
    // values.
    if (o == null || getClass() != o.getClass()) return false;

    com_gartafen_music_favorite_model_FavoriteRealmProxy aFavorite = (com_gartafen_music_favorite_model_FavoriteRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aFavorite.proxyState.getRealm$realm().getPath();
    // Two proxies are equal only if they share the Realm file path, the table name and the row
    // index, each compared null-safely.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aFavorite.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aFavorite.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
