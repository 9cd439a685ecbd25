package com.tellelin.eduplus.view.trainmistakesee;

import com.tellelin.eduplus.beans.MistakeQuestion;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;

import io.xujiaji.xmvp.contracts.XContract;

public class TrainMistakeQuestionSeeContract {

    interface Presenter extends XContract.Presenter {

    }

    interface Model extends XContract.Model {

    }

    interface View extends XContract.View {

        void getMistakeQuestionSuccess(MistakeQuestion mistakeQuestion);

        void getMistakeQuestionFail(String message);

        void getRecWeiKeAndBookSuccess(RecWeiKeAndBook recWeiKeAndBook);

        void getRecWeiKeAndBookFail(String message);

    }
}
