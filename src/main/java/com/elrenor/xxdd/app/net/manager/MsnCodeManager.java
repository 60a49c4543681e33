/*
 * Keeps a 60-second countdown and a small in-memory string map in a singleton that outlives
 * screens. start resets the count and runs a CountDownTimer whose ticks update remainingCount and
 * notify the current listener. Screens attach with setMsnCodeListener, which immediately reports
 * whether a countdown is running, and detach with activityFinish while the timer keeps going.
 */
package com.elrenor.xxdd.app.net.manager;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.util.ArrayMap;

@Deprecated
public class MsnCodeManager {

    private static MsnCodeManager instance;

    private Context context;

    private static final int MAX_COUNT = 60;

    private volatile int remainingCount;

    CountDownTimer codeTimer;

    private volatile MsnCodeListener listener;

    private ArrayMap<String, String> hello;

    MsnCodeManager(Context context) {
        hello = new ArrayMap<>();
        this.context = context.getApplicationContext();
        codeTimer = new CountDownTimer(MAX_COUNT * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59400 ms left gives 59, so the value is the whole
                // seconds remaining.
                remainingCount = (int) (millisUntilFinished / 1000);
                if (listener != null) {
                    listener.onProgress(remainingCount);
                }
            }

            @Override
            public void onFinish() {
                remainingCount = 0;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    public static MsnCodeManager getInstance(Context context) {
        if (instance == null) {
            instance = new MsnCodeManager(context);
        }
        return instance;
    }

    public void start() {
        // Setting the count before starting makes isWorking true immediately, before the first
        // tick arrives.
        remainingCount = MAX_COUNT;
        codeTimer.start();
        if (listener != null) {
            listener.onWorking(true);
        }
    }

    public boolean isWorking() {
        return getRemainingCount() == 0 ? false : true;
    }


    public int getRemainingCount() {
        return remainingCount;
    }

    public void setMsnCodeListener(MsnCodeListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onWorking(isWorking());
        }
    }

    public void activityFinish() {
        // Only the listener is dropped; the countdown continues, and a listener set later picks up
        // from remainingCount.
        listener = null;
    }

    public interface MsnCodeListener {
        void onProgress(int remaining);

        void onWorking(boolean isWorking);

        void onFinish();
    }

    public void setInstantRecord(String key, String value) {
        hello.put(key, value);
    }

    public String getInstantRecord(String key) {
        String output = hello.get(key);
        // A missing key reads as an empty string, never null.
        return output == null ? "" : output;
    }
}
