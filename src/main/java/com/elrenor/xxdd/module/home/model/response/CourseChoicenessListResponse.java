package com.elrenor.xxdd.module.home.model.response;

/**
 * 精品课程列表中的一项（CourseChoicenessResponse.dataList）。没有调用方读取其内容。
 */
public class CourseChoicenessListResponse {
}
