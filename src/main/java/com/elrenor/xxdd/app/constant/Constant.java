package com.elrenor.xxdd.app.constant;

import android.os.Environment;

import com.elrenor.xxdd.R;

import java.io.File;

/**
 * Constants shared by the screens: local image tables, file names and the picker choices.
 */
public class Constant {

    /**
     * File names of the local caches (SimpleStorage) and of the pictures the app writes.
     */
    public static class FILE {
        public static final String bannerPath = "home_banner";
        public static final String offlineActivityPath = "home_offline_activity";
        public static final String liveNoticePath = "home_live_notice";
        public static final String courseChoicenessPath = "home_course_choiceness";
        public static final String booksRecommendPath = "home_books_recommend";
        public static final String newestDynamicPath = "home_newest_dynamic";
        public static final String shareVideoPath = "share_video";
        /**
         * Avatar / picked photo under the app's files dir.
         */
        public static final String photoPath = "head_photo.jpg";
        /**
         * The app folder on the external storage (created by MyApplication.initFileDir); video
         * screenshots and saved pictures go there.
         */
        public static final String screenShoot =
                Environment.getExternalStorageDirectory().getPath() + File.separator + "xxdd";
    }

    public static class TAKE_PHOTO {
        /**
         * Photo file name under the app's files dir, unique per run.
         */
        public static final String TAKE_PHOTO_FILE_RND = "take_photo_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Head images of the company time line, one per R.array.company_time_line entry.
     */
    public static class COMPANY_INTRO {
        public static final int[] headId = {
                R.drawable.company_intro_head_0, R.drawable.company_intro_head_1,
                R.drawable.company_intro_head_2, R.drawable.company_intro_head_3,
                R.drawable.company_intro_head_4, R.drawable.company_intro_head_5};
    }

    /**
     * Course-tier pictures of the student course page; positions 0-2 open the three tier classes.
     */
    public static class COURSE {
        public static final int[] courseIcon = {
                R.drawable.course_intro_0, R.drawable.course_intro_1, R.drawable.course_intro_2};
    }

    /**
     * Rows of the course system page: 前序篇, 方法课, 初级学生班, 系列学生班, 线上点/直播课堂.
     */
    public static class COURSE_SYSTEM {
        public static final int[] iconId = {
                R.drawable.course_system_0, R.drawable.course_system_1, R.drawable.course_system_2,
                R.drawable.course_system_3, R.drawable.course_system_4};
    }

    /**
     * Icons of the mine menu, in the order of R.array.mine_menu_name.
     */
    public static class MINE_MENU {
        public static final int[] menuIcon = {
                R.drawable.mine_menu_0, R.drawable.mine_menu_1, R.drawable.mine_menu_2,
                R.drawable.mine_menu_3, R.drawable.mine_menu_4, R.drawable.mine_menu_5};
    }

    /**
     * Privilege icons of the member page.
     */
    public static class MEMBER_MENU {
        public static final int[] menuIcon = {
                R.drawable.member_menu_0, R.drawable.member_menu_1, R.drawable.member_menu_2,
                R.drawable.member_menu_3, R.drawable.member_menu_4, R.drawable.member_menu_5};
    }

    /**
     * Gender; toString() is the value sent to and stored from the server.
     */
    public enum Sex {
        Secrecy("0"), Man("1"), Female("2");

        private final String value;

        Sex(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum SelectPhoto {
        TakePhoto, Album, Save, Close
    }

    public enum OperateAddress {
        Modify, Delete, Close
    }
}
