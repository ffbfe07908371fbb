/*
 * Binds the Wrapper model to a Realm table row: an id string primary key, an int source column and
 * five link lists (tracks, albums, artists, stations and playlists). A proxy is only built after a
 * caller fills the thread-local BaseRealm.objectContext with a realm, a row and column info;
 * realm$injectObjectContext moves that into proxyState, and every accessor then reads or writes
 * the row through the column indexes held in WrapperColumnInfo. Static entry points create or
 * update rows from a JSONObject, from a JSON stream, from unmanaged objects (copyOrUpdate, copy,
 * updateExisting) and through the bulk insert and insertOrUpdate paths. Each of them recurses into
 * the element proxies for the five lists and shares one cache map per call, so an object reached
 * twice is written once and references back to an object still being written resolve to it.
 * createDetachedCopy goes the other way and builds unmanaged copies down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.common.model.Wrapper;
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
 * Besides extending Wrapper, it implements the proxy interface whose realmGet$ and realmSet$
 * methods the static helpers call. Those helpers also cast plain Wrapper objects to that interface
 * (in createUsingJsonStream, copy, insert and createDetachedCopy), and those casts only succeed
 * because plain Wrapper objects implement the interface too.
 */
public class com_gartafen_music_common_model_WrapperRealmProxy extends Wrapper
    implements RealmObjectProxy, com_gartafen_music_common_model_WrapperRealmProxyInterface {

    /**
     * Holds the column index of each of the seven Wrapper fields, resolved by name against a
     * schema, so that accessors and static writers address columns by number. copy, copyOrUpdate
     * and updateExisting receive an instance as a parameter, and the other helpers fetch it from
     * realm.getSchema().
     */
    static final class WrapperColumnInfo extends ColumnInfo {
        long idIndex;
        long sourceIndex;
        long tracksIndex;
        long albumsIndex;
        long artistsIndex;
        long stationsIndex;
        long playlistsIndex;
        /**
         * Highest column index of the table, read from the schema. copy and updateExisting pass it
         * to each OsObjectBuilder they create.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each field against the "Wrapper" object schema. The 7 passed to super matches
         * the seven addColumnDetails calls below, so adding a field means adding a call here and
         * raising that number. For every field, the Java name and the column name are the same
         * string.
         */
        WrapperColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Wrapper");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.sourceIndex = addColumnDetails("source", "source", objectSchemaInfo);
            this.tracksIndex = addColumnDetails("tracks", "tracks", objectSchemaInfo);
            this.albumsIndex = addColumnDetails("albums", "albums", objectSchemaInfo);
            this.artistsIndex = addColumnDetails("artists", "artists", objectSchemaInfo);
            this.stationsIndex = addColumnDetails("stations", "stations", objectSchemaInfo);
            this.playlistsIndex = addColumnDetails("playlists", "playlists", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of src with the given mutability, then fills the index fields of this
         * subclass from src through copy(src, this). copy(boolean) is the caller.
         */
        WrapperColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WrapperColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be WrapperColumnInfo, or the casts throw ClassCastException. Every
         * index field and maxColumnIndexValue has to be listed here. A field left out keeps its
         * default value of 0 in a copy, and accessors using that copy would then address column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WrapperColumnInfo src = (WrapperColumnInfo) rawSrc;
            final WrapperColumnInfo dst = (WrapperColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.sourceIndex = src.sourceIndex;
            dst.tracksIndex = src.tracksIndex;
            dst.albumsIndex = src.albumsIndex;
            dst.artistsIndex = src.artistsIndex;
            dst.stationsIndex = src.stationsIndex;
            dst.playlistsIndex = src.playlistsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised. Every call to getExpectedObjectSchemaInfo returns
     * this same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext has run. Every accessor, as well as
     * hashCode and equals, dereferences them, so a proxy used before injection fails with a
     * NullPointerException.
     */
    private WrapperColumnInfo columnInfo;
    private ProxyState<Wrapper> proxyState;
    /**
     * Per-proxy caches for the five link lists. Each is filled on the first call to the matching
     * realmGet$ method and returned on later calls, so repeated reads on one proxy hand back the
     * same RealmList object.
     */
    private RealmList<Track> tracksRealmList;
    private RealmList<Album> albumsRealmList;
    private RealmList<Artist> artistsRealmList;
    private RealmList<Station> stationsRealmList;
    private RealmList<Playlist> playlistsRealmList;

    /**
     * Package-private. Every construction in this class follows an objectContext.set call, and
     * this line needs proxyState to have been filled from that context already. The call ends the
     * construction phase that the setters test with isUnderConstruction.
     */
    com_gartafen_music_common_model_WrapperRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance: a proxy that already has a proxyState returns at once.
     * Otherwise it copies the column info, realm, row, default-value flag and excluded field names
     * that the caller stored with objectContext.set. The cast to WrapperColumnInfo requires that
     * the caller stored the Wrapper column info, which every caller in this class does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WrapperColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. The result can be null, because id is declared
     * nullable in createExpectedObjectSchemaInfo and the JSON paths accept a null id.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The key is fixed once the row exists. While the proxy is still being constructed, the call
     * is ignored, because the row already carries its key: createObjectInternal receives the id,
     * copy passes it to the builder, and the lookups bind to a row found by that key. After
     * construction, each call throws RealmException once checkIfValid has passed, even when the
     * value is unchanged.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be loaded into proxyState.getRow$realm().
            return;
        }

        // The primary key field 'id' cannot be changed after it was set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The column is a 64-bit INTEGER, and the cast keeps only the low 32 bits. Every write path in
     * this class starts from an int, so values written here read back unchanged.
     */
    public int realmGet$source() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sourceIndex);
    }

    /**
     * During construction, the value is written only if the context accepted default values.
     * newProxyInstance and the update lookups pass false, so a setter call made while such a proxy
     * is built leaves the existing row alone. An accepted write goes through the table with a
     * final true argument rather than through the row. After construction it is a normal row
     * write, guarded by checkIfValid.
     */
    public void realmSet$source(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.sourceIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sourceIndex, value);
    }

    /**
     * Lazily wraps the tracks model list of the row in a RealmList bound to the realm. The result
     * is kept in tracksRealmList, so later calls on this proxy return that same object without
     * going back to the row. checkIfValid still runs on every call.
     */
    @SuppressWarnings("cast")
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
     * Replaces the stored Track links with the contents of value. During construction it applies
     * only when default values are accepted and "tracks" is not excluded.
     * createOrUpdateUsingJsonObject excludes the name when its JSON carries tracks, so a default
     * list is not written ahead of the JSON one.
     */
    public void realmSet$tracks(RealmList<Track> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tracks")) {
                return;
            }
            // An unmanaged list is rebuilt first. Nulls and managed items are kept as they are,
            // and each unmanaged Track is copied into the realm with copyToRealm, because the
            // linking below needs a row index from each item's proxy. The list the caller passed
            // in is not modified.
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

        // Example: with 3 stored links and 3 items in value, positions 0 to 2 are overwritten in
        // place; with 2 items, all 3 links are removed and the 2 are appended; with null, the list
        // is just emptied. The list is fetched again from the row rather than from the
        // tracksRealmList cache.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Track linkedObject = value.get(i);
                // Each item must pass checkValidObject before its row index is read, because a
                // link is stored as the row index of the item's proxy.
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
                Track linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$tracks, applied to the albums column and albumsRealmList.
     */
    @SuppressWarnings("cast")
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
     * Follows the rules of realmSet$tracks, with "albums" as the excluded field name. During
     * construction, unmanaged Album items are copied in with copyToRealm.
     */
    public void realmSet$albums(RealmList<Album> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("albums")) {
                return;
            }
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

        // Equal sizes overwrite each position in place. Any other size, including an empty value
        // against a non-empty stored list, removes every link and then appends the items of value
        // in order.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.albumsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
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
     * Same lazy caching as realmGet$tracks, applied to the artists column and artistsRealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<Artist> realmGet$artists() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (artistsRealmList != null) {
            return artistsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artistsIndex);
            artistsRealmList = new RealmList<Artist>(Artist.class, osList, proxyState.getRealm$realm());
            return artistsRealmList;
        }
    }

    /**
     * Follows the rules of realmSet$tracks, with "artists" as the excluded field name and Artist
     * rows as the link targets.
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

        // A null value empties the stored artists list and returns without appending anything.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artistsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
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
     * Same lazy caching as realmGet$tracks, applied to the stations column and stationsRealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<Station> realmGet$stations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (stationsRealmList != null) {
            return stationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stationsIndex);
            stationsRealmList = new RealmList<Station>(Station.class, osList, proxyState.getRealm$realm());
            return stationsRealmList;
        }
    }

    /**
     * Follows the rules of realmSet$tracks, with "stations" as the excluded field name and Station
     * rows as the link targets.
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

        // With the sizes equal, each position is overwritten. Otherwise the stored list is emptied
        // and refilled from value.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stationsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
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
     * Same lazy caching as realmGet$tracks, applied to the playlists column and
     * playlistsRealmList.
     */
    @SuppressWarnings("cast")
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
     * Follows the rules of realmSet$tracks, with "playlists" as the excluded field name and
     * Playlist rows as the link targets.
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

        // Same in-place overwrite or full replace as the other list setters, decided by comparing
        // sizes.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playlistsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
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
     * Declares the schema this class expects: 7 persisted properties and 0 computed ones. id is a
     * STRING primary key that is indexed and not required, so it may be null. source is a required
     * INTEGER, which is why both JSON paths reject null for it. Each list links to the class named
     * by its last argument.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Wrapper", 7, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("source", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("tracks", RealmFieldType.LIST, "Track");
        builder.addPersistedLinkProperty("albums", RealmFieldType.LIST, "Album");
        builder.addPersistedLinkProperty("artists", RealmFieldType.LIST, "Artist");
        builder.addPersistedLinkProperty("stations", RealmFieldType.LIST, "Station");
        builder.addPersistedLinkProperty("playlists", RealmFieldType.LIST, "Playlist");
        return builder.build();
    }

    /**
     * Returns the instance built when the class was initialised, the same object on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a WrapperColumnInfo from the given schema. Its indexes come from that schema, not
     * from expectedObjectSchemaInfo.
     */
    public static WrapperColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WrapperColumnInfo(schemaInfo);
    }

    /**
     * The internal class name. It is the same "Wrapper" string used by the schema builder, the
     * column lookup and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "Wrapper";
    }

    /**
     * Holds the same internal name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Wrapper";
    }

    /**
     * Creates or updates one Wrapper row from a JSONObject and returns its proxy. With update set,
     * it first looks for a row whose id equals the JSON id and binds a proxy to it; otherwise, or
     * when no row matches, it creates a row keyed by that id. The other known keys are then
     * applied one by one. A key absent from the JSON leaves that column of a found row unchanged,
     * and unknown keys are ignored.
     */
    @SuppressWarnings("cast")
    public static Wrapper createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A capacity of 5 fits the five list names that may be excluded from default values.
        final List<String> excludeFields = new ArrayList<String>(5);
        com_gartafen_music_common_model_WrapperRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Wrapper.class);
            WrapperColumnInfo columnInfo = (WrapperColumnInfo) realm.getSchema().getColumnInfo(Wrapper.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. So with
            // update set, a JSON object without an id looks for a row whose id is null; if there
            // is none, the create branch below then throws for the missing key.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // The found row gets a proxy bound with default values off and no excluded fields, so
            // constructing it does not rewrite the row. The finally block clears the thread-local
            // context even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Wrapper.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_gartafen_music_common_model_WrapperRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Only reached when no existing row was bound. Each list key present in the JSON is
        // excluded from default values, so the new row gets that list only from the JSON handled
        // below.
        if (obj == null) {
            if (json.has("tracks")) {
                excludeFields.add("tracks");
            }
            if (json.has("albums")) {
                excludeFields.add("albums");
            }
            if (json.has("artists")) {
                excludeFields.add("artists");
            }
            if (json.has("stations")) {
                excludeFields.add("stations");
            }
            if (json.has("playlists")) {
                excludeFields.add("playlists");
            }
            // A JSON null id creates a row whose key is null. A missing id is rejected with
            // IllegalArgumentException before any row is made.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_gartafen_music_common_model_WrapperRealmProxy) realm.createObjectInternal(Wrapper.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_gartafen_music_common_model_WrapperRealmProxy) realm.createObjectInternal(Wrapper.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_gartafen_music_common_model_WrapperRealmProxyInterface objProxy = (com_gartafen_music_common_model_WrapperRealmProxyInterface) obj;
        // source is a required column, so an explicit null is rejected. When source is absent, a
        // found row keeps its value and a new row keeps whatever createObjectInternal gave it. The
        // int comes from org.json's getInt.
        if (json.has("source")) {
            if (json.isNull("source")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'source' to null.");
            } else {
                objProxy.realmSet$source((int) json.getInt("source"));
            }
        }
        // A JSON null empties the stored list through realmSet$tracks(null). An array replaces it:
        // the list is cleared, then each element is created or updated by the Track proxy with the
        // same update flag and appended in array order, so an empty array leaves an empty list. An
        // element that is not a JSON object makes getJSONObject throw JSONException, after the
        // earlier elements have been added.
        if (json.has("tracks")) {
            if (json.isNull("tracks")) {
                objProxy.realmSet$tracks(null);
            } else {
                objProxy.realmGet$tracks().clear();
                JSONArray array = json.getJSONArray("tracks");
                for (int i = 0; i < array.length(); i++) {
                    Track item = com_gartafen_music_track_model_TrackRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tracks().add(item);
                }
            }
        }
        // Albums follow the same null-or-replace handling, with each element built by the Album
        // proxy.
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
        // Artists follow the same handling, with each element built by the Artist proxy.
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
        // Stations follow the same handling, with each element built by the Station proxy.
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
        // Playlists follow the same handling, with each element built by the Playlist proxy.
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
        // obj is not null here: either the update lookup bound it, or the create branch made it or
        // threw.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Wrapper, then copies it into the
     * realm. Nothing is written until the whole object has been read and the id check has passed.
     * Keys other than the seven known ones are skipped. A repeated key is applied again, so its
     * last value wins. This path has no update mode.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Wrapper createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fields collect on a plain Wrapper, so Wrapper's own setters run rather than the proxy's,
        // and the realm is not touched until copyToRealm at the end.
        Wrapper obj = new Wrapper();
        final com_gartafen_music_common_model_WrapperRealmProxyInterface objProxy = (com_gartafen_music_common_model_WrapperRealmProxyInterface) obj;
        reader.beginObject();
        // Set even for an explicit null id, so {"id": null} counts as having a key and ends up as
        // a row with a null key.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("source")) {
                // The null token is consumed with skipValue before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'source' to null.");
                } else {
                    objProxy.realmSet$source((int) reader.nextInt());
                }
            } else if (name.equals("tracks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tracks(null);
                } else {
                    // A new empty list is assigned first so that realmGet$tracks returns something
                    // to append to; an empty JSON array therefore leaves an empty list rather than
                    // null. Each array entry is read by the Track proxy's stream method and
                    // appended.
                    objProxy.realmSet$tracks(new RealmList<Track>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Track item = com_gartafen_music_track_model_TrackRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tracks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("albums")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$albums(null);
                } else {
                    // Albums, artists, stations and playlists use the same pattern, each through
                    // its own element proxy.
                    objProxy.realmSet$albums(new RealmList<Album>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Album item = com_gartafen_music_album_model_AlbumRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$albums().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("artists")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artists(null);
                } else {
                    objProxy.realmSet$artists(new RealmList<Artist>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Artist item = com_gartafen_music_artist_model_ArtistRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$artists().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("stations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stations(null);
                } else {
                    objProxy.realmSet$stations(new RealmList<Station>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Station item = com_gartafen_music_radio_model_StationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$stations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("playlists")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$playlists(null);
                } else {
                    objProxy.realmSet$playlists(new RealmList<Playlist>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$playlists().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unknown key is skipped together with its whole value, including any nested
                // object or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing id is reported once the entire object has
        // been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The assembled object, with its lists, is copied in through copyToRealm, and the managed
        // result of that call is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to row with default values off and no excluded fields, so its construction
     * leaves the row as it is. The thread-local context is cleared right after, so a later
     * construction does not pick up this row.
     */
    private static com_gartafen_music_common_model_WrapperRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Wrapper.class), false, Collections.<String> emptyList());
        io.realm.com_gartafen_music_common_model_WrapperRealmProxy obj = new io.realm.com_gartafen_music_common_model_WrapperRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Wrapper for object. A proxy already in this realm comes back as it is, and
     * an object already handled in this call comes back from cache. With update set and an
     * existing row carrying the same id, that row is overwritten through updateExisting; in every
     * other case copy creates a new row.
     */
    public static Wrapper copyOrUpdate(Realm realm, WrapperColumnInfo columnInfo, Wrapper object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The object is Unmanaged Object, copy it. RealmObjects already in the right Realm just returns themselves.
        BaseRealm otherRealm;
        // A managed object from a realm on another thread is refused with
        // IllegalArgumentException.
        if ((object instanceof RealmObjectProxy)
            && ((otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm()) != null)
            && otherRealm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other"
            + " threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with the same path is returned as it is, even when
        // update is set, so none of its fields are rewritten. A managed object from a realm at
        // another path falls through and is copied like an unmanaged one.
        if ((object instanceof RealmObjectProxy)
            && ((otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm()) != null)
            && otherRealm.getPath().equals(realm.getPath())) {
            return object;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the proxy it produced in this call, so an object
        // reached twice, for example from two different lists, yields one row.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (Wrapper) realmObject;
        }

        Wrapper realmObjectCopy = null;
        boolean canUpdate = update;

        // With update set, the row is looked up by the source object's id; a null id matches a row
        // whose key is null.
        if (canUpdate) {
            Table table = realm.getTable(Wrapper.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_gartafen_music_common_model_WrapperRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            // When no row matches, the call falls back to copy. update is still passed to copy as
            // true, so nested objects can still be updated.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row gets a proxy bound with default values off. It is cached
                    // before updateExisting runs, so a reference back to this object met during
                    // the nested copies resolves to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_gartafen_music_common_model_WrapperRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // updateExisting receives both the bound proxy and the source object; copy receives only
        // the source.
        return (canUpdate) ? updateExisting(realm, columnInfo, realmObjectCopy, object, cache, flags) :
            copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged Wrapper, or from one managed by another realm. The
     * scalar columns go in first through an OsObjectBuilder in a single createNewObject call. The
     * proxy is then cached, and the five lists are filled afterwards.
     */
    @SuppressWarnings("cast")
    public static Wrapper copy(Realm realm, WrapperColumnInfo columnInfo, Wrapper newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Wrapper) cachedRealmObject;
        }

        com_gartafen_music_common_model_WrapperRealmProxyInterface unmanagedObject = (com_gartafen_music_common_model_WrapperRealmProxyInterface) newObject;
        Table table = realm.getTable(Wrapper.class);
        // The builder gathers id and source, so the row is created with its primary key and source
        // value in one step.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, unmanagedObject.realmGet$id());
        builder.addInteger(columnInfo.sourceIndex, unmanagedObject.realmGet$source());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy comes from newProxyInstance, so no default value is written into the new row
        // while it is built.
        io.realm.com_gartafen_music_common_model_WrapperRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Track> tracksList = unmanagedObject.realmGet$tracks();
        // A null source list leaves the new row's tracks list as it is. Otherwise the target is
        // cleared and filled in order. Items already in cache reuse their copy; others go through
        // the Track proxy's copyOrUpdate with this call's update flag, cache and flags.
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

        // Albums, artists, stations and playlists go through the same steps, each with its own
        // element proxy and column info.
        RealmList<Album> albumsList = unmanagedObject.realmGet$albums();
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

        RealmList<Artist> artistsList = unmanagedObject.realmGet$artists();
        if (artistsList != null) {
            RealmList<Artist> artistsRealmList = realmObjectCopy.realmGet$artists();
            artistsRealmList.clear();
            for (int i = 0; i < artistsList.size(); i++) {
                Artist artistsItem = artistsList.get(i);
                Artist cacheartists = (Artist) cache.get(artistsItem);
                if (cacheartists != null) {
                    artistsRealmList.add(cacheartists);
                } else {
                    artistsRealmList.add(com_gartafen_music_artist_model_ArtistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_artist_model_ArtistRealmProxy.ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class), artistsItem, update, cache, flags));
                }
            }
        }

        RealmList<Station> stationsList = unmanagedObject.realmGet$stations();
        if (stationsList != null) {
            RealmList<Station> stationsRealmList = realmObjectCopy.realmGet$stations();
            stationsRealmList.clear();
            for (int i = 0; i < stationsList.size(); i++) {
                Station stationsItem = stationsList.get(i);
                Station cachestations = (Station) cache.get(stationsItem);
                if (cachestations != null) {
                    stationsRealmList.add(cachestations);
                } else {
                    stationsRealmList.add(com_gartafen_music_radio_model_StationRealmProxy.copyOrUpdate(realm, (com_gartafen_music_radio_model_StationRealmProxy.StationColumnInfo) realm.getSchema().getColumnInfo(Station.class), stationsItem, update, cache, flags));
                }
            }
        }

        RealmList<Playlist> playlistsList = unmanagedObject.realmGet$playlists();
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

        // Returns the new proxy, which is also the value cached for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without building a proxy and returns the row index. Lists are
     * linked by row index, with each element taken from cache or inserted through its own proxy's
     * insert. Unlike insertOrUpdate, an existing row with the same id is treated as an error.
     */
    public static long insert(Realm realm, Wrapper object, Map<RealmModel,Long> cache) {
        // A Wrapper already managed by a realm with this path returns its own row index. Nothing
        // is written, and cache is not updated for it.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Wrapper.class);
        long tableNativePtr = table.getNativePtr();
        WrapperColumnInfo columnInfo = (WrapperColumnInfo) realm.getSchema().getColumnInfo(Wrapper.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_gartafen_music_common_model_WrapperRealmProxyInterface objectProxy = (com_gartafen_music_common_model_WrapperRealmProxyInterface) object;
        String primaryKeyValue = objectProxy.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // The lookup uses the native table pointer directly. A null id searches for a row whose
        // key is null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        // Any match, null key included, goes to throwDuplicatePrimaryKeyException instead of
        // reusing the row. Example: when two unmanaged Wrappers with a null id are inserted, the
        // first creates a row with a null key, and the second finds that row and takes this
        // branch.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists are walked, so an element whose own insert leads back to this
        // object reuses rowIndex instead of inserting it a second time.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceIndex, rowIndex, objectProxy.realmGet$source(), false);
        // The row was just created, so its lists are only appended to, and a null list is skipped.
        // Each item's row index comes from cache or from the Track proxy's insert.
        RealmList<Track> tracksList = objectProxy.realmGet$tracks();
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

        // Albums, artists, stations and playlists are appended in the same way, through their own
        // proxies' insert.
        RealmList<Album> albumsList = objectProxy.realmGet$albums();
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

        RealmList<Artist> artistsList = objectProxy.realmGet$artists();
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

        RealmList<Station> stationsList = objectProxy.realmGet$stations();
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

        RealmList<Playlist> playlistsList = objectProxy.realmGet$playlists();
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

        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for each object from the iterator, sharing one table,
     * native pointer and column info across the loop. Every element must be a Wrapper, or the cast
     * throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Wrapper.class);
        long tableNativePtr = table.getNativePtr();
        WrapperColumnInfo columnInfo = (WrapperColumnInfo) realm.getSchema().getColumnInfo(Wrapper.class);
        long pkColumnIndex = columnInfo.idIndex;
        Wrapper object = null;
        while (objects.hasNext()) {
            object = (Wrapper) objects.next();
            // Objects already in cache were written earlier in this call and are skipped. A
            // managed object of this realm is only recorded in cache with its row index.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                com_gartafen_music_common_model_WrapperRealmProxyInterface objectProxy = (com_gartafen_music_common_model_WrapperRealmProxyInterface) object;
                String primaryKeyValue = objectProxy.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                } else {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                }
                // Two iterated objects with the same id fail on the second one, after the first
                // object and its lists have already been written.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The cache entry is added before the lists are linked, for the same reason as in
                // the single-object insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.sourceIndex, rowIndex, objectProxy.realmGet$source(), false);
                RealmList<Track> tracksList = objectProxy.realmGet$tracks();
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

                RealmList<Album> albumsList = objectProxy.realmGet$albums();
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

                RealmList<Artist> artistsList = objectProxy.realmGet$artists();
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

                RealmList<Station> stationsList = objectProxy.realmGet$stations();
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

                RealmList<Playlist> playlistsList = objectProxy.realmGet$playlists();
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

            }
        }
    }

    /**
     * Writes object by id, reusing an existing row with that id or creating one, and returns the
     * row index. source is always rewritten, and each list is rewritten as well, even when it is
     * null. Elements go through their own proxies' insertOrUpdate unless they are already in
     * cache.
     */
    public static long insertOrUpdate(Realm realm, Wrapper object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Wrapper.class);
        long tableNativePtr = table.getNativePtr();
        WrapperColumnInfo columnInfo = (WrapperColumnInfo) realm.getSchema().getColumnInfo(Wrapper.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_gartafen_music_common_model_WrapperRealmProxyInterface objectProxy = (com_gartafen_music_common_model_WrapperRealmProxyInterface) object;
        String primaryKeyValue = objectProxy.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        // A found row is reused without error; only an id with no matching row creates a new one.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceIndex, rowIndex, objectProxy.realmGet$source(), false);
        // Example with 4 stored track links: a tracksList of 4 overwrites positions 0 to 3 in
        // place; a tracksList of 2 removes all 4 links and appends 2; a null tracksList removes
        // all 4 and appends nothing. So a null list here clears the stored one, which insert does
        // not do.
        OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
        RealmList<Track> tracksList = objectProxy.realmGet$tracks();
        if (tracksList != null && tracksList.size() == tracksOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = tracksList.size();
            for (int i = 0; i < objects; i++) {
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

        // Albums follow the same overwrite, replace or clear rule, through the Album proxy's
        // insertOrUpdate.
        OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsIndex);
        RealmList<Album> albumsList = objectProxy.realmGet$albums();
        if (albumsList != null && albumsList.size() == albumsOsList.size()) {
            // For lists of equal lengths, set each element directly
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

        // Artists, stations and playlists repeat that rule with their own proxies.
        OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsIndex);
        RealmList<Artist> artistsList = objectProxy.realmGet$artists();
        if (artistsList != null && artistsList.size() == artistsOsList.size()) {
            // For lists of equal lengths, set each element directly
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

        OsList stationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsIndex);
        RealmList<Station> stationsList = objectProxy.realmGet$stations();
        if (stationsList != null && stationsList.size() == stationsOsList.size()) {
            // For lists of equal lengths, set each element directly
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

        OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsIndex);
        RealmList<Playlist> playlistsList = objectProxy.realmGet$playlists();
        if (playlistsList != null && playlistsList.size() == playlistsOsList.size()) {
            // For lists of equal lengths, set each element directly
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

        return rowIndex;
    }

    /**
     * Runs the single-object insertOrUpdate steps for each object from the iterator, sharing one
     * table, native pointer and column info across the loop. Objects already in cache are skipped,
     * and managed objects of this realm are only recorded with their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Wrapper.class);
        long tableNativePtr = table.getNativePtr();
        WrapperColumnInfo columnInfo = (WrapperColumnInfo) realm.getSchema().getColumnInfo(Wrapper.class);
        long pkColumnIndex = columnInfo.idIndex;
        Wrapper object = null;
        while (objects.hasNext()) {
            object = (Wrapper) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                com_gartafen_music_common_model_WrapperRealmProxyInterface objectProxy = (com_gartafen_music_common_model_WrapperRealmProxyInterface) object;
                String primaryKeyValue = objectProxy.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                } else {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                }
                // Two iterated objects sharing an id end up in one row: the second one finds the
                // row by id and overwrites the source and lists the first one wrote, and cache
                // maps both objects to that row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.sourceIndex, rowIndex, objectProxy.realmGet$source(), false);
                OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
                RealmList<Track> tracksList = objectProxy.realmGet$tracks();
                // Each list is overwritten in place when the sizes match, and otherwise emptied
                // and refilled, so a null list clears the stored one.
                if (tracksList != null && tracksList.size() == tracksOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int size = tracksList.size();
                    for (int i = 0; i < size; i++) {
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
                RealmList<Album> albumsList = objectProxy.realmGet$albums();
                if (albumsList != null && albumsList.size() == albumsOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int size = albumsList.size();
                    for (int i = 0; i < size; i++) {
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

                OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsIndex);
                RealmList<Artist> artistsList = objectProxy.realmGet$artists();
                if (artistsList != null && artistsList.size() == artistsOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int size = artistsList.size();
                    for (int i = 0; i < size; i++) {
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
                RealmList<Station> stationsList = objectProxy.realmGet$stations();
                if (stationsList != null && stationsList.size() == stationsOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int size = stationsList.size();
                    for (int i = 0; i < size; i++) {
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

                OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsIndex);
                RealmList<Playlist> playlistsList = objectProxy.realmGet$playlists();
                if (playlistsList != null && playlistsList.size() == playlistsOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int size = playlistsList.size();
                    for (int i = 0; i < size; i++) {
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

            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following the lists down to maxDepth, and returns
     * it. cache is shared across the recursion, so each managed object gets one copy per call, and
     * an object that links back to one already being copied reuses that copy.
     */
    public static Wrapper createDetachedCopy(Wrapper realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null when the depth is past the limit or when there is no object to copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Wrapper unmanagedObject;
        // The cache records, for each managed object, its copy and the smallest depth at which it
        // was reached. Met again at the same or a greater depth, the existing copy is returned
        // unchanged. Met at a smaller depth, the same copy is refilled from here. Example: with
        // maxDepth 2, an object first met at depth 2 gets null lists; met again at depth 1, its
        // copy is refilled and its lists now reach depth 2.
        if (cachedObject == null) {
            unmanagedObject = new Wrapper();
            // Reference the Wrapper instance in cache
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // check if the cached item is older or the same age as the new one, else replace it.
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (Wrapper)cachedObject.object;
            }
            unmanagedObject = (Wrapper) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        com_gartafen_music_common_model_WrapperRealmProxyInterface unmanagedCopy = (com_gartafen_music_common_model_WrapperRealmProxyInterface) unmanagedObject;
        com_gartafen_music_common_model_WrapperRealmProxyInterface realmSource = (com_gartafen_music_common_model_WrapperRealmProxyInterface) realmObject;

        // Deep copy of all fields, including any RealmObjects and Lists
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // id and source are copied at every depth that gets this far, including maxDepth itself.
        unmanagedCopy.realmSet$source(realmSource.realmGet$source());

        // Deep copy of tracks
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null on the copy, not to empty lists. Below
            // the limit, a new unmanaged RealmList is set on the copy before it is filled, and
            // each element is detached by its own proxy at currentDepth + 1.
            unmanagedCopy.realmSet$tracks(null);
        } else {
            RealmList<Track> managedtracksList = realmSource.realmGet$tracks();
            RealmList<Track> unmanagedtracksList = new RealmList<Track>();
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
            // Albums follow the same depth rule, with elements detached by the Album proxy.
            unmanagedCopy.realmSet$albums(null);
        } else {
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

        // Deep copy of artists
        if (currentDepth == maxDepth) {
            // Artists follow the same depth rule, with elements detached by the Artist proxy.
            unmanagedCopy.realmSet$artists(null);
        } else {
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
            // Stations follow the same depth rule, with elements detached by the Station proxy.
            unmanagedCopy.realmSet$stations(null);
        } else {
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

        // Deep copy of playlists
        if (currentDepth == maxDepth) {
            // Playlists follow the same depth rule, with elements detached by the Playlist proxy.
            unmanagedCopy.realmSet$playlists(null);
        } else {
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

        return unmanagedObject;
    }

    /**
     * Rewrites every column of the existing row from newObject through one OsObjectBuilder, then
     * returns realmObject, the proxy already bound to that row. The five lists are rebuilt as
     * managed lists before being handed to the builder.
     */
    static Wrapper updateExisting(Realm realm, WrapperColumnInfo columnInfo, Wrapper realmObject, Wrapper newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_gartafen_music_common_model_WrapperRealmProxyInterface realmObjectTarget = (com_gartafen_music_common_model_WrapperRealmProxyInterface) realmObject;
        com_gartafen_music_common_model_WrapperRealmProxyInterface realmObjectSource = (com_gartafen_music_common_model_WrapperRealmProxyInterface) newObject;
        Table table = realm.getTable(Wrapper.class);
        // id is added to the builder again, with the value that located the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.sourceIndex, realmObjectSource.realmGet$source());

        // Add all object list fields
        RealmList<Track> tracksList = realmObjectSource.realmGet$tracks();
        // An item already in cache reuses that proxy. Others are copied or updated through the
        // Track proxy with update forced to true, whatever flag the caller used.
        if (tracksList != null) {
            RealmList<Track> tracksManagedCopy = new RealmList<Track>();
            for (int i = 0; i < tracksList.size(); i++) {
                Track tracksItem = tracksList.get(i);
                Track cachetracks = (Track) cache.get(tracksItem);
                if (cachetracks != null) {
                    tracksManagedCopy.add(cachetracks);
                } else {
                    tracksManagedCopy.add(com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(Track.class), tracksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tracksIndex, tracksManagedCopy);
        } else {
            // A null source list is written as an empty list, which removes the row's track links.
            // copy, by contrast, leaves the row's list alone when the source list is null.
            builder.addObjectList(columnInfo.tracksIndex, new RealmList<Track>());
        }

        // Albums, artists, stations and playlists are rebuilt the same way, with null written as
        // an empty list.
        RealmList<Album> albumsList = realmObjectSource.realmGet$albums();
        if (albumsList != null) {
            RealmList<Album> albumsManagedCopy = new RealmList<Album>();
            for (int i = 0; i < albumsList.size(); i++) {
                Album albumsItem = albumsList.get(i);
                Album cachealbums = (Album) cache.get(albumsItem);
                if (cachealbums != null) {
                    albumsManagedCopy.add(cachealbums);
                } else {
                    albumsManagedCopy.add(com_gartafen_music_album_model_AlbumRealmProxy.copyOrUpdate(realm, (com_gartafen_music_album_model_AlbumRealmProxy.AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class), albumsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.albumsIndex, albumsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.albumsIndex, new RealmList<Album>());
        }

        RealmList<Artist> artistsList = realmObjectSource.realmGet$artists();
        if (artistsList != null) {
            RealmList<Artist> artistsManagedCopy = new RealmList<Artist>();
            for (int i = 0; i < artistsList.size(); i++) {
                Artist artistsItem = artistsList.get(i);
                Artist cacheartists = (Artist) cache.get(artistsItem);
                if (cacheartists != null) {
                    artistsManagedCopy.add(cacheartists);
                } else {
                    artistsManagedCopy.add(com_gartafen_music_artist_model_ArtistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_artist_model_ArtistRealmProxy.ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class), artistsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.artistsIndex, artistsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.artistsIndex, new RealmList<Artist>());
        }

        RealmList<Station> stationsList = realmObjectSource.realmGet$stations();
        if (stationsList != null) {
            RealmList<Station> stationsManagedCopy = new RealmList<Station>();
            for (int i = 0; i < stationsList.size(); i++) {
                Station stationsItem = stationsList.get(i);
                Station cachestations = (Station) cache.get(stationsItem);
                if (cachestations != null) {
                    stationsManagedCopy.add(cachestations);
                } else {
                    stationsManagedCopy.add(com_gartafen_music_radio_model_StationRealmProxy.copyOrUpdate(realm, (com_gartafen_music_radio_model_StationRealmProxy.StationColumnInfo) realm.getSchema().getColumnInfo(Station.class), stationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.stationsIndex, stationsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.stationsIndex, new RealmList<Station>());
        }

        RealmList<Playlist> playlistsList = realmObjectSource.realmGet$playlists();
        if (playlistsList != null) {
            RealmList<Playlist> playlistsManagedCopy = new RealmList<Playlist>();
            for (int i = 0; i < playlistsList.size(); i++) {
                Playlist playlistsItem = playlistsList.get(i);
                Playlist cacheplaylists = (Playlist) cache.get(playlistsItem);
                if (cacheplaylists != null) {
                    playlistsManagedCopy.add(cacheplaylists);
                } else {
                    playlistsManagedCopy.add(com_gartafen_music_playlist_model_PlaylistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_playlist_model_PlaylistRealmProxy.PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class), playlistsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.playlistsIndex, playlistsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.playlistsIndex, new RealmList<Playlist>());
        }

        // The row's own columns change only here, when the collected values are applied to the
        // existing object. The nested copyOrUpdate calls above may already have written other
        // rows.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid. Otherwise it prints the id (or
     * "null"), the source and the size of each list. Example: id a1, source 2, 3 tracks and no
     * other links gives Wrapper =
     * proxy[{id:a1},{source:2},{tracks:RealmList<Track>[3]},{albums:RealmList<Album>[0]},{artists:RealmList<Artist>[0]},{stations:RealmList<Station>[0]},{playlists:RealmList<Playlist>[0]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Wrapper = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source());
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
        stringBuilder.append("{artists:");
        stringBuilder.append("RealmList<Artist>[").append(realmGet$artists().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stations:");
        stringBuilder.append("RealmList<Station>[").append(realmGet$stations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playlists:");
        stringBuilder.append("RealmList<Playlist>[").append(realmGet$playlists().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState so that other proxies and the static helpers can reach the realm and row
     * behind a Wrapper. The value is null until injection has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the row index with the usual 17 and 31 scheme, so
     * it agrees with equals. A null path or table name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by XOR-ing its high and low halves. Row 7 adds 7;
        // row 2^32 + 1 folds to 2^32, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point to the same row of the same
     * table in realms with the same path, regardless of field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_gartafen_music_common_model_WrapperRealmProxy aWrapper = (com_gartafen_music_common_model_WrapperRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aWrapper.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWrapper.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after the path and table name checks have passed.
        if (proxyState.getRow$realm().getIndex() != aWrapper.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
