/*
 * Maps the Album model onto a row of the Realm "Album" table: realmGet$ and realmSet$ accessors
 * read and write that row through column keys held in AlbumColumnInfo, and static methods move
 * Album data between JSON, unmanaged objects and the database. Methods here that build a proxy set
 * the thread's BaseRealm.objectContext just before the constructor and clear it after, and
 * realm$injectObjectContext copies the Realm, row and column info from it. The artwork and tracks
 * lists are handled item by item through the Artwork and Track proxies, with a cache shared across
 * one operation so each source object maps to one row. insert and insertOrUpdate write through
 * native table calls without building proxies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.common.model.Artwork;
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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Album so it can stand wherever an Album is expected, while its realmGet$/realmSet$
 * methods go through proxyState to the database row instead of plain fields.
 */
public class com_gartafen_music_album_model_AlbumRealmProxy extends Album
        implements RealmObjectProxy, com_gartafen_music_album_model_AlbumRealmProxyInterface {

    /**
     * Holds one column key per persisted Album field, looked up by name from the schema, so the
     * accessors never depend on column order; a further field keeps the value getMaxColumnIndex
     * reported.
     */
    static final class AlbumColumnInfo extends ColumnInfo {
        /**
         * Column key of "id", the primary key; every lookup by id in this class searches this
         * column.
         */
        long b;
        /**
         * Column key of "artistId".
         */
        long c;
        /**
         * Column key of "title".
         */
        long d;
        /**
         * Column key of "artist".
         */
        long e;
        /**
         * Column key of the "artwork" link list of Artwork rows.
         */
        long f;
        /**
         * Column key of the "tracks" link list of Track rows.
         */
        long g;
        /**
         * Column key of "artistBio".
         */
        long h;
        /**
         * Column key of "publisherName".
         */
        long i;
        /**
         * Column key of "labelName".
         */
        long j;
        /**
         * Value of getMaxColumnIndex for the Album schema; copy and a hand it to each
         * OsObjectBuilder they create.
         */
        long a;

        // Reads the column keys of the "Album" schema.
        AlbumColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Nine matches the number of addColumnDetails calls that follow.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("Album");
            // Each call registers a Java field name with its column name, here identical, and
            // returns that column's key.
            this.b = addColumnDetails("id", "id", objectSchemaInfo);
            this.c = addColumnDetails("artistId", "artistId", objectSchemaInfo);
            this.d = addColumnDetails("title", "title", objectSchemaInfo);
            this.e = addColumnDetails("artist", "artist", objectSchemaInfo);
            this.f = addColumnDetails("artwork", "artwork", objectSchemaInfo);
            this.g = addColumnDetails("tracks", "tracks", objectSchemaInfo);
            this.h = addColumnDetails("artistBio", "artistBio", objectSchemaInfo);
            this.i = addColumnDetails("publisherName", "publisherName", objectSchemaInfo);
            this.j = addColumnDetails("labelName", "labelName", objectSchemaInfo);
            // Read after all keys are registered, from the same object schema.
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        // Copies the column keys of another instance.
        AlbumColumnInfo(ColumnInfo src, boolean mutable) {
            // The base constructor takes the shared details and mutability; copy then fills the
            // ten key fields of this subclass.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AlbumColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume AlbumColumnInfo arguments; any other ColumnInfo subtype makes this
            // throw ClassCastException.
            final AlbumColumnInfo src = (AlbumColumnInfo) rawSrc;
            final AlbumColumnInfo dst = (AlbumColumnInfo) rawDst;
            // All ten fields, including a, are copied so the destination matches the source
            // exactly.
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.a = src.a;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext from the object context; supplies the key every accessor
     * reads.
     */
    private AlbumColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; then holds the Realm, the row and the
     * construction flags the setters consult.
     */
    private ProxyState<Album> proxyState;
    /**
     * Wrapper over the row's artwork links, built on the first realmGet$artwork and returned
     * unchanged afterwards.
     */
    private RealmList<Artwork> artworkRealmList;
    /**
     * Wrapper over the row's tracks links, built on the first realmGet$tracks and returned
     * unchanged afterwards.
     */
    private RealmList<Track> tracksRealmList;

    /**
     * Assumes proxyState is already non-null here, meaning realm$injectObjectContext has run for
     * this instance; ending construction turns the setters from construction mode to normal
     * writes.
     */
    com_gartafen_music_album_model_AlbumRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires Album column info in the context; every objectContext.set in this
        // class passes getColumnInfo(Album.class) or an AlbumColumnInfo.
        this.columnInfo = (AlbumColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Album>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether writes made during construction are kept; every context set in this
        // class passes false, so setters ignore such writes.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names listed here make realmSet$artwork and realmSet$tracks skip their work during
        // construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.b);
    }

    /**
     * Never writes the column: while under construction the call is silently ignored, since the
     * key is supplied when the row is created, and otherwise it throws.
     */
    public void realmSet$id(java.lang.String value) {
        // The primary key cannot change once the object has been created.
        if (!proxyState.isUnderConstruction()) {
            // The validity check runs first, so a closed or wrong-thread Realm reports that
            // problem rather than the primary key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$artistId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.c);
    }

    /**
     * Works in two modes. Under construction it writes straight to the table only when default
     * values are accepted, and the trailing true flags the write as a default; afterwards it
     * checks the Realm and writes through the row. A null value sets the column to null in both
     * modes.
     */
    public void realmSet$artistId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // Contexts set in this class pass false, so a construction-time value is dropped and
            // the row keeps what its creator wrote.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.c, row.getIndex(), value, true);
            return;
        }
        // Outside construction a valid Realm is required, and Realm also requires an open write
        // transaction for the row write to succeed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.c);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.c, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.d);
    }

    /**
     * Same two-mode write as realmSet$artistId, applied to the title column d.
     */
    public void realmSet$title(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.d, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.d, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.d);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.d, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$artist() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    /**
     * Same two-mode write as realmSet$artistId, applied to the artist column e.
     */
    public void realmSet$artist(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.e, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.e);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.e, value);
    }

    /**
     * Returns a live managed list over the row's artwork links; the first call wraps the native
     * list and caches it, so later calls return the same RealmList object.
     */
    public RealmList<Artwork> realmGet$artwork() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (artworkRealmList != null) {
            return artworkRealmList;
        } else {
            // getModelList yields the native link list for column f; the RealmList wraps it, so
            // changes through it reach the database.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.f);
            artworkRealmList = new RealmList<Artwork>(Artwork.class, osList, proxyState.getRealm$realm());
            return artworkRealmList;
        }
    }

    /**
     * Replaces the row's artwork links with the items of value. Under construction the call is
     * dropped when defaults are not accepted or "artwork" is excluded, and an unmanaged list is
     * first rebuilt with managed copies of its items. Then, if the sizes match, each link is
     * overwritten in place; otherwise the links are removed and the new ones appended.
     */
    public void realmSet$artwork(RealmList<Artwork> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes "artwork" when the JSON carries that key,
            // leaving the list to its own JSON loop.
            if (proxyState.getExcludeFields$realm().contains("artwork")) {
                return;
            }
            // A managed list is used as given; only an unmanaged list is rebuilt.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Artwork> original = value;
                // A new list receives the managed items, so the caller's list is not modified.
                value = new RealmList<Artwork>();

                for (Artwork item : original) {
                    // Nulls and already managed items are added unchanged; an unmanaged item is
                    // replaced by the managed object copyToRealm returns.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.f);
        // A null value counts as zero items.
        int objects = (value == null) ? 0 : value.size();
        // Example: with 3 stored links and a 3-item value, slots 0 to 2 are overwritten; with 2
        // stored links, both are removed and 3 are appended.
        if (objects == osList.size()) {
            // Update all row references in the LinkList
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Rejects items that are not valid managed objects of this proxy's Realm, since
                // only a row index from this Realm can be stored.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // Reached only on a size mismatch, so a null value leaves the link list empty.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same cached wrapper as realmGet$artwork, over the tracks links in column g.
     */
    public RealmList<Track> realmGet$tracks() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tracksRealmList != null) {
            return tracksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.g);
            tracksRealmList = new RealmList<Track>(Track.class, osList, proxyState.getRealm$realm());
            return tracksRealmList;
        }
    }

    /**
     * Same replacement steps as realmSet$artwork, applied to the tracks column g, with "tracks" as
     * the name checked against the excluded fields.
     */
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
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.g);
        int objects = (value == null) ? 0 : value.size();
        // Equal counts overwrite links by position; otherwise all links are removed and value's
        // items appended in order.
        if (objects == osList.size()) {
            // Update all row references in the LinkList
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$artistBio() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.h);
    }

    /**
     * Same two-mode write as realmSet$artistId, applied to the artistBio column h.
     */
    public void realmSet$artistBio(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.h, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.h, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.h);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.h, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$publisherName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.i);
    }

    /**
     * Same two-mode write as realmSet$artistId, applied to the publisherName column i.
     */
    public void realmSet$publisherName(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.i, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.i, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.i);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.i, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$labelName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.j);
    }

    /**
     * Same two-mode write as realmSet$artistId, applied to the labelName column j.
     */
    public void realmSet$labelName(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.j, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.j, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.j);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.j, value);
    }

    /**
     * Describes the Album class as this code expects it: nine persisted properties, zero computed
     * ones, in the order listed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Album", 9, 0);
        // The three flags are primary key, indexed and required, so id is the indexed primary key
        // and may hold null.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        // This and the other plain string properties are neither key nor indexed nor required, so
        // each accepts null.
        builder.addPersistedProperty("artistId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("artist", RealmFieldType.STRING, false, false, false);
        // Link lists name their target class instead of taking flags.
        builder.addPersistedLinkProperty("artwork", RealmFieldType.LIST, "Artwork");
        builder.addPersistedLinkProperty("tracks", RealmFieldType.LIST, "Track");
        builder.addPersistedProperty("artistBio", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("publisherName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("labelName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call reads the keys afresh from the given schema and returns a new instance.
     */
    public static AlbumColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AlbumColumnInfo(schemaInfo);
    }

    /**
     * Returns the same class name the schema info and ClassNameHelper use.
     */
    public static String getSimpleClassName() {
        return "Album";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Album";
    }

    /**
     * With update set, the row whose id equals the JSON id is reused; without it, or with no
     * match, a new row keyed by id is created, and a missing "id" key throws
     * IllegalArgumentException. Each other key present is then written, a JSON null clears the
     * field, and an absent key leaves it as is. Lists are cleared and refilled from nested objects
     * created or updated by the Artwork and Track proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static Album createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ArrayList<String> excludeFields = new ArrayList<String>(2);
        Album obj = null;
        if (update) {
            Table table = realm.getTable(Album.class);
            long pkColumnKey = ((AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class)).b;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so an update whose JSON lacks id
            // looks for the row with a null key.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only around the constructor, which reads it through
                    // realm$injectObjectContext; finally clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Album.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_gartafen_music_album_model_AlbumRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached without update, or when no row matched the id.
        if (obj == null) {
            // Excluding the lists that the JSON supplies stops construction from touching them;
            // the loops below fill them.
            if (json.has("artwork")) {
                excludeFields.add("artwork");
            }
            if (json.has("tracks")) {
                excludeFields.add("tracks");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // createObjectInternal creates the row with a null key here; the cast assumes
                    // it returns this proxy type.
                    obj = (io.realm.com_gartafen_music_album_model_AlbumRealmProxy) realm.createObjectInternal(Album.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_gartafen_music_album_model_AlbumRealmProxy) realm.createObjectInternal(Album.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The interface gives access to the realmSet$ methods whichever branch produced obj.
        final com_gartafen_music_album_model_AlbumRealmProxyInterface objProxy = (com_gartafen_music_album_model_AlbumRealmProxyInterface) obj;
        if (json.has("artistId")) {
            if (json.isNull("artistId")) {
                objProxy.realmSet$artistId(null);
            } else {
                objProxy.realmSet$artistId((java.lang.String) json.getString("artistId"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((java.lang.String) json.getString("title"));
            }
        }
        if (json.has("artist")) {
            if (json.isNull("artist")) {
                objProxy.realmSet$artist(null);
            } else {
                objProxy.realmSet$artist((java.lang.String) json.getString("artist"));
            }
        }
        if (json.has("artwork")) {
            if (json.isNull("artwork")) {
                // A JSON null empties the stored list through realmSet$artwork.
                objProxy.realmSet$artwork(null);
            } else {
                // Clearing first makes the stored list match the JSON array exactly, in array
                // order.
                objProxy.realmGet$artwork().clear();
                JSONArray array = json.getJSONArray("artwork");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object, or getJSONObject throws JSONException;
                    // nested objects follow the same update flag.
                    Artwork item = com_gartafen_music_common_model_ArtworkRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$artwork().add(item);
                }
            }
        }
        if (json.has("tracks")) {
            if (json.isNull("tracks")) {
                objProxy.realmSet$tracks(null);
            } else {
                // Same clear-and-refill as artwork, so the stored tracks match the JSON array in
                // order.
                objProxy.realmGet$tracks().clear();
                JSONArray array = json.getJSONArray("tracks");
                for (int i = 0; i < array.length(); i++) {
                    Track item = com_gartafen_music_track_model_TrackRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tracks().add(item);
                }
            }
        }
        if (json.has("artistBio")) {
            if (json.isNull("artistBio")) {
                objProxy.realmSet$artistBio(null);
            } else {
                objProxy.realmSet$artistBio((java.lang.String) json.getString("artistBio"));
            }
        }
        if (json.has("publisherName")) {
            if (json.isNull("publisherName")) {
                objProxy.realmSet$publisherName(null);
            } else {
                objProxy.realmSet$publisherName((java.lang.String) json.getString("publisherName"));
            }
        }
        if (json.has("labelName")) {
            if (json.isNull("labelName")) {
                objProxy.realmSet$labelName(null);
            } else {
                objProxy.realmSet$labelName((java.lang.String) json.getString("labelName"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged Album and returns the managed
     * copy copyToRealm makes of it. Unknown keys are skipped, and every value is consumed even
     * when null so the reader stays aligned. Throws IllegalArgumentException after the whole
     * object is read if no "id" key appeared.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Album createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Built unmanaged, so the database is written only by the copyToRealm call at the end.
        Album obj = new Album();
        final com_gartafen_music_album_model_AlbumRealmProxyInterface objProxy = (com_gartafen_music_album_model_AlbumRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the next nextName call reads the
                    // following key.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // A JSON null id still counts as present, giving a row with a null key.
                foundPrimaryKey = true;
            } else if (name.equals("artistId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$artistId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$artistId(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("artist")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$artist((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$artist(null);
                }
            } else if (name.equals("artwork")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artwork(null);
                } else {
                    // A new empty list is set before reading so nested items have a list to join.
                    objProxy.realmSet$artwork(new RealmList<Artwork>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the Artwork proxy's stream reader and
                        // appended in array order.
                        Artwork item = com_gartafen_music_common_model_ArtworkRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$artwork().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tracks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tracks(null);
                } else {
                    objProxy.realmSet$tracks(new RealmList<Track>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the Track proxy's stream reader and
                        // appended in array order.
                        Track item = com_gartafen_music_track_model_TrackRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tracks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("artistBio")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$artistBio((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$artistBio(null);
                }
            } else if (name.equals("publisherName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$publisherName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$publisherName(null);
                }
            } else if (name.equals("labelName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$labelName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$labelName(null);
                }
            } else {
                // An unknown key is skipped together with its whole value, nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed copy, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread's object context around the
     * constructor call.
     */
    private static com_gartafen_music_album_model_AlbumRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the wrapped row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Album.class), false, Collections.<String> emptyList());
        io.realm.com_gartafen_music_album_model_AlbumRealmProxy obj = new io.realm.com_gartafen_music_album_model_AlbumRealmProxy();
        // Cleared right after construction so a later proxy cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Album for object: the object itself when it already lives in this Realm's
     * file, the cached result when it was handled earlier in this operation, the existing row
     * updated through a when update is set and a row with the same id exists, and otherwise a new
     * row made by copy.
     */
    public static Album copyOrUpdate(Realm realm, AlbumColumnInfo columnInfo, Album object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            // A managed object from another thread is rejected outright.
            if (otherRealm != null && otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the same Realm file, so no copy is needed.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for one copy operation, so
        // shared or circular references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Album) cachedRealmObject;
        }
        com_gartafen_music_album_model_AlbumRealmProxy realmObjectProxy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Album.class);
            long pkColumnKey = columnInfo.b;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$id();
            // A null id looks up the row whose key is null.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectProxy = new io.realm.com_gartafen_music_album_model_AlbumRealmProxy();
                    // Cached before a runs, so references back to this object from its lists
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObjectProxy);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this id, so a new one is created; update is still passed on so nested
                // objects can be updated.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return a(realm, columnInfo, realmObjectProxy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's fields and returns its proxy. Strings, including the id,
     * go into the builder first; the row is created and cached; then the artwork and tracks lists
     * are filled, each item taken from the cache or handed to its proxy's copyOrUpdate with the
     * same update flag.
     */
    public static Album copy(Realm realm, AlbumColumnInfo columnInfo, Album newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit means this object was already copied in the current operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Album) cachedRealmObject;
        }

        com_gartafen_music_album_model_AlbumRealmProxyInterface realmObjectSource = (com_gartafen_music_album_model_AlbumRealmProxyInterface) newObject;

        Table table = realm.getTable(Album.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.b, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.c, realmObjectSource.realmGet$artistId());
        builder.addString(columnInfo.d, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.e, realmObjectSource.realmGet$artist());
        builder.addString(columnInfo.h, realmObjectSource.realmGet$artistBio());
        builder.addString(columnInfo.i, realmObjectSource.realmGet$publisherName());
        builder.addString(columnInfo.j, realmObjectSource.realmGet$labelName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_gartafen_music_album_model_AlbumRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Artwork> artworkList = realmObjectSource.realmGet$artwork();
        // A null source list leaves the new row's list as created.
        if (artworkList != null) {
            RealmList<Artwork> artworkRealmList = realmObjectCopy.realmGet$artwork();
            artworkRealmList.clear();
            for (int i = 0; i < artworkList.size(); i++) {
                Artwork _artwork = artworkList.get(i);
                // A cached item is an object already copied in this operation, so its managed copy
                // is reused and no second row is made.
                Artwork cacheartwork = (Artwork) cache.get(_artwork);
                if (cacheartwork != null) {
                    artworkRealmList.add(cacheartwork);
                } else {
                    artworkRealmList.add(com_gartafen_music_common_model_ArtworkRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_ArtworkRealmProxy.ArtworkColumnInfo) realm.getSchema().getColumnInfo(Artwork.class), _artwork, update, cache, flags));
                }
            }
        }

        RealmList<Track> tracksList = realmObjectSource.realmGet$tracks();
        if (tracksList != null) {
            RealmList<Track> tracksRealmList = realmObjectCopy.realmGet$tracks();
            tracksRealmList.clear();
            for (int i = 0; i < tracksList.size(); i++) {
                Track _tracks = tracksList.get(i);
                // A cached track is reused the same way, keeping one row per source object.
                Track cachetracks = (Track) cache.get(_tracks);
                if (cachetracks != null) {
                    tracksRealmList.add(cachetracks);
                } else {
                    tracksRealmList.add(com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(Track.class), _tracks, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through native table calls, records its row index in cache and
     * returns it. An object already managed by this Realm's file returns its own index with
     * nothing written, and an existing row with the same id makes it throw through
     * throwDuplicatePrimaryKeyException. Null strings are skipped, leaving the new row's values,
     * and list items are inserted recursively unless the cache already holds their index.
     */
    public static long insert(Realm realm, Album object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Album.class);
        long tableNativePtr = table.getNativePtr();
        AlbumColumnInfo columnInfo = (AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class);
        long pkColumnKey = columnInfo.b;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key already set, so the key column
            // is not written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // insert never overwrites: an id already in the table is an error.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are walked, so later references to this same object reuse this
        // index.
        cache.put(object, rowIndex);
        String realmGet$artistId = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artistId();
        if (realmGet$artistId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$artistId, false);
        }
        String realmGet$title = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$title, false);
        }
        String realmGet$artist = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artist();
        if (realmGet$artist != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$artist, false);
        }

        RealmList<Artwork> artworkList = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artwork();
        if (artworkList != null) {
            // Bound to the new row's artwork column; items are only appended, in source order.
            OsList artworkOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.f);
            for (Artwork artworkItem : artworkList) {
                Long cacheItemIndexartwork = cache.get(artworkItem);
                if (cacheItemIndexartwork == null) {
                    // The row index returned by the Artwork proxy is what the link list stores.
                    cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insert(realm, artworkItem, cache);
                }
                artworkOsList.addRow(cacheItemIndexartwork);
            }
        }

        RealmList<Track> tracksList = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$tracks();
        if (tracksList != null) {
            OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.g);
            for (Track tracksItem : tracksList) {
                Long cacheItemIndextracks = cache.get(tracksItem);
                if (cacheItemIndextracks == null) {
                    cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
                }
                tracksOsList.addRow(cacheItemIndextracks);
            }
        }

        String realmGet$artistBio = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artistBio();
        if (realmGet$artistBio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$artistBio, false);
        }
        String realmGet$publisherName = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$publisherName();
        if (realmGet$publisherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$publisherName, false);
        }
        String realmGet$labelName = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$labelName();
        if (realmGet$labelName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$labelName, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each Album from objects as the single-object insert does, sharing one cache across
     * the batch. Objects already in the cache are skipped, so an object repeated in the iterator
     * is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column keys are looked up once for the whole batch.
        Table table = realm.getTable(Album.class);
        long tableNativePtr = table.getNativePtr();
        AlbumColumnInfo columnInfo = (AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class);
        long pkColumnKey = columnInfo.b;
        Album object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields something other than an
            // Album.
            object = (Album) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file contributes its own index and is not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate id throws, including an id inserted earlier in this same batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$artistId = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artistId();
                if (realmGet$artistId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$artistId, false);
                }
                String realmGet$title = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$title, false);
                }
                String realmGet$artist = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artist();
                if (realmGet$artist != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$artist, false);
                }

                RealmList<Artwork> artworkList = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artwork();
                if (artworkList != null) {
                    OsList artworkOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.f);
                    for (Artwork artworkItem : artworkList) {
                        Long cacheItemIndexartwork = cache.get(artworkItem);
                        if (cacheItemIndexartwork == null) {
                            cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insert(realm, artworkItem, cache);
                        }
                        artworkOsList.addRow(cacheItemIndexartwork);
                    }
                }

                RealmList<Track> tracksList = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$tracks();
                if (tracksList != null) {
                    OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.g);
                    for (Track tracksItem : tracksList) {
                        Long cacheItemIndextracks = cache.get(tracksItem);
                        if (cacheItemIndextracks == null) {
                            cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
                        }
                        tracksOsList.addRow(cacheItemIndextracks);
                    }
                }

                String realmGet$artistBio = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artistBio();
                if (realmGet$artistBio != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$artistBio, false);
                }
                String realmGet$publisherName = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$publisherName();
                if (realmGet$publisherName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$publisherName, false);
                }
                String realmGet$labelName = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$labelName();
                if (realmGet$labelName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$labelName, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of rejected and every field is
     * written: null strings clear their column, and both link lists are rewritten to match the
     * object's lists, a null list leaving them empty. Nested items go through the proxies'
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Album object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Album.class);
        long tableNativePtr = table.getNativePtr();
        AlbumColumnInfo columnInfo = (AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class);
        long pkColumnKey = columnInfo.b;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created only when no row has this id; otherwise the found row is
            // overwritten.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$artistId = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artistId();
        if (realmGet$artistId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$artistId, false);
        } else {
            // Unlike insert, null is written explicitly so an update clears any old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$title = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$artist = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artist();
        if (realmGet$artist != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$artist, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }

        // Wraps the row's current artwork links so their count can be compared with the new list.
        OsList artworkOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.f);
        RealmList<Artwork> artworkList = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artwork();
        if (artworkList != null && artworkList.size() == artworkOsList.size()) {
            // Lists of equal length are updated in place instead of being cleared first.
            int objectCount = artworkList.size();
            for (int i = 0; i < objectCount; i++) {
                Artwork artworkItem = artworkList.get(i);
                Long cacheItemIndexartwork = cache.get(artworkItem);
                if (cacheItemIndexartwork == null) {
                    cacheItemIndexartwork = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(realm, artworkItem, cache);
                }
                // setRow replaces the link at position i; example: stored [A,B] and new [B,C] give
                // [B,C] with nothing removed.
                artworkOsList.setRow(i, cacheItemIndexartwork);
            }
        } else {
            // Sizes differ or the new list is null: all links are removed, then the new items
            // appended in order.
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

        // Same rewrite as artwork, applied to the tracks column g.
        OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.g);
        RealmList<Track> tracksList = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$tracks();
        if (tracksList != null && tracksList.size() == tracksOsList.size()) {
            // Lists of equal length are updated in place instead of being cleared first.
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

        String realmGet$artistBio = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artistBio();
        if (realmGet$artistBio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$artistBio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$publisherName = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$publisherName();
        if (realmGet$publisherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$publisherName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$labelName = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$labelName();
        if (realmGet$labelName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$labelName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each object not yet in the shared cache is written or updated,
     * while cached objects and objects managed by this file are not rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Album.class);
        long tableNativePtr = table.getNativePtr();
        AlbumColumnInfo columnInfo = (AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class);
        long pkColumnKey = columnInfo.b;
        Album object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields something other than an
            // Album.
            object = (Album) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Two objects with the same id in one batch update the same row, so the later
                // object's values remain.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$artistId = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artistId();
                if (realmGet$artistId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$artistId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
                }
                String realmGet$title = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String realmGet$artist = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artist();
                if (realmGet$artist != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$artist, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }

                OsList artworkOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.f);
                RealmList<Artwork> artworkList = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artwork();
                if (artworkList != null && artworkList.size() == artworkOsList.size()) {
                    // Lists of equal length are updated in place instead of being cleared first.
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

                // Same rewrite as artwork, applied to the tracks column g.
                OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.g);
                RealmList<Track> tracksList = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$tracks();
                if (tracksList != null && tracksList.size() == tracksOsList.size()) {
                    // Lists of equal length are updated in place instead of being cleared first.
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

                String realmGet$artistBio = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$artistBio();
                if (realmGet$artistBio != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$artistBio, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$publisherName = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$publisherName();
                if (realmGet$publisherName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$publisherName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$labelName = ((com_gartafen_music_album_model_AlbumRealmProxyInterface) object).realmGet$labelName();
                if (realmGet$labelName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$labelName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Album with realmObject's values, descending into its lists up to
     * maxDepth. At depth equal to maxDepth the list fields are set to null; beyond it, or for a
     * null input, the result is null. The cache maps each managed object to its copy and the
     * shallowest depth it was copied at, so shared objects give one copy and cycles end.
     */
    public static Album createDetachedCopy(Album realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Album unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Album) cachedObject.object;
            }
            unmanagedObject = (Album) cachedObject.object;
            // Lowering minDepth records that this copy now reaches the shallower depth.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Album();
            // Cached before the lists are walked, so a cycle back to this object returns this
            // copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_gartafen_music_album_model_AlbumRealmProxyInterface unmanagedCopy = (com_gartafen_music_album_model_AlbumRealmProxyInterface) unmanagedObject;
        com_gartafen_music_album_model_AlbumRealmProxyInterface realmSource = (com_gartafen_music_album_model_AlbumRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$artistId(realmSource.realmGet$artistId());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$artist(realmSource.realmGet$artist());

        // Deep copy of artwork
        if (currentDepth == maxDepth) {
            // The depth limit is reached, so the list is null rather than empty.
            unmanagedCopy.realmSet$artwork(null);
        } else {
            RealmList<Artwork> managedartworkList = realmSource.realmGet$artwork();
            RealmList<Artwork> unmanagedartworkList = new RealmList<Artwork>();
            unmanagedCopy.realmSet$artwork(unmanagedartworkList);
            // Items are copied at currentDepth + 1, which is at most maxDepth in this branch.
            int nextDepth = currentDepth + 1;
            int size = managedartworkList.size();
            for (int i = 0; i < size; i++) {
                Artwork item = com_gartafen_music_common_model_ArtworkRealmProxy.createDetachedCopy(managedartworkList.get(i), nextDepth, maxDepth, cache);
                unmanagedartworkList.add(item);
            }
        }

        // Deep copy of tracks
        if (currentDepth == maxDepth) {
            // The depth limit is reached, so the tracks list is null rather than empty.
            unmanagedCopy.realmSet$tracks(null);
        } else {
            RealmList<Track> managedtracksList = realmSource.realmGet$tracks();
            RealmList<Track> unmanagedtracksList = new RealmList<Track>();
            unmanagedCopy.realmSet$tracks(unmanagedtracksList);
            // Track items are likewise copied one level deeper, sharing the same cache.
            int nextDepth = currentDepth + 1;
            int size = managedtracksList.size();
            for (int i = 0; i < size; i++) {
                Track item = com_gartafen_music_track_model_TrackRealmProxy.createDetachedCopy(managedtracksList.get(i), nextDepth, maxDepth, cache);
                unmanagedtracksList.add(item);
            }
        }
        unmanagedCopy.realmSet$artistBio(realmSource.realmGet$artistBio());
        unmanagedCopy.realmSet$publisherName(realmSource.realmGet$publisherName());
        unmanagedCopy.realmSet$labelName(realmSource.realmGet$labelName());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject. Strings are written as they are, nulls included; each list is rebuilt from
     * cached managed items or from the Artwork and Track copyOrUpdate with update forced to true,
     * and a null source list is written as empty. All values are collected in one OsObjectBuilder
     * and applied by updateExistingObject.
     */
    static Album a(Realm realm, AlbumColumnInfo columnInfo, Album realmObject, Album newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_gartafen_music_album_model_AlbumRealmProxyInterface realmObjectTarget = (com_gartafen_music_album_model_AlbumRealmProxyInterface) realmObject;
        com_gartafen_music_album_model_AlbumRealmProxyInterface realmObjectSource = (com_gartafen_music_album_model_AlbumRealmProxyInterface) newObject;
        Table table = realm.getTable(Album.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        // The id is written as well; it equals the existing row's key, since copyOrUpdate found
        // that row by this id.
        builder.addString(columnInfo.b, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.c, realmObjectSource.realmGet$artistId());
        builder.addString(columnInfo.d, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.e, realmObjectSource.realmGet$artist());

        RealmList<Artwork> artworkList = realmObjectSource.realmGet$artwork();
        if (artworkList != null) {
            RealmList<Artwork> artworkManagedCopy = new RealmList<Artwork>();
            for (int i = 0; i < artworkList.size(); i++) {
                Artwork artworkItem = artworkList.get(i);
                Artwork cacheartwork = (Artwork) cache.get(artworkItem);
                if (cacheartwork != null) {
                    artworkManagedCopy.add(cacheartwork);
                } else {
                    // true here makes nested objects update their existing rows too when their key
                    // is found.
                    artworkManagedCopy.add(com_gartafen_music_common_model_ArtworkRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_ArtworkRealmProxy.ArtworkColumnInfo) realm.getSchema().getColumnInfo(Artwork.class), artworkItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.f, artworkManagedCopy);
        } else {
            // A null source list still replaces the stored links, leaving none.
            builder.addObjectList(columnInfo.f, new RealmList<Artwork>());
        }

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
            builder.addObjectList(columnInfo.g, tracksManagedCopy);
        } else {
            builder.addObjectList(columnInfo.g, new RealmList<Track>());
        }
        builder.addString(columnInfo.h, realmObjectSource.realmGet$artistBio());
        builder.addString(columnInfo.i, realmObjectSource.realmGet$publisherName());
        builder.addString(columnInfo.j, realmObjectSource.realmGet$labelName());

        // Nothing reaches the row until this call applies the collected values.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the object is no longer valid; otherwise lists each field as
     * {name:value}, null strings as "null" and link lists only by size, for example Album =
     * proxy[{id:x},...,{artwork:RealmList<Artwork>[2]},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Album = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{artistId:");
            stringBuilder.append(realmGet$artistId() != null ? realmGet$artistId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{title:");
            stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{artist:");
            stringBuilder.append(realmGet$artist() != null ? realmGet$artist() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{artwork:");
            stringBuilder.append("RealmList<Artwork>[").append(realmGet$artwork().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{tracks:");
            stringBuilder.append("RealmList<Track>[").append(realmGet$tracks().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{artistBio:");
            stringBuilder.append(realmGet$artistBio() != null ? realmGet$artistBio() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{publisherName:");
            stringBuilder.append(realmGet$publisherName() != null ? realmGet$publisherName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{labelName:");
            stringBuilder.append(realmGet$labelName() != null ? realmGet$labelName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext, or null if that has not run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, table name and row index, the same three values equals compares,
     * so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index to an int by XORing its high and low halves; example: index 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index in the same table of the same
     * Realm file, whatever their field values; the exact class must match, so a plain Album never
     * equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_gartafen_music_album_model_AlbumRealmProxy aAlbum = (com_gartafen_music_album_model_AlbumRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAlbum.proxyState.getRealm$realm().getPath();
        // Null paths count as equal only to each other.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAlbum.proxyState.getRow$realm().getTable().getName();
        // Null table names likewise count as equal only to each other.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aAlbum.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
