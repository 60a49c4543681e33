package com.elrenor.xxdd.app.net;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.util.RequestUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Image storage of the backend. Uploads go to "oss/upload" (multipart part "file") and answer the
 * stored object's key in a BaseResponseV2; a key is shown through
 * "oss/image/{key}?style={style}". Values that already are http(s) URLs are used as they are.
 */
public class OSSImageManager {

    /**
     * Sizes the storage serves an image in; the query value is the lower-case name.
     */
    public enum Style {
        Fixed_200_200, Fixed_Max_XY, With_80, With_100, With_150, With_200, With_500, With_Max;

        public String param() {
            return name().toLowerCase();
        }
    }

    interface OssService {
        @Multipart
        @POST("oss/upload")
        Call<BaseResponseV2<String>> upload(@Part MultipartBody.Part file);
    }

    private static OSSImageManager instance;

    private OSSImageManager() {
    }

    public static synchronized OSSImageManager getInstance() {
        if (instance == null) {
            instance = new OSSImageManager();
        }
        return instance;
    }

    /**
     * URL of a stored image in the given style; null or empty stays as it is.
     */
    public String getImageUrl(String key, Style style) {
        if (key == null || key.length() == 0 || key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        String url = MyApplication.getStrings(R.string.app_path) + "oss/image/" + key;
        return style == null ? url : url + "?style=" + style.param();
    }

    /**
     * Uploads one local file; the callback gets the stored key.
     */
    public void uploadImage(String path, final MyCallback<String> callback) {
        File file = new File(path);
        if (!file.isFile()) {
            callback.onError(new MyException("", "文件不存在：" + path));
            return;
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        RequestUtil.getRetrofit(OssService.class).upload(part).enqueue(new BaseCallbackV2<String>() {
            @Override
            public void onSuccess(String key) {
                if (key == null || key.length() == 0) {
                    onError(new MyException("", BaseCallback.SERVER_BUSY));
                    return;
                }
                callback.onSuccess(key);
            }

            @Override
            public void onError(MyException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Uploads the files one after another; the callback gets their keys in the same order. Entries
     * that already are http(s) URLs are not uploaded again and are passed on unchanged.
     */
    public void uploadImages(List<String> paths, MyCallback<List<String>> callback) {
        uploadNext(new ArrayList<>(paths), new ArrayList<String>(), callback);
    }

    private void uploadNext(final List<String> paths, final List<String> keys, final MyCallback<List<String>> callback) {
        if (keys.size() == paths.size()) {
            callback.onSuccess(keys);
            return;
        }
        String path = paths.get(keys.size());
        if (path.startsWith("http://") || path.startsWith("https://")) {
            keys.add(path);
            uploadNext(paths, keys, callback);
            return;
        }
        uploadImage(path, new MyCallback<String>() {
            @Override
            public void onSuccess(String key) {
                keys.add(key);
                uploadNext(paths, keys, callback);
            }

            @Override
            public void onError(MyException e) {
                callback.onError(e);
            }
        });
    }
}
