/*
 * Implements a media browser service that answers browse and item requests by fetching videos,
 * live events and playlist items from a CMS REST endpoint and turning them into MediaItems. The
 * service also owns the media session, its notification and the session extras. A connection
 * starts in onGetRoot, which requires a logged-in credential and a REST host in the root hints. It
 * then sets up the shared HTTP client cache, builds the Retrofit endpoint and installs the
 * playback callbacks, and the loaders depend on all of these. onLoadChildren and onLoadItem route
 * requests by media ID prefix, detach their Result and answer it later from a Retrofit callback;
 * failures go out as session events. mediaItemCache carries playlist pages and recorded live
 * videos between these requests.
 */
package io.privobex.android.sdk.media;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.squareup.moshi.JsonDataException;

import io.privobex.android.sdk.authentication.credential.Credential;
import io.privobex.android.sdk.authentication.identity.Identity;
import io.privobex.android.sdk.media.api.CmsServiceEndPoint;
import io.privobex.android.sdk.media.model.MediaEntry;
import io.privobex.android.sdk.media.notification.MediaNotificationManager;
import io.privobex.android.sdk.media.notification.NotificationOptions;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import network.HttpClientHolder;
import paging.PagingUtils;
import rest.RetrofitFactory;
import session.StraasMediaSession;
import startup.StartupInitializer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <code>PrivobexMediaService</code> is a subclass of <code>MediaBrowserServiceCompat</code>,
 * which serves media items loaded from the CMS REST APIs through a media session.
 */
public final class PrivobexMediaService extends MediaBrowserServiceCompat {

    public static final String TAG = PrivobexMediaService.class.getSimpleName();


    /**
     * Used as the default for optional filter options, so an option missing from the Bundle is
     * passed to the endpoint as null.
     */
    public static final String NO_FILTER = null;

    /**
     * Guards the read-modify-write of the session extras in updateExtras and removeExtras, so two
     * updates cannot overwrite each other's keys.
     */
    public final Object lock = new Object();

    /**
     * Set by onBind and onRebind, cleared by onUnbind; isBound reports it.
     */
    public boolean bound;
    public StraasMediaSession mediaSession;
    public MediaNotificationManager notification;
    public int currentIndex = -1;
    /**
     * Parent media ID of the queue last set through updateQueue; loadPlaylistItems compares it
     * with a playlist ID to decide whether a newly loaded page should refresh the session queue.
     */
    public String currentMediaId;
    public boolean foregroundEnabled = false;
    /**
     * Root media ID handed out by onGetRoot; dispatchLoad treats any parent ID starting with it as
     * a request for the video list.
     */
    public String appLabel;

    public boolean enabled = true;

    /**
     * Built by createCmsService from restHost and identity; onGetRoot sets it to null when the
     * identity token changes, so the endpoint is rebuilt with the new identity.
     */
    public CmsServiceEndPoint cmsService;
    // media item cache
    public androidx.collection.ArrayMap<String, List<MediaBrowserCompat.MediaItem>> mediaItemCache;
    public String restHost;
    public Identity identity;

    /**
     * Created with the looper of the thread that constructs the service and used only for the
     * delayed idle-stop check.
     */
    public Handler handler = new Handler();
    /**
     * Playback callbacks keyed by action name, created once on the first accepted onGetRoot;
     * onDestroy stops the content callback through this map.
     */
    public androidx.collection.ArrayMap<String, PlaybackCallback> playbackCallbacks;

    /**
     * Points the session activity at an activity class, installs a crash hook that cancels the
     * notification, then replaces any running notification manager and sets the foreground flag in
     * the session extras.
     */
    public void setupNotification(NotificationOptions notificationOptions) {
        if (notificationOptions != null && !TextUtils.isEmpty(notificationOptions.getTitle())) {
            try {
                Context context = getApplicationContext();
                // The options title is resolved as a fully qualified class name; if no such class
                // exists, the session activity is left unchanged and the rest of the setup still
                // runs.
                Intent intent = new Intent(context, Class.forName(notificationOptions.getTitle()));
                // A fixed request code together with FLAG_UPDATE_CURRENT means repeated calls
                // reuse the same PendingIntent and only refresh its intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 99 /*request code*/,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
                mediaSession.setSessionActivity(pendingIntent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // clear the notification when an uncaught exception occurs
        if (!(Thread.getDefaultUncaughtExceptionHandler()
                instanceof ServiceExceptionHandler)) {
            // The instanceof check above keeps repeated calls from installing a second handler of
            // this type.
            Thread.setDefaultUncaughtExceptionHandler(new ServiceExceptionHandler(
                    new ServiceExceptionHandler.OnClearListener() {
                        @Override
                        public void clear() {
                            if (PrivobexMediaService.this.notification != null) {
                                PrivobexMediaService.this.notification.cancel();
                            }
                        }
                    }));
        }

        // The previous manager is stopped before a new one is built, so two notification managers
        // never run at once.
        if (notification != null) notification.stop();
        try {
            notification = new MediaNotificationManager(this, notificationOptions);
            notification.start();

            // updateExtras pushes the flag to the session only if its value changed; when start
            // throws a RemoteException, the flag is left untouched.
            androidx.collection.ArrayMap<String, Serializable> extras = new androidx.collection.ArrayMap<>();
            extras.put("EXTRA_FG_IS_ENABLED", true);
            updateExtras(extras);
        } catch (RemoteException e) {
        }
    }

    /**
     * Routes a browse request by parent ID prefix, for example the app label or "vods" to
     * loadVideos, "live:abc" to loadLiveVideoDetail, "lives" to loadLiveVideos, and anything else,
     * such as "42", to loadPlaylistItems. The app label is checked first, so it wins over the
     * later prefixes.
     */
    public final void dispatchLoad(
            String parentId, Result<List<MediaBrowserCompat.MediaItem>> result, final Bundle options) {
        // Every branch answers asynchronously, and MediaBrowserServiceCompat throws if the method
        // returns without sending or detaching the result.
        result.detach();

        if (parentId.startsWith(appLabel)
                || parentId.startsWith("vods")) {
            loadVideos(parentId, result, options);
            return;
        }

        if (parentId.startsWith("live:")) {
            loadLiveVideoDetail(parentId, result, options);
            return;
        }

        if (parentId.startsWith("lives")) {
            loadLiveVideos(parentId, result, options);
            return;
        }

        loadPlaylistItems(parentId, result, options);
    }

    /**
     * Broadcasts an error to every connected controller as a session event carrying a reason code
     * and a message, since a null result alone does not say why the load failed.
     */
    public final void sendBrowserError(String reason, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MEDIA_BROWSER_ERROR_REASON", reason);
        bundle.putString("KEY_MEDIA_BROWSER_ERROR_MESSAGE", message);
        mediaSession.sendSessionEvent("EVENT_MEDIA_BROWSER_SERVICE_ERROR", bundle);
    }

    /**
     * Records which parent the queue belongs to, so later pages of that playlist can rebuild it.
     */
    public void updateQueue(String parentMediaId, List<MediaSessionCompat.QueueItem> queueItems) {
        currentMediaId = parentMediaId;
        mediaSession.setQueue(queueItems);
    }

    /**
     * Reads the error body as text, falls back to the message of the IOException if reading fails,
     * and uses an empty message when there is no body; the HTTP code then selects the reason in
     * sendErrorForCode.
     */
    public final void handleErrorResponse(Response response) {
        String errorMessage = "";
        if (response.errorBody() != null) {
            try {
                errorMessage = response.errorBody().string();
            } catch (IOException e) {
                errorMessage = MediaUtils.getErrorMessage(e);
            }
        }

        sendErrorForCode(response.code(), errorMessage);
    }

    /**
     * A null array is ignored and empty keys are skipped; the bundle is pushed back to the session
     * only if at least one key was actually removed.
     */
    public void removeExtras(String[] removeKeys) {
        if (removeKeys == null) return;

        synchronized (lock) {
            boolean dirty = false;

            Bundle bundle = getSessionExtras();
            for (String key : removeKeys) {
                if (!TextUtils.isEmpty(key)
                        && bundle.containsKey(key)) {
                    bundle.remove(key);
                    dirty = true;
                }
            }

            if (dirty) mediaSession.setExtras(bundle);
        }
    }

    /**
     * Clears any earlier pending check first, so only the latest request counts, then stops the
     * service after 3 seconds if a playback state exists and is not playing. A null playback state
     * keeps the service running.
     */
    public void stopIfIdle() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PlaybackStateCompat playbackStateCompat = mediaSession.getController().getPlaybackState();
                if (playbackStateCompat != null
                        && playbackStateCompat.getState() != PlaybackStateCompat.STATE_PLAYING) {
                    stopSelf();
                }
            }
        }, 3000L);
    }

    /**
     * Loads one page of live events, either the first page built from the filter options or a
     * later page named by the paging token inside parentId.
     */
    public final void loadLiveVideos(
            final String parentId, final Result<List<MediaBrowserCompat.MediaItem>> result, Bundle options) {

        Callback<CmsServiceEndPoint.LiveVideoDetail[]> callback
                = new Callback<CmsServiceEndPoint.LiveVideoDetail[]>() {
            @Override
            public void onResponse(Call<CmsServiceEndPoint.LiveVideoDetail[]> call,
                                   Response<CmsServiceEndPoint.LiveVideoDetail[]> response) {

                if (response.isSuccessful()) {
                    // A successful but empty page is answered with null rather than an empty list.
                    if (response.body().length <= 0) {
                        result.sendResult(null);
                        return;
                    }

                    List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
                    for (CmsServiceEndPoint.LiveVideoDetail liveVideoDetail : response.body()) {
                        mediaItems.add(MediaUtils.toMediaItem(MediaUtils.fromLiveVideo(liveVideoDetail)));
                    }

                    // PagingUtils works from the response and parentId to extend the list for the
                    // next page before the result is sent.
                    PagingUtils.appendNextPage(mediaItems, response, parentId);
                    result.sendResult(mediaItems);
                } else {
                    // The null result is sent before the error event, so the browser's load
                    // completes even if error reporting fails.
                    result.sendResult(null);
                    PrivobexMediaService.this.handleErrorResponse(response);
                }
            }

            @Override
            public void onFailure(Call<CmsServiceEndPoint.LiveVideoDetail[]> call, Throwable t) {
                // A JsonDataException means Moshi could not map the response body, which is
                // reported apart from transport failures.
                String reason = t instanceof JsonDataException
                        ? "DATA_DESERIALIZE_ERROR"
                        : "NETWORK_ERROR";
                result.sendResult(null);
                sendBrowserError(reason, MediaUtils.getErrorMessage(t));
            }
        };

        Call<CmsServiceEndPoint.LiveVideoDetail[]> liveVideoDetailCall;
        if (PagingUtils.isPaging(parentId)) {
            // paging case
            String nextPageToken = PagingUtils.getPagingToken(parentId);
            // A paging ID without a token means there is no further page, so the request is
            // answered with null and no call is made.
            if (TextUtils.isEmpty(nextPageToken)) {
                result.sendResult(null);
                return;
            }

            liveVideoDetailCall = cmsService.getLiveVideoInfoPaging(nextPageToken);
        } else {
            // Without options, the first page is sorted by "-start_time" and all other filters
            // stay null.
            String sort = MediaUtils.getString(options, "sort", "-start_time");
            String ownerMemberId = MediaUtils.getString(options, "owner_member_id", NO_FILTER);
            String categoryId = MediaUtils.getString(options, "category_ids", NO_FILTER);
            String status = MediaUtils.getString(options, "status", NO_FILTER);
            String type = MediaUtils.getString(options, "types", NO_FILTER);

            liveVideoDetailCall = cmsService
                    .getLiveVideoInfo(sort, ownerMemberId, categoryId, status, type);
        }

        liveVideoDetailCall.enqueue(callback);
    }

    /**
     * Builds on the current metadata, so only the one text field changes and all others are kept;
     * an empty key or a null value is ignored.
     */
    public void updateMetadata(String key, String value) {
        if (TextUtils.isEmpty(key) || value == null) return;
        try {
            MediaMetadataCompat metadata = new MediaMetadataCompat.Builder(
                    mediaSession.getController().getMetadata())
                    .putString(key, value)
                    .build();
            mediaSession.setMetadata(metadata);
        } catch (IllegalArgumentException e) {
            // the key is not a text metadata key, the metadata stays unchanged
        }
    }

    /**
     * Stops the notification and clears the foreground flag in the extras; it does nothing if
     * setupNotification never created a manager.
     */
    public void disableForeground() {
        if (notification != null) {
            notification.stop();
            androidx.collection.ArrayMap<String, Serializable> extras = new androidx.collection.ArrayMap<>();
            extras.put("EXTRA_FG_IS_ENABLED", false);
            updateExtras(extras);
        }
    }

    /**
     * Loads videos as MediaItem, either the first page filtered by the options or a following page.
     *
     * @param parentId the specific media ID
     * @param result must be <code>detach</code> by caller
     */
    public final void loadVideos(
            final String parentId, final Result<List<MediaBrowserCompat.MediaItem>> result, Bundle options) {

        Callback<CmsServiceEndPoint.Video[]> callback = new Callback<CmsServiceEndPoint.Video[]>() {
            @Override
            public void onResponse(Call<CmsServiceEndPoint.Video[]> call,
                                   Response<CmsServiceEndPoint.Video[]> response) {

                if (response.isSuccessful()) {
                    // As with live events, an empty page is answered with null.
                    if (response.body().length <= 0) {
                        result.sendResult(null);
                        return;
                    }

                    List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
                    for (CmsServiceEndPoint.Video video : response.body()) {
                        mediaItems.add(MediaUtils.toMediaItem(MediaUtils.fromVideo(video)));
                    }

                    PagingUtils.appendNextPage(mediaItems, response, parentId);
                    result.sendResult(mediaItems);
                } else {
                    result.sendResult(null);
                    PrivobexMediaService.this.handleErrorResponse(response);
                }
            }

            @Override
            public void onFailure(Call<CmsServiceEndPoint.Video[]> call, Throwable t) {
                String reason = t instanceof JsonDataException
                        ? "DATA_DESERIALIZE_ERROR"
                        : "NETWORK_ERROR";
                result.sendResult(null);
                sendBrowserError(reason, MediaUtils.getErrorMessage(t));
            }
        };

        Call<CmsServiceEndPoint.Video[]> videoCall;
        if (PagingUtils.isPaging(parentId)) {
            // paging case
            String nextPageToken = PagingUtils.getPagingToken(parentId);
            if (TextUtils.isEmpty(nextPageToken)) {
                result.sendResult(null);
                return;
            }

            videoCall = cmsService.getVideoInfoPaging(nextPageToken);
        } else {
            // The default sort for the first video page is "-created_at"; the owner and category
            // filters default to null.
            String sort = MediaUtils.getString(options, "sort", "-created_at");
            String ownerMemberId = MediaUtils.getString(options, "owner_member_id", NO_FILTER);
            String categoryId = MediaUtils.getString(options, "category_ids", NO_FILTER);

            videoCall = cmsService.getVideoInfo(sort, ownerMemberId, categoryId);
        }

        videoCall.enqueue(callback);
    }

    /**
     * Returns the controller's extras bundle; updateExtras and removeExtras change it and then
     * hand it back through setExtras.
     */
    public Bundle getSessionExtras() {
        return mediaSession.getController().getExtras();
    }

    public boolean isBound() {
        return bound;
    }

    public boolean isNotificationActive() {
        return notification != null && notification.isActive();
    }

    /**
     * Drops the pending idle-stop check scheduled by stopIfIdle.
     */
    public void cancelPendingStop() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Lists the recorded videos of one live event, answering at once from the cache when
     * onLoadItem already stored them under the same "live:" ID.
     */
    public final void loadLiveVideoDetail(
            final String parentId, final Result<List<MediaBrowserCompat.MediaItem>> result, Bundle options) {

        if (mediaItemCache.containsKey(parentId)) {
            result.sendResult(mediaItemCache.get(parentId));
        } else {
            // Strips the five-character "live:" prefix, so "live:abc" queries gate "abc".
            String gateId = parentId.substring(5);
            cmsService.getLiveVideoDetailInBrowsing(gateId).enqueue(new Callback<CmsServiceEndPoint.LiveVideoDetail>() {
                @Override
                public void onResponse(Call<CmsServiceEndPoint.LiveVideoDetail> call,
                                       Response<CmsServiceEndPoint.LiveVideoDetail> response) {

                    // A non-null error body marks a failed response here, instead of a check on
                    // isSuccessful.
                    if (response.errorBody() != null) {
                        result.sendResult(null);
                        handleErrorResponse(response);
                        return;
                    }

                    // Gives the event the same "live:" form of ID that browse requests use.
                    response.body().id = new StringBuilder()
                            .append("live:").append(response.body().id)
                            .toString();

                    // in case of live event is ended ONLY
                    boolean isLiveEnded = TextUtils.equals(response.body().status, "ended");

                    List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
                    // Only an ended event with recorded videos yields children; every other event
                    // is answered with an empty list instead of null.
                    if (isLiveEnded
                            && response.body().videos != null
                            && response.body().videos.length > 0) {

                        for (CmsServiceEndPoint.Video item : response.body().videos) {
                            mediaItems.add(MediaUtils.toMediaItem(MediaUtils.fromVideo(item)));
                        }
                    }

                    result.sendResult(mediaItems);
                }

                @Override
                public void onFailure(Call<CmsServiceEndPoint.LiveVideoDetail> call, Throwable t) {
                    String reason = t instanceof JsonDataException
                            ? "DATA_DESERIALIZE_ERROR"
                            : "NETWORK_ERROR";
                    result.sendResult(null);
                    sendBrowserError(reason, MediaUtils.getErrorMessage(t));
                }
            });
        }
    }

    /**
     * Loads a playlist page, serving later pages from the cached playlist when the requested range
     * lies inside it and otherwise fetching from the endpoint.
     */
    public final void loadPlaylistItems(
            final String parentId, final Result<List<MediaBrowserCompat.MediaItem>> result, Bundle options) {

        final String playlistId = PagingUtils.getParentId(parentId);
        final String pagingToken = PagingUtils.getPagingToken(parentId);

        List<MediaBrowserCompat.MediaItem> mediaItems = null;
        // The cache is used only for paging IDs. The upper bound is clamped to the last cached
        // index and made exclusive: with 30 cached items and a token range of 20 to 39, toIndex is
        // min(39, 29) + 1 = 30 and items 20 to 29 are sent. A start of 30 fails the size check and
        // falls through to a network call.
        if (mediaItemCache.containsKey(playlistId)
                && mediaItemCache.get(playlistId) != null
                && PagingUtils.isPaging(parentId)) {

            mediaItems = mediaItemCache.get(playlistId);

            final int fromIndex = PagingUtils.getFromIndex(pagingToken);
            final int toIndex = Math.min(PagingUtils.getToIndex(pagingToken), mediaItems.size() - 1) + 1;
            if (mediaItems.size() > fromIndex && fromIndex >= 0 && toIndex >= 0 && fromIndex <= toIndex) {
                mediaItems = mediaItems.subList(fromIndex, toIndex);
                result.sendResult(mediaItems);
                return;
            }
        }

        Callback<CmsServiceEndPoint.PlaylistItem[]> callback
                = new Callback<CmsServiceEndPoint.PlaylistItem[]>() {
            @Override
            public void onResponse(Call<CmsServiceEndPoint.PlaylistItem[]> call,
                                   Response<CmsServiceEndPoint.PlaylistItem[]> response) {

                // For this request, the parent ID is sent as the error message instead of the
                // response body.
                if (!response.isSuccessful()) {
                    result.sendResult(null);
                    sendErrorForCode(response.code(), parentId);
                    return;
                }

                if (response.body().length <= 0) {
                    result.sendResult(null);
                    return;
                }

                List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
                for (CmsServiceEndPoint.PlaylistItem item : response.body()) {
                    // media ID of a playlist item is {playlist-id}|{item-id}
                    item.video.id = new StringBuilder()
                            .append(item.playlist_id).append("|").append(item.id)
                            .toString();
                    mediaItems.add(MediaUtils.toMediaItem(MediaUtils.fromPlaylistItem(item)));
                }

                List<MediaBrowserCompat.MediaItem> allPlaylistItems = null;
                // Runs before caching, so anything appended for the next page also ends up in the
                // cache and the queue.
                PagingUtils.appendNextPage(mediaItems, response, parentId);
                if (!PagingUtils.isPaging(parentId)) {
                    // not paging case, just put to cache
                    mediaItemCache.put(playlistId, mediaItems);
                    allPlaylistItems = mediaItems;
                } else {
                    // paging case, append to the cached items
                    allPlaylistItems = mediaItemCache.get(playlistId);
                    // If a later page arrives with no cached first page, nothing is appended and
                    // the queue is not refreshed.
                    if (allPlaylistItems != null) allPlaylistItems.addAll(mediaItems);
                }

                // The queue is rebuilt only when the session is currently playing from this
                // playlist.
                if (TextUtils.equals(currentMediaId, playlistId)
                        && allPlaylistItems != null) {
                    updateQueue(playlistId, toQueueItems(allPlaylistItems));
                }

                result.sendResult(mediaItems);
            }

            @Override
            public void onFailure(Call<CmsServiceEndPoint.PlaylistItem[]> call, Throwable t) {
                String reason = t instanceof JsonDataException
                        ? "DATA_DESERIALIZE_ERROR"
                        : "NETWORK_ERROR";
                result.sendResult(null);
                sendBrowserError(reason, MediaUtils.getErrorMessage(t));
            }
        };

        Call<CmsServiceEndPoint.PlaylistItem[]> playlistCall;
        // For a first page parentId is the playlist ID itself, so it is passed straight to the
        // endpoint.
        if (!PagingUtils.isPaging(parentId)) {
            // not paging case (first page)
            playlistCall = cmsService.getPlaylistItemInfo(parentId);

            playlistCall.enqueue(callback);
        } else {
            // paging case
            String nextPageToken = PagingUtils.getPagingToken(parentId);
            if (TextUtils.isEmpty(nextPageToken)) {
                result.sendResult(null);
                return;
            }

            playlistCall = cmsService.getPlaylistItemInfoPaging(nextPageToken);

            playlistCall.enqueue(callback);
        }
    }

    /**
     * Queue IDs are positions, because the size is read before each add; three items get IDs 0, 1
     * and 2.
     */
    public List<MediaSessionCompat.QueueItem> toQueueItems(
            List<MediaBrowserCompat.MediaItem> items) {

        List<MediaSessionCompat.QueueItem> queueItems = new ArrayList<>();
        for (MediaBrowserCompat.MediaItem item : items) {
            queueItems.add(
                    new MediaSessionCompat.QueueItem(item.getDescription(), queueItems.size()));
        }
        return queueItems;
    }

    /**
     * Builds the endpoint with restHost for both host arguments. The interceptor adds the
     * X-App-Token header to every request and reads the token at request time, so a changed token
     * applies to later calls.
     */
    public void createCmsService() {
        cmsService = RetrofitFactory
                .newRetrofit(restHost, restHost, identity, new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("X-App-Token", Credential.getToken())
                                .build());
                    }
                })
                .create(CmsServiceEndPoint.class);
    }

    @Override
    public MediaBrowserServiceCompat.BrowserRoot onGetRoot(
            String clientPackageName, int clientUid, Bundle rootHints) {
        // unparcelling the credential passed in the root hints restores the login state
        if (!Credential.isLoggedIn()) {
            if (rootHints == null) return null;
            Bundle bundle = rootHints.getBundle("KEY_CREDENTIAL");
            if (bundle == null) return null;
            bundle.setClassLoader(Credential.class.getClassLoader());
            bundle.getParcelable("KEY_CREDENTIAL");
        }

        // trespassing check
        if (!Credential.isLoggedIn()) return null;

        // reject the connection without a REST host in the hints
        if (rootHints == null
                || TextUtils.isEmpty(rootHints.getString("KEY_REST_HOST"))) {
            return null;
        }

        // save the REST host for following REST requests
        restHost = rootHints.getString("KEY_REST_HOST");
        Credential.setAppContext(this);

        // A changed token drops the endpoint so it is rebuilt below with the new identity, and an
        // empty token means guest. Without the key, an earlier identity is kept, and with none the
        // connection is refused.
        if (rootHints.containsKey("KEY_IDENTITY")) {
            String token = rootHints.getString("KEY_IDENTITY");
            if (identity != null && !TextUtils.equals(identity.getToken(), token)) {
                cmsService = null;
            }

            if (TextUtils.isEmpty(token)) identity = Identity.GUEST;
            else identity = new Identity(token);
        } else if (identity == null) {
            return null;
        }

        // The shared HTTP client is built once. Each cache directory gets half of its usable
        // space, the larger half wins (ties go to internal), and the size is capped at 500 MiB.
        // For example, 2 GB internal and 800 MB external give 1 GB against 400 MB, so internal
        // storage is used with 500 MiB.
        if (HttpClientHolder.getClient() == null) {
            // find a reasonable cache spot
            final long internalSpace = HttpClientHolder
                    .getUsableSpace(getCacheDir())
                    >> 1;
            final long externalSpace = HttpClientHolder
                    .getUsableSpace(getExternalCacheDir())
                    >> 1;

            File cacheFile;
            long cacheSpace;
            if (externalSpace > internalSpace) {
                cacheFile = new File(getExternalCacheDir(), PrivobexMediaService.class.getSimpleName());
                cacheSpace = externalSpace;
            } else {
                cacheFile = new File(getCacheDir(), PrivobexMediaService.class.getSimpleName());
                cacheSpace = internalSpace;
            }

            HttpClientHolder
                .setClient(HttpClientHolder.withCache(
                        new okhttp3.OkHttpClient.Builder(),
                        cacheFile,
                        cacheSpace >= 500 * 1024 * 1024/*500M*/?
                                500 * 1024 * 1024
                                : cacheSpace));
        }

        // setup the CMS service for REST APIs requests
        if (cmsService == null) {
            createCmsService();
        }

        // Callbacks are created only on the first accepted connection, and content playback is the
        // callback active at first.
        if (playbackCallbacks == null) {
            // setup callbacks
            playbackCallbacks = new androidx.collection.ArrayMap<>();
            playbackCallbacks.put("ACTION_PLAY_CONTENT", new ContentPlaybackCallback(this));
            playbackCallbacks.put("ACTION_PLAY_AD", new AdPlaybackCallback(this));

            // activate callbacks
            mediaSession.setCallback(playbackCallbacks.get("ACTION_PLAY_CONTENT"));
        }

        // The app label becomes the root ID, which dispatchLoad routes to loadVideos.
        appLabel = getApplicationInfo().loadLabel(getPackageManager()).toString();
        return new MediaBrowserServiceCompat.BrowserRoot(appLabel, null);
    }

    @Override
    public void onLoadChildren(String parentId,
                               Result<List<MediaBrowserCompat.MediaItem>> result) {
        // With no options, the loaders read their filter and sort values from a null Bundle.
        dispatchLoad(parentId, result, null);
    }

    @Override
    public void onLoadChildren(String parentId,
                               Result<List<MediaBrowserCompat.MediaItem>> result,
                               Bundle options) {
        dispatchLoad(parentId, result, options);
    }

    /**
     * Maps an HTTP status to a browser error reason, for example 423 to NOT_PUBLIC and any
     * unlisted code such as 500 to UNKNOWN, then sends it with the message.
     */
    public final void sendErrorForCode(int code, String errorMessage) {
        String errorCode;
        switch (code) {
            case 401:
                errorCode = "UNAUTHORIZED";
                break;
            case 403:
                errorCode = "MEDIA_PERMISSION_DENIAL";
                break;
            case 404:
                errorCode = "NOT_FOUND";
                break;

            case 423:
                errorCode = "NOT_PUBLIC";
                break;
            case 429:
                errorCode = "TOO_MANY_REQUESTS";
                break;
            default:
                errorCode = "UNKNOWN";
                break;
        }
        sendBrowserError(errorCode, errorMessage);
    }

    /**
     * Routes by item ID prefix: "plist:" loads a playlist as one browsable item, "live:" loads a
     * live event, and any other ID is fetched as a video.
     */
    @Override
    public void onLoadItem(String itemId, Result<MediaBrowserCompat.MediaItem> result) {
        result.detach();
        if (itemId.startsWith("plist:")) {
            // Strips the six-character "plist:" prefix.
            String playlistId = itemId.substring(6);
            cmsService.getPlaylist(playlistId).enqueue(new Callback<CmsServiceEndPoint.Playlist>() {
                @Override
                public void onResponse(Call<CmsServiceEndPoint.Playlist> call,
                                       Response<CmsServiceEndPoint.Playlist> response) {

                    if (!response.isSuccessful()) {
                        result.sendResult(null);
                        handleErrorResponse(response);
                        return;
                    }

                    // A playlist item is built directly from the playlist fields and flagged
                    // browsable, so clients can then load its children by ID.
                    MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder()
                            .setDescription(response.body().synopsis)
                            .setTitle(response.body().title)
                            .setMediaId(response.body().id)
                            .setIconUri(Uri.parse(response.body().poster_url));
                    MediaBrowserCompat.MediaItem mediaItem = new MediaBrowserCompat.MediaItem(
                            builder.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
                    result.sendResult(mediaItem);
                }

                @Override
                public void onFailure(Call<CmsServiceEndPoint.Playlist> call, Throwable t) {
                    String reason = t instanceof JsonDataException
                            ? "DATA_DESERIALIZE_ERROR"
                            : "NETWORK_ERROR";
                    result.sendResult(null);
                    sendBrowserError(reason, MediaUtils.getErrorMessage(t));
                }
            });
            return;
        }

        if (itemId.startsWith("live:")) {
            String gateId = itemId.substring(5);
            cmsService.getLiveVideoDetailInBrowsing(gateId).enqueue(new Callback<CmsServiceEndPoint.LiveVideoDetail>() {
                @Override
                public void onResponse(Call<CmsServiceEndPoint.LiveVideoDetail> call,
                                       Response<CmsServiceEndPoint.LiveVideoDetail> response) {

                    // As in loadLiveVideoDetail, a non-null error body marks failure.
                    if (response.errorBody() != null) {
                        result.sendResult(null);
                        handleErrorResponse(response);
                        return;
                    }

                    response.body().id = new StringBuilder()
                            .append("live:").append(response.body().id)
                            .toString();

                    MediaBrowserCompat.MediaItem mediaItem = MediaUtils
                            .toMediaItem(MediaUtils
                                    .fromLiveVideo(response.body()));

                    // The recorded videos are cached under the full "live:" item ID, which lets a
                    // later loadLiveVideoDetail for that ID answer from the cache without a
                    // request.
                    if (mediaItem.isBrowsable()
                            && response.body().videos != null
                            && response.body().videos.length > 0) {
                        // cache the recorded videos of the live event
                        List<MediaBrowserCompat.MediaItem> playlist = new ArrayList<>();
                        for (CmsServiceEndPoint.Video video : response.body().videos) {
                            playlist.add(MediaUtils.toMediaItem(MediaUtils.fromVideo(video)));
                        }
                        mediaItemCache.put(itemId, playlist);
                    }

                    result.sendResult(mediaItem);
                }

                @Override
                public void onFailure(Call<CmsServiceEndPoint.LiveVideoDetail> call, Throwable t) {
                    String reason = t instanceof JsonDataException
                            ? "DATA_DESERIALIZE_ERROR"
                            : "NETWORK_ERROR";
                    result.sendResult(null);
                    sendBrowserError(reason, MediaUtils.getErrorMessage(t));
                }
            });
            return;
        }

        // otherwise the item ID is a video ID
        cmsService.getVideoDetail(itemId).enqueue(new Callback<CmsServiceEndPoint.Video>() {
            @Override
            public void onResponse(
                    Call<CmsServiceEndPoint.Video> call, Response<CmsServiceEndPoint.Video> response) {

                if (!response.isSuccessful()) {
                    result.sendResult(null);
                    handleErrorResponse(response);
                    return;
                }

                // A successful response without a body is answered with null and no error event.
                if (response.body() == null) {
                    result.sendResult(null);
                    return;
                }

                MediaEntry video = MediaUtils.fromVideo(response.body());
                result.sendResult(MediaUtils.toMediaItem(video));
            }

            @Override
            public void onFailure(Call<CmsServiceEndPoint.Video> call, Throwable t) {
                String reason = t instanceof JsonDataException
                        ? "DATA_DESERIALIZE_ERROR"
                        : "NETWORK_ERROR";
                result.sendResult(null);
                sendBrowserError(reason, MediaUtils.getErrorMessage(t));
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        bound = true;
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        StartupInitializer.initialize();

        // The session must exist before any other callback runs, because onGetRoot, the loaders
        // and the extras helpers all use it.
        mediaSession = new StraasMediaSession(this,
                PrivobexMediaService.class.getSimpleName(),
                new ComponentName(this.getPackageName(), MediaButtonReceiver.class.getName()),
                null);

        mediaItemCache = new androidx.collection.ArrayMap<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The content callback is stopped only if onGetRoot created the callbacks.
        if (playbackCallbacks != null) {
            playbackCallbacks.get("ACTION_PLAY_CONTENT").onStop();
        }

        if (notification != null) notification.stop();
        mediaItemCache.clear();
        handler.removeCallbacksAndMessages(null);

        // The callback is detached before release, so no transport control reaches it during
        // teardown.
        mediaSession.setCallback(null);
        mediaSession.release();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        bound = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Forwards a media button key event carried by the start intent to the session callback.
        MediaButtonReceiver.handleIntent(mediaSession, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the app's task is removed, the service leaves the foreground and stops itself.
        super.onTaskRemoved(rootIntent);
        disableForeground();
        stopSelf();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        bound = false;
        return super.onUnbind(intent);
    }

    /**
     * Compares each new value with the current one through MediaUtils.isEqual and writes only
     * those that differ. It calls setExtras once, and only if something changed; writing true to
     * EXTRA_FG_IS_ENABLED when it is already true sends no update.
     */
    public void updateExtras(androidx.collection.ArrayMap<String, Serializable> insertContents) {
        synchronized (lock) {
            boolean dirty = false;

            Bundle bundle = getSessionExtras();
            for (int index = 0; index < insertContents.size(); index++) {
                String insertKey = insertContents.keyAt(index);
                Serializable insertItem = insertContents.valueAt(index);

                final Object currentItem = bundle.get(insertKey);
                if (!MediaUtils.isEqual(insertItem, currentItem)) {
                    dirty = true;

                    bundle.putSerializable(insertKey, insertItem);
                }
            }

            if (dirty) {
                mediaSession.setExtras(bundle);
            }
        }
    }
}
