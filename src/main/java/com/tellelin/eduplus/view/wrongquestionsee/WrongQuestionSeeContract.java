/*
 * Declares the MVP contract for saving images: the model saves a map of image lists and reports
 * through a listener, the presenter starts the save, and the view gets a success or failure JSON
 * string.
 */
package com.tellelin.eduplus.view.wrongquestionsee;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

public class WrongQuestionSeeContract {
    interface Model extends XContract.Model {
        void saveImg(Map<String, List<String>> imgs,RequestListenerImpl<String> requestListener);
    }

    interface View extends XContract.View {
        void saveImgSuccess(String json);

        void saveImgFail(String json);
    }

    interface Presenter extends XContract.Presenter {
        void saveImg(Map<String, List<String>> imgs);
    }
}
