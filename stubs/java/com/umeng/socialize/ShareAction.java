// Stand-in for Umeng share (not served): shares the text and links through the system share sheet (ACTION_SEND).
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform = SHARE_MEDIA.MORE;
    private UMShareListener mListener;
    private String mText;
    private UMImage mImage;
    private UMWeb mWeb;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    /**
     * Opens the share sheet; the outcome arrives through UMShareAPI.onActivityResult
     * (RESULT_OK: onResult, otherwise onCancel).
     */
    public void share() {
        StringBuilder text = new StringBuilder();
        append(text, mText);
        if (mWeb != null) {
            append(text, mWeb.getTitle());
            append(text, mWeb.getDescription());
            append(text, mWeb.getUrl());
        }
        // Pictures travel only as URL text, so a drawable-id image adds nothing; Umeng sends the
        // image itself.
        if (mImage != null) append(text, mImage.getUrl());
        // Every share opens the system chooser and the platform only labels the callbacks, whereas
        // Umeng shares to that platform directly.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        if (mWeb != null && mWeb.getTitle() != null) send.putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle());
        if (mListener != null) mListener.onStart(mPlatform);
        try {
            UMShareAPI.get(mActivity).pending(mPlatform, mListener);
            mActivity.startActivityForResult(Intent.createChooser(send, null), UMShareAPI.REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            UMShareAPI.get(mActivity).pending(null, null);
            if (mListener != null) mListener.onError(mPlatform, e);
        }
    }

    private static void append(StringBuilder sb, String s) {
        if (s == null || s.length() == 0) return;
        if (sb.length() > 0) sb.append('\n');
        sb.append(s);
    }
}
