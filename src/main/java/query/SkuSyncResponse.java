package query;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The tag query's answer (shade.ShadeRequests, TagHandler's sync): tag groups of rows of one type
 * (the group's id), each item a tag group with its shades (tags), each shade naming its guids by
 * id; meta maps each guid id to its guid. The message digest is kept for the next query.
 */
public final class SkuSyncResponse {
    @SerializedName("messagedigest")
    private String messageDigest = "";
    private SkuSyncData data = new SkuSyncData();

    public String getMessageDigest() {
        return messageDigest;
    }

    public SkuSyncData getData() {
        return data;
    }

    public static final class SkuSyncData {
        private SkuSyncMeta meta = new SkuSyncMeta();
        private List<SkuSyncGroup> groups = Collections.emptyList();

        public SkuSyncMeta getMeta() {
            return meta;
        }

        public List<SkuSyncGroup> getGroups() {
            return groups;
        }

        public static final class SkuSyncMeta {
            private Map<String, String> guids = Collections.emptyMap();

            public Optional<String> getGuid(String guidId) {
                return Optional.fromNullable(guids.get(guidId));
            }
        }

        public static final class SkuSyncGroup {
            private String id = "";
            private List<SkuSyncItem> items = Collections.emptyList();

            public String getId() {
                return id;
            }

            public List<SkuSyncItem> getItems() {
                return items;
            }

            public static final class SkuSyncItem {
                private long id;
                private String name = "";
                @SerializedName("is_free")
                private boolean free;
                private List<SkuSyncShade> shades = Collections.emptyList();

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isFree() {
                    return free;
                }

                public List<SkuSyncShade> getShades() {
                    return shades;
                }

                public static final class SkuSyncShade {
                    private long id;
                    private String name = "";
                    @SerializedName("image_url")
                    private String imageUrl = "";
                    @SerializedName("guid_ids")
                    private List<String> guidIds = Collections.emptyList();

                    public long getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public List<String> getGuidIds() {
                        return guidIds;
                    }
                }
            }
        }
    }
}
