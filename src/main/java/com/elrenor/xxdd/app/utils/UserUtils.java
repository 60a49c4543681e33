/*
 * Holds the logged-in User in a static field backed by SimpleStorage under one fixed path. setUser
 * writes both the field and storage. getUser reads storage only while the field is empty, and
 * isUserExist relies on that lookup. The public deleteUser clears both, calls
 * AppExtraUtils.logoutJPushAlias and sets the public flag SHOW_PWD_WHEN_LOGIN to false.
 */
package com.elrenor.xxdd.app.utils;

import com.elrenor.xxdd.module.login.model.response.User;

public class UserUtils {
    private static final String mUserPath = "xxdd/user";
    private static User sUser;
    public static boolean SHOW_PWD_WHEN_LOGIN = false;

    public static boolean setUser(User user) {
        sUser = user;
        return SimpleStorage.keep(mUserPath, user);
    }

    public static User getUser() {
        if (sUser == null) {
            sUser = SimpleStorage.select(mUserPath, User.class);
        }
        return sUser;
    }

    public static boolean isUserExist() {
        return getUser() != null;
    }


    public static boolean deleteUser() {
        return deleteUser(false);
    }
    private static boolean deleteUser(boolean isShowToLogin) {
        SHOW_PWD_WHEN_LOGIN = isShowToLogin;
        sUser = null;
        AppExtraUtils.logoutJPushAlias();
        return SimpleStorage.delete(mUserPath);
    }
}
