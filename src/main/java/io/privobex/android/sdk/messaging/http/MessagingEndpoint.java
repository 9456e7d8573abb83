/*
 * Describes the chat service's HTTP API as Retrofit calls, together with the JSON request bodies
 * it sends and the response shapes it reads. Every call puts the apiToken in the path. Most calls
 * also carry a userToken and chatId, either as query parameters or through the BaseRequest fields
 * that each body class extends. ChatProfile turns raw profile data into app types, namely a
 * ChatroomInfo and a list of StickerSuite objects. Each nested class carries KeepClassMembers, so
 * shrinking keeps its members under the names written here.
 */
package io.privobex.android.sdk.messaging.http;

import android.text.TextUtils;

import io.privobex.android.sdk.messaging.ChatMode;
import io.privobex.android.sdk.messaging.Role;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import model.ChatroomInfo;
import model.StickerSuite;

import network.CollectResponse;

import proguard.annotation.KeepClassMembers;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * instead of appending it to any base path.
 */
public interface MessagingEndpoint {

    @GET("/get-messages-by-chat/{apiToken}?categories[]=USER&populateCreator=true")
    Call<MessagesResponse> getMessagesByChat(@Path("apiToken") String apiToken,
                                             @Query("userToken") String userToken,
                                             @Query("chatId") String chatId,
                                             @Query("offset") Integer offset,
                                             @Query("count") Integer count,
                                             @Query("oldestDate") Long oldestDate,
                                             @Query("latestDate") Long latestDate,
                                             @Query("order") String order,
                                             @Query("msgType") String messageType);

    /**
     * Same endpoint as getMessagesByChat, but msgType is fixed to aggregate in the URL and
     * creators are not requested. The result is read as an untyped Object, since no response class
     * is declared for it.
     */
    @GET("/get-messages-by-chat/{apiToken}?categories[]=USER&msgType=aggregate")
    Call<Object> getAggregatedDataByChat(@Path("apiToken") String apiToken,
                                         @Query("userToken") String userToken,
                                         @Query("chatId") String chatId,
                                         @Query("offset") Integer offset,
                                         @Query("count") Integer count,
                                         @Query("oldestDate") Long oldestDate,
                                         @Query("latestDate") Long latestDate,
                                         @Query("order") String order);

    /**
     * The body carries chatId and userToken from BaseRequest plus the message fields; the
     * AddUserMessageRequest constructor decides which of text or value is filled.
     */
    @POST("/add-user-message-to-chat/{apiToken}")
    Call<CollectResponse> addUserMessageToChat(@Path("apiToken") String apiToken,
                                               @Body AddUserMessageRequest request);

    @DELETE("/remove-message-from-chat/{apiToken}")
    Call<CollectResponse> removeMessageFromChat(@Path("apiToken") String apiToken,
                                                @Query("userToken") String userToken,
                                                @Query("chatId") String chatId,
                                                @Query("messageId") String messageId);

    /**
     * Retrofit expands each list into one repeated parameter per element, so statuses ["a", "b"]
     * becomes statuses[]=a&statuses[]=b. Role values go through Retrofit's string conversion. A
     * null list, count or offset is left out of the URL.
     */
    @GET("/get-users-by-chat/{apiToken}")
    Call<UsersResponse> getUsersByChat(@Path("apiToken") String apiToken,
                                       @Query("userToken") String userToken,
                                       @Query("chatId") String chatId,
                                       @Query("statuses[]") List<String> status,
                                       @Query("roles[]") List<Role> role,
                                       @Query("count") Integer count,
                                       @Query("offset") Integer offset);

    @POST("/add-users-to-chat/{apiToken}")
    Call<AddUsersResponse> addUsersToChat(@Path("apiToken") String apiToken,
                                          @Body AddUsersRequest addUsersRequest);

    @PUT("/block-users-in-chat/{apiToken}")
    Call<CollectResponse> blockUsersInChat(@Path("apiToken") String apiToken,
                                           @Body UserLabelsRequest userLabelsRequest);

    @PUT("/revive-users-in-chat/{apiToken}")
    Call<CollectResponse> reviveUsersInChat(@Path("apiToken") String apiToken,
                                            @Body UserLabelsRequest userLabelsRequest);

    /**
     * targetUserLabels[] repeats once per label, in the same way as the list parameters of
     * getUsersByChat.
     */
    @DELETE("/remove-users-from-chat/{apiToken}")
    Call<CollectResponse> removeUsersFromChat(@Path("apiToken") String apiToken,
                                              @Query("userToken") String userToken,
                                              @Query("chatId") String chatId,
                                              @Query("targetUserLabels[]") List<Integer> userLabels);

    @POST("/pinned-msg/{apiToken}")
    Call<CollectResponse> pinMessage(@Path("apiToken") String apiToken,
                                     @Body PinMessageRequest messageRequest);

    /**
     * Takes no message id, unlike pinMessage, whose body names the message to pin.
     */
    @DELETE("/pinned-msg/{apiToken}")
    Call<CollectResponse> unpinMessage(@Path("apiToken") String apiToken,
                                       @Query("chatId") String chatId,
                                       @Query("userToken") String userToken);

    @PUT("/update-users-in-chat/{apiToken}")
    Call<CollectResponse> updateUser(@Path("apiToken") String apiToken,
                                     @Body UpdateUsersRequest updateUsersRequest);

    @POST("/chat-meta/{apiToken}")
    Call<CollectResponse> setMetadata(@Path("apiToken") String apiToken,
                                      @Body SetMetadataRequest setMetadataRequest);

    @GET("/chat-meta/{apiToken}")
    Call<MetadataResponse> getMetadata(@Path("apiToken") String apiToken,
                                       @Query("userToken") String userToken,
                                       @Query("chatId") String chatId,
                                       @Query("keys[]") List<String> keys);

    /**
     * return_sticker=true is always sent; the resulting sticker field of ChatProfile is what
     * getStickerMap and getStickerSuite read.
     */
    @GET("/get-chat-profile-by-channel/{apiToken}?return_sticker=true")
    Call<ChatProfile> getChatProfileByChannel(@Path("apiToken") String apiToken,
                                              @Query("channelCode") String channelCode,
                                              @Query("platform") String platform);

    /**
     * Holds the fields shared by every request body; each subclass passes its first constructor
     * argument up as chatId.
     */
    @KeepClassMembers
    class BaseRequest {
        private final String chatId;
        private final String userToken;

        public BaseRequest(String chatId, String userToken) {
            this.chatId = chatId;
            this.userToken = userToken;
        }
    }

    @KeepClassMembers
    class PinMessageRequest extends BaseRequest {
        private String messageId;
        public PinMessageRequest(String chatId, String userToken, String msgId) {
            super(chatId, userToken);
            this.messageId = msgId;
        }

    }

    @KeepClassMembers
    class AddUsersRequest extends BaseRequest {
        /**
         * Starts true for every instance; no constructor changes it.
         */
        public boolean newSocket = true;
        private final List<TargetUser> targetUsers;

        public AddUsersRequest(String apiToken, String userToken, String userName) {
            super(apiToken, userToken);
            // A null or empty userName leaves targetUsers null. Otherwise it holds exactly one
            // TargetUser that carries only that name, in an immutable single-element list.
            targetUsers = !TextUtils.isEmpty(userName) ?
                    Collections.singletonList(new TargetUser(userName)) : null;
        }

    }

    /**
     * Describes one user targeted by add or update calls. The constructors chain, so each one sets
     * only the fields it takes and leaves the rest null. For example, TargetUser(3, role) sets
     * role and then label 3, while name, platform and memberId stay null.
     */
    @KeepClassMembers
    public static class TargetUser { // optional params
        private String name;
        private String platform;
        private String memberId;
        /**
         * Boxed so it stays null unless one of the int-taking constructors assigns it.
         */
        private Integer label = null;
        private Role role;

        public TargetUser(int label, Role role) {
            this(role);
            this.label = label;
        }

        public TargetUser(int label, String name) {
            this(name);
            this.label = label;
        }

        public TargetUser(Role role) {
            this.role = role;
        }

        public TargetUser(String name) {
            this.name = name;
        }

        /**
         * Identifies the user by platform and memberId plus a role, leaving name and label null.
         */
        public TargetUser(String platform, String memberId, Role role) {
            this(role);
            this.platform = platform;
            this.memberId = memberId;
        }
    }

    @KeepClassMembers
    class AddUserMessageRequest extends BaseRequest {
        /**
         * Always null, since no constructor assigns it.
         */
        private final String link = null;
        private final String sourceType;
        private final String msgType;
        // only one of text and value is set, depending on msgType
        private final String text;
        private final Object value;

        public AddUserMessageRequest(String chatId, String userToken, String msgType, Object value) {
            super(chatId, userToken);
            // Fixed for every message built by this class, whatever the caller passes.
            this.sourceType = "ANDROID";

            this.msgType = msgType;
            // For example, msgType "raw" with a map stores the map in value and leaves text null.
            // "text" or any unrecognized msgType instead puts value into text and leaves value
            // null.
            switch (msgType) {
                case "aggregate":
                case "raw":
                    this.text = null;
                    this.value = value;
                    break;
                case "text":
                default:
                    // The cast requires value to be a String or null here; any other type throws
                    // ClassCastException.
                    this.text = (String) value;
                    this.value = null;
                    break;
            }
        }
    }

    /**
     * Used as the body of both blockUsersInChat and reviveUsersInChat; the label list is stored as
     * given.
     */
    @KeepClassMembers
    class UserLabelsRequest extends BaseRequest {
        private List<Integer> targetUserLabels;

        public UserLabelsRequest(String apiToken, String userToken, List<Integer> targetUserLabels) {
            super(apiToken, userToken);
            this.targetUserLabels = targetUserLabels;
        }
    }

    /**
     * Sends the given TargetUser list as is, so each element carries only the fields its
     * constructor filled.
     */
    @KeepClassMembers
    class UpdateUsersRequest extends BaseRequest {
        private List<TargetUser> targetUsers;

        public UpdateUsersRequest(String apiToken, String userToken, List<TargetUser> targetUsers) {
            super(apiToken, userToken);
            this.targetUsers = targetUsers;
        }
    }

    @KeepClassMembers
    class AddUsersResponse { // POST /add-users-to-chat/{apiToken}

        public UserModel userModel;
        public UserMeta[] userMetas;
        public UrlInfo socket;

        @KeepClassMembers
        static public class UserMeta {
            public String userToken;
            /**
             * Initialized to -1, so a UserMeta built by the no-argument constructor reports -1
             * until a label is assigned.
             */
            public int label = -1;
            public String role;
        }
    }

    @KeepClassMembers
    class MessagesResponse { // GET /get-messages-by-chat/{apiToken}
        public Message[] messages;
    }

    @KeepClassMembers
    class UsersResponse { // GET /get-users-by-chat/{apiToken}
        public UserModel[] users;
    }

    @KeepClassMembers
    class ErrorResponse {
        public String code;
        public String message;

        @Override
        public String toString() {
            // Prints each field as "null" when it is null or empty. For example, code "E" and
            // message null give "E: null", and both empty give "null: null".
            return new StringBuilder()
                    .append(!TextUtils.isEmpty(code) ? code : "null")
                    .append(": ")
                    .append(!TextUtils.isEmpty(message) ? message : "null")
                    .toString();
        }
    }

    @KeepClassMembers
    class UserModel {
        public String userId;
        public String avatar;
        /**
         * Initialized to -1, so a UserModel built by the no-argument constructor reports -1 until
         * a label is assigned.
         */
        public int label = -1;
        public boolean isAdmin;
        public String name;
        public String status;
        public String role;
    }

    @KeepClassMembers
    class UrlInfo {
        public String host;
        public String path;
        public String query;
    }

    /**
     * Shared by MessagesResponse and ChatProfile.pinnedMsg. Per AddUserMessageRequest, value holds
     * content for aggregate and raw messages, while text holds it for the other types.
     */
    @KeepClassMembers
    public static class Message {
        public String id;
        public String text;
        public String type;
        public String createdDate;
        public String link;
        public Object value;
        public String category;
        public String status;
        public UserModel creator;
    }

    @KeepClassMembers
    class MetadataResponse {
        public MetaEntry[] meta;

        @KeepClassMembers
        static public class MetaEntry {
            public String key;
            public boolean reserved;
            public String scope;
            public Object value;

            /**
             * True only when the entry is not reserved and its scope equals "chat".
             * TextUtils.equals accepts a null scope and returns false for it. For example,
             * reserved false with scope "user" gives false.
             */
            public boolean isPublicMeta() {
                return !reserved && TextUtils.equals(scope, "chat");
            }
        }
    }

    @KeepClassMembers
    class SetMetadataRequest extends BaseRequest {
        public String key;
        public Object value;
        /**
         * Sent as given with the key and value; no other code here reads it.
         */
        public boolean broadcast;

        public SetMetadataRequest(String apiToken, String userToken, String key, Object value, boolean broadcast) {
            super(apiToken, userToken);
            this.key = key;
            this.value = value;
            this.broadcast = broadcast;
        }
    }

    @KeepClassMembers
    class ChatProfile {
        public String id;
        public String channelCode;
        public String chatWriteMode;
        public int memberCount;
        public int guestCount;
        public String arcMsgURL;
        /**
         * Kept as raw maps; nothing in this class converts them.
         */
        public List<Map> aggregated;
        public Message pinnedMsg;
        public List<Sticker> sticker;
        public int inputInterval;

        @KeepClassMembers
        static public class Sticker {
            public String name;
            public String mainImage;
            public Map<String, String> stickers;
        }

        /**
         * Flattens the stickers map of every suite into one map, putting entries suite by suite in
         * list order. When the sticker list is null, the map comes back empty.
         */
        public androidx.collection.d_2<String, String> getStickerMap() {
            androidx.collection.d_2<String, String> map = new androidx.collection.d_2<>();
            if (sticker != null) {
                for (Sticker sticker: sticker) {
                    for (Map.Entry<String, String> entry : sticker.stickers.entrySet()) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            return map;
        }

        /**
         * Builds one StickerSuite per Sticker in list order, copying mainImage and the reference
         * to the same stickers map. name is not carried over. When the sticker list is null, the
         * result is an empty list.
         */
        public List<StickerSuite> getStickerSuite() {
            List<StickerSuite> list = new ArrayList<>();
            if (sticker != null) {
                for (Sticker suite : sticker) {
                    StickerSuite s = new StickerSuite();
                    s.mainImage = suite.mainImage;
                    s.stickers = suite.stickers;
                    list.add(s);
                }
            }
            return list;
        }

        /**
         * Parses chatWriteMode through ChatMode.fromString and passes it on together with the
         * counts and inputInterval. Because getStickerSuite is called each time, every
         * ChatroomInfo gets its own newly built StickerSuite list.
         */
        public ChatroomInfo toChatroomInfo() {
            return new ChatroomInfo(ChatMode.fromString(chatWriteMode),
                    channelCode, guestCount, memberCount, inputInterval, getStickerSuite());
        }
    }

}
