/*
 * Holds one entry of a company timeline for display: a name, a checked flag, an image, a
 * description and a scroll offset. It has no @SerializedName annotations and no HomeService method
 * returns it, so its values are assigned through the setters.
 */
package com.elrenor.xxdd.module.home.model.response;

public class CompanyIntroResponse {
    private String timeLineName;

    public String getTimeLineName() {
        return timeLineName;
    }

    public void setTimeLineName(String timeLineName) {
        this.timeLineName = timeLineName;
    }

    /**
     * 是否选中
     */
    private boolean isChecked;
    /**
     * 图片
     */
    private Integer image;
    /**
     * 描述
     */
    private String intro;
    /**
     * 滚动距离
     */
    private int scrollPosition;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Boxed Integer, so this returns null when no image was set, and unboxing that to int would
     * throw.
     */
    public Integer getImage() {
        return image;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    @Override
    public String toString() {
        // scrollPosition is an int but is printed inside quotes, so 40 shows as
        // scrollPosition='40'.
        return "CompanyIntroResponse{" +
                "timeLineName='" + timeLineName + '\'' +
                ", isChecked=" + isChecked +
                ", image=" + image +
                ", intro='" + intro + '\'' +
                ", scrollPosition='" + scrollPosition + '\'' +
                '}';
    }
}
