/*
 * Shows one homework's questions inside a bridged web page. onInitCircle reads the homeworkId and
 * homeworkName extras, asks the presenter for the question list when the id is non-zero, and sets
 * up the title and toolbar. The presenter later calls back either getQuestionStringSuccess or
 * getQuestionStringFail. On success the page is loaded and its JavaScript handler named setUp
 * receives host, user id, token, login type and the question list as one JSON string. The toolbar
 * back action and the over_paper_homework view both just finish the activity.
 */
package com.tellelin.eduplus.view.homeworkmanager.homeworkviewer;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.SP4Obj;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class homeworkViewerActivity extends XBaseActivity<homeworkViewerPresenter> implements homeworkViewerContract.View {

    @BindView(R.id.toolbar_homework_viewer)
    Toolbar toolBar;

    @BindView(R.id.webView_homework_viewer)
    BridgeWebView WebViewShowDetail;

    Long homeworkId;
    String homeworkName;

    @BindView(R.id.et_homework_viewer_name)
    TextView textViewtBucketName;

    List<String> questionList = new ArrayList<>();

    homeworkViewerActivity me;

    @Override
    public void onInitCircle() {
        // me is kept so that inner listeners and Toast calls can refer to the activity.
        // ButterKnife.bind must run before any bound view is used, including the WebView settings
        // call on the next line.
        me = this;
        ButterKnife.bind(me);
        WebViewHelper.setWebviewSetting(WebViewShowDetail);
        Intent intent = getIntent();
        homeworkId = intent.getLongExtra("homeworkId",0);
        // getLongExtra returns 0 when the extra is absent, so 0 means no homework was passed. In
        // that case no request is made and the WebView stays blank.
        if(0!=homeworkId){
            presenter.getQuestionString(homeworkId);
        }
        homeworkName = intent.getStringExtra("homeworkName");
        // Without a name extra, the label keeps whatever text the layout gives it.
        if(null!=homeworkName){
            textViewtBucketName.setText(homeworkName);
        }
        // The back handler passed here is the callbackListener field, which finishes the activity.
        ToolBarHelper.initToolBar(me,toolBar,"作业查看",null,callbackListener);

    }

    // 标题栏返回按钮：关闭页面
    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public int layoutId() {
        return R.layout.activity_homework_viewer;
    }


    @Override
    public void getQuestionStringFail(String msg, String errMsgToDisplay) {
        // The raw server message goes only to standard output. The user sees errMsgToDisplay,
        // which the presenter chooses per failure kind.
        System.out.println(msg);
        Toast.makeText(me, errMsgToDisplay, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getQuestionStringSuccess(List<String> questionList) {
        // The page is requested before setUp is sent because the setUp handler lives in that
        // page's JavaScript.
        WebViewShowDetail.loadUrl("http://api.homework.example:8020/homework/homework-viewer.html");

        //加载数据
        String token = SP4Obj.getToken();
        // This assumes a student is stored in SP4Obj, since getStudent() is dereferenced directly.
        // The same id and token are sent by the model with the list request.
        String studentId = SP4Obj.getStudent().getStudentId();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("host", "http://api.homework.example:8020/");
        jsonObject.put("userId", studentId);
        jsonObject.put("token", token);
        jsonObject.put("questionList", questionList);
        // login_type defaults to "0" when it was never saved, which matches the value the model
        // sends.
        jsonObject.put("type", SPUtils.getInstance().getString("login_type", "0"));
        LogUtils.d("setUp questionList: " + questionList);
        // The page's reply is only logged; nothing in the activity depends on it.
        WebViewShowDetail.callHandler("setUp",jsonObject.toJSONString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
    }


    @OnClick({R.id.over_paper_homework})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.over_paper_homework:
                finish();
                break;
        }
    }
}
