// Stand-in for the Privobex media SDK's CMS REST interface (the SDK can't be had): the calls PrivobexMediaService makes,
// with the fields it and MediaUtils read. The backend stand-in answers them (stubs/backend/MediaRoutes.java).
package io.privobex.android.sdk.media.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CmsServiceEndPoint {

    @GET("videos")
    Call<Video[]> getVideoInfo(@Query("sort") String sort, @Query("owner_member_id") String ownerMemberId,
                               @Query("category_ids") String categoryIds);

    @GET
    Call<Video[]> getVideoInfoPaging(@Url String nextPage);

    @GET("videos/{id}")
    Call<Video> getVideoDetail(@Path("id") String id);

    @GET("lives")
    Call<LiveVideoDetail[]> getLiveVideoInfo(@Query("sort") String sort, @Query("owner_member_id") String ownerMemberId,
                                             @Query("category_ids") String categoryIds, @Query("status") String status,
                                             @Query("types") String types);

    @GET
    Call<LiveVideoDetail[]> getLiveVideoInfoPaging(@Url String nextPage);

    @GET("lives/{id}")
    Call<LiveVideoDetail> getLiveVideoDetailInBrowsing(@Path("id") String id);

    @GET("playlists/{id}")
    Call<Playlist> getPlaylist(@Path("id") String id);

    @GET("playlists/{id}/items")
    Call<PlaylistItem[]> getPlaylistItemInfo(@Path("id") String playlistId);

    @GET
    Call<PlaylistItem[]> getPlaylistItemInfoPaging(@Url String nextPage);

    class Video {
        public String id;
        public String title;
        public String synopsis;
        public String poster_url;
        public String created_at;
        public long duration;
        public long play_count;
    }

    class LiveVideoDetail {
        public String id;
        public String title;
        public String synopsis;
        public String poster_url;
        /** "ready", "started" or "ended". */
        public String status;
        public String start_time;
        public Video[] videos;
    }

    class Playlist {
        public String id;
        public String title;
        public String synopsis;
        public String poster_url;
    }

    class PlaylistItem {
        public String id;
        public String playlist_id;
        public Video video;
    }
}
