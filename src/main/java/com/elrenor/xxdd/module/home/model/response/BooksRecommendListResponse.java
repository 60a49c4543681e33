/*
 * One book entry in the recommended-books list, filled by Gson from the dataList array of
 * BooksRecommendResponse. Unlike BooksDetailResponse, the id is read from bookId and learnCoins is
 * a double, so a missing price decodes as 0.0 rather than null.
 */
package com.elrenor.xxdd.module.home.model.response;

import com.google.gson.annotations.SerializedName;

public class BooksRecommendListResponse {

    @SerializedName("bookId")
    private String Id;
    @SerializedName("photo")
    private String bookImg;
    @SerializedName("title")
    private String bookName;
    @SerializedName("brief")
    private String bookBrief;
    @SerializedName("learnCoins")
    private double learnCoins;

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

    public double getLearnCoins() {
        return learnCoins;
    }

    public void setLearnCoins(double learnCoins) {
        this.learnCoins = learnCoins;
    }


    /**
     * The double is wrapped in quotes here, so a price of 12.5 prints as learnCoins='12.5'.
     */
    @Override
    public String toString() {
        return "BooksRecommendListResponse{" +
                "Id='" + Id + '\'' +
                ", bookImg='" + bookImg + '\'' +
                ", bookName='" + bookName + '\'' +
                ", bookBrief='" + bookBrief + '\'' +
                ", learnCoins='" + learnCoins + '\'' +
                '}';
    }
}
