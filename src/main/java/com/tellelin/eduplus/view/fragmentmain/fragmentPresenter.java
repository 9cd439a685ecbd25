/*
 * Each public method asks the model for one piece of data and turns the reply into a call on the
 * view. It hands the model a RequestListenerImpl that is bound to this presenter. When the
 * listener reports a reply, it wraps the EduResponse in a RequestSuccessListenerImpl. That
 * object's hooks (onSuccess, onFail_0, onBackgroundProgramError_2, onNoData_4, and for one method
 * onAuthenticationFailed_1) pass the payload or the message to the matching view method. The
 * presenter keeps no fields of its own beyond the view and model it inherits, so no request
 * depends on the result of another.
 */
package com.tellelin.eduplus.view.fragmentmain;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.ApkModel;
import com.tellelin.eduplus.beans.Banners;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.beans.JianxiangInfo;
import com.tellelin.eduplus.beans.SignOneDetails;
import com.tellelin.eduplus.beans.SunFolwer;
import com.tellelin.eduplus.beans.ThirdPartyPath;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

/**
 * The generic arguments tie the inherited view field to fragmentContract.View and the model field
 * to fragmentModel, which is why every method below can call model.xxx(...) and view.xxx(...)
 * without casting.
 */
public class fragmentPresenter extends XBasePresenter<fragmentContract.View, fragmentModel> implements fragmentContract.Presenter{
    @Override
    public void getRecommendData() {
        // This listener and the one in getBanner do their work in requestSuccess and requestErr,
        // and leave onSuccess and onErr empty. The methods further down do the opposite,
        // overriding onSuccess and mostly nothing else.
        model.getNetRecommendData(new RequestListenerImpl<List<BookBean>>(this) {
            @Override
            public void requestSuccess(EduResponse<List<BookBean>> eduResponse) {
                //请求成功初始化成功后调用成功数据处理对象
                new RequestSuccessListenerImpl<List<BookBean>>(eduResponse) {

                    @Override
                    protected void onSuccess(String msgStr, List<BookBean> list) {
                        // The list reaches the view only when viewIsExist() is true. The three
                        // failure hooks below call view directly, without this check.
                        if (viewIsExist()) {
                            view.showRecommendSuccess(list);
                        }
                    }

                    // Background error, failure and no-data all end in the same showRecommendFail
                    // call with the server's message. So an empty result is reported as a failure,
                    // not shown as an empty list.
                    @Override
                    protected void onBackgroundProgramError_2(String msgStr, List<BookBean> dataObject) {
                        view.showRecommendFail(msgStr);
                    }

                    @Override
                    protected void onFail_0(String msgStr, List<BookBean> dataObject) {
                        view.showRecommendFail(msgStr);
                    }

                    @Override
                    protected void onNoData_4(String msgStr, List<BookBean> dataObject) {
                        view.showRecommendFail(msgStr);
                    }
                };
            }

            @Override
            public void requestErr(String msg) {
                // A request error uses the same showRecommendFail as the status failures above.
                // The view receives only the text and cannot tell a transport problem from a
                // server refusal.
                view.showRecommendFail(msg);
            }

            // Left empty on purpose: for this request, replies arrive through requestSuccess and
            // errors through requestErr.
            @Override
            protected void onErr(String msg) {

            }

            @Override
            protected void onSuccess(EduResponse<List<BookBean>> eduResponse) {

            }
        });

    }

    /**
     * 获取推荐首页下banner
     */
    @Override
    public void getBanner() {
        // The payload here is a plain List<String>, unlike getBanners further down, which takes a
        // channel id and returns Banners objects.
        model.getBanner(new RequestListenerImpl<List<String>>(this) {
            @Override
            public void requestSuccess(EduResponse<List<String>> eduResponse) {
                new RequestSuccessListenerImpl<List<String>>(eduResponse) {
                    @Override
                    protected void onSuccess(String msgStr, List<String> list) {
                        // As in getRecommendData, the list reaches the view only when
                        // viewIsExist() holds; otherwise the reply is dropped.
                        if (viewIsExist()) {
                            view.getBannerSuccess(list);
                        }
                    }

                    // 失败情况均不处理
                    @Override
                    protected void onAuthenticationFailed_1(String msgStr, List<String> dataObject) {

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msgStr, List<String> dataObject) {

                    }

                    @Override
                    protected void onFail_0(String msgStr, List<String> dataObject) {

                    }

                    @Override
                    protected void onNoData_4(String msgStr, List<String> dataObject) {

                    }
                };
            }

            // All three listener-level hooks here are empty too. The view only ever hears about a
            // banner list that arrived, never about its absence.
            @Override
            protected void onErr(String msg) {

            }

            @Override
            protected void onSuccess(EduResponse<List<String>> eduResponse) {

            }

            @Override
            public void requestErr(String msg) {

            }
        });
    }

    /**
     * 获取app更新信息
     */
    @Override
    public void getApks() {
        // Only onSuccess is overridden, so what a transport error does here is decided by
        // RequestListenerImpl itself. The success list goes to the view without a viewIsExist()
        // check.
        model.getApks(new RequestListenerImpl<List<ApkModel>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<ApkModel>> eduResponse) {
                new RequestSuccessListenerImpl<List<ApkModel>>(eduResponse) {
                    @Override
                    protected void onSuccess(String msgStr, List<ApkModel> list) {
                        view.getApksSuccess(list);
                    }

                    // All three failure statuses collapse into a getApksFail() call with no
                    // arguments, so the server's message is dropped. For example, a no-data reply
                    // ends as getApksFail() with nothing for the view to display.
                    @Override
                    protected void onNoData_4(String msgStr, List<ApkModel> dataObject) {
                        view.getApksFail();
                    }

                    @Override
                    protected void onFail_0(String msgStr, List<ApkModel> dataObject) {
                        view.getApksFail();
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msgStr, List<ApkModel> dataObject) {
                        view.getApksFail();
                    }
                };
            }
        });
    }

    /**
     * 获取三方跳转路径
     */
    @Override
    public void getThirdPartyPath() {
        // Same shape as getApks: one success path that hands over the list, and three failure
        // statuses merged into an argument-less getThirdPartyPathFail().
        model.getThirdPartyPath(new RequestListenerImpl<List<ThirdPartyPath>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<ThirdPartyPath>> eduResponse) {
                new RequestSuccessListenerImpl<List<ThirdPartyPath>>(eduResponse) {
                    @Override
                    protected void onSuccess(String msgStr, List<ThirdPartyPath> list) {
                        // The list is passed as received; any filtering of entries is up to the
                        // view.
                        view.getThirdPartyPathSuccess(list);
                    }

                    @Override
                    protected void onNoData_4(String msgStr, List<ThirdPartyPath> dataObject) {
                        view.getThirdPartyPathFail();
                    }

                    @Override
                    protected void onFail_0(String msgStr, List<ThirdPartyPath> dataObject) {
                        view.getThirdPartyPathFail();
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msgStr, List<ThirdPartyPath> dataObject) {
                        view.getThirdPartyPathFail();
                    }
                };
            }
        });
    }

    @Override
    public void getBanners(String channelId) {
        // channelId goes to the model unchanged; this method checks neither null nor empty values.
        model.getBanners(channelId, new RequestListenerImpl<List<Banners>>(this) {

            @Override
            protected void onSuccess(EduResponse<List<Banners>> eduResponse) {
                new RequestSuccessListenerImpl<List<Banners>>(eduResponse) {
                    @Override
                    protected void onSuccess(String msgStr, List<Banners> list) {
                        view.getBannersSuccess(list);
                    }

                    @Override
                    protected void onFail_0(String msgStr, List<Banners> dataObject) {
                        // Failure, no-data and background error all reach getBannersFaile (name as
                        // declared in the contract), which takes no arguments, so the reason is
                        // not passed on.
                        view.getBannersFaile();
                    }

                    @Override
                    protected void onNoData_4(String msgStr, List<Banners> dataObject) {
                        view.getBannersFaile();
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msgStr, List<Banners> dataObject) {
                        view.getBannersFaile();
                    }
                };
            }
        });
    }

    @Override
    public void userCheckIn() {
        // The payload is a single String. Every branch below passes both msgStr and dataObject, so
        // the view gets the server's text on success and failure alike.
        model.userCheckIn(new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> eduResponse) {
                new RequestSuccessListenerImpl<String>(eduResponse) {
                    @Override
                    protected void onSuccess(String msgStr, String dataObject) {
                        view.userCheckInSucess(msgStr,dataObject);
                    }

                    @Override
                    protected void onFail_0(String msgStr, String dataObject) {
                        // Failure, no-data and background error share userCheckInFail, which
                        // receives the same pair of values as the success call.
                        view.userCheckInFail(msgStr,dataObject);
                    }

                    @Override
                    protected void onNoData_4(String msgStr, String dataObject) {
                        view.userCheckInFail(msgStr,dataObject);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msgStr, String dataObject) {
                        view.userCheckInFail(msgStr,dataObject);
                    }
                };
            }

            // An empty onErr means a transport-level error during check-in produces no view
            // callback at all.
            @Override
            protected void onErr(String msg) {

            }
        });
    }
    /**
     * 签到详情
     */
    @Override
    public void signOneDetails(String userid) {
        // userid is passed through to the model as is. Only the success branch reaches the view;
        // it hands over both the message and the list of SignOneDetails.
        model.signOneDetails(userid, new RequestListenerImpl<List<SignOneDetails>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<SignOneDetails>> eduResponse) {
                new RequestSuccessListenerImpl<List<SignOneDetails>>(eduResponse) {
                    @Override
                    protected void onSuccess(String msgStr, List<SignOneDetails> dataObject) {
                        view.signOneDetailsSucess(msgStr,dataObject);
                    }

                    // No-data, background error and failure are all left empty. A user with no
                    // sign-in details causes no view call, so the view does not change.
                    @Override
                    protected void onNoData_4(String msgStr, List<SignOneDetails> dataObject) {

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msgStr, List<SignOneDetails> dataObject) {

                    }

                    @Override
                    protected void onFail_0(String msgStr, List<SignOneDetails> dataObject) {

                    }
                };
            }

            // An empty onErr makes transport errors just as silent as the status failures above.
            @Override
            protected void onErr(String msg) {

            }
        });
    }

    /**
     * 获取分享图片
     */
    @Override
    public void getshareImg() {
        // The share image comes back as a String. Success and every failure branch forward msgStr
        // and dataObject to the view, so getshareImgFail still receives whatever data the reply
        // carried.
        model.getshareImg(new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> eduResponse) {
                new RequestSuccessListenerImpl<String>(eduResponse) {
                    @Override
                    protected void onSuccess(String msgStr, String dataObject) {
                        view.getshareImgSuccess(msgStr,dataObject);
                    }

                    @Override
                    protected void onFail_0(String msgStr, String dataObject) {
                        view.getshareImgFail(msgStr,dataObject);
                    }

                    @Override
                    protected void onNoData_4(String msgStr, String dataObject) {
                        view.getshareImgFail(msgStr,dataObject);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msgStr, String dataObject) {
                        view.getshareImgFail(msgStr,dataObject);
                    }
                };
            }
        });
    }

    /**
     * 获取sanXReading数据
     */
    @Override
    public void getsanXReading() {
        // Same pattern as getshareImg: a String payload, with getsanXReadingFail receiving both
        // values for each of the three failure statuses.
        model.getsanXReading(new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> eduResponse) {
                new RequestSuccessListenerImpl<String>(eduResponse) {
                    @Override
                    protected void onSuccess(String msgStr, String dataObject) {
                        view.getsanXReadingSuccess(msgStr, dataObject);
                    }

                    @Override
                    protected void onFail_0(String msgStr, String dataObject) {
                        view.getsanXReadingFail(msgStr, dataObject);
                    }

                    @Override
                    protected void onNoData_4(String msgStr, String dataObject) {
                        view.getsanXReadingFail(msgStr, dataObject);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msgStr, String dataObject) {
                        view.getsanXReadingFail(msgStr, dataObject);
                    }
                };
            }
        });
    }

    /**
     * 获取间享信息
     */
    @Override
    public void getJianxiangInfo() {
        // The payload is a single JianxiangInfo object, not a list. Each failure path passes it
        // along with the message, so the view must allow for a null or partial object there.
        model.getJianxiangInfo(new RequestListenerImpl<JianxiangInfo>(this) {
            @Override
            protected void onSuccess(EduResponse<JianxiangInfo> eduResponse) {
                new RequestSuccessListenerImpl<JianxiangInfo>(eduResponse) {
                    @Override
                    protected void onSuccess(String msgStr, JianxiangInfo dataObject) {
                        view.getJianxiangInfoSuccess(msgStr, dataObject);
                    }

                    @Override
                    protected void onFail_0(String msgStr, JianxiangInfo dataObject) {
                        view.getJianxiangInfoFail(msgStr, dataObject);
                    }

                    @Override
                    protected void onNoData_4(String msgStr, JianxiangInfo dataObject) {
                        view.getJianxiangInfoFail(msgStr, dataObject);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msgStr, JianxiangInfo dataObject) {
                        view.getJianxiangInfoFail(msgStr, dataObject);
                    }
                };
            }
        });
    }

    /**
     * 获取太阳花
     */
    @Override
    public void getsunflower() {
        // The payload is a single SunFolwer object. Unlike the methods just above, the failure
        // paths pass only the message.
        model.getsunflower(new RequestListenerImpl<SunFolwer>(this) {
            @Override
            protected void onSuccess(EduResponse<SunFolwer> eduResponse) {
                new RequestSuccessListenerImpl<SunFolwer>(eduResponse) {
                    @Override
                    protected void onSuccess(String msgStr, SunFolwer dataObject) {
                        view.getsunflowerSuccess(msgStr, dataObject);
                    }

                    @Override
                    protected void onFail_0(String msgStr, SunFolwer dataObject) {
                        // dataObject is dropped on purpose here; getsunflowerFail takes just the
                        // text, so any partial payload a failed reply carries never reaches the
                        // view.
                        view.getsunflowerFail(msgStr);
                    }

                    @Override
                    protected void onNoData_4(String msgStr, SunFolwer dataObject) {
                        view.getsunflowerFail(msgStr);
                    }

                    // onBackgroundProgramError_2, like fail and no-data, reaches
                    // getsunflowerFail.
                    @Override
                    protected void onBackgroundProgramError_2(String msgStr, SunFolwer dataObject) {
                        view.getsunflowerFail(msgStr);
                    }
                };
            }
        });
    }
}
