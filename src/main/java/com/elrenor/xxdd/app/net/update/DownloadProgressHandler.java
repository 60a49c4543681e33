/*
 * Unpacks download progress messages on the thread of a chosen Looper and passes bytes read, total
 * length and completion to a subclass callback.
 */
package com.elrenor.xxdd.app.net.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class DownloadProgressHandler extends Handler {

    private static final int DOWNLOAD_PROGRESS = 1;

    public DownloadProgressHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only messages whose what is 1 are handled, and their obj must then be a ProgressBean or
        // the cast fails.
        if (msg.what == DOWNLOAD_PROGRESS) {
            ProgressBean progressBean = (ProgressBean) msg.obj;
            onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
        }
    }

    /**
     * 下载进度
     */
    protected abstract void onProgress(long progress, long total, boolean done);


}
