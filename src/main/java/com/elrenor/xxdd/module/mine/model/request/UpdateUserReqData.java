package com.elrenor.xxdd.module.mine.model.request;

import com.google.gson.annotations.SerializedName;
import com.elrenor.xxdd.module.login.model.response.User;

/**
 * Profile update. It starts as a copy of the user's current profile, so a caller changes only the
 * field it edits and the rest is sent unchanged. Keys are those of User.
 */
public class UpdateUserReqData {
    private String name;
    @SerializedName("gender")
    private String sex;
    private String birthday;
    @SerializedName("schoolAndClass")
    private String school;
    @SerializedName("headProtrait")
    private String headUrl;

    public UpdateUserReqData(User user) {
        name = user.getName();
        sex = user.getGender();
        birthday = user.getBirthday();
        school = user.getSchoolAndClass();
        headUrl = user.getHeadImgUrl();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
