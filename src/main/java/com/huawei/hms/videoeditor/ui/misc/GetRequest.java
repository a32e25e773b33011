/*
 * Holds the settings of a get request: key, header, offset and file size, copied once from a
 * Builder, plus the inherited name, id and config. The Builder starts with a StickerTouchHelper(3)
 * config and with slicing enabled.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class GetRequest extends BaseRequest {
    public final String key;
    public final long offset;
    public final String header;
    public final long fileSize;
    public final boolean enableSlice;

    public static final class Builder extends BaseRequest.Builder<GetRequest.Builder> {
        public String header;
        public String key;
        public long offset;
        public long fileSize;
        /**
         * The field is final and set only in the constructor, so every request built from this
         * Builder has enableSlice true.
         */
        public final boolean enableSlice;

        public Builder() {
            this.config = new StickerTouchHelper(3);
            this.enableSlice = true;
        }
    }

    /**
     * Values are copied at construction, so later changes to the builder do not reach this
     * request.
     */
    public GetRequest(Builder builder) {
        super(builder);
        this.offset = builder.offset;
        this.fileSize = builder.fileSize;
        this.header = builder.header;
        this.key = builder.key;
        this.enableSlice = builder.enableSlice;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final long getOffset() {
        return this.offset;
    }

    @Override
    public final String toString() {
        // The text lists offset, fileSize, config, name, id and enableSlice, then closes with a
        // brace.
        StringBuilder sb = new StringBuilder("GetRequest{offset=");
        sb.append(this.offset);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", config=");
        sb.append(this.config);
        sb.append(", name='");
        sb.append(this.name);
        sb.append("', id=");
        sb.append(this.id);
        sb.append(", enableSlice=");
        return StringBuilderUtils.appendWithSuffix(sb, this.enableSlice, '}');
    }
}
