/*
 * Gson model for one page of live courses: the current page, a total, that page's course entries
 * and a flag read from isViewSchoolLive, with each entry held in the nested OnlineCourse class.
 * getItems swaps a missing list for an empty one, so it never returns null.
 * OnlineCourse.getRtmpPullUrl passes the stored stream URL through DESCryptography.decryptDES
 * before returning it, and every other accessor is plain field access.
 */
package com.elrenor.xxdd.module.main.model.response;

import com.google.gson.annotations.SerializedName;
import com.elrenor.xxdd.app.utils.DESCryptography;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页的直播信息
 */
public class OnePageOnlineCourse {
    /**
     * Field names differ from the JSON keys; the SerializedName value, not the field name, decides
     * which key fills the field.
     */
    @SerializedName(value = "page")
    private int curPage;

    /**
     * Parsed as an int, so a value that is not an integer makes Gson throw instead of filling the
     * field.
     */
    @SerializedName(value = "total")
    private int totalPage;

    @SerializedName(value = "dataList")
    private List<OnlineCourse> items;

    /**
     * Stays false when the key is absent.
     */
    @SerializedName(value = "isViewSchoolLive")
    private boolean isShowSchoolLive;

    public boolean isShowSchoolLive() {
        return isShowSchoolLive;
    }

    public void setShowSchoolLive(boolean showSchoolLive) {
        isShowSchoolLive = showSchoolLive;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<OnlineCourse> getItems() {
        // When Gson left the field null, this creates an empty list and stores it, so callers can
        // iterate without a null check and later additions go into the stored list.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * Accepts null; the next getItems call then replaces it with a new empty list.
     */
    public void setItems(List<OnlineCourse> items) {
        this.items = items;
    }

    /**
     * 直播课程
     */
    public static class OnlineCourse {

        /**
         * Stored as id although the JSON key is courseId.
         */
        @SerializedName(value = "courseId")
        private String id;

        @SerializedName(value = "photo")
        private String coverUrl;

        @SerializedName(value = "roomId")
        private String roomId;

        @SerializedName(value = "roomName")
        private String roomName;

        /**
         * openStatus, peopleCount, freeLvl, subscribeStatus, subscribePeople and isAllFree are
         * ints, so an absent key reads as 0; this class does not interpret their codes.
         */
        @SerializedName(value = "openStatus")
        private int openStatus;

        @SerializedName(value = "statusIntro")
        private String statusInfo;

        @SerializedName(value = "livePeople")
        private int peopleCount;

        @SerializedName(value = "freeLvl")
        private int freeLvl;

        @SerializedName(value = "rtmpPullUrl")
        private String rtmpPullUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * These fields are declared after the id accessors, and because Gson maps them by
         * annotation their position has no effect.
         */
        @SerializedName(value = "subscribeStatus")
        private int subscribeStatus;

        @SerializedName(value = "subscribePeople")
        private int subscribePeople;

        /**
         * An int flag rather than a boolean, and nothing in this class compares it with a value.
         */
        @SerializedName(value = "isAllFree")
        private int isAllFree;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(int openStatus) {
            this.openStatus = openStatus;
        }

        public String getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(String statusInfo) {
            this.statusInfo = statusInfo;
        }

        public int getPeopleCount() {
            return peopleCount;
        }

        public void setPeopleCount(int peopleCount) {
            this.peopleCount = peopleCount;
        }

        public int getFreeLvl() {
            return freeLvl;
        }

        public void setFreeLvl(int freeLvl) {
            this.freeLvl = freeLvl;
        }

        /**
         * Decodes on every call with no caching; setRtmpPullUrl stores whatever it is given, so a
         * value set here must be in the form that decryptDES accepts.
         */
        public String getRtmpPullUrl() {
            return DESCryptography.decryptDES(rtmpPullUrl);
        }

        public void setRtmpPullUrl(String rtmpPullUrl) {
            this.rtmpPullUrl = rtmpPullUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getSubscribeStatus() {
            return subscribeStatus;
        }

        public void setSubscribeStatus(int subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        public int getSubscribePeople() {
            return subscribePeople;
        }

        public void setSubscribePeople(int subscribePeople) {
            this.subscribePeople = subscribePeople;
        }

        public int getIsAllFree() {
            return isAllFree;
        }

        public void setIsAllFree(int isAllFree) {
            this.isAllFree = isAllFree;
        }
    }
}
