/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.elrenor.xxdd.module.mine.model.request;

public class UserJifenReqData {
}
