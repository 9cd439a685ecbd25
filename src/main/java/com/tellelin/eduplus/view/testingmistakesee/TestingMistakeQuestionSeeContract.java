/*
 * Declares the MVP contract for the mistake-question screen: the View receives success or failure
 * for the question details and for the recommendations, while Presenter and Model only extend the
 * base interfaces.
 */
package com.tellelin.eduplus.view.testingmistakesee;

import com.tellelin.eduplus.beans.MistakeQuestion;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;

import io.xujiaji.xmvp.contracts.XContract;

public class TestingMistakeQuestionSeeContract {

    interface View extends XContract.View{

        /***
         * 获取错题详情
         * @param mistakeQuestion
         */
        void getMistakeQuestionSuccess(MistakeQuestion mistakeQuestion);

        /**
         * Failures carry only a message string, no data object.
         */
        void getMistakeQuestionFail(String msg);

        /***
         * 获取微课与同步重点推荐
         * @param recWeiKeAndBook
         */
        void getRecWeiKeAndBookSuccess(RecWeiKeAndBook recWeiKeAndBook);

        void getRecWeiKeAndBookFail(String msg);
    }

    interface Presenter extends XContract.Presenter{
    }

    interface Model extends XContract.Model{
    }
}
