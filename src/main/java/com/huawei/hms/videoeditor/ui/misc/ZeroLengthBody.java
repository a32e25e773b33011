/*
 * Request body with zero length and no data source, reporting type 2.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class ZeroLengthBody extends BaseRequestBody<RequestParams> {
    /**
     * The start is fixed at 0; only params and end vary.
     */
    public ZeroLengthBody(RequestParams params, long end) {
        super(params, 0L, end);
    }

    @Override
    public final BaseRequestBody copy() {
        return new ZeroLengthBody(this.params, this.end);
    }

    @Override
    public final long getContentLength() {
        return 0L;
    }

    @Override
    public final DataSource getSource() {
        return null;
    }

    @Override
    public final int getType() {
        return 2;
    }
}
