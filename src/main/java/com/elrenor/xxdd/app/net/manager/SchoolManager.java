/*
 * Wraps the school and course endpoints of APIInterface behind a lazily created singleton. Each of
 * the four methods builds a client through RequestUtil, enqueues its request asynchronously, and
 * passes the result or MyException to the caller's MyCallback unchanged. Nothing is cached or
 * changed locally on success. Some methods unpack a single field from their request object instead
 * of sending the whole object.
 */
package com.elrenor.xxdd.app.net.manager;

import android.content.Context;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.net.BaseCallback;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.api.APIInterface;
import com.elrenor.xxdd.app.net.util.RequestUtil;
import com.elrenor.xxdd.module.member.model.request.ClassDetailReqData;
import com.elrenor.xxdd.module.member.model.response.ClassDetail;
import com.elrenor.xxdd.module.mine.model.request.CollectCourseListReqData;
import com.elrenor.xxdd.module.mine.model.request.CollectOfflineCourseReqData;
import com.elrenor.xxdd.module.mine.model.response.OnePageCollectCourse;
import com.elrenor.xxdd.module.study.model.repuest.OnlineCourseStatusReqData;
import com.elrenor.xxdd.module.study.model.response.OnlineCourseStatus;

@Deprecated
public class SchoolManager {
    private static SchoolManager instance;
    private Context context;
    private String schoolPath = "sman/school";
    /**
     * Keeps the application context rather than the one passed in, so the shared instance does not
     * keep a short-lived component such as an Activity alive.
     */
    SchoolManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Creates the instance only on the first call. Later calls return that same object and ignore
     * their context argument.
     */
    public static SchoolManager getInstance(Context context) {
        if (instance == null){
            instance = new SchoolManager(context);
        }
        return instance;
    }

    public void requestCollectCourseList(CollectCourseListReqData data , final MyCallback<OnePageCollectCourse> callback){
		 
		// Only the page number is taken from the request object and sent. Any other fields it
		// carries do not reach the server.
		RequestUtil.getRetrofit(APIInterface.class).requestCollectCourseList(data.getPage()).enqueue(new BaseCallback<OnePageCollectCourse>() {
			
			@Override
			public void onSuccess(OnePageCollectCourse data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void requestCollectOfflineCourse(CollectOfflineCourseReqData data, final MyCallback<Void> callback){
		 
		// Unlike the list call above, this one posts the whole request object. The Void result
		// carries no data, so success is only a signal.
		RequestUtil.getRetrofit(APIInterface.class).collectOfflinCourse(data).enqueue(new BaseCallback<Void>() {
			
			@Override
			public void onSuccess(Void data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void requestClassDetail(ClassDetailReqData data , final MyCallback<ClassDetail> callback){
		 
		// The ClassDetail response is passed through as parsed, with no local caching or
		// post-processing.
		RequestUtil.getRetrofit(APIInterface.class).getSchoolClassDetail(data).enqueue(new BaseCallback<ClassDetail>() {
			
			@Override
			public void onSuccess(ClassDetail data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void refreshLiveCourseStatus(String courseId, final MyCallback<OnlineCourseStatus> callback) {
        // Builds a request object around courseId and then sends only its id back out, so the call
        // behaves as if courseId were passed directly.
        OnlineCourseStatusReqData data = new OnlineCourseStatusReqData();
        data.setCourseId(courseId);
		RequestUtil.getRetrofit(APIInterface.class).refreshOnlineCourseStatus(data.getCourseId()).enqueue(new BaseCallback<OnlineCourseStatus>() {
			
			@Override
			public void onSuccess(OnlineCourseStatus data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }
}
