/*
 * Binds a ProfileData model to one row of the ProfileData table in a Realm: a nullable string
 * primary key "id" and four link lists to Track, Album, Artist and Playlist rows. The static
 * factories put the realm, row and column info into BaseRealm's per-thread object context before
 * constructing a proxy, and clear it afterwards. realm$injectObjectContext moves that context into
 * proxyState, and the accessors then read and write the row through it. The static import paths
 * are JSON object, JSON stream, copyOrUpdate/copy/update, and row-level insert/insertOrUpdate;
 * createDetachedCopy goes the other way, back to plain objects. Each path recurses into the linked
 * types' proxies and shares one cache map, so every source object is handled once and reference
 * cycles end.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.model.ProfileData;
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
 * Managed subclass of ProfileData. Its getters and setters reach the underlying row through
 * proxyState instead of Java fields, and it also holds the static import and export routines for
 * this model.
 */
public class com_gartafen_music_model_ProfileDataRealmProxy extends ProfileData
        implements RealmObjectProxy, com_gartafen_music_model_ProfileDataRealmProxyInterface {

    /**
     * Column indices of the ProfileData table as resolved against one schema. Accessors use these
     * numbers directly instead of looking up columns by name on every call.
     */
    static final class ProfileDataColumnInfo extends ColumnInfo {

        long idColumnIndex;
        long tracksColumnIndex;
        long albumsColumnIndex;
        long artistsColumnIndex;
        long playlistsColumnIndex;
        /**
         * Passed to OsObjectBuilder in copy and update to size the builder; it is not one of the
         * five field columns.
         */
        long maxColumnIndex;

        /**
         * super(5) reserves room for the five fields. Each field is registered under the same Java
         * and internal name, and the result becomes the column index used by every accessor and
         * static routine below.
         */
        ProfileDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProfileData");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.tracksColumnIndex = addColumnDetails("tracks", "tracks", objectSchemaInfo);
            this.albumsColumnIndex = addColumnDetails("albums", "albums", objectSchemaInfo);
            this.artistsColumnIndex = addColumnDetails("artists", "artists", objectSchemaInfo);
            this.playlistsColumnIndex = addColumnDetails("playlists", "playlists", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * super handles the base class's mutable flag and details, and copy(src, this) then moves
         * the six index values across. The src must really be a ProfileDataColumnInfo, or the cast
         * in copy throws ClassCastException.
         */
        ProfileDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProfileDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProfileDataColumnInfo src = (ProfileDataColumnInfo) rawSrc;
            final ProfileDataColumnInfo dst = (ProfileDataColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.tracksColumnIndex = src.tracksColumnIndex;
            dst.albumsColumnIndex = src.albumsColumnIndex;
            dst.artistsColumnIndex = src.artistsColumnIndex;
            dst.playlistsColumnIndex = src.playlistsColumnIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads. It describes the five persisted properties this model
     * expects the stored schema to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext from the context's column info; every accessor indexes the
     * row with it.
     */
    private ProfileDataColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. That method uses the null check so that a
     * second call changes nothing.
     */
    private ProxyState<ProfileData> proxyState;
    /**
     * Lazily created wrapper for the tracks column. The same RealmList instance is returned on
     * every later get, and it stays live over the stored list.
     */
    private RealmList<Track> tracksRealmList;
    private RealmList<Album> albumsRealmList;
    private RealmList<Artist> artistsRealmList;
    private RealmList<Playlist> playlistsRealmList;

    /**
     * The body depends on proxyState already holding the injected context. Marking construction
     * finished ends the phase in which setters follow acceptDefaultValue and the exclude list, so
     * later setter calls write to the row.
     */
    com_gartafen_music_model_ProfileDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProfileDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProfileData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Factories in this class pass false here, which makes the list setters ignore default
        // values while the proxy is being built.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field, it can only be changed before the object is managed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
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

    @Override
    public void realmSet$tracks(RealmList<Track> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON object import excludes list keys present in the JSON, so a default here
            // does not run before the import fills the list itself.
            if (proxyState.getExcludeFields$realm().contains("tracks")) {
                return;
            }
            // For example, [managedA, null, plainB] becomes [managedA, null, copy of B]. Only
            // unmanaged items are copied with copyToRealm; nulls and managed items are kept as
            // they are.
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

        proxyState.getRealm$realm().checkIfValid();
        // Fetched after the validity check, so a closed realm fails before the native list is
        // touched.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksColumnIndex);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Track linkedObject = value.get(i);
                // Each item must pass checkValidObject before the cast to RealmObjectProxy reads
                // its row.
                proxyState.checkValidObject(linkedObject);
                // Stores the linked row's index, not the Java object, so the link follows the row.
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

    @Override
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

    @Override
    public void realmSet$albums(RealmList<Album> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("albums")) {
                return;
            }
            // Unmanaged Album items are copied in with copyToRealm during construction; nulls and
            // managed albums are kept as they are.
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
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Album linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links by the album row's index.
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

    @Override
    public RealmList<Artist> realmGet$artists() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (artistsRealmList != null) {
            return artistsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artistsColumnIndex);
            artistsRealmList = new RealmList<Artist>(Artist.class, osList, proxyState.getRealm$realm());
            return artistsRealmList;
        }
    }

    @Override
    public void realmSet$artists(RealmList<Artist> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("artists")) {
                return;
            }
            // Only unmanaged Artist items are copied in; nulls and managed artists are kept as
            // they are.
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artistsColumnIndex);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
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

    @Override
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

    @Override
    public void realmSet$playlists(RealmList<Playlist> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("playlists")) {
                return;
            }
            // Only unmanaged Playlist items are copied in; nulls and managed playlists are kept as
            // they are.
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
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 5 persisted and 0 computed properties. The flags on id make it the primary key
        // and indexed but not required, which is why a null id is a valid key everywhere below;
        // the four lists link to the named classes.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProfileData", 5, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedLinkProperty("tracks", RealmFieldType.LIST, "Track");
        builder.addPersistedLinkProperty("albums", RealmFieldType.LIST, "Album");
        builder.addPersistedLinkProperty("artists", RealmFieldType.LIST, "Artist");
        builder.addPersistedLinkProperty("playlists", RealmFieldType.LIST, "Playlist");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class load; no new schema object is created per call.
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this model's column indices against the given schema.
     */
    public static ProfileDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProfileDataColumnInfo(schemaInfo);
    }

    /**
     * Finds or creates the ProfileData row for the JSON's id, then replaces only the list fields
     * whose keys appear in the JSON. List keys that are absent leave existing links untouched when
     * updating.
     */
    public static ProfileData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 4 matches the number of list fields. Listing them keeps creation from applying
        // defaults to lists this method fills from the JSON straight after.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("tracks")) {
            excludeFields.add("tracks");
        }
        if (json.has("albums")) {
            excludeFields.add("albums");
        }
        if (json.has("artists")) {
            excludeFields.add("artists");
        }
        if (json.has("playlists")) {
            excludeFields.add("playlists");
        }
        ProfileData obj = null;
        if (update) {
            Table table = realm.getTable(ProfileData.class);
            ProfileDataColumnInfo columnInfo = (ProfileDataColumnInfo) realm.getSchema().getColumnInfo(ProfileData.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. So with update on, {}
            // searches for a row whose id is null, and the has("id") check further down only
            // applies if none is found.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so wrapping an existing row cannot
                    // overwrite its lists. The finally clears the context even if construction
                    // throws, so it does not leak into the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProfileData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_gartafen_music_model_ProfileDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. For example, {"id":null} creates a row
        // with a null key, while {} throws because the key is missing altogether.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = realm.createObjectInternal(ProfileData.class, null, true, excludeFields);
            } else {
                obj = realm.createObjectInternal(ProfileData.class, json.getString("id"), true, excludeFields);
            }
        }

        // Works both for the proxy wrapping an existing row and for the object returned by
        // createObjectInternal.
        final com_gartafen_music_model_ProfileDataRealmProxyInterface objProxy = (com_gartafen_music_model_ProfileDataRealmProxyInterface) obj;
        // A JSON null empties the stored list through the setter. An array clears it and then
        // appends each element imported by the Track proxy with the same update flag, so existing
        // tracks may be updated too.
        if (json.has("tracks")) {
            if (json.isNull("tracks")) {
                objProxy.realmSet$tracks(null);
            } else {
                objProxy.realmGet$tracks().clear();
                JSONArray array = json.getJSONArray("tracks");
                // Each element must be a JSON object, or getJSONObject throws JSONException
                // partway through the list.
                for (int i = 0; i < array.length(); i++) {
                    Track item = com_gartafen_music_track_model_TrackRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tracks().add(item);
                }
            }
        }
        // Same handling as tracks, for albums imported through the Album proxy.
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
        // Same handling as tracks, for artists imported through the Artist proxy.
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
        // Same handling as tracks, for playlists imported through the Playlist proxy.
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
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ProfileData createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        final ProfileData obj = new ProfileData();
        final com_gartafen_music_model_ProfileDataRealmProxyInterface objProxy = (com_gartafen_music_model_ProfileDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // nextString cannot read a JSON null, so null is consumed with skipValue and
                // stored as a null id instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for null ids too: the key only has to be present, not non-null.
                jsonHasPrimaryKey = true;
            } else if (name.equals("tracks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tracks(null);
                } else {
                    // The empty list is set before reading so that realmGet$tracks returns it for
                    // the appends below. A JSON null instead leaves the field null.
                    objProxy.realmSet$tracks(new RealmList<Track>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read by the Track proxy from the same reader,
                        // which consumes exactly one nested object per call.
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
                    // Same pattern as tracks, for albums.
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
                    // Same pattern as tracks, for artists.
                    objProxy.realmSet$artists(new RealmList<Artist>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Artist item = com_gartafen_music_artist_model_ArtistRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$artists().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("playlists")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$playlists(null);
                } else {
                    // Same pattern as tracks, for playlists.
                    objProxy.realmSet$playlists(new RealmList<Playlist>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$playlists().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with any nested value, so extra fields in the
                // stream do nothing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so even when this throws, the
        // reader is positioned past the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates a new managed object from the plain one, including its lists.
        return realm.copyToRealm(obj);
    }

    private static com_gartafen_music_model_ProfileDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProfileData.class), false, Collections.<String> emptyList());
        io.realm.com_gartafen_music_model_ProfileDataRealmProxy obj = new io.realm.com_gartafen_music_model_ProfileDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object. An object already managed by a realm at the same
     * path is returned as is, and the cache answers repeats. With update on, a row with the same
     * id is updated in place; otherwise a new row is copied.
     */
    public static ProfileData copyOrUpdate(Realm realm, ProfileDataColumnInfo columnInfo, ProfileData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects managed by a realm on another thread are rejected before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives in this realm. A
                // managed object from a different file on the same thread falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies made for them earlier in this
        // import, so an object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProfileData) cachedRealmObject;
        }

        com_gartafen_music_model_ProfileDataRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ProfileData.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            String value = ((com_gartafen_music_model_ProfileDataRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // For example, update on with id "a" and no row "a" switches to copy, which creates
            // the row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_gartafen_music_model_ProfileDataRealmProxy();
                    // Cached before update runs, so a linked object that points back to this one
                    // reuses this proxy instead of recursing without end.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the source's id, wraps it, then fills each list with managed
     * counterparts of the source's items. The update flag is passed down, so linked objects may
     * still be updated by their own ids.
     */
    public static ProfileData copy(Realm realm, ProfileDataColumnInfo columnInfo, ProfileData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProfileData) cachedRealmObject;
        }

        com_gartafen_music_model_ProfileDataRealmProxyInterface realmObjectSource = (com_gartafen_music_model_ProfileDataRealmProxyInterface) newObject;
        Table table = realm.getTable(ProfileData.class);
        // Builder sized by maxColumnIndex; the import flags are passed through to the row write.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.addString(columnInfo.idColumnIndex, realmObjectSource.realmGet$id());

        // The row is created with only the primary key set; the lists are written afterwards
        // through the new proxy's accessors.
        com_gartafen_music_model_ProfileDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before any list is copied, so cycles that lead back to newObject find this copy.
        cache.put(newObject, realmObjectCopy);

        RealmList<Track> tracksList = realmObjectSource.realmGet$tracks();
        if (tracksList != null) {
            RealmList<Track> tracksRealmList = realmObjectCopy.realmGet$tracks();
            // Cleared first so the stored list ends up holding exactly the source items, in source
            // order.
            tracksRealmList.clear();
            for (int i = 0; i < tracksList.size(); i++) {
                Track tracksItem = tracksList.get(i);
                // Items already imported in this call tree are reused. For example, the same Track
                // listed twice links to one row both times.
                Track cachetracks = (Track) cache.get(tracksItem);
                if (cachetracks != null) {
                    tracksRealmList.add(cachetracks);
                } else {
                    tracksRealmList.add(com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(Track.class), tracksItem, update, cache, flags));
                }
            }
        }

        // Same copy loop as tracks, for albums through the Album proxy.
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

        // Same copy loop as tracks, for artists through the Artist proxy.
        RealmList<Artist> artistsList = realmObjectSource.realmGet$artists();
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

        // Same copy loop as tracks, for playlists through the Playlist proxy.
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

        return realmObjectCopy;
    }

    /**
     * Row-level insert that returns the new row's index without building proxies. An object
     * already managed by a realm at the same path just gives its row index. Otherwise an existing
     * row with the same id throws, and a new row is created with the links appended.
     */
    public static long insert(Realm realm, ProfileData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProfileData.class);
        long tableNativePtr = table.getNativePtr();
        ProfileDataColumnInfo columnInfo = (ProfileDataColumnInfo) realm.getSchema().getColumnInfo(ProfileData.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        com_gartafen_music_model_ProfileDataRealmProxyInterface object_com_gartafen_music_model_ProfileDataRealmProxyInterface = (com_gartafen_music_model_ProfileDataRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String idValue = ((com_gartafen_music_model_ProfileDataRealmProxyInterface) object).realmGet$id();
        // A null id is looked up as a null key, matching the nullable primary key in the schema.
        if (idValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, idValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, idValue);
        } else {
            // Throws, so a second insert of id "x" fails instead of overwriting the first row.
            Table.throwDuplicatePrimaryKeyException(idValue);
        }
        // Recorded before the lists are written, so a linked object that refers back to this one
        // reuses this row index.
        cache.put(object, rowIndex);

        RealmList<Track> tracksList = object_com_gartafen_music_model_ProfileDataRealmProxyInterface.realmGet$tracks();
        if (tracksList != null) {
            // A null source list leaves the new row's list untouched; otherwise each item is
            // appended.
            OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumnIndex);
            for (Track tracksItem : tracksList) {
                // A missing cache entry means the item has not been inserted yet, so the Track
                // proxy inserts it and returns its row index.
                Long cacheItemIndextracks = cache.get(tracksItem);
                if (cacheItemIndextracks == null) {
                    cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
                }
                tracksOsList.addRow(cacheItemIndextracks);
            }
        }

        // Same append loop as tracks, for albums.
        RealmList<Album> albumsList = object_com_gartafen_music_model_ProfileDataRealmProxyInterface.realmGet$albums();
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

        // Same append loop as tracks, for artists.
        RealmList<Artist> artistsList = object_com_gartafen_music_model_ProfileDataRealmProxyInterface.realmGet$artists();
        if (artistsList != null) {
            OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsColumnIndex);
            for (Artist artistsItem : artistsList) {
                Long cacheItemIndexartists = cache.get(artistsItem);
                if (cacheItemIndexartists == null) {
                    cacheItemIndexartists = com_gartafen_music_artist_model_ArtistRealmProxy.insert(realm, artistsItem, cache);
                }
                artistsOsList.addRow(cacheItemIndexartists);
            }
        }

        // Same append loop as tracks, for playlists.
        RealmList<Playlist> playlistsList = object_com_gartafen_music_model_ProfileDataRealmProxyInterface.realmGet$playlists();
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
        return rowIndex;
    }

    /**
     * Batch form of insert. It looks up the table, column info and key column once and applies the
     * same per-object steps to each element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProfileData.class);
        long tableNativePtr = table.getNativePtr();
        ProfileDataColumnInfo columnInfo = (ProfileDataColumnInfo) realm.getSchema().getColumnInfo(ProfileData.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        ProfileData object = null;
        while (objects.hasNext()) {
            object = (ProfileData) objects.next();
            // Objects already in the cache are skipped. For example, an instance yielded twice, or
            // one already inserted as a linked child, is not inserted again and does not raise the
            // duplicate-key error.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from a realm at this path only has its row index recorded;
                    // its lists are not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    String idValue = ((com_gartafen_music_model_ProfileDataRealmProxyInterface) object).realmGet$id();
                    if (idValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, idValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, idValue);
                    } else {
                        // As in single insert, an existing id fails here.
                        Table.throwDuplicatePrimaryKeyException(idValue);
                    }
                    // Recorded before the lists, so later elements or cycles that reach this
                    // object reuse the row.
                    cache.put(object, rowIndex);
                    com_gartafen_music_model_ProfileDataRealmProxyInterface object_com_gartafen_music_model_ProfileDataRealmProxyInterface = (com_gartafen_music_model_ProfileDataRealmProxyInterface) object;

                    // Null lists are skipped; otherwise items are appended after being found in
                    // the cache or inserted recursively.
                    RealmList<Track> tracksList = object_com_gartafen_music_model_ProfileDataRealmProxyInterface.realmGet$tracks();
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

                    // Same append loop, for albums.
                    RealmList<Album> albumsList = object_com_gartafen_music_model_ProfileDataRealmProxyInterface.realmGet$albums();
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

                    // Same append loop, for artists.
                    RealmList<Artist> artistsList = object_com_gartafen_music_model_ProfileDataRealmProxyInterface.realmGet$artists();
                    if (artistsList != null) {
                    OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsColumnIndex);
                    for (Artist artistsItem : artistsList) {
                    Long cacheItemIndexartists = cache.get(artistsItem);
                    if (cacheItemIndexartists == null) {
                    cacheItemIndexartists = com_gartafen_music_artist_model_ArtistRealmProxy.insert(realm, artistsItem, cache);
                    }
                    artistsOsList.addRow(cacheItemIndexartists);
                    }
                    }

                    // Same append loop, for playlists.
                    RealmList<Playlist> playlistsList = object_com_gartafen_music_model_ProfileDataRealmProxyInterface.realmGet$playlists();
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
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused instead of rejected.
     * Every list column is then rewritten to match the source, and the row index is returned.
     */
    public static long insertOrUpdate(Realm realm, ProfileData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProfileData.class);
        long tableNativePtr = table.getNativePtr();
        ProfileDataColumnInfo columnInfo = (ProfileDataColumnInfo) realm.getSchema().getColumnInfo(ProfileData.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        com_gartafen_music_model_ProfileDataRealmProxyInterface object_com_gartafen_music_model_ProfileDataRealmProxyInterface = (com_gartafen_music_model_ProfileDataRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String idValue = ((com_gartafen_music_model_ProfileDataRealmProxyInterface) object).realmGet$id();
        if (idValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, idValue);
        }
        // Only a missing id creates a row; a found row keeps its index and has its lists replaced
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, idValue);
        }
        cache.put(object, rowIndex);

        // Unlike insert, a null source list empties the stored one. Equal sizes overwrite by
        // position; other sizes remove all links and append. For example, 2 stored and 3 given
        // gives removeAll and then 3 appends.
        OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumnIndex);
        RealmList<Track> tracksList = object_com_gartafen_music_model_ProfileDataRealmProxyInterface.realmGet$tracks();
        if (tracksList != null && tracksList.size() == tracksOsList.size()) {
            int objects = tracksList.size();
            for (int i = 0; i < objects; i++) {
                Track tracksItem = tracksList.get(i);
                Long cacheItemIndextracks = cache.get(tracksItem);
                if (cacheItemIndextracks == null) {
                    // Linked tracks are also inserted or updated by their own ids.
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

        // Same rewrite rule as tracks, for albums.
        OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsColumnIndex);
        RealmList<Album> albumsList = object_com_gartafen_music_model_ProfileDataRealmProxyInterface.realmGet$albums();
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

        // Same rewrite rule as tracks, for artists.
        OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsColumnIndex);
        RealmList<Artist> artistsList = object_com_gartafen_music_model_ProfileDataRealmProxyInterface.realmGet$artists();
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

        // Same rewrite rule as tracks, for playlists.
        OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsColumnIndex);
        RealmList<Playlist> playlistsList = object_com_gartafen_music_model_ProfileDataRealmProxyInterface.realmGet$playlists();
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
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table lookups happen once, cached objects are skipped, and a
     * managed object from a realm at the same path only has its row index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProfileData.class);
        long tableNativePtr = table.getNativePtr();
        ProfileDataColumnInfo columnInfo = (ProfileDataColumnInfo) realm.getSchema().getColumnInfo(ProfileData.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        ProfileData object = null;
        while (objects.hasNext()) {
            object = (ProfileData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    String idValue = ((com_gartafen_music_model_ProfileDataRealmProxyInterface) object).realmGet$id();
                    if (idValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, idValue);
                    }
                    // An existing id is reused, so duplicates in the batch end up updating one row
                    // instead of failing.
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, idValue);
                    }
                    // Recorded before the lists are written so that cycles resolve to this row.
                    cache.put(object, rowIndex);

                    // Same rule as in single insertOrUpdate: null empties, equal size overwrites,
                    // other sizes clear and append.
                    OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumnIndex);
                    RealmList<Track> tracksList = ((com_gartafen_music_model_ProfileDataRealmProxyInterface) object).realmGet$tracks();
                    if (tracksList != null && tracksList.size() == tracksOsList.size()) {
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

                    // Albums follow the same rewrite rule.
                    OsList albumsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumsColumnIndex);
                    RealmList<Album> albumsList = ((com_gartafen_music_model_ProfileDataRealmProxyInterface) object).realmGet$albums();
                    if (albumsList != null && albumsList.size() == albumsOsList.size()) {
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

                    // Artists follow the same rewrite rule.
                    OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsColumnIndex);
                    RealmList<Artist> artistsList = ((com_gartafen_music_model_ProfileDataRealmProxyInterface) object).realmGet$artists();
                    if (artistsList != null && artistsList.size() == artistsOsList.size()) {
                        int objectsSize = artistsList.size();
                        for (int i = 0; i < objectsSize; i++) {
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

                    // Playlists follow the same rewrite rule.
                    OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsColumnIndex);
                    RealmList<Playlist> playlistsList = ((com_gartafen_music_model_ProfileDataRealmProxyInterface) object).realmGet$playlists();
                    if (playlistsList != null && playlistsList.size() == playlistsOsList.size()) {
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
                }
            }
        }
    }

    /**
     * Builds a plain ProfileData from a managed one, following links until maxDepth. currentDepth
     * past maxDepth, or a null source, yields null. The cache maps each managed object to its copy
     * and the lowest depth it was copied at, so shared or cyclic links reuse one plain object.
     */
    public static ProfileData createDetachedCopy(ProfileData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProfileData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProfileData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProfileData)cachedObject.object;
            }
            unmanagedObject = (ProfileData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_gartafen_music_model_ProfileDataRealmProxyInterface unmanagedCopy = (com_gartafen_music_model_ProfileDataRealmProxyInterface) unmanagedObject;
        com_gartafen_music_model_ProfileDataRealmProxyInterface realmSource = (com_gartafen_music_model_ProfileDataRealmProxyInterface) realmObject;
        // The id is copied at every depth; only the lists depend on the remaining depth.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of tracks
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tracks(null);
        } else {
            RealmList<Track> managedtracksList = realmSource.realmGet$tracks();
            RealmList<Track> unmanagedtracksList = new RealmList<Track>();
            // The new list is attached before it is filled, and the children are copied one level
            // deeper with the same cache.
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
            RealmList<Album> manageablbumsList = realmSource.realmGet$albums();
            RealmList<Album> unmanageablbumsList = new RealmList<Album>();
            unmanagedCopy.realmSet$albums(unmanageablbumsList);
            int nextDepth = currentDepth + 1;
            int size = manageablbumsList.size();
            for (int i = 0; i < size; i++) {
                Album item = com_gartafen_music_album_model_AlbumRealmProxy.createDetachedCopy(manageablbumsList.get(i), nextDepth, maxDepth, cache);
                unmanageablbumsList.add(item);
            }
        }

        // Deep copy of artists
        if (currentDepth == maxDepth) {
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

        // Deep copy of playlists
        if (currentDepth == maxDepth) {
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
     * Writes newObject's values onto the existing row behind realmObject in one builder write, and
     * returns realmObject. Each list is fully replaced; a null source list is written as an empty
     * list, clearing the stored links.
     */
    static ProfileData update(Realm realm, ProfileDataColumnInfo columnInfo, ProfileData realmObject, ProfileData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_gartafen_music_model_ProfileDataRealmProxyInterface realmObjectTarget = (com_gartafen_music_model_ProfileDataRealmProxyInterface) realmObject;
        com_gartafen_music_model_ProfileDataRealmProxyInterface realmObjectSource = (com_gartafen_music_model_ProfileDataRealmProxyInterface) newObject;
        Table table = realm.getTable(ProfileData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // Rewrites the same id that copyOrUpdate used to find this row.
        builder.addString(columnInfo.idColumnIndex, realmObjectSource.realmGet$id());

        RealmList<Track> tracksList = realmObjectSource.realmGet$tracks();
        if (tracksList != null) {
            RealmList<Track> tracksManagedCopy = new RealmList<Track>();
            for (int i = 0; i < tracksList.size(); i++) {
                Track tracksItem = tracksList.get(i);
                Track cachetracks = (Track) cache.get(tracksItem);
                if (cachetracks != null) {
                    tracksManagedCopy.add(cachetracks);
                } else {
                    // Linked tracks are always passed on with update true, whatever the caller's
                    // flag, so they are also matched by their own ids.
                    tracksManagedCopy.add(com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(Track.class), tracksItem, true, cache, flags));
                }
            }
            // The builder receives managed objects only, so the stored list links to rows.
            builder.addObjectList(columnInfo.tracksColumnIndex, tracksManagedCopy);
        } else {
            builder.addObjectList(columnInfo.tracksColumnIndex, new RealmList<Track>());
        }

        RealmList<Album> albumsList = realmObjectSource.realmGet$albums();
        if (albumsList != null) {
            RealmList<Album> albumsManagedCopy = new RealmList<Album>();
            for (int i = 0; i < albumsList.size(); i++) {
                Album albumsItem = albumsList.get(i);
                Album cachealbums = (Album) cache.get(albumsItem);
                if (cachealbums != null) {
                    albumsManagedCopy.add(cachealbums);
                } else {
                    // Albums are resolved the same way, with update forced on.
                    albumsManagedCopy.add(com_gartafen_music_album_model_AlbumRealmProxy.copyOrUpdate(realm, (com_gartafen_music_album_model_AlbumRealmProxy.AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class), albumsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.albumsColumnIndex, albumsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.albumsColumnIndex, new RealmList<Album>());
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
                    // Artists are resolved the same way, with update forced on.
                    artistsManagedCopy.add(com_gartafen_music_artist_model_ArtistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_artist_model_ArtistRealmProxy.ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class), artistsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.artistsColumnIndex, artistsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.artistsColumnIndex, new RealmList<Artist>());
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
                    // Playlists are resolved the same way, with update forced on.
                    playlistsManagedCopy.add(com_gartafen_music_playlist_model_PlaylistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_playlist_model_PlaylistRealmProxy.PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class), playlistsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.playlistsColumnIndex, playlistsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.playlistsColumnIndex, new RealmList<Playlist>());
        }

        // Applies the primary key and all four lists in one write to the row matched by id.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProfileData = proxy[");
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
        stringBuilder.append("{artists:");
        stringBuilder.append("RealmList<Artist>[").append(realmGet$artists().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playlists:");
        stringBuilder.append("RealmList<Playlist>[").append(realmGet$playlists().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_gartafen_music_model_ProfileDataRealmProxy aProfileData = (com_gartafen_music_model_ProfileDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProfileData.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProfileData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aProfileData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the internal class name, the same one used for the table and schema lookups above.
     */
    public static String getSimpleClassName() {
        return "ProfileData";
    }

    /**
     * Holds the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProfileData";
    }

}
