/*
 * Gson target for the user data returned at login. Each field is read from the JSON key named in
 * its @SerializedName, and each has a plain getter and setter. The numeric fields are 0 when the
 * key is absent.
 */
package com.elrenor.xxdd.module.login.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 登录返回的用户信息
 *
 */

public class User {

    /**
     * 授权码
     */
    @SerializedName("token")
    private String token;
    /**
     * 用户ID
     */
    @SerializedName("userId")
    private String userId;
    /**
     * 手机号码
     */
    @SerializedName("phone")
    private String phone;
    /**
     * 昵称
     */
    @SerializedName("name")
    private String name;
    /**
     * 性别
     */
    @SerializedName("gender")
    private String gender;
    /**
     * 生日
     */
    @SerializedName("birthday")
    private String birthday;
    /**
     * 学校班级
     */
    @SerializedName("schoolAndClass")
    private String schoolAndClass;
    /**
     * 积分
     */
    @SerializedName("integral")
    private double integral;
    /**
     * 智慧豆
     */
    @SerializedName("wisdomBean")
    private double wisdomBean;
    /**
     * 头像
     */
    @SerializedName("headProtrait")
    private String headImgUrl;
    /**
     * 密码
     */
    @SerializedName("silencePwd")
    private String silencePwd;
    /**
     * 网易云信凭证
     */
    @SerializedName("yunXinToken")
    private String imToken;
    /**
     * 用户等级
     */
    @SerializedName("userLevel")
    private int userLevel;
    /**
     * 用户所在地
     */
    @SerializedName("cityName")
    private String cityName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSchoolAndClass() {
        return schoolAndClass;
    }

    public void setSchoolAndClass(String schoolAndClass) {
        this.schoolAndClass = schoolAndClass;
    }

    /**
     * A double, so fractional values from the JSON are kept; the default is 0.0.
     */
    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    /**
     * Also a double, read from wisdomBean, with the same 0.0 default.
     */
    public double getWisdomBean() {
        return wisdomBean;
    }

    public void setWisdomBean(double wisdomBean) {
        this.wisdomBean = wisdomBean;
    }

    /**
     * Read from the JSON key headProtrait, not from one named after the field.
     */
    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    /**
     * Read from silencePwd as a string, with no hashing or other change.
     */
    public String getSilencePwd() {
        return silencePwd;
    }

    public void setSilencePwd(String silencePwd) {
        this.silencePwd = silencePwd;
    }

    /**
     * Read from the JSON key yunXinToken.
     */
    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    /**
     * An int, so it is 0 when the reply has no userLevel.
     */
    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Lists all fourteen fields in declaration order, with strings quoted and numbers bare.
     */
    @Override
    public String toString() {
        return "User{" +
                "token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", schoolAndClass='" + schoolAndClass + '\'' +
                ", integral=" + integral +
                ", wisdomBean=" + wisdomBean +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", silencePwd='" + silencePwd + '\'' +
                ", imToken='" + imToken + '\'' +
                ", userLevel=" + userLevel +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
