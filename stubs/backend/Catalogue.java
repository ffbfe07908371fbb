// Part of the stand-in for the app's servers (see BackendServer): the seed catalogue, read from
// backend/catalogue.json on the class path, and the JSON shapes the app's model classes read
// (their Gson field names).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Catalogue {
    static final String MEDIA = "https://media.service.example/";

    final JsonObject root;
    final Map<String, JsonObject> genres = new LinkedHashMap<>();
    final Map<String, String> parents = new LinkedHashMap<>();
    final Map<String, JsonObject> artists, albums, tracks, playlists, charts, stations, errors;

    Catalogue() throws IOException {
        InputStream in = Catalogue.class.getResourceAsStream("catalogue.json");
        if (in == null) throw new IOException("backend/catalogue.json is not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (JsonElement g : root.getAsJsonArray("genres")) {
            genres.put(str(g, "id"), g.getAsJsonObject());
            for (JsonElement sub : g.getAsJsonObject().getAsJsonArray("sub_genres")) {
                genres.put(str(sub, "id"), sub.getAsJsonObject());
                parents.put(str(sub, "id"), str(g, "id"));
            }
        }
        artists = index("artists");
        albums = index("albums");
        tracks = index("tracks");
        playlists = index("playlists");
        charts = index("charts");
        stations = index("stations");
        errors = index("errors");
    }

    private Map<String, JsonObject> index(String key) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonElement e : root.getAsJsonArray(key)) map.put(str(e, "id"), e.getAsJsonObject());
        return map;
    }

    static String str(JsonElement e, String key) {
        JsonElement v = e == null || !e.isJsonObject() ? null : e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static <T> JsonArray array(Collection<T> items, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    static List<String> ids(JsonElement list) {
        List<String> out = new ArrayList<>();
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    /** One Artwork (small, medium, large, original) for an item (image URLs on the media host, which serves a placeholder). */
    static JsonArray images(String id) {
        JsonObject art = new JsonObject();
        for (String size : new String[]{"small", "medium", "large", "original"})
            art.addProperty(size, MEDIA + "images/" + id + ".png?size=" + size);
        art.addProperty("copyright", "Catalogue");
        JsonArray a = new JsonArray();
        a.add(art);
        return a;
    }

    /** Whether images(id) is asked for a catalogue item of this id. */
    boolean names(String id) {
        return Stream.of(genres, artists, albums, playlists, charts, stations).anyMatch(m -> m.containsKey(id));
    }

    // ---- shapes ----

    JsonObject genre(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", str(genres.get(id), "name"));
        o.add("images", images(id));
        return o;
    }

    JsonObject artist(String id, boolean full) {
        JsonObject a = artists.get(id), o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", str(a, "name"));
        o.add("images", images(id));
        if (full) {
            o.addProperty("bio", str(a, "bio"));
            o.add("tracks", array(tracksOfArtist(id), this::track));
            o.add("albums", array(albumsOfArtist(id), al -> album(al, true)));
        }
        return o;
    }

    JsonObject album(String id, boolean withTracks) {
        JsonObject a = albums.get(id), o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", str(a, "title"));
        o.addProperty("artist_id", str(a, "artist"));
        o.addProperty("artist_name", str(artists.get(str(a, "artist")), "name"));
        o.addProperty("artist_bio", str(artists.get(str(a, "artist")), "bio"));
        o.addProperty("label_name", str(a, "label"));
        o.addProperty("provider_name", str(a, "provider"));
        o.add("images", images(id));
        if (withTracks) o.add("tracks", array(tracksOfAlbum(id), this::track));
        return o;
    }

    JsonObject track(String id) {
        JsonObject t = tracks.get(id), o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", str(t, "title"));
        o.addProperty("duration", str(t, "duration"));
        o.addProperty("artist_id", str(t, "artist"));
        o.addProperty("artist_name", str(artists.get(str(t, "artist")), "name"));
        o.addProperty("album_id", str(t, "album"));
        o.addProperty("album_title", str(albums.get(str(t, "album")), "title"));
        o.addProperty("premium", t.get("premium").getAsInt());
        o.add("genres", array(ids(t.get("genres")), this::genre));
        o.add("images", images(str(t, "album")));
        o.addProperty("provider_id", str(albums.get(str(t, "album")), "provider"));
        o.addProperty("stream_url", MEDIA + "streams/" + id + (t.has("mp4") && t.get("mp4").getAsBoolean() ? ".mp4" : ".ism/.mpd"));
        return o;
    }

    /** A playlist, chart or user playlist with its tracks (unknown track ids are skipped). */
    JsonObject playlist(JsonObject p, boolean curated) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "description", "creator", "updated_at"}) o.addProperty(key, str(p, key));
        List<String> trackIds = ids(p.get("tracks")).stream().filter(tracks::containsKey).collect(Collectors.toList());
        o.addProperty("shared", curated || p.has("shared") && p.get("shared").getAsBoolean());
        o.addProperty("curated", curated);
        o.add("images", images(trackIds.isEmpty() ? str(p, "id") : str(tracks.get(trackIds.get(0)), "album")));
        o.add("tracks", array(trackIds, this::track));
        return o;
    }

    JsonObject station(String id) {
        JsonObject s = stations.get(id), o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", str(s, "name"));
        o.addProperty("location", str(s, "location"));
        o.addProperty("description", str(s, "description"));
        o.addProperty("url", MEDIA + "radio/" + id + ".m3u8");
        o.add("images", images(id));
        o.addProperty("affiliate", s.get("affiliate").getAsBoolean());
        return o;
    }

    /** The tracks of the featured album, playlist, chart or artist of a hero. */
    JsonObject hero(JsonObject h) {
        JsonObject o = h.deepCopy();
        String type = str(h, "featureable_type"), id = str(h, "featureable_id");
        List<String> list = type.equals("album") ? tracksOfAlbum(id)
                : type.equals("artist") ? tracksOfArtist(id)
                : ids((type.equals("chart") ? charts : playlists).get(id).get("tracks"));
        o.add("images", images(id));
        o.add("tracks", array(list, this::track));
        return o;
    }

    // ---- relations ----

    List<String> tracksOfAlbum(String albumId) {
        return tracks.keySet().stream().filter(t -> albumId.equals(str(tracks.get(t), "album"))).collect(Collectors.toList());
    }

    List<String> tracksOfArtist(String artistId) {
        return tracks.keySet().stream().filter(t -> artistId.equals(str(tracks.get(t), "artist"))).collect(Collectors.toList());
    }

    List<String> albumsOfArtist(String artistId) {
        return albums.keySet().stream().filter(a -> artistId.equals(str(albums.get(a), "artist"))).collect(Collectors.toList());
    }

    /** Tracks tagged with the genre or one of its subgenres. */
    List<String> tracksOfGenre(String genreId) {
        return tracks.keySet().stream().filter(t -> ids(tracks.get(t).get("genres")).stream()
                .anyMatch(g -> g.equals(genreId) || genreId.equals(parents.get(g)))).collect(Collectors.toList());
    }

    List<String> artistsOf(Collection<String> trackIds) {
        Set<String> out = new LinkedHashSet<>();
        for (String t : trackIds) out.add(str(tracks.get(t), "artist"));
        return new ArrayList<>(out);
    }

    List<String> albumsOf(Collection<String> trackIds) {
        Set<String> out = new LinkedHashSet<>();
        for (String t : trackIds) out.add(str(tracks.get(t), "album"));
        return new ArrayList<>(out);
    }

    List<String> topGenres() {
        return genres.keySet().stream().filter(g -> !parents.containsKey(g)).collect(Collectors.toList());
    }

    /** Whether every word of the query occurs in the text (case-insensitive). */
    static boolean matches(String query, String... text) {
        String hay = String.join(" ", text).toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+"))
            if (!hay.contains(word)) return false;
        return true;
    }

    static <T> List<T> page(List<T> items, int page, int perPage) {
        int from = Math.min(items.size(), (Math.max(page, 1) - 1) * perPage);
        return items.subList(from, Math.min(items.size(), from + perPage));
    }

    JsonObject search(String q, int perPage, Collection<JsonObject> userPlaylists) {
        JsonObject o = new JsonObject();
        o.add("tracks", array(page(tracks.keySet().stream().filter(t -> matches(q, str(tracks.get(t), "title"),
                str(artists.get(str(tracks.get(t), "artist")), "name"), str(albums.get(str(tracks.get(t), "album")), "title")))
                .collect(Collectors.toList()), 1, perPage), this::track));
        o.add("artists", array(page(artists.keySet().stream().filter(a -> matches(q, str(artists.get(a), "name")))
                .collect(Collectors.toList()), 1, perPage), a -> artist(a, false)));
        o.add("albums", array(page(albums.keySet().stream().filter(a -> matches(q, str(albums.get(a), "title"),
                str(artists.get(str(albums.get(a), "artist")), "name"))).collect(Collectors.toList()), 1, perPage), a -> album(a, false)));
        o.add("stations", array(page(stations.keySet().stream().filter(s -> matches(q, str(stations.get(s), "name"),
                str(stations.get(s), "location"))).collect(Collectors.toList()), 1, perPage), this::station));
        List<JsonObject> lists = new ArrayList<>(playlists.values());
        lists.addAll(userPlaylists);
        o.add("playlists", array(page(lists.stream().filter(p -> matches(q, str(p, "name"), String.valueOf(str(p, "description"))))
                .collect(Collectors.toList()), 1, perPage), p -> playlist(p, playlists.containsKey(str(p, "id")))));
        return o;
    }
}
