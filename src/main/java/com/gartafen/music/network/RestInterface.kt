/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, where each method returns an
 * RxJava stream that performs its request when subscribed. Relative paths resolve against the base
 * URL of the Retrofit instance that builds the interface. Absolute URLs, used for analytics,
 * downloads, notifications and billing, bypass that base. Paged list endpoints fix the page size
 * in the path and take the page number as a query parameter, which Retrofit appends after the
 * fixed one. Several names are overloaded, and Kotlin picks the endpoint from the argument types
 * at compile time.
 */
package com.gartafen.music.network

import com.gartafen.music.album.model.Album
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.billing.model.BillingPlan
import com.gartafen.music.billing.model.Subscription
import com.gartafen.music.billing.model.SubscriptionRequest
import com.gartafen.music.common.model.Content
import com.gartafen.music.download.model.Download
import com.gartafen.music.favorite.model.FavoritesWrapper
import com.gartafen.music.feedback.model.Feedback
import com.gartafen.music.genre.model.Genre
import com.gartafen.music.genre.model.GenreIDs
import com.gartafen.music.model.Country
import com.gartafen.music.model.Link
import com.gartafen.music.model.Logs
import com.gartafen.music.model.Response
import com.gartafen.music.notifications.model.FcmUser
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.playlist.model.PlaylistWrapper
import com.gartafen.music.radio.model.Station
import com.gartafen.music.reporting.model.DownloadReport
import com.gartafen.music.reporting.model.FMReport
import com.gartafen.music.reporting.model.LocalTrackReport
import com.gartafen.music.reporting.model.Report
import com.gartafen.music.reporting.model.TrackReport
import com.gartafen.music.reporting.model.Unstreamable
import com.gartafen.music.search.model.SearchResult
import com.gartafen.music.search.model.SearchTerm
import com.gartafen.music.track.model.Track
import com.gartafen.music.user.model.InterestsResponse
import com.gartafen.music.user.model.UserData
import com.gartafen.music.user.model.UserInterests
import com.gartafen.music.user.model.UserLocation

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.realm.RealmList

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for all API calls.
 */
interface RestInterface {

    @GET("genres/min")
    fun getGenres(): Observable<RealmList<Genre>>

    /**
     * The id is URL-encoded into the path and the fixed per_page=50 stays in the query; no page
     * parameter is added, so only the first 50 subgenres can be requested.
     */
    @GET("genres/{id}?per_page=50")
    fun getSubgenres(@Path("id") id: String): Observable<Genre>

    /**
     * POST rather than GET because the genre ids are sent in the request body through the
     * converter, not in the URL.
     */
    @POST("prime/connotations")
    fun getGenreArtists(@Body genreIDs: GenreIDs): Observable<RealmList<Artist>>

    @GET("discover/artists")
    fun getMoreDiscoverArtists(): Observable<RealmList<Artist>>

    @GET("discover/playlists")
    fun getMoreDiscoverPlaylists(): Observable<RealmList<Playlist>>

    /**
     * For page 3 the request becomes playlists?per_page=25&page=3; the same pattern holds for
     * every per_page=25 endpoint that takes a page argument.
     */
    @GET("playlists?per_page=25")
    fun getPlaylists(@Query("page") page: Int): Observable<RealmList<Playlist>>

    @GET("charts")
    fun getMoreCharts(): Observable<RealmList<Playlist>>

    /**
     * Overloaded with the next method: an Int argument requests one page of the chart list, while
     * a String argument requests a single chart by id.
     */
    @GET("charts?per_page=25")
    fun getCharts(@Query("page") page: Int): Observable<RealmList<Playlist>>

    @GET("charts/{id}")
    fun getCharts(@Path("id") id: String): Observable<Playlist>

    @GET("playlists/{id}")
    fun getPlaylistTracks(@Path("id") id: String): Observable<Playlist>

    /**
     * Completable ignores any response body and only signals completion or failure of the request.
     */
    @DELETE("playlists/{id}")
    fun deletePlaylist(@Path("id") playlistId: String): Completable

    /**
     * Takes the same PlaylistWrapper body as createCollection; the id in the path turns this into
     * a PUT on an existing playlist instead of a POST that creates one.
     */
    @PUT("playlists/{id}")
    fun updateCollection(@Path("id") playlistId: String, @Body playlist: PlaylistWrapper): Observable<Response>

    @POST("playlists")
    fun createCollection(@Body playlist: PlaylistWrapper): Observable<Response>

    @GET("recommendations/tracks?per_page=25")
    fun getRecommendedTracks(@Query("page") page: Int): Observable<RealmList<Track>>

    @GET("popular/tracks?per_page=25")
    fun getPopularTracks(@Query("page") page: Int): Observable<RealmList<Track>>

    @GET("trending/tracks?per_page=25")
    fun getAllTimeHits(@Query("page") page: Int): Observable<RealmList<Track>>

    @GET("releases/tracks?per_page=25")
    fun getReleases(@Query("page") page: Int): Observable<RealmList<Track>>

    @GET("tracks/{id}")
    fun getSong(@Path("id") id: String): Observable<Track>

    @GET("artists/{id}")
    fun getArtistData(@Path("id") id: String): Observable<Artist>

    @GET("albums/{id}")
    fun getAlbumTracks(@Path("id") id: String): Observable<Album>

    /**
     * artist_id goes in the query string, so this hits the general tracks listing filtered by
     * artist rather than a path under artists.
     */
    @GET("tracks")
    fun getArtistTracks(@Query("artist_id") id: String): Observable<RealmList<Track>>

    @GET("artists")
    fun getArtists(@Query("page") page: Int): Observable<RealmList<Artist>>

    /**
     * The genre paging methods deserialize into plain ArrayList rather than RealmList, unlike most
     * list endpoints here.
     */
    @GET("genres/{genre_id}/artists")
    fun loadNextArtists(@Path("genre_id") genreId: String, @Query("page") page: Int): Observable<ArrayList<Artist>>

    @GET("genres/{genre_id}/albums")
    fun loadNextAlbums(@Path("genre_id") genreId: String, @Query("page") page: Int): Observable<ArrayList<Album>>

    @GET("genres/{genre_id}/playlists")
    fun loadNextPlaylists(@Path("genre_id") genreId: String, @Query("page") page: Int): Observable<ArrayList<Playlist>>

    @GET("genres/{genre_id}/tracks")
    fun loadGenreTracks(@Path("genre_id") genreId: String, @Query("page") page: Int): Observable<ArrayList<Track>>

    @POST("logs")
    fun reportError(@Body logs: Logs): Completable

    /**
     * Overloaded with the no-argument version below, which bypasses the base URL and sends no
     * timezone.
     */
    @GET("discover")
    fun getDiscoverContent(@Query("timezone") timeZone: String): Observable<Content>

    @POST("search?per_page=25")
    fun performSearch(@Body query: SearchTerm): Observable<SearchResult>

    @GET("https://content.service.example/api/v4/discover")
    fun getDiscoverContent(): Observable<Content>

    @POST("interests")
    fun postInterests(@Body userInterests: UserInterests): Observable<InterestsResponse>

    @GET("profiles/{user_id}")
    fun getUserData(@Path("user_id") userId: String): Observable<UserData>

    /* Report user activity for web analytics. */
    @POST("https://analytics.service.example/activity/radio")
    fun sendReport(@Body fmReport: FMReport): Observable<FMReport>

    /**
     * The sendReport overloads share a name; the body type at the call site decides which
     * analytics path receives the report, and each parses the response as that same type.
     */
    @POST("https://analytics.service.example/activity/local-tracks")
    fun sendReport(@Body localTrackReport: LocalTrackReport): Observable<LocalTrackReport>

    @POST("https://analytics.service.example/activity")
    fun sendReport(@Body trackReport: TrackReport): Observable<TrackReport>

    @POST("https://analytics.service.example/feedback")
    fun sendFeedback(@Body feedback: Feedback): Observable<Feedback>

    @POST("favorites")
    fun createFavorites(@Body favorite: FavoritesWrapper): Maybe<Response>

    @POST("downloads")
    fun postDownload(@Body download: Download): Observable<Response>

    /**
     * Overloaded with the next method: this GET sends only the asset id, while the POST form sends
     * the user's location in the body to the same path.
     */
    @GET("https://downloads.service.example/api/v1/track/{assetId}")
    fun getDownloadableFile(@Path("assetId") assetId: String): Observable<Link>

    @POST("https://downloads.service.example/api/v1/track/{assetId}")
    fun getDownloadableFile(@Path("assetId") assetId: String,
                            @Body userLocation: UserLocation): Observable<Link>

    @POST("https://downloads.service.example/api/v1/download-complete")
    fun postDownloadReport(@Body report: DownloadReport): Observable<Response>

    @GET("stations/country/list")
    fun getCountries(): Observable<RealmList<Country>>

    /**
     * The country segment is fixed in the path, so this always lists that one country's stations;
     * getStation fetches any single station by id.
     */
    @GET("stations/country/ke")
    fun getStations(): Observable<RealmList<Station>>

    @GET("stations/{id}")
    fun getStation(@Path("id") id: String): Observable<Station>

    /**
     * Wrapping the result in retrofit2.Response<Void> means non-2xx statuses arrive as values
     * whose code must be checked, not as stream errors, and no body is parsed.
     */
    @POST("https://notifications.service.example/fcm_users")
    fun postToFCM(@Body fcmUser: FcmUser): Observable<retrofit2.Response<Void>>

    @POST("errors/unstreamable")
    fun reportUnstreamable(@Body unstreamable: Unstreamable): Observable<Response>

    @GET("errors")
    fun getErrors(): Observable<RealmList<Report>>

    @GET("prime?type=genre")
    fun getPrimeGenres(): Observable<RealmList<Genre>>

    @GET("https://billing.service.example/products/{productId}/plans")
    fun getBillingPlans(@Path("productId") productId: String): Observable<ArrayList<BillingPlan>>

    /**
     * The billing calls address a subscription by productId and externalKey, both URL-encoded into
     * path segments.
     */
    @POST("https://billing.service.example/subscriptions/productId/{productId}")
    fun createSubscription(@Path("productId") productId: String,
                           @Body subscriptionRequest: SubscriptionRequest): Observable<Subscription>

    @GET("https://billing.service.example/subscriptions/productId/{productId}/externalKey/{externalKey}")
    fun getSubscription(@Path("productId") productId: String,
                        @Path("externalKey") externalKey: String): Observable<Subscription>

    @DELETE("https://billing.service.example/subscriptions/productId/{productId}/externalKey/{externalKey}")
    fun removeSubscription(@Path("productId") productId: String,
                           @Path("externalKey") externalKey: String): Observable<Subscription>

    /**
     * payNow and refreshAccount post with no body and, like postToFCM, return only the raw
     * status-bearing Response.
     */
    @POST("https://billing.service.example/subscriptions/pay/productId/{productId}/externalKey/{externalKey}")
    fun payNow(@Path("productId") productId: String,
               @Path("externalKey") externalKey: String): Observable<retrofit2.Response<Void>>

    @POST("https://billing.service.example/subscriptions/refresh/productId/{productId}/externalKey/{externalKey}")
    fun refreshAccount(@Path("productId") productId: String,
                       @Path("externalKey") externalKey: String): Observable<retrofit2.Response<Void>>

}
