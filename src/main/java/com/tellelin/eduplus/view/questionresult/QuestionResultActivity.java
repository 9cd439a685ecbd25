/*
 * Shows a student's answer results in a BridgeWebView and links it with the page's script.
 * onInitCircle reads the book and subject identifiers from the intent and preferences, then loads
 * the results page. It passes the page a JSON setup payload through the setUp handler. It also
 * registers handlers the page calls to open images, show the saving dialog, report empty data and
 * close the screen. Result HTML fetched through the presenter arrives in getQuestionsSuccess,
 * getQuestionsFail or getQuestionsError, and save replies arrive in the saveResult callbacks. A
 * non-empty Accuradrill extra switches loading, retrying and post-save behaviour to the
 * Accuradrill request.
 */
package com.tellelin.eduplus.view.questionresult;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.HtmlResult;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;

/**
 * 答题结果查看
 */
public class QuestionResultActivity extends XBaseActivity<QuestionResultPresenter> implements QuestionResultContract.View {
    private static final String TAG = "TAG>QuestionResult";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    /**
     * Holds this activity so anonymous handler classes can pass it as a Context, where this would
     * name the inner class.
     */
    QuestionResultActivity me;

    private String bookId = "";
    private String beId = "";
    /**
     * A non-empty value selects the Accuradrill path in onCreateOptionsMenu, in the retry dialog
     * and in saveResultInfoSuccess.
     */
    private String Accuradrill = "";
    /**
     * Stays -1 when the intent has no learningOrder extra, and that value is passed to the request
     * unchanged.
     */
    private int learningOrder = -1;
    private String subjectId;
    private String qlist;
    private String recordCount = "";


    @Override
    public int layoutId() {
        return R.layout.activity_question_result;
    }

    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(this);

        ToolBarHelper.initToolBar(this, toolbar, "做题结果", onMenuItemClickListener, callbackListener);
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        beId = intent.getStringExtra("beId");
        learningOrder = intent.getIntExtra("learningOrder", -1);
        Accuradrill = intent.getStringExtra("Accuradrill");
        qlist = intent.getStringExtra("qlist");
        // subjectId comes from stored preferences rather than the intent, so it is whatever
        // subject was last saved there.
        subjectId = SPUtils.getInstance().getString("sp_subject_id_info");
        recordCount = intent.getStringExtra("recordCount");

        // Shared WebView settings are applied first, so the cache mode set right after them is the
        // one this screen uses.
        WebViewHelper.setWebviewSetting(mWebView);

        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebView.loadUrl("http://api.learning.example:8020/book/book-result.html");


        // Concatenating with an empty string turns a null into the text "null". For example, a
        // missing bookId extra is sent as "null" rather than left out.
        String studentId = SP4Obj.getStudent().getStudentId();
        // The login type falls back to "0" when none has been stored.
        String type = SPUtils.getInstance().getString("login_type", "0");
        String token = SP4Obj.getToken();
        JSONObject objs = new JSONObject();
        objs.put("userId", studentId + "");
        objs.put("token", token);
        objs.put("type", type);
        objs.put("bookId", bookId + "");
        objs.put("beId", beId + "");
        objs.put("subjectId", subjectId);
        objs.put("recordCount", recordCount);

        String   str=objs.toJSONString();
        LogUtils.d(str);
        // Sends the payload to the page's setUp handler. The page's reply is only logged.
        mWebView.callHandler("setUp", str, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                // 获取js返回数据
                LogUtils.d(data);
            }
        });


        // js方法调用
        mWebView.registerHandler("BigPicture", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                LogUtils.d(data);
                Log.e(TAG, "handler: "+data );
                // The page sends one image address. It is wrapped in a one-element list, and the
                // viewer starts at index 0.
                ArrayList<String> list = new ArrayList<>();
                list.add(data);
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(list)//图片数据List<String> list
                        .setPosition(0)//图片下标（从第position张图片开始浏览）
                        .build();

                ImagePagerActivity.startActivity(me, pictureConfig);


            }
        }); //回调处理


        // The page calls this when it has finished. It closes the wait dialog opened by
        // startSubmit and then ends the activity.
        mWebView.registerHandler("pageOk", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 关闭作答进度提示框
                WaitDialog.dismiss();
                finish();
            }
        }); //关闭提示

        mWebView.registerHandler("showNoDate", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The message text comes from the page. The only button closes the screen, so
                // there is no way to stay on it.
                DialogUtils.getInstance().getDialog(me, "提示：", data, null, null, "好的", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                });
            }
        }); //回调处理

        // Opens a cancellable wait dialog. pageOk is the handler that dismisses it and closes the
        // screen.
        mWebView.registerHandler("startSubmit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // 开启作答进度提示框
                WaitDialog.show(me, "正在保存...").setCanCancel(true);

            }
        });


    }

    /**
     * Reloads the non-Accuradrill results. The retry button and a successful save both use it.
     */
    private void getTestData() {
        WaitDialog.show(me, "正在载入...").setCanCancel(true);
        presenter.getTestData(beId, learningOrder, subjectId);
    }

    /**
     * The parameters shadow the fields of the same names, and the callers pass those fields.
     */
    private void getAccuradrillData(String qlist, String subjectId) {
        WaitDialog.show(me, "正在载入...").setCanCancel(true);
        presenter.getAccuradrillData(qlist, subjectId);
    }

    @Override
    public void getQuestionsSuccess(HtmlResult bookHtmlData) {
        // Loading empty data first clears whatever page is showing before the new HTML goes in.
        mWebView.loadData("", "text/html; charset=UTF-8", null);

        // The commit item is hidden when the result is already self-checked and shown otherwise.
        if (bookHtmlData.isSelfChecked()) {
            toolbar.getMenu().findItem(R.id.menu_commit).setVisible(false);
        } else {
            toolbar.getMenu().findItem(R.id.menu_commit).setVisible(true);
        }


        // The HTML comes from the response. With a null base URL the WebView treats the content as
        // coming from about:blank.
        mWebView.loadDataWithBaseURL(null, bookHtmlData.getBookHtml(), "text/html", "UTF-8", null);

        // js方法调用
        mWebView.registerHandler("androidStartImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies to the page before the viewer opens, so the script's callback is not
                // left waiting.
                function.onCallBack("返回数据");

                ArrayList<String> list = new ArrayList<>();
                list.add(data);
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(list)//图片数据List<String> list
                        .setPosition(0)//图片下标（从第position张图片开始浏览）
                        .setPlacrHolder(R.drawable.ic_test_question_photo_48dp)
                        .build();

                ImagePagerActivity.startActivity(me, pictureConfig);

            }
        }); //回调处理


        // The wait dialog opened by getTestData or getAccuradrillData closes only after the
        // content and the image handler are in place.
        WaitDialog.dismiss();
        TipDialog.show(me, "加载成功", 1, 2);
    }

    @Override
    public void getQuestionsFail(String msg) {
        WaitDialog.dismiss();
        // Only this exact server text for no data is replaced, with a hint to answer first. Any
        // other message is shown as received.
        if (msg.equals("暂无数据")) {
            msg = "没有试卷内容,请做题后在进行查看";
        }

         // The dialog cannot be dismissed by back or by an outside touch, so the user must either
         // leave with cancel or retry.
         DialogUtils.getInstance().getDialog(me,null,msg,"取消", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                finish();
            }
        },"重新获取",Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                // Retry repeats the same kind of request the screen was opened for.
                if (Accuradrill != null && !Accuradrill.isEmpty()) {
                    getAccuradrillData(qlist, subjectId);
                } else {
                    getTestData();
                }
            }
        } ).setCancelable(false);
    }


    @Override
    public void getQuestionsError(String msg) {
        WaitDialog.dismiss();
        TipDialog.show(me, "获取试题结果出错,请重试", 0).getAlertDialog();
        // The close is posted 1500 ms later so the error tip stays visible briefly before the
        // screen ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    @Override
    public void saveResultInfoSuccess(String msg) {
        WaitDialog.dismiss();
        TipDialog.show(me, "操作成功", 0, 2);

        // After a save, an Accuradrill screen simply closes. A book result is instead cleared and
        // fetched again to show the saved state.
        if (Accuradrill != null && !Accuradrill.isEmpty()) {
            finish();
        } else {
            mWebView.loadData("", "text/html; charset=UTF-8", null);
            getTestData();
        }


    }

    @Override
    public void saveTestResultFail(String msg) {
        WaitDialog.dismiss();
        // Shows the failure text from the server. The error callback below only closes the wait
        // dialog.
        TipDialog.show(me, msg, 2);
    }

    @Override
    public void saveTestResultError(String msg) {
        WaitDialog.dismiss();
    }

    /** The toolbar's zoom items, which onMenuItemClickListener handles, and the commit item getQuestionsSuccess shows or hides. */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.kscp_evaluation_menu, menu);
        // With Accuradrill empty, nothing is requested here, and the screen keeps the page loaded
        // in onInitCircle.
        if (Accuradrill != null && !Accuradrill.isEmpty()) {
            getAccuradrillData(qlist, subjectId); // loaded once the menu exists: its reply sets the commit item
        }
        return super.onCreateOptionsMenu(menu);
    }

    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_enlarge:
                    // Text zoom moves in steps of 20 percent, capped at 400. From 100 it goes to
                    // 120; from 390 it would reach 410 and is cut back to 400.
                    int i1 = mWebView.getSettings().getTextZoom();
                    i1 += 20;

                    if (i1 > 400) {
                        i1 = 400;
                    }
                    mWebView.getSettings().setTextZoom(i1);
                    return true;
                case R.id.menu_shrinkn:
                    i1 = mWebView.getSettings().getTextZoom();
                    i1 -= 20;
                    // The floor is 80. From 90 the step gives 70, which is raised back to 80.
                    if (i1 <= 80) {
                        i1 = 80;
                    }
                    mWebView.getSettings().setTextZoom(i1);
                    return true;
            }
            // Any other item is left unhandled so other handling can still see it.
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy::====");
        // Loading is stopped and scripts are disabled before history and cache are cleared.
        // destroy comes last because the WebView cannot be used after it.
        mWebView.stopLoading();
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearHistory();
        mWebView.clearCache(true);
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    /**
     * Passed to ToolBarHelper together with the menu listener. Any click on it ends the activity.
     */
    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };


}
