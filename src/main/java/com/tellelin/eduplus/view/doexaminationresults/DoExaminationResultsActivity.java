/*
 * Shows an exam evaluation result page inside a JavaScript-bridged web view. onInitCircle sets up
 * a home-key listener, binds the views, reads the Evaluation and isChecked extras from the
 * launching intent and titles the toolbar from them. It then loads the result page and sends it a
 * setUp JSON message with host, pcId, userId, isChecked and token. The page can call back through
 * the androidStartImage handler to open one image in a full-screen pager. The home listener is
 * started in onResume and stopped in onDestroy, so onInitCircle must have run before either.
 */
package com.tellelin.eduplus.view.doexaminationresults;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.Evaluation;
import com.tellelin.eduplus.general.HomeListener;
import com.tellelin.eduplus.utils.SP4Obj;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;

public class DoExaminationResultsActivity extends XBaseActivity<DoExaminationResultsPresenter> implements DoExaminationResultsContract.View, Toolbar.OnMenuItemClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    /**
     * Null when the intent carries no "evaluation" extra; the toolbar title and the pcId sent to
     * the page both fall back in that case.
     */
    Evaluation evaluation;
    /**
     * False when the intent has no "isChecked" extra; it is passed unchanged to the page in the
     * setUp message.
     */
    private boolean isChecked;
    private MaterialDialog materialDialog;
    /**
     * Lets the anonymous bridge handler pass this activity as the context for ImagePagerActivity.
     */
    DoExaminationResultsActivity me;

    /**
     * Created in onInitCircle; onResume and onDestroy call it directly, so it must be set before
     * either runs.
     */
    private HomeListener mHomeListen = null;

    @Override
    public int layoutId() {
        return R.layout.activity_examination_results;
    }

    @Override
    public void onInitCircle() {
        //监听Home键
        mHomeListen = new HomeListener(this);
        // Pressing home finishes the activity instead of leaving it in the background; long-press
        // and recent-apps presses do nothing.
        mHomeListen.setInterface(new HomeListener.KeyFun() {
            @Override
            public void home() {
                finish();
            }

            @Override
            public void longHome() {

            }

            @Override
            public void recent() {

            }
        });
        me = this;
        // Must run before the first use of toolbar and mWebView below, or both fields are still
        // null.
        ButterKnife.bind(this);
        evaluation = (Evaluation) getIntent().getSerializableExtra("evaluation");
        isChecked = getIntent().getBooleanExtra("isChecked",false);
        // Joins peName and subjectName with no separator, e.g. "Midterm" and "Math" give the title
        // "MidtermMath".
        this.toolbar.setTitle(evaluation == null ? "考试测评结果" : evaluation.getPeName() + evaluation.getSubjectName());
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setOnMenuItemClickListener(this);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DoExaminationResultsActivity.this.finish();
            }
        });

        // With LOAD_NO_CACHE every load fetches the page from the network, so the result page
        // reflects current server data.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setSavePassword(false);
        mWebView.loadUrl("http://api.school-portal.example:8020/paper/paper-result.html");

        //回调测试
        String token = SP4Obj.getToken();

        // getStudent() is dereferenced directly, so a stored student must exist before this screen
        // opens.
        String userId = SP4Obj.getStudent().getStudentId();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("host", "http://api.school-portal.example:8020/");
        // The "" + prefix turns the numeric pcId into a string; with no evaluation an empty string
        // is sent.
        jsonObject.put("pcId", evaluation == null ? "" : "" + evaluation.getPcId());
        jsonObject.put("userId", userId);
        jsonObject.put("isChecked", isChecked);
        jsonObject.put("token", token);
        String jsonStr = jsonObject.toJSONString();
        // Sent right after loadUrl and delivered to the page's setUp handler; the page's reply is
        // only logged.
        mWebView.callHandler("setUp", jsonStr, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

        //监听查看大图
        mWebView.registerHandler("androidStartImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The reply goes back to the page before the viewer opens; data is taken as a
                // single image address.
                function.onCallBack("返回数据");
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(data);
                // A one-element list at position 0 shows just the tapped image, with the given
                // drawable as placeholder while it loads.
                PictureConfig pictureConfig = new PictureConfig.Builder().setListData(imgList).setPosition(0).setPlacrHolder(R.drawable.ic_test_question_photo_48dp).build();
                ImagePagerActivity.startActivity(me, pictureConfig);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHomeListen.startListen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomeListen.stopListen();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows no option items.
        return true;
    }

    /**
     * With no menu items it always returns false, leaving the click unconsumed.
     */
    public boolean onMenuItemClick(MenuItem item) {
        boolean id = false;

        return id;
    }

}
