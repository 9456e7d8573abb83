package io.privobex.android.sdk.messaging;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.privobex.android.sdk.messaging.http.MessagingEndpoint;

import java.io.IOException;

import logging.LogTags;

import org.json.JSONObject;

import v0.i_2;
import v0.j_2;

/**
 * Represents a participant who can send messages in a messaging session.
 */

public final class User implements Parcelable {

    static {
        LogTags.makeTag(User.class.getSimpleName());
    }

    public static final Creator<User> CREATOR = i_2.a(new j_2<User>() {
        @Override
        public User createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new User(parcel, classLoader);
        }

        @Override
        public User[] newArray(int i) {
            return new User[i];
        }
    });

    public String userId;
    public String name;
    public String avatar;
    public Role role;
    public Integer label;
    public boolean anonymous;
    public String status;

    public User(Parcel parcel, ClassLoader classLoader) {
        // Read order must match writeToParcel: id, name, avatar, role name, label, status.
        userId = parcel.readString();
        // anonymous is not parcelled. It is derived again here and is true for a null or empty
        // userId.
        anonymous = TextUtils.isEmpty(userId);
        name = parcel.readString();
        avatar = parcel.readString();
        role = Role.fromString(parcel.readString());
        // label comes back null when it was null before parcelling.
        label = (Integer) parcel.readValue(Integer.class.getClassLoader());
        status = parcel.readString();
    }

    public User(UserBuilder builder) {
        userId = UserBuilder.getUserId(builder);
        anonymous = UserBuilder.isAnonymous(builder);
        name = UserBuilder.getName(builder);
        avatar = UserBuilder.getAvatar(builder);
        role = UserBuilder.getRole(builder);
        label = UserBuilder.getLabel(builder);
        status = UserBuilder.getStatus(builder);
    }

    /**
     * Create {@link User} from {@link JSONObject}.
     *
     * @param creatorJson the json object from message responsible server.
     * @return User instance from the json object.
     */
    public static User fromJson(JSONObject creatorJson) {
        User user = null;

        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<MessagingEndpoint.UserModel> userJsonAdapter =
                moshi.adapter(MessagingEndpoint.UserModel.class);
        try {
            // Returns null when the adapter throws IOException.
            user = new UserBuilder(userJsonAdapter.fromJson(creatorJson.toString())).build();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return user;
    }

    public User setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Get user's avatar URL.
     *
     * @return the avatar URL of this user; might be {@code null} when this user's avatar is not
     * specified.
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * Get user's label.
     *
     * @return the label of this user; might be {@code null} when this user's was not set.
     */
    public Integer getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get user's name.
     *
     * @return the name of this user.
     */
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof User) {
            Integer label2 = ((User) o).getLabel();
            // Users compare equal by label alone, ignoring id and name. A null label equals only a
            // null label.
            return this.getLabel() == null ? label2 == null : this.getLabel().equals(label2);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return label != null ? label.hashCode() : 0;
    }

    /**
     * Returns the role of the message creator.
     *
     * @return the role of this user.
     */
    public Role getRole() {
        return role;
    }

    /**
     * Returns whether this message creator is an anonymous user.
     *
     * @return {@code true} if this user is anonymous; otherwise {@code false}.
     */
    public boolean isAnonymous() {
        return anonymous;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isActive() {
        // Only the exact string "ACTIVE" counts as active, and a null status is inactive.
        return status != null && status.equals("ACTIVE");
    }

    public User setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(avatar);
        // A null role, as the no-argument builder leaves it, is written as null; otherwise its
        // constant name is what Role.fromString reads back.
        dest.writeString(role != null ? role.name() : null);
        // label may be null, so it is written as a value.
        dest.writeValue(label);
        dest.writeString(status);
    }

    public static class UserBuilder {
        public String userId;
        public String name;
        public String avatar;
        public Role role;
        /**
         * Without a model, a builder gives label -1 and an anonymous user.
         */
        public Integer label = -1;
        public boolean anonymous = true;
        public String status;

        public UserBuilder(){}

        public UserBuilder(MessagingEndpoint.UserModel user) {
            userId = user.userId;
            // A user with a null or empty userId is anonymous.
            anonymous = TextUtils.isEmpty(userId);
            name = user.name;
            avatar = user.avatar;
            // user.role must exactly match a Role constant name. valueOf is case-sensitive and
            // throws otherwise.
            role = Role.valueOf(user.role);
            // The model's label replaces the -1 default, even when it is null.
            label = user.label;
            status = user.status;
        }

        public static String getUserId(UserBuilder builder) {
            return builder.userId;
        }

        public static boolean isAnonymous(UserBuilder builder) {
            return builder.anonymous;
        }

        public static String getName(UserBuilder builder) {
            return builder.name;
        }

        public static String getAvatar(UserBuilder builder) {
            return builder.avatar;
        }

        public static Role getRole(UserBuilder builder) {
            return builder.role;
        }

        public static Integer getLabel(UserBuilder builder) {
            return builder.label;
        }

        public static String getStatus(UserBuilder builder) {
            return builder.status;
        }

        public UserBuilder setLabel(Integer label) {
            this.label = label;
            return this;
        }

        public UserBuilder setStatus(String status) {
            this.status = status;
            return this;
        }

        public User build() {
            return new User(this);
        }
    }
}
