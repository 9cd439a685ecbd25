/*
 * Declares the home screen's MVP contract. The presenter starts each request by name, the model
 * runs it and reports through a RequestListenerImpl, and the view gets a success or failure
 * callback for that request. Recommendations come back through showRecommendSuccess and
 * showRecommendFail; the other requests use callbacks named after the request.
 */
package com.tellelin.eduplus.view.fragmentmain;

import com.tellelin.eduplus.beans.ApkModel;
import com.tellelin.eduplus.beans.Banners;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.beans.JianxiangInfo;
import com.tellelin.eduplus.beans.SignOneDetails;
import com.tellelin.eduplus.beans.SunFolwer;
import com.tellelin.eduplus.beans.ThirdPartyPath;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class fragmentContract {

    /**
     * Each call delivers its result later through the given listener rather than as a return
     * value. The listener's generic type is the payload a successful response carries.
     */
    interface Model extends XContract.Model {
        void getNetRecommendData(RequestListenerImpl<List<BookBean>> requestListener);

        /**
         * getBanner yields only address strings, while getBanners yields Banners objects for one
         * type.
         */
        void getBanner(RequestListenerImpl<List<String>> requestListener);

        void userCheckIn(RequestListenerImpl<String> requestListener);

        void signOneDetails(String date, RequestListenerImpl<List<SignOneDetails>> requestListener);

        void getBanners(String type, RequestListenerImpl<List<Banners>> requestListener);

        void getApks(RequestListenerImpl<List<ApkModel>> requestListener);

        void getThirdPartyPath(RequestListenerImpl<List<ThirdPartyPath>> requestListener);

        void getshareImg(RequestListenerImpl<String> requestListener);

        void getsanXReading(RequestListenerImpl<String> requestListener);

        void getJianxiangInfo(RequestListenerImpl<JianxiangInfo> requestListener);

        void getsunflower(RequestListenerImpl<SunFolwer> requestListener);
    }

    /**
     * Presenter methods mirror the model calls but take no listeners. getBanners names its
     * parameter channelId here and type on the model.
     */
    interface Presenter extends XContract.Presenter {
        void getRecommendData();

        void getBanner();

        void getApks();

        void getThirdPartyPath();

        void getBanners(String channelId);

        void userCheckIn();

        void signOneDetails(String date);

        void getshareImg();

        void getsanXReading();

        void getJianxiangInfo();

        void getsunflower();
    }

    /**
     * Failure callbacks differ in shape. Some carry a message plus the same payload type as their
     * success callback; getsunflowerFail carries only a message; the banner, apk and third-party
     * failures carry nothing.
     */
    interface View extends XContract.View {
        void getshareImgSuccess(String msg, String shareImgPath);

        void getshareImgFail(String msg, String shareImgPath);

        void getsanXReadingSuccess(String msg, String sanXReading);

        /**
         * Unlike its success partner, the second argument here is named code.
         */
        void getsanXReadingFail(String msg, String code);

        void getJianxiangInfoSuccess(String msg, JianxiangInfo jianxiangInfo);

        void getJianxiangInfoFail(String msg, JianxiangInfo jianxiangInfo);

        void getsunflowerSuccess(String msg, SunFolwer sunFolwer);

        void getsunflowerFail(String msg);

        void showRecommendSuccess(List<BookBean> bookBeanList);

        void showRecommendFail(String msg);

        void getBannersSuccess(List<Banners> banners);

        void getBannerSuccess(List<String> bannerUrlList);

        void getBannerFaile();

        void getBannersFaile();

        void getApksSuccess(List<ApkModel> apks);

        void getApksFail();

        void userCheckInSucess(String msg, String code);

        void userCheckInFail(String msg, String code);

        void signOneDetailsSucess(String msg, List<SignOneDetails> signOneDetailsList);

        void signOneDetailsFail(String msg, List<SignOneDetails> signOneDetailsList);

        void getThirdPartyPathSuccess(List<ThirdPartyPath> thirdPartyPathList);

        void getThirdPartyPathFail();
    }
}
