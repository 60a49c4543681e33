/*
 * Models one page of homework results: a list of HomeworkInfo entries plus a timestamp from the
 * server. Gson maps the JSON keys dataList and nowTime onto fields with different names.
 */
package com.elrenor.xxdd.module.study.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkInfoOnePage {

    @SerializedName("dataList")
    private List<HomeworkInfo> details;

    /**
     * Read from the nowTime key, and left at 0 when the key is absent.
     */
    @SerializedName("nowTime")
    private long todayTime;


    public List<HomeworkInfo> getDetails() {
        return details;
    }

    public void setDetails(List<HomeworkInfo> details) {
        this.details = details;
    }

    public long getTodayTime() {
        return todayTime;
    }

    public void setTodayTime(long todayTime) {
        this.todayTime = todayTime;
    }

    /**
     * One homework task. Its id comes from the taskId key, and isFinish stays false when the reply
     * omits it.
     */
    public static class HomeworkInfo {

        @SerializedName("taskId")
        private String id;

        @SerializedName("time")
        private long time;

        /**
         * Score and level arrive as strings, so any arithmetic on them needs parsing first.
         */
        @SerializedName("score")
        private String score;

        @SerializedName("isFinish")
        private boolean isFinish;

        @SerializedName("level")
        private String level;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public boolean isFinish() {
            return isFinish;
        }

        public void setFinish(boolean finish) {
            isFinish = finish;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }


}
