/*
 * Wraps the login, registration, SMS, password, profile, points, sign-in, address and feedback
 * endpoints behind a lazily created singleton. Most methods only enqueue a Retrofit call built
 * through RequestUtil and forward the result to the caller's MyCallback. Three keep the user
 * cached through UserUtils in step with the server. Login caches the returned user, the points
 * query writes changed values into the cached user, and the profile update copies the submitted
 * fields into it. In each of these the cache is written before the caller's onSuccess runs. Calls
 * parse through BaseCallback, BaseCallbackV2 or JifenCallback, depending on the endpoint.
 */
package com.elrenor.xxdd.app.net.manager;

import android.content.Context;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.net.BaseCallback;
import com.elrenor.xxdd.app.net.BaseCallbackV2;
import com.elrenor.xxdd.app.net.EmptyData;
import com.elrenor.xxdd.app.net.JifenCallback;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.api.APIInterface;
import com.elrenor.xxdd.app.net.util.RequestUtil;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.model.request.LoginReqData;
import com.elrenor.xxdd.module.login.model.request.ModifyPwdReqData;
import com.elrenor.xxdd.module.login.model.request.MsnCodeReqData;
import com.elrenor.xxdd.module.login.model.request.RegisterData;
import com.elrenor.xxdd.module.login.model.request.RegisterUserReqData;
import com.elrenor.xxdd.module.login.model.request.SendSmsReqData;
import com.elrenor.xxdd.module.login.model.request.VerifySmsReqData;
import com.elrenor.xxdd.module.login.model.response.SendSmsResponse;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.member.model.response.AddressDetail;
import com.elrenor.xxdd.module.member.model.response.AvailableJifen;
import com.elrenor.xxdd.module.mine.model.request.ChangePhoneReqData;
import com.elrenor.xxdd.module.mine.model.request.ChangePwdSafeReqData;
import com.elrenor.xxdd.module.mine.model.request.FeedbackReqData;
import com.elrenor.xxdd.module.mine.model.request.ShippingAddressAddReqData;
import com.elrenor.xxdd.module.mine.model.request.ShippingAddressDelReqData;
import com.elrenor.xxdd.module.mine.model.request.ShippingAddressModifyReqData;
import com.elrenor.xxdd.module.mine.model.request.ShippingAddressReqData;
import com.elrenor.xxdd.module.mine.model.request.UpdateUserReqData;
import com.elrenor.xxdd.module.mine.model.request.UserJifenReqData;
import com.elrenor.xxdd.module.mine.model.response.UserJifen;
import com.elrenor.xxdd.module.mine.model.response.UserSignInfo;
import com.elrenor.xxdd.module.mine.model.response.UserSignReqData;
import com.elrenor.xxdd.module.mine.model.response.UserSignReward;

import java.util.List;

@Deprecated
public class UserManager {

    private static UserManager instance;
    private Context context;

    /**
     * Keeps the application context so the shared instance does not keep the caller's component
     * alive.
     */
    UserManager(Context context) {
        this.context = context.getApplicationContext();
    }
    
    /**
     * Builds the instance on the first call only. Every later call returns it and ignores the
     * context passed in.
     */
    public static UserManager getInstance(Context context) {
        if (instance == null){
            instance = new UserManager(context);
        }
        return instance;
    }


    public static boolean INPUT_PWD_WHEN_LOGIN_ACTIVITY;

    public void requestLogin(final LoginReqData data,final MyCallback<User> callback) {
		
		// Sends the login name, the password, an empty string as the third argument and the login
		// code. No other fields of the request object are sent.
		RequestUtil.getRetrofit(APIInterface.class).userLogin(data.getLoginName(), data.getLoginPwd(),"", data.getLoginCode()).enqueue(new BaseCallback<User>() {
			
			@Override
			public void onSuccess(User data2) {
				// The parameter is named data2 so it does not shadow the outer data, which is
				// final so the anonymous class can read the password. The password is copied onto
				// the User before it is cached.
				data2.setSilencePwd(data.getLoginPwd());
				// The user is cached and the push alias set before the caller is notified, so code
				// in the caller's onSuccess already sees the logged-in user.
				UserUtils.setUser(data2);
				AppExtraUtils.setJPushAlias(data2);
				callback.onSuccess(data2);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void getUserInfo(final MyCallback<UserInfo> callback) {
		
		// Parses through BaseCallbackV2 rather than BaseCallback. The UserInfo is handed on
		// without being written to the cached user.
		RequestUtil.getRetrofit(APIInterface.class).getUserInfo().enqueue(new BaseCallbackV2<UserInfo>() {

			@Override
			public void onSuccess(UserInfo data) {
				callback.onSuccess(data);
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void getMsnCode(MsnCodeReqData data ,final MyCallback<String> callback) {
		
		// The response is typed as EmptyData, so nothing useful comes back beyond success or
		// failure.
		RequestUtil.getRetrofit(APIInterface.class).getMsnCode(data.getPhone(), data.getType()).enqueue(new BaseCallback<EmptyData>() {

			@Override
			public void onSuccess(EmptyData data) {
				// The caller always receives an empty string on success, whatever the response
				// held.
				callback.onSuccess("");
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void sendSmsNew(SendSmsReqData data, final MyCallback<SendSmsResponse> callback) {
		
		// The SMS request goes out whole, and the SendSmsResponse is passed through BaseCallbackV2
		// unchanged.
		RequestUtil.getRetrofit(APIInterface.class).sendSmsNew(data).enqueue(new BaseCallbackV2<SendSmsResponse>() {

			@Override
			public void onSuccess(SendSmsResponse data) {
				callback.onSuccess(data);
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void verifySmsNew(VerifySmsReqData data, final MyCallback<Void> callback) {
		
		// Verification returns Void, so success carries no data and failure arrives as a
		// MyException.
		RequestUtil.getRetrofit(APIInterface.class).verifySmsNew(data).enqueue(new BaseCallbackV2<Void>() {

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

    public void modifyPwdNew(ModifyPwdReqData data, final MyCallback<Void> callback) {
		
		// Uses BaseCallbackV2 like the SMS calls, while changePwd below uses BaseCallback. The two
		// endpoints are parsed by different callback bases.
		RequestUtil.getRetrofit(APIInterface.class).modifyPwdNew(data).enqueue(new BaseCallbackV2<Void>() {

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

    public void changePwd(ChangePwdSafeReqData data, final MyCallback<Void> callback) {
		
		// Posts the whole request. No cached user field is updated on success.
		RequestUtil.getRetrofit(APIInterface.class).changePwd(data).enqueue(new BaseCallback<Void>() {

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

    public void changePhone(ChangePhoneReqData data, final MyCallback<Void> callback) {
		
		// The cached user's phone is not updated on success. Callers who show the number must
		// refresh it themselves.
		RequestUtil.getRetrofit(APIInterface.class).changePhone(data).enqueue(new BaseCallback<Void>() {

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
    public void requestRegister(RegisterUserReqData data, final MyCallback<Void> callback) {
		
		// Registration posts the whole request and returns Void. Unlike login, it does not cache
		// any user.
		RequestUtil.getRetrofit(APIInterface.class).userRegister(data).enqueue(new BaseCallbackV2<Void>() {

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

    public void requestRegistWithUserInfo(RegisterData data, final MyCallback<Void> callback) {
		
		// Posts the registration together with the user's details, and again caches nothing
		// locally.
		RequestUtil.getRetrofit(APIInterface.class).registWithUserInfo(data).enqueue(new BaseCallbackV2<Void>() {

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

    public void requestUserJifen(UserJifenReqData data, final MyCallback<UserJifen> callback) {
		
		// The endpoint takes no arguments, so the points returned are decided by the server. The
		// reply is parsed through JifenCallback.
		RequestUtil.getRetrofit(APIInterface.class).getUserJifen().enqueue(new JifenCallback<UserJifen>() {

			@Override
			public void onSuccess(UserJifen data) {
				double newJifen = data.getJifen();
				double newBean = data.getZhihuidou();
				int newLvl = data.getUserLvl();

				// keep the cached user in sync when points, beans or level changed
				User user = UserUtils.getUser();
				// getUser is called before isUserExist, but short-circuiting keeps user from being
				// read unless a user exists. The comparisons are exact. For example, a cached
				// integral of 100 and a returned jifen of 120 differ, so all three fields are
				// rewritten and saved. If all three values match, nothing is written.
				if (UserUtils.isUserExist() && (newJifen != user.getIntegral() || newBean != user.getWisdomBean() || newLvl != user.getUserLevel())) {
					user.setIntegral(newJifen);
					user.setWisdomBean(newBean);
					user.setUserLevel(newLvl);
					// Saving through setUser persists the change. Modifying the object returned by
					// getUser alone may not be enough.
					UserUtils.setUser(user);
				}

            	// The caller is notified whether or not the cache changed, and gets the raw
            	// UserJifen.
            	callback.onSuccess(data);
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void requestUserSignHistory(final MyCallback<UserSignInfo> callback) {
		
		// The sign-in history is fetched with no arguments and passed on without caching.
		RequestUtil.getRetrofit(APIInterface.class).getUserSignHistory().enqueue(new BaseCallback<UserSignInfo>() {

			@Override
			public void onSuccess(UserSignInfo data) {
            	callback.onSuccess(data);
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void doUserSign(UserSignReqData data, final MyCallback<UserSignReward> callback) {
		
		// The sign-in reward is returned as parsed. Points earned are not added to the cached user
		// here, so requestUserJifen is what brings them into sync.
		RequestUtil.getRetrofit(APIInterface.class).doUserSign(data).enqueue(new BaseCallback<UserSignReward>() {

			@Override
			public void onSuccess(UserSignReward data) {
            	callback.onSuccess(data);
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void requestAvailableJifen(final MyCallback<AvailableJifen> callback) {
		
		// Parsed through BaseCallbackV2 and passed straight through, with no change to the cached
		// user.
		RequestUtil.getRetrofit(APIInterface.class).requestAvailableJifen().enqueue(new BaseCallbackV2<AvailableJifen>() {

			@Override
			public void onSuccess(AvailableJifen data) {
            	callback.onSuccess(data);
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void requestUpdateUserInfo(final UpdateUserReqData data, final MyCallback<Void> callback) {
		
		RequestUtil.getRetrofit(APIInterface.class).updateUserInfo(data).enqueue(new BaseCallback<Void>() {

			@Override
			public void onSuccess(Void data2) {
            	// Copies the submitted birthday, head image URL, name, school and sex into the
            	// cached user only after the server accepts them, so a failed update leaves the
            	// cache untouched.
            	User user = UserUtils.getUser();
                user.setBirthday(data.getBirthday());
                user.setHeadImgUrl(data.getHeadUrl());
                user.setName(data.getName());
                user.setSchoolAndClass(data.getSchool());
                user.setGender(data.getSex());
				// The cache is saved before the caller is notified, so the caller's onSuccess
				// already sees the new profile.
				UserUtils.setUser(user);
				callback.onSuccess(data2);
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void addShippingAddress(ShippingAddressAddReqData data, final MyCallback<Void> callback) {
		
		// Address changes are posted whole and return Void. No local address list is kept, so
		// callers refetch it with requestShippingAddress.
		RequestUtil.getRetrofit(APIInterface.class).addShippingAddress(data).enqueue(new BaseCallback<Void>() {

			@Override
			public void onSuccess(Void data2) {
				callback.onSuccess(data2);
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void delShippingAddress(ShippingAddressDelReqData data,final MyCallback<Void> callback) {
		
		// Deletion follows the same pattern as adding: no local state changes, and success carries
		// no data.
		RequestUtil.getRetrofit(APIInterface.class).delShippingAddress(data).enqueue(new BaseCallback<Void>() {

			@Override
			public void onSuccess(Void data2) {
				callback.onSuccess(data2);
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void modifyShippingAddress(ShippingAddressModifyReqData data, final MyCallback<Void> callback) {
		
		// Modifies an address by posting the whole request. The caller only learns whether it
		// succeeded.
		RequestUtil.getRetrofit(APIInterface.class).modifyShippingAddress(data).enqueue(new BaseCallback<Void>() {

			@Override
			public void onSuccess(Void data2) {
				callback.onSuccess(data2);
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void requestShippingAddress(ShippingAddressReqData data,final MyCallback<List<AddressDetail>> callback) {
		
		// The endpoint takes no arguments, so the list belongs to whichever user the server
		// resolves. It is passed on as parsed and may be empty.
		RequestUtil.getRetrofit(APIInterface.class).requestShippingAddress().enqueue(new BaseCallback<List<AddressDetail>>() {

			@Override
			public void onSuccess(List<AddressDetail> data2) {
				callback.onSuccess(data2);
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void submitFeedback(FeedbackReqData data, final MyCallback<Void> callback) {
		
		// Feedback is posted whole. Success carries no data and failure arrives through onError as
		// a MyException.
		RequestUtil.getRetrofit(APIInterface.class).submitFeedback(data).enqueue(new BaseCallback<Void>() {

			@Override
			public void onSuccess(Void data2) {
				callback.onSuccess(data2);
			}

			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }
}
