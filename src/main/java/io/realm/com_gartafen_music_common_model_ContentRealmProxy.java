/*
 * Backs the Content model with a row in a native Realm table, mapping its nine fields (a string id
 * used as key, a long timestamp, four single links and three link lists) onto column indices held
 * in ContentColumnInfo. Instance getters and setters read and write the row through a ProxyState,
 * which is injected from a thread-local object context that callers set before constructing a
 * proxy and clear afterwards. Static methods bring data in: from a JSON tree or stream, by copying
 * an unmanaged object graph (copyOrUpdate, then copy or copyIntoExisting), or by writing rows
 * directly by index (insert, insertOrUpdate). createDetachedCopy goes the other way and builds
 * plain objects up to a depth limit. The import and copy paths each thread one identity map
 * through the nested proxies of the linked types, so an object reached twice, or through a cycle,
 * resolves to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.gartafen.music.common.model.Content;
import com.gartafen.music.common.model.Featured;
import com.gartafen.music.common.model.Popular;
import com.gartafen.music.common.model.Recent;
import com.gartafen.music.common.model.Recommended;
import com.gartafen.music.common.model.Releases;
import com.gartafen.music.playlist.model.Playlist;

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
 * Extends Content so callers can hold a managed object as an ordinary Content, and overrides every
 * realmGet$/realmSet$ accessor so reads and writes reach the row held by proxyState instead of
 * Java fields.
 */
public class com_gartafen_music_common_model_ContentRealmProxy extends Content
    implements RealmObjectProxy, com_gartafen_music_common_model_ContentRealmProxyInterface {

    /**
     * Caches one native column index per persisted field, resolved by property name from the
     * realm's schema, so the accessors can index the row directly instead of looking columns up by
     * name on each call.
     */
    static final class ContentColumnInfo extends ColumnInfo {
        long idColumn;
        long heroesColumn;
        long releasesColumn;
        long popularColumn;
        long playlistsColumn;
        long recommendedColumn;
        long recentColumn;
        long chartsColumn;
        long timestampColumn;
        long maxColumnIndex;

        ContentColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 passed to the base constructor is the column count and matches the nine
            // addColumnDetails calls below; adding a field means changing both.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Content");
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.heroesColumn = addColumnDetails("heroes", "heroes", objectSchemaInfo);
            this.releasesColumn = addColumnDetails("releases", "releases", objectSchemaInfo);
            this.popularColumn = addColumnDetails("popular", "popular", objectSchemaInfo);
            this.playlistsColumn = addColumnDetails("playlists", "playlists", objectSchemaInfo);
            this.recommendedColumn = addColumnDetails("recommended", "recommended", objectSchemaInfo);
            this.recentColumn = addColumnDetails("recent", "recent", objectSchemaInfo);
            this.chartsColumn = addColumnDetails("charts", "charts", objectSchemaInfo);
            this.timestampColumn = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            // Taken from the schema, not counted here; OsObjectBuilder in copy and
            // copyIntoExisting uses it to size its buffer of column values.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another ContentColumnInfo; the base constructor records the mutability
         * flag and copy(src, this) then transfers every column index.
         */
        ContentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ContentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are ContentColumnInfo instances; any other
            // ColumnInfo subclass causes a ClassCastException here.
            final ContentColumnInfo src = (ContentColumnInfo) rawSrc;
            final ContentColumnInfo dst = (ContentColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.heroesColumn = src.heroesColumn;
            dst.releasesColumn = src.releasesColumn;
            dst.popularColumn = src.popularColumn;
            dst.playlistsColumn = src.playlistsColumn;
            dst.recommendedColumn = src.recommendedColumn;
            dst.recentColumn = src.recentColumn;
            dst.chartsColumn = src.chartsColumn;
            dst.timestampColumn = src.timestampColumn;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Set only in realm$injectObjectContext; every accessor dereferences it, so a proxy whose
     * context was never injected fails on its first field access.
     */
    private ContentColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the accept-default-value flag and the excluded field names for
     * this object; it stays null until realm$injectObjectContext runs.
     */
    private ProxyState<Content> proxyState;
    /**
     * Lazily created list wrappers, one per list column; each is built on the first realmGet$ call
     * and then reused so repeated reads return the same RealmList instance.
     */
    private RealmList<Featured> heroesRealmList;
    private RealmList<Playlist> playlistsRealmList;
    private RealmList<Playlist> chartsRealmList;

    /**
     * setConstructionFinished needs proxyState to be non-null already, so the thread-local object
     * context must have been injected before this body runs; newProxyInstance and the update paths
     * set that context first and clear it afterwards.
     */
    com_gartafen_music_common_model_ContentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning when proxyState is already set makes a second injection a no-op, so the row
        // and realm bound at construction are never replaced.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so whoever constructs the proxy must fill it on the same
        // thread immediately beforehand; values left over from another construction would bind
        // this proxy to the wrong row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Content>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this flag is false, every setter that runs while the object is under construction
        // returns at once, so values assigned by Content's own field initializers are dropped
        // instead of being written to the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names listed here are skipped by the link and list setters during construction; the JSON
        // import fills this list with the link fields present in the input, which are set
        // explicitly afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // The id column allows null (see createExpectedObjectSchemaInfo), so this can return null
        // for a row created with a null key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(String value) {
        // Primary key field 'id' cannot be changed after object was created.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Featured> realmGet$heroes() {
        // The realm is validated before the cached list is returned as well, so a proxy whose
        // realm can no longer be used fails here rather than handing out a stale list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (heroesRealmList != null) {
            return heroesRealmList;
        } else {
            // Wraps the native list stored in the heroes column of this row; the RealmList built
            // on it is tied to this realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.heroesColumn);
            heroesRealmList = new RealmList<Featured>(Featured.class, osList, proxyState.getRealm$realm());
            return heroesRealmList;
        }
    }

    @Override
    public void realmSet$heroes(RealmList<Featured> value) {
        // Only construction takes this branch; the defaulting and exclusion checks apply there,
        // and the code below then writes the list in both cases.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("heroes")) {
                return;
            }
            // Builds a new list rather than changing the caller's: null and already managed
            // elements are kept as they are, while each unmanaged Featured is first copied into
            // the realm with copyToRealm so it has a row whose index can be linked.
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

        // Shared write path: it replaces the stored list with exactly the elements of value, in
        // order.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.heroesColumn);
        // Equal lengths are overwritten slot by slot with setRow, without emptying the list first;
        // for example, a stored list of 3 and a new list of 3 give three setRow calls, while a new
        // list of 2 takes the else branch and gives removeAll then two addRow calls.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is validated before its row index is read; the cast to
                // RealmObjectProxy below assumes every element is a managed proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Any length mismatch, and a null value, empties the stored list; null then stops
            // here, so passing null clears heroes rather than leaving it unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Releases realmGet$releases() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link is reported as null instead of a proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.releasesColumn)) {
            return null;
        }
        // Builds a proxy for the linked row on every call; unlike the list fields, single links
        // are not cached in a field, so two reads can return different instances for the same row.
        return proxyState.getRealm$realm().get(Releases.class, proxyState.getRow$realm().getLink(columnInfo.releasesColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$releases(Releases value) {
        // Under construction the unmanaged value is copied in first, then the link is set through
        // the table with a trailing true, the form used for values written while the object is
        // being built; the normal path further down uses row.setLink instead.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("releases")) {
                return;
            }
            // Only unmanaged objects are copied; a managed Releases is linked as it is, so it must
            // belong to this realm for checkValidObject to accept it.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.releasesColumn);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.releasesColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the link instead of being ignored.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.releasesColumn);
            return;
        }
        // Validation comes before the cast so a foreign or invalid object is rejected before its
        // row index is read.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.releasesColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public Popular realmGet$popular() {
        // Follows the same null-link check and proxy lookup as realmGet$releases, using the
        // popular column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.popularColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Popular.class, proxyState.getRow$realm().getLink(columnInfo.popularColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$popular(Popular value) {
        // Same construction and normal-write rules as realmSet$releases, applied to the popular
        // column; the exclusion name must match the "popular" key used by the JSON importer.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("popular")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.popularColumn);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.popularColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.popularColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.popularColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Playlist> realmGet$playlists() {
        // Cached like heroes, but in its own field; playlists and charts both hold Playlist rows
        // yet live in separate columns, so one Playlist can appear in both without conflict.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (playlistsRealmList != null) {
            return playlistsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playlistsColumn);
            playlistsRealmList = new RealmList<Playlist>(Playlist.class, osList, proxyState.getRealm$realm());
            return playlistsRealmList;
        }
    }

    @Override
    public void realmSet$playlists(RealmList<Playlist> value) {
        // Same list replacement rules as realmSet$heroes, with "playlists" as the exclusion name
        // and Playlist elements copied in when unmanaged.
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playlistsColumn);
        // As for heroes: equal lengths overwrite each slot in place, while a different length or
        // null clears the list first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Recommended realmGet$recommended() {
        // Same pattern as the other single links, reading the recommended column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.recommendedColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Recommended.class, proxyState.getRow$realm().getLink(columnInfo.recommendedColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$recommended(Recommended value) {
        // Same rules as realmSet$releases, applied to the recommended column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("recommended")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.recommendedColumn);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.recommendedColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.recommendedColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.recommendedColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public Recent realmGet$recent() {
        // Same pattern as the other single links, reading the recent column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.recentColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Recent.class, proxyState.getRow$realm().getLink(columnInfo.recentColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$recent(Recent value) {
        // Same rules as realmSet$releases, applied to the recent column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("recent")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.recentColumn);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.recentColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.recentColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.recentColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Playlist> realmGet$charts() {
        // Cached separately from playlistsRealmList even though both hold Playlist, because each
        // wraps a different column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (chartsRealmList != null) {
            return chartsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.chartsColumn);
            chartsRealmList = new RealmList<Playlist>(Playlist.class, osList, proxyState.getRealm$realm());
            return chartsRealmList;
        }
    }

    @Override
    public void realmSet$charts(RealmList<Playlist> value) {
        // Same list replacement rules as realmSet$heroes, with "charts" as the exclusion name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("charts")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.chartsColumn);
        // Same in-place or clear-and-refill choice as the other list setters, applied to the
        // charts column.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$timestamp() {
        // timestamp is declared required, so the row always holds a number here and the getter
        // returns a primitive with no null case.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.timestampColumn);
    }

    @Override
    public void realmSet$timestamp(long value) {
        // Unlike the link setters there is no exclusion check here, because the JSON importer only
        // excludes link and list fields; the accept-default flag still discards the initializer's
        // value when it is false.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this as a write made during construction, matching the link
            // setters' construction path.
            row.getTable().setLong(columnInfo.timestampColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timestampColumn, value);
    }

    /**
     * Describes the table this proxy expects; the 9 is the number of persisted properties and the
     * 0 is the number of computed ones. Names and order must match ContentColumnInfo, which looks
     * up columns by the same names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Content", 9, 0);
        // The three flags mark id as the primary key and indexed but not required, which is why
        // every key lookup in this class has a findFirstNull branch for a null id.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        // Link properties name their target class; heroes is a list of Featured rows, and the next
        // two are single links.
        builder.addPersistedLinkProperty("heroes", RealmFieldType.LIST, "Featured");
        builder.addPersistedLinkProperty("releases", RealmFieldType.OBJECT, "Releases");
        builder.addPersistedLinkProperty("popular", RealmFieldType.OBJECT, "Popular");
        builder.addPersistedLinkProperty("playlists", RealmFieldType.LIST, "Playlist");
        builder.addPersistedLinkProperty("recommended", RealmFieldType.OBJECT, "Recommended");
        builder.addPersistedLinkProperty("recent", RealmFieldType.OBJECT, "Recent");
        builder.addPersistedLinkProperty("charts", RealmFieldType.LIST, "Playlist");
        // Not a key, not indexed, required: null is rejected, which the JSON importers enforce
        // with their IllegalArgumentException for timestamp.
        builder.addPersistedProperty("timestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Built once when the class is initialized and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves fresh column indices against the given schema; the instances used
     * elsewhere in this class are fetched through realm.getSchema().getColumnInfo(Content.class).
     */
    public static ContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContentColumnInfo(schemaInfo);
    }

    /**
     * Returns the same string as INTERNAL_CLASS_NAME and as the schema name used in
     * createExpectedObjectSchemaInfo and ContentColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Content";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Content";
    }

    /**
     * Imports one JSON object. With update set, a row whose id matches is reused; otherwise a new
     * row is created with the id, which must then be present. Fields missing from the JSON are
     * left untouched, while explicit nulls clear links and lists; nested objects are imported
     * recursively with the same update flag.
     */
    public static Content createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 7 matches the seven link and list fields that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(7);
        com_gartafen_music_common_model_ContentRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Content.class);
            long pkColumnIndex = ((ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class)).idColumn;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so an update request without
            // "id" looks for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false for accept-default keeps the proxy's construction from writing
                    // anything to the existing row; the finally clears the thread-local context
                    // even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Content.class), false, Collections.<String> emptyList());
                    obj = new com_gartafen_music_common_model_ContentRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Each link field present in the JSON is
        // excluded so createObjectInternal does not apply defaults to it, since the code below
        // sets it from the JSON anyway.
        if (obj == null) {
            if (json.has("heroes")) {
                excludeFields.add("heroes");
            }
            if (json.has("releases")) {
                excludeFields.add("releases");
            }
            if (json.has("popular")) {
                excludeFields.add("popular");
            }
            if (json.has("playlists")) {
                excludeFields.add("playlists");
            }
            if (json.has("recommended")) {
                excludeFields.add("recommended");
            }
            if (json.has("recent")) {
                excludeFields.add("recent");
            }
            if (json.has("charts")) {
                excludeFields.add("charts");
            }
            // A present but null id creates a row keyed by null; a missing id throws, although in
            // update mode a missing id has already matched any row with a null id.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_gartafen_music_common_model_ContentRealmProxy) realm.createObjectInternal(Content.class, null, true, excludeFields);
                } else {
                    obj = (com_gartafen_music_common_model_ContentRealmProxy) realm.createObjectInternal(Content.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here obj is always non-null, either an existing row or a newly created one, so
        // every setter below writes straight to the row.
        final com_gartafen_music_common_model_ContentRealmProxyInterface objProxy = (com_gartafen_music_common_model_ContentRealmProxyInterface) obj;
        if (json.has("heroes")) {
            if (json.isNull("heroes")) {
                objProxy.realmSet$heroes(null);
            } else {
                // A non-null array replaces the whole list: it is cleared first, then each element
                // is imported and appended. For example, a stored list of 3 and a JSON array of 1
                // leave exactly one element. getJSONObject throws if an element is not an object.
                objProxy.realmGet$heroes().clear();
                JSONArray array = json.getJSONArray("heroes");
                for (int i = 0; i < array.length(); i++) {
                    // Every element is imported recursively with the same update flag, so an
                    // element whose key already exists may update that row instead of creating a
                    // new one.
                    Featured item = com_gartafen_music_common_model_FeaturedRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$heroes().add(item);
                }
            }
        }
        if (json.has("releases")) {
            if (json.isNull("releases")) {
                objProxy.realmSet$releases(null);
            } else {
                // The nested object is imported first so it has a managed row before the link to
                // it is set.
                Releases releasesObj = com_gartafen_music_common_model_ReleasesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("releases"), update);
                objProxy.realmSet$releases(releasesObj);
            }
        }
        if (json.has("popular")) {
            if (json.isNull("popular")) {
                objProxy.realmSet$popular(null);
            } else {
                Popular popularObj = com_gartafen_music_common_model_PopularRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("popular"), update);
                objProxy.realmSet$popular(popularObj);
            }
        }
        if (json.has("playlists")) {
            if (json.isNull("playlists")) {
                objProxy.realmSet$playlists(null);
            } else {
                objProxy.realmGet$playlists().clear();
                JSONArray array = json.getJSONArray("playlists");
                for (int i = 0; i < array.length(); i++) {
                    // Each playlist is imported through the Playlist proxy with the same update
                    // flag; the same rule applies to charts below.
                    Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$playlists().add(item);
                }
            }
        }
        if (json.has("recommended")) {
            if (json.isNull("recommended")) {
                objProxy.realmSet$recommended(null);
            } else {
                Recommended recommendedObj = com_gartafen_music_common_model_RecommendedRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("recommended"), update);
                objProxy.realmSet$recommended(recommendedObj);
            }
        }
        if (json.has("recent")) {
            if (json.isNull("recent")) {
                objProxy.realmSet$recent(null);
            } else {
                Recent recentObj = com_gartafen_music_common_model_RecentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("recent"), update);
                objProxy.realmSet$recent(recentObj);
            }
        }
        if (json.has("charts")) {
            if (json.isNull("charts")) {
                objProxy.realmSet$charts(null);
            } else {
                objProxy.realmGet$charts().clear();
                JSONArray array = json.getJSONArray("charts");
                for (int i = 0; i < array.length(); i++) {
                    Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$charts().add(item);
                }
            }
        }
        // An absent timestamp leaves the stored value as it is; an explicit null throws, because
        // the column is required.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            } else {
                // getLong converts numeric strings and doubles as well; a value that cannot be
                // converted throws JSONException.
                objProxy.realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Content, then copies it into the realm at the end,
     * so nothing is written to this table until the whole object has been read. Nested objects
     * come from their own createUsingJsonStream methods.
     */
    @TargetApi(11)
    public static Content createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain Content, not a proxy, so every realmSet$ call below just stores a Java field,
        // including the id.
        Content obj = new Content();
        final com_gartafen_music_common_model_ContentRealmProxyInterface objProxy = (com_gartafen_music_common_model_ContentRealmProxyInterface) obj;
        reader.beginObject();
        // Set for any "id" entry, including an explicit null, so a null key is accepted while a
        // missing key throws after parsing.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Each nullable field first peeks for NULL and consumes it with skipValue, since
                // the typed read methods would throw on a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("heroes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$heroes(null);
                } else {
                    // A fresh unmanaged list is installed before reading so each parsed element
                    // can be appended to it; a repeated "heroes" key replaces the earlier list.
                    objProxy.realmSet$heroes(new RealmList<Featured>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Featured item = com_gartafen_music_common_model_FeaturedRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$heroes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("releases")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$releases(null);
                } else {
                    Releases releasesObj = com_gartafen_music_common_model_ReleasesRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$releases(releasesObj);
                }
            } else if (name.equals("popular")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$popular(null);
                } else {
                    Popular popularObj = com_gartafen_music_common_model_PopularRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$popular(popularObj);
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
            } else if (name.equals("recommended")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$recommended(null);
                } else {
                    Recommended recommendedObj = com_gartafen_music_common_model_RecommendedRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$recommended(recommendedObj);
                }
            } else if (name.equals("recent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$recent(null);
                } else {
                    Recent recentObj = com_gartafen_music_common_model_RecentRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$recent(recentObj);
                }
            } else if (name.equals("charts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$charts(null);
                } else {
                    objProxy.realmSet$charts(new RealmList<Playlist>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$charts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing so the reader is not left on it,
                    // but the object is abandoned either way.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
                } else {
                    objProxy.realmSet$timestamp((long) reader.nextLong());
                }
            } else {
                // Unknown names are skipped with their whole value, including nested objects and
                // arrays, so extra JSON keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported once the whole object has
        // been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the unmanaged graph into rows; with an id that already exists in the
        // table this call fails instead of updating.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an already-created row in a proxy. Default values are ignored so the proxy's
     * construction cannot create linked objects or change the row, and the context is cleared
     * right after so the next construction on this thread does not reuse it.
     */
    private static com_gartafen_music_common_model_ContentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Content.class), false, Collections.<String>emptyList());
        com_gartafen_music_common_model_ContentRealmProxy obj = new com_gartafen_music_common_model_ContentRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying one Content into the realm. It returns managed objects of this realm
     * unchanged, reuses cache hits, and otherwise either updates the row with the same id (when
     * update is set and such a row exists) or creates a new row through copy.
     */
    public static Content copyOrUpdate(Realm realm, ContentColumnInfo columnInfo, Content object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only managed proxies have a non-null realm; unmanaged Content instances skip this
            // block.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)proxy).realmGet$proxyState().getRealm$realm();
                // A managed object from another thread is rejected outright rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so it is returned
                // as is and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation, so
        // an object met twice, or through a cycle, maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Content) cachedRealmObject;
        }

        com_gartafen_music_common_model_ContentRealmProxy realmObject = null;
        // Looks up the row by id, using findFirstNull for a null key; a match is wrapped in a
        // proxy and cached before any nested copying starts.
        if (update) {
            Table table = realm.getTable(Content.class);
            long pkColumnIndex = columnInfo.idColumn;
            String value = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_gartafen_music_common_model_ContentRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row carries this id, so the object is created instead; because update is now
                // false, copy also passes false to nested objects.
                update = false;
            }
        }

        if (update) {
            return copyIntoExisting(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row for newObject. Scalar fields go through the builder, the row is created
     * and cached, and only then are links and lists filled, each nested object being copied or
     * updated with the same update flag and cache.
     */
    public static Content copy(Realm realm, ContentColumnInfo columnInfo, Content newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Content) cachedRealmObject;
        }

        com_gartafen_music_common_model_ContentRealmProxyInterface realmObjectSource = (com_gartafen_music_common_model_ContentRealmProxyInterface) newObject;

        Table table = realm.getTable(Content.class);
        // The builder collects column values keyed by index and applies the import flags when it
        // creates or updates the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all primitive and String fields
        builder.addString(columnInfo.idColumn, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.timestampColumn, realmObjectSource.realmGet$timestamp());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy is a fully built managed object, so the realmSet$ calls below take the
        // normal write path, not the construction path.
        com_gartafen_music_common_model_ContentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before any nested copy, so a nested object that points back at newObject finds
        // this copy instead of starting an endless recursion.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Featured> heroesList = realmObjectSource.realmGet$heroes();
        // A null source list leaves the new row's list empty rather than failing.
        if (heroesList != null) {
            RealmList<Featured> heroesRealmList = realmObjectCopy.realmGet$heroes();
            // Clears the new row's list before filling it, so the result holds exactly the source
            // elements in order.
            heroesRealmList.clear();
            for (int i = 0; i < heroesList.size(); i++) {
                Featured heroesItem = heroesList.get(i);
                // A cache hit reuses the managed object already produced in this operation,
                // keeping shared elements as one row.
                Featured cacheheroes = (Featured) cache.get(heroesItem);
                if (cacheheroes != null) {
                    heroesRealmList.add(cacheheroes);
                } else {
                    heroesRealmList.add(com_gartafen_music_common_model_FeaturedRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_FeaturedRealmProxy.FeaturedColumnInfo) realm.getSchema().getColumnInfo(Featured.class), heroesItem, update, cache, flags));
                }
            }
        }

        Releases releasesObj = realmObjectSource.realmGet$releases();
        // A null link is written explicitly as null, which clears the column.
        if (releasesObj == null) {
            realmObjectCopy.realmSet$releases(null);
        } else {
            Releases cachereleases = (Releases) cache.get(releasesObj);
            if (cachereleases != null) {
                realmObjectCopy.realmSet$releases(cachereleases);
            } else{
                // The nested copy gets the same update flag and cache, so a Releases with an
                // existing key may update that row instead of failing.
                realmObjectCopy.realmSet$releases(com_gartafen_music_common_model_ReleasesRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_ReleasesRealmProxy.ReleasesColumnInfo) realm.getSchema().getColumnInfo(Releases.class), releasesObj, update, cache, flags));
            }
        }

        Popular popularObj = realmObjectSource.realmGet$popular();
        if (popularObj == null) {
            realmObjectCopy.realmSet$popular(null);
        } else {
            Popular cachepopular = (Popular) cache.get(popularObj);
            if (cachepopular != null) {
                realmObjectCopy.realmSet$popular(cachepopular);
            } else{
                realmObjectCopy.realmSet$popular(com_gartafen_music_common_model_PopularRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_PopularRealmProxy.PopularColumnInfo) realm.getSchema().getColumnInfo(Popular.class), popularObj, update, cache, flags));
            }
        }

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

        Recommended recommendedObj = realmObjectSource.realmGet$recommended();
        if (recommendedObj == null) {
            realmObjectCopy.realmSet$recommended(null);
        } else {
            Recommended cacherecommended = (Recommended) cache.get(recommendedObj);
            if (cacherecommended != null) {
                realmObjectCopy.realmSet$recommended(cacherecommended);
            } else{
                realmObjectCopy.realmSet$recommended(com_gartafen_music_common_model_RecommendedRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_RecommendedRealmProxy.RecommendedColumnInfo) realm.getSchema().getColumnInfo(Recommended.class), recommendedObj, update, cache, flags));
            }
        }

        Recent recentObj = realmObjectSource.realmGet$recent();
        if (recentObj == null) {
            realmObjectCopy.realmSet$recent(null);
        } else {
            Recent cacherecent = (Recent) cache.get(recentObj);
            if (cacherecent != null) {
                realmObjectCopy.realmSet$recent(cacherecent);
            } else{
                realmObjectCopy.realmSet$recent(com_gartafen_music_common_model_RecentRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_RecentRealmProxy.RecentColumnInfo) realm.getSchema().getColumnInfo(Recent.class), recentObj, update, cache, flags));
            }
        }

        RealmList<Playlist> chartsList = realmObjectSource.realmGet$charts();
        if (chartsList != null) {
            RealmList<Playlist> chartsRealmList = realmObjectCopy.realmGet$charts();
            chartsRealmList.clear();
            for (int i = 0; i < chartsList.size(); i++) {
                Playlist chartsItem = chartsList.get(i);
                Playlist cachecharts = (Playlist) cache.get(chartsItem);
                if (cachecharts != null) {
                    chartsRealmList.add(cachecharts);
                } else {
                    chartsRealmList.add(com_gartafen_music_playlist_model_PlaylistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_playlist_model_PlaylistRealmProxy.PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class), chartsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table by row index without building proxies, and returns
     * the row index. Unlike insertOrUpdate it never reuses a row: an id that already exists raises
     * a duplicate-key exception.
     */
    public static long insert(Realm realm, Content object, Map<RealmModel, Long> cache) {
        // Managed objects of this same realm are not written again; their existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Content.class);
        long tableNativePtr = table.getNativePtr();
        ContentColumnInfo columnInfo = (ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        long pkColumnIndex = columnInfo.idColumn;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$id();
        // Key lookup goes directly to the native table pointer, with findFirstNull covering a null
        // id.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reaching this branch means another row already carries the id.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the nested objects are inserted, so a nested object that
        // refers back to this one resolves to this row rather than being inserted again.
        cache.put(object, rowIndex);

        RealmList<Featured> heroesList = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$heroes();
        if (heroesList != null) {
            // The row is new, so its lists start empty and elements are only appended; each
            // element is looked up in the cache first and inserted only on a miss.
            OsList heroesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.heroesColumn);
            for (Featured heroesItem : heroesList) {
                Long cacheItemIndexheroes = cache.get(heroesItem);
                if (cacheItemIndexheroes == null) {
                    cacheItemIndexheroes = com_gartafen_music_common_model_FeaturedRealmProxy.insert(realm, heroesItem, cache);
                }
                heroesOsList.addRow(cacheItemIndexheroes);
            }
        }

        Releases releasesObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$releases();
        if (releasesObj != null) {
            Long cacheItemIndexreleases = cache.get(releasesObj);
            if (cacheItemIndexreleases == null) {
                cacheItemIndexreleases = com_gartafen_music_common_model_ReleasesRealmProxy.insert(realm, releasesObj, cache);
            }
            // Null links are skipped rather than cleared, which is enough for a newly created row.
            Table.nativeSetLink(tableNativePtr, columnInfo.releasesColumn, rowIndex, cacheItemIndexreleases, false);
        }

        Popular popularObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$popular();
        if (popularObj != null) {
            Long cacheItemIndexpopular = cache.get(popularObj);
            if (cacheItemIndexpopular == null) {
                cacheItemIndexpopular = com_gartafen_music_common_model_PopularRealmProxy.insert(realm, popularObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.popularColumn, rowIndex, cacheItemIndexpopular, false);
        }

        RealmList<Playlist> playlistsList = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$playlists();
        if (playlistsList != null) {
            OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsColumn);
            for (Playlist playlistsItem : playlistsList) {
                Long cacheItemIndexplaylists = cache.get(playlistsItem);
                if (cacheItemIndexplaylists == null) {
                    cacheItemIndexplaylists = com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, playlistsItem, cache);
                }
                playlistsOsList.addRow(cacheItemIndexplaylists);
            }
        }

        Recommended recommendedObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$recommended();
        if (recommendedObj != null) {
            Long cacheItemIndexrecommended = cache.get(recommendedObj);
            if (cacheItemIndexrecommended == null) {
                cacheItemIndexrecommended = com_gartafen_music_common_model_RecommendedRealmProxy.insert(realm, recommendedObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recommendedColumn, rowIndex, cacheItemIndexrecommended, false);
        }

        Recent recentObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$recent();
        if (recentObj != null) {
            Long cacheItemIndexrecent = cache.get(recentObj);
            if (cacheItemIndexrecent == null) {
                cacheItemIndexrecent = com_gartafen_music_common_model_RecentRealmProxy.insert(realm, recentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recentColumn, rowIndex, cacheItemIndexrecent, false);
        }

        RealmList<Playlist> chartsList = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$charts();
        if (chartsList != null) {
            OsList chartsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chartsColumn);
            for (Playlist chartsItem : chartsList) {
                Long cacheItemIndexcharts = cache.get(chartsItem);
                if (cacheItemIndexcharts == null) {
                    cacheItemIndexcharts = com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, chartsItem, cache);
                }
                chartsOsList.addRow(cacheItemIndexcharts);
            }
        }
        // Written last; a timestamp of 0 is stored like any other value, since the field is a
        // primitive.
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumn, rowIndex, ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$timestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: it fetches the table, pointer and column info once and then applies
     * the single-object steps to each element, skipping objects already in the cache. A duplicate
     * id still throws partway through the batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Content.class);
        long tableNativePtr = table.getNativePtr();
        ContentColumnInfo columnInfo = (ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        long pkColumnIndex = columnInfo.idColumn;
        Content object = null;
        while (objects.hasNext()) {
            object = (Content) objects.next();
            // Objects already cached, whether from earlier in this batch or inserted as nested
            // objects, are not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm contributes only its row index to the cache,
                    // so later links to it point at the existing row.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                RealmList<Featured> heroesList = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$heroes();
                if (heroesList != null) {
                    OsList heroesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.heroesColumn);
                    for (Featured heroesItem : heroesList) {
                        Long cacheItemIndexheroes = cache.get(heroesItem);
                        if (cacheItemIndexheroes == null) {
                            cacheItemIndexheroes = com_gartafen_music_common_model_FeaturedRealmProxy.insert(realm, heroesItem, cache);
                        }
                        heroesOsList.addRow(cacheItemIndexheroes);
                    }
                }

                Releases releasesObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$releases();
                if (releasesObj != null) {
                    Long cacheItemIndexreleases = cache.get(releasesObj);
                    if (cacheItemIndexreleases == null) {
                        cacheItemIndexreleases = com_gartafen_music_common_model_ReleasesRealmProxy.insert(realm, releasesObj, cache);
                    }
                    // The batch form links through the Table wrapper rather than the static native
                    // call, with the same column, row and target index arguments.
                    table.setLink(columnInfo.releasesColumn, rowIndex, cacheItemIndexreleases, false);
                }

                Popular popularObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$popular();
                if (popularObj != null) {
                    Long cacheItemIndexpopular = cache.get(popularObj);
                    if (cacheItemIndexpopular == null) {
                        cacheItemIndexpopular = com_gartafen_music_common_model_PopularRealmProxy.insert(realm, popularObj, cache);
                    }
                    table.setLink(columnInfo.popularColumn, rowIndex, cacheItemIndexpopular, false);
                }

                RealmList<Playlist> playlistsList = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$playlists();
                if (playlistsList != null) {
                    OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsColumn);
                    for (Playlist playlistsItem : playlistsList) {
                        Long cacheItemIndexplaylists = cache.get(playlistsItem);
                        if (cacheItemIndexplaylists == null) {
                            cacheItemIndexplaylists = com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, playlistsItem, cache);
                        }
                        playlistsOsList.addRow(cacheItemIndexplaylists);
                    }
                }

                Recommended recommendedObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$recommended();
                if (recommendedObj != null) {
                    Long cacheItemIndexrecommended = cache.get(recommendedObj);
                    if (cacheItemIndexrecommended == null) {
                        cacheItemIndexrecommended = com_gartafen_music_common_model_RecommendedRealmProxy.insert(realm, recommendedObj, cache);
                    }
                    table.setLink(columnInfo.recommendedColumn, rowIndex, cacheItemIndexrecommended, false);
                }

                Recent recentObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$recent();
                if (recentObj != null) {
                    Long cacheItemIndexrecent = cache.get(recentObj);
                    if (cacheItemIndexrecent == null) {
                        cacheItemIndexrecent = com_gartafen_music_common_model_RecentRealmProxy.insert(realm, recentObj, cache);
                    }
                    table.setLink(columnInfo.recentColumn, rowIndex, cacheItemIndexrecent, false);
                }

                RealmList<Playlist> chartsList = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$charts();
                if (chartsList != null) {
                    OsList chartsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chartsColumn);
                    for (Playlist chartsItem : chartsList) {
                        Long cacheItemIndexcharts = cache.get(chartsItem);
                        if (cacheItemIndexcharts == null) {
                            cacheItemIndexcharts = com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, chartsItem, cache);
                        }
                        chartsOsList.addRow(cacheItemIndexcharts);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumn, rowIndex, ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$timestamp(), false);
            }
        }
    }

    /**
     * Like insert, but a matching id reuses the existing row, and every column is overwritten:
     * lists are replaced, and null links are cleared explicitly instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, Content object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Content.class);
        long tableNativePtr = table.getNativePtr();
        ContentColumnInfo columnInfo = (ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        long pkColumnIndex = columnInfo.idColumn;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // No duplicate check here; a found row is simply overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        // The existing list is reconciled: with equal lengths each slot is overwritten by setRow,
        // otherwise it is emptied and refilled. For example, 2 stored and 2 new elements give two
        // setRow calls; 4 stored and 2 new give removeAll plus two addRow calls; a null source
        // list empties it.
        OsList heroesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.heroesColumn);
        RealmList<Featured> heroesList = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$heroes();
        if (heroesList != null && heroesList.size() == heroesOsList.size()) {
            int objects = heroesList.size();
            for (int i = 0; i < objects; i++) {
                Featured heroesItem = heroesList.get(i);
                Long cacheItemIndexheroes = cache.get(heroesItem);
                if (cacheItemIndexheroes == null) {
                    // Nested elements use insertOrUpdate too, so an element with an existing key
                    // updates its row instead of throwing.
                    cacheItemIndexheroes = com_gartafen_music_common_model_FeaturedRealmProxy.insertOrUpdate(realm, heroesItem, cache);
                }
                heroesOsList.setRow(i, cacheItemIndexheroes);
            }
        } else {
            heroesOsList.removeAll();
            if (heroesList != null) {
                for (Featured heroesItem : heroesList) {
                    Long cacheItemIndexheroes = cache.get(heroesItem);
                    if (cacheItemIndexheroes == null) {
                        cacheItemIndexheroes = com_gartafen_music_common_model_FeaturedRealmProxy.insertOrUpdate(realm, heroesItem, cache);
                    }
                    heroesOsList.addRow(cacheItemIndexheroes);
                }
            }
        }

        Releases releasesObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$releases();
        if (releasesObj != null) {
            Long cacheItemIndexreleases = cache.get(releasesObj);
            if (cacheItemIndexreleases == null) {
                cacheItemIndexreleases = com_gartafen_music_common_model_ReleasesRealmProxy.insertOrUpdate(realm, releasesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.releasesColumn, rowIndex, cacheItemIndexreleases, false);
        } else {
            // On an existing row an old link could remain, so null is written explicitly here.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.releasesColumn, rowIndex);
        }

        Popular popularObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$popular();
        if (popularObj != null) {
            Long cacheItemIndexpopular = cache.get(popularObj);
            if (cacheItemIndexpopular == null) {
                cacheItemIndexpopular = com_gartafen_music_common_model_PopularRealmProxy.insertOrUpdate(realm, popularObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.popularColumn, rowIndex, cacheItemIndexpopular, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.popularColumn, rowIndex);
        }

        OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsColumn);
        RealmList<Playlist> playlistsList = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$playlists();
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

        Recommended recommendedObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$recommended();
        if (recommendedObj != null) {
            Long cacheItemIndexrecommended = cache.get(recommendedObj);
            if (cacheItemIndexrecommended == null) {
                cacheItemIndexrecommended = com_gartafen_music_common_model_RecommendedRealmProxy.insertOrUpdate(realm, recommendedObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recommendedColumn, rowIndex, cacheItemIndexrecommended, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recommendedColumn, rowIndex);
        }

        Recent recentObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$recent();
        if (recentObj != null) {
            Long cacheItemIndexrecent = cache.get(recentObj);
            if (cacheItemIndexrecent == null) {
                cacheItemIndexrecent = com_gartafen_music_common_model_RecentRealmProxy.insertOrUpdate(realm, recentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recentColumn, rowIndex, cacheItemIndexrecent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recentColumn, rowIndex);
        }

        OsList chartsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chartsColumn);
        RealmList<Playlist> chartsList = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$charts();
        if (chartsList != null && chartsList.size() == chartsOsList.size()) {
            int objects = chartsList.size();
            for (int i = 0; i < objects; i++) {
                Playlist chartsItem = chartsList.get(i);
                Long cacheItemIndexcharts = cache.get(chartsItem);
                if (cacheItemIndexcharts == null) {
                    cacheItemIndexcharts = com_gartafen_music_playlist_model_PlaylistRealmProxy.insertOrUpdate(realm, chartsItem, cache);
                }
                chartsOsList.setRow(i, cacheItemIndexcharts);
            }
        } else {
            chartsOsList.removeAll();
            if (chartsList != null) {
                for (Playlist chartsItem : chartsList) {
                    Long cacheItemIndexcharts = cache.get(chartsItem);
                    if (cacheItemIndexcharts == null) {
                        cacheItemIndexcharts = com_gartafen_music_playlist_model_PlaylistRealmProxy.insertOrUpdate(realm, chartsItem, cache);
                    }
                    chartsOsList.addRow(cacheItemIndexcharts);
                }
            }
        }
        // Overwritten on every call, including rows that already existed.
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumn, rowIndex, ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$timestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, applying the same per-object steps with shared lookups and
     * skipping objects already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Content.class);
        long tableNativePtr = table.getNativePtr();
        ContentColumnInfo columnInfo = (ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        long pkColumnIndex = columnInfo.idColumn;
        Content object = null;
        while (objects.hasNext()) {
            object = (Content) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                OsList heroesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.heroesColumn);
                RealmList<Featured> heroesList = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$heroes();
                if (heroesList != null && heroesList.size() == heroesOsList.size()) {
                    // Named objects_size because the parameter objects, the iterator, is still in
                    // scope.
                    int objects_size = heroesList.size();
                    for (int i = 0; i < objects_size; i++) {
                        Featured heroesItem = heroesList.get(i);
                        Long cacheItemIndexheroes = cache.get(heroesItem);
                        if (cacheItemIndexheroes == null) {
                            cacheItemIndexheroes = com_gartafen_music_common_model_FeaturedRealmProxy.insertOrUpdate(realm, heroesItem, cache);
                        }
                        heroesOsList.setRow(i, cacheItemIndexheroes);
                    }
                } else {
                    heroesOsList.removeAll();
                    if (heroesList != null) {
                        for (Featured heroesItem : heroesList) {
                            Long cacheItemIndexheroes = cache.get(heroesItem);
                            if (cacheItemIndexheroes == null) {
                                cacheItemIndexheroes = com_gartafen_music_common_model_FeaturedRealmProxy.insertOrUpdate(realm, heroesItem, cache);
                            }
                            heroesOsList.addRow(cacheItemIndexheroes);
                        }
                    }
                }

                Releases releasesObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$releases();
                if (releasesObj != null) {
                    Long cacheItemIndexreleases = cache.get(releasesObj);
                    if (cacheItemIndexreleases == null) {
                        cacheItemIndexreleases = com_gartafen_music_common_model_ReleasesRealmProxy.insertOrUpdate(realm, releasesObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.releasesColumn, rowIndex, cacheItemIndexreleases, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.releasesColumn, rowIndex);
                }

                Popular popularObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$popular();
                if (popularObj != null) {
                    Long cacheItemIndexpopular = cache.get(popularObj);
                    if (cacheItemIndexpopular == null) {
                        cacheItemIndexpopular = com_gartafen_music_common_model_PopularRealmProxy.insertOrUpdate(realm, popularObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.popularColumn, rowIndex, cacheItemIndexpopular, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.popularColumn, rowIndex);
                }

                OsList playlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playlistsColumn);
                RealmList<Playlist> playlistsList = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$playlists();
                if (playlistsList != null && playlistsList.size() == playlistsOsList.size()) {
                    int objects_size = playlistsList.size();
                    for (int i = 0; i < objects_size; i++) {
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

                Recommended recommendedObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$recommended();
                if (recommendedObj != null) {
                    Long cacheItemIndexrecommended = cache.get(recommendedObj);
                    if (cacheItemIndexrecommended == null) {
                        cacheItemIndexrecommended = com_gartafen_music_common_model_RecommendedRealmProxy.insertOrUpdate(realm, recommendedObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.recommendedColumn, rowIndex, cacheItemIndexrecommended, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.recommendedColumn, rowIndex);
                }

                Recent recentObj = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$recent();
                if (recentObj != null) {
                    Long cacheItemIndexrecent = cache.get(recentObj);
                    if (cacheItemIndexrecent == null) {
                        cacheItemIndexrecent = com_gartafen_music_common_model_RecentRealmProxy.insertOrUpdate(realm, recentObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.recentColumn, rowIndex, cacheItemIndexrecent, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.recentColumn, rowIndex);
                }

                OsList chartsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.chartsColumn);
                RealmList<Playlist> chartsList = ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$charts();
                if (chartsList != null && chartsList.size() == chartsOsList.size()) {
                    int objects_size = chartsList.size();
                    for (int i = 0; i < objects_size; i++) {
                        Playlist chartsItem = chartsList.get(i);
                        Long cacheItemIndexcharts = cache.get(chartsItem);
                        if (cacheItemIndexcharts == null) {
                            cacheItemIndexcharts = com_gartafen_music_playlist_model_PlaylistRealmProxy.insertOrUpdate(realm, chartsItem, cache);
                        }
                        chartsOsList.setRow(i, cacheItemIndexcharts);
                    }
                } else {
                    chartsOsList.removeAll();
                    if (chartsList != null) {
                        for (Playlist chartsItem : chartsList) {
                            Long cacheItemIndexcharts = cache.get(chartsItem);
                            if (cacheItemIndexcharts == null) {
                                cacheItemIndexcharts = com_gartafen_music_playlist_model_PlaylistRealmProxy.insertOrUpdate(realm, chartsItem, cache);
                            }
                            chartsOsList.addRow(cacheItemIndexcharts);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumn, rowIndex, ((com_gartafen_music_common_model_ContentRealmProxyInterface) object).realmGet$timestamp(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Content down to maxDepth. The cache records, for each
     * managed object, its copy and the smallest depth it was reached at, so shared objects keep
     * one copy and a shallower visit can deepen a copy made earlier.
     */
    public static Content createDetachedCopy(Content realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth check comes first, so a call past the limit returns null even for an object
        // already in the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Content unmanagedObject;
        // A first visit creates the copy and records it with the current depth before any
        // recursion, so cycles return this same copy.
        if (cachedObject == null) {
            unmanagedObject = new Content();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Seen before at the same or a shallower depth, so the copy already holds at least as
            // much; it is returned as is. For example, first reached at depth 2 and now at depth
            // 1, the fields are refilled and minDepth becomes 1, while a later visit at depth 3
            // returns the cached copy.
            if (currentDepth >= cachedObject.minDepth) {
                return (Content)cachedObject.object;
            }
            unmanagedObject = (Content) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_gartafen_music_common_model_ContentRealmProxyInterface unmanagedCopy = (com_gartafen_music_common_model_ContentRealmProxyInterface) unmanagedObject;
        com_gartafen_music_common_model_ContentRealmProxyInterface realmSource = (com_gartafen_music_common_model_ContentRealmProxyInterface) realmObject;
        int nextDepth = currentDepth + 1;
        // Scalar fields are copied at every depth, including maxDepth itself.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // At the depth limit lists are set to null rather than empty, so a detached null list
        // means its contents were not loaded.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$heroes(null);
        } else {
            RealmList<Featured> managedheroesList = realmSource.realmGet$heroes();
            RealmList<Featured> unmanagedheroesList = new RealmList<Featured>();
            unmanagedCopy.realmSet$heroes(unmanagedheroesList);
            // List elements are requested one level deeper; with maxDepth 1 and currentDepth 0
            // they are copied at depth 1, which equals the limit.
            int maxDepth_heroes = nextDepth;
            int size = managedheroesList.size();
            for (int i = 0; i < size; i++) {
                Featured item = com_gartafen_music_common_model_FeaturedRealmProxy.createDetachedCopy(managedheroesList.get(i), maxDepth_heroes, maxDepth, cache);
                unmanagedheroesList.add(item);
            }
        }
        // Single links are always requested at nextDepth; at currentDepth equal to maxDepth that
        // is past the limit.
        unmanagedCopy.realmSet$releases(com_gartafen_music_common_model_ReleasesRealmProxy.createDetachedCopy(realmSource.realmGet$releases(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$popular(com_gartafen_music_common_model_PopularRealmProxy.createDetachedCopy(realmSource.realmGet$popular(), nextDepth, maxDepth, cache));
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$playlists(null);
        } else {
            RealmList<Playlist> managedplaylistsList = realmSource.realmGet$playlists();
            RealmList<Playlist> unmanagedplaylistsList = new RealmList<Playlist>();
            unmanagedCopy.realmSet$playlists(unmanagedplaylistsList);
            int maxDepth_playlists = nextDepth;
            int size = managedplaylistsList.size();
            for (int i = 0; i < size; i++) {
                Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createDetachedCopy(managedplaylistsList.get(i), maxDepth_playlists, maxDepth, cache);
                unmanagedplaylistsList.add(item);
            }
        }
        unmanagedCopy.realmSet$recommended(com_gartafen_music_common_model_RecommendedRealmProxy.createDetachedCopy(realmSource.realmGet$recommended(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$recent(com_gartafen_music_common_model_RecentRealmProxy.createDetachedCopy(realmSource.realmGet$recent(), nextDepth, maxDepth, cache));
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$charts(null);
        } else {
            RealmList<Playlist> managedchartsList = realmSource.realmGet$charts();
            RealmList<Playlist> unmanagedchartsList = new RealmList<Playlist>();
            unmanagedCopy.realmSet$charts(unmanagedchartsList);
            int maxDepth_charts = nextDepth;
            int size = managedchartsList.size();
            for (int i = 0; i < size; i++) {
                Playlist item = com_gartafen_music_playlist_model_PlaylistRealmProxy.createDetachedCopy(managedchartsList.get(i), maxDepth_charts, maxDepth, cache);
                unmanagedchartsList.add(item);
            }
        }
        // Written last, after all links and lists; the order does not matter for a plain object.
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        return unmanagedObject;
    }

    /**
     * Rewrites every column of an existing row from newObject in one builder update. Nested
     * objects are copied or updated with update forced to true, a null list becomes an empty one,
     * and the existing proxy is returned.
     */
    static Content copyIntoExisting(Realm realm, ContentColumnInfo columnInfo, Content realmObject, Content newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_gartafen_music_common_model_ContentRealmProxyInterface realmObjectTarget = (com_gartafen_music_common_model_ContentRealmProxyInterface) realmObject;
        com_gartafen_music_common_model_ContentRealmProxyInterface realmObjectSource = (com_gartafen_music_common_model_ContentRealmProxyInterface) newObject;
        Table table = realm.getTable(Content.class);
        // Values are collected in the builder and written together only by updateExistingObject at
        // the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColumn, realmObjectSource.realmGet$id());

        // Add all "object reference" fields
        RealmList<Featured> heroesList = realmObjectSource.realmGet$heroes();
        if (heroesList != null) {
            // The collected list is an unmanaged RealmList holding managed elements; the builder
            // reads their rows when writing the list column.
            RealmList<Featured> heroesManagedCopy = new RealmList<Featured>();
            for (int i = 0; i < heroesList.size(); i++) {
                Featured heroesItem = heroesList.get(i);
                Featured cacheheroes = (Featured) cache.get(heroesItem);
                if (cacheheroes != null) {
                    heroesManagedCopy.add(cacheheroes);
                } else {
                    // update is always true for nested objects on this path, even when the caller
                    // of copyOrUpdate passed update through.
                    heroesManagedCopy.add(com_gartafen_music_common_model_FeaturedRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_FeaturedRealmProxy.FeaturedColumnInfo) realm.getSchema().getColumnInfo(Featured.class), heroesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.heroesColumn, heroesManagedCopy);
        } else {
            // A null source list is written as an empty list, so the row's existing elements are
            // removed.
            builder.addObjectList(columnInfo.heroesColumn, new RealmList<Featured>());
        }

        Releases releasesObj = realmObjectSource.realmGet$releases();
        if (releasesObj == null) {
            // A null link is recorded as null and clears the existing link on update.
            builder.addNull(columnInfo.releasesColumn);
        } else {
            Releases cachereleases = (Releases) cache.get(releasesObj);
            if (cachereleases != null) {
                builder.addObject(columnInfo.releasesColumn, cachereleases);
            } else {
                builder.addObject(columnInfo.releasesColumn, com_gartafen_music_common_model_ReleasesRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_ReleasesRealmProxy.ReleasesColumnInfo) realm.getSchema().getColumnInfo(Releases.class), releasesObj, true, cache, flags));
            }
        }

        Popular popularObj = realmObjectSource.realmGet$popular();
        if (popularObj == null) {
            builder.addNull(columnInfo.popularColumn);
        } else {
            Popular cachepopular = (Popular) cache.get(popularObj);
            if (cachepopular != null) {
                builder.addObject(columnInfo.popularColumn, cachepopular);
            } else {
                builder.addObject(columnInfo.popularColumn, com_gartafen_music_common_model_PopularRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_PopularRealmProxy.PopularColumnInfo) realm.getSchema().getColumnInfo(Popular.class), popularObj, true, cache, flags));
            }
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
            builder.addObjectList(columnInfo.playlistsColumn, playlistsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.playlistsColumn, new RealmList<Playlist>());
        }

        Recommended recommendedObj = realmObjectSource.realmGet$recommended();
        if (recommendedObj == null) {
            builder.addNull(columnInfo.recommendedColumn);
        } else {
            Recommended cacherecommended = (Recommended) cache.get(recommendedObj);
            if (cacherecommended != null) {
                builder.addObject(columnInfo.recommendedColumn, cacherecommended);
            } else {
                builder.addObject(columnInfo.recommendedColumn, com_gartafen_music_common_model_RecommendedRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_RecommendedRealmProxy.RecommendedColumnInfo) realm.getSchema().getColumnInfo(Recommended.class), recommendedObj, true, cache, flags));
            }
        }

        Recent recentObj = realmObjectSource.realmGet$recent();
        if (recentObj == null) {
            builder.addNull(columnInfo.recentColumn);
        } else {
            Recent cacherecent = (Recent) cache.get(recentObj);
            if (cacherecent != null) {
                builder.addObject(columnInfo.recentColumn, cacherecent);
            } else {
                builder.addObject(columnInfo.recentColumn, com_gartafen_music_common_model_RecentRealmProxy.copyOrUpdate(realm, (com_gartafen_music_common_model_RecentRealmProxy.RecentColumnInfo) realm.getSchema().getColumnInfo(Recent.class), recentObj, true, cache, flags));
            }
        }

        RealmList<Playlist> chartsList = realmObjectSource.realmGet$charts();
        if (chartsList != null) {
            RealmList<Playlist> chartsManagedCopy = new RealmList<Playlist>();
            for (int i = 0; i < chartsList.size(); i++) {
                Playlist chartsItem = chartsList.get(i);
                Playlist cachecharts = (Playlist) cache.get(chartsItem);
                if (cachecharts != null) {
                    chartsManagedCopy.add(cachecharts);
                } else {
                    chartsManagedCopy.add(com_gartafen_music_playlist_model_PlaylistRealmProxy.copyOrUpdate(realm, (com_gartafen_music_playlist_model_PlaylistRealmProxy.PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class), chartsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.chartsColumn, chartsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.chartsColumn, new RealmList<Playlist>());
        }

        // The timestamp is written every time, with no check for a changed value.
        builder.addInteger(columnInfo.timestampColumn, realmObjectSource.realmGet$timestamp());

        // Locates the row through the id added to the builder and writes all collected values into
        // it.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * For a valid object this renders every field, giving list sizes and, for single links, only
     * the class name or null; for example "Content =
     * proxy[{id:a1},{heroes:RealmList<Featured>[2]},{releases:Releases},{popular:null},{playlists:RealmList<Playlist>[0]},{recommended:null},{recent:null},{charts:RealmList<Playlist>[0]},{timestamp:100}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so a deleted or closed object does not fail inside the accessors.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Content = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heroes:");
        // The getter builds and caches the list wrapper on first use, so printing can create
        // heroesRealmList as a side effect.
        stringBuilder.append("RealmList<Featured>[").append(realmGet$heroes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{releases:");
        stringBuilder.append(realmGet$releases() != null ? "Releases" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{popular:");
        stringBuilder.append(realmGet$popular() != null ? "Popular" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playlists:");
        stringBuilder.append("RealmList<Playlist>[").append(realmGet$playlists().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recommended:");
        stringBuilder.append(realmGet$recommended() != null ? "Recommended" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recent:");
        stringBuilder.append(realmGet$recent() != null ? "Recent" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charts:");
        stringBuilder.append("RealmList<Playlist>[").append(realmGet$charts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the realm file path, the table name and the row index, so two proxies for the
     * same row hash alike no matter which instance they are. The row index is 64 bits, and the XOR
     * with its upper half folds it into an int.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // For rowIndex 5 the term is 5; for rowIndex 2^32+1 the shift gives 1, the XOR gives 2^32,
        // and the int cast yields 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Matches hashCode: two proxies are equal when they are of the same class and share realm
     * path, table name and row index, whatever the field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison rather than instanceof, so an unmanaged Content is never equal to a
        // proxy, even for the same data.
        if (o == null || getClass() != o.getClass()) return false;

        com_gartafen_music_common_model_ContentRealmProxy aContent = (com_gartafen_music_common_model_ContentRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aContent.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely; two null paths count as the same realm.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Row indices are compared last, after path and table, so equal indices in different
        // tables or files never match.
        if (proxyState.getRow$realm().getIndex() != aContent.proxyState.getRow$realm().getIndex())
            return false;

        return true;
    }

}
