/*
 * Groups study-related server calls with local persistence of work in progress. Each request
 * method queues a call through RequestUtil and forwards the result or MyException to the caller's
 * MyCallback; getChapterContent also caches each fetched chapter in SimpleStorage by id and serves
 * that copy when the request fails. The 100-day status is stored under a primary and a backup key,
 * and idiom and poetry drafts live in SPUtils preferences under fixed keys that delAllTemp clears
 * together.
 */
package com.elrenor.xxdd.app.net.manager;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.net.BaseCallback;
import com.elrenor.xxdd.app.net.BaseCallbackV2;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.api.APIInterface;
import com.elrenor.xxdd.app.net.util.RequestUtil;
import com.elrenor.xxdd.app.utils.SimpleStorage;
import com.elrenor.xxdd.module.study.model.repuest.BookChapterInfoReqData;
import com.elrenor.xxdd.module.study.model.repuest.ChapterDetailReqData;
import com.elrenor.xxdd.module.study.model.repuest.Homework100DayDetailReqData;
import com.elrenor.xxdd.module.study.model.repuest.HomeworkContentDetailListByTimeReqData;
import com.elrenor.xxdd.module.study.model.repuest.HomeworkContentReqData;
import com.elrenor.xxdd.module.study.model.repuest.RequestCreationHomeworkReqData;
import com.elrenor.xxdd.module.study.model.response.ChapterDetail;
import com.elrenor.xxdd.module.study.model.response.CreationHomeworkResult;
import com.elrenor.xxdd.module.study.model.response.Homework100DayStatus;
import com.elrenor.xxdd.module.study.model.response.HomeworkContentDetail;
import com.elrenor.xxdd.module.study.model.response.HomeworkInfoOnePage;
import com.elrenor.xxdd.module.study.model.response.HomeworkItem;
import com.elrenor.xxdd.module.study.model.response.HomeworkResult;
import com.elrenor.xxdd.module.study.model.response.ReadBookInfo;

import java.util.List;

public class HomeworkManager {


    /**
     * Every save writes this backup key too, but delHomework100DayStatus leaves it alone, so it
     * outlives the primary entry.
     */
    private static final String OneHPathBackUp = "homeworkM/100day_back";
    private static final String OneHPath = "homeworkM/100day";
    /**
     * Prefix for per-chapter cache entries; the full key appends "/" and the chapter id, so id 12
     * gives homeworkM/chapter/12.
     */
    private static final String ChapterPath = "homeworkM/chapter";

    private Context context;

    private static HomeworkManager instance;

    public static HomeworkManager getInstance(Context context) {
        // A new manager replaces the static field on every call, and the context is stored as
        // passed rather than as its application context.
        instance = new HomeworkManager(context);
        return instance;
    }

    HomeworkManager(Context context) {
        this.context = context;
    }


    /**
     * Result and error pass through unchanged; nothing is cached for this list.
     */
    public void getHomework100Day(HomeworkContentReqData data, final MyCallback<List<HomeworkItem>> callback) {
        RequestUtil.<APIInterface>getRetrofit(APIInterface.class).getHomework100Day()
                .enqueue(new BaseCallbackV2<List<HomeworkItem>>() {
                    @Override
                    public void onSuccess(List<HomeworkItem> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(MyException e) {
                        callback.onError(e);
                    }
                });
    }

    public void getBookChapterInfo(BookChapterInfoReqData data, final MyCallback<ReadBookInfo> callback) {
        RequestUtil.<APIInterface>getRetrofit(APIInterface.class).getBookInfoById(data).enqueue(new BaseCallbackV2<ReadBookInfo>() {
            @Override
            public void onSuccess(ReadBookInfo result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(MyException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * The body is whatever object the caller supplies and goes to submitHomework as is; no checks
     * are made here.
     */
    public void submitHomework(Object data, final MyCallback<HomeworkResult> callback) {
        RequestUtil.<APIInterface>getRetrofit(APIInterface.class)
                .submitHomework(data)
                .enqueue(new BaseCallbackV2<HomeworkResult>() {
                    @Override
                    public void onSuccess(HomeworkResult result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(MyException e) {
                        callback.onError(e);
                    }
                });
    }

    public void requestCreationHomework(RequestCreationHomeworkReqData data, final MyCallback<CreationHomeworkResult> callback) {
        RequestUtil.<APIInterface>getRetrofit(APIInterface.class)
                .requestCreationHomework(data)
                .enqueue(new BaseCallbackV2<CreationHomeworkResult>() {
                    @Override
                    public void onSuccess(CreationHomeworkResult result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(MyException e) {
                        callback.onError(e);
                    }
                });
    }

    public void getChapterContent(final ChapterDetailReqData data, final MyCallback<ChapterDetail> callback) {
        RequestUtil.<APIInterface>getRetrofit(APIInterface.class).
                getChapterDetail(data)
                .enqueue(new BaseCallbackV2<ChapterDetail>() {
                    @Override
                    public void onSuccess(ChapterDetail result) {
                        // The cache is written before the callback runs, so a later failed request
                        // for the same id can fall back to this copy.
                        SimpleStorage.keep(ChapterPath + "/" + data.getId(), result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(MyException e) {
                        // fall back to the last cached copy of this chapter
                        ChapterDetail backup = SimpleStorage.select(ChapterPath + "/" + data.getId(), ChapterDetail.class);
                        // With no cached copy the original error reaches the caller; with one, the
                        // caller gets onSuccess and cannot tell the data came from the cache.
                        if (backup == null) {
                            callback.onError(e);
                        } else {
                            callback.onSuccess(backup);
                        }
                    }
                });
    }

    public void getHomeworkContentDetailByTime(HomeworkContentDetailListByTimeReqData data, final MyCallback<HomeworkInfoOnePage> callback) {
        String month = "", year = "";
        // Year and month are sent only when both are nonzero; if either is 0, both go out as empty
        // strings.
        if (data.getYear() != 0 && data.getMonth() != 0) {
            month = data.getMonth() + "";
            // Pads single-digit months to two characters, so month 3 becomes "03" while 11 stays
            // "11"; the year is sent unpadded.
            if (month.length() == 1) {
                month = "0" + month;
            }
            year = data.getYear() + "";
        }
        RequestUtil.<APIInterface>getRetrofit(APIInterface.class)
                .getHomeworkContentDetailByTime(year, month)
                .enqueue(new BaseCallback<HomeworkInfoOnePage>() {
                    @Override
                    public void onSuccess(HomeworkInfoOnePage result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(MyException e) {
                        callback.onError(e);
                    }
                });

    }

    public void getHomework100DayDetailById(Homework100DayDetailReqData data, final MyCallback<HomeworkContentDetail> contentDetailMyCallback) {
        RequestUtil.<APIInterface>getRetrofit(APIInterface.class)
                .getHomework100DayDetailById(data.getId())
                .enqueue(new BaseCallback<HomeworkContentDetail>() {
                    @Override
                    public void onSuccess(HomeworkContentDetail result) {
                        contentDetailMyCallback.onSuccess(result);
                    }

                    @Override
                    public void onError(MyException e) {
                        contentDetailMyCallback.onError(e);
                    }
                });
    }

    public void saveHomework100DayStatus(Homework100DayStatus status) {
        // Writes the same status to both keys, so right after a save the primary and backup reads
        // return the same content.
        SimpleStorage.keep(OneHPath, status);
        SimpleStorage.keep(OneHPathBackUp, status);
    }

    /**
     * Still returns the last saved status after delHomework100DayStatus, which only removes the
     * primary entry.
     */
    public Homework100DayStatus getHomework100DayStatusBackUp() {
        return SimpleStorage.select(OneHPathBackUp, Homework100DayStatus.class);
    }

    public Homework100DayStatus getHomework100DayStatus() {
        return SimpleStorage.select(OneHPath, Homework100DayStatus.class);
    }

    public void delHomework100DayStatus() {
        // Only the primary key is removed; the backup copy stays readable through
        // getHomework100DayStatusBackUp.
        SimpleStorage.delete(OneHPath);
    }

    /**
     * Stores the three idiom drafts under separate fixed keys in the default SPUtils preferences,
     * overwriting any earlier draft.
     */
    public void saveIdiomsTemp(String a, String b, String c) {
        SPUtils.getInstance().put("home_work_idioms_1", a);
        SPUtils.getInstance().put("home_work_idioms_2", b);
        SPUtils.getInstance().put("home_work_idioms_3", c);
    }

    public String[] getIdiomsTemp() {
        // Always returns three entries in the order they were saved, with an empty string for any
        // key never written or already removed.
        return new String[]{
                SPUtils.getInstance().getString("home_work_idioms_1", ""),
                SPUtils.getInstance().getString("home_work_idioms_2", ""),
                SPUtils.getInstance().getString("home_work_idioms_3", ""),
        };
    }

    /**
     * Poetry title and content drafts use their own keys, so each can be saved or read without the
     * other.
     */
    public void savePoetryTitleTemp(String str) {
        SPUtils.getInstance().put("home_work_poetry_title", str);
    }

    public String getPoetryTitleTemp() {
        return SPUtils.getInstance().getString("home_work_poetry_title", "");
    }

    public void savePoetryContentTemp(String str) {
        SPUtils.getInstance().put("home_work_poetry_content", str);
    }

    public String getPoetryContentTemp() {
        return SPUtils.getInstance().getString("home_work_poetry_content", "");
    }

    /**
     * Clears all five draft keys, idioms and poetry alike; the 100-day status in SimpleStorage is
     * left as it is.
     */
    public void delAllTemp() {
        SPUtils.getInstance().remove("home_work_idioms_1");
        SPUtils.getInstance().remove("home_work_idioms_2");
        SPUtils.getInstance().remove("home_work_idioms_3");
        SPUtils.getInstance().remove("home_work_poetry_title");
        SPUtils.getInstance().remove("home_work_poetry_content");
    }
}
