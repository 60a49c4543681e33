/*
 * Holds the decoded detail of one e-book returned by getBooksDetail, with Gson filling each field
 * from the JSON key in its @SerializedName, which often differs from the Java name. Most values,
 * including the page count, the learnCoins price and the VIP level, arrive as strings, so callers
 * must parse them before doing arithmetic. Only isBuy is a primitive boolean and stays false when
 * its key is missing.
 */
package com.elrenor.xxdd.module.home.model.response;

import com.google.gson.annotations.SerializedName;

public class BooksDetailResponse {

    /**
     * The key here is capital Id, while BooksDetailRequest sends bookId and the list items read
     * bookId.
     */
    @SerializedName("Id")
    private String Id;
    @SerializedName("photo")
    private String bookImg;
    @SerializedName("title")
    private String bookName;
    @SerializedName("brief")
    private String bookBrief;
    @SerializedName("author")
    private String author;
    @SerializedName("press")
    private String press;
    @SerializedName("publicationTime")
    private String publicationTime;
    /**
     * Kept as text, so parse it before comparing or summing.
     */
    @SerializedName("totalPage")
    private String totalPage;
    @SerializedName("learnCoins")
    private String learnCoins;
    @SerializedName("isBuy")
    private boolean isBuy;
    /**
     * Read from the vipLevel key but exposed as vipFlag, and its string value is not interpreted
     * here.
     */
    @SerializedName("vipLevel")
    private String vipFlag;


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBookImg() {
        return bookImg;
    }

    public void setBookImg(String bookImg) {
        this.bookImg = bookImg;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookBrief() {
        return bookBrief;
    }

    public void setBookBrief(String bookBrief) {
        this.bookBrief = bookBrief;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPress() {
        return press;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public String getPublicationTime() {
        return publicationTime;
    }

    public void setPublicationTime(String publicationTime) {
        this.publicationTime = publicationTime;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getLearnCoins() {
        return learnCoins;
    }

    public void setLearnCoins(String learnCoins) {
        this.learnCoins = learnCoins;
    }

    public String getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    /**
     * The getter and setter drop the is prefix of the field, so callers use isBuy() and setBuy().
     */
    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    @Override
    public String toString() {
        return "BooksDetailResponse{" +
                "Id='" + Id + '\'' +
                ", bookImg='" + bookImg + '\'' +
                ", bookName='" + bookName + '\'' +
                ", bookBrief='" + bookBrief + '\'' +
                ", author='" + author + '\'' +
                ", press='" + press + '\'' +
                ", publicationTime='" + publicationTime + '\'' +
                ", totalPage='" + totalPage + '\'' +
                ", learnCoins='" + learnCoins + '\'' +
                ", isBuy=" + isBuy +
                ", vipFlag='" + vipFlag + '\'' +
                '}';
    }
}
