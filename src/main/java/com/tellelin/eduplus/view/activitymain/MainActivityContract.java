/*
 * The MVP contract of the main screen. Each of the five requests has a Model method that takes a
 * RequestListenerImpl, a Presenter trigger with no arguments, and View callbacks that MainActivity
 * implements. Base data and auto login have separate success and fail callbacks. appUpdate and
 * imgReplace each have a single View callback that receives the result. noteKnow has only a
 * success callback.
 */
package com.tellelin.eduplus.view.activitymain;

import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.ImgReplace;
import com.tellelin.eduplus.beans.KnowledgePoint;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.Version;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class MainActivityContract {

    interface Model extends XContract.Model {
        void loadBaseData(RequestListenerImpl<BaseDataBean> listener);

        void loadAuto(RequestListenerImpl<LoginBean> listener);

        void appUpdate(RequestListenerImpl<Version> listener);

        void imgReplace(RequestListenerImpl<ImgReplace> listener);

        void noteKnow(RequestListenerImpl<List<KnowledgePoint>> listener);
    }

    interface Presenter extends XContract.Presenter {
        void loadBaseData();

        void autoLogin();

        void appUpdate();

        void imgReplace();

        void noteKnow();
    }

    interface View extends XContract.View {
        void loadBaseSuccess();

        void loadBaseFail();

        void autoLoginSuccess(LoginBean loginBean);

        void autoLoginFail(String msg);

        void appUpdate(Version version);

        void imgReplace(ImgReplace imgReplace);

        void noteKnowSuccess(List<KnowledgePoint> knowledgePoints);
    }
}
