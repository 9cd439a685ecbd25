/*
 * Shows one student's homework in a bridged web page for marking and sends the marks the page
 * returns to the server. onInitCircle binds the views, reads the ids from the intent, loads the
 * page, and passes the session and ids to the page through the "setUp" handler. The page calls
 * "saveMarking" or "saveReviewi" with form data, which goes to the presenter. The presenter
 * answers through successGetDetail or failGetDetail. isSubmit lets only one save be pending at a
 * time and is set back when the result arrives.
 */
package com.tellelin.eduplus.view.homeworkmarking.markingdetail;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class MarkingDetailActivity extends XBaseActivity<MarkingDetailPresenter> implements MarkingDetailContract.View {
    /**
     * Kept for the anonymous listeners, where "this" would refer to the listener.
     */
    MarkingDetailActivity me;
    @BindView(R.id.toolbar_marking_detail)
    SimpleToolBar toolBar;
    @BindView(R.id.webView_marking_detail)
    BridgeWebView WebViewShowDetail;
    /**
     * Payload for the page's setUp call, filled once in onInitCircle.
     */
    private JSONObject jsonObject = new JSONObject();
    private String studentId;
    private String homeworkId;
    private int shouldMarking;
    /**
     * True while no save is pending. A save handler sets it to false, and either result callback
     * sets it back to true.
     */
    private boolean isSubmit = true;

    @Override
    public int layoutId() {
        return R.layout.activity_marking_detail;
    }



    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(this);
        // The back action asks for confirmation. Only the positive button finishes the activity,
        // and setCancelable(false) stops the dialog from being dismissed any other way.
        toolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.getInstance().getDialog(me, null, "您确定要关闭本次批阅吗?", "取消", null, "确定", 0xff000000, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                    }
                }).setCancelable(false);
            }
        });

        Intent intent = getIntent();
        // The ids arrive as strings and are parsed with Long.valueOf at save time, so a missing or
        // non-numeric extra throws NumberFormatException at that point.
        studentId = intent.getStringExtra("studentId");
        homeworkId = intent.getStringExtra("homeworkId");
        shouldMarking = intent.getIntExtra("shouldMarking", 0);

        WebViewShowDetail.loadUrl("http://api.school.example:8020/task/review_question.html");

        String token = SP4Obj.getToken();
        String id = SP4Obj.getStudent().getStudentId();

        jsonObject.put("userId", id);
        jsonObject.put("token", token);
        jsonObject.put("type", SPUtils.getInstance().getString("login_type", "0"));
        jsonObject.put("studentId", studentId);
        jsonObject.put("homeworkId", homeworkId);

        // Sends the user id, token, login type, student id and homework id as one JSON string. The
        // page's reply is only logged.
        WebViewShowDetail.callHandler("setUp", jsonObject.toJSONString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

        // The page's save call. data is forwarded unchanged as the form info.
        WebViewShowDetail.registerHandler("saveMarking", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("data", data);
                // The flag is flipped before the request starts. For example, with two quick
                // calls, the first sends and the second finds false and is dropped.
                if (isSubmit) {
                    isSubmit = false;
                    WaitDialog.show(me, "正在提交");
                    presenter.saveStudentHomeworkDetail(data, Long.valueOf(studentId), Long.valueOf(homeworkId));
                }

            }
        });
        // A second handler name with the same gated save, so both page actions submit identically.
        WebViewShowDetail.registerHandler("saveReviewi", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("data", data);
                if (isSubmit) {
                    isSubmit = false;
                    WaitDialog.show(me, "正在提交");
                    presenter.saveStudentHomeworkDetail(data, Long.valueOf(studentId), Long.valueOf(homeworkId));
                }
            }
        });
        // The page signals that it is finished, and the activity closes without saving.
        WebViewShowDetail.registerHandler("pageOk", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                WaitDialog.show(me, "正在提交").setCanCancel(true);
                finish();
            }
        });
        WebViewShowDetail.getSettings().setSavePassword(false);

    }

    @Override
    public void successGetDetail(String data) {

        // A successful save closes the screen, and isSubmit is reset afterwards.
        TipDialog.show(me, "保存成功");
        finish();
        isSubmit = true;
    }

    @Override
    public void failGetDetail(String msg) {
        TipDialog.show(me, "保存失败,请重试,或联系管理员.");
        // Dismisses the wait dialog and reopens the gate so the user can submit again.
        WaitDialog.dismiss();
        isSubmit = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and releases the web view's children and its own resources.
        WebViewShowDetail.removeAllViews();
        WebViewShowDetail.destroy();
    }
}
