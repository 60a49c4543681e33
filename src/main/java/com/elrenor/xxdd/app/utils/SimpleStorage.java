/*
 * Caches objects as JSON files in a serialization folder under the app's files directory. keep
 * writes an object with Gson, the two select overloads read a file back as a class or a generic
 * Type, and delete removes a file. All of these hold one static lock, so reads and writes never
 * overlap. The typed getters read the home-page sections and the video share bean, and
 * isHomeCacheExist reports whether all six home sections can be read.
 */
package com.elrenor.xxdd.app.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.manager.ShareManager;
import com.elrenor.xxdd.module.home.model.response.BannerResponse;
import com.elrenor.xxdd.module.home.model.response.BooksRecommendListResponse;
import com.elrenor.xxdd.module.home.model.response.LiveNoticeResponse;
import com.elrenor.xxdd.module.home.model.response.NewestDynamicListResponse;
import com.elrenor.xxdd.module.home.model.response.OfflineActivityResponse;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * @desc：文件缓存形式
 */
public class SimpleStorage {
    /**
     * Guards all file access in this class. Java locks are reentrant, so isHomeCacheExist can call
     * select while it already holds the lock.
     */
    private static Object LOCK = new Object();
    private static Gson mGson = new Gson();
    private static File mDir = new File(Utils.getApp().getFilesDir(), "serialization");

    public static boolean keep(String fileName, Object object) {
        synchronized (LOCK) {
            String content = mGson.toJson(object);
            // The file name is used as given under mDir. Keeping again under the same name
            // replaces the earlier content, and the boolean returned is FileIOUtils' write result.
            return FileIOUtils.writeFileFromString(new File(mDir, fileName), content);
        }
    }

    public static <T> T select(String fileName, Class<T> clazz) {
        synchronized (LOCK) {
            String content = FileIOUtils.readFile2String(new File(mDir, fileName));
            // A file that cannot be read, such as one never written, gives null.
            if (content == null) return null;
            T test = null;
            try {
                test = mGson.fromJson(content, clazz);
            } catch (Exception e) {
                e.printStackTrace();
                // Content that Gson cannot parse is deleted, so the next read returns null at
                // once; this call returns null as well.
                delete(fileName);
            }
            return test;
        }
    }

    public static <T> T select(String fileName, Type type) {
        synchronized (LOCK) {
            String content = FileIOUtils.readFile2String(new File(mDir, fileName));
            if (content == null) return null;
            T test = null;
            try {
                test = mGson.fromJson(content, type);
            } catch (Exception e) {
                e.printStackTrace();
                delete(fileName);
            }
            return test;
        }
    }

    public static boolean delete(String fileName) {
        synchronized (LOCK) {
            return new File(mDir, fileName).delete();
        }
    }

    public static boolean isHomeCacheExist() {
        synchronized (LOCK) {
            // Each check reads and parses a whole file, and the first missing or unreadable
            // section ends the test with false. The share bean is not part of this check.
            if (getBannersCache() == null) return false;
            if (getOfflineActivityCache() == null) return false;
            if (getLiveNoticeCache() == null) return false;
            if (getCourseChoicenessCache() == null) return false;
            if (getBooksRecommendCache() == null) return false;
            if (getNewestDynamicCache() == null) return false;
            return true;
        }
    }

    public static List<BannerResponse> getBannersCache() {
        // The TypeToken keeps the list's element type, which a plain Class cannot carry through
        // Gson.
        return SimpleStorage.select(Constant.FILE.bannerPath, new TypeToken<List<BannerResponse>>() {}.getType());
    }

    public static OfflineActivityResponse getOfflineActivityCache() {
        return SimpleStorage.select(Constant.FILE.offlineActivityPath, OfflineActivityResponse.class);
    }

    public static LiveNoticeResponse getLiveNoticeCache() {
        return SimpleStorage.select(Constant.FILE.liveNoticePath, LiveNoticeResponse.class);
    }

    public static List<BaseVideoListResponse> getCourseChoicenessCache() {
        return SimpleStorage.select(Constant.FILE.courseChoicenessPath, new TypeToken<List<BaseVideoListResponse>>() {}.getType());
    }

    public static List<BooksRecommendListResponse> getBooksRecommendCache() {
        return SimpleStorage.select(Constant.FILE.booksRecommendPath, new TypeToken<List<BooksRecommendListResponse>>() {}.getType());
    }

    public static List<NewestDynamicListResponse> getNewestDynamicCache() {
        return SimpleStorage.select(Constant.FILE.newestDynamicPath, new TypeToken<List<NewestDynamicListResponse>>() {}.getType());
    }

    public static ShareManager.ShareBean getVideoShareBean() {
        return SimpleStorage.select(Constant.FILE.shareVideoPath, ShareManager.ShareBean.class);
    }

}
