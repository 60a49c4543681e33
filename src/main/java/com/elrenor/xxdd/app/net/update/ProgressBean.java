/*
 * Holder that ProgressHelper fills once per read. bytesRead is the running total so far,
 * contentLength is the body's declared length (-1 when OkHttp does not know it), and done is true
 * at end of stream.
 */
package com.elrenor.xxdd.app.net.update;

/**
 * One progress step of a download, sent to DownloadProgressHandler.
 */
public class ProgressBean {

    private long bytesRead;
    private long contentLength;
    private boolean done;

    public long getBytesRead() {
        return bytesRead;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
