/*
 * Binds a Playlist to one row of the Playlist table in a Realm. The instance getters and setters
 * read and write that row through the column indexes held in PlaylistColumnInfo, while the static
 * methods create, copy, insert, update or detach whole object graphs. The string column name is
 * the primary key, and every static path that writes a row first looks that row up by name, then
 * reuses it, rejects it as a duplicate, or creates a new one. The list columns tracks, artwork and
 * stations hold row links to Track, Artwork and Station. Every static method hands each linked
 * element to the matching proxy class and shares one identity cache map with it, so an element
 * reached twice maps to one row or one copy. A proxy instance works only after
 * realm$injectObjectContext has taken the realm, row and column info from the per-thread object
 * context; the static methods here set that context just before calling the constructor and clear
 * it afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.gartafen.music.common.model.Artwork;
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

@SuppressWarnings("all")
public class com_gartafen_music_playlist_model_PlaylistRealmProxy extends Playlist
        implements RealmObjectProxy, com_gartafen_music_playlist_model_PlaylistRealmProxyInterface {

    /**
     * Holds the column index of each Playlist field, looked up once by field name in the schema,
     * so accessors and static writers never search columns by name. Proxies reach it through their
     * columnInfo field, and the static methods receive it as a parameter or fetch it from
     * realm.getSchema(). Adding a field means adding an index here, registering it in the schema
     * constructor and copying it in copy(src, dst).
     */
    static final class PlaylistColumnInfo extends ColumnInfo {
        /**
         * Not counted here but taken from the schema. copy and update pass it to every
         * OsObjectBuilder they create, together with the import flags.
         */
        long maxColumnIndex;
        long nameColumnIndex;
        long idColumnIndex;
        long creatorColumnIndex;
        long tracksColumnIndex;
        long artworkColumnIndex;
        long descriptionColumnIndex;
        long sharedColumnIndex;
        long curatedColumnIndex;
        long updatedAtColumnIndex;
        long stationsColumnIndex;

        PlaylistColumnInfo(OsSchemaInfo schemaInfo) {
            // The argument equals the number of addColumnDetails calls that follow, one per
            // persisted Playlist field.
            super(10);
            // Indexes come from the Playlist entry of the schema the caller passes in, not from
            // constants, so they match the table layout of that Realm.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Playlist");
            this.nameColumnIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.creatorColumnIndex = addColumnDetails("creator", "creator", objectSchemaInfo);
            this.tracksColumnIndex = addColumnDetails("tracks", "tracks", objectSchemaInfo);
            this.artworkColumnIndex = addColumnDetails("artwork", "artwork", objectSchemaInfo);
            this.descriptionColumnIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.sharedColumnIndex = addColumnDetails("shared", "shared", objectSchemaInfo);
            this.curatedColumnIndex = addColumnDetails("curated", "curated", objectSchemaInfo);
            this.updatedAtColumnIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.stationsColumnIndex = addColumnDetails("stations", "stations", objectSchemaInfo);
            // Read after the ten field indexes have been registered, from the same object schema
            // they came from.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The superclass copies its own state and receives mutable unchanged; copy(src, this) then
         * fills the ten field indexes and maxColumnIndex from src.
         */
        PlaylistColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives the caller a separate PlaylistColumnInfo built by the copy constructor, with the
         * same indexes and the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PlaylistColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to PlaylistColumnInfo, so passing the column info of another
         * class throws ClassCastException. Every index field, maxColumnIndex included, is
         * overwritten in dst, so nothing of its old state remains.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PlaylistColumnInfo src = (PlaylistColumnInfo) rawSrc;
            final PlaylistColumnInfo dst = (PlaylistColumnInfo) rawDst;
            dst.nameColumnIndex = src.nameColumnIndex;
            dst.idColumnIndex = src.idColumnIndex;
            dst.creatorColumnIndex = src.creatorColumnIndex;
            dst.tracksColumnIndex = src.tracksColumnIndex;
            dst.artworkColumnIndex = src.artworkColumnIndex;
            dst.descriptionColumnIndex = src.descriptionColumnIndex;
            dst.sharedColumnIndex = src.sharedColumnIndex;
            dst.curatedColumnIndex = src.curatedColumnIndex;
            dst.updatedAtColumnIndex = src.updatedAtColumnIndex;
            dst.stationsColumnIndex = src.stationsColumnIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo; it
     * is a static description of the table, separate from any opened Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every getter and setter indexes the row through it,
     * so it must be present before any accessor runs.
     */
    private PlaylistColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then carries the realm, the row, the
     * default-value flag and the excluded field names of this instance.
     */
    private ProxyState<Playlist> proxyState;
    /**
     * Lazy wrappers for the three list columns. Each is built on the first call to its getter, and
     * that same RealmList object is returned by every later call on this proxy.
     */
    private RealmList<Station> stationsRealmList;
    private RealmList<Track> tracksRealmList;
    private RealmList<Artwork> artworkRealmList;

    /**
     * Package-private. proxyState must already be set when this body runs, and
     * realm$injectObjectContext is what sets it. If it is still null, this line throws
     * NullPointerException. Once construction is finished, the setters stop treating their calls
     * as default values and write straight to the row.
     */
    com_gartafen_music_playlist_model_PlaylistRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return keeps the first context if the method runs twice, so a second call cannot
     * rebind the proxy to a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The per-thread context is filled by the caller right before the constructor runs. The
        // proxy binds to whatever row was placed there last on this thread, which is why every
        // caller clears it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PlaylistColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Playlist>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // reach the row. newProxyInstance, copyOrUpdate and the JSON update path pass false, so
        // such calls leave stored values untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields whose setters must ignore values given during construction.
        // createOrUpdateUsingJsonObject fills it with the list keys present in its JSON, because
        // it writes those lists itself afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter and every setter call made after construction runs checkIfValid on the realm
     * before touching the row. Getters read the current row value on each call, with no caching.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColumnIndex);
    }

    /**
     * name is the primary key, so once the row exists it is fixed; copyOrUpdate, insert and
     * insertOrUpdate locate rows by this value.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field if any - we ignore it for the primary key
            return;
        }

        // Primary key fields are not allowed to be changed.
        proxyState.getRealm$realm().checkIfValid();
        // Thrown even when value equals the stored name, because no comparison is made.
        throw new RealmException("Primary key field 'name' cannot be changed after object was created.");
    }

    /**
     * id is a nullable string column, so a stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumnIndex);
    }

    /**
     * There are two write paths. Under construction, the value goes through the Table with true as
     * the last argument, and only if default values are accepted. Afterwards it goes through the
     * Row. A null value becomes setNull on the nullable id column.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as set by newProxyInstance, the construction-time
            // value is dropped and the stored id stays as it was.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.idColumnIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.idColumnIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColumnIndex, value);
        }
    }

    /**
     * Returns null when the creator column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$creator() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creatorColumnIndex);
    }

    /**
     * Follows the same two-path pattern as realmSet$id: Table writes during construction when
     * defaults are accepted, and Row writes after checkIfValid otherwise.
     */
    public void realmSet$creator(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.creatorColumnIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.creatorColumnIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creatorColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.creatorColumnIndex, value);
        }
    }

    /**
     * The wrapper is built over the row's tracks link list with the proxy's realm. It lives as
     * long as this proxy, so callers on the same proxy share one list object.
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
     * Makes the stored tracks links equal to value in order. A null value empties the list; it
     * does not leave the list unchanged.
     */
    public void realmSet$tracks(RealmList<Track> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in excludeFields will be filled by the caller after construction, so a
            // construction-time value is dropped here instead of being written twice.
            if (proxyState.getExcludeFields$realm().contains("tracks")) {
                return;
            }
            // Links can only point at rows, so an unmanaged list is rebuilt first. Each unmanaged
            // Track is copied in with copyToRealm, while null and already managed elements are
            // kept as they are. Example: [managed A, unmanaged B] becomes [A, copy of B].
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

        // Reached after construction, and also by construction-time calls that passed the checks
        // above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksColumnIndex);
        // For lists of equal lengths, each element is set directly instead of clearing the receiver list.
        if (value != null && value.size() == osList.size()) {
            // Example: with 3 stored links and a value of size 3, slots 0 to 2 are overwritten
            // with setRow. With a value of size 2, the else branch clears all 3 links and appends
            // 2.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element goes through checkValidObject before its row index is read. Only
                // that index is stored, so the list links rows, not Java objects.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null check, so passing null clears the stored list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends in value order, so duplicates in value give duplicate links to the same
                // row.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Artwork links use the same lazy, per-proxy wrapper as tracks, read from artworkColumnIndex.
     */
    @SuppressWarnings("cast")
    public RealmList<Artwork> realmGet$artwork() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (artworkRealmList != null) {
            return artworkRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artworkColumnIndex);
            artworkRealmList = new RealmList<Artwork>(Artwork.class, osList, proxyState.getRealm$realm());
            return artworkRealmList;
        }
    }

    /**
     * Mirrors realmSet$tracks for Artwork. During construction, unmanaged items are copied in;
     * equal sizes are updated in place; other sizes are cleared and rebuilt; null clears the list.
     */
    public void realmSet$artwork(RealmList<Artwork> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("artwork")) {
                return;
            }
            // Unmanaged lists are converted only while under construction. After construction the
            // elements are used as given, and each must pass checkValidObject below.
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artworkColumnIndex);
        // For lists of equal lengths, each element is set directly instead of clearing the receiver list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing first means a value of any other length leaves no stale links behind.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * description is a nullable string, so null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColumnIndex);
    }

    /**
     * Written like id: through the Table during construction when defaults are accepted, and
     * through the Row afterwards, with null mapped to setNull.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.descriptionColumnIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.descriptionColumnIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionColumnIndex, value);
        }
    }

    /**
     * shared is a required boolean column, so the getter always yields true or false and never
     * null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$shared() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.sharedColumnIndex);
    }

    /**
     * The parameter is primitive, so there is no null branch. Construction-time writes still
     * depend on acceptDefaultValue.
     */
    public void realmSet$shared(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.sharedColumnIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.sharedColumnIndex, value);
    }

    /**
     * curated is required like shared, so the value is always true or false.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$curated() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.curatedColumnIndex);
    }

    /**
     * Same rules as realmSet$shared, applied to the curated column.
     */
    public void realmSet$curated(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.curatedColumnIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.curatedColumnIndex, value);
    }

    /**
     * updatedAt is kept as a plain nullable string; no date parsing or format check happens on
     * read.
     */
    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColumnIndex);
    }

    /**
     * The value is stored exactly as given, with no parsing. null becomes setNull on either write
     * path.
     */
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.updatedAtColumnIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.updatedAtColumnIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updatedAtColumnIndex, value);
        }
    }

    /**
     * Stations use the same per-proxy lazy wrapper as the other list getters.
     */
    @SuppressWarnings("cast")
    public RealmList<Station> realmGet$stations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (stationsRealmList != null) {
            return stationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stationsColumnIndex);
            stationsRealmList = new RealmList<Station>(Station.class, osList, proxyState.getRealm$realm());
            return stationsRealmList;
        }
    }

    /**
     * Same rules as realmSet$tracks, applied to Station links in stationsColumnIndex.
     */
    public void realmSet$stations(RealmList<Station> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // stations is skipped during construction when the JSON import will fill it itself.
            if (proxyState.getExcludeFields$realm().contains("stations")) {
                return;
            }
            // Example: a three-item unmanaged list holding a null, a managed Station and an
            // unmanaged one becomes a new list with the null, the managed item and a copy of the
            // unmanaged one, in the same order.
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stationsColumnIndex);
        // For lists of equal lengths, each element is set directly instead of clearing the receiver list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Passing null ends here with an empty list, not the old links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this class expects: ten persisted properties and no computed ones. The
     * booleans of addPersistedProperty are primary key, indexed and required. So name is an
     * indexed, nullable primary key, shared and curated are required, and the other strings are
     * optional.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Playlist", 10, 0);
        builder.addPersistedProperty("name", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("creator", RealmFieldType.STRING, false, false, false);
        // List columns refer to the Track, Artwork and Station tables by their internal class
        // names.
        builder.addPersistedLinkProperty("tracks", RealmFieldType.LIST, "Track");
        builder.addPersistedLinkProperty("artwork", RealmFieldType.LIST, "Artwork");
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shared", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("curated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("stations", RealmFieldType.LIST, "Station");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The indexes come from the passed schema, not from expectedObjectSchemaInfo.
     */
    public static PlaylistColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlaylistColumnInfo(schemaInfo);
    }

    /**
     * Fills a managed Playlist from a JSON object keyed by name. With update true, it first looks
     * for a row with the same name and wraps it. Otherwise, or when no row matches, it creates a
     * row with that key. Only keys present in the JSON are written; absent keys keep their stored
     * or default values. Nested list items are created or updated through their own proxy classes
     * with the same update flag.
     */
    public static Playlist createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 3 fits the three list fields that may be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        Playlist obj = null;
        if (update) {
            Table table = realm.getTable(Playlist.class);
            PlaylistColumnInfo columnInfo = (PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class);
            long pkColumnIndex = columnInfo.nameColumnIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. With update true, a JSON
            // object without name therefore matches a row whose name is null; if there is none,
            // the create branch below throws for the missing key.
            if (json.isNull("name")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("name"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only for this constructor call and cleared in finally, so
                    // a failing constructor cannot leave a row behind for the next proxy on this
                    // thread. Passing false keeps the existing row's values through construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Playlist.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no stored row has this name.
        if (obj == null) {
            // List keys present in the JSON are excluded from construction-time defaults, because
            // the code below fills them from the JSON.
            if (json.has("tracks")) {
                excludeFields.add("tracks");
            }
            if (json.has("artwork")) {
                excludeFields.add("artwork");
            }
            if (json.has("stations")) {
                excludeFields.add("stations");
            }
            if (json.has("name")) {
                if (json.isNull("name")) {
                    // The primary key is passed to createObjectInternal, so the row is created
                    // with its name already set; true is passed as the default-value flag.
                    obj = (io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy) realm.createObjectInternal(Playlist.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy) realm.createObjectInternal(Playlist.class, json.getString("name"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
            }
        }
        // From here the same setters run on both a found and a created object. Construction is
        // finished, so every call goes straight to the row.
        final com_gartafen_music_playlist_model_PlaylistRealmProxyInterface objProxy = (com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("creator")) {
            if (json.isNull("creator")) {
                objProxy.realmSet$creator(null);
            } else {
                objProxy.realmSet$creator((String) json.getString("creator"));
            }
        }
        // A JSON null clears the list. An array replaces it: the list is cleared, and each element
        // is created or updated by the Track proxy and then appended. Example: an array of two
        // objects leaves exactly two links, in array order.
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
        // Artwork uses the same clear-then-append handling as tracks, with each element built by
        // the Artwork proxy.
        if (json.has("artwork")) {
            if (json.isNull("artwork")) {
                objProxy.realmSet$artwork(null);
            } else {
                objProxy.realmGet$artwork().clear();
                JSONArray array = json.getJSONArray("artwork");
                for (int i = 0; i < array.length(); i++) {
                    Artwork item = com_gartafen_music_common_model_ArtworkRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$artwork().add(item);
                }
            }
        }
        // A JSON null stores null; a missing key leaves description unchanged.
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        // shared and curated are required columns, so an explicit JSON null is rejected with
        // IllegalArgumentException. A missing key leaves the field unchanged.
        if (json.has("shared")) {
            if (json.isNull("shared")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shared' to null.");
            } else {
                // org.json's getBoolean also accepts the strings true and false,
                // case-insensitively, and throws JSONException for other values.
                objProxy.realmSet$shared((boolean) json.getBoolean("shared"));
            }
        }
        if (json.has("curated")) {
            if (json.isNull("curated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'curated' to null.");
            } else {
                objProxy.realmSet$curated((boolean) json.getBoolean("curated"));
            }
        }
        // updatedAt is copied as text with getString, so a JSON number would be stored in its
        // string form.
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((String) json.getString("updatedAt"));
            }
        }
        // Stations follow the same rule as tracks: null clears the list, and an array replaces it
        // in order.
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
        // The object is a proxy bound to a row in both branches.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Playlist and then copies the whole graph into the
     * realm with copyToRealm. Unknown keys are skipped. Unlike the JSONObject path, it has no
     * update mode and always goes through copyToRealm.
     */
    @TargetApi(11)
    public static Playlist createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Playlist obj = new Playlist();
        final com_gartafen_music_playlist_model_PlaylistRealmProxyInterface objProxy = (com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // A JSON null still has to be consumed with skipValue, or the next nextName call
                // would find the reader positioned on a value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
                // Set even when the value is null, so an explicit null name counts as present;
                // only a missing key throws after the loop.
                foundPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("creator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creator(null);
                } else {
                    objProxy.realmSet$creator((String) reader.nextString());
                }
            } else if (name.equals("tracks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tracks(null);
                } else {
                    // A fresh unmanaged list is installed first, then each array element is parsed
                    // by the Track proxy's stream reader and appended.
                    objProxy.realmSet$tracks(new RealmList<Track>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Track item = com_gartafen_music_track_model_TrackRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tracks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("artwork")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artwork(null);
                } else {
                    // Artwork arrays are read the same way, each element handed to the Artwork
                    // proxy's stream reader.
                    objProxy.realmSet$artwork(new RealmList<Artwork>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Artwork item = com_gartafen_music_common_model_ArtworkRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$artwork().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("shared")) {
                // Null is rejected for the required boolean columns. The token is consumed first,
                // so a caller that catches the exception finds the reader past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shared' to null.");
                } else {
                    objProxy.realmSet$shared((boolean) reader.nextBoolean());
                }
            } else if (name.equals("curated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'curated' to null.");
                } else {
                    objProxy.realmSet$curated((boolean) reader.nextBoolean());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                } else {
                    objProxy.realmSet$updatedAt((String) reader.nextString());
                }
            } else if (name.equals("stations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stations(null);
                } else {
                    // Stations are read like tracks: a fresh list is installed, then each element
                    // is parsed and appended.
                    objProxy.realmSet$stations(new RealmList<Station>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Station item = com_gartafen_music_radio_model_StationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$stations().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Any other key is skipped together with its whole value, nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only once the whole object has been read, so a missing name is
        // reported after all other fields were consumed.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
        }
        // Returns the managed copy made by copyToRealm, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The per-thread context must hold the row while the
     * constructor runs, because the constructor reads it. Clearing it afterwards keeps later
     * constructions from binding to the same row. Passing false drops construction-time default
     * values.
     */
    private static com_gartafen_music_playlist_model_PlaylistRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Playlist.class), false, Collections.<String> emptyList());
        io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy obj = new io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Copies a Playlist into realm, with or without update, and returns the managed object. The
     * checks run in order. First, an object already bound to a realm must share its thread, and if
     * it shares the file path it is returned as is. Second, an object already handled in this call
     * comes from cache. Third, with update, a row with the same name is wrapped and overwritten by
     * update. Otherwise copy creates a new row.
     */
    public static Playlist copyOrUpdate(Realm realm, PlaylistColumnInfo columnInfo, Playlist object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // An object from a realm on another thread is refused, whatever its path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to its managed counterpart within one call tree. Because
        // copy stores an entry before following links, it also stops cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Playlist) cachedRealmObject;
        }

        Playlist realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Playlist.class);
            long pkColumnIndex = columnInfo.nameColumnIndex;
            long rowIndex;
            String value = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$name();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row has this name, so copy creates one instead.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy();
                    // Caching before update runs lets a link back to this Playlist, reached while
                    // updating nested items, resolve to this managed object instead of starting
                    // over.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and the name Rock already stored, update runs on that row.
        // With update false, copy always runs.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and returns its proxy. Scalars are added to an
     * OsObjectBuilder, the row is created, and the proxy is cached. Only then are the three lists
     * filled, each element taken from cache or passed to its proxy class's copyOrUpdate with the
     * same update flag.
     */
    public static Playlist copy(Realm realm, PlaylistColumnInfo columnInfo, Playlist newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Playlist) cachedRealmObject;
        }

        com_gartafen_music_playlist_model_PlaylistRealmProxyInterface realmObjectSource = (com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) newObject;

        Table table = realm.getTable(Playlist.class);
        // The builder receives maxColumnIndex from the column map and the import flags unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameColumnIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.idColumnIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.creatorColumnIndex, realmObjectSource.realmGet$creator());
        builder.addString(columnInfo.descriptionColumnIndex, realmObjectSource.realmGet$description());
        builder.addBoolean(columnInfo.sharedColumnIndex, realmObjectSource.realmGet$shared());
        builder.addBoolean(columnInfo.curatedColumnIndex, realmObjectSource.realmGet$curated());
        builder.addString(columnInfo.updatedAtColumnIndex, realmObjectSource.realmGet$updatedAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // The new proxy is cached before any link is followed, so a nested item whose graph leads
        // back to newObject gets this copy instead of a second one.
        io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Track> tracksList = realmObjectSource.realmGet$tracks();
        // A null source list leaves the new row's tracks list as created. Otherwise that list is
        // cleared and rebuilt in source order.
        if (tracksList != null) {
            RealmList<Track> tracksRealmList = realmObjectCopy.realmGet$tracks();
            tracksRealmList.clear();
            for (int i = 0; i < tracksList.size(); i++) {
                Track tracksItem = tracksList.get(i);
                // Items already handled in this call are linked again rather than copied twice.
                // Example: the same Track at positions 0 and 3 gives two links to one row.
                Track cachetracks = (Track) cache.get(tracksItem);
                if (cachetracks != null) {
                    tracksRealmList.add(cachetracks);
                } else {
                    tracksRealmList.add(com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(Track.class), tracksItem, update, cache, flags));
                }
            }
        }

        // Artwork items go through the same cache-or-copyOrUpdate step, using the Artwork column
        // info from the schema.
        RealmList<Artwork> artworkList = realmObjectSource.realmGet$artwork();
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

        // Stations are linked the same way. Each list writes its own column, so the order of the
        // three blocks does not change the stored result.
        RealmList<Station> stationsList = realmObjectSource.realmGet$stations();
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

        // The returned proxy is bound to the new row; newObject itself is not returned.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without building proxies and returns its row index. A proxy
     * already in this realm just returns its own row index. A name that is already stored raises
     * the duplicate primary key exception; otherwise a row is created with the key set. Null
     * strings are skipped, leaving the new row's defaults in place.
     */
    public static long insert(Realm realm, Playlist object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Playlist.class);
        long tableNativePtr = table.getNativePtr();
        PlaylistColumnInfo columnInfo = (PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class);
        long pkColumnIndex = columnInfo.nameColumnIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$name();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the lists are walked, so a lookup of this object in cache
        // during the nested inserts finds its row.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$creator = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$creator();
        if (realmGet$creator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorColumnIndex, rowIndex, realmGet$creator, false);
        }

        // Each Track is looked up in cache and inserted only when absent, and its row index is
        // appended in iteration order. A null list is skipped entirely.
        RealmList<Track> realmGet$tracks = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$tracks();
        if (realmGet$tracks != null) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumnIndex);
            for (Track tracksItem : realmGet$tracks) {
                Long cacheItemIndextracks = cache.get(tracksItem);
                if (cacheItemIndextracks == null) {
                    cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
                }
                // Example: tracks [A, B, A] inserts A once and stores links to A's row, B's row
                // and A's row.
                osList.addRow(cacheItemIndextracks);
            }
        }

        // Artwork is linked the same way, with unseen items inserted through the Artwork proxy.
        RealmList<Artwork> realmGet$artwork = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$artwork();
        if (realmGet$artwork != null) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artworkColumnIndex);
            for (Artwork artworkItem : realmGet$artwork) {
                Long cacheItemIndexartwork = cache.get(artworkItem);
                if (cacheItemIndexartwork == null) {
                    cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insert(realm, artworkItem, cache);
                }
                osList.addRow(cacheItemIndexartwork);
            }
        }

        String realmGet$description = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumnIndex, rowIndex, realmGet$description, false);
        }
        // The booleans are written without a null check, since primitives have no null state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sharedColumnIndex, rowIndex, ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$shared(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.curatedColumnIndex, rowIndex, ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$curated(), false);
        String realmGet$updatedAt = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColumnIndex, rowIndex, realmGet$updatedAt, false);
        }

        // Stations are linked last, with unseen items inserted through the Station proxy.
        RealmList<Station> realmGet$stations = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$stations();
        if (realmGet$stations != null) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsColumnIndex);
            for (Station stationsItem : realmGet$stations) {
                Long cacheItemIndexstations = cache.get(stationsItem);
                if (cacheItemIndexstations == null) {
                    cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insert(realm, stationsItem, cache);
                }
                osList.addRow(cacheItemIndexstations);
            }
        }
        // The caller gets a row index, not an object.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column map are fetched once for the
     * whole iterator. Objects already in cache are skipped, and proxies already in this realm are
     * cached with their row index and skipped. Every other object follows the single-object insert
     * rules, including the duplicate key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Playlist.class);
        long tableNativePtr = table.getNativePtr();
        PlaylistColumnInfo columnInfo = (PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class);
        long pkColumnIndex = columnInfo.nameColumnIndex;
        Playlist object = null;
        while (objects.hasNext()) {
            object = (Playlist) objects.next();
            // An object that appears twice in the iterator, or that was already reached through a
            // link, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$name();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate name stops the batch at this object; this method does not remove
                    // rows written for earlier objects.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$creator = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$creator();
                if (realmGet$creator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorColumnIndex, rowIndex, realmGet$creator, false);
                }

                // Lists are written exactly as in the single insert: cached row indexes are
                // reused, and unseen items are inserted by their own proxy class.
                RealmList<Track> realmGet$tracks = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$tracks();
                if (realmGet$tracks != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumnIndex);
                    for (Track tracksItem : realmGet$tracks) {
                        Long cacheItemIndextracks = cache.get(tracksItem);
                        if (cacheItemIndextracks == null) {
                            cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
                        }
                        osList.addRow(cacheItemIndextracks);
                    }
                }

                RealmList<Artwork> realmGet$artwork = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$artwork();
                if (realmGet$artwork != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artworkColumnIndex);
                    for (Artwork artworkItem : realmGet$artwork) {
                        Long cacheItemIndexartwork = cache.get(artworkItem);
                        if (cacheItemIndexartwork == null) {
                            cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insert(realm, artworkItem, cache);
                        }
                        osList.addRow(cacheItemIndexartwork);
                    }
                }

                String realmGet$description = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumnIndex, rowIndex, realmGet$description, false);
                }
                // Required booleans are always written, since they have no null to skip.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sharedColumnIndex, rowIndex, ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$shared(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.curatedColumnIndex, rowIndex, ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$curated(), false);
                String realmGet$updatedAt = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColumnIndex, rowIndex, realmGet$updatedAt, false);
                }

                RealmList<Station> realmGet$stations = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$stations();
                if (realmGet$stations != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsColumnIndex);
                    for (Station stationsItem : realmGet$stations) {
                        Long cacheItemIndexstations = cache.get(stationsItem);
                        if (cacheItemIndexstations == null) {
                            cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insert(realm, stationsItem, cache);
                        }
                        osList.addRow(cacheItemIndexstations);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same name is reused instead of rejected. Every column is
     * written, nulls included, so the stored row ends up matching object. The list columns are
     * synced the way the proxy setters sync them, and nested items go through their classes'
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Playlist object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Playlist.class);
        long tableNativePtr = table.getNativePtr();
        PlaylistColumnInfo columnInfo = (PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class);
        long pkColumnIndex = columnInfo.nameColumnIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$name();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // Only a missing name creates a row; an existing one is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
        } else {
            // An explicit null is needed because a reused row may still hold an old id.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColumnIndex, rowIndex, false);
        }
        String realmGet$creator = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$creator();
        if (realmGet$creator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorColumnIndex, rowIndex, realmGet$creator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatorColumnIndex, rowIndex, false);
        }

        // The list is opened before the source is read, so its current size can choose between the
        // two paths below.
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumnIndex);
        RealmList<Track> realmGet$tracks = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$tracks();
        // Same-size lists are rewritten slot by slot. Example: 2 stored and 2 given results in
        // setRow at 0 and at 1, with no removal.
        if (realmGet$tracks != null && realmGet$tracks.size() == osList.size()) {
            int objectsCount = realmGet$tracks.size();
            for (int i = 0; i < objectsCount; i++) {
                Track tracksItem = realmGet$tracks.get(i);
                Long cacheItemIndextracks = cache.get(tracksItem);
                if (cacheItemIndextracks == null) {
                    // Uncached items go through insertOrUpdate, so nested items are updated
                    // through their own proxy class rather than only inserted.
                    cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, tracksItem, cache);
                }
                osList.setRow(i, cacheItemIndextracks);
            }
        } else {
            // Otherwise every link is removed first, so a null source list leaves the stored list
            // empty.
            osList.removeAll();
            if (realmGet$tracks != null) {
                for (Track tracksItem : realmGet$tracks) {
                    Long cacheItemIndextracks = cache.get(tracksItem);
                    if (cacheItemIndextracks == null) {
                        cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, tracksItem, cache);
                    }
                    osList.addRow(cacheItemIndextracks);
                }
            }
        }

        // The same OsList variable is reused for the artwork column, with the same size-based
        // sync.
        osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artworkColumnIndex);
        RealmList<Artwork> realmGet$artwork = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$artwork();
        if (realmGet$artwork != null && realmGet$artwork.size() == osList.size()) {
            int objectsCount = realmGet$artwork.size();
            for (int i = 0; i < objectsCount; i++) {
                Artwork artworkItem = realmGet$artwork.get(i);
                Long cacheItemIndexartwork = cache.get(artworkItem);
                if (cacheItemIndexartwork == null) {
                    cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(realm, artworkItem, cache);
                }
                osList.setRow(i, cacheItemIndexartwork);
            }
        } else {
            osList.removeAll();
            if (realmGet$artwork != null) {
                for (Artwork artworkItem : realmGet$artwork) {
                    Long cacheItemIndexartwork = cache.get(artworkItem);
                    if (cacheItemIndexartwork == null) {
                        cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(realm, artworkItem, cache);
                    }
                    osList.addRow(cacheItemIndexartwork);
                }
            }
        }

        // Written even when null, clearing any stale value on a reused row.
        String realmGet$description = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumnIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sharedColumnIndex, rowIndex, ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$shared(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.curatedColumnIndex, rowIndex, ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$curated(), false);
        // updatedAt is also nulled explicitly on a reused row.
        String realmGet$updatedAt = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColumnIndex, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColumnIndex, rowIndex, false);
        }

        // Stations use the same size-based sync as tracks and artwork.
        osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsColumnIndex);
        RealmList<Station> realmGet$stations = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$stations();
        if (realmGet$stations != null && realmGet$stations.size() == osList.size()) {
            int objectsCount = realmGet$stations.size();
            for (int i = 0; i < objectsCount; i++) {
                Station stationsItem = realmGet$stations.get(i);
                Long cacheItemIndexstations = cache.get(stationsItem);
                if (cacheItemIndexstations == null) {
                    cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationsItem, cache);
                }
                osList.setRow(i, cacheItemIndexstations);
            }
        } else {
            osList.removeAll();
            if (realmGet$stations != null) {
                for (Station stationsItem : realmGet$stations) {
                    Long cacheItemIndexstations = cache.get(stationsItem);
                    if (cacheItemIndexstations == null) {
                        cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationsItem, cache);
                    }
                    osList.addRow(cacheItemIndexstations);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Setup runs once; objects already in cache are skipped; proxies
     * in this realm are recorded and skipped. Everything else is written with the single-object
     * insertOrUpdate rules.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Playlist.class);
        long tableNativePtr = table.getNativePtr();
        PlaylistColumnInfo columnInfo = (PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class);
        long pkColumnIndex = columnInfo.nameColumnIndex;
        Playlist object = null;
        while (objects.hasNext()) {
            object = (Playlist) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$name();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                // An existing name reuses its row, so a later object with the same name in the
                // same batch overwrites the columns an earlier one wrote.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColumnIndex, rowIndex, false);
                }
                String realmGet$creator = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$creator();
                if (realmGet$creator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorColumnIndex, rowIndex, realmGet$creator, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatorColumnIndex, rowIndex, false);
                }

                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumnIndex);
                RealmList<Track> realmGet$tracks = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$tracks();
                if (realmGet$tracks != null && realmGet$tracks.size() == osList.size()) {
                    int objectsCount = realmGet$tracks.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Track tracksItem = realmGet$tracks.get(i);
                        Long cacheItemIndextracks = cache.get(tracksItem);
                        if (cacheItemIndextracks == null) {
                            cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, tracksItem, cache);
                        }
                        osList.setRow(i, cacheItemIndextracks);
                    }
                } else {
                    // A list of a different size, or null, is rebuilt from scratch after
                    // removeAll.
                    osList.removeAll();
                    if (realmGet$tracks != null) {
                        for (Track tracksItem : realmGet$tracks) {
                            Long cacheItemIndextracks = cache.get(tracksItem);
                            if (cacheItemIndextracks == null) {
                                cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, tracksItem, cache);
                            }
                            osList.addRow(cacheItemIndextracks);
                        }
                    }
                }

                osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artworkColumnIndex);
                RealmList<Artwork> realmGet$artwork = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$artwork();
                if (realmGet$artwork != null && realmGet$artwork.size() == osList.size()) {
                    int objectsCount = realmGet$artwork.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Artwork artworkItem = realmGet$artwork.get(i);
                        Long cacheItemIndexartwork = cache.get(artworkItem);
                        if (cacheItemIndexartwork == null) {
                            cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(realm, artworkItem, cache);
                        }
                        osList.setRow(i, cacheItemIndexartwork);
                    }
                } else {
                    osList.removeAll();
                    if (realmGet$artwork != null) {
                        for (Artwork artworkItem : realmGet$artwork) {
                            Long cacheItemIndexartwork = cache.get(artworkItem);
                            if (cacheItemIndexartwork == null) {
                                cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(realm, artworkItem, cache);
                            }
                            osList.addRow(cacheItemIndexartwork);
                        }
                    }
                }

                String realmGet$description = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumnIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumnIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sharedColumnIndex, rowIndex, ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$shared(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.curatedColumnIndex, rowIndex, ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$curated(), false);
                String realmGet$updatedAt = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColumnIndex, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColumnIndex, rowIndex, false);
                }

                // The stations list is synced last, by the same rule as the two lists before it.
                osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsColumnIndex);
                RealmList<Station> realmGet$stations = ((com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) object).realmGet$stations();
                if (realmGet$stations != null && realmGet$stations.size() == osList.size()) {
                    int objectsCount = realmGet$stations.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Station stationsItem = realmGet$stations.get(i);
                        Long cacheItemIndexstations = cache.get(stationsItem);
                        if (cacheItemIndexstations == null) {
                            cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationsItem, cache);
                        }
                        osList.setRow(i, cacheItemIndexstations);
                    }
                } else {
                    osList.removeAll();
                    if (realmGet$stations != null) {
                        for (Station stationsItem : realmGet$stations) {
                            Long cacheItemIndexstations = cache.get(stationsItem);
                            if (cacheItemIndexstations == null) {
                                cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationsItem, cache);
                            }
                            osList.addRow(cacheItemIndexstations);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject that follows links down to maxDepth. currentDepth
     * counts steps from the starting object, and any object past maxDepth, or null, yields null.
     * Example: with maxDepth 1, the Playlist at depth 0 gets lists filled with items copied at
     * depth 1, where this method's own rule would leave their lists null.
     */
    public static Playlist createDetachedCopy(Playlist realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache is keyed by managed object and records the smallest depth at which each copy was
        // filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Playlist unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Playlist();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 1 and seen again at depth 2 is returned as
                // is. Seen at depth 0, it falls through and is refilled, because from a shallower
                // depth more of its graph fits under maxDepth.
                return (Playlist) cachedObject.object;
            }
            // The same unmanaged instance is refilled, so references already handed out see the
            // deeper copy.
            unmanagedObject = (Playlist) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_gartafen_music_playlist_model_PlaylistRealmProxyInterface unmanagedCopy = (com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) unmanagedObject;
        com_gartafen_music_playlist_model_PlaylistRealmProxyInterface realmSource = (com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) realmObject;
        // unmanagedObject is a plain Playlist, so these setters are Playlist's own, not this
        // proxy's, and setting name does not throw.
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$creator(realmSource.realmGet$creator());

        // Deep copy of tracks
        if (currentDepth == maxDepth) {
            // At the depth limit a list is set to null rather than empty, so a cut-off list (null)
            // can be told apart from an empty one.
            unmanagedCopy.realmSet$tracks(null);
        } else {RealmList<Track> managedtracksList = realmSource.realmGet$tracks();
            // A new unmanaged list is attached before it is filled, and its items are copied one
            // level deeper.
            RealmList<Track> unmanagedtracksList = new RealmList<Track>();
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
            // Artwork follows the same depth cut-off as tracks.
            unmanagedCopy.realmSet$artwork(null);
        } else {RealmList<Artwork> manageartworkList = realmSource.realmGet$artwork();
            RealmList<Artwork> unmanageartworkList = new RealmList<Artwork>();
            unmanagedCopy.realmSet$artwork(unmanageartworkList);
            int nextDepth = currentDepth + 1;
            int size = manageartworkList.size();
            for (int i = 0; i < size; i++) {
                Artwork item = com_gartafen_music_common_model_ArtworkRealmProxy.createDetachedCopy(manageartworkList.get(i), nextDepth, maxDepth, cache);
                unmanageartworkList.add(item);
            }
        }
        // Scalar fields are copied at every depth, including the limit.
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$shared(realmSource.realmGet$shared());
        unmanagedCopy.realmSet$curated(realmSource.realmGet$curated());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

        // Deep copy of stations
        if (currentDepth == maxDepth) {
            // Stations follow the same depth cut-off.
            unmanagedCopy.realmSet$stations(null);
        } else {RealmList<Station> managedstationsList = realmSource.realmGet$stations();
            RealmList<Station> unmanagedstationsList = new RealmList<Station>();
            unmanagedCopy.realmSet$stations(unmanagedstationsList);
            int nextDepth = currentDepth + 1;
            int size = managedstationsList.size();
            for (int i = 0; i < size; i++) {
                Station item = com_gartafen_music_radio_model_StationRealmProxy.createDetachedCopy(managedstationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstationsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject and returns realmObject.
     * All columns, primary key included, go into one OsObjectBuilder and are applied together by
     * updateExistingObject. A null source list is written as an empty list, so update always
     * replaces all three lists. Nested items are found in cache or passed to copyOrUpdate with
     * update forced to true.
     */
    static Playlist update(Realm realm, PlaylistColumnInfo columnInfo, Playlist realmObject, Playlist newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_gartafen_music_playlist_model_PlaylistRealmProxyInterface realmObjectTarget = (com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) realmObject;
        com_gartafen_music_playlist_model_PlaylistRealmProxyInterface realmObjectSource = (com_gartafen_music_playlist_model_PlaylistRealmProxyInterface) newObject;
        Table table = realm.getTable(Playlist.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // name carries the same value that copyOrUpdate used to find this row.
        builder.addString(columnInfo.nameColumnIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.idColumnIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.creatorColumnIndex, realmObjectSource.realmGet$creator());
        RealmList<Track> tracksList = realmObjectSource.realmGet$tracks();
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
            // The items are gathered into a new RealmList and handed to the builder; the stored
            // link list changes only when updateExistingObject runs.
            builder.addObjectList(columnInfo.tracksColumnIndex, tracksManagedCopy);
        } else {
            // A null source list becomes an empty list, which clears the stored links.
            builder.addObjectList(columnInfo.tracksColumnIndex, new RealmList<Track>());
        }
        RealmList<Artwork> artworkList = realmObjectSource.realmGet$artwork();
        if (artworkList != null) {
            RealmList<Artwork> artworkManagedCopy = new RealmList<Artwork>();
            for (int i = 0; i < artworkList.size(); i++) {
                Artwork artworkItem = artworkList.get(i);
                Artwork cacheartwork = (Artwork) cache.get(artworkItem);
                if (cacheartwork != null) {
                    artworkManagedCopy.add(cacheartwork);
                } else {
                    artworkManagedCopy.add(com_gartafen_music_common_model_ArtworkRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_ArtworkRealmProxy.ArtworkColumnInfo) realm.getSchema().getColumnInfo(Artwork.class), artworkItem, true, cache, flags));
                }
            }
            // Artwork is gathered the same way and handed to the builder for its column.
            builder.addObjectList(columnInfo.artworkColumnIndex, artworkManagedCopy);
        } else {
            builder.addObjectList(columnInfo.artworkColumnIndex, new RealmList<Artwork>());
        }
        builder.addString(columnInfo.descriptionColumnIndex, realmObjectSource.realmGet$description());
        builder.addBoolean(columnInfo.sharedColumnIndex, realmObjectSource.realmGet$shared());
        builder.addBoolean(columnInfo.curatedColumnIndex, realmObjectSource.realmGet$curated());
        builder.addString(columnInfo.updatedAtColumnIndex, realmObjectSource.realmGet$updatedAt());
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
            // Stations are gathered the same way and handed to the builder for their column.
            builder.addObjectList(columnInfo.stationsColumnIndex, stationsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.stationsColumnIndex, new RealmList<Station>());
        }

        // The row is not changed before this call; every column added above is written here.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Formats every field: strings as text or null, lists only by their size, booleans as true or
     * false. Example: Playlist =
     * proxy[{name:Mix},{id:null},{creator:null},{tracks:RealmList<Track>[2]},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, because the getters below read the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Playlist = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creator:");
        stringBuilder.append(realmGet$creator() != null ? realmGet$creator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tracks:");
        // Calling realmGet$tracks here also creates and caches the tracks wrapper if it did not
        // exist yet; the same holds for artwork and stations below.
        stringBuilder.append("RealmList<Track>[").append(realmGet$tracks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artwork:");
        stringBuilder.append("RealmList<Artwork>[").append(realmGet$artwork().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shared:");
        stringBuilder.append(realmGet$shared());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{curated:");
        stringBuilder.append(realmGet$curated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stations:");
        stringBuilder.append("RealmList<Station>[").append(realmGet$stations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Holds the internal class name, the same string passed as a literal to the schema builder and
     * to PlaylistColumnInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Playlist";
    }

    /**
     * Returns the internal name Playlist, not the Java name of this proxy class.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }
}
