/*
 * Callback receiving bytes transferred, total bytes and whether the transfer finished.
 */
package com.elrenor.xxdd.app.net.update;

public interface ProgressListener {

    void onProgress(long progress, long total, boolean done);
}
