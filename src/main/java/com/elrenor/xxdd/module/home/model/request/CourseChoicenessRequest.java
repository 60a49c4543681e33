package com.elrenor.xxdd.module.home.model.request;

/**
 * 精品课程列表请求体。没有调用方设置任何字段（列表实际走 MainService.getVideoList）。
 */
public class CourseChoicenessRequest {
}
