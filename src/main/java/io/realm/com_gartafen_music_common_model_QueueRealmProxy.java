/*
 * Backs a Queue with a row in the "Queue" table: an int primary key id, an int index, two link
 * lists of Track and Station, and a single Station link. Column keys are resolved once into
 * QueueColumnInfo, and each field accessor reads them through the row held in proxyState.
 * realm$injectObjectContext must fill proxyState from the object context before the constructor
 * body runs. The static methods move Queue data into a Realm from JSON and from unmanaged objects,
 * and back out as detached copies. They pass a cache map along so shared or cyclic references to
 * Track and Station resolve to one row or copy each.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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
 * This class is for internal use only! It is used to implement the Realm specific methods in the
 * {@link com.gartafen.music.common.model.Queue} model class.
 */
@SuppressWarnings("all")
public class com_gartafen_music_common_model_QueueRealmProxy extends com.gartafen.music.common.model.Queue
    implements RealmObjectProxy, com_gartafen_music_common_model_QueueRealmProxyInterface {

    /**
     * Holds the column keys of the five persisted Queue fields as found in the opened schema, so
     * accessors never look columns up by name. maxColumnIndex is handed to OsObjectBuilder by copy
     * and update.
     */
    static final class QueueColumnInfo extends ColumnInfo {
        long idColumn;
        long indexColumn;
        long tracksColumn;
        long stationsColumn;
        long stationColumn;
        long maxColumnIndex;

        QueueColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 5 matches the five properties registered below and the five that
            // createExpectedObjectSchemaInfo declares.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Queue");
            // Each addColumnDetails call maps a Java field name to its stored column name, which
            // are identical here, and returns the key the accessors use. This fails if the "Queue"
            // object schema lacks the column.
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.indexColumn = addColumnDetails("index", "index", objectSchemaInfo);
            this.tracksColumn = addColumnDetails("tracks", "tracks", objectSchemaInfo);
            this.stationsColumn = addColumnDetails("stations", "stations", objectSchemaInfo);
            this.stationColumn = addColumnDetails("station", "station", objectSchemaInfo);
            // Stored next to the field keys so the builder in copy and update can be created
            // without asking the schema again.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor reached through copy(boolean). The base constructor takes the
         * mutability flag, and copy(src, this) then transfers every column key.
         */
        QueueColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new QueueColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final QueueColumnInfo src = (QueueColumnInfo) rawSrc;
            final QueueColumnInfo dst = (QueueColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.indexColumn = src.indexColumn;
            dst.tracksColumn = src.tracksColumn;
            dst.stationsColumn = src.stationsColumn;
            dst.stationColumn = src.stationColumn;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. It describes
     * the table layout this proxy's column keys assume.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every getter and setter reads its column keys from
     * here.
     */
    private QueueColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and that method also uses the null to tell a first call from a repeat.
     */
    private ProxyState<com.gartafen.music.common.model.Queue> proxyState;
    /**
     * Wrapper created on the first realmGet$tracks and reused afterwards, so repeated gets on one
     * proxy return the same RealmList instance.
     */
    private RealmList<com.gartafen.music.track.model.Track> tracksRealmList;
    /**
     * Same caching rule as tracksRealmList, filled by the first realmGet$stations.
     */
    private RealmList<com.gartafen.music.radio.model.Station> stationsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run. Once
     * construction is marked finished, setters take their normal path and write straight to the
     * row, with no default-value or exclude rules.
     */
    com_gartafen_music_common_model_QueueRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps the first context. Without it, a later call would swap this
        // proxy's Realm and row for whatever the object context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The creating code fills this context just before calling the constructor and clears it
        // afterwards (see newProxyInstance, copyOrUpdate and the JSON import). Reading it here
        // binds this proxy to that Realm, row and column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (QueueColumnInfo) context.getColumnInfo();
        // The ProxyState is built here rather than in the constructor, so it exists before the
        // constructor body calls setConstructionFinished.
        this.proxyState = new ProxyState<com.gartafen.music.common.model.Queue>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and exclude list matter only while construction is unfinished.
        // Setters read them to decide whether field initialiser values reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // The Realm is validated before the row is read, so a Realm that fails checkIfValid throws
        // here instead of returning stale data.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer and the cast narrows it to the model's int. Values
        // written through this class start as ints, so they round-trip unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction the value is never stored. After the validity check this setter
        // always throws, so a managed Queue keeps the id it was created with.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$index() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexColumn);
    }

    @Override
    public void realmSet$index(int value) {
        // While the constructor runs, a field initialiser's value is written only when
        // acceptDefaultValue is set. Otherwise it is dropped, so a row reused from JSON or
        // copyOrUpdate keeps its stored index.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // This writes through the table with the trailing flag true, marking the value as a
            // default. The plain row setter below is used once construction is finished.
            row.getTable().setLong(columnInfo.indexColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal path: a direct write to the index column of this proxy's row.
        proxyState.getRow$realm().setLong(columnInfo.indexColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.gartafen.music.track.model.Track> realmGet$tracks() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tracksRealmList != null) {
            return tracksRealmList;
        } else {
            // The OsList for the row's tracks column is fetched only on the first call. The
            // RealmList built around it is typed to Track and bound to this proxy's Realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksColumn);
            tracksRealmList = new RealmList<com.gartafen.music.track.model.Track>(com.gartafen.music.track.model.Track.class, osList, proxyState.getRealm$realm());
            return tracksRealmList;
        }
    }

    @Override
    public void realmSet$tracks(RealmList<com.gartafen.music.track.model.Track> value) {
        // During construction, a list initialiser is applied only when defaults are accepted and
        // "tracks" is not excluded. The JSONObject import excludes it whenever the JSON carries
        // tracks, because it fills the list itself afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tracks")) {
                return;
            }
            // An unmanaged list is rebuilt so every element has a row before being linked. Nulls
            // and managed items are kept, and each unmanaged Track is copied into this Realm. For
            // example, [managed A, unmanaged B] becomes [A, copy of B]. The cast requires a typed
            // Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.gartafen.music.track.model.Track> original = value;
                value = new RealmList<com.gartafen.music.track.model.Track>();
                for (com.gartafen.music.track.model.Track item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction path falls through to here, so both paths share the validity check and
        // the list-writing code below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksColumn);
        // Example: stored [A, B, C] with value [A, D, C] gives three setRow calls, and the list
        // stays at size 3 without a clear. A null value never takes this branch.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.gartafen.music.track.model.Track linkedObject = value.get(i);
                // Each element passes checkValidObject before being cast to RealmObjectProxy. Only
                // the element's row index is stored in the list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ, or value is null, so the stored list is emptied first. A null value
            // therefore leaves an empty list, not a null one. Stored [A, B, C] with value [D, E]
            // ends as exactly [D, E].
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.gartafen.music.track.model.Track linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.gartafen.music.radio.model.Station> realmGet$stations() {
        // The validity check runs even when the cached wrapper is returned, so a closed Realm
        // still throws here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (stationsRealmList != null) {
            return stationsRealmList;
        } else {
            // Same lazy build as realmGet$tracks, over the stations column and typed to Station.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stationsColumn);
            stationsRealmList = new RealmList<com.gartafen.music.radio.model.Station>(com.gartafen.music.radio.model.Station.class, osList, proxyState.getRealm$realm());
            return stationsRealmList;
        }
    }

    @Override
    public void realmSet$stations(RealmList<com.gartafen.music.radio.model.Station> value) {
        // Same construction rules as realmSet$tracks, keyed on the "stations" entry of the exclude
        // list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("stations")) {
                return;
            }
            // Unmanaged Station elements are copied into the Realm with copyToRealm, which is why
            // the Realm is cast to Realm. Managed ones and nulls pass through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.gartafen.music.radio.model.Station> original = value;
                value = new RealmList<com.gartafen.music.radio.model.Station>();
                for (com.gartafen.music.radio.model.Station item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stationsColumn);
        // Equal sizes reuse positions with setRow. An empty value against an empty stored list
        // takes this branch and writes nothing.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.gartafen.music.radio.model.Station linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null check, so passing null clears all stored stations.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.gartafen.music.radio.model.Station linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public com.gartafen.music.radio.model.Station realmGet$station() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null here, so callers never receive an object for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.stationColumn)) {
            return null;
        }
        // A new Station proxy is built on each call from the linked row index, with defaults off
        // and no excluded fields. Two calls thus give distinct instances for the same row.
        return proxyState.getRealm$realm().get(com.gartafen.music.radio.model.Station.class, proxyState.getRow$realm().getLink(columnInfo.stationColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$station(com.gartafen.music.radio.model.Station value) {
        // Construction path: the default applies only if defaults are accepted and "station" is
        // not excluded. An unmanaged Station is then copied into this Realm so it has a row to
        // link to.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("station")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.stationColumn);
                return;
            }
            proxyState.checkValidObject(value);
            // checkValidObject runs before the cast, and the link is written through the table
            // with the default flag set to true.
            row.getTable().setLink(columnInfo.stationColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal path: null clears the link. Otherwise the Station must pass checkValidObject, and
        // its row index becomes the link target.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.stationColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.stationColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Declares the expected Queue table with 5 persisted properties and 0 computed ones. The three
     * flags on id read primary key, indexed and required. index is required but is neither key nor
     * indexed. Each link property names its target table, Track or Station.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Queue", 5, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("tracks", RealmFieldType.LIST, "Track");
        builder.addPersistedLinkProperty("stations", RealmFieldType.LIST, "Station");
        builder.addPersistedLinkProperty("station", RealmFieldType.OBJECT, "Station");
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * QueueColumnInfo reads the "Queue" object schema from schemaInfo, so that schema must contain
     * the table.
     */
    public static QueueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new QueueColumnInfo(schemaInfo);
    }

    /**
     * Must agree with ClassNameHelper.INTERNAL_CLASS_NAME and with the name used in the schema
     * builder and QueueColumnInfo, since all of them identify the same table.
     */
    public static String getSimpleClassName() {
        return "Queue";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Queue";
    }

    /**
     * Writes one JSON object into the Realm as a managed Queue. With update, a row whose id equals
     * the JSON id is reused. Otherwise a new row is made, which needs an "id" key. Absent keys
     * leave a reused row unchanged and a new row at its defaults. Present link keys are rebuilt
     * through the Track and Station proxies with the same update flag.
     */
    public static com.gartafen.music.common.model.Queue createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A capacity of 3 fits the three link fields that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(3);
        com.gartafen.music.common.model.Queue obj = null;
        if (update) {
            Table table = realm.getTable(com.gartafen.music.common.model.Queue.class);
            long pkColumnIndex = ((QueueColumnInfo) realm.getSchema().getColumnInfo(com.gartafen.music.common.model.Queue.class)).idColumn;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, so rowIndex stays NO_MATCH and the code creates a
            // new object below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only for the constructor, which reads it through
                    // realm$injectObjectContext. The finally block clears it even if construction
                    // throws. Defaults are off so field initialisers cannot overwrite the reused
                    // row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.gartafen.music.common.model.Queue.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_gartafen_music_common_model_QueueRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Link fields present in the JSON are excluded from defaults because the code fills
            // them just below. Excluding them keeps initialiser lists and objects from being
            // copied into the Realm first.
            if (json.has("tracks")) {
                excludeFields.add("tracks");
            }
            if (json.has("stations")) {
                excludeFields.add("stations");
            }
            if (json.has("station")) {
                excludeFields.add("station");
            }
            if (json.has("id")) {
                // An explicit "id": null passes a null key to createObjectInternal. A number is
                // boxed to Integer and becomes the key of the new row.
                if (json.isNull("id")) {
                    obj = (io.realm.com_gartafen_music_common_model_QueueRealmProxy) realm.createObjectInternal(com.gartafen.music.common.model.Queue.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_gartafen_music_common_model_QueueRealmProxy) realm.createObjectInternal(com.gartafen.music.common.model.Queue.class, (Integer) json.getInt("id"), true, excludeFields);
                }
            } else {
                // Reached when update is false or no row matched. A missing "id" key throws, while
                // "id": null still goes on to createObjectInternal.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_gartafen_music_common_model_QueueRealmProxyInterface objProxy = (com_gartafen_music_common_model_QueueRealmProxyInterface) obj;
        // index is non-nullable, so an explicit JSON null throws instead of storing 0. An absent
        // key leaves the current value.
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                objProxy.realmSet$index((int) json.getInt("index"));
            }
        }
        if (json.has("tracks")) {
            if (json.isNull("tracks")) {
                objProxy.realmSet$tracks(null);
            } else {
                // The existing list is cleared and then filled in array order, so it ends with
                // exactly the JSON elements. A stored list of 4 and a 2-element array ends at 2.
                objProxy.realmGet$tracks().clear();
                JSONArray array = json.getJSONArray("tracks");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the Track proxy with the same update
                    // flag and added to the managed list.
                    com.gartafen.music.track.model.Track item = com_gartafen_music_track_model_TrackRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tracks().add(item);
                }
            }
        }
        if (json.has("stations")) {
            if (json.isNull("stations")) {
                // A JSON null calls the setter with null, and the normal setter path empties the
                // stored list.
                objProxy.realmSet$stations(null);
            } else {
                objProxy.realmGet$stations().clear();
                JSONArray array = json.getJSONArray("stations");
                for (int i = 0; i < array.length(); i++) {
                    // Stations follow the same clear-then-append order as tracks, so element order
                    // matches the JSON array.
                    com.gartafen.music.radio.model.Station item = com_gartafen_music_radio_model_StationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$stations().add(item);
                }
            }
        }
        // "station": null clears the link. A JSON object is imported through the Station proxy
        // first and then linked.
        if (json.has("station")) {
            if (json.isNull("station")) {
                objProxy.realmSet$station(null);
            } else {
                com.gartafen.music.radio.model.Station stationObj = com_gartafen_music_radio_model_StationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("station"), update);
                objProxy.realmSet$station(stationObj);
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Queue, and only the final copyToRealm writes to
     * the Realm. Unknown keys are skipped, and id and index reject null. There is no update
     * parameter, so every call goes through copyToRealm.
     */
    @TargetApi(11)
    public static com.gartafen.music.common.model.Queue createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.gartafen.music.common.model.Queue obj = new com.gartafen.music.common.model.Queue();
        final com_gartafen_music_common_model_QueueRealmProxyInterface objProxy = (com_gartafen_music_common_model_QueueRealmProxyInterface) obj;
        // Records whether an id was read. The check happens only after endObject, so "id" may
        // appear anywhere among the keys.
        boolean hasId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the throw, so the reader is
                    // positioned past the value when the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    hasId = true;
                }
            } else if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    objProxy.realmSet$index((int) reader.nextInt());
                }
            } else if (name.equals("tracks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tracks(null);
                } else {
                    // A fresh list is set before the array is read. Each element is parsed by the
                    // Track proxy's stream method on the same reader, which must consume exactly
                    // one object per call.
                    objProxy.realmSet$tracks(new RealmList<com.gartafen.music.track.model.Track>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.gartafen.music.track.model.Track item = com_gartafen_music_track_model_TrackRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tracks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("stations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A JSON null sets the stations field to null on the unmanaged object before
                    // it is copied.
                    objProxy.realmSet$stations(null);
                } else {
                    objProxy.realmSet$stations(new RealmList<com.gartafen.music.radio.model.Station>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.gartafen.music.radio.model.Station item = com_gartafen_music_radio_model_StationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$stations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("station")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$station(null);
                } else {
                    // The nested Station object is read from the same reader position, so it must
                    // be a JSON object, not a reference.
                    com.gartafen.music.radio.model.Station stationObj = com_gartafen_music_radio_model_StationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$station(stationObj);
                }
            } else {
                // Keys outside the model are skipped together with their nested values, so extra
                // JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This runs after the whole object is consumed, so a missing id still leaves the reader
        // past the object's end.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged object and its nested lists and station are copied into the Realm
        // together, and the managed copy is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy by setting the object context only for the constructor call
     * and clearing it afterwards. With defaults off and no excluded fields, the row keeps exactly
     * what the caller stored.
     */
    private static com_gartafen_music_common_model_QueueRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.gartafen.music.common.model.Queue.class), false, Collections.<String>emptyList());
        io.realm.com_gartafen_music_common_model_QueueRealmProxy obj = new io.realm.com_gartafen_music_common_model_QueueRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Copies a Queue into this Realm. A managed object from the same Realm file is returned as is,
     * and one from another thread's Realm is rejected. An object already in cache returns its
     * earlier copy. With update, a row with the same id is overwritten through update. Otherwise,
     * or when no row matches, copy makes a new one.
     */
    public static com.gartafen.music.common.model.Queue copyOrUpdate(Realm realm, QueueColumnInfo columnInfo, com.gartafen.music.common.model.Queue object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even the same file opened on
                // another thread throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this Realm, so
                // nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it in this operation, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.gartafen.music.common.model.Queue) cachedRealmObject;
        } else {
            com.gartafen.music.common.model.Queue realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.gartafen.music.common.model.Queue.class);
                long pkColumnIndex = columnInfo.idColumn;
                long rowIndex = table.findFirstLong(pkColumnIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    // No row has this id, so the code falls back to copy. copy still receives the
                    // caller's update flag for nested objects.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_gartafen_music_common_model_QueueRealmProxy();
                        // The target is cached before update runs, so a cycle that reaches this
                        // Queue again during nested updates resolves to this proxy instead of
                        // recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new Queue row from an unmanaged source. OsObjectBuilder writes the scalar fields,
     * then the links are filled on the new proxy. Items not already in cache are copied through
     * the Track and Station copyOrUpdate.
     */
    public static com.gartafen.music.common.model.Queue copy(Realm realm, QueueColumnInfo columnInfo, com.gartafen.music.common.model.Queue newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this source was already copied in this operation, so its existing copy
        // is returned and no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.gartafen.music.common.model.Queue) cachedRealmObject;
        }

        com_gartafen_music_common_model_QueueRealmProxyInterface realmObjectSource = (com_gartafen_music_common_model_QueueRealmProxyInterface) newObject;

        Table table = realm.getTable(com.gartafen.music.common.model.Queue.class);
        // The flags set is passed to the builder, and the same set goes to every nested
        // copyOrUpdate below.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumn, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.indexColumn, realmObjectSource.realmGet$index());

        // Create the underlying object and cache it before setting any object/objectlist references. This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built with defaults off. Its constructor marks construction finished, so
        // the setters below take their normal path.
        io.realm.com_gartafen_music_common_model_QueueRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        RealmList<com.gartafen.music.track.model.Track> tracksList = realmObjectSource.realmGet$tracks();
        // A null source list leaves the new row's list empty. Otherwise the list is filled in
        // source order.
        if (tracksList != null) {
            RealmList<com.gartafen.music.track.model.Track> tracksRealmList = realmObjectCopy.realmGet$tracks();
            tracksRealmList.clear();
            for (int i = 0; i < tracksList.size(); i++) {
                com.gartafen.music.track.model.Track tracksItem = tracksList.get(i);
                // An item already in cache was copied earlier in this operation, possibly through
                // a cycle back to this Queue, and is linked directly.
                com.gartafen.music.track.model.Track cachetracks = (com.gartafen.music.track.model.Track) cache.get(tracksItem);
                if (cachetracks != null) {
                    tracksRealmList.add(cachetracks);
                } else {
                    // Items not yet copied go through the Track proxy's copyOrUpdate with the
                    // caller's update flag, cache and flags. The returned managed object is
                    // appended.
                    tracksRealmList.add(com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(com.gartafen.music.track.model.Track.class), tracksItem, update, cache, flags));
                }
            }
        }

        RealmList<com.gartafen.music.radio.model.Station> stationsList = realmObjectSource.realmGet$stations();
        if (stationsList != null) {
            RealmList<com.gartafen.music.radio.model.Station> stationsRealmList = realmObjectCopy.realmGet$stations();
            stationsRealmList.clear();
            for (int i = 0; i < stationsList.size(); i++) {
                com.gartafen.music.radio.model.Station stationsItem = stationsList.get(i);
                // Stations get the same cache-first lookup, so a Station shared by several lists
                // maps to one managed object.
                com.gartafen.music.radio.model.Station cachestations = (com.gartafen.music.radio.model.Station) cache.get(stationsItem);
                if (cachestations != null) {
                    stationsRealmList.add(cachestations);
                } else {
                    stationsRealmList.add(com_gartafen_music_radio_model_StationRealmProxy.copyOrUpdate(realm, (com_gartafen_music_radio_model_StationRealmProxy.StationColumnInfo) realm.getSchema().getColumnInfo(com.gartafen.music.radio.model.Station.class), stationsItem, update, cache, flags));
                }
            }
        }

        // A null source station explicitly clears the link on the new row.
        com.gartafen.music.radio.model.Station stationObj = realmObjectSource.realmGet$station();
        if (stationObj == null) {
            realmObjectCopy.realmSet$station(null);
        } else {
            // The cache is checked first, so a Station already copied through the stations list is
            // linked rather than copied again.
            com.gartafen.music.radio.model.Station cachestation = (com.gartafen.music.radio.model.Station) cache.get(stationObj);
            if (cachestation != null) {
                realmObjectCopy.realmSet$station(cachestation);
            } else {
                realmObjectCopy.realmSet$station(com_gartafen_music_radio_model_StationRealmProxy.copyOrUpdate(realm, (com_gartafen_music_radio_model_StationRealmProxy.StationColumnInfo) realm.getSchema().getColumnInfo(com.gartafen.music.radio.model.Station.class), stationObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one Queue straight into native tables, without building proxies, and returns its row
     * index. An object already managed by this Realm file returns its current row. An existing id
     * raises the duplicate primary key error. The cache maps each written object to its row so
     * nested links reuse rows already written.
     */
    public static long insert(Realm realm, com.gartafen.music.common.model.Queue object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.gartafen.music.common.model.Queue.class);
        long tableNativePtr = table.getNativePtr();
        QueueColumnInfo columnInfo = (QueueColumnInfo) realm.getSchema().getColumnInfo(com.gartafen.music.common.model.Queue.class);
        long pkColumnIndex = columnInfo.idColumn;
        Object primaryKeyValue = ((com_gartafen_music_common_model_QueueRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key set at creation, so no row exists without an
            // id.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$id());
        } else {
            // insert never overwrites. When a row with this id is found,
            // throwDuplicatePrimaryKeyException is called with the key value.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before any links are written, so a Track or Station leading back to
        // this Queue finds its row index instead of inserting it again.
        cache.put(object, rowIndex);
        // The trailing false marks the value as explicitly set, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.indexColumn, rowIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$index(), false);

        RealmList<com.gartafen.music.track.model.Track> tracksList = ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$tracks();
        if (tracksList != null) {
            // The OsList wraps the new row's tracks column. Because the row was just created, the
            // code only appends.
            OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumn);
            for (com.gartafen.music.track.model.Track tracksItem : tracksList) {
                Long cacheItemIndextracks = cache.get(tracksItem);
                if (cacheItemIndextracks == null) {
                    // An uncached track is inserted through the Track proxy, which adds it to the
                    // shared cache and returns its row index for linking.
                    cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
                }
                tracksOsList.addRow(cacheItemIndextracks);
            }
        }

        RealmList<com.gartafen.music.radio.model.Station> stationsList = ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$stations();
        if (stationsList != null) {
            OsList stationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsColumn);
            for (com.gartafen.music.radio.model.Station stationsItem : stationsList) {
                Long cacheItemIndexstations = cache.get(stationsItem);
                if (cacheItemIndexstations == null) {
                    // Stations are resolved the same way, through the cache first and then the
                    // Station proxy's insert.
                    cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insert(realm, stationsItem, cache);
                }
                stationsOsList.addRow(cacheItemIndexstations);
            }
        }

        com.gartafen.music.radio.model.Station stationObj = ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$station();
        // A null station leaves the new row's link unset, because insert never nullifies.
        if (stationObj != null) {
            Long cacheItemIndexstation = cache.get(stationObj);
            if (cacheItemIndexstation == null) {
                cacheItemIndexstation = com_gartafen_music_radio_model_StationRealmProxy.insert(realm, stationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.stationColumn, rowIndex, cacheItemIndexstation, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, column info and key column are resolved once for the whole
     * iterator. Objects already in cache are skipped. Objects managed by this Realm only record
     * their row index. The rest follow the single-object steps, including the duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.gartafen.music.common.model.Queue.class);
        long tableNativePtr = table.getNativePtr();
        QueueColumnInfo columnInfo = (QueueColumnInfo) realm.getSchema().getColumnInfo(com.gartafen.music.common.model.Queue.class);
        long pkColumnIndex = columnInfo.idColumn;
        com.gartafen.music.common.model.Queue object = null;
        while (objects.hasNext()) {
            object = (com.gartafen.music.common.model.Queue) objects.next();
            // Skipping cached objects means an object listed twice, or already written as a nested
            // link, is inserted only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object's row is recorded so later links to it in this batch reuse
                    // that row instead of inserting a copy.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((com_gartafen_music_common_model_QueueRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Caching happens before the links are written, for the same cycle reason as in
                // the single insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexColumn, rowIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$index(), false);

                RealmList<com.gartafen.music.track.model.Track> tracksList = ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$tracks();
                if (tracksList != null) {
                    OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumn);
                    for (com.gartafen.music.track.model.Track tracksItem : tracksList) {
                        Long cacheItemIndextracks = cache.get(tracksItem);
                        if (cacheItemIndextracks == null) {
                            cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insert(realm, tracksItem, cache);
                        }
                        tracksOsList.addRow(cacheItemIndextracks);
                    }
                }

                RealmList<com.gartafen.music.radio.model.Station> stationsList = ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$stations();
                if (stationsList != null) {
                    OsList stationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsColumn);
                    for (com.gartafen.music.radio.model.Station stationsItem : stationsList) {
                        Long cacheItemIndexstations = cache.get(stationsItem);
                        if (cacheItemIndexstations == null) {
                            cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insert(realm, stationsItem, cache);
                        }
                        stationsOsList.addRow(cacheItemIndexstations);
                    }
                }

                com.gartafen.music.radio.model.Station stationObj = ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$station();
                if (stationObj != null) {
                    Long cacheItemIndexstation = cache.get(stationObj);
                    if (cacheItemIndexstation == null) {
                        cacheItemIndexstation = com_gartafen_music_radio_model_StationRealmProxy.insert(realm, stationObj, cache);
                    }
                    // A null station leaves the link unset. Otherwise the cached or newly inserted
                    // Station row becomes the target, with the default flag false.
                    table.setLink(columnInfo.stationColumn, rowIndex, cacheItemIndexstation, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused and overwritten instead of raising an
     * error. Every field is rewritten from the object. Lists are replaced in place or rebuilt, and
     * a null station clears the stored link, so the row ends matching the object.
     */
    public static long insertOrUpdate(Realm realm, com.gartafen.music.common.model.Queue object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.gartafen.music.common.model.Queue.class);
        long tableNativePtr = table.getNativePtr();
        QueueColumnInfo columnInfo = (QueueColumnInfo) realm.getSchema().getColumnInfo(com.gartafen.music.common.model.Queue.class);
        long pkColumnIndex = columnInfo.idColumn;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_gartafen_music_common_model_QueueRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$id());
        }
        // Only a missing id creates a row. An existing row is updated in place and keeps its row
        // index.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexColumn, rowIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$index(), false);

        // The stored list is read before comparing sizes because a reused row may already hold
        // links.
        OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumn);
        RealmList<com.gartafen.music.track.model.Track> tracksList = ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$tracks();
        // Example: stored [T1, T2] with object list [T3, T1] gives two setRow calls, and the list
        // becomes [T3, T1] without being cleared.
        if (tracksList != null && tracksList.size() == tracksOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = tracksList.size();
            for (int i = 0; i < objects; i++) {
                com.gartafen.music.track.model.Track tracksItem = tracksList.get(i);
                Long cacheItemIndextracks = cache.get(tracksItem);
                if (cacheItemIndextracks == null) {
                    // Nested tracks are written through the Track proxy's insertOrUpdate with the
                    // shared cache, so the returned row index is ready to link.
                    cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, tracksItem, cache);
                }
                tracksOsList.setRow(i, cacheItemIndextracks);
            }
        } else {
            // Different sizes or a null list empty the stored list first, so a null list leaves no
            // tracks.
            tracksOsList.removeAll();
            if (tracksList != null) {
                for (com.gartafen.music.track.model.Track tracksItem : tracksList) {
                    Long cacheItemIndextracks = cache.get(tracksItem);
                    if (cacheItemIndextracks == null) {
                        cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, tracksItem, cache);
                    }
                    tracksOsList.addRow(cacheItemIndextracks);
                }
            }
        }

        OsList stationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsColumn);
        RealmList<com.gartafen.music.radio.model.Station> stationsList = ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$stations();
        // Stations follow the same rule: equal sizes overwrite by position, and anything else
        // clears the list and re-appends.
        if (stationsList != null && stationsList.size() == stationsOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = stationsList.size();
            for (int i = 0; i < objects; i++) {
                com.gartafen.music.radio.model.Station stationsItem = stationsList.get(i);
                Long cacheItemIndexstations = cache.get(stationsItem);
                if (cacheItemIndexstations == null) {
                    cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationsItem, cache);
                }
                stationsOsList.setRow(i, cacheItemIndexstations);
            }
        } else {
            // removeAll runs even when stationsList is null, clearing any stations the reused row
            // held.
            stationsOsList.removeAll();
            if (stationsList != null) {
                for (com.gartafen.music.radio.model.Station stationsItem : stationsList) {
                    Long cacheItemIndexstations = cache.get(stationsItem);
                    if (cacheItemIndexstations == null) {
                        cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationsItem, cache);
                    }
                    stationsOsList.addRow(cacheItemIndexstations);
                }
            }
        }

        com.gartafen.music.radio.model.Station stationObj = ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$station();
        if (stationObj != null) {
            Long cacheItemIndexstation = cache.get(stationObj);
            if (cacheItemIndexstation == null) {
                cacheItemIndexstation = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.stationColumn, rowIndex, cacheItemIndexstation, false);
        } else {
            // Unlike insert, a null station clears the link, because a reused row may still hold
            // an old one.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.stationColumn, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, resolving table, column info and key column once. Each object
     * not already in cache gets the same per-object steps. Objects managed by this Realm only have
     * their row index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.gartafen.music.common.model.Queue.class);
        long tableNativePtr = table.getNativePtr();
        QueueColumnInfo columnInfo = (QueueColumnInfo) realm.getSchema().getColumnInfo(com.gartafen.music.common.model.Queue.class);
        long pkColumnIndex = columnInfo.idColumn;
        com.gartafen.music.common.model.Queue object = null;
        while (objects.hasNext()) {
            object = (com.gartafen.music.common.model.Queue) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_gartafen_music_common_model_QueueRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$id());
                }
                // The row is cached before links are written, so references back to this Queue
                // within the batch resolve to it.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexColumn, rowIndex, ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$index(), false);

                OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksColumn);
                RealmList<com.gartafen.music.track.model.Track> tracksList = ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$tracks();
                if (tracksList != null && tracksList.size() == tracksOsList.size()) {
                    // Named objectsSize because objects already names the iterator in this method.
                    int objectsSize = tracksList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.gartafen.music.track.model.Track tracksItem = tracksList.get(i);
                        Long cacheItemIndextracks = cache.get(tracksItem);
                        if (cacheItemIndextracks == null) {
                            cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, tracksItem, cache);
                        }
                        tracksOsList.setRow(i, cacheItemIndextracks);
                    }
                } else {
                    tracksOsList.removeAll();
                    if (tracksList != null) {
                        for (com.gartafen.music.track.model.Track tracksItem : tracksList) {
                            Long cacheItemIndextracks = cache.get(tracksItem);
                            if (cacheItemIndextracks == null) {
                                cacheItemIndextracks = com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, tracksItem, cache);
                            }
                            tracksOsList.addRow(cacheItemIndextracks);
                        }
                    }
                }

                OsList stationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stationsColumn);
                RealmList<com.gartafen.music.radio.model.Station> stationsList = ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$stations();
                if (stationsList != null && stationsList.size() == stationsOsList.size()) {
                    // Same in-place update as tracks: an equal-size stored list keeps its length
                    // and only has its entries replaced.
                    int objectsSize = stationsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.gartafen.music.radio.model.Station stationsItem = stationsList.get(i);
                        Long cacheItemIndexstations = cache.get(stationsItem);
                        if (cacheItemIndexstations == null) {
                            cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationsItem, cache);
                        }
                        stationsOsList.setRow(i, cacheItemIndexstations);
                    }
                } else {
                    // A null or differently sized stations list clears the stored one before any
                    // items are appended.
                    stationsOsList.removeAll();
                    if (stationsList != null) {
                        for (com.gartafen.music.radio.model.Station stationsItem : stationsList) {
                            Long cacheItemIndexstations = cache.get(stationsItem);
                            if (cacheItemIndexstations == null) {
                                cacheItemIndexstations = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationsItem, cache);
                            }
                            stationsOsList.addRow(cacheItemIndexstations);
                        }
                    }
                }

                com.gartafen.music.radio.model.Station stationObj = ((com_gartafen_music_common_model_QueueRealmProxyInterface)object).realmGet$station();
                if (stationObj != null) {
                    Long cacheItemIndexstation = cache.get(stationObj);
                    if (cacheItemIndexstation == null) {
                        cacheItemIndexstation = com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, stationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.stationColumn, rowIndex, cacheItemIndexstation, false);
                } else {
                    // A null station clears the stored link on the reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.stationColumn, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Queue from a managed one, following links down to maxDepth. At
     * currentDepth == maxDepth both lists are set to null and the station call receives a depth
     * beyond maxDepth. With maxDepth 0, only id and index are copied and both lists are null. The
     * cache keeps one copy per source with the smallest depth it was filled at.
     */
    public static com.gartafen.music.common.model.Queue createDetachedCopy(com.gartafen.music.common.model.Queue realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or any call past maxDepth, returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.gartafen.music.common.model.Queue unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.gartafen.music.common.model.Queue();
            // The new copy is cached before its fields are filled, so a cycle reaching this Queue
            // again returns this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a greater depth than before, so the earlier copy is
                // returned as is.
                return (com.gartafen.music.common.model.Queue)cachedObject.object;
            }
            // Reached now at a shallower depth than before. The existing copy is refilled so links
            // cut at the deeper level are copied this time. Example: first met at depth 3 with
            // maxDepth 3, and later at depth 1.
            unmanagedObject = (com.gartafen.music.common.model.Queue) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_gartafen_music_common_model_QueueRealmProxyInterface unmanagedCopy = (com_gartafen_music_common_model_QueueRealmProxyInterface) unmanagedObject;
        com_gartafen_music_common_model_QueueRealmProxyInterface realmSource = (com_gartafen_music_common_model_QueueRealmProxyInterface) realmObject;
        // Scalar fields are copied at every depth, including maxDepth.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());

        // Deep copy of tracks
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tracks(null);
        } else {
            RealmList<com.gartafen.music.track.model.Track> managedtracksList = realmSource.realmGet$tracks();
            RealmList<com.gartafen.music.track.model.Track> unmanagedtracksList = new RealmList<com.gartafen.music.track.model.Track>();
            // The list is attached before it is filled, so a cycle that returns to this Queue
            // during the loop sees the same list.
            unmanagedCopy.realmSet$tracks(unmanagedtracksList);
            // Each element is copied one level deeper, so a Track at depth maxDepth has its own
            // links cut by the Track proxy's copy.
            int nextDepth = currentDepth + 1;
            int size = managedtracksList.size();
            for (int i = 0; i < size; i++) {
                com.gartafen.music.track.model.Track item = com_gartafen_music_track_model_TrackRealmProxy.createDetachedCopy(managedtracksList.get(i), nextDepth, maxDepth, cache);
                unmanagedtracksList.add(item);
            }
        }

        // Deep copy of stations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$stations(null);
        } else {
            RealmList<com.gartafen.music.radio.model.Station> managedstationsList = realmSource.realmGet$stations();
            RealmList<com.gartafen.music.radio.model.Station> unmanagedstationsList = new RealmList<com.gartafen.music.radio.model.Station>();
            // The stations list is also attached before filling, for the same cycle reason as
            // tracks.
            unmanagedCopy.realmSet$stations(unmanagedstationsList);
            int nextDepth = currentDepth + 1;
            int size = managedstationsList.size();
            for (int i = 0; i < size; i++) {
                com.gartafen.music.radio.model.Station item = com_gartafen_music_radio_model_StationRealmProxy.createDetachedCopy(managedstationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstationsList.add(item);
            }
        }

        // Deep copy of station
        unmanagedCopy.realmSet$station(com_gartafen_music_radio_model_StationRealmProxy.createDetachedCopy(realmSource.realmGet$station(), (currentDepth + 1), maxDepth, cache));

        // The returned copy is unmanaged, and later changes to it do not reach the Realm.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed Queue row with every field of an unmanaged source.
     * copyOrUpdate calls it after finding a row with the same id. Values are staged in an
     * OsObjectBuilder and written by one updateExistingObject call. Nested Track and Station items
     * are copied with update forced to true, whatever the caller passed.
     */
    static com.gartafen.music.common.model.Queue update(Realm realm, QueueColumnInfo columnInfo, com.gartafen.music.common.model.Queue realmObject, com.gartafen.music.common.model.Queue newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_gartafen_music_common_model_QueueRealmProxyInterface realmObjectTarget = (com_gartafen_music_common_model_QueueRealmProxyInterface) realmObject;
        com_gartafen_music_common_model_QueueRealmProxyInterface realmObjectSource = (com_gartafen_music_common_model_QueueRealmProxyInterface) newObject;
        Table table = realm.getTable(com.gartafen.music.common.model.Queue.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // The id is staged with the other values and equals the stored key, because copyOrUpdate
        // found the row by it.
        builder.addInteger(columnInfo.idColumn, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.indexColumn, realmObjectSource.realmGet$index());

        RealmList<com.gartafen.music.track.model.Track> tracksList = realmObjectSource.realmGet$tracks();
        if (tracksList != null) {
            RealmList<com.gartafen.music.track.model.Track> tracksManagedCopy = new RealmList<com.gartafen.music.track.model.Track>();
            for (int i = 0; i < tracksList.size(); i++) {
                com.gartafen.music.track.model.Track tracksItem = tracksList.get(i);
                // A cached item was already made managed in this operation and is staged directly.
                com.gartafen.music.track.model.Track cachetracks = (com.gartafen.music.track.model.Track) cache.get(tracksItem);
                if (cachetracks != null) {
                    tracksManagedCopy.add(cachetracks);
                } else {
                    // Update mode is passed as true here, so nested tracks with existing keys are
                    // handed to the Track proxy as updates.
                    tracksManagedCopy.add(com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(com.gartafen.music.track.model.Track.class), tracksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tracksColumn, tracksManagedCopy);
        } else {
            // A null source list is staged as an empty list, so the stored tracks are cleared
            // rather than kept.
            builder.addObjectList(columnInfo.tracksColumn, new RealmList<com.gartafen.music.track.model.Track>());
        }

        RealmList<com.gartafen.music.radio.model.Station> stationsList = realmObjectSource.realmGet$stations();
        if (stationsList != null) {
            RealmList<com.gartafen.music.radio.model.Station> stationsManagedCopy = new RealmList<com.gartafen.music.radio.model.Station>();
            for (int i = 0; i < stationsList.size(); i++) {
                com.gartafen.music.radio.model.Station stationsItem = stationsList.get(i);
                com.gartafen.music.radio.model.Station cachestations = (com.gartafen.music.radio.model.Station) cache.get(stationsItem);
                if (cachestations != null) {
                    stationsManagedCopy.add(cachestations);
                } else {
                    stationsManagedCopy.add(com_gartafen_music_radio_model_StationRealmProxy.copyOrUpdate(realm, (com_gartafen_music_radio_model_StationRealmProxy.StationColumnInfo) realm.getSchema().getColumnInfo(com.gartafen.music.radio.model.Station.class), stationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.stationsColumn, stationsManagedCopy);
        } else {
            // A null stations list is also staged as empty, clearing the stored stations.
            builder.addObjectList(columnInfo.stationsColumn, new RealmList<com.gartafen.music.radio.model.Station>());
        }

        com.gartafen.music.radio.model.Station stationObj = realmObjectSource.realmGet$station();
        if (stationObj == null) {
            // A null station is staged as null, so the stored link is cleared on write.
            builder.addNull(columnInfo.stationColumn);
        } else {
            com.gartafen.music.radio.model.Station cachestation = (com.gartafen.music.radio.model.Station) cache.get(stationObj);
            if (cachestation != null) {
                builder.addObject(columnInfo.stationColumn, cachestation);
            } else {
                builder.addObject(columnInfo.stationColumn, com_gartafen_music_radio_model_StationRealmProxy.copyOrUpdate(realm, (com_gartafen_music_radio_model_StationRealmProxy.StationColumnInfo) realm.getSchema().getColumnInfo(com.gartafen.music.radio.model.Station.class), stationObj, true, cache, flags));
            }
        }

        // This Queue row changes only here, all at once, and the managed target passed in is
        // returned as the result.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text instead of touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Linked objects are not expanded: lists show only their size, and station shows "Station"
        // or "null". Example: Queue =
        // proxy[{id:7},{index:2},{tracks:RealmList<Track>[3]},{stations:RealmList<Station>[0]},{station:null}].
        StringBuilder stringBuilder = new StringBuilder("Queue = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tracks:");
        stringBuilder.append("RealmList<Track>[");
        // Calling realmGet$tracks here also builds and caches the list wrapper if it did not exist
        // yet.
        stringBuilder.append(realmGet$tracks().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stations:");
        stringBuilder.append("RealmList<Station>[");
        stringBuilder.append(realmGet$stations().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{station:");
        // realmGet$station builds a Station proxy only to test it against null. Its fields are not
        // printed.
        stringBuilder.append(realmGet$station() != null ? "Station" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Other code reads this to reach the object's Realm and row, as the setters and copy
        // methods here do for linked objects.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the Realm path, table name and row index, the same three values equals
        // compares, so equal proxies hash alike. Field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 31-multiplier fold: start at 17, then add the path hash, then the table hash,
        // then the folded row index, multiplying by 31 before each step.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR folds the high 32 bits into the low ones before the cast. Row 5 folds to 5, and a
        // row index of 2^32 folds to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain Queue or a proxy of another class never equals
        // this one.
        if (o == null || getClass() != o.getClass()) return false;

        com_gartafen_music_common_model_QueueRealmProxy aQueue = (com_gartafen_music_common_model_QueueRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aQueue.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aQueue.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, same table and same row index means the same stored object. Field contents
        // are never compared.
        if (proxyState.getRow$realm().getIndex() != aQueue.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
