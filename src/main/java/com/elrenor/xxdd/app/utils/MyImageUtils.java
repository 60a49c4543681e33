/*
 * Loads images into ImageViews through Picasso, with one helper per kind of picture: general
 * images with rounded corners, video covers, circular avatars, splash art and banners. Most
 * helpers that take a url first call verifyUrl, which shows the placeholder and stops for a null
 * or empty url; the rest load straight away. Server image urls are given a size style through
 * AppExtraUtils.makeCommonImgUrl or OSSImageManager before loading. User avatars are resolved from
 * a User's head image url.
 */
package com.elrenor.xxdd.app.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.weidgt.picasso.CircleImageTransformation;
import com.elrenor.xxdd.app.weidgt.picasso.CircleStrokeImageTransformation;
import com.elrenor.xxdd.app.weidgt.picasso.RoundCornerTransformation;
import com.elrenor.xxdd.module.login.model.response.User;

public class MyImageUtils {

    /**
     * The placeholder shows while the image downloads, and the loaded image is cut with
     * RoundCornerTransformation(5).
     */
    public static void disposeImage(ImageView iv,String url,int errorMap){
        if (!verifyUrl(iv, url, errorMap)) return;
        Picasso.get()
                .load(url)
                .placeholder(errorMap)
                .transform(new RoundCornerTransformation(5))
                .into(iv);
    }

    /**
     * Works like the plain url overload, but the url is first rewritten for the given OSS style by
     * AppExtraUtils.makeCommonImgUrl.
     */
    public static void disposeImage(ImageView iv, String url, OSSImageManager.Style style, int errorMap){
        if (!verifyUrl(iv, url, errorMap)) return;
        Picasso.get().load(AppExtraUtils.makeCommonImgUrl(url,style))
                .placeholder(errorMap)
                .transform(new RoundCornerTransformation(5))
                .into(iv);
    }
    public static void disposeVideoCover(ImageView iv, String url){
        // noFade keeps the cover from fading in over the placeholder.
        if (!verifyUrl(iv, url, R.mipmap.placeholder_course_choiceness)) return;
        Picasso.get()
                .load(url)
                .placeholder(R.mipmap.placeholder_course_choiceness)
                .noFade()
                .into(iv);
    }
    /**
     * Loads the resource id straight away with rounded corners; no placeholder is set.
     */
    public static void disposeImage(ImageView iv,int errorMap){
        Picasso.get()
                .load(errorMap)
                .transform(new RoundCornerTransformation(5))
                .into(iv);
    }
    public static void disposeImageWithConner(ImageView iv,int resId,int errorMap){
        Picasso.get()
                .load(resId)
                .placeholder(errorMap)
                .transform(new RoundCornerTransformation(5))
                .into(iv);
    }

    public static void disposeHead(ImageView iv, String url) {
        // Requests the With_80 style, fits it to the view's bounds and crops it to a circle.
        // Unlike most url helpers, it does not go through verifyUrl first.
        Picasso.get().load(AppExtraUtils.makeCommonImgUrl(url, OSSImageManager.Style.With_80))
                .fit()
                .noFade()
                .placeholder(R.mipmap.placeholder_head)
                .transform(new CircleImageTransformation())
                .into(iv);
    }
    public static void disposeSplashPlaceholder(ImageView iv) {
        Picasso.get().load(R.mipmap.bg_splash_placeholder)
                .fit()
                .into(iv);
    }
    public static void disposeSplash(ImageView iv, String splashUrl,Callback callback) {
        // The callback is handed to Picasso's into, so the caller hears when the splash loads or
        // fails. With a null or empty url the callback is never called, because verifyUrl returns
        // first.
        if (!verifyUrl(iv, splashUrl, R.mipmap.bg_splash_placeholder)) return;
       Picasso.get().load(AppExtraUtils.makeCommonImgUrl(splashUrl, OSSImageManager.Style.With_Max))
               .noFade()
               .fit()
               .placeholder(R.mipmap.bg_splash_placeholder)
               .into(iv, callback);
    }

    public static void disposeBanner(ImageView iv,String url) {
        if (!verifyUrl(iv, url, R.mipmap.placeholder_banner)) return;
        Picasso.get()
                .load(Uri.parse(AppExtraUtils.makeCommonImgUrl(url, OSSImageManager.Style.With_Max)))
                .placeholder(R.mipmap.placeholder_banner)
                .fit()
                .into(iv);
    }

    public static void disposeMyHead(ImageView iv){
        // Takes the current user from UserUtils.getUser; nothing is loaded when that returns null.
        disposeUserHead (UserUtils.getUser(), iv);
    }



    public static void disposeUserHead(User user, ImageView iv){
        if(user == null){
            return;
        }
        String headImgUrl = user.getHeadImgUrl();
        // With a head image, the Fixed_200_200 url from getUserThumbHeadUrl is drawn through
        // CircleStrokeImageTransformation with white and 2. Without one, the placeholder resource
        // is set directly, bypassing Picasso.
        if(headImgUrl != null && headImgUrl.length() > 0){
            Picasso.get().load(Uri.parse(getUserThumbHeadUrl(user)))
                    .placeholder(R.mipmap.placeholder_head)
                    .fit()
                    .transform(new CircleStrokeImageTransformation(R.color.white, 2))
                    .into(iv);
        }else{
            if(user.getGender() != null && StringUtils.equals(Constant.Sex.Man.toString(), user.getGender())){
                iv.setImageResource(R.mipmap.placeholder_head);
            }else{
                iv.setImageResource(R.mipmap.placeholder_head);
            }
        }
    }

    /**
     * Returns an empty string for a null user or a missing head image; otherwise it returns the
     * head image url in OSS style Fixed_200_200. getUserRawHeadUrl below does the same with
     * Fixed_Max_XY.
     */
    public static String getUserThumbHeadUrl(User user) {
        if(user == null){
            return "";
        }
        String headImgUrl = user.getHeadImgUrl();
        if(headImgUrl != null && headImgUrl.length() > 0){
            String url = OSSImageManager.getInstance().getImageUrl(headImgUrl, OSSImageManager.Style.Fixed_200_200);
            return url;
        }else {
            return "";
        }
    }
    public static String getUserRawHeadUrl(User user) {
        if(user == null){
            return "";
        }
        String headImgUrl = user.getHeadImgUrl();
        if(headImgUrl != null && headImgUrl.length() > 0){
            String url = OSSImageManager.getInstance().getImageUrl(headImgUrl, OSSImageManager.Style.Fixed_Max_XY);
            return url;
        }else {
            return "";
        }
    }






    /**
     * A null or empty url loads the placeholder and gives false: the caller then loads nothing
     * more (Picasso refuses an empty path).
     */
    private static boolean verifyUrl(ImageView iv, String url, int placeHolderId) {
        if (url != null) {
            if (StringUtils.isEmpty(url)) {
                Picasso.get().load(placeHolderId).into(iv);
                return false;
            }
        } else {
            Picasso.get().load(placeHolderId).into(iv);
            return false;
        }
        return true;
    }
}
