/*
 * Provides the network data for the main fragment by sending one asynchronous OkGo request to a
 * fixed endpoint per method. Most methods attach the stored student id and token from SP4Obj and
 * the saved "login_type" from SPUtils, read fresh on every call. JsonCallback decodes each reply
 * into an EduResponse wrapper. On success the method passes the whole wrapper to the caller's
 * RequestListenerImpl. On failure it passes the result of ExceptionUtils.error. The class keeps no
 * state between calls, so methods can be called in any order and results arrive only through the
 * listener.
 */
package com.tellelin.eduplus.view.fragmentmain;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.ApkModel;
import com.tellelin.eduplus.beans.Banners;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.beans.JianxiangInfo;
import com.tellelin.eduplus.beans.SignOneDetails;
import com.tellelin.eduplus.beans.SunFolwer;
import com.tellelin.eduplus.beans.ThirdPartyPath;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Holds no fields, so every instance behaves the same and the caller owns all context through
 * SP4Obj and SPUtils.
 */
public class fragmentModel implements fragmentContract.Model {

    /**
     * Loads recommended books for the saved subject; it sends no user id or token, only subject
     * and login type.
     */
    @Override
    public void getNetRecommendData(final RequestListenerImpl<List<BookBean>> requestListener) {

        HttpParams httpParams = new HttpParams();
        SP4Obj.getMainStage();
        // Falls back to subject "21" when no subject id has been saved yet, so the request is
        // never sent without a subjectId.
        httpParams.put("subjectId",SPUtils.getInstance().getString("sp_subject_id_info","21"));
        // The "login_type" preference defaults to "0" when it was never set; most requests in this
        // class send this same value as the type parameter.
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // GET request: the HttpParams entries are appended to the URL as query parameters, and
        // JsonCallback parses the reply into an EduResponse holding a list of BookBean.
        OkGo.<EduResponse<List<BookBean>>>get("http://api.product.eduapp.example:8020/bookStore/listBookRecommend").params(httpParams).execute(new JsonCallback<EduResponse<List<BookBean>>>() {
            @Override
            public void onSuccess(Response<EduResponse<List<BookBean>>> response) {
                // Lets the base JsonCallback run its own success handling before the listener sees
                // the result.
                super.onSuccess(response);
                // The listener gets the full EduResponse wrapper, not just the list, so any status
                // fields in the wrapper reach the caller too.
                requestListener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<List<BookBean>>> response) {
                super.onError(response);
                LogUtils.d(response.getException());
                // The raw exception is logged first and then converted by ExceptionUtils.error
                // into the form requestErr accepts.
                requestListener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });

    }

    /**
     * Fetches a static JSON file on a different port and sends no parameters at all, so it works
     * without a logged-in student.
     */
    @Override
    public void getBanner(RequestListenerImpl<List<String>> requestListener) {
        OkGo.<EduResponse<List<String>>>get("http://api.product.eduapp.example:90/banner/banner.json").execute(new JsonCallback<EduResponse<List<String>>>() {
            @Override
            public void onSuccess(Response<EduResponse<List<String>>> response) {
                super.onSuccess(response);
                requestListener.requestSuccess(response.body());

            }

            @Override
            public void onError(Response<EduResponse<List<String>>> response) {
                super.onError(response);
                LogUtils.d(response.getException());
                requestListener.requestErr(ExceptionUtils.error(response.getException()));
            }

        });


    }


    /**
     * Records a check-in for the current student; the server reply is passed on as a string inside
     * EduResponse.
     */
    @Override
    public void userCheckIn(final RequestListenerImpl<String> requestListener) {

        // Token and student id are read at the moment of the call, so a login change after this
        // point does not affect a request already sent.
        String token = SP4Obj.getToken();
        // getStudent() is dereferenced directly, so a stored student object must exist before this
        // method is called.
        String userId = SP4Obj.getStudent().getStudentId();

        HttpParams httpParams = new HttpParams();
        httpParams.put("userId",userId);
        httpParams.put("token",token);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // tag(this) ties the request to this model instance so OkGo can cancel it by tag, and
        // retryCount(3) lets OkGo retry a failed request up to three times before onError is
        // reached.
        OkGo.<EduResponse<String>>get("http://api.product.eduapp.example:8020/checkin/userCheckIn")
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        // Only the converted error reaches the listener; no logging happens on
                        // this path.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }



    /**
     * Loads the check-in details for one day of the current student, with the same tag and retry
     * settings as userCheckIn.
     */
    @Override
    public void signOneDetails(String date, final RequestListenerImpl<List<SignOneDetails>> requestListener) {

        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();

        HttpParams httpParams = new HttpParams();
        httpParams.put("userId",userId);
        httpParams.put("token",token);
        // The date string is sent exactly as the caller passed it, so the caller decides its
        // format.
        httpParams.put("date",date);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<List<SignOneDetails>>>get("http://api.product.eduapp.example:8020/checkin/signOneDetails")
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<List<SignOneDetails>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<SignOneDetails>>> response) {
                        super.onSuccess(response);

                        requestListener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<List<SignOneDetails>>> response) {

                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }


    /**
     * Loads banners for the current user; the user id is optional for this endpoint.
     */
    @Override
    public void getBanners(String type, final RequestListenerImpl<List<Banners>> requestListener) {

        SP4Obj.getToken();
        HttpParams httpParams = new HttpParams();
        String userId=SP4Obj.getStudent().getStudentId();
        // Maps the student id "-1" to an empty string and keeps any other id as it is. For
        // example, "-1" becomes userId="", while "1024" is sent unchanged.
        userId="-1".equals(userId)?"":userId;
        httpParams.put("userId",userId);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // Sends no token, unlike the check-in and app-list requests, only userId and type.
        OkGo.<EduResponse<List<Banners>>>get("http://api.product.eduapp.example:8020/baseData/getBanner")
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<List<Banners>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<Banners>>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<List<Banners>>> response) {
                        super.onError(response);
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });



    }



    /**
     * Lists the third-party apps assigned to the current student, sending token, userId and type.
     */
    @Override
    public void getApks(final RequestListenerImpl<List<ApkModel>> requestListener) {

        String userId = SP4Obj.getStudent().getStudentId();
        final String token = SP4Obj.getToken();

        HttpParams httpParams = new HttpParams();
        httpParams.put("token",token);
        httpParams.put("userId",userId);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // Uses plain GET with no tag or retry, so a failure reaches onError after one attempt and
        // the request cannot be cancelled by tag.
        OkGo.<EduResponse<List<ApkModel>>>get("http://api.product.eduapp.example:8020/ThirdPartyApp/listStudentApp")
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<List<ApkModel>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<ApkModel>>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<List<ApkModel>>> response) {
                        super.onError(response);
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }


    /**
     * Lists third-party paths for the current student, using the same parameters and callback flow
     * as getApks.
     */
    @Override
    public void getThirdPartyPath(final RequestListenerImpl<List<ThirdPartyPath>> requestListener) {

        String userId = SP4Obj.getStudent().getStudentId();
        final String token = SP4Obj.getToken();

        HttpParams httpParams = new HttpParams();
        httpParams.put("token",token);
        httpParams.put("userId",userId);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<List<ThirdPartyPath>>>get("http://api.product.eduapp.example:8020/ThirdPartyPath/listPath")
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<List<ThirdPartyPath>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<ThirdPartyPath>>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<List<ThirdPartyPath>>> response) {
                        super.onError(response);
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }


    /**
     * Requests a share image reference for the current student; the value is handed back as a
     * string inside EduResponse.
     */
    @Override
    public void getshareImg(final RequestListenerImpl<String> requestListener) {

        String userId = SP4Obj.getStudent().getStudentId();
        final String token = SP4Obj.getToken();
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId",userId);
        httpParams.put("token",token);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<String>>get("http://api.product.eduapp.example:8020/share/shareImg")
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        LogUtils.d(response.getException());
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
    /**
     * Requests a login string for the sanXReading endpoint and returns it unchanged to the
     * listener.
     */
    @Override
    public void getsanXReading(final RequestListenerImpl<String> requestListener) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("userId",SP4Obj.getStudent().getStudentId());
        httpParams.put("token",SP4Obj.getToken());
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // POST instead of GET, so OkGo sends userId, token and type as form fields in the request
        // body rather than in the URL.
        OkGo.<EduResponse<String>>post("http://api.product.eduapp.example:8020/sanXReading/SXLogin")
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        LogUtils.d(response.getException());
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }



    /**
     * Fetches a JianxiangInfo object for the current student through a POST request.
     */
    @Override
    public void getJianxiangInfo(final RequestListenerImpl<JianxiangInfo> requestListener) {

        // Parameters are chained straight onto the request instead of being collected in
        // HttpParams first, and the result is the same set of form fields.
        OkGo.<EduResponse<JianxiangInfo>>post("http://api.product.eduapp.example:8020/jianxiang/getJianxiangInfo")
                .params("userId", SP4Obj.getStudent().getStudentId())
                .params("token", SP4Obj.getToken())
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .execute(new JsonCallback<EduResponse<JianxiangInfo>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<JianxiangInfo>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<JianxiangInfo>> response) {
                        super.onError(response);
                        // Logs through android.util.Log instead of LogUtils before passing the
                        // converted error to the listener.
                        Log.d("", "onError: "+response.getException());
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }

    /**
     * Posts the current student's id, token and login type to the sunflower auto-login endpoint
     * and returns the decoded SunFolwer object.
     */
    @Override
    public void getsunflower(final RequestListenerImpl<SunFolwer> requestListener) {

        // Student id and token are read while the request is being built, so a missing student
        // object fails here before any network call is made.
        OkGo.<EduResponse<SunFolwer>>post("http://api.product.eduapp.example:8020/sunflower/autoLogin")
                .params("userId", SP4Obj.getStudent().getStudentId())
                .params("token", SP4Obj.getToken())
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .execute(new JsonCallback<EduResponse<SunFolwer>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<SunFolwer>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<SunFolwer>> response) {
                        super.onError(response);
                        LogUtils.d(response.getException());
                        // As in the other methods, the exception is logged and converted by
                        // ExceptionUtils.error before the listener is told of the failure.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }
}
