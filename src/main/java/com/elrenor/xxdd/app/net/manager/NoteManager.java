/*
 * Wraps diary list, edit and delete requests in a lazily created singleton. Each method queues a
 * call through RequestUtil and passes the BaseCallback outcome unchanged to the caller's
 * MyCallback.
 */
package com.elrenor.xxdd.app.net.manager;

import android.content.Context;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.net.BaseCallback;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.api.APIInterface;
import com.elrenor.xxdd.app.net.util.RequestUtil;
import com.elrenor.xxdd.module.mine.model.request.DiaryDelReqData;
import com.elrenor.xxdd.module.mine.model.request.DiaryEditReqData;
import com.elrenor.xxdd.module.mine.model.request.DiaryListReqData;
import com.elrenor.xxdd.module.mine.model.response.OnePageDiary;

@Deprecated
public class NoteManager {

    private String savePath = "noteman/";

    private static NoteManager instance;

    private Context context;

    /**
     * Stores the application context, so passing a screen's context does not keep that screen
     * referenced here.
     */
    NoteManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is kept, as its application context, for as long as the singleton lives.
     */
    public static NoteManager getInstance(Context context) {
        if (instance == null) {
            instance = new NoteManager(context);
        }
        return instance;
    }


    /**
     * Only the page number from the request data is sent; the outcome arrives later on the
     * callback.
     */
    public void requestOnePageDiary(DiaryListReqData data, final MyCallback<OnePageDiary> callback) {
        RequestUtil.<APIInterface>getRetrofit(APIInterface.class)
                .getOnePageDiary(data.getPage())
                .enqueue(new BaseCallback<OnePageDiary>() {
                    @Override
                    public void onSuccess(OnePageDiary result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(MyException e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * The whole edit request object is sent; success is typed Void, so onSuccess signals
     * completion rather than delivering data.
     */
    public void requestEditDiary(DiaryEditReqData data, final MyCallback<Void> callback) {
        RequestUtil.<APIInterface>getRetrofit(APIInterface.class)
                .editDiary(data)
                .enqueue(new BaseCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(MyException e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Follows the same pattern as editing: the request object is sent whole, and success is
     * signaled through a Void-typed result.
     */
    public void delDiary(DiaryDelReqData data, final MyCallback<Void> callback) {
        RequestUtil.<APIInterface>getRetrofit(APIInterface.class)
                .delDiary(data)
                .enqueue(new BaseCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(MyException e) {
                        callback.onError(e);
                    }
                });
    }
}
