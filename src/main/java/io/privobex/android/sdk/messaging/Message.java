/*
 * Models one chat message: id, text, creation time, sender, and an optional translation of the
 * text. Messages arrive as JSON that Moshi maps to MessagingEndpoint.Message; MessageBuilder then
 * converts the timestamp, normalizes the status, turns Map or List values into JSON text and
 * builds the sender, and the Message constructor looks the text up in a translations map. Messages
 * also cross process boundaries through a Parcel, and expose their text through CharSequence,
 * which treats null text as empty. Two messages are equal when their ids match.
 */
package io.privobex.android.sdk.messaging;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.privobex.android.sdk.messaging.http.MessagingEndpoint;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import v0.i_2;
import v0.j_2;

/**
 * Data structure of a message contains the basic data.
 */

public final class Message implements CharSequence, Parcelable {
    public static final Creator<Message> CREATOR = i_2.a(new j_2<Message>() {
        @Override
        public Message createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new Message(parcel, classLoader);
        }

        @Override
        public Message[] newArray(int i) {
            return new Message[i];
        }
    });

    public String messageId;
    public long createdDate;
    public boolean isTranslated;
    public String text;
    public User sender;
    public String translatedText;

    public Message(Parcel parcel, ClassLoader classLoader) {
        this.messageId = parcel.readString();
        this.text = parcel.readString();
        this.createdDate = parcel.readLong();
        // Fields come back in the same order writeToParcel writes them; the sender is read with
        // User's own class loader, not the one passed in.
        this.sender = parcel.readParcelable(User.class.getClassLoader());
        this.translatedText = parcel.readString();
        // The flag was written as one byte, 1 for true.
        this.isTranslated = parcel.readByte() != 0;
    }

    public Message(MessageBuilder messageBuilder) {
        messageId = MessageBuilder.getId(messageBuilder);
        MessageBuilder.getStatus(messageBuilder);
        text = MessageBuilder.getText(messageBuilder);
        createdDate = MessageBuilder.getCreatedDate(messageBuilder);
        sender = MessageBuilder.getSender(messageBuilder);

        SimpleArrayMap<String, String> translations =
                MessageBuilder.getTranslations(messageBuilder);
        // Translations are keyed by the full original text: text "hi" with {"hi" -> "hola"} sets
        // the flag and "hola"; with no match, isTranslated stays false and translatedText null.
        if (translations != null && translations.containsKey(text)) {
            isTranslated = true;
            translatedText = translations.get(text);
        }
    }

    /**
     * Create {@link Message} from {@link JSONObject}.
     *
     * @param messageJson the json object from message.
     * @param translations a map contains translations of the message.
     * @return message instance from the json object.
     */
    public static Message fromJson(JSONObject messageJson, SimpleArrayMap<String, String> translations) {
        // Returns null when the Moshi adapter throws IOException; the error is only printed.
        Message message = null;

        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<MessagingEndpoint.Message> messageJsonAdapter =
                moshi.adapter(MessagingEndpoint.Message.class);
        try {
            // The JSONObject is turned back into a string so Moshi can parse it into the endpoint
            // model.
            MessagingEndpoint.Message m = messageJsonAdapter.fromJson(messageJson.toString());
            message = new MessageBuilder(m, translations).build();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return message;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public User getSender() {
        return sender;
    }

    @Override
    public char charAt(int index) {
        // Null text can come from a Parcel or a directly set field; then every index yields '\0'
        // while length reports 0.
        if (text == null) {
            return '\0';
        } else {
            return text.charAt(index);
        }
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get the raw data of the object.
     *
     * @return The raw data.
     */
    public RawData toRawData() {
        // RawDataBuilder.build throws IllegalStateException when the text is empty, so a message
        // built with no text, which defaults to "", cannot be converted.
        return new RawData.RawDataBuilder().setObject(text).build();
    }

    @Override
    public boolean equals(Object o) {
        // Only the id counts; text, time and sender are ignored, and a null id makes this return
        // false for any argument, matching the hash of 0 below.
        return getMessageId() != null && o instanceof Message &&
                this.getMessageId().equals(((Message) o).getMessageId());
    }

    @Override
    public int hashCode() {
        return getMessageId() != null ? getMessageId().hashCode() : 0;
    }


    /**
     * Get the translated message.
     *
     * @return null if there is no corresponding translation.
     */
    public String getTranslatedText() {
        return translatedText;
    }

    /**
     * Get the message.
     *
     * @return The message.
     */
    public String getText() {
        return text;
    }

    /**
     * Get the translated flag.
     * True if this message has a proper translation.
     *
     * @return The translated flag.
     */
    public boolean isTranslated() {
        return isTranslated;
    }

    @Override
    public int length() {
        if (text == null) {
            return 0;
        } else {
            return text.length();
        }
    }

    @Override
    public CharSequence subSequence(int i, int i1) {
        if (text == null) {
            return "";
        } else {
            return text.subSequence(i, i1);
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Order here must mirror the Parcel constructor; changing one without the other shifts
        // every later field.
        dest.writeString(messageId);
        dest.writeString(text);
        dest.writeLong(createdDate);
        dest.writeParcelable(sender, i);
        dest.writeString(translatedText);
        dest.writeByte((byte) (isTranslated ? 1 : 0));
    }

    public static class MessageBuilder {
        public String id;
        /**
         * Defaults to empty, and setText ignores null, so a builder whose input lacks text still
         * yields "" rather than null.
         */
        public String text = "";
        public User sender;
        public long createdDate;
        public String status;
        public SimpleArrayMap<String, String> translations;

        public MessageBuilder(String messageId) {
            this.id = messageId;
        }

        public MessageBuilder(MessagingEndpoint.Message message) {
            // Uses the converter returned by Times.getTimeConverter for the server timestamp.
            this(message, Times.getTimeConverter());
        }

        public MessageBuilder(MessagingEndpoint.Message message, SimpleArrayMap<String, String> translations) {
            // Delegates to the default-converter constructor, then attaches the translations map
            // used at build time.
            this(message);
            setTranslations(translations);
        }

        public MessageBuilder(MessagingEndpoint.Message message, Times.TimeConverter converter) {
            long converted = converter.convert(message.createdDate);
            id = message.id;
            String text = message.text;
            // When the message carries no text, a Map or List value is written back out as JSON
            // with Moshi; any other value leaves text null, and setText then keeps the "" default.
            if (text == null) {
                // Non-text values are serialized back into JSON text.
                if (message.value instanceof Map) {
                    Moshi moshi = new Moshi.Builder().build();
                    JsonAdapter<Map> jsonAdapter = moshi.adapter(Map.class);
                    text = jsonAdapter.toJson((Map) message.value);
                } else if (message.value instanceof List) {
                    Moshi moshi = new Moshi.Builder().build();
                    JsonAdapter<List> jsonAdapter = moshi.adapter(List.class);
                    text = jsonAdapter.toJson((List) message.value);
                }
            }
            setStatus(message.status)
                    .setCreatedDate(converted)
                    .setText(text)
                    .setSender(message.creator != null ?
                            new User.UserBuilder(message.creator).build() : null);
        }

        public static String getId(MessageBuilder builder) {
            return builder.id;
        }

        public static String getStatus(MessageBuilder builder) {
            return builder.status;
        }

        public static String getText(MessageBuilder builder) {
            return builder.text;
        }

        public static long getCreatedDate(MessageBuilder builder) {
            return builder.createdDate;
        }

        public static User getSender(MessageBuilder builder) {
            return builder.sender;
        }

        public static SimpleArrayMap<String, String> getTranslations(MessageBuilder builder) {
            return builder.translations;
        }

        public MessageBuilder setTranslations(SimpleArrayMap<String, String> translations) {
            this.translations = translations;
            return this;
        }

        public MessageBuilder setStatus(String status) {
            // Status is case-sensitive and closed: null or empty and anything except "ACTIVE" or
            // "DELETED", such as "active", become "UNKNOWN".
            if (TextUtils.isEmpty(status)) {
                this.status = "UNKNOWN";
            } else {
                switch (status) {
                    case "ACTIVE":
                    case "DELETED":
                        this.status = status;
                        break;
                    default:
                        this.status = "UNKNOWN";
                        break;
                }
            }
            return this;
        }

        public Message build() {
            // Translations are applied inside the Message constructor, so setTranslations must
            // come before this call.
            return new Message(this);
        }

        public MessageBuilder setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
            return this;
        }

        public MessageBuilder setSender(User sender) {
            this.sender = sender;
            return this;
        }

        public MessageBuilder setText(String text) {
            if (text != null) {
                this.text = text;
            }
            return this;
        }
    }
}
