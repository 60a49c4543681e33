/*
 * Registration data that Gson writes under six JSON keys. Only mobile and password can be read
 * back; the four profile fields are write-only through setters. Every field is a String and none
 * is transient, so default Java serialization carries the whole object.
 */
package com.elrenor.xxdd.module.login.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 注册（带用户资料）请求数据。由 SignInFillInfoActivity 作为 Serializable extra 交给 FillUserInfoActivity。
 * password 为 MD5（小写）。
 */
public class RegisterData implements Serializable {
    @SerializedName("mobile")
    private String mobile;

    @SerializedName("password")
    private String password;

    @SerializedName("studentName")
    private String studentName;

    /**
     * Free-form string; no values are checked here.
     */
    @SerializedName("gender")
    private String gender;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("schoolAndClass")
    private String schoolAndClass;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSchoolAndClass(String schoolAndClass) {
        this.schoolAndClass = schoolAndClass;
    }

    @Override
    public String toString() {
        // Quotes each field, so unset values print as 'null', for example
        // RegisterData{mobile='null', studentName='null', ...} for a fresh object.
        return "RegisterData{" +
                "mobile='" + mobile + '\'' +
                ", password='" + password + '\'' +
                ", studentName='" + studentName + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", schoolAndClass='" + schoolAndClass + '\'' +
                '}';
    }
}
