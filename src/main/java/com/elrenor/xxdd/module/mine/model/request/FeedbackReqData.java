package com.elrenor.xxdd.module.mine.model.request;

import com.blankj.utilcode.util.RegexUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.validation.IShouldVerify;

/**
 * Feedback: content is required, the contact phone is optional but must be a mobile number when
 * given. imgs holds the uploaded image URLs joined by commas.
 */
public class FeedbackReqData implements IShouldVerify<String> {
    private String content;
    private String phone;
    private String imgs;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    @Override
    public String verify() {
        if (content.length() == 0) {
            return MyApplication.getStrings(R.string.input_feedback_content_please);
        }
        if (phone.length() != 0 && !RegexUtils.isMobileSimple(phone)) {
            return MyApplication.getStrings(R.string.input_right_phone_number_please);
        }
        return null;
    }
}
