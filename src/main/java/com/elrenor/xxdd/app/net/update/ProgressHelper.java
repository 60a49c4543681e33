/*
 * Counts bytes as a response body is read and posts each step to one shared Android handler.
 * addProgress installs a network interceptor that wraps every body in ProgressResponseBody. Its
 * forwarding source adds each read to a running total and calls the listener, which builds a
 * ProgressBean and sends it as a message. setProgressHandler can be called before or after the
 * client is built, since the handler is looked up on every read.
 */
package com.elrenor.xxdd.app.net.update;

import android.os.Message;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Reports the progress of response bodies read through a client built by addProgress to the
 * handler set with setProgressHandler (message what 1, obj a ProgressBean).
 */
public class ProgressHelper {

    private static final int DOWNLOAD_PROGRESS = 1;

    /**
     * Static and shared by every client from addProgress; while it is null, updates are dropped.
     */
    private static DownloadProgressHandler mProgressHandler;

    /**
     * Adds the progress interceptor to the given builder, or to a new one when it is null.
     */
    public static OkHttpClient.Builder addProgress(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        final ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
                // Read once into a local so a concurrent setProgressHandler(null) cannot slip in
                // between the check and the send.
                DownloadProgressHandler handler = mProgressHandler;
                if (handler == null) {
                    return;
                }
                ProgressBean bean = new ProgressBean();
                bean.setBytesRead(progress);
                bean.setContentLength(total);
                bean.setDone(done);
                Message message = handler.obtainMessage(DOWNLOAD_PROGRESS, bean);
                handler.sendMessage(message);
            }
        };
        // A network interceptor, so responses OkHttp serves from its cache are not wrapped and
        // report no progress.
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response original = chain.proceed(chain.request());
                return original.newBuilder()
                        .body(new ProgressResponseBody(original.body(), listener))
                        .build();
            }
        });
        return builder;
    }

    public static void setProgressHandler(DownloadProgressHandler progressHandler) {
        mProgressHandler = progressHandler;
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once, so repeated source calls share one counter and one buffer.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source delegate) {
            return new ForwardingSource(delegate) {
                long total;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // End of stream returns -1, which must not lower the total: reads of 8192 and
                    // 3000 followed by -1 report 8192, then 11192, then 11192 with done true.
                    total += read != -1 ? read : 0;
                    listener.onProgress(total, body.contentLength(), read == -1);
                    return read;
                }
            };
        }
    }
}
