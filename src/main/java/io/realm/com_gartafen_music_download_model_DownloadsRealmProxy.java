/*
 * Maps the Downloads model onto a Realm table. Each row holds an integer primary key `id` and four
 * link lists, pointing at Track, Video, Playlist and Album rows. A proxy instance stands for one
 * row: it takes its Realm, row and column indices from the thread-local object context, and its
 * accessors read and write that row directly. The static methods move whole object graphs into the
 * table, and each of them carries a cache map keyed by source object, so a shared or circular
 * reference resolves to a single row. Some produce managed proxies (`copyOrUpdate`, `copy`,
 * `update` and the two JSON readers), some produce raw row indices (`insert`, `insertOrUpdate`),
 * and `createDetachedCopy` turns a row back into an unmanaged object graph. Every list element is
 * handed to the proxy class of its own model type, which recurses in the same way.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.download.model.Downloads;
import com.gartafen.music.model.Video;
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
import io.realm.internal.UncheckedRow;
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
 * Proxy subclass of Downloads whose identity is its row: `equals` and `hashCode` compare Realm
 * path, table name and row index, never field values. The accessors below replace the plain model
 * fields with reads and writes on that row.
 */
public class com_gartafen_music_download_model_DownloadsRealmProxy extends Downloads
        implements RealmObjectProxy, com_gartafen_music_download_model_DownloadsRealmProxyInterface {

    /**
     * Holds the table column index of each persisted field. The indices are looked up by name in
     * the live schema, so the accessors do not depend on the physical column order in the file.
     */
    static final class DownloadsColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column. It is read by the accessors, by the `findFirstLong` and
         * `nativeFindFirstInt` lookups, and by the `OsObjectBuilder` writes.
         */
        long idColumnIndex;
        long tracksColumnIndex;
        long videosColumnIndex;
        long playlistsColumnIndex;
        long albumsColumnIndex;
        /**
         * Highest column index the schema reports for this class. It is passed to every
         * `OsObjectBuilder` created in `copy` and `update`.
         */
        long maxColumnIndex;

        /**
         * The 5 given to the base class matches the five `addColumnDetails` calls below. A new
         * persisted field needs another call here, an increased count, and a matching line in
         * `copy(ColumnInfo, ColumnInfo)`.
         */
        DownloadsColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Downloads");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.tracksColumnIndex = addColumnDetails("tracks", "tracks", objectSchemaInfo);
            this.videosColumnIndex = addColumnDetails("videos", "videos", objectSchemaInfo);
            this.playlistsColumnIndex = addColumnDetails("playlists", "playlists", objectSchemaInfo);
            this.albumsColumnIndex = addColumnDetails("albums", "albums", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor reached through `copy(boolean)`. The base class keeps the mutability
         * flag, then the five indices and `maxColumnIndex` are copied field by field.
         */
        DownloadsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DownloadsColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from `rawSrc` to `rawDst`. Both arguments must really be
         * `DownloadsColumnInfo`, or the casts throw `ClassCastException`.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DownloadsColumnInfo src = (DownloadsColumnInfo) rawSrc;
            final DownloadsColumnInfo dst = (DownloadsColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.tracksColumnIndex = src.tracksColumnIndex;
            dst.videosColumnIndex = src.videosColumnIndex;
            dst.playlistsColumnIndex = src.playlistsColumnIndex;
            dst.albumsColumnIndex = src.albumsColumnIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Schema this class expects to find in the file. It is built once when the class loads and
     * returned unchanged by `getExpectedObjectSchemaInfo`.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only by `realm$injectObjectContext`. Every accessor dereferences it, so injection
     * must have happened before any getter or setter runs.
     */
    private DownloadsColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row, and records whether the object is still under
     * construction. The list setters and `realmSet$id` branch on that construction flag.
     */
    private ProxyState<Downloads> proxyState;
    /**
     * Lazily created wrapper over the tracks link list. It is built on the first get and then
     * reused, so repeat calls return the same live RealmList instance. The three fields below do
     * the same for videos, playlists and albums.
     */
    private RealmList<Track> tracksRealmList;
    private RealmList<Video> videosRealmList;
    private RealmList<Playlist> playlistsRealmList;
    private RealmList<Album> albumsRealmList;

    /**
     * The body dereferences `proxyState`, so the object context must already have been injected
     * when it runs; otherwise this line throws `NullPointerException`. Marking construction
     * finished ends the window in which the setters may ignore values or copy unmanaged list
     * items.
     */
    com_gartafen_music_download_model_DownloadsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills `columnInfo` and `proxyState` from the thread's object context. A second call returns
     * at once, so the first injection wins. The callers here set the context just before creating
     * the proxy and clear it just after, as `newProxyInstance` does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DownloadsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Downloads>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key column as a long and narrows it to int. `checkIfValid` runs first so that a
     * closed Realm, or one used from the wrong thread, fails before the row is touched.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColumnIndex);
    }

    /**
     * The key is fixed when the row is created with its primary key, so this setter never writes.
     * During construction it swallows the model's initial value; at any other time it throws.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key field 'id' cannot be changed after object was created.
        proxyState.getRealm$realm().checkIfValid();
        // `checkIfValid` above runs before this throw, so a closed Realm reports that problem
        // rather than the primary key error.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns a RealmList backed by the row's tracks link list. Adding to or removing from it
     * changes the table directly. The wrapper is created once and kept in `tracksRealmList`.
     */
    @SuppressWarnings("cast")
    public RealmList<Track> realmGet$tracks() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tracksRealmList != null) {
            return tracksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksColumnIndex);
            tracksRealmList = new RealmList<Track>(Track.class, osList, proxyState.getRealm$realm());
            return tracksRealmList;
        }
    }

    /**
     * Replaces the whole tracks list with `value`. While under construction, the write is skipped
     * when defaults are not accepted or when the field is excluded (for example because JSON will
     * fill it), and unmanaged elements are first copied into the Realm, since only managed rows
     * can be linked.
     */
    public void realmSet$tracks(RealmList<Track> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tracks")) {
                return;
            }
            // An unmanaged list is rebuilt as a fresh list. Null entries and entries already
            // managed pass through as they are; each unmanaged Track is replaced by the managed
            // copy that `copyToRealm` returns.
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

        // Outside construction nothing is copied. Each element goes through `checkValidObject` and
        // is then cast to `RealmObjectProxy` to read its row index, so elements must already be
        // managed objects.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: a new list of 3 over a stored list of 3 gives three `setRow` calls, at
            // positions 0, 1 and 2. A new list of 2 over a stored list of 3 takes the else branch
            // instead: the stored list is emptied and 2 rows are appended.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Track linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached for unequal sizes or a null value. The stored list is emptied first; a null
            // value stops there, leaving the list empty rather than absent.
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
     * Same lazy, cached live view as `realmGet$tracks`, over the videos column.
     */
    @SuppressWarnings("cast")
    public RealmList<Video> realmGet$videos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videosRealmList != null) {
            return videosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosColumnIndex);
            videosRealmList = new RealmList<Video>(Video.class, osList, proxyState.getRealm$realm());
            return videosRealmList;
        }
    }

    /**
     * Same rules as `realmSet$tracks` for the videos column: construction-time filtering and
     * copying, then an in-place overwrite when the sizes match, or else a clear-and-append.
     */
    public void realmSet$videos(RealmList<Video> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("videos")) {
                return;
            }
            // Unmanaged Video items are replaced by their managed copies; null and managed items
            // are kept in place, so positions stay aligned with the input list.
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes: each position is overwritten with the row index of the element at that
            // position.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Video linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Unequal sizes or null: empty the list, and if `value` is not null append its rows in
            // order.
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
     * Cached live view of the playlists link list, created on the first call.
     */
    @SuppressWarnings("cast")
    public RealmList<Playlist> realmGet$playlists() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (playlistsRealmList != null) {
            return playlistsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playlistsColumnIndex);
            playlistsRealmList = new RealmList<Playlist>(Playlist.class, osList, proxyState.getRealm$realm());
            return playlistsRealmList;
        }
    }

    /**
     * Replaces the playlists list under the same construction and size rules as the other three
     * list setters.
     */
    public void realmSet$playlists(RealmList<Playlist> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("playlists")) {
                return;
            }
            // Only an unmanaged input list is rebuilt; a managed input list is used directly for
            // the row indices below.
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playlistsColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: input size 4 and stored size 4 give four `setRow` calls and no removal.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Playlist linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Empty the stored list before appending; a null input leaves it empty.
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
     * Cached live view of the albums link list, created on the first call.
     */
    @SuppressWarnings("cast")
    public RealmList<Album> realmGet$albums() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (albumsRealmList != null) {
            return albumsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.albumsColumnIndex);
            albumsRealmList = new RealmList<Album>(Album.class, osList, proxyState.getRealm$realm());
            return albumsRealmList;
        }
    }

    /**
     * Replaces the albums list under the same construction and size rules as the other three list
     * setters.
     */
    public void realmSet$albums(RealmList<Album> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("albums")) {
                return;
            }
            // Unmanaged Album items are copied into the Realm one by one with `copyToRealm` before
            // being linked.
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.albumsColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes: overwrite position by position.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Album linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Unequal sizes or null: clear, then append each album's row index in input order.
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
     * Exposes the row binding. The static methods in this class read the Realm and row index of
     * other proxies through it to check ownership and to link rows.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the Downloads class with five persisted properties and no computed ones. `id` is an
     * integer property with three true flags, and the other four are list links to the Track,
     * Video, Playlist and Album classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Downloads", 5, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("tracks", RealmFieldType.LIST, "Track");
        builder.addPersistedLinkProperty("videos", RealmFieldType.LIST, "Video");
        builder.addPersistedLinkProperty("playlists", RealmFieldType.LIST, "Playlist");
        builder.addPersistedLinkProperty("albums", RealmFieldType.LIST, "Album");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the column indices from the actual schema. Every accessor and static writer here
     * relies on the indices returned.
     */
    public static DownloadsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DownloadsColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the class name used in `createExpectedObjectSchemaInfo` and in
     * `DownloadsColumnInfo`.
     */
    public static String getSimpleClassName() {
        return "Downloads";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Downloads";
    }

    /**
     * Creates a Downloads row from a JSON object, or, when `update` is true and a row with the
     * JSON `id` exists, reuses that row. It then sets each list key present in the JSON. On
     * update, list keys missing from the JSON leave the stored lists unchanged. Nested objects are
     * built by the element proxies' own JSON methods with the same `update` flag.
     */
    @SuppressWarnings("cast")
    public static Downloads createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list keys the JSON will supply, so that object creation skips their default
        // values. It is filled only on the create path.
        final List<String> excludeFields = new ArrayList<String>(4);
        Downloads obj = null;
        if (update) {
            Table table = realm.getTable(Downloads.class);
            long pkColumnIndex = ((DownloadsColumnInfo) realm.getSchema().getColumnInfo(Downloads.class)).idColumnIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's `isNull` is true both for a missing key and for an explicit null, so in
            // either case no existing row can match.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row in a proxy by setting the thread's object context around
                    // the constructor. The `finally` clears it even if construction throws, so the
                    // row cannot leak into the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Downloads.class), false, Collections.<String> emptyList());
                    obj = new com_gartafen_music_download_model_DownloadsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when `update` is false or when no row had the id.
        if (obj == null) {
            if (json.has("tracks")) {
                excludeFields.add("tracks");
            }
            if (json.has("videos")) {
                excludeFields.add("videos");
            }
            if (json.has("playlists")) {
                excludeFields.add("playlists");
            }
            if (json.has("albums")) {
                excludeFields.add("albums");
            }
            // A JSON null id passes a null primary key to `createObjectInternal`; otherwise the
            // key is read with `getInt`. The `excludeFields` list keeps the list defaults out of
            // the new row.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_gartafen_music_download_model_DownloadsRealmProxy) realm.createObjectInternal(Downloads.class, null, true, excludeFields);
                } else {
                    obj = (com_gartafen_music_download_model_DownloadsRealmProxy) realm.createObjectInternal(Downloads.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Without an id key, creation is refused in both modes, because the update lookup
                // above cannot match without one.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final com_gartafen_music_download_model_DownloadsRealmProxyInterface objProxy = (com_gartafen_music_download_model_DownloadsRealmProxyInterface) obj;
        // For each list key: a JSON null clears the list through the setter, while an array
        // replaces the contents by clearing them and appending one element per entry, in order.
        // `getJSONArray` throws `JSONException` for any other value.
        if (json.has("tracks")) {
            if (json.isNull("tracks")) {
                objProxy.realmSet$tracks(null);
            } else {
                objProxy.realmGet$tracks().clear();
                JSONArray array = json.getJSONArray("tracks");
                for (int i = 0; i < array.length(); i++) {
                    // Each array entry is turned into a managed Track by the Track proxy and
                    // appended, so the list ends up in array order.
                    Track item = com_gartafen_music_track_model_TrackRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tracks().add(item);
                }
            }
        }
        // Same handling for videos: null clears the list, an array rebuilds it through the Video
        // proxy.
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
        // Same handling for playlists, delegating each entry to the Playlist proxy.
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
        // Same handling for albums, delegating each entry to the Album proxy.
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
        // `obj` is already a managed proxy, so it is returned without a further copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Downloads; the Downloads row itself
     * is created only by the final `copyToRealm`. Unknown keys are skipped. A null id throws at
     * once; a missing id throws after the whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Downloads createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Downloads obj = new Downloads();
        final com_gartafen_music_download_model_DownloadsRealmProxyInterface objProxy = (com_gartafen_music_download_model_DownloadsRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, so the reader sits past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Records that the key was seen, for the check after `endObject`.
                jsonHasPrimaryKey = true;
            } else if (name.equals("tracks")) {
                // A null list stays null on the unmanaged object. An array installs a fresh list
                // and appends each element parsed by the Track proxy's stream reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tracks(null);
                } else {
                    objProxy.realmSet$tracks(new RealmList<Track>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Track item = com_gartafen_music_track_model_TrackRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tracks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("videos")) {
                // Same pattern for videos, using the Video proxy's stream reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videos(null);
                } else {
                    objProxy.realmSet$videos(new RealmList<Video>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Video item = com_gartafen_music_model_VideoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$videos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("playlists")) {
                // Same pattern for playlists.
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
            } else if (name.equals("albums")) {
                // Same pattern for albums.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$albums(null);
                } else {
                    objProxy.realmSet$albums(new RealmList<Album>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Album item = com_gartafen_music_album_model_AlbumRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$albums().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Skips the whole value of an unknown key, nested arrays or objects included, so
                // extra fields do not disturb parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A stream object without `id` is rejected only here, after parsing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copies the unmanaged object and its lists into the Realm and returns the managed proxy.
        return realm.copyToRealm(obj);
    }

    private static com_gartafen_music_download_model_DownloadsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy picks up realm, row and column info from the thread's object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes an empty exclude list and false for accepting default values, which makes the
        // construction-time list setters ignore any values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Downloads.class), false, Collections.<String>emptyList());
        com_gartafen_music_download_model_DownloadsRealmProxy obj = new com_gartafen_music_download_model_DownloadsRealmProxy();
        // Cleared straight after construction so the next proxy created on this thread does not
        // pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Always returns a managed Downloads. An object already managed by this same Realm file is
     * returned unchanged. One already in the cache returns its earlier result. Otherwise the
     * existing row is updated in place (when `update` is true and the id is found), or a new row
     * is copied.
     */
    public static Downloads copyOrUpdate(Realm realm, DownloadsColumnInfo columnInfo, Downloads object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().getRealm$realm();
            // A managed object from another thread is refused outright. One from a different Realm
            // file on the same thread falls through and is copied like an unmanaged object.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source already handled in this operation to its managed proxy, so a
        // repeat or a cycle returns that proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Downloads) cachedRealmObject;
        }

        Downloads realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Downloads.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            // Looks up the source's id; `NO_MATCH` turns the operation into a plain copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_gartafen_music_download_model_DownloadsRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_gartafen_music_download_model_DownloadsRealmProxy();
                    // Caching the proxy before `update` runs lets a list element that leads back
                    // to this object resolve to this row instead of recursing without end.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // `update` receives the proxy found above, while `copy` creates a new row. Both keep the
        // caller's cache and flags.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for an object that is not yet in this Realm. The id is written through the
     * builder, then the four lists are filled.
     */
    public static Downloads copy(Realm realm, DownloadsColumnInfo columnInfo, Downloads newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Downloads) cachedRealmObject;
        }

        com_gartafen_music_download_model_DownloadsRealmProxyInterface realmObjectSource = (com_gartafen_music_download_model_DownloadsRealmProxyInterface) newObject;

        Table table = realm.getTable(Downloads.class);
        // Only the id goes through the builder; `createNewObject` then creates the row with that
        // primary key.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumnIndex, realmObjectSource.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.createNewObject();
        com_gartafen_music_download_model_DownloadsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Track> tracksList = realmObjectSource.realmGet$tracks();
        // A null source list leaves the new row's list empty. Each element is either taken from
        // the cache or copied or updated by the Track proxy with the same `update` flag.
        if (tracksList != null) {
            RealmList<Track> tracksRealmList = realmObjectCopy.realmGet$tracks();
            // The new row's list is cleared before appending, so its contents and order match the
            // source list.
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

        // Same process for videos, delegating uncached items to the Video proxy.
        RealmList<Video> videosList = realmObjectSource.realmGet$videos();
        if (videosList != null) {
            RealmList<Video> videosRealmList = realmObjectCopy.realmGet$videos();
            videosRealmList.clear();
            for (int i = 0; i < videosList.size(); i++) {
                Video videosItem = videosList.get(i);
                Video cachevideos = (Video) cache.get(videosItem);
                if (cachevideos != null) {
                    videosRealmList.add(cachevideos);
                } else {
                    videosRealmList.add(com_gartafen_music_model_VideoRealmProxy.copyOrUpdate(realm, (com_gartafen_music_model_VideoRealmProxy.VideoColumnInfo) realm.getSchema().getColumnInfo(Video.class), videosItem, update, cache, flags));
                }
            }
        }

        // Same process for playlists, delegating uncached items to the Playlist proxy.
        RealmList<Playlist> playlistsList = realmObjectSource.realmGet$playlists();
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

        // Same process for albums, delegating uncached items to the Album proxy.
        RealmList<Album> albumsList = realmObjectSource.realmGet$albums();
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

        return realmObjectCopy;
    }

    /**
     * Writes the object graph straight into the tables without creating proxies and returns the
     * row index. An object already managed by this Realm file only reports its row index. A new id
     * gets a fresh row; an id that already exists raises the duplicate primary key exception
     * instead of overwriting.
     */
    public static long insert(Realm realm, Downloads object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Downloads.class);
        long tableNativePtr = table.getNativePtr();
        DownloadsColumnInfo columnInfo = (DownloadsColumnInfo) realm.getSchema().getColumnInfo(Downloads.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        com_gartafen_music_download_model_DownloadsRealmProxyInterface objProxy = (com_gartafen_music_download_model_DownloadsRealmProxyInterface) object;
        // Boxed so it can be passed to `throwDuplicatePrimaryKeyException` below.
        Integer primaryKeyValue = objProxy.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the lists are walked, so elements that refer back to this
        // object reuse the row.
        cache.put(object, rowIndex);
        RealmList<Track> tracksList = objProxy.realmGet$tracks();
        if (tracksList != null) {
            // Appends each source element's row index to the new row's list, in source order. An
            // element is inserted by its own proxy unless the cache already holds its row index; a
            // null source list leaves the column empty.
            OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumnIndex);
            for (Track tracksItem : tracksList) {
                Long cacheItemIndextracks = cache.get(tracksItem);
                if (cacheItemIndextracks == null) {
                    cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
                }
                tracksOsList.addRow(cacheItemIndextracks);
            }
        }

        // Same append loop for videos.
        RealmList<Video> videosList = objProxy.realmGet$videos();
        if (videosList != null) {
            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosColumnIndex);
            for (Video videosItem : videosList) {
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = com_gartafen_music_model_VideoRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.addRow(cacheItemIndexvideos);
            }
        }

        // Same append loop for playlists.
        RealmList<Playlist> playlistsList = objProxy.realmGet$playlists();
        if (playlistsList != null) {
            OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsColumnIndex);
            for (Playlist playlistsItem : playlistsList) {
                Long cacheItemIndexplaylists = cache.get(playlistsItem);
                if (cacheItemIndexplaylists == null) {
                    cacheItemIndexplaylists = com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, playlistsItem, cache);
                }
                playlistsOsList.addRow(cacheItemIndexplaylists);
            }
        }

        // Same append loop for albums.
        RealmList<Album> albumsList = objProxy.realmGet$albums();
        if (albumsList != null) {
            OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsColumnIndex);
            for (Album albumsItem : albumsList) {
                Long cacheItemIndexalbums = cache.get(albumsItem);
                if (cacheItemIndexalbums == null) {
                    cacheItemIndexalbums = com_gartafen_music_album_model_AlbumRealmProxy.insert(realm, albumsItem, cache);
                }
                albumsOsList.addRow(cacheItemIndexalbums);
            }
        }

        // The returned index is what callers store in their own caches when linking to this row.
        return rowIndex;
    }

    /**
     * Runs the single-object insert logic for every object the iterator yields, with the table,
     * native pointer and column info fetched only once. Objects already in the cache are skipped.
     * Objects managed by this file only have their row index cached.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Downloads.class);
        long tableNativePtr = table.getNativePtr();
        DownloadsColumnInfo columnInfo = (DownloadsColumnInfo) realm.getSchema().getColumnInfo(Downloads.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Downloads object = null;
        while (objects.hasNext()) {
            object = (Downloads) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            com_gartafen_music_download_model_DownloadsRealmProxyInterface objProxy = (com_gartafen_music_download_model_DownloadsRealmProxyInterface) object;
            Integer primaryKeyValue = objProxy.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$id());
            } else {
                // A duplicate id inside the batch, or one already in the table, stops the batch
                // here; rows written for earlier objects remain.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // The lists are linked exactly as in the single insert: cached row index, else a
            // recursive insert by the element's proxy.
            RealmList<Track> tracksList = objProxy.realmGet$tracks();
            if (tracksList != null) {
                OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumnIndex);
                for (Track tracksItem : tracksList) {
                    Long cacheItemIndextracks = cache.get(tracksItem);
                    if (cacheItemIndextracks == null) {
                        cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
                    }
                    tracksOsList.addRow(cacheItemIndextracks);
                }
            }

            RealmList<Video> videosList = objProxy.realmGet$videos();
            if (videosList != null) {
                OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosColumnIndex);
                for (Video videosItem : videosList) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = com_gartafen_music_model_VideoRealmProxy.insert(realm, videosItem, cache);
                    }
                    videosOsList.addRow(cacheItemIndexvideos);
                }
            }

            RealmList<Playlist> playlistsList = objProxy.realmGet$playlists();
            if (playlistsList != null) {
                OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsColumnIndex);
                for (Playlist playlistsItem : playlistsList) {
                    Long cacheItemIndexplaylists = cache.get(playlistsItem);
                    if (cacheItemIndexplaylists == null) {
                        cacheItemIndexplaylists = com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, playlistsItem, cache);
                    }
                    playlistsOsList.addRow(cacheItemIndexplaylists);
                }
            }

            RealmList<Album> albumsList = objProxy.realmGet$albums();
            if (albumsList != null) {
                OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsColumnIndex);
                for (Album albumsItem : albumsList) {
                    Long cacheItemIndexalbums = cache.get(albumsItem);
                    if (cacheItemIndexalbums == null) {
                        cacheItemIndexalbums = com_gartafen_music_album_model_AlbumRealmProxy.insert(realm, albumsItem, cache);
                    }
                    albumsOsList.addRow(cacheItemIndexalbums);
                }
            }

        }
    }

    /**
     * Like `insert`, but an existing row with the same id is reused and its lists are overwritten,
     * instead of raising a duplicate key error. Every list column is rewritten, so a null source
     * list empties the stored list.
     */
    public static long insertOrUpdate(Realm realm, Downloads object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Downloads.class);
        long tableNativePtr = table.getNativePtr();
        DownloadsColumnInfo columnInfo = (DownloadsColumnInfo) realm.getSchema().getColumnInfo(Downloads.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        com_gartafen_music_download_model_DownloadsRealmProxyInterface objProxy = (com_gartafen_music_download_model_DownloadsRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = objProxy.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$id());
        }
        cache.put(object, rowIndex);

        // Example: the stored list has 2 entries and the source has 2, so both positions are
        // overwritten with `setRow`. If the source had 3, the else branch would empty the stored
        // list and append 3 rows.
        OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumnIndex);
        RealmList<Track> tracksList = objProxy.realmGet$tracks();
        if (tracksList != null && tracksList.size() == tracksOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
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
            // Unequal sizes or a null source: the stored list is emptied first, and rows are
            // appended only when a source list exists.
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

        // Same overwrite-or-rebuild logic for videos, with uncached items going through the Video
        // proxy's `insertOrUpdate`.
        OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosColumnIndex);
        RealmList<Video> videosList = objProxy.realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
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

        // Same logic for playlists.
        OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsColumnIndex);
        RealmList<Playlist> playlistsList = objProxy.realmGet$playlists();
        if (playlistsList != null && playlistsList.size() == playlistsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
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

        // Same logic for albums.
        OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsColumnIndex);
        RealmList<Album> albumsList = objProxy.realmGet$albums();
        if (albumsList != null && albumsList.size() == albumsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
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

        return rowIndex;
    }

    /**
     * Batch form of `insertOrUpdate`. The table and column info are fetched once, cached objects
     * are skipped, and same-file managed objects only have their index cached. Each remaining
     * object gets a found or new row and four rewritten lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Downloads.class);
        long tableNativePtr = table.getNativePtr();
        DownloadsColumnInfo columnInfo = (DownloadsColumnInfo) realm.getSchema().getColumnInfo(Downloads.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Downloads object = null;
        while (objects.hasNext()) {
            object = (Downloads) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            com_gartafen_music_download_model_DownloadsRealmProxyInterface objProxy = (com_gartafen_music_download_model_DownloadsRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = objProxy.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$id());
            }
            cache.put(object, rowIndex);
            // Every list column is rewritten for each object, even when its source list is null;
            // the stored list is then emptied.
            OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumnIndex);
            RealmList<Track> tracksList = objProxy.realmGet$tracks();
            if (tracksList != null && tracksList.size() == tracksOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = tracksList.size();
                for (int i = 0; i < objectsSize; i++) {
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

            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosColumnIndex);
            RealmList<Video> videosList = objProxy.realmGet$videos();
            if (videosList != null && videosList.size() == videosOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = videosList.size();
                for (int i = 0; i < objectsSize; i++) {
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

            OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsColumnIndex);
            RealmList<Playlist> playlistsList = objProxy.realmGet$playlists();
            if (playlistsList != null && playlistsList.size() == playlistsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = playlistsList.size();
                for (int i = 0; i < objectsSize; i++) {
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

            OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsColumnIndex);
            RealmList<Album> albumsList = objProxy.realmGet$albums();
            if (albumsList != null && albumsList.size() == albumsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = albumsList.size();
                for (int i = 0; i < objectsSize; i++) {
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

        }
    }

    /**
     * Builds an unmanaged copy that follows links down to `maxDepth` levels. It returns null for a
     * null input and for any `currentDepth` beyond `maxDepth`. At exactly `maxDepth` the lists are
     * set to null; below it, each list is copied element by element at `currentDepth + 1`.
     */
    public static Downloads createDetachedCopy(Downloads realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache remembers the unmanaged copy made for each managed object and the shallowest
        // depth at which it was built.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Downloads unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example with `maxDepth` 2: an object first copied at depth 2 had its lists
                // nulled. Met again at depth 1, the same instance is refilled with lists copied
                // one level deeper. Met again at depth 2, it is returned as it is.
                return (Downloads)cachedObject.object;
            } else {
                unmanagedObject = (Downloads)cachedObject.object;
                // Recording the shallower depth makes later visits at that depth or deeper reuse
                // this copy without refilling it.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Downloads();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_gartafen_music_download_model_DownloadsRealmProxyInterface unmanagedCopy = (com_gartafen_music_download_model_DownloadsRealmProxyInterface) unmanagedObject;
        com_gartafen_music_download_model_DownloadsRealmProxyInterface realmSource = (com_gartafen_music_download_model_DownloadsRealmProxyInterface) realmObject;
        // The id is copied at every depth, even where the lists are cut off.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of tracks
        if (currentDepth == maxDepth) {
            // At the limit the list is null, so a null tells the caller the depth cut it off,
            // while an empty list means the source list was empty.
            unmanagedCopy.realmSet$tracks(null);
        } else {
            RealmList<Track> managedtracksList = realmSource.realmGet$tracks();
            RealmList<Track> unmanagedtracksList = new RealmList<Track>();
            // The new list is attached before it is filled. Each element is copied one level
            // deeper, sharing the same cache.
            unmanagedCopy.realmSet$tracks(unmanagedtracksList);
            int nextDepth = currentDepth + 1;
            int size = managedtracksList.size();
            for (int i = 0; i < size; i++) {
                Track item = com_gartafen_music_track_model_TrackRealmProxy.createDetachedCopy(managedtracksList.get(i), nextDepth, maxDepth, cache);
                unmanagedtracksList.add(item);
            }
        }

        // Deep copy of videos
        if (currentDepth == maxDepth) {
            // Same depth cut for videos.
            unmanagedCopy.realmSet$videos(null);
        } else {
            RealmList<Video> managedvideosList = realmSource.realmGet$videos();
            RealmList<Video> unmanagedvideosList = new RealmList<Video>();
            // Each Video is detached by the Video proxy at the next depth.
            unmanagedCopy.realmSet$videos(unmanagedvideosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideosList.size();
            for (int i = 0; i < size; i++) {
                Video item = com_gartafen_music_model_VideoRealmProxy.createDetachedCopy(managedvideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideosList.add(item);
            }
        }

        // Deep copy of playlists
        if (currentDepth == maxDepth) {
            // Same depth cut for playlists.
            unmanagedCopy.realmSet$playlists(null);
        } else {
            RealmList<Playlist> managedplaylistsList = realmSource.realmGet$playlists();
            RealmList<Playlist> unmanagedplaylistsList = new RealmList<Playlist>();
            // Each Playlist is detached by the Playlist proxy at the next depth.
            unmanagedCopy.realmSet$playlists(unmanagedplaylistsList);
            int nextDepth = currentDepth + 1;
            int size = managedplaylistsList.size();
            for (int i = 0; i < size; i++) {
                Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createDetachedCopy(managedplaylistsList.get(i), nextDepth, maxDepth, cache);
                unmanagedplaylistsList.add(item);
            }
        }

        // Deep copy of albums
        if (currentDepth == maxDepth) {
            // Same depth cut for albums.
            unmanagedCopy.realmSet$albums(null);
        } else {
            RealmList<Album> managedalbumsList = realmSource.realmGet$albums();
            RealmList<Album> unmanagedalbumsList = new RealmList<Album>();
            // Each Album is detached by the Album proxy at the next depth.
            unmanagedCopy.realmSet$albums(unmanagedalbumsList);
            int nextDepth = currentDepth + 1;
            int size = managedalbumsList.size();
            for (int i = 0; i < size; i++) {
                Album item = com_gartafen_music_album_model_AlbumRealmProxy.createDetachedCopy(managedalbumsList.get(i), nextDepth, maxDepth, cache);
                unmanagedalbumsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row from the source object through one `OsObjectBuilder`. Each list
     * column is replaced as a whole, and a null source list is written as an empty list. Uncached
     * elements go through the element proxy's `copyOrUpdate` with `update` forced to true, so
     * nested rows with existing ids are updated as well.
     */
    static Downloads update(Realm realm, DownloadsColumnInfo columnInfo, Downloads realmObject, Downloads newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_gartafen_music_download_model_DownloadsRealmProxyInterface realmObjectTarget = (com_gartafen_music_download_model_DownloadsRealmProxyInterface) realmObject;
        com_gartafen_music_download_model_DownloadsRealmProxyInterface realmObjectSource = (com_gartafen_music_download_model_DownloadsRealmProxyInterface) newObject;
        Table table = realm.getTable(Downloads.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // The id equals the value the row was found by, so writing it leaves the key as it was.
        builder.addInteger(columnInfo.idColumnIndex, realmObjectSource.realmGet$id());

        RealmList<Track> tracksList = realmObjectSource.realmGet$tracks();
        if (tracksList != null) {
            // Collects managed equivalents of the source elements in order: a cached proxy if one
            // exists, else the result of the Track proxy's `copyOrUpdate`.
            RealmList<Track> tracksManagedCopy = new RealmList<Track>();
            for (int i = 0; i < tracksList.size(); i++) {
                Track tracksItem = tracksList.get(i);
                Track cachetracks = (Track) cache.get(tracksItem);
                if (cachetracks != null) {
                    tracksManagedCopy.add((Track) cachetracks);
                } else {
                    tracksManagedCopy.add(com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(Track.class), tracksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tracksColumnIndex, tracksManagedCopy);
        } else {
            // A null source list still writes an empty list, clearing the stored tracks.
            builder.addObjectList(columnInfo.tracksColumnIndex, new RealmList<Track>());
        }

        RealmList<Video> videosList = realmObjectSource.realmGet$videos();
        if (videosList != null) {
            // Same collection step for videos.
            RealmList<Video> videosManagedCopy = new RealmList<Video>();
            for (int i = 0; i < videosList.size(); i++) {
                Video videosItem = videosList.get(i);
                Video cachevideos = (Video) cache.get(videosItem);
                if (cachevideos != null) {
                    videosManagedCopy.add((Video) cachevideos);
                } else {
                    videosManagedCopy.add(com_gartafen_music_model_VideoRealmProxy.copyOrUpdate(realm, (com_gartafen_music_model_VideoRealmProxy.VideoColumnInfo) realm.getSchema().getColumnInfo(Video.class), videosItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.videosColumnIndex, videosManagedCopy);
        } else {
            builder.addObjectList(columnInfo.videosColumnIndex, new RealmList<Video>());
        }

        RealmList<Playlist> playlistsList = realmObjectSource.realmGet$playlists();
        if (playlistsList != null) {
            // Same collection step for playlists.
            RealmList<Playlist> playlistsManagedCopy = new RealmList<Playlist>();
            for (int i = 0; i < playlistsList.size(); i++) {
                Playlist playlistsItem = playlistsList.get(i);
                Playlist cacheplaylists = (Playlist) cache.get(playlistsItem);
                if (cacheplaylists != null) {
                    playlistsManagedCopy.add((Playlist) cacheplaylists);
                } else {
                    playlistsManagedCopy.add(com_gartafen_music_playlist_model_PlaylistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_playlist_model_PlaylistRealmProxy.PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class), playlistsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.playlistsColumnIndex, playlistsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.playlistsColumnIndex, new RealmList<Playlist>());
        }

        RealmList<Album> albumsList = realmObjectSource.realmGet$albums();
        if (albumsList != null) {
            // Same collection step for albums.
            RealmList<Album> albumsManagedCopy = new RealmList<Album>();
            for (int i = 0; i < albumsList.size(); i++) {
                Album albumsItem = albumsList.get(i);
                Album cachealbums = (Album) cache.get(albumsItem);
                if (cachealbums != null) {
                    albumsManagedCopy.add((Album) cachealbums);
                } else {
                    albumsManagedCopy.add(com_gartafen_music_album_model_AlbumRealmProxy.copyOrUpdate(realm, (com_gartafen_music_album_model_AlbumRealmProxy.AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class), albumsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.albumsColumnIndex, albumsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.albumsColumnIndex, new RealmList<Album>());
        }

        // Applies the collected id and four lists to the existing row in one step, then returns
        // the proxy created in `copyOrUpdate`.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Example: a valid row with id 7, two tracks and no other links gives `Downloads =
     * proxy[{id:7},{tracks:RealmList<Track>[2]},{videos:RealmList<Video>[0]},{playlists:RealmList<Playlist>[0]},{albums:RealmList<Album>[0]}]`.
     * Lists are shown by size only.
     */
    @Override
    public String toString() {
        // An invalid object, such as a deleted row or one from a closed Realm, is reported without
        // its row being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Downloads = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tracks:");
        stringBuilder.append("RealmList<Track>[").append(realmGet$tracks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videos:");
        stringBuilder.append("RealmList<Video>[").append(realmGet$videos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playlists:");
        stringBuilder.append("RealmList<Playlist>[").append(realmGet$playlists().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albums:");
        stringBuilder.append("RealmList<Album>[").append(realmGet$albums().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm file path, the table name and the row index in the 17/31 pattern, from
     * the same three values `equals` compares. Example: row index 5 contributes `(int)(5 ^ 0) =
     * 5`; for larger indices the xor with the unsigned shift folds the high 32 bits into the low
     * ones.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row index of the
     * same table in the same Realm file; the field contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check makes a plain unmanaged Downloads unequal to any proxy, even one with
        // the same id.
        if (o == null || getClass() != o.getClass()) return false;

        com_gartafen_music_download_model_DownloadsRealmProxy aDownloads = (com_gartafen_music_download_model_DownloadsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDownloads.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String realmName = proxyState.getRow$realm().getTable().getName();
        String otherRealmName = aDownloads.proxyState.getRow$realm().getTable().getName();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        // Rows are compared by index within the table, so two proxies over the same row are equal
        // even if they were created separately.
        if (proxyState.getRow$realm().getIndex() != aDownloads.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
