/*
 * Backs the Genre model with a Realm row. Managed instances read and write id, name and seven
 * link-list columns through a ProxyState whose realm and row come from the thread's object
 * context. GenreColumnInfo resolves each property name to a column index once per schema, and
 * every accessor and static helper reads its indices from there. Data enters through JSON objects,
 * JSON streams, copy/copyOrUpdate (row built with OsObjectBuilder) or insert/insertOrUpdate
 * (native table calls); createDetachedCopy takes it back out as plain Genre objects. Each path
 * recurses into the linked types' proxies and passes one identity cache through the recursion, so
 * an object reached twice, including a genre among its own subgenres, maps to one row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.genre.model.Genre;
import com.gartafen.music.model.VideoSeries;
import com.gartafen.music.playlist.model.Playlist;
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
 * Extends Genre so a managed object can be used wherever a Genre is expected; each overridden
 * realmGet$/realmSet$ accessor redirects the field to the bound row instead of a Java field.
 */
@SuppressWarnings("all")
public class com_gartafen_music_genre_model_GenreRealmProxy extends Genre
    implements com_gartafen_music_genre_model_GenreRealmProxyInterface, RealmObjectProxy {

  /**
   * Column indices for the Genre table, resolved by property name against the live schema, so they
   * hold whatever position each column has in the file. One instance is shared by every proxy and
   * static helper that works on Genre rows in a given schema.
   */
  static final class GenreColumnInfo extends ColumnInfo {
    long idIndex;
    long nameIndex;
    long artistsIndex;
    long albumsIndex;
    long playlistsIndex;
    long tracksIndex;
    long artworkIndex;
    long seriesIndex;
    long subgenresIndex;
    /**
     * Highest column index reported by the schema for Genre; copy and update hand it to each
     * OsObjectBuilder they create.
     */
    long maxColumnIndex;

    GenreColumnInfo(OsSchemaInfo schemaInfo) {
      // Nine is the number of columns registered below: two strings and seven link lists.
      super(9);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Genre");
      // Both name arguments are identical for every Genre property, since field and column share
      // the same name; the returned index is what the accessors use.
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.artistsIndex = addColumnDetails("artists", "artists", objectSchemaInfo);
      this.albumsIndex = addColumnDetails("albums", "albums", objectSchemaInfo);
      this.playlistsIndex = addColumnDetails("playlists", "playlists", objectSchemaInfo);
      this.tracksIndex = addColumnDetails("tracks", "tracks", objectSchemaInfo);
      this.artworkIndex = addColumnDetails("artwork", "artwork", objectSchemaInfo);
      this.seriesIndex = addColumnDetails("series", "series", objectSchemaInfo);
      this.subgenresIndex = addColumnDetails("subgenres", "subgenres", objectSchemaInfo);
      // Read after all columns are added, so it reflects the whole Genre schema entry, not just
      // the properties registered here.
      this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copy constructor: the base class gets src and the mutable flag, then copy(src, this)
     * transfers every index field, maxColumnIndex included.
     */
    GenreColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new GenreColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must really be GenreColumnInfo; any other ColumnInfo subtype fails these
      // casts with ClassCastException before any field is copied.
      final GenreColumnInfo src = (GenreColumnInfo) rawSrc;
      final GenreColumnInfo dst = (GenreColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.nameIndex = src.nameIndex;
      dst.artistsIndex = src.artistsIndex;
      dst.albumsIndex = src.albumsIndex;
      dst.playlistsIndex = src.playlistsIndex;
      dst.tracksIndex = src.tracksIndex;
      dst.artworkIndex = src.artworkIndex;
      dst.seriesIndex = src.seriesIndex;
      dst.subgenresIndex = src.subgenresIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  /**
   * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo; it
   * describes the Genre table as this proxy expects to find it.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Filled by realm$injectObjectContext from the object context; every getter and setter on the
   * instance takes its column index from here.
   */
  private GenreColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs. Afterwards it holds the realm, the row, the
   * default-value flag and the excluded field names that the setters consult while construction is
   * still under way.
   */
  private ProxyState<Genre> proxyState;
  /**
   * The seven RealmList fields are lazy views over the row's link lists, created on the first
   * getter call and never reset, so each getter returns the same list object for the life of the
   * proxy.
   */
  private RealmList<Artist> artistsRealmList;
  private RealmList<Album> albumsRealmList;
  private RealmList<Playlist> playlistsRealmList;
  private RealmList<Track> tracksRealmList;
  private RealmList<Artwork> artworkRealmList;
  private RealmList<VideoSeries> seriesRealmList;
  private RealmList<Genre> subgenresRealmList;

  /**
   * Proxies are only constructed while a RealmObjectContext is set on the thread
   * (newProxyInstance, copyOrUpdate, createOrUpdateUsingJsonObject), and proxyState must already
   * be filled from that context when this body runs. Marking construction finished moves every
   * setter off its default-value path onto the normal write path.
   */
  com_gartafen_music_genre_model_GenreRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies realm, row, column info and default-value settings out of the thread-local object
   * context into a new ProxyState.
   */
  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    // A second call is a no-op, so a proxy stays bound to the row and realm it received first even
    // if the thread's context has since changed.
    if (this.proxyState != null) {
      return;
    }

    // The context is expected to be set by the caller just before construction; the code that
    // builds proxies in this class sets it and clears it right after.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (GenreColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Genre>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // These two values only matter while the proxy is under construction: the list setters skip a
    // value when defaults are refused or the field name is excluded, and realmSet$name skips it
    // when defaults are refused.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key from the row on every call rather than caching it; checkIfValid on the
   * owning realm runs first so a problem with the realm surfaces before the row is touched.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
  }

  /**
   * The primary key is fixed once the row exists. During construction any assigned value is
   * dropped because the row was created with its key already in place; afterwards every call
   * throws, even one that passes the current value.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // The realm check precedes the exception, so an unusable realm is reported in preference to
    // the primary key error.
    proxyState.getRealm$realm().checkIfValid();
    // Primary Key.
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * Same pattern as the id getter: checked realm, then a direct string read from the name column,
   * which may return null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
  }

  /**
   * Two paths. While under construction the value is written only if the context accepts defaults,
   * through table-level setters whose final true argument marks the write as a default. After
   * construction it goes straight to the row. Null clears the column, which the schema declares
   * nullable.
   */
  @Override
  public void realmSet$name(String value) {
    if (proxyState.isUnderConstruction()) {
      // newProxyInstance and the update lookups set acceptDefaultValue to false, so a proxy
      // wrapping an existing row never has its stored name replaced during construction.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The row is read directly from proxyState here because the realm check below is not reached
      // on this path; the method returns right after the write.
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.nameIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.nameIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    // Normal path for a constructed proxy: the realm is checked first, then the row setter writes
    // the value or null.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.nameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }
  }

  /**
   * Returns a live list over the row's artists links. The first call builds it from the row's
   * OsList and stores it in artistsRealmList; later calls hand back that same instance without
   * touching the row again.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<Artist> realmGet$artists() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (artistsRealmList != null) {
      // The cached list stays bound to the realm that was in proxyState when it was first built.
      return artistsRealmList;
    } else {
      // getModelList reads the link list at the artists column; wrapping it in a RealmList gives
      // the typed, managed view returned to callers.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artistsIndex);
      artistsRealmList = new RealmList<Artist>(Artist.class, osList, proxyState.getRealm$realm());
      return artistsRealmList;
    }
  }

  /**
   * Replaces the artists links of this row. During construction the value is applied only when
   * defaults are accepted and artists is not excluded; an unmanaged list is first rebuilt as a
   * list of managed items. After that, or once constructed, the stored list is overwritten in
   * place or cleared and refilled.
   */
  @Override
  public void realmSet$artists(RealmList<Artist> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject adds artists to the excluded fields when the JSON carries
      // that key, so a default assigned during construction does not write a list that the JSON
      // import is about to set.
      if (proxyState.getExcludeFields$realm().contains("artists")) {
        return;
      }
      // The stored list needs row indices, which only managed objects have, so unmanaged items are
      // copied into the realm before the write below. Nulls and items that are already managed are
      // kept as they are.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Artist> original = value;
        value = new RealmList<Artist>();
        for (Artist item : original) {
          // A null entry goes into the rebuilt list unchanged; only non-null unmanaged artists are
          // passed to copyToRealm.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Both the construction path and the constructed path end here; the list is read fresh from
    // the row, not from the cached artistsRealmList.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artistsIndex);
    // Lists of equal length are updated element by element instead of being cleared.
    int objects = (value == null) ? 0 : value.size();
    // Example: stored [a, b, c] and new [d, e, f] make three setRow calls, one per position.
    // Stored [a, b, c] and new [d, e] take the else branch: the list is emptied, then two rows are
    // appended. A null value counts as size zero and always ends with an empty list.
    if (value != null && value.size() == osList.size()) {
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        // Each item must pass checkValidObject before its row index is taken through the proxy
        // cast; if one fails, the positions before it are already rewritten.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // The list is emptied before any item is checked, so a failing item leaves only the rows
      // appended before it.
      osList.removeAll();
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          RealmModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
      }
    }
  }

  /**
   * Lazy cached view over the albums links, built from the row on first call and then reused from
   * albumsRealmList.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<Album> realmGet$albums() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (albumsRealmList != null) {
      return albumsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.albumsIndex);
      albumsRealmList = new RealmList<Album>(Album.class, osList, proxyState.getRealm$realm());
      return albumsRealmList;
    }
  }

  /**
   * Same rules as realmSet$artists, applied to the albums column: skipped during construction
   * unless defaults are accepted and albums is not excluded; an unmanaged list is promoted item by
   * item; the stored list is then rewritten by position or rebuilt.
   */
  @Override
  public void realmSet$albums(RealmList<Album> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("albums")) {
        return;
      }
      // An already managed list is used as is; only an unmanaged list is rebuilt, with each
      // unmanaged album copied by copyToRealm.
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
    // Lists of equal length are updated element by element instead of being cleared.
    int objects = (value == null) ? 0 : value.size();
    // Example: two stored albums and two given overwrite both slots by position; three given
    // instead of two empties the stored list and appends all three in order.
    if (value != null && value.size() == osList.size()) {
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Reached for a null value as well; removeAll then leaves the albums list empty, since the
      // null check below adds nothing.
      osList.removeAll();
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          RealmModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
      }
    }
  }

  /**
   * Lazy cached view over the playlists links; the RealmList is created once per proxy and bound
   * to that proxy's realm.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<Playlist> realmGet$playlists() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (playlistsRealmList != null) {
      return playlistsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playlistsIndex);
      playlistsRealmList = new RealmList<Playlist>(Playlist.class, osList, proxyState.getRealm$realm());
      return playlistsRealmList;
    }
  }

  /**
   * Writes the playlists links with the same construction checks and overwrite rules as the other
   * list setters.
   */
  @Override
  public void realmSet$playlists(RealmList<Playlist> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("playlists")) {
        return;
      }
      // An empty unmanaged list yields an empty managed replacement, which clears the stored
      // playlists through the size-mismatch branch unless the stored list is already empty.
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
    // Lists of equal length are updated element by element instead of being cleared.
    int objects = (value == null) ? 0 : value.size();
    // Equal sizes keep the stored list's length and only swap the row index at each position; any
    // other size, including zero against a non-empty list, rebuilds it.
    if (value != null && value.size() == osList.size()) {
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          RealmModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
      }
    }
  }

  /**
   * Lazy cached view over the tracks links, created on first access from the row's OsList.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<Track> realmGet$tracks() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (tracksRealmList != null) {
      return tracksRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksIndex);
      tracksRealmList = new RealmList<Track>(Track.class, osList, proxyState.getRealm$realm());
      return tracksRealmList;
    }
  }

  /**
   * Writes the tracks links; during construction the tracks key in the excluded fields or a
   * context that refuses defaults makes the call do nothing.
   */
  @Override
  public void realmSet$tracks(RealmList<Track> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("tracks")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Track> original = value;
        value = new RealmList<Track>();
        for (Track item : original) {
          // Only non-null unmanaged tracks are copied into the realm; each copy is a separate
          // copyToRealm call made before the stored list is touched.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksIndex);
    // Lists of equal length are updated element by element instead of being cleared.
    int objects = (value == null) ? 0 : value.size();
    // Example: three stored tracks and a new list of three run setRow for positions 0, 1 and 2; a
    // new list of four clears and appends four rows.
    if (value != null && value.size() == osList.size()) {
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          RealmModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
      }
    }
  }

  /**
   * Lazy cached view over the artwork links; later calls return the same artworkRealmList without
   * rereading the row.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<Artwork> realmGet$artwork() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (artworkRealmList != null) {
      return artworkRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artworkIndex);
      artworkRealmList = new RealmList<Artwork>(Artwork.class, osList, proxyState.getRealm$realm());
      return artworkRealmList;
    }
  }

  /**
   * Writes the artwork links using the same construction gate, unmanaged-item promotion and
   * overwrite rules as realmSet$artists.
   */
  @Override
  public void realmSet$artwork(RealmList<Artwork> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("artwork")) {
        return;
      }
      // A managed artwork list is taken as it is; an unmanaged one is replaced by a new list whose
      // unmanaged entries have been copied into the realm.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Artwork> original = value;
        value = new RealmList<Artwork>();
        for (Artwork item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artworkIndex);
    // Lists of equal length are updated element by element instead of being cleared.
    int objects = (value == null) ? 0 : value.size();
    // The size check compares against the stored list read a line earlier, so the choice between
    // overwriting and rebuilding depends on the row's current length.
    if (value != null && value.size() == osList.size()) {
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          RealmModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
      }
    }
  }

  /**
   * Lazy cached view over the series links, typed as VideoSeries and bound to the proxy's realm.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<VideoSeries> realmGet$series() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (seriesRealmList != null) {
      return seriesRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seriesIndex);
      seriesRealmList = new RealmList<VideoSeries>(VideoSeries.class, osList, proxyState.getRealm$realm());
      return seriesRealmList;
    }
  }

  /**
   * Writes the series links; a value set during construction is ignored when defaults are refused
   * or series is among the excluded fields.
   */
  @Override
  public void realmSet$series(RealmList<VideoSeries> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("series")) {
        return;
      }
      // Promotion of an unmanaged list happens only on the construction path; a constructed proxy
      // expects the items to be managed already, and checkValidObject below is applied to each
      // one.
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
    // Lists of equal length are updated element by element instead of being cleared.
    int objects = (value == null) ? 0 : value.size();
    // Equal sizes overwrite in place; otherwise the stored series list is emptied and refilled in
    // the order of value.
    if (value != null && value.size() == osList.size()) {
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          RealmModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
      }
    }
  }

  /**
   * Links to other rows of the Genre table itself; the list may contain this genre.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<Genre> realmGet$subgenres() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (subgenresRealmList != null) {
      return subgenresRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subgenresIndex);
      subgenresRealmList = new RealmList<Genre>(Genre.class, osList, proxyState.getRealm$realm());
      return subgenresRealmList;
    }
  }

  /**
   * Writes the subgenres links under the same rules as the other list setters; items are Genre
   * objects of this same table.
   */
  @Override
  public void realmSet$subgenres(RealmList<Genre> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("subgenres")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Genre> original = value;
        value = new RealmList<Genre>();
        for (Genre item : original) {
          // Each unmanaged subgenre gets its own copyToRealm call; managed subgenres and nulls are
          // kept unchanged in the rebuilt list.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subgenresIndex);
    // Lists of equal length are updated element by element instead of being cleared.
    int objects = (value == null) ? 0 : value.size();
    // Example: stored [x, y] with new [y, x] becomes two setRow calls that swap the order; stored
    // [x, y] with new [x] is cleared and given one row.
    if (value != null && value.size() == osList.size()) {
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          RealmModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
      }
    }
  }

  /**
   * Describes the expected Genre table: nine persisted properties and no computed ones. id is a
   * string primary key, indexed and nullable (its required flag is false); name is a nullable,
   * non-indexed string; the seven lists link to the named tables, with subgenres linking back to
   * Genre.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Genre", 9, 0);
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("artists", RealmFieldType.LIST, "Artist");
    builder.addPersistedLinkProperty("albums", RealmFieldType.LIST, "Album");
    builder.addPersistedLinkProperty("playlists", RealmFieldType.LIST, "Playlist");
    builder.addPersistedLinkProperty("tracks", RealmFieldType.LIST, "Track");
    builder.addPersistedLinkProperty("artwork", RealmFieldType.LIST, "Artwork");
    builder.addPersistedLinkProperty("series", RealmFieldType.LIST, "VideoSeries");
    builder.addPersistedLinkProperty("subgenres", RealmFieldType.LIST, "Genre");
    return builder.build();
  }

  /**
   * Returns the description built once at class load, not a fresh one per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves every Genre column in the given schema; the constructor reads the Genre entry of that
   * schema.
   */
  public static GenreColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new GenreColumnInfo(schemaInfo);
  }

  /**
   * Table name under which Genre rows are stored, the same name used in the schema builder and the
   * column-info lookup.
   */
  public static String getSimpleClassName() {
    return "Genre";
  }

  /**
   * Same table name exposed as a compile-time constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "Genre";
  }

  /**
   * Maps one JSONObject onto a managed Genre. With update true it first looks for the row whose id
   * matches; with update false, or no match, it creates a row keyed by id. Keys missing from the
   * JSON leave a reused row's columns untouched; present keys overwrite them, and JSON null clears
   * them. Nested objects go to the linked types' JSON helpers with the same update flag.
   */
  @SuppressWarnings("cast")
  public static Genre createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Collects the list keys that appear in the JSON; seven is the number of list properties. The
    // list is passed to createObjectInternal so those lists are skipped during construction,
    // because the loops below set them from the JSON.
    final List<String> excludeFields = new ArrayList<String>(7);
    com_gartafen_music_genre_model_GenreRealmProxy obj = null;
    // Lookup by primary key only happens in update mode; the id is read from the JSON here, before
    // any object exists.
    if (update) {
      Table table = realm.getTable(Genre.class);
      long pkColumnIndex = ((GenreColumnInfo) realm.getSchema().getColumnInfo(Genre.class)).idIndex;
      long rowIndex = Table.NO_MATCH;
      // org.json isNull is true for an explicit null and also for a missing key, so JSON without
      // id looks up the row whose key is null.
      if (json.isNull("id")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
      }
      // A match is wrapped in a proxy while the object context holds that row with defaults
      // refused; the finally clears the context even if construction throws, so the thread is not
      // left pointing at the row.
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Genre.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_gartafen_music_genre_model_GenreRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched. The excluded list keys are gathered first,
    // then a row is created; an explicit null id creates a row with a null key.
    if (obj == null) {
      if (json.has("artists")) {
        excludeFields.add("artists");
      }
      if (json.has("albums")) {
        excludeFields.add("albums");
      }
      if (json.has("playlists")) {
        excludeFields.add("playlists");
      }
      if (json.has("tracks")) {
        excludeFields.add("tracks");
      }
      if (json.has("artwork")) {
        excludeFields.add("artwork");
      }
      if (json.has("series")) {
        excludeFields.add("series");
      }
      if (json.has("subgenres")) {
        excludeFields.add("subgenres");
      }
      // A missing id key is rejected here with IllegalArgumentException; in update mode this only
      // happens after the null-key lookup found nothing.
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (io.realm.com_gartafen_music_genre_model_GenreRealmProxy) realm.createObjectInternal(Genre.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_gartafen_music_genre_model_GenreRealmProxy) realm.createObjectInternal(Genre.class, json.getString("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // name is written only if the key is present; absent leaves a reused row's name as it was, and
    // JSON null clears it.
    if (json.has("name")) {
      if (json.isNull("name")) {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$name(null);
      } else {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
      }
    }
    // A present artists array replaces the stored list: it is cleared, then each element is
    // imported and appended in array order. JSON null goes through realmSet$artists(null), which
    // empties the list.
    if (json.has("artists")) {
      if (json.isNull("artists")) {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$artists(null);
      } else {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$artists().clear();
        // getJSONArray throws JSONException when the value is neither null nor an array; by then
        // the stored list has already been cleared.
        JSONArray array = json.getJSONArray("artists");
        for (int i = 0; i < array.length(); i++) {
          // Each element must be a JSON object. The nested import may reuse or create an Artist
          // row depending on update, and an error mid-array leaves the earlier elements appended.
          Artist item = com_gartafen_music_artist_model_ArtistRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$artists().add(item);
        }
      }
    }
    // albums follows the artists pattern: clear, then import and append each element, or empty the
    // list on JSON null.
    if (json.has("albums")) {
      if (json.isNull("albums")) {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$albums(null);
      } else {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$albums().clear();
        JSONArray array = json.getJSONArray("albums");
        for (int i = 0; i < array.length(); i++) {
          // Each array element becomes an Album through the Album JSON helper, receiving the same
          // realm and update flag.
          Album item = com_gartafen_music_album_model_AlbumRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$albums().add(item);
        }
      }
    }
    // playlists are cleared and refilled from the array in order; an absent key leaves them alone.
    if (json.has("playlists")) {
      if (json.isNull("playlists")) {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$playlists(null);
      } else {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$playlists().clear();
        JSONArray array = json.getJSONArray("playlists");
        for (int i = 0; i < array.length(); i++) {
          Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$playlists().add(item);
        }
      }
    }
    // tracks are replaced by the array's contents, each element imported through the Track JSON
    // helper.
    if (json.has("tracks")) {
      if (json.isNull("tracks")) {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$tracks(null);
      } else {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$tracks().clear();
        JSONArray array = json.getJSONArray("tracks");
        for (int i = 0; i < array.length(); i++) {
          Track item = com_gartafen_music_track_model_TrackRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$tracks().add(item);
        }
      }
    }
    // artwork is replaced by the array's contents; JSON null empties the stored list.
    if (json.has("artwork")) {
      if (json.isNull("artwork")) {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$artwork(null);
      } else {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$artwork().clear();
        JSONArray array = json.getJSONArray("artwork");
        for (int i = 0; i < array.length(); i++) {
          Artwork item = com_gartafen_music_common_model_ArtworkRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$artwork().add(item);
        }
      }
    }
    // series entries are imported as VideoSeries objects and appended in array order after the
    // stored list is cleared.
    if (json.has("series")) {
      if (json.isNull("series")) {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$series(null);
      } else {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$series().clear();
        JSONArray array = json.getJSONArray("series");
        for (int i = 0; i < array.length(); i++) {
          VideoSeries item = com_gartafen_music_model_VideoSeriesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$series().add(item);
        }
      }
    }
    // Subgenre elements recurse into this same method, so each nesting level of subgenre arrays
    // adds a call frame and follows the same update and id rules.
    if (json.has("subgenres")) {
      if (json.isNull("subgenres")) {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$subgenres(null);
      } else {
        ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$subgenres().clear();
        JSONArray array = json.getJSONArray("subgenres");
        for (int i = 0; i < array.length(); i++) {
          // A subgenre whose id matches this genre resolves, in update mode, to this same row, and
          // the genre then lists itself.
          Genre item = com_gartafen_music_genre_model_GenreRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$subgenres().add(item);
        }
      }
    }
    // The returned object is always a managed proxy, either reused or newly created.
    return obj;
  }

  /**
   * Reads one JSON object from the stream into a plain unmanaged Genre, then copies the whole
   * graph in with copyToRealm. Keys may come in any order; unknown keys are skipped, and the id
   * key must appear, null included.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static Genre createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    Genre obj = new Genre();
    // Records that the id key appeared at all; its absence is reported only after the whole object
    // has been read and the reader has left it.
    boolean hasId = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // peek decides between reading a string and consuming the null token; nextString on a null
        // token would throw instead.
        if (reader.peek() != JsonToken.NULL) {
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
        } else {
          // skipValue consumes the null token so that the next call to nextName finds the
          // following key.
          reader.skipValue();
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$id(null);
        }
        hasId = true;
      } else if (name.equals("name")) {
        if (reader.peek() != JsonToken.NULL) {
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
        } else {
          reader.skipValue();
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$name(null);
        }
      } else if (name.equals("artists")) {
        // A null token sets the list to null; any other value must be an array, read into a fresh
        // unmanaged list.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$artists(null);
        } else {
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$artists(new RealmList<Artist>());
          reader.beginArray();
          while (reader.hasNext()) {
            // The Artist stream helper reads the element from the same reader and must leave it
            // just past that element for hasNext to see the next one.
            Artist item = com_gartafen_music_artist_model_ArtistRealmProxy.createUsingJsonStream(realm, reader);
            ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$artists().add(item);
          }
          // endArray requires the reader to be exactly at the end of the array; any unread element
          // would make it throw.
          reader.endArray();
        }
      } else if (name.equals("albums")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$albums(null);
        } else {
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$albums(new RealmList<Album>());
          reader.beginArray();
          while (reader.hasNext()) {
            // Each element is handed to the Album stream helper, which consumes it from the shared
            // reader.
            Album item = com_gartafen_music_album_model_AlbumRealmProxy.createUsingJsonStream(realm, reader);
            ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$albums().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("playlists")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$playlists(null);
        } else {
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$playlists(new RealmList<Playlist>());
          reader.beginArray();
          while (reader.hasNext()) {
            // Playlists are read one after another from the shared reader and appended to the
            // unmanaged list in array order.
            Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createUsingJsonStream(realm, reader);
            ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$playlists().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("tracks")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$tracks(null);
        } else {
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$tracks(new RealmList<Track>());
          reader.beginArray();
          while (reader.hasNext()) {
            // Tracks are parsed by the Track stream helper and appended in array order.
            Track item = com_gartafen_music_track_model_TrackRealmProxy.createUsingJsonStream(realm, reader);
            ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$tracks().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("artwork")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$artwork(null);
        } else {
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$artwork(new RealmList<Artwork>());
          reader.beginArray();
          while (reader.hasNext()) {
            // Artwork elements come from the Artwork stream helper, which reads from the same
            // reader.
            Artwork item = com_gartafen_music_common_model_ArtworkRealmProxy.createUsingJsonStream(realm, reader);
            ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$artwork().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("series")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$series(null);
        } else {
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$series(new RealmList<VideoSeries>());
          reader.beginArray();
          while (reader.hasNext()) {
            // Series elements are parsed as VideoSeries objects from the shared reader.
            VideoSeries item = com_gartafen_music_model_VideoSeriesRealmProxy.createUsingJsonStream(realm, reader);
            ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$series().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("subgenres")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$subgenres(null);
        } else {
          ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmSet$subgenres(new RealmList<Genre>());
          reader.beginArray();
          while (reader.hasNext()) {
            // Subgenres recurse into this method; each nested call ends with its own copyToRealm,
            // so a nested genre comes back managed while the outer obj is still unmanaged.
            Genre item = com_gartafen_music_genre_model_GenreRealmProxy.createUsingJsonStream(realm, reader);
            ((com_gartafen_music_genre_model_GenreRealmProxyInterface) obj).realmGet$subgenres().add(item);
          }
          reader.endArray();
        }
      } else {
        // Unknown keys are skipped along with their whole value, nested arrays and objects
        // included.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked after endObject, so the object has been fully consumed even when it is rejected.
    if (!hasId) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // Copies the unmanaged graph into the realm and returns the managed result; obj itself stays
    // unmanaged and is not returned.
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps an existing row in a new proxy by setting the thread's object context just for the
   * constructor. No fields are excluded and defaults are refused, so construction never writes to
   * the row.
   */
  private static com_gartafen_music_genre_model_GenreRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Default values are not accepted for the new proxy
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Genre.class), false, Collections.<String>emptyList());
    io.realm.com_gartafen_music_genre_model_GenreRealmProxy obj = new io.realm.com_gartafen_music_genre_model_GenreRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Entry point for putting a Genre into the realm. A source managed by a realm on another thread
   * is rejected; one already managed by a realm with the same path is returned unchanged.
   * Otherwise the cache is checked, then with update true an existing row with the same id is
   * reused and overwritten by update, or, if none exists, copy creates one.
   */
  public static Genre copyOrUpdate(Realm realm, GenreColumnInfo columnInfo, Genre object,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      // Thread identity is compared before paths, so an object from another thread is rejected
      // even when it belongs to the same realm file.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
      }
      // A managed source from a different realm file falls through and is copied like an unmanaged
      // one.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to managed proxies already produced in this operation, so a
    // source met twice in the graph yields the same managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Genre) cachedRealmObject;
    }

    Genre realmObject = null;
    // canUpdate starts from the caller's flag and is cleared below when no row holds this key,
    // which selects copy instead of update.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(Genre.class);
      long pkColumnIndex = columnInfo.idIndex;
      String value = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      // No row with this key: copy takes over, still receiving the caller's update flag to pass on
      // to linked objects.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_gartafen_music_genre_model_GenreRealmProxy();
          // Cached before update runs, so references back to this object from inside its own lists
          // resolve to this proxy instead of starting another lookup.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Cleared in finally so the thread's context does not keep pointing at this row if
          // construction throws.
          objectContext.clear();
        }
      }
    }

    // update overwrites the found row; copy creates a new row. Both return a managed Genre.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row for newObject and returns its proxy. Scalars go through OsObjectBuilder; the
   * cache entry is made before lists are filled so a genre appearing in its own subgenres,
   * directly or further down, links back to this new row instead of recursing forever.
   */
  public static Genre copy(Realm realm, GenreColumnInfo columnInfo, Genre newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Genre) cachedRealmObject;
    }

    com_gartafen_music_genre_model_GenreRealmProxyInterface realmObjectSource = (com_gartafen_music_genre_model_GenreRealmProxyInterface) newObject;

    Table table = realm.getTable(Genre.class);
    // Built with the table's maxColumnIndex and the caller's import flags; only id and name are
    // added to it before the row is created.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
    // A null name is passed on as is; the column is nullable.
    builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());

    // Create the underlying object and cache it before setting any object/objectlist references
    Row row = builder.createNewObject();
    // The new row already carries id and name when it is wrapped, so the proxy can read them
    // straight away.
    com_gartafen_music_genre_model_GenreRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<Artist> artistsList = realmObjectSource.realmGet$artists();
    // A null source list leaves the new row's list untouched; a non-null one is appended in order,
    // each item taken from the cache or passed to Artist copyOrUpdate with the same update flag,
    // cache and flags.
    if (artistsList != null) {
      RealmList<Artist> artistsRealmList = realmObjectCopy.realmGet$artists();
      artistsRealmList.clear();
      for (int i = 0; i < artistsList.size(); i++) {
        Artist artistsItem = artistsList.get(i);
        // Lookup is by source item, so one source Artist appearing twice in the list is added
        // twice as the same managed object.
        Artist cacheartists = (Artist) cache.get(artistsItem);
        if (cacheartists != null) {
          artistsRealmList.add(cacheartists);
        } else {
          artistsRealmList.add(com_gartafen_music_artist_model_ArtistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_artist_model_ArtistRealmProxy.ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class), artistsItem, update, cache, flags));
        }
      }
    }

    RealmList<Album> albumsList = realmObjectSource.realmGet$albums();
    // albums are filled the same way, after the artists list and before playlists; the order
    // matters only in which linked objects are created first.
    if (albumsList != null) {
      RealmList<Album> albumsRealmList = realmObjectCopy.realmGet$albums();
      albumsRealmList.clear();
      for (int i = 0; i < albumsList.size(); i++) {
        Album albumsItem = albumsList.get(i);
        Album cachealbums = (Album) cache.get(albumsItem);
        if (cachealbums != null) {
          albumsRealmList.add(cachealbums);
        } else {
          albumsRealmList.add(com_gartafen_music_album_model_AlbumRealmProxy.copyOrUpdate(realm, (com_gartafen_music_album_model_AlbumRealmProxy.AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class), albumsItem, update, cache, flags));
        }
      }
    }

    RealmList<Playlist> playlistsList = realmObjectSource.realmGet$playlists();
    // Each playlist is resolved through the shared cache or Playlist copyOrUpdate and appended to
    // the new row's list.
    if (playlistsList != null) {
      RealmList<Playlist> playlistsRealmList = realmObjectCopy.realmGet$playlists();
      playlistsRealmList.clear();
      for (int i = 0; i < playlistsList.size(); i++) {
        Playlist playlistsItem = playlistsList.get(i);
        Playlist cacheplaylists = (Playlist) cache.get(playlistsItem);
        if (cacheplaylists != null) {
          playlistsRealmList.add(cacheplaylists);
        } else {
          playlistsRealmList.add(com_gartafen_music_playlist_model_PlaylistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_playlist_model_PlaylistRealmProxy.PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class), playlistsItem, update, cache, flags));
        }
      }
    }

    RealmList<Track> tracksList = realmObjectSource.realmGet$tracks();
    // Tracks are resolved through the cache or Track copyOrUpdate and appended in source order.
    if (tracksList != null) {
      RealmList<Track> tracksRealmList = realmObjectCopy.realmGet$tracks();
      tracksRealmList.clear();
      for (int i = 0; i < tracksList.size(); i++) {
        Track tracksItem = tracksList.get(i);
        Track cachetracks = (Track) cache.get(tracksItem);
        if (cachetracks != null) {
          tracksRealmList.add(cachetracks);
        } else {
          tracksRealmList.add(com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(Track.class), tracksItem, update, cache, flags));
        }
      }
    }

    RealmList<Artwork> artworkList = realmObjectSource.realmGet$artwork();
    // Artwork items follow the same cache-then-copyOrUpdate rule and keep their source order.
    if (artworkList != null) {
      RealmList<Artwork> artworkRealmList = realmObjectCopy.realmGet$artwork();
      artworkRealmList.clear();
      for (int i = 0; i < artworkList.size(); i++) {
        Artwork artworkItem = artworkList.get(i);
        Artwork cacheartwork = (Artwork) cache.get(artworkItem);
        if (cacheartwork != null) {
          artworkRealmList.add(cacheartwork);
        } else {
          artworkRealmList.add(com_gartafen_music_common_model_ArtworkRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_ArtworkRealmProxy.ArtworkColumnInfo) realm.getSchema().getColumnInfo(Artwork.class), artworkItem, update, cache, flags));
        }
      }
    }

    RealmList<VideoSeries> seriesList = realmObjectSource.realmGet$series();
    // Series items are resolved as VideoSeries through the cache or their copyOrUpdate and
    // appended in order.
    if (seriesList != null) {
      RealmList<VideoSeries> seriesRealmList = realmObjectCopy.realmGet$series();
      seriesRealmList.clear();
      for (int i = 0; i < seriesList.size(); i++) {
        VideoSeries seriesItem = seriesList.get(i);
        VideoSeries cacheseries = (VideoSeries) cache.get(seriesItem);
        if (cacheseries != null) {
          seriesRealmList.add(cacheseries);
        } else {
          seriesRealmList.add(com_gartafen_music_model_VideoSeriesRealmProxy.copyOrUpdate(realm, (com_gartafen_music_model_VideoSeriesRealmProxy.VideoSeriesColumnInfo) realm.getSchema().getColumnInfo(VideoSeries.class), seriesItem, update, cache, flags));
        }
      }
    }

    RealmList<Genre> subgenresList = realmObjectSource.realmGet$subgenres();
    // Subgenres recurse into this class's copyOrUpdate; the cache entry made for newObject above
    // is what stops a self-reference from being copied again.
    if (subgenresList != null) {
      RealmList<Genre> subgenresRealmList = realmObjectCopy.realmGet$subgenres();
      subgenresRealmList.clear();
      for (int i = 0; i < subgenresList.size(); i++) {
        Genre subgenresItem = subgenresList.get(i);
        Genre cachesubgenres = (Genre) cache.get(subgenresItem);
        if (cachesubgenres != null) {
          subgenresRealmList.add(cachesubgenres);
        } else {
          subgenresRealmList.add(com_gartafen_music_genre_model_GenreRealmProxy.copyOrUpdate(realm, (com_gartafen_music_genre_model_GenreRealmProxy.GenreColumnInfo) realm.getSchema().getColumnInfo(Genre.class), subgenresItem, update, cache, flags));
        }
      }
    }

    // Returns the proxy for the new row, with all seven lists filled.
    return realmObjectCopy;
  }

  /**
   * Writes object as a new row through native table calls without creating proxies and returns its
   * row index. An object already managed by this same realm file returns its existing index and is
   * not added to the cache. An existing primary key throws rather than updating.
   */
  public static long insert(Realm realm, Genre object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Genre.class);
    // Native pointer for the static native find and set calls below.
    long tableNativePtr = table.getNativePtr();
    GenreColumnInfo columnInfo = (GenreColumnInfo) realm.getSchema().getColumnInfo(Genre.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    // A null key searches for the row whose key is null; the id column is nullable.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A free key creates the row with the key set; an existing key ends the insert through
    // throwDuplicatePrimaryKeyException.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before any link is followed so references back to this object, for example through
    // subgenres, reuse this row index.
    cache.put(object, rowIndex);
    String realmGet$name = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$name();
    // A null name is not written at all on this fresh row; the false argument marks a non-default
    // write.
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    }

    RealmList<Artist> artistsList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$artists();
    // Null lists are skipped. A non-null list appends each item's row index in source order,
    // inserting items not yet in the cache first.
    if (artistsList != null) {
      OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsIndex);
      for (Artist artistsItem : artistsList) {
        Long cacheItemIndexartists = cache.get(artistsItem);
        if (cacheItemIndexartists == null) {
          // The Artist insert returns the item's row index, which is what the link list stores.
          cacheItemIndexartists = com_gartafen_music_artist_model_ArtistRealmProxy.insert(realm, artistsItem, cache);
        }
        artistsOsList.addRow(cacheItemIndexartists);
      }
    }

    RealmList<Album> albumsList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$albums();
    if (albumsList != null) {
      // Album links are added the same way, each uncached album inserted through the Album insert
      // first.
      OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsIndex);
      for (Album albumsItem : albumsList) {
        Long cacheItemIndexalbums = cache.get(albumsItem);
        if (cacheItemIndexalbums == null) {
          cacheItemIndexalbums = com_gartafen_music_album_model_AlbumRealmProxy.insert(realm, albumsItem, cache);
        }
        albumsOsList.addRow(cacheItemIndexalbums);
      }
    }

    RealmList<Playlist> playlistsList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$playlists();
    if (playlistsList != null) {
      // Playlist links take the cached row index or insert the playlist first.
      OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsIndex);
      for (Playlist playlistsItem : playlistsList) {
        Long cacheItemIndexplaylists = cache.get(playlistsItem);
        if (cacheItemIndexplaylists == null) {
          cacheItemIndexplaylists = com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, playlistsItem, cache);
        }
        playlistsOsList.addRow(cacheItemIndexplaylists);
      }
    }

    RealmList<Track> tracksList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$tracks();
    if (tracksList != null) {
      // Track links take the cached row index or insert the track first.
      OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
      for (Track tracksItem : tracksList) {
        Long cacheItemIndextracks = cache.get(tracksItem);
        if (cacheItemIndextracks == null) {
          cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
        }
        tracksOsList.addRow(cacheItemIndextracks);
      }
    }

    RealmList<Artwork> artworkList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$artwork();
    if (artworkList != null) {
      // Artwork links take the cached row index or insert the artwork first.
      OsList artworkOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artworkIndex);
      for (Artwork artworkItem : artworkList) {
        Long cacheItemIndexartwork = cache.get(artworkItem);
        if (cacheItemIndexartwork == null) {
          cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insert(realm, artworkItem, cache);
        }
        artworkOsList.addRow(cacheItemIndexartwork);
      }
    }

    RealmList<VideoSeries> seriesList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$series();
    if (seriesList != null) {
      // Series links take the cached row index or insert the VideoSeries first.
      OsList seriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesIndex);
      for (VideoSeries seriesItem : seriesList) {
        Long cacheItemIndexseries = cache.get(seriesItem);
        if (cacheItemIndexseries == null) {
          cacheItemIndexseries = com_gartafen_music_model_VideoSeriesRealmProxy.insert(realm, seriesItem, cache);
        }
        seriesOsList.addRow(cacheItemIndexseries);
      }
    }

    RealmList<Genre> subgenresList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$subgenres();
    if (subgenresList != null) {
      // A subgenre that is this same object resolves through the cache entry written above, so no
      // second insert is attempted for it.
      OsList subgenresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subgenresIndex);
      for (Genre subgenresItem : subgenresList) {
        Long cacheItemIndexsubgenres = cache.get(subgenresItem);
        if (cacheItemIndexsubgenres == null) {
          cacheItemIndexsubgenres = com_gartafen_music_genre_model_GenreRealmProxy.insert(realm, subgenresItem, cache);
        }
        subgenresOsList.addRow(cacheItemIndexsubgenres);
      }
    }
    // The index of the newly created row; the duplicate case never returns.
    return rowIndex;
  }

  /**
   * Inserts a batch of Genre objects, sharing one cache across the batch and all their links.
   * Cached objects are skipped and objects managed by this realm file are only recorded with their
   * index; each remaining object is written as in the single-object insert, duplicate-key
   * exception included.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Genre.class);
    long tableNativePtr = table.getNativePtr();
    GenreColumnInfo columnInfo = (GenreColumnInfo) realm.getSchema().getColumnInfo(Genre.class);
    long pkColumnIndex = columnInfo.idIndex;
    // object is reassigned for each element; the iterator is expected to yield Genre objects,
    // since each is cast to the Genre proxy interface.
    RealmModel object = null;
    while (objects.hasNext()) {
      object = (RealmModel) objects.next();
      // Skips objects already handled in this batch, for instance a genre that appeared earlier as
      // another genre's subgenre, so it is not inserted twice and does not trip the duplicate key
      // check.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // A managed object of this file is only mapped to its current row; its data is not
        // rewritten.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      String primaryKeyValue = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      // Same create-or-throw rule as the single insert: one existing key stops the whole batch at
      // this object, with earlier objects already written.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      // Recorded before links are followed so later elements of the batch, and links back to this
      // one, find it.
      cache.put(object, rowIndex);
      String realmGet$name = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$name();
      if (realmGet$name != null) {
        // Only a non-null name is written on the new row.
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
      }

      RealmList<Artist> artistsList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$artists();
      if (artistsList != null) {
        // Artist links are appended in source order; uncached artists go through the Artist insert
        // with the shared cache.
        OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsIndex);
        for (Artist artistsItem : artistsList) {
          Long cacheItemIndexartists = cache.get(artistsItem);
          if (cacheItemIndexartists == null) {
            cacheItemIndexartists = com_gartafen_music_artist_model_ArtistRealmProxy.insert(realm, artistsItem, cache);
          }
          artistsOsList.addRow(cacheItemIndexartists);
        }
      }

      RealmList<Album> albumsList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$albums();
      if (albumsList != null) {
        // Album links are built the same way, inserting uncached albums first.
        OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsIndex);
        for (Album albumsItem : albumsList) {
          Long cacheItemIndexalbums = cache.get(albumsItem);
          if (cacheItemIndexalbums == null) {
            cacheItemIndexalbums = com_gartafen_music_album_model_AlbumRealmProxy.insert(realm, albumsItem, cache);
          }
          albumsOsList.addRow(cacheItemIndexalbums);
        }
      }

      RealmList<Playlist> playlistsList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$playlists();
      if (playlistsList != null) {
        // Playlist links take cached indices or insert the playlist first.
        OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsIndex);
        for (Playlist playlistsItem : playlistsList) {
          Long cacheItemIndexplaylists = cache.get(playlistsItem);
          if (cacheItemIndexplaylists == null) {
            cacheItemIndexplaylists = com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, playlistsItem, cache);
          }
          playlistsOsList.addRow(cacheItemIndexplaylists);
        }
      }

      RealmList<Track> tracksList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$tracks();
      if (tracksList != null) {
        // Track links take cached indices or insert the track first.
        OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
        for (Track tracksItem : tracksList) {
          Long cacheItemIndextracks = cache.get(tracksItem);
          if (cacheItemIndextracks == null) {
            cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
          }
          tracksOsList.addRow(cacheItemIndextracks);
        }
      }

      RealmList<Artwork> artworkList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$artwork();
      if (artworkList != null) {
        // Artwork links take cached indices or insert the artwork first.
        OsList artworkOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artworkIndex);
        for (Artwork artworkItem : artworkList) {
          Long cacheItemIndexartwork = cache.get(artworkItem);
          if (cacheItemIndexartwork == null) {
            cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insert(realm, artworkItem, cache);
          }
          artworkOsList.addRow(cacheItemIndexartwork);
        }
      }

      RealmList<VideoSeries> seriesList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$series();
      if (seriesList != null) {
        // Series links take cached indices or insert the VideoSeries first.
        OsList seriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesIndex);
        for (VideoSeries seriesItem : seriesList) {
          Long cacheItemIndexseries = cache.get(seriesItem);
          if (cacheItemIndexseries == null) {
            cacheItemIndexseries = com_gartafen_music_model_VideoSeriesRealmProxy.insert(realm, seriesItem, cache);
          }
          seriesOsList.addRow(cacheItemIndexseries);
        }
      }

      RealmList<Genre> subgenresList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$subgenres();
      if (subgenresList != null) {
        // Subgenres recurse into the single-object insert, which shares this cache and so sees
        // every genre already written in the batch.
        OsList subgenresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subgenresIndex);
        for (Genre subgenresItem : subgenresList) {
          Long cacheItemIndexsubgenres = cache.get(subgenresItem);
          if (cacheItemIndexsubgenres == null) {
            cacheItemIndexsubgenres = com_gartafen_music_genre_model_GenreRealmProxy.insert(realm, subgenresItem, cache);
          }
          subgenresOsList.addRow(cacheItemIndexsubgenres);
        }
      }
    }
  }

  /**
   * Upsert by primary key without proxies: finds the row with the same id or creates one, then
   * overwrites name and every link list. Unlike insert, a null name is written as null and a null
   * list empties the stored list, so every column ends up matching the source object.
   */
  public static long insertOrUpdate(Realm realm, Genre object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Genre.class);
    long tableNativePtr = table.getNativePtr();
    GenreColumnInfo columnInfo = (GenreColumnInfo) realm.getSchema().getColumnInfo(Genre.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // An existing key does not throw here; the found row is reused and overwritten below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$name = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      // Explicit null write, needed because the row may be an existing one with a stored name.
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }

    // The OsList is opened first so its current size can decide between overwriting by position
    // and rebuilding.
    OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsIndex);
    RealmList<Artist> artistsList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$artists();
    // Example: stored 3 artists and source 3 make three setRow calls; source 2 clears the list and
    // appends 2; a null source clears it and appends nothing.
    if (artistsList != null && artistsList.size() == artistsOsList.size()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objectCount = artistsList.size();
      for (int i = 0; i < objectCount; i++) {
        Artist artistsItem = artistsList.get(i);
        Long cacheItemIndexartists = cache.get(artistsItem);
        if (cacheItemIndexartists == null) {
          // Linked artists are upserted too, through Artist insertOrUpdate with the shared cache.
          cacheItemIndexartists = com_gartafen_music_artist_model_ArtistRealmProxy.insertOrUpdate(realm, artistsItem, cache);
        }
        artistsOsList.setRow(i, cacheItemIndexartists);
      }
    } else {
      // Emptied before the loop so the final list holds exactly the source items, in order.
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

    OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsIndex);
    RealmList<Album> albumsList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$albums();
    // Same overwrite-or-rebuild choice for albums, with uncached albums upserted first.
    if (albumsList != null && albumsList.size() == albumsOsList.size()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objectCount = albumsList.size();
      for (int i = 0; i < objectCount; i++) {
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

    OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsIndex);
    RealmList<Playlist> playlistsList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$playlists();
    // Playlists are overwritten by position when counts match, otherwise cleared and refilled.
    if (playlistsList != null && playlistsList.size() == playlistsOsList.size()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objectCount = playlistsList.size();
      for (int i = 0; i < objectCount; i++) {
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

    OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
    RealmList<Track> tracksList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$tracks();
    // Tracks are overwritten by position when counts match, otherwise cleared and refilled.
    if (tracksList != null && tracksList.size() == tracksOsList.size()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objectCount = tracksList.size();
      for (int i = 0; i < objectCount; i++) {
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

    OsList artworkOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artworkIndex);
    RealmList<Artwork> artworkList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$artwork();
    // Artwork is overwritten by position when counts match, otherwise cleared and refilled.
    if (artworkList != null && artworkList.size() == artworkOsList.size()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objectCount = artworkList.size();
      for (int i = 0; i < objectCount; i++) {
        Artwork artworkItem = artworkList.get(i);
        Long cacheItemIndexartwork = cache.get(artworkItem);
        if (cacheItemIndexartwork == null) {
          cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(realm, artworkItem, cache);
        }
        artworkOsList.setRow(i, cacheItemIndexartwork);
      }
    } else {
      artworkOsList.removeAll();
      if (artworkList != null) {
        for (Artwork artworkItem : artworkList) {
          Long cacheItemIndexartwork = cache.get(artworkItem);
          if (cacheItemIndexartwork == null) {
            cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(realm, artworkItem, cache);
          }
          artworkOsList.addRow(cacheItemIndexartwork);
        }
      }
    }

    OsList seriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesIndex);
    RealmList<VideoSeries> seriesList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$series();
    // Series links are overwritten by position when counts match, otherwise cleared and refilled.
    if (seriesList != null && seriesList.size() == seriesOsList.size()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objectCount = seriesList.size();
      for (int i = 0; i < objectCount; i++) {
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

    OsList subgenresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subgenresIndex);
    RealmList<Genre> subgenresList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$subgenres();
    // Subgenres recurse into this method; a self-reference finds this row in the cache, written
    // before any list was touched.
    if (subgenresList != null && subgenresList.size() == subgenresOsList.size()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objectCount = subgenresList.size();
      for (int i = 0; i < objectCount; i++) {
        Genre subgenresItem = subgenresList.get(i);
        Long cacheItemIndexsubgenres = cache.get(subgenresItem);
        if (cacheItemIndexsubgenres == null) {
          cacheItemIndexsubgenres = com_gartafen_music_genre_model_GenreRealmProxy.insertOrUpdate(realm, subgenresItem, cache);
        }
        subgenresOsList.setRow(i, cacheItemIndexsubgenres);
      }
    } else {
      subgenresOsList.removeAll();
      if (subgenresList != null) {
        for (Genre subgenresItem : subgenresList) {
          Long cacheItemIndexsubgenres = cache.get(subgenresItem);
          if (cacheItemIndexsubgenres == null) {
            cacheItemIndexsubgenres = com_gartafen_music_genre_model_GenreRealmProxy.insertOrUpdate(realm, subgenresItem, cache);
          }
          subgenresOsList.addRow(cacheItemIndexsubgenres);
        }
      }
    }
    // Index of the found or created row.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: one cache spans all objects and their links, already cached
   * objects are skipped, and objects managed by this realm file are only recorded with their
   * index. Every other object is upserted exactly as in the single-object form.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Genre.class);
    long tableNativePtr = table.getNativePtr();
    GenreColumnInfo columnInfo = (GenreColumnInfo) realm.getSchema().getColumnInfo(Genre.class);
    long pkColumnIndex = columnInfo.idIndex;
    RealmModel object = null;
    while (objects.hasNext()) {
      object = (RealmModel) objects.next();
      // A source already in the cache is not written again, even if it reappears later in the
      // iterator.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // The row of a managed object of this file is recorded but none of its columns are
        // rewritten.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      String primaryKeyValue = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        // No exception for an existing key: the row is reused and overwritten.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$name = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
      } else {
        // Null is written explicitly so an existing row loses its stored name.
        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
      }

      OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsIndex);
      RealmList<Artist> artistsList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$artists();
      // Same overwrite-or-rebuild rule per list as in the single-object form; for example 4 stored
      // and 4 given overwrite four slots, 4 stored and 0 given empty the list.
      if (artistsList != null && artistsList.size() == artistsOsList.size()) {
        // Lists of equal length are updated element by element instead of being cleared.
        int objectCount = artistsList.size();
        for (int i = 0; i < objectCount; i++) {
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

      OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsIndex);
      RealmList<Album> albumsList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$albums();
      // Album links overwrite or rebuild, upserting uncached albums.
      if (albumsList != null && albumsList.size() == albumsOsList.size()) {
        // Lists of equal length are updated element by element instead of being cleared.
        int objectCount = albumsList.size();
        for (int i = 0; i < objectCount; i++) {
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

      OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsIndex);
      RealmList<Playlist> playlistsList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$playlists();
      // Playlist links overwrite or rebuild, upserting uncached playlists.
      if (playlistsList != null && playlistsList.size() == playlistsOsList.size()) {
        // Lists of equal length are updated element by element instead of being cleared.
        int objectCount = playlistsList.size();
        for (int i = 0; i < objectCount; i++) {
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

      OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
      RealmList<Track> tracksList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$tracks();
      // Track links overwrite or rebuild, upserting uncached tracks.
      if (tracksList != null && tracksList.size() == tracksOsList.size()) {
        // Lists of equal length are updated element by element instead of being cleared.
        int objectCount = tracksList.size();
        for (int i = 0; i < objectCount; i++) {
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

      OsList artworkOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artworkIndex);
      RealmList<Artwork> artworkList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$artwork();
      // Artwork links overwrite or rebuild, upserting uncached artwork.
      if (artworkList != null && artworkList.size() == artworkOsList.size()) {
        // Lists of equal length are updated element by element instead of being cleared.
        int objectCount = artworkList.size();
        for (int i = 0; i < objectCount; i++) {
          Artwork artworkItem = artworkList.get(i);
          Long cacheItemIndexartwork = cache.get(artworkItem);
          if (cacheItemIndexartwork == null) {
            cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(realm, artworkItem, cache);
          }
          artworkOsList.setRow(i, cacheItemIndexartwork);
        }
      } else {
        artworkOsList.removeAll();
        if (artworkList != null) {
          for (Artwork artworkItem : artworkList) {
            Long cacheItemIndexartwork = cache.get(artworkItem);
            if (cacheItemIndexartwork == null) {
              cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(realm, artworkItem, cache);
            }
            artworkOsList.addRow(cacheItemIndexartwork);
          }
        }
      }

      OsList seriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesIndex);
      RealmList<VideoSeries> seriesList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$series();
      // Series links overwrite or rebuild, upserting uncached series.
      if (seriesList != null && seriesList.size() == seriesOsList.size()) {
        // Lists of equal length are updated element by element instead of being cleared.
        int objectCount = seriesList.size();
        for (int i = 0; i < objectCount; i++) {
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

      OsList subgenresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subgenresIndex);
      RealmList<Genre> subgenresList = ((com_gartafen_music_genre_model_GenreRealmProxyInterface) object).realmGet$subgenres();
      // Subgenres recurse into the single-object insertOrUpdate with the shared cache.
      if (subgenresList != null && subgenresList.size() == subgenresOsList.size()) {
        // Lists of equal length are updated element by element instead of being cleared.
        int objectCount = subgenresList.size();
        for (int i = 0; i < objectCount; i++) {
          Genre subgenresItem = subgenresList.get(i);
          Long cacheItemIndexsubgenres = cache.get(subgenresItem);
          if (cacheItemIndexsubgenres == null) {
            cacheItemIndexsubgenres = com_gartafen_music_genre_model_GenreRealmProxy.insertOrUpdate(realm, subgenresItem, cache);
          }
          subgenresOsList.setRow(i, cacheItemIndexsubgenres);
        }
      } else {
        subgenresOsList.removeAll();
        if (subgenresList != null) {
          for (Genre subgenresItem : subgenresList) {
            Long cacheItemIndexsubgenres = cache.get(subgenresItem);
            if (cacheItemIndexsubgenres == null) {
              cacheItemIndexsubgenres = com_gartafen_music_genre_model_GenreRealmProxy.insertOrUpdate(realm, subgenresItem, cache);
            }
            subgenresOsList.addRow(cacheItemIndexsubgenres);
          }
        }
      }
    }
  }

  /**
   * Builds an unmanaged Genre graph from a managed one, down to maxDepth. Depth counts links
   * followed: at currentDepth equal to maxDepth only scalars are copied and every list is set to
   * null; beyond maxDepth, or for a null source, the result is null. The cache, keyed by the
   * managed object, makes shared and cyclic references map to one unmanaged object.
   */
  public static Genre createDetachedCopy(Genre realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    // With maxDepth 0 the top-level call still returns a copy, since 0 is not greater than 0, but
    // with all lists null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already in the cache
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Genre unmanagedObject;
    // Example with maxDepth 2: a genre first reached at depth 2 gets null lists. Reached again at
    // depth 1, 1 < 2, so the same object is refilled one level deeper and minDepth drops to 1; any
    // later visit at depth 1 or more returns it as is.
    if (cachedObject != null) {
      // Reuse the cached object unless it was reached at a greater depth before.
      if (currentDepth >= cachedObject.minDepth) {
        return (Genre) cachedObject.object;
      }
      unmanagedObject = (Genre) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      // A new unmanaged Genre is made only on the first visit; later visits reuse or refill the
      // cached one.
      unmanagedObject = new Genre();
      // Put the new object into the cache before setting object/object list references.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    com_gartafen_music_genre_model_GenreRealmProxyInterface unmanagedCopy = (com_gartafen_music_genre_model_GenreRealmProxyInterface) unmanagedObject;
    com_gartafen_music_genre_model_GenreRealmProxyInterface realmSource = (com_gartafen_music_genre_model_GenreRealmProxyInterface) realmObject;
    // id and name are copied on every fill, including a refill at a shallower depth.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$name(realmSource.realmGet$name());

    // Deep copy of artists
    if (currentDepth == maxDepth) {
      // At the depth limit the list is null, not empty, which differs from a stored empty list
      // copied one level up.
      unmanagedCopy.realmSet$artists(null);
    } else {
      RealmList<Artist> managedartistsList = realmSource.realmGet$artists();
      RealmList<Artist> unmanagedartistsList = new RealmList<Artist>();
      // The unmanaged list is attached before it is filled. nextDepth never exceeds maxDepth here,
      // so no item is dropped as null for depth.
      unmanagedCopy.realmSet$artists(unmanagedartistsList);
      int nextDepth = currentDepth + 1;
      int size = managedartistsList.size();
      for (int i = 0; i < size; i++) {
        Artist item = com_gartafen_music_artist_model_ArtistRealmProxy.createDetachedCopy(managedartistsList.get(i), nextDepth, maxDepth, cache);
        unmanagedartistsList.add(item);
      }
    }

    // Deep copy of albums
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$albums(null);
    } else {
      RealmList<Album> managedalbumsList = realmSource.realmGet$albums();
      RealmList<Album> unmanagedalbumsList = new RealmList<Album>();
      // Albums are copied one level deeper into a new unmanaged list, through the Album
      // detached-copy helper and the shared cache.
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
      RealmList<Playlist> managedplaylistsList = realmSource.realmGet$playlists();
      RealmList<Playlist> unmanagedplaylistsList = new RealmList<Playlist>();
      // Playlists are copied one level deeper through the Playlist helper.
      unmanagedCopy.realmSet$playlists(unmanagedplaylistsList);
      int nextDepth = currentDepth + 1;
      int size = managedplaylistsList.size();
      for (int i = 0; i < size; i++) {
        Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createDetachedCopy(managedplaylistsList.get(i), nextDepth, maxDepth, cache);
        unmanagedplaylistsList.add(item);
      }
    }

    // Deep copy of tracks
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$tracks(null);
    } else {
      RealmList<Track> managedtracksList = realmSource.realmGet$tracks();
      RealmList<Track> unmanagedtracksList = new RealmList<Track>();
      // Tracks are copied one level deeper through the Track helper.
      unmanagedCopy.realmSet$tracks(unmanagedtracksList);
      int nextDepth = currentDepth + 1;
      int size = managedtracksList.size();
      for (int i = 0; i < size; i++) {
        Track item = com_gartafen_music_track_model_TrackRealmProxy.createDetachedCopy(managedtracksList.get(i), nextDepth, maxDepth, cache);
        unmanagedtracksList.add(item);
      }
    }

    // Deep copy of artwork
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$artwork(null);
    } else {
      RealmList<Artwork> managedartworkList = realmSource.realmGet$artwork();
      RealmList<Artwork> unmanagedartworkList = new RealmList<Artwork>();
      // Artwork items are copied one level deeper through the Artwork helper.
      unmanagedCopy.realmSet$artwork(unmanagedartworkList);
      int nextDepth = currentDepth + 1;
      int size = managedartworkList.size();
      for (int i = 0; i < size; i++) {
        Artwork item = com_gartafen_music_common_model_ArtworkRealmProxy.createDetachedCopy(managedartworkList.get(i), nextDepth, maxDepth, cache);
        unmanagedartworkList.add(item);
      }
    }

    // Deep copy of series
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$series(null);
    } else {
      RealmList<VideoSeries> managedseriesList = realmSource.realmGet$series();
      RealmList<VideoSeries> unmanagedseriesList = new RealmList<VideoSeries>();
      // Series items are copied one level deeper through the VideoSeries helper.
      unmanagedCopy.realmSet$series(unmanagedseriesList);
      int nextDepth = currentDepth + 1;
      int size = managedseriesList.size();
      for (int i = 0; i < size; i++) {
        VideoSeries item = com_gartafen_music_model_VideoSeriesRealmProxy.createDetachedCopy(managedseriesList.get(i), nextDepth, maxDepth, cache);
        unmanagedseriesList.add(item);
      }
    }

    // Deep copy of subgenres
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$subgenres(null);
    } else {
      RealmList<Genre> managedsubgenresList = realmSource.realmGet$subgenres();
      RealmList<Genre> unmanagedsubgenresList = new RealmList<Genre>();
      // Subgenres recurse into this method; a genre that lists itself gets back its own cached
      // unmanaged object, so the cycle is kept without infinite recursion.
      unmanagedCopy.realmSet$subgenres(unmanagedsubgenresList);
      int nextDepth = currentDepth + 1;
      int size = managedsubgenresList.size();
      for (int i = 0; i < size; i++) {
        Genre item = com_gartafen_music_genre_model_GenreRealmProxy.createDetachedCopy(managedsubgenresList.get(i), nextDepth, maxDepth, cache);
        unmanagedsubgenresList.add(item);
      }
    }

    // For a cached object reached shallower, this is the same instance that was handed out
    // earlier, now filled more deeply.
    return unmanagedObject;
  }

  /**
   * Overwrites an existing managed row with newObject's values through OsObjectBuilder and returns
   * the same realmObject. id is written too, matching the key used to find the row. Every list is
   * replaced wholesale; items come from the cache or from copyOrUpdate with update forced to true,
   * so linked objects are upserted as well.
   */
  static Genre update(Realm realm, GenreColumnInfo columnInfo, Genre realmObject,
      Genre newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_gartafen_music_genre_model_GenreRealmProxyInterface realmObjectTarget = (com_gartafen_music_genre_model_GenreRealmProxyInterface) realmObject;
    com_gartafen_music_genre_model_GenreRealmProxyInterface realmObjectSource = (com_gartafen_music_genre_model_GenreRealmProxyInterface) newObject;
    Table table = realm.getTable(Genre.class);
    // Collects every column value first; the row itself changes only at updateExistingObject.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());

    // A non-null source list is turned into a list of managed artists, each reused from the cache
    // or upserted through Artist copyOrUpdate.
    RealmList<Artist> artistsList = realmObjectSource.realmGet$artists();
    if (artistsList != null) {
      RealmList<Artist> managedList = new RealmList<Artist>();
      for (int i = 0; i < artistsList.size(); i++) {
        Artist artistsItem = artistsList.get(i);
        Artist cacheartists = (Artist) cache.get(artistsItem);
        if (cacheartists != null) {
          managedList.add(cacheartists);
        } else {
          managedList.add(com_gartafen_music_artist_model_ArtistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_artist_model_ArtistRealmProxy.ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class), artistsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.artistsIndex, managedList);
    } else {
      // A null source list is written as an empty list, so the stored artists links are cleared.
      builder.addObjectList(columnInfo.artistsIndex, new RealmList<Artist>());
    }

    // Albums get the same treatment: managed equivalents for a non-null list, an empty list for
    // null.
    RealmList<Album> albumsList = realmObjectSource.realmGet$albums();
    if (albumsList != null) {
      RealmList<Album> managedList = new RealmList<Album>();
      for (int i = 0; i < albumsList.size(); i++) {
        Album albumsItem = albumsList.get(i);
        Album cachealbums = (Album) cache.get(albumsItem);
        if (cachealbums != null) {
          managedList.add(cachealbums);
        } else {
          managedList.add(com_gartafen_music_album_model_AlbumRealmProxy.copyOrUpdate(realm, (com_gartafen_music_album_model_AlbumRealmProxy.AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class), albumsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.albumsIndex, managedList);
    } else {
      builder.addObjectList(columnInfo.albumsIndex, new RealmList<Album>());
    }

    // Playlists are resolved into managed objects or replaced by an empty list.
    RealmList<Playlist> playlistsList = realmObjectSource.realmGet$playlists();
    if (playlistsList != null) {
      RealmList<Playlist> managedList = new RealmList<Playlist>();
      for (int i = 0; i < playlistsList.size(); i++) {
        Playlist playlistsItem = playlistsList.get(i);
        Playlist cacheplaylists = (Playlist) cache.get(playlistsItem);
        if (cacheplaylists != null) {
          managedList.add(cacheplaylists);
        } else {
          managedList.add(com_gartafen_music_playlist_model_PlaylistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_playlist_model_PlaylistRealmProxy.PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class), playlistsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.playlistsIndex, managedList);
    } else {
      builder.addObjectList(columnInfo.playlistsIndex, new RealmList<Playlist>());
    }

    // Tracks are resolved into managed objects or replaced by an empty list.
    RealmList<Track> tracksList = realmObjectSource.realmGet$tracks();
    if (tracksList != null) {
      RealmList<Track> managedList = new RealmList<Track>();
      for (int i = 0; i < tracksList.size(); i++) {
        Track tracksItem = tracksList.get(i);
        Track cachetracks = (Track) cache.get(tracksItem);
        if (cachetracks != null) {
          managedList.add(cachetracks);
        } else {
          managedList.add(com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(Track.class), tracksItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.tracksIndex, managedList);
    } else {
      builder.addObjectList(columnInfo.tracksIndex, new RealmList<Track>());
    }

    // Artwork is resolved into managed objects or replaced by an empty list.
    RealmList<Artwork> artworkList = realmObjectSource.realmGet$artwork();
    if (artworkList != null) {
      RealmList<Artwork> managedList = new RealmList<Artwork>();
      for (int i = 0; i < artworkList.size(); i++) {
        Artwork artworkItem = artworkList.get(i);
        Artwork cacheartwork = (Artwork) cache.get(artworkItem);
        if (cacheartwork != null) {
          managedList.add(cacheartwork);
        } else {
          managedList.add(com_gartafen_music_common_model_ArtworkRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_ArtworkRealmProxy.ArtworkColumnInfo) realm.getSchema().getColumnInfo(Artwork.class), artworkItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.artworkIndex, managedList);
    } else {
      builder.addObjectList(columnInfo.artworkIndex, new RealmList<Artwork>());
    }

    // Series are resolved into managed VideoSeries or replaced by an empty list.
    RealmList<VideoSeries> seriesList = realmObjectSource.realmGet$series();
    if (seriesList != null) {
      RealmList<VideoSeries> managedList = new RealmList<VideoSeries>();
      for (int i = 0; i < seriesList.size(); i++) {
        VideoSeries seriesItem = seriesList.get(i);
        VideoSeries cacheseries = (VideoSeries) cache.get(seriesItem);
        if (cacheseries != null) {
          managedList.add(cacheseries);
        } else {
          managedList.add(com_gartafen_music_model_VideoSeriesRealmProxy.copyOrUpdate(realm, (com_gartafen_music_model_VideoSeriesRealmProxy.VideoSeriesColumnInfo) realm.getSchema().getColumnInfo(VideoSeries.class), seriesItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.seriesIndex, managedList);
    } else {
      builder.addObjectList(columnInfo.seriesIndex, new RealmList<VideoSeries>());
    }

    // Subgenres recurse into copyOrUpdate; this genre's own cache entry, written in copyOrUpdate
    // before update ran, resolves a self-reference to realmObject.
    RealmList<Genre> subgenresList = realmObjectSource.realmGet$subgenres();
    if (subgenresList != null) {
      RealmList<Genre> managedList = new RealmList<Genre>();
      for (int i = 0; i < subgenresList.size(); i++) {
        Genre subgenresItem = subgenresList.get(i);
        Genre cachesubgenres = (Genre) cache.get(subgenresItem);
        if (cachesubgenres != null) {
          managedList.add(cachesubgenres);
        } else {
          managedList.add(com_gartafen_music_genre_model_GenreRealmProxy.copyOrUpdate(realm, (com_gartafen_music_genre_model_GenreRealmProxy.GenreColumnInfo) realm.getSchema().getColumnInfo(Genre.class), subgenresItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.subgenresIndex, managedList);
    } else {
      builder.addObjectList(columnInfo.subgenresIndex, new RealmList<Genre>());
    }

    // Writes all collected values in one call; none of this row's columns change before it, though
    // linked rows may already have been written by the copyOrUpdate calls above.
    builder.updateExistingObject();
    // Returns the proxy passed in, now carrying newObject's values.
    return realmObject;
  }

  /**
   * Summarises the row for logging: scalars as their values, with the text null for null, and each
   * list as its element type and current size, for example {artists:RealmList<Artist>[3]}. An
   * invalid object prints Invalid object without touching the row.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Genre = proxy[");
    stringBuilder.append("{id:");
    // The getter runs twice per scalar, once for the null test and once for the value, so each is
    // read from the row twice.
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{artists:");
    // Only the size is printed, so linked objects are not visited and a genre listing itself does
    // not recurse.
    stringBuilder.append("RealmList<Artist>[").append(realmGet$artists().size()).append("]");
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
    stringBuilder.append("{tracks:");
    stringBuilder.append("RealmList<Track>[").append(realmGet$tracks().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{artwork:");
    stringBuilder.append("RealmList<Artwork>[").append(realmGet$artwork().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{series:");
    stringBuilder.append("RealmList<VideoSeries>[").append(realmGet$series().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subgenres:");
    stringBuilder.append("RealmList<Genre>[").append(realmGet$subgenres().size()).append("]");
    stringBuilder.append("}");
    // Closes the bracket opened by the Genre = proxy[ prefix.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Exposes the shared proxy state to helpers that need the object's realm and row, such as
    // copyOrUpdate and the insert paths.
    return proxyState;
  }

  /**
   * Combines realm path, table name and row index, the same fields equals compares, so proxies for
   * the same row hash alike. Worked example: with both strings null and row index 5, 17 becomes
   * 527, then 16337, then 31*16337+5 = 506452.
   */
  @Override
  public int hashCode() {
    // Row index rather than field values drives the hash, so the hash of a proxy does not change
    // when its name or lists change.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into 32 bits by XORing its halves, as Long.hashCode does; for index 5
    // the high half is zero, so the term is 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they are the same class and point at the same row index in the same
   * table of the same realm file; field values are not compared, and an unmanaged Genre never
   * equals a proxy because the classes differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass is used rather than instanceof, so only two instances of this exact proxy class can
    // compare equal.
    if (o == null || getClass() != o.getClass()) return false;

    com_gartafen_music_genre_model_GenreRealmProxy aGenre = (com_gartafen_music_genre_model_GenreRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aGenre.proxyState.getRealm$realm().getPath();
    // Null-safe comparison: two null paths count as equal, one null and one not as different.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aGenre.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row index is compared last; alone it is not enough, because the same index can occur in
    // other tables and files.
    if (proxyState.getRow$realm().getIndex() != aGenre.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
