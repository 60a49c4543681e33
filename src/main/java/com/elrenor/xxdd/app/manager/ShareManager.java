package com.elrenor.xxdd.app.manager;

import android.app.Activity;
import android.graphics.Bitmap;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares web pages and pictures through Umeng share. The outcome reaches the UMShareListener once
 * the calling Activity forwards onActivityResult to UMShareAPI.
 */
public class ShareManager {

    /**
     * Invitation page shared from "my recommendations"; the user's phone is the inviter.
     */
    private static final String INVITE_URL = "http://app.example/register/index.html?inviter=";

    private static ShareManager instance;

    private ShareManager() {
    }

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * Whether the app behind the platform (WeChat, QQ) is installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return UMShareAPI.get(activity).isInstall(activity, media);
    }

    /**
     * Shares the app invitation of the logged-in user.
     */
    public void shareCommon(Activity activity, SHARE_MEDIA media, UMShareListener listener) {
        ShareBean bean = new ShareBean();
        bean.title = activity.getString(R.string.app_name);
        bean.content = activity.getString(R.string.share_invite_content);
        bean.image = new UMImage(activity, R.mipmap.ic_launcher);
        bean.shareUrl = INVITE_URL + (UserUtils.isUserExist() ? UserUtils.getUser().getPhone() : "");
        shareCommon(activity, bean, media, listener);
    }

    /**
     * Shares a web page: link, title, text and thumbnail from the bean.
     */
    public void shareCommon(Activity activity, ShareBean bean, SHARE_MEDIA media, UMShareListener listener) {
        if (bean == null || bean.shareUrl == null) {
            listener.onError(media, new IllegalArgumentException("nothing to share"));
            return;
        }
        UMWeb web = new UMWeb(bean.shareUrl);
        web.setTitle(bean.title);
        web.setDescription(bean.content);
        if (bean.image != null) {
            web.setThumb(bean.image);
        }
        new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(listener).share();
    }

    /**
     * Shares the bean's picture alone.
     */
    public void shareImage(Activity activity, ShareBean bean, SHARE_MEDIA media, UMShareListener listener) {
        if (bean == null || bean.image == null) {
            listener.onError(media, new IllegalArgumentException("nothing to share"));
            return;
        }
        new ShareAction(activity).setPlatform(media).withMedia(bean.image).setCallback(listener).share();
    }

    /**
     * Shares a picture drawn by the app: it is written to the cache folder first.
     */
    public void shareImage(Activity activity, Bitmap bitmap, SHARE_MEDIA media, UMShareListener listener) {
        File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "share_image.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            listener.onError(media, e);
            return;
        }
        ShareBean bean = new ShareBean();
        bean.image = new UMImage(activity, "file://" + file.getAbsolutePath());
        shareImage(activity, bean, media, listener);
    }

    /**
     * What a share shows. Kept by SimpleStorage (Gson) for the video player's share buttons.
     */
    public static class ShareBean {
        public String title;
        public String content;
        public UMImage image;
        public String shareUrl;

        @Override
        public String toString() {
            return "ShareBean{title='" + title + "', content='" + content + "', image="
                    + (image == null ? null : image.getUrl() != null ? image.getUrl() : image.getResId())
                    + ", shareUrl='" + shareUrl + "'}";
        }
    }
}
