/*
 * A class with no fields or methods, so it carries no data.
 */
package com.elrenor.xxdd.module.study.model.response;

public class VideoListResponse {
}
