/*
 * Shows a homework result page inside a BridgeWebView and talks to the page through JavaScript
 * bridge handlers. onInitCircle binds the views, sets up the toolbar with zoom and back handling,
 * reads homeworkId and isCheck from the launching Intent, applies the WebViewHelper settings and
 * then calls getHomeWorkResultData. That method registers the image handler, loads the page, sends
 * setUp JSON with the ids, token and subject id, and registers pageOk, which closes the screen.
 * Text zoom moves in steps of 20: it is capped at 400 when enlarging and floored at 80 when
 * shrinking. onDestroy tears the WebView down.
 */
package com.tellelin.eduplus.view.homeworkresult;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.SP4Obj;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业结果界面
 */
public class HomeworkResultActivity extends XBaseActivity<HomeworkResultPresenter> implements HomeworkResultContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.WebView)
    BridgeWebView mWebView;

    /**
     * Replaced by the Intent extra in onInitCircle. getStringExtra returns null when the extra is
     * absent, so the field can end up null rather than empty.
     */
    private String homewordId = "";
    private boolean isCheck = false;

    /**
     * Holds this activity so the bridge handler can pass it as the Context when it starts the
     * image viewer.
     */
    HomeworkResultActivity me;

    @Override
    public void onInitCircle() {
        me = HomeworkResultActivity.this;
        ButterKnife.bind(this);
        ToolBarHelper.initToolBar(this, toolbar, "我的练习", onMenuItemClickListener, callbackListener);
        Intent intent = getIntent();
        homewordId = intent.getStringExtra("homeworkId");
        isCheck = intent.getBooleanExtra("isCheck", false);
        WebViewHelper.setWebviewSetting(mWebView);
        getHomeWorkResultData();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_homework_result;
    }

    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_enlarge:
                    // Enlarge adds 20 and caps the result at 400. For example, 390 would become
                    // 410 and is set to 400 instead.
                    int zoom = mWebView.getSettings().getTextZoom() + 20;
                    if (zoom > 400) zoom = 400;
                    mWebView.getSettings().setTextZoom(zoom);
                    return true;

                case R.id.menu_shrinkn:
                    int zoom2 = mWebView.getSettings().getTextZoom() - 20;
                    // Shrink subtracts 20 and never goes below 80. For example, 90 gives 70, which
                    // is raised to 80, and a value of exactly 80 is kept.
                    if (zoom2 <= 80) zoom2 = 80;
                    mWebView.getSettings().setTextZoom(zoom2);
                    return true;

                case R.id.menu_commit:
                    return true;

                default:

            }
            // Returning false means unhandled menu items are not consumed.
            return false;
        }
    };

    /**
     * Passed to ToolBarHelper as its click callback, and it simply closes this screen.
     */
    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            HomeworkResultActivity.this.finish();
        }
    };

    private void getHomeWorkResultData() {

        //注册内置控件跳转给原生处理的函数 androidStart
        mWebView.registerHandler("androidStartImage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                // The page gets a fixed reply before the image viewer starts.
                function.onCallBack("返回数据");
                // The string sent by the page becomes the only entry in the image list, so the
                // viewer opens at index 0 on that single image.
                List<String> listData = new ArrayList<>();
                listData.add(data);
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(listData)     //图片数据List<String> list
                        .setPosition(0)   //图片下标（点击第几个item t条目  设置默认显示第几张）
                        .build();
                ImagePagerActivity.startActivity(me, pictureConfig); //启动

            }
        });

        // Starts loading the result page. The setUp call below follows immediately in the same
        // method, with no wait for a load-finished event here.
        mWebView.loadUrl("http://api.school.example:8020/task/mistake_question.html");

        //加载完毕的回调发送数据
        //获取token & userID
        String token = SP4Obj.getToken();
        // The token and the student id both come from stored objects, and the same id is sent as
        // both userId and studentId.
        String userId = SP4Obj.getStudent().getStudentId();
        JSONObject jsonData = new JSONObject();
        jsonData.put("homeworkId", homewordId);
        jsonData.put("userId", userId);
        jsonData.put("studentId", userId);
        jsonData.put("token", token);
        // The subject id is read from a shared preference and falls back to a fixed default when
        // none is stored.
        jsonData.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        String jsonStr = jsonData.toJSONString();
        // The page's reply to setUp is only logged.
        mWebView.callHandler("setUp", jsonStr, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        /*
          注册刷新事件完成后返回
         */
        mWebView.registerHandler("pageOk", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                // A pageOk call from the page closes this activity.
                finish();

            }

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Child views are removed and the WebView is destroyed together with the activity, so the
        // WebView must not be used after this.
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
