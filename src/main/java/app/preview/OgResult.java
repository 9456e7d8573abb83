/*
 * Holds the fields of one link preview: title, description and image as non-null strings, an
 * optional price, a goods flag and a message type code. It behaves as a value object. equals,
 * hashCode and toString cover all six fields, and the setters for the non-null fields reject null
 * the same way the constructor does.
 */
package app.preview;

import app.chat.MessageType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OgResult {
        public String description, image;
        public String price;

        public String title;
        public boolean isGoods;
        public int msgType;

        /**
         * title, description and imageUrl must be non-null; price may be null.
         */
        public OgResult(String title, String description,
                        String imageUrl, String price,
                        boolean isGoods, int msgType) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(imageUrl, "image");
            this.title = title;
            this.description = description;
            this.image = imageUrl;
            this.price = price;
            this.isGoods = isGoods;
            this.msgType = msgType;
        }


        /**
         * Each set bit in mask swaps one argument for its default: 1 sets title, 2 description and
         * 4 image to an empty string, 8 sets price to null, 16 sets isGoods to false, and 32 sets
         * msgType to the customer message code from MessageType. For example, mask 40 keeps the
         * three strings and isGoods but sets price to null and msgType to that code.
         */
        public OgResult(String title, String description, String image, String price, boolean isGoods, int msgType, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : description, (mask & 4) != 0 ? "" : image, (mask & 8) != 0 ? null : price, (mask & 16) != 0 ? false : isGoods, (mask & 32) != 0 ? MessageType.TYPE_CUSTOMER_MSG.getCode() : msgType);
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getImage() {
            return this.image;
        }

        public final int getMsgType() {
            return this.msgType;
        }

        public final String getPrice() {
            return this.price;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OgResult)) {
                return false;
            }
            OgResult ogResult = (OgResult) obj;
            // Strings compare null-safely, so two results that both have a null price are equal on
            // that field.
            if (!Intrinsics.areEqual(this.title, ogResult.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, ogResult.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.image, ogResult.image)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.price, ogResult.price)) {
                return false;
            }
            if (this.isGoods != ogResult.isGoods) {
                return false;
            }
            return this.msgType == ogResult.msgType;
        }

        public final void setDescription(String description) {
            Intrinsics.checkNotNullParameter(description, "<set-?>");
            this.description = description;
        }

        public final void setGoods(boolean isGoods) {
            this.isGoods = isGoods;
        }

        public final void setImage(String image) {
            Intrinsics.checkNotNullParameter(image, "<set-?>");
            this.image = image;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31. A null price contributes 0
            // and isGoods contributes 1 or 0, so two results that differ only in isGoods differ by
            // 31 in the final hash.
            int hash = ((((this.title.hashCode() * 31) + this.description.hashCode()) * 31) + this.image.hashCode()) * 31;
            String price = this.price;
            int priceHash = (hash + (price != null ? price.hashCode() : 0)) * 31;
            boolean goods = this.isGoods;
            int goodsHash = goods ? 1 : 0;
            if (goods) {
                goodsHash = 1;
            }
            return ((priceHash + goodsHash) * 31) + Integer.hashCode(this.msgType);
        }

        public final void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public final void setPrice(String price) {
            this.price = price;
        }

        public final void setTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        @Override
        public String toString() {
            // The label printed here is OGResult, with a capital G, not the class name.
            return "OGResult(title=" + this.title + ", description=" + this.description + ", image=" + this.image + ", price=" + this.price + ", isGoods=" + this.isGoods + ", msgType=" + this.msgType + ')';
        }

    }
