/*
 * Declares the MVP contract for the test assembly screen. The View receives a success or failure
 * callback for each of three lists: editions, knowledge points, and grades with chapters. Model
 * and Presenter add nothing to their base contracts.
 */
package com.tellelin.eduplus.view.testassembly;

import com.tellelin.eduplus.beans.Edition;
import com.tellelin.eduplus.beans.GradeAndChapterr;
import com.tellelin.eduplus.beans.KnowledgePointNew;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class TestAssemblyContract {
    //View基本操作（与界面进行交互的数据操作）
    interface View extends XContract.View {
        void  getlistEditionSuccess(List<Edition> list);
        void  getlistEditionFail(String msg);
        void  getlistKnowledgePointSuccess(List<KnowledgePointNew> list);
        void  getlistKnowledgePointFail(String msg);
        void  getListGradeSuccess(List<GradeAndChapterr> list);
        void  getListGradeFail(String msg);
    }
    //数据请求操作（与后台数据交互）
    interface Model extends XContract.Model{

    }
    //业务逻辑操作（处理数据，并通过自定义的接口回调更新View视图）
    interface Presenter extends XContract.Presenter{

    }
}
