/*
 * Runs a background heartbeat that, while a user exists, asks the server whether the session is
 * alive and then sleeps. start launches a HeartBeat thread only when none is held, and cancel
 * interrupts it; the static intervals value is shared between the thread's sleep and the response
 * handler, which replaces it with the server's suggested delay. An E300 error code stops the
 * heartbeat.
 */
package com.elrenor.xxdd.app.net.manager;

import com.google.gson.annotations.SerializedName;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.net.BaseCallbackV2;
import com.elrenor.xxdd.app.net.api.APIInterface;
import com.elrenor.xxdd.app.net.util.RequestUtil;
import com.elrenor.xxdd.app.utils.UserUtils;

public class CheckAliveManager {

    private static CheckAliveManager instance;

    private HeartBeat heartBeat;

    /**
     * Sleep time in milliseconds: 5 * 10000 gives 50000 ms, or 50 seconds, until a successful
     * response replaces it.
     */
    private static long intervals = 5 * 10000;

    public static CheckAliveManager getInstance() {
        if (instance == null) {
            instance = new CheckAliveManager();
        }
        return instance;
    }

    CheckAliveManager() {

    }

    public void start() {
        if (heartBeat == null) {
            heartBeat = new HeartBeat();
            heartBeat.start();
        }
    }

    public void cancel() {
        // Clearing the field lets a later start() launch a fresh thread, since start only creates
        // one when the field is null.
        if (heartBeat != null && !heartBeat.isInterrupted()) {
            heartBeat.interrupt();
            heartBeat = null;
        }
    }

    class HeartBeat extends Thread {
        public HeartBeat() {
            setName("HeartBeat");
        }

        @Override
        public void run() {
            // The loop ends only through an InterruptedException; an interrupt arriving while
            // checkAlive runs leaves the flag set, so the next sleep throws at once and the loop
            // still exits.
            while (true) {
                checkAlive();
                try {
                    sleep(intervals);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    private void checkAlive() {
        if (UserUtils.isUserExist()) {
            RequestUtil.<APIInterface>getRetrofit(APIInterface.class)
                    .checkAlive()
                    .enqueue(new BaseCallbackV2<HeartBean>() {
                        @Override
                        public void onSuccess(HeartBean result) {
                            // nextRequest is taken as seconds: a value of 30 becomes 30000 ms for
                            // the next sleep.
                            intervals = result.getIntervals() * 1000;
                        }

                        @Override
                        public void onError(MyException e) {
                            if ("E300".equals(e.getCode())) {
                                cancel();
                            }
                        }
                    });
        }
    }

    public class HeartBean {

        @SerializedName("nextRequest")
        private int intervals;

        public int getIntervals() {
            return intervals;
        }

        public void setIntervals(int intervals) {
            this.intervals = intervals;
        }
    }
}
