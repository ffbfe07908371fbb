/*
 * Backs a Video with a row in a Realm table. Static methods copy, insert, update or parse Videos
 * from JSON into that table, and the instance getters and setters read and write the bound row.
 * Each place that constructs a proxy first puts the Realm, row and column info into the
 * thread-local BaseRealm.objectContext, then constructs the proxy, which picks them up in
 * realm$injectObjectContext, and then clears the context. VideoColumnInfo maps each field name to
 * its column index for these paths. Artwork links are handed to the Artwork proxy's matching
 * methods, and the identity maps passed through every call let an object reached twice be written
 * only once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.model.Video;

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

public class com_gartafen_music_model_VideoRealmProxy
  extends Video
  implements RealmObjectProxy, com_gartafen_music_model_VideoRealmProxyInterface
{
  /**
   * Built once when the class loads. It describes the eight persisted properties the Video table
   * must have, and getExpectedObjectSchemaInfo returns this same instance on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Lazily created wrapper over the row's artwork link list. realmGet$artwork caches it here, so
   * repeated calls return the same RealmList instead of building a new one each time.
   */
  private RealmList<Artwork> artworkRealmList;
  /**
   * Column indexes for this proxy's table, copied from the thread-local context in
   * realm$injectObjectContext. Every getter and setter uses it to find its column.
   */
  private VideoColumnInfo columnInfo;
  /**
   * Binds this proxy to its Realm and row. It stays null until realm$injectObjectContext runs, and
   * every accessor dereferences it.
   */
  private ProxyState<Video> proxyState;
  
  com_gartafen_music_model_VideoRealmProxy()
  {
    // proxyState must already be set when this line runs. Only realm$injectObjectContext assigns
    // it, from the thread-local context, so every caller sets that context before calling new and
    // clears it afterwards, as newProxyInstance does.
    proxyState.setConstructionFinished();
  }
  
  /**
   * Creates a new row from an unmanaged Video, or from one in another Realm, and returns a proxy
   * for that row. The identity map is checked first, so an object already copied in this pass is
   * returned as is. All seven string columns, the id included, go through one OsObjectBuilder, so
   * the row is created with its values in one step. Artwork links are filled in afterwards because
   * they need the row to exist.
   */
  public static Video copy(Realm paramRealm, VideoColumnInfo paramVideoColumnInfo, Video paramVideo, boolean update, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    RealmObjectProxy cachedProxy = paramMap.get(paramVideo);
    if (cachedProxy != null) {
      return (Video)cachedProxy;
    }
    com_gartafen_music_model_VideoRealmProxyInterface source = (com_gartafen_music_model_VideoRealmProxyInterface)paramVideo;
    // maxColumnIndex sizes the builder, and paramSet carries the caller's import flags into it.
    OsObjectBuilder builder = new OsObjectBuilder(paramRealm.getTable(Video.class), paramVideoColumnInfo.maxColumnIndex, paramSet);
    builder.addString(paramVideoColumnInfo.idIndex, source.realmGet$id());
    builder.addString(paramVideoColumnInfo.titleIndex, source.realmGet$title());
    builder.addString(paramVideoColumnInfo.streamIndex, source.realmGet$stream());
    builder.addString(paramVideoColumnInfo.typeIndex, source.realmGet$type());
    builder.addString(paramVideoColumnInfo.videoableIdIndex, source.realmGet$videoableId());
    builder.addString(paramVideoColumnInfo.artistIndex, source.realmGet$artist());
    builder.addString(paramVideoColumnInfo.artistIdIndex, source.realmGet$artistId());
    com_gartafen_music_model_VideoRealmProxy proxy = newProxyInstance(paramRealm, builder.createNewObject());
    // The proxy is registered before the artwork loop. An Artwork graph that leads back to this
    // Video then resolves to this proxy instead of copying the Video a second time.
    paramMap.put(paramVideo, proxy);
    RealmList<Artwork> artworkList = source.realmGet$artwork();
    if (artworkList != null)
    {
      RealmList<Artwork> proxyArtworkList = proxy.realmGet$artwork();
      // The new row's list is cleared before items are appended, so the result holds exactly the
      // source's items in the source's order.
      proxyArtworkList.clear();
      for (int i = 0; i < artworkList.size(); i++)
      {
        Artwork artwork = artworkList.get(i);
        // An Artwork already copied in this pass is linked as is. Any other Artwork is copied or
        // updated by the Artwork proxy, with the same update flag, identity map and import flags.
        Artwork cachedArtwork = (Artwork)paramMap.get(artwork);
        if (cachedArtwork != null)
        {
          proxyArtworkList.add(cachedArtwork);
        }
        else
        {
          proxyArtworkList.add(com_gartafen_music_common_model_ArtworkRealmProxy.copyOrUpdate(paramRealm, (com_gartafen_music_common_model_ArtworkRealmProxy.ArtworkColumnInfo)paramRealm.getSchema().getColumnInfo(Artwork.class), artwork, update, paramMap, paramSet));
        }
      }
    }
    return proxy;
  }
  
  /**
   * Main entry for putting a Video into paramRealm. It returns the Video unchanged when a Realm at
   * the same path already manages it. Otherwise, when update is true and a row with the same id
   * exists, it overwrites that row through updateExistingVideo. In every other case it creates a
   * new row through copy.
   */
  public static Video copyOrUpdate(Realm paramRealm, VideoColumnInfo paramVideoColumnInfo, Video paramVideo, boolean update, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    // A managed object from another thread throws IllegalArgumentException. One already in a Realm
    // at this path needs no copy. A managed object from a different path on the same thread falls
    // through and is copied like an unmanaged one.
    if (((paramVideo instanceof RealmObjectProxy)) && (((RealmObjectProxy)paramVideo).realmGet$proxyState().getRealm$realm() != null))
    {
      BaseRealm otherRealm = ((RealmObjectProxy)paramVideo).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != paramRealm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(paramRealm.getPath())) {
        return paramVideo;
      }
    }
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    // Returns the proxy already made for this exact object earlier in the same pass, so an object
    // that appears twice in a graph is written only once.
    RealmObjectProxy cachedProxy = paramMap.get(paramVideo);
    if (cachedProxy != null) {
      return (Video)cachedProxy;
    }
    com_gartafen_music_model_VideoRealmProxy realmObject = null;
    boolean canUpdate = update;
    // Reuse the row that already has this primary key, if any
    if (canUpdate)
    {
      Table table = paramRealm.getTable(Video.class);
      long pkColumnIndex = paramVideoColumnInfo.idIndex;
      String id = ((com_gartafen_music_model_VideoRealmProxyInterface)paramVideo).realmGet$id();
      long rowIndex;
      // A null id is a legal key because the column is nullable, so it is looked up with
      // findFirstNull rather than as a string. A result of -1 means no row has this key.
      if (id == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, id);
      }
      if (rowIndex == -1L)
      {
        // With no row to reuse, control falls through to copy, which creates a new row and still
        // passes the caller's update flag on to the nested Artworks.
        canUpdate = false;
      }
      else
      {
        try
        {
          // The context must be set before the constructor so the new proxy binds to the row that
          // was found. The finally clears it even if construction throws, so a later proxy built
          // on this thread cannot pick up this row.
          context.set(paramRealm, table.getUncheckedRow(rowIndex), paramVideoColumnInfo, false, Collections.emptyList());
          realmObject = new com_gartafen_music_model_VideoRealmProxy();
          // The proxy is mapped before updateExistingVideo runs, so nested objects that point back
          // to this Video reuse this proxy.
          paramMap.put(paramVideo, (RealmObjectProxy)realmObject);
        }
        finally
        {
          context.clear();
        }
      }
    }
    if (canUpdate) {
      return updateExistingVideo(paramRealm, paramVideoColumnInfo, realmObject, paramVideo, paramMap, paramSet);
    }
    return copy(paramRealm, paramVideoColumnInfo, paramVideo, update, paramMap, paramSet);
  }
  
  /**
   * Builds an unmanaged Video from a managed one, following artwork links no deeper than maxDepth.
   * paramMap stores each copy with the smallest depth at which it was reached, so shared or cyclic
   * references give one copy. The method returns null for a null input or once currentDepth passes
   * maxDepth.
   */
  public static Video createDetachedCopy(Video paramVideo, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> paramMap)
  {
    if ((currentDepth > maxDepth) || (paramVideo == null)) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = paramMap.get(paramVideo);
    Video unmanagedObject;
    if (cachedObject == null)
    {
      unmanagedObject = new Video();
      paramMap.put(paramVideo, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    else
    {
      // A cached copy made at a depth no greater than now is returned as is. Example: the copy is
      // cached with minDepth 2 and reached again at depth 3, so 3 >= 2 and it is returned. If it
      // is reached at depth 1 instead, the same instance is refilled and minDepth drops to 1, so
      // its links get one more level.
      if (currentDepth >= cachedObject.minDepth) {
        return (Video)cachedObject.object;
      }
      unmanagedObject = (Video)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_gartafen_music_model_VideoRealmProxyInterface target = (com_gartafen_music_model_VideoRealmProxyInterface)unmanagedObject;
    com_gartafen_music_model_VideoRealmProxyInterface source = (com_gartafen_music_model_VideoRealmProxyInterface)paramVideo;
    target.realmSet$id(source.realmGet$id());
    target.realmSet$title(source.realmGet$title());
    target.realmSet$stream(source.realmGet$stream());
    target.realmSet$type(source.realmGet$type());
    target.realmSet$videoableId(source.realmGet$videoableId());
    target.realmSet$artist(source.realmGet$artist());
    target.realmSet$artistId(source.realmGet$artistId());
    // At the depth limit the copy gets no artwork list at all, which leaves the field null rather
    // than empty. Example: with maxDepth 0, only the seven string fields are copied.
    if (currentDepth == maxDepth)
    {
      target.realmSet$artwork(null);
      return unmanagedObject;
    }
    RealmList<Artwork> managedArtworkList = source.realmGet$artwork();
    RealmList<Artwork> unmanagedArtworkList = new RealmList<Artwork>();
    target.realmSet$artwork(unmanagedArtworkList);
    // Each Artwork is copied one level deeper by the Artwork proxy, sharing paramMap with this
    // call. The list is attached to the target before it is filled.
    int nextDepth = currentDepth + 1;
    int size = managedArtworkList.size();
    int i = 0;
    while (i < size)
    {
      unmanagedArtworkList.add(com_gartafen_music_common_model_ArtworkRealmProxy.createDetachedCopy(managedArtworkList.get(i), nextDepth, maxDepth, paramMap));
      i += 1;
    }
    return unmanagedObject;
  }
  
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // Creates the schema for the Video class with 8 persisted properties and 0 computed ones. The
    // 8 are the seven strings and the one list added below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Video", 8, 0);
    // id is the primary key and is indexed, but it is not required, so it may hold null. The other
    // strings are plain nullable columns without an index.
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("stream", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("videoableId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("artist", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("artistId", RealmFieldType.STRING, false, false, false);
    // artwork is a list of links to rows of the Artwork table.
    builder.addPersistedLinkProperty("artwork", RealmFieldType.LIST, "Artwork");
    return builder.build();
  }
  
  /**
   * Writes one JSON object into the Realm and returns the managed Video. When update is true, it
   * reuses the row with the same id. Keys missing from the JSON leave the row's current values in
   * place. Keys present with a JSON null value set the field to null.
   */
  public static Video createOrUpdateUsingJsonObject(Realm paramRealm, JSONObject paramJSONObject, boolean update)
    throws JSONException
  {
    List<String> excludeFields = new ArrayList<String>(1);
    com_gartafen_music_model_VideoRealmProxy proxy = null;
    if (update)
    {
      Table table = paramRealm.getTable(Video.class);
      long pkColumnIndex = ((VideoColumnInfo)paramRealm.getSchema().getColumnInfo(Video.class)).idIndex;
      long rowIndex;
      // org.json's isNull is also true when the key is missing. So with update true, a JSON object
      // without an id is matched against the row whose id is null, and if such a row exists the
      // missing-key check below is never reached.
      if (paramJSONObject.isNull("id")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, paramJSONObject.getString("id"));
      }
      if (rowIndex != -1L)
      {
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        try
        {
          context.set(paramRealm, table.getUncheckedRow(rowIndex), paramRealm.getSchema().getColumnInfo(Video.class), false, Collections.emptyList());
          proxy = new com_gartafen_music_model_VideoRealmProxy();
        }
        finally
        {
          context.clear();
        }
      }
    }
    if (proxy == null)
    {
      // realmSet$artwork ignores excluded fields while the object is being created. The list is
      // therefore filled only by the loop at the end of this method.
      if (paramJSONObject.has("artwork")) {
        excludeFields.add("artwork");
      }
      // A new object needs its key, so a JSON object without an id throws here, before any row is
      // created.
      if (!paramJSONObject.has("id")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
      if (paramJSONObject.isNull("id")) {
        // A JSON null id creates the object with a null primary key, which findFirstNull can later
        // match.
        proxy = (com_gartafen_music_model_VideoRealmProxy)paramRealm.createObjectInternal(Video.class, null, true, excludeFields);
      } else {
        proxy = (com_gartafen_music_model_VideoRealmProxy)paramRealm.createObjectInternal(Video.class, paramJSONObject.getString("id"), true, excludeFields);
      }
    }
    // From here the proxy is fully built, so each setter writes straight to the bound row.
    com_gartafen_music_model_VideoRealmProxyInterface videoFields = (com_gartafen_music_model_VideoRealmProxyInterface)proxy;
    // Every scalar field follows the same pattern. A missing key leaves the field alone, JSON null
    // clears it, and any other value is read with getString.
    if (paramJSONObject.has("title"))
    {
      if (paramJSONObject.isNull("title")) {
        videoFields.realmSet$title(null);
      } else {
        videoFields.realmSet$title(paramJSONObject.getString("title"));
      }
    }
    if (paramJSONObject.has("stream"))
    {
      if (paramJSONObject.isNull("stream")) {
        videoFields.realmSet$stream(null);
      } else {
        videoFields.realmSet$stream(paramJSONObject.getString("stream"));
      }
    }
    if (paramJSONObject.has("type"))
    {
      if (paramJSONObject.isNull("type")) {
        videoFields.realmSet$type(null);
      } else {
        videoFields.realmSet$type(paramJSONObject.getString("type"));
      }
    }
    if (paramJSONObject.has("videoableId"))
    {
      if (paramJSONObject.isNull("videoableId")) {
        videoFields.realmSet$videoableId(null);
      } else {
        videoFields.realmSet$videoableId(paramJSONObject.getString("videoableId"));
      }
    }
    if (paramJSONObject.has("artist"))
    {
      if (paramJSONObject.isNull("artist")) {
        videoFields.realmSet$artist(null);
      } else {
        videoFields.realmSet$artist(paramJSONObject.getString("artist"));
      }
    }
    if (paramJSONObject.has("artistId"))
    {
      if (paramJSONObject.isNull("artistId")) {
        videoFields.realmSet$artistId(null);
      } else {
        videoFields.realmSet$artistId(paramJSONObject.getString("artistId"));
      }
    }
    if (paramJSONObject.has("artwork")) {
      if (paramJSONObject.isNull("artwork"))
      {
        // A JSON null removes every artwork link. The proxy setter, given null, empties the list
        // and stops.
        videoFields.realmSet$artwork(null);
      }
      else
      {
        // Otherwise the list is cleared first, so the result holds exactly the array's items in
        // order. The Artwork proxy creates or updates each item with the same update flag.
        videoFields.realmGet$artwork().clear();
        JSONArray artworkArray = paramJSONObject.getJSONArray("artwork");
        for (int i = 0; i < artworkArray.length(); i++)
        {
          Artwork artwork = com_gartafen_music_common_model_ArtworkRealmProxy.createOrUpdateUsingJsonObject(paramRealm, artworkArray.getJSONObject(i), update);
          videoFields.realmGet$artwork().add(artwork);
        }
      }
    }
    return proxy;
  }
  
  /**
   * Reads one JSON object from the stream into an unmanaged Video, then copies it into the Realm
   * with copyToRealm. The whole object is read before the missing-key error is thrown, so the
   * reader always ends up past the object. Only a missing id is rejected, and a JSON null id
   * counts as present.
   */
  @TargetApi(11)
  public static Video createUsingJsonStream(Realm paramRealm, JsonReader paramJsonReader)
    throws IOException
  {
    Video video = new Video();
    com_gartafen_music_model_VideoRealmProxyInterface videoFields = (com_gartafen_music_model_VideoRealmProxyInterface)video;
    paramJsonReader.beginObject();
    boolean jsonHasPrimaryKey = false;
    while (paramJsonReader.hasNext())
    {
      String name = paramJsonReader.nextName();
      if (name.equals("id"))
      {
        // peek is checked first because nextString throws on a JSON null token. Nulls are consumed
        // with skipValue and stored as null.
        if (paramJsonReader.peek() != JsonToken.NULL)
        {
          videoFields.realmSet$id(paramJsonReader.nextString());
        }
        else
        {
          paramJsonReader.skipValue();
          videoFields.realmSet$id(null);
        }
        // This flag is set for a null id too, so only a missing key causes the error below.
        jsonHasPrimaryKey = true;
      }
      else if (name.equals("title"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL) {
          videoFields.realmSet$title(paramJsonReader.nextString());
        } else {
          paramJsonReader.skipValue();
          videoFields.realmSet$title(null);
        }
      }
      else if (name.equals("stream"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL) {
          videoFields.realmSet$stream(paramJsonReader.nextString());
        } else {
          paramJsonReader.skipValue();
          videoFields.realmSet$stream(null);
        }
      }
      else if (name.equals("type"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL) {
          videoFields.realmSet$type(paramJsonReader.nextString());
        } else {
          paramJsonReader.skipValue();
          videoFields.realmSet$type(null);
        }
      }
      else if (name.equals("videoableId"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL) {
          videoFields.realmSet$videoableId(paramJsonReader.nextString());
        } else {
          paramJsonReader.skipValue();
          videoFields.realmSet$videoableId(null);
        }
      }
      else if (name.equals("artist"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL) {
          videoFields.realmSet$artist(paramJsonReader.nextString());
        } else {
          paramJsonReader.skipValue();
          videoFields.realmSet$artist(null);
        }
      }
      else if (name.equals("artistId"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL) {
          videoFields.realmSet$artistId(paramJsonReader.nextString());
        } else {
          paramJsonReader.skipValue();
          videoFields.realmSet$artistId(null);
        }
      }
      else if (name.equals("artwork")) {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          videoFields.realmSet$artwork(null);
        }
        else
        {
          // A fresh list is attached, then filled with whatever the Artwork proxy reads for each
          // array element. The array must be closed with endArray before the next name is read.
          videoFields.realmSet$artwork(new RealmList<Artwork>());
          paramJsonReader.beginArray();
          while (paramJsonReader.hasNext())
          {
            Artwork artwork = com_gartafen_music_common_model_ArtworkRealmProxy.createUsingJsonStream(paramRealm, paramJsonReader);
            videoFields.realmGet$artwork().add(artwork);
          }
          paramJsonReader.endArray();
        }
      }
      else {
        // Names other than the eight fields are consumed and ignored, so extra keys in the JSON do
        // not break parsing.
        paramJsonReader.skipValue();
      }
    }
    paramJsonReader.endObject();
    if (jsonHasPrimaryKey) {
      // Only at this point are the Video and its artwork list copied into paramRealm, after the
      // whole object has been parsed.
      return paramRealm.copyToRealm(video);
    }
    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
  }
  
  public static String getSimpleClassName()
  {
    // Same name as the schema built in createExpectedObjectSchemaInfo and as ClassNameHelper.
    return "Video";
  }
  
  /**
   * Wraps an existing row in a new proxy. The thread-local context supplies the Realm, row and
   * column info to realm$injectObjectContext during construction, and it is cleared right after.
   */
  private static com_gartafen_music_model_VideoRealmProxy newProxyInstance(BaseRealm paramBaseRealm, Row paramRow)
  {
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    // The false turns off default values. Setters called while the proxy is being built are then
    // dropped instead of overwriting the row that copy just filled.
    context.set(paramBaseRealm, paramRow, paramBaseRealm.getSchema().getColumnInfo(Video.class), false, Collections.emptyList());
    com_gartafen_music_model_VideoRealmProxy proxy = new com_gartafen_music_model_VideoRealmProxy();
    context.clear();
    return proxy;
  }
  
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }
  
  /**
   * Looks up the column indexes for this class in the given schema.
   */
  public static VideoColumnInfo createColumnInfo(OsSchemaInfo paramOsSchemaInfo)
  {
    return new VideoColumnInfo(paramOsSchemaInfo);
  }
  
  /**
   * Adds one Video as a new row through native table calls, without building proxies, and returns
   * its row index. A Video already managed at this Realm's path just returns its own row index. A
   * row that already holds the same id makes throwDuplicatePrimaryKeyException throw. paramMap
   * collects object-to-row indexes so that Artworks shared across the graph are inserted only
   * once.
   */
  public static long insert(Realm paramRealm, Video paramVideo, Map<RealmModel, Long> paramMap)
  {
    if (((paramVideo instanceof RealmObjectProxy)) && (((RealmObjectProxy)paramVideo).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)paramVideo).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath()))) {
      return ((RealmObjectProxy)paramVideo).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = paramRealm.getTable(Video.class);
    long tableNativePtr = table.getNativePtr();
    VideoColumnInfo videoColumnInfo = (VideoColumnInfo)paramRealm.getSchema().getColumnInfo(Video.class);
    long pkColumnIndex = videoColumnInfo.idIndex;
    com_gartafen_music_model_VideoRealmProxyInterface source = (com_gartafen_music_model_VideoRealmProxyInterface)paramVideo;
    String id = source.realmGet$id();
    long rowIndex;
    if (id == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, id);
    }
    if (rowIndex == -1L) {
      // The row is created holding only its key. The string columns are written below.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, id);
    } else {
      Table.throwDuplicatePrimaryKeyException(id);
    }
    // The row index is recorded before the artwork links are written, so later references to this
    // Video in the same pass link to this row.
    paramMap.put(paramVideo, Long.valueOf(rowIndex));
    // Null fields are skipped. The row is new, so those columns keep the value a newly created row
    // holds.
    String value = source.realmGet$title();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, videoColumnInfo.titleIndex, rowIndex, value, false);
    }
    value = source.realmGet$stream();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, videoColumnInfo.streamIndex, rowIndex, value, false);
    }
    value = source.realmGet$type();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, videoColumnInfo.typeIndex, rowIndex, value, false);
    }
    value = source.realmGet$videoableId();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, videoColumnInfo.videoableIdIndex, rowIndex, value, false);
    }
    value = source.realmGet$artist();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, videoColumnInfo.artistIndex, rowIndex, value, false);
    }
    value = source.realmGet$artistId();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, videoColumnInfo.artistIdIndex, rowIndex, value, false);
    }
    RealmList<Artwork> artworkList = source.realmGet$artwork();
    if (artworkList != null)
    {
      OsList osList = new OsList(table.getUncheckedRow(rowIndex), videoColumnInfo.artworkIndex);
      // Links are appended in the source's order. An Artwork not yet in paramMap is inserted by
      // the Artwork proxy first, and the row index it returns is linked.
      for (Artwork artwork : artworkList)
      {
        Long cachedIndex = paramMap.get(artwork);
        long artworkRowIndex;
        if (cachedIndex == null) {
          artworkRowIndex = com_gartafen_music_common_model_ArtworkRealmProxy.insert(paramRealm, artwork, paramMap);
        } else {
          artworkRowIndex = cachedIndex.longValue();
        }
        osList.addRow(artworkRowIndex);
      }
    }
    return rowIndex;
  }
  
  /**
   * Does the same as the single insert for each Video from the iterator, but looks up the table,
   * its native pointer and the column info only once. Videos already in paramMap are skipped.
   * Videos already managed at this path are only mapped to their existing row.
   */
  public static void insert(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table table = paramRealm.getTable(Video.class);
    long tableNativePtr = table.getNativePtr();
    VideoColumnInfo videoColumnInfo = (VideoColumnInfo)paramRealm.getSchema().getColumnInfo(Video.class);
    long pkColumnIndex = videoColumnInfo.idIndex;
    while (paramIterator.hasNext())
    {
      Video video = (Video)paramIterator.next();
      // This skips duplicates within the iterator, and objects already written as part of another
      // graph in this pass.
      if (paramMap.containsKey(video)) {
        continue;
      }
      if (((video instanceof RealmObjectProxy)) && (((RealmObjectProxy)video).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)video).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath())))
      {
        paramMap.put(video, Long.valueOf(((RealmObjectProxy)video).realmGet$proxyState().getRow$realm().getIndex()));
        continue;
      }
      com_gartafen_music_model_VideoRealmProxyInterface source = (com_gartafen_music_model_VideoRealmProxyInterface)video;
      String id = source.realmGet$id();
      long rowIndex;
      if (id == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, id);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, id);
      } else {
        // A Video whose id is already in the table throws, including an id inserted earlier in
        // this same loop.
        Table.throwDuplicatePrimaryKeyException(id);
      }
      paramMap.put(video, Long.valueOf(rowIndex));
      String value = source.realmGet$title();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, videoColumnInfo.titleIndex, rowIndex, value, false);
      }
      value = source.realmGet$stream();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, videoColumnInfo.streamIndex, rowIndex, value, false);
      }
      value = source.realmGet$type();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, videoColumnInfo.typeIndex, rowIndex, value, false);
      }
      value = source.realmGet$videoableId();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, videoColumnInfo.videoableIdIndex, rowIndex, value, false);
      }
      value = source.realmGet$artist();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, videoColumnInfo.artistIndex, rowIndex, value, false);
      }
      value = source.realmGet$artistId();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, videoColumnInfo.artistIdIndex, rowIndex, value, false);
      }
      RealmList<Artwork> artworkList = source.realmGet$artwork();
      if (artworkList != null)
      {
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), videoColumnInfo.artworkIndex);
        for (Artwork artwork : artworkList)
        {
          Long cachedIndex = paramMap.get(artwork);
          long artworkRowIndex;
          if (cachedIndex == null) {
            artworkRowIndex = com_gartafen_music_common_model_ArtworkRealmProxy.insert(paramRealm, artwork, paramMap);
          } else {
            artworkRowIndex = cachedIndex.longValue();
          }
          osList.addRow(artworkRowIndex);
        }
      }
    }
  }
  
  /**
   * Works like insert, but an existing row with the same id is overwritten instead of rejected.
   * Returns the row index that was written.
   */
  public static long insertOrUpdate(Realm paramRealm, Video paramVideo, Map<RealmModel, Long> paramMap)
  {
    if (((paramVideo instanceof RealmObjectProxy)) && (((RealmObjectProxy)paramVideo).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)paramVideo).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath()))) {
      return ((RealmObjectProxy)paramVideo).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = paramRealm.getTable(Video.class);
    long tableNativePtr = table.getNativePtr();
    VideoColumnInfo videoColumnInfo = (VideoColumnInfo)paramRealm.getSchema().getColumnInfo(Video.class);
    long pkColumnIndex = videoColumnInfo.idIndex;
    com_gartafen_music_model_VideoRealmProxyInterface source = (com_gartafen_music_model_VideoRealmProxyInterface)paramVideo;
    String id = source.realmGet$id();
    long rowIndex;
    if (id == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, id);
    }
    if (rowIndex == -1L) {
      // Only a missing key creates a new row. A row that is found is reused and overwritten below.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, id);
    }
    paramMap.put(paramVideo, Long.valueOf(rowIndex));
    // Nulls are written here on purpose, because a reused row may still hold older values that
    // must be cleared.
    String value = source.realmGet$title();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, videoColumnInfo.titleIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, videoColumnInfo.titleIndex, rowIndex, false);
    }
    value = source.realmGet$stream();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, videoColumnInfo.streamIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, videoColumnInfo.streamIndex, rowIndex, false);
    }
    value = source.realmGet$type();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, videoColumnInfo.typeIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, videoColumnInfo.typeIndex, rowIndex, false);
    }
    value = source.realmGet$videoableId();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, videoColumnInfo.videoableIdIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, videoColumnInfo.videoableIdIndex, rowIndex, false);
    }
    value = source.realmGet$artist();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, videoColumnInfo.artistIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, videoColumnInfo.artistIndex, rowIndex, false);
    }
    value = source.realmGet$artistId();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, videoColumnInfo.artistIdIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, videoColumnInfo.artistIdIndex, rowIndex, false);
    }
    // Opens the row's current link list. Its size is compared with the source list to decide
    // between overwriting in place and rebuilding.
    OsList osList = new OsList(table.getUncheckedRow(rowIndex), videoColumnInfo.artworkIndex);
    RealmList<Artwork> artworkList = source.realmGet$artwork();
    // Same length: overwrite in place, otherwise rebuild the list
    if ((artworkList != null) && (artworkList.size() == osList.size()))
    {
      int size = artworkList.size();
      int i = 0;
      while (i < size)
      {
        Artwork artwork = artworkList.get(i);
        Long cachedIndex = paramMap.get(artwork);
        long artworkRowIndex;
        if (cachedIndex == null) {
          // Each unmapped Artwork goes through the Artwork proxy's insertOrUpdate, and the row
          // index it returns is placed at slot i.
          artworkRowIndex = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(paramRealm, artwork, paramMap);
        } else {
          artworkRowIndex = cachedIndex.longValue();
        }
        osList.setRow(i, artworkRowIndex);
        i += 1;
      }
    }
    else
    {
      // This branch handles a change in length or a null source. Example: with 3 stored links and
      // a source of 2, all 3 links are removed and 2 are appended. A null source leaves the list
      // empty.
      osList.removeAll();
      if (artworkList != null)
      {
        for (Artwork artwork : artworkList)
        {
          Long cachedIndex = paramMap.get(artwork);
          long artworkRowIndex;
          if (cachedIndex == null) {
            artworkRowIndex = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(paramRealm, artwork, paramMap);
          } else {
            artworkRowIndex = cachedIndex.longValue();
          }
          osList.addRow(artworkRowIndex);
        }
      }
    }
    return rowIndex;
  }
  
  /**
   * Applies insertOrUpdate to each Video from the iterator, looking up the table and column info
   * once. It skips Videos already in paramMap, and maps Videos managed at this path to their own
   * row without writing them.
   */
  public static void insertOrUpdate(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table table = paramRealm.getTable(Video.class);
    long tableNativePtr = table.getNativePtr();
    VideoColumnInfo videoColumnInfo = (VideoColumnInfo)paramRealm.getSchema().getColumnInfo(Video.class);
    long pkColumnIndex = videoColumnInfo.idIndex;
    while (paramIterator.hasNext())
    {
      Video video = (Video)paramIterator.next();
      if (paramMap.containsKey(video)) {
        continue;
      }
      if (((video instanceof RealmObjectProxy)) && (((RealmObjectProxy)video).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)video).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath())))
      {
        paramMap.put(video, Long.valueOf(((RealmObjectProxy)video).realmGet$proxyState().getRow$realm().getIndex()));
        continue;
      }
      com_gartafen_music_model_VideoRealmProxyInterface source = (com_gartafen_music_model_VideoRealmProxyInterface)video;
      String id = source.realmGet$id();
      long rowIndex;
      if (id == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, id);
      }
      // An id seen earlier in this loop finds the same row, so a later Video with that id
      // overwrites the earlier one's fields.
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, id);
      }
      paramMap.put(video, Long.valueOf(rowIndex));
      String value = source.realmGet$title();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, videoColumnInfo.titleIndex, rowIndex, value, false);
      } else {
        Table.nativeSetNull(tableNativePtr, videoColumnInfo.titleIndex, rowIndex, false);
      }
      value = source.realmGet$stream();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, videoColumnInfo.streamIndex, rowIndex, value, false);
      } else {
        Table.nativeSetNull(tableNativePtr, videoColumnInfo.streamIndex, rowIndex, false);
      }
      value = source.realmGet$type();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, videoColumnInfo.typeIndex, rowIndex, value, false);
      } else {
        Table.nativeSetNull(tableNativePtr, videoColumnInfo.typeIndex, rowIndex, false);
      }
      value = source.realmGet$videoableId();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, videoColumnInfo.videoableIdIndex, rowIndex, value, false);
      } else {
        Table.nativeSetNull(tableNativePtr, videoColumnInfo.videoableIdIndex, rowIndex, false);
      }
      value = source.realmGet$artist();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, videoColumnInfo.artistIndex, rowIndex, value, false);
      } else {
        Table.nativeSetNull(tableNativePtr, videoColumnInfo.artistIndex, rowIndex, false);
      }
      value = source.realmGet$artistId();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, videoColumnInfo.artistIdIndex, rowIndex, value, false);
      } else {
        Table.nativeSetNull(tableNativePtr, videoColumnInfo.artistIdIndex, rowIndex, false);
      }
      OsList osList = new OsList(table.getUncheckedRow(rowIndex), videoColumnInfo.artworkIndex);
      RealmList<Artwork> artworkList = source.realmGet$artwork();
      // Uses the same rule as the single insertOrUpdate: with equal lengths each slot is
      // overwritten, otherwise the list is emptied and rebuilt.
      if ((artworkList != null) && (artworkList.size() == osList.size()))
      {
        int size = artworkList.size();
        int i = 0;
        while (i < size)
        {
          Artwork artwork = artworkList.get(i);
          Long cachedIndex = paramMap.get(artwork);
          long artworkRowIndex;
          if (cachedIndex == null) {
            artworkRowIndex = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(paramRealm, artwork, paramMap);
          } else {
            artworkRowIndex = cachedIndex.longValue();
          }
          osList.setRow(i, artworkRowIndex);
          i += 1;
        }
      }
      else
      {
        osList.removeAll();
        if (artworkList != null)
        {
          for (Artwork artwork : artworkList)
          {
            Long cachedIndex = paramMap.get(artwork);
            long artworkRowIndex;
            if (cachedIndex == null) {
              artworkRowIndex = com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(paramRealm, artwork, paramMap);
            } else {
              artworkRowIndex = cachedIndex.longValue();
            }
            osList.addRow(artworkRowIndex);
          }
        }
      }
    }
  }
  
  /**
   * Overwrites the row behind realmObject with every field of newObject, and returns realmObject.
   * All columns are collected in one builder and written together by updateExistingObject at the
   * end. A null source list is written as an empty list, so any existing links are dropped.
   */
  static Video updateExistingVideo(Realm paramRealm, VideoColumnInfo paramVideoColumnInfo, Video realmObject, Video newObject, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    com_gartafen_music_model_VideoRealmProxyInterface source = (com_gartafen_music_model_VideoRealmProxyInterface)newObject;
    OsObjectBuilder builder = new OsObjectBuilder(paramRealm.getTable(Video.class), paramVideoColumnInfo.maxColumnIndex, paramSet);
    // The id is written too. It is the same value that copyOrUpdate used to find this row.
    builder.addString(paramVideoColumnInfo.idIndex, source.realmGet$id());
    builder.addString(paramVideoColumnInfo.titleIndex, source.realmGet$title());
    builder.addString(paramVideoColumnInfo.streamIndex, source.realmGet$stream());
    builder.addString(paramVideoColumnInfo.typeIndex, source.realmGet$type());
    builder.addString(paramVideoColumnInfo.videoableIdIndex, source.realmGet$videoableId());
    builder.addString(paramVideoColumnInfo.artistIndex, source.realmGet$artist());
    builder.addString(paramVideoColumnInfo.artistIdIndex, source.realmGet$artistId());
    RealmList<Artwork> artworkList = source.realmGet$artwork();
    if (artworkList != null)
    {
      RealmList<Artwork> managedArtworkList = new RealmList<Artwork>();
      for (int i = 0; i < artworkList.size(); i++)
      {
        Artwork artwork = artworkList.get(i);
        Artwork cachedArtwork = (Artwork)paramMap.get(artwork);
        if (cachedArtwork != null) {
          managedArtworkList.add(cachedArtwork);
        } else {
          // update is true here because copyOrUpdate only reaches this method when the caller
          // asked for updates.
          managedArtworkList.add(com_gartafen_music_common_model_ArtworkRealmProxy.copyOrUpdate(paramRealm, (com_gartafen_music_common_model_ArtworkRealmProxy.ArtworkColumnInfo)paramRealm.getSchema().getColumnInfo(Artwork.class), artwork, true, paramMap, paramSet));
        }
      }
      builder.addObjectList(paramVideoColumnInfo.artworkIndex, managedArtworkList);
    }
    else
    {
      builder.addObjectList(paramVideoColumnInfo.artworkIndex, new RealmList<Artwork>());
    }
    builder.updateExistingObject();
    return realmObject;
  }
  
  /**
   * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields held
   * in the thread-local context. The null check makes this run only once, so a later call cannot
   * rebind the proxy to another row.
   */
  @Override
  public void realm$injectObjectContext()
  {
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    columnInfo = ((VideoColumnInfo)context.getColumnInfo());
    proxyState = new ProxyState<Video>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }
  
  @Override
  public ProxyState<?> realmGet$proxyState()
  {
    return proxyState;
  }
  
  @Override
  public RealmList<Artwork> realmGet$artwork()
  {
    // checkIfValid runs before every read, so a closed Realm or the wrong thread fails here first.
    // The RealmList over the row's link list is made once and then reused on later calls.
    proxyState.getRealm$realm().checkIfValid();
    if (artworkRealmList != null) {
      return artworkRealmList;
    }
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artworkIndex);
    artworkRealmList = new RealmList<Artwork>(Artwork.class, osList, proxyState.getRealm$realm());
    return artworkRealmList;
  }
  
  @Override
  public String realmGet$artist()
  {
    proxyState.getRealm$realm().checkIfValid();
    // Each string getter checks the Realm and then reads its column from the bound row. A null
    // column comes back as null.
    return proxyState.getRow$realm().getString(columnInfo.artistIndex);
  }
  
  @Override
  public String realmGet$artistId()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.artistIdIndex);
  }
  
  @Override
  public String realmGet$id()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.idIndex);
  }
  
  @Override
  public String realmGet$stream()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.streamIndex);
  }
  
  @Override
  public String realmGet$title()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.titleIndex);
  }
  
  @Override
  public String realmGet$type()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.typeIndex);
  }
  
  @Override
  public String realmGet$videoableId()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.videoableIdIndex);
  }
  
  /**
   * While the proxy is being built, a value is written straight through the table only when
   * default values are accepted; otherwise the call is dropped. After construction the setter
   * checks the Realm and writes to the row, storing null as a null column.
   */
  @Override
  public void realmSet$artist(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.artistIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.artistIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.artistIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.artistIndex, value);
  }
  
  /**
   * Follows the same construction and null rules as realmSet$artist, for the artistId column.
   */
  @Override
  public void realmSet$artistId(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.artistIdIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.artistIdIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.artistIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.artistIdIndex, value);
  }
  
  /**
   * Replaces the row's artwork links with the items of value. While the proxy is being built, the
   * call is ignored when default values are off or the field is excluded.
   */
  @Override
  public void realmSet$artwork(RealmList<Artwork> value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The field is excluded during JSON creation, where the list is filled in after
      // construction.
      if ((proxyState.getExcludeFields$realm().contains("artwork"))) {
        return;
      }
      // Unmanaged items have to be copied into the Realm before they can be linked
      if ((value != null) && (!value.isManaged()))
      {
        Realm realm = (Realm)proxyState.getRealm$realm();
        RealmList<Artwork> managedList = new RealmList<Artwork>();
        for (Artwork artwork : value)
        {
          // Null and already managed items are kept as they are. Only unmanaged Artworks are
          // copied with copyToRealm.
          if ((artwork == null) || (RealmObject.isManaged(artwork))) {
            managedList.add(artwork);
          } else {
            managedList.add(realm.copyToRealm(artwork));
          }
        }
        value = managedList;
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artworkIndex);
    // When the lengths match, each slot is overwritten with setRow. Example: with 2 stored links
    // and a value of 2 items, slots 0 and 1 are replaced. With a value of 3 items, both stored
    // links are removed and 3 are appended.
    if ((value != null) && (value.size() == osList.size()))
    {
      int size = value.size();
      int i = 0;
      while (i < size)
      {
        Artwork artwork = value.get(i);
        // Each element must pass checkValidObject before its row index is read through the
        // RealmObjectProxy cast.
        proxyState.checkValidObject(artwork);
        osList.setRow(i, ((RealmObjectProxy)artwork).realmGet$proxyState().getRow$realm().getIndex());
        i += 1;
      }
      return;
    }
    // The list is emptied before the null check, so a null value leaves an empty list rather than
    // the old links.
    osList.removeAll();
    if (value == null) {
      return;
    }
    int size = value.size();
    int i = 0;
    while (i < size)
    {
      Artwork artwork = value.get(i);
      proxyState.checkValidObject(artwork);
      osList.addRow(((RealmObjectProxy)artwork).realmGet$proxyState().getRow$realm().getIndex());
      i += 1;
    }
  }
  
  @Override
  public void realmSet$id(String value)
  {
    // The primary key can only be set while the object is being created
    if (!proxyState.isUnderConstruction())
    {
      // During construction the value is ignored, because the row already gets its key when it is
      // created, through the builder in copy or through createObjectInternal. After construction,
      // any call checks the Realm and then throws.
      proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }
  
  /**
   * Follows the same construction and null rules as realmSet$artist, for the stream column.
   */
  @Override
  public void realmSet$stream(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.streamIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.streamIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.streamIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.streamIndex, value);
  }
  
  /**
   * Follows the same construction and null rules as realmSet$artist, for the title column.
   */
  @Override
  public void realmSet$title(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.titleIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
  }
  
  /**
   * Follows the same construction and null rules as realmSet$artist, for the type column.
   */
  @Override
  public void realmSet$type(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.typeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
  }
  
  /**
   * Follows the same construction and null rules as realmSet$artist, for the videoableId column.
   */
  @Override
  public void realmSet$videoableId(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.videoableIdIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.videoableIdIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.videoableIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.videoableIdIndex, value);
  }
  
  @Override
  public String toString()
  {
    // A deleted object, or one whose Realm is closed, gives "Invalid object". Otherwise each field
    // is listed, null ones as null. Example: Video =
    // proxy[{id:v1},{title:null},...,{artwork:RealmList<Artwork>[2]}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Video = proxy[");
    stringBuilder.append("{id:");
    String value;
    if (realmGet$id() != null) {
      value = realmGet$id();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    if (realmGet$title() != null) {
      value = realmGet$title();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{stream:");
    if (realmGet$stream() != null) {
      value = realmGet$stream();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    if (realmGet$type() != null) {
      value = realmGet$type();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{videoableId:");
    if (realmGet$videoableId() != null) {
      value = realmGet$videoableId();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{artist:");
    if (realmGet$artist() != null) {
      value = realmGet$artist();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{artistId:");
    if (realmGet$artistId() != null) {
      value = realmGet$artistId();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{artwork:");
    stringBuilder.append("RealmList<Artwork>[");
    // Only the number of artwork items is shown. It is read through realmGet$artwork, so this call
    // also creates the cached list wrapper.
    stringBuilder.append(realmGet$artwork().size());
    stringBuilder.append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
  
  @Override
  public int hashCode()
  {
    // The hash is built from the Realm path, the table name and the row index, the same three
    // values equals compares, so equal proxies get equal hashes. A null path or table name adds 0.
    String realmPath = proxyState.getRealm$realm().getPath();
    int pathHash;
    if (realmPath != null) {
      pathHash = realmPath.hashCode();
    } else {
      pathHash = 0;
    }
    String tableName = proxyState.getRow$realm().getTable().getName();
    int nameHash;
    if (tableName != null) {
      nameHash = tableName.hashCode();
    } else {
      nameHash = 0;
    }
    long rowIndex = proxyState.getRow$realm().getIndex();
    // The xor with the shift folds the 64-bit row index into 32 bits, the same way Long.hashCode
    // does. Example: both hashes 0 and row 5 give ((0+527)*31+0)*31+5 = 506452.
    return ((pathHash + 527) * 31 + nameHash) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    // Only a proxy of this exact class can be equal. Field values are never compared; identity is
    // the Realm path, the table and the row.
    if ((paramObject != null) && (getClass() == paramObject.getClass()))
    {
      com_gartafen_music_model_VideoRealmProxy other = (com_gartafen_music_model_VideoRealmProxy)paramObject;
      String path = proxyState.getRealm$realm().getPath();
      String otherPath = other.proxyState.getRealm$realm().getPath();
      // A null path equals only another null path. The table name check below follows the same
      // rule.
      if (path != null)
      {
        if (!path.equals(otherPath)) {
          return false;
        }
      }
      else if (otherPath != null) {
        return false;
      }
      String tableName = proxyState.getRow$realm().getTable().getName();
      String otherTableName = other.proxyState.getRow$realm().getTable().getName();
      if (tableName != null)
      {
        if (!tableName.equals(otherTableName)) {
          return false;
        }
      }
      else if (otherTableName != null) {
        return false;
      }
      // Same Realm and same table, so the row index alone decides the result.
      if (proxyState.getRow$realm().getIndex() != other.proxyState.getRow$realm().getIndex()) {
        return false;
      }
      return true;
    }
    return false;
  }
  
  public static final class ClassNameHelper
  {
    /**
     * Matches the schema name used in createExpectedObjectSchemaInfo and returned by
     * getSimpleClassName.
     */
    public static final String INTERNAL_CLASS_NAME = "Video";
  }
  
  /**
   * Holds the column index of each Video field as found in one schema, plus maxColumnIndex, which
   * sizes OsObjectBuilder in copy and updateExistingVideo. Instances are duplicated field by field
   * through the two copy overrides.
   */
  static final class VideoColumnInfo
    extends ColumnInfo
  {
    long artistIdIndex;
    long artistIndex;
    long artworkIndex;
    long idIndex;
    long maxColumnIndex;
    long streamIndex;
    long titleIndex;
    long typeIndex;
    long videoableIdIndex;
    
    VideoColumnInfo(OsSchemaInfo paramOsSchemaInfo)
    {
      // Sized for the eight columns registered below.
      super(8);
      OsObjectSchemaInfo objectSchemaInfo = paramOsSchemaInfo.getObjectSchemaInfo("Video");
      // addColumnDetails finds each field by name in the Video schema and returns its column
      // index. For every field here, the Java name and the column name are the same.
      idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      streamIndex = addColumnDetails("stream", "stream", objectSchemaInfo);
      typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
      videoableIdIndex = addColumnDetails("videoableId", "videoableId", objectSchemaInfo);
      artistIndex = addColumnDetails("artist", "artist", objectSchemaInfo);
      artistIdIndex = addColumnDetails("artistId", "artistId", objectSchemaInfo);
      artworkIndex = addColumnDetails("artwork", "artwork", objectSchemaInfo);
      // Read after all the lookups, from the same object schema.
      maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
    }
    
    VideoColumnInfo(ColumnInfo paramColumnInfo, boolean mutable)
    {
      // The base class takes the mutability flag, then copy fills in the nine index fields from
      // the source.
      super(paramColumnInfo, mutable);
      copy(paramColumnInfo, this);
    }
    
    @Override
    protected final ColumnInfo copy(boolean mutable)
    {
      return new VideoColumnInfo(this, mutable);
    }
    
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
    {
      VideoColumnInfo src = (VideoColumnInfo)rawSrc;
      VideoColumnInfo dst = (VideoColumnInfo)rawDst;
      dst.idIndex = src.idIndex;
      dst.titleIndex = src.titleIndex;
      dst.streamIndex = src.streamIndex;
      dst.typeIndex = src.typeIndex;
      dst.videoableIdIndex = src.videoableIdIndex;
      dst.artistIndex = src.artistIndex;
      dst.artistIdIndex = src.artistIdIndex;
      dst.artworkIndex = src.artworkIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }
}
