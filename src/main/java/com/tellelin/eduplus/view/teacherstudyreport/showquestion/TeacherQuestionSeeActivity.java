/*
 * Shows a web page of questions for a teacher and sends back the questions the page chooses to
 * save. onIntentHandle stores the knowledge map, subject id and student id from the launching
 * intent. showQuestionList reads those fields, so they must be filled before it runs. It loads the
 * page, hands it a setup JSON through the JS bridge, and registers two handlers the page can call.
 * The saveQuestion handler goes through the presenter to the model's HTTP post, and the result
 * returns to saveSuccess or saveFail.
 */
package com.tellelin.eduplus.view.teacherstudyreport.showquestion;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.general.HomeListener;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.homeworkpublish.HomeworkPublishActivity;
import com.tellelin.eduplus.view.testingreport.DoTestingReportActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.calnefen.drawinglib.RyDrawingManager;
import com.calnefen.drawinglib.interfaces.IDrawingDataListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;

public class TeacherQuestionSeeActivity extends XBaseActivity<TeacherQuestionSeePresenter>
        implements TeacherQuestionSeeContract.View, TakePhoto.TakeResultListener, InvokeListener, IDrawingDataListener {

    private static final String TAG = "TAG>TeacherQuestionSee";

    /**
     * Set to this activity in onInitCircle so the anonymous bridge handlers and dialog callbacks
     * can pass it as their context.
     */
    TeacherQuestionSeeActivity me;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.WebView)
    BridgeWebView mWebView;


    String adQuestionId = "";
    String pointId = "";
    /**
     * Created in onInitCircle; only its home-press callback finishes the screen.
     */
    private HomeListener mHomeListen = null;

    /** The toolbar's zoom and commit items, which onMenuItemClickListener handles. */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.kscp_evaluation_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Zoom items step the web view's text zoom by 20 within fixed limits: 100 becomes 120, and 390
     * becomes 410 and is clamped to 400; shrinking 100 gives 80, and 90 gives 70, which is raised
     * back to 80.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            switch (item.getItemId()) {
                case R.id.menu_commit:
                    ActivityUtils.startActivity(DoTestingReportActivity.class);
                    return true;
                case R.id.menu_enlarge:
                    int zoom = mWebView.getSettings().getTextZoom();
                    zoom = zoom + 20;
                    if (zoom > 400) {
                        zoom = 400;
                    }
                    mWebView.getSettings().setTextZoom(zoom);
                    return true;
                case R.id.menu_shrinkn:
                    zoom = mWebView.getSettings().getTextZoom();
                    zoom = zoom - 20;
                    if (zoom <= 80) {
                        zoom = 80;
                    }
                    mWebView.getSettings().setTextZoom(zoom);
                    return true;
            }
            // Items not matched above return false, so the click is reported as unhandled.
            return false;
        }
    };
    /**
     * These three fields start empty and are overwritten from the intent; a missing extra leaves
     * null, which is then sent to the page and the save request as is.
     */
    String knowledgeMap = "";
    String studentId = "";
    String subjectId = "";

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        // The extra key is "pointMapJson", but the value is kept as knowledgeMap and sent under
        // that name.
        knowledgeMap = intent.getStringExtra("pointMapJson");
        subjectId = intent.getStringExtra("subjectId");
        studentId = intent.getStringExtra("studentId");
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();

        mHomeListen = new HomeListener(this);
        // Recent and long-home presses are only logged; a plain home press closes the screen.
        mHomeListen.setInterface(new HomeListener.KeyFun() {
            @Override
            public void recent() {
                Log.d(TAG, "recent");
            }

            @Override
            public void longHome() {
                Log.d(TAG, "longHome");
            }

            @Override
            public void home() {
                Log.d(TAG, "home");
                finish();
            }
        });
        // Resets this stored preference value each time the screen is set up.
        SPUtils.getInstance().put("sp_duquestion_input", "");
        me = this;
        // Binding must come before showQuestionList, which uses toolbar and mWebView.
        ButterKnife.bind(this);
        TipDialog.show(this, "正在加载", 0, 2);

        // Registers this activity with the drawing manager singleton; onDestroy sets the listener
        // back to null.
        RyDrawingManager.getInstance().setDrawingDataListener(this);

        showQuestionList();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_do_testing_selfbatch;
    }

    public void showQuestionList() {
        // The back-arrow click runs callbackListener, which finishes the activity.
        ToolBarHelper.initToolBar(this, toolbar, "查看试题", onMenuItemClickListener, callbackListener);
        WebViewHelper.setWebviewSetting(mWebView);

        JSONObject object = new JSONObject();
        object.put("token", SP4Obj.getToken());
        // userId comes from the stored student, while studentId is the one passed in the intent.
        object.put("userId", SP4Obj.getStudent().getStudentId());
        object.put("subjectId", subjectId);
        // The login type falls back to "0" when none is stored.
        object.put("type", SPUtils.getInstance().getString("login_type", "0"));
        object.put("studentId", studentId);
        object.put("knowledgeMap", knowledgeMap);

        mWebView.loadUrl("http://api.school.example:8020/paper/paper-mastery.html");
        String json = object.toJSONString();
        // The page receives the setup JSON under the handler name "setUp"; its reply is only
        // logged.
        mWebView.callHandler("setUp", json, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        mWebView.registerHandler("drillError", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Shows the page's message in a one-button dialog; pressing the button closes the
                // screen after a 500 ms delay.
                DialogUtils.getInstance().getDialog(me, "提示：", data, null, null,
                        "好的", 0xff000000, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 500);
                            }
                        });
            }
        });
        mWebView.registerHandler("saveQuestion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The wait dialog can be cancelled by the user; saveSuccess and saveFail both
                // dismiss it when the request ends.
                WaitDialog.show(me, "正在提交").setCanCancel(true);
                // The page's payload is passed unchanged and becomes the questionList request
                // parameter.
                presenter.saveQuestion(data, studentId, subjectId);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video when the screen leaves the foreground.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the singleton's listener, then removes the web view's child views before
        // destroying it; an exception from releasing videos is ignored.
        RyDrawingManager.getInstance().setDrawingDataListener(null);
        mWebView.removeAllViews();
        mWebView.destroy();
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception ex) {
        }
    }

    /**
     * 回退
     */
    @Override
    public void onBackPressed() {
        // The video player gets the back press first, and the screen stays open if it consumes it.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The photo callbacks have empty bodies, and invoke returns null.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void saveSuccess(String data) {
        WaitDialog.dismiss();

        Intent intent = new Intent(this, HomeworkPublishActivity.class);
        Long paperId;
        String paperName;
        try {
            // The reply is expected as "id,name": "42,Unit 3" gives paperId 42 and paperName "Unit
            // 3". A reply with one part or a non-numeric id throws. The catch then shows the
            // failure tip and the screen stays open.
            String[] infoArr = data.split(",");
            paperId = Long.valueOf(infoArr[0]);
            paperName = infoArr[1];
        } catch (Exception ex) {
            TipDialog.show(me, "试卷未能保存,请重试,或联系管理员.", 2);
            return;
        }

        intent.putExtra("paperId", paperId);
        intent.putExtra("paperName", paperName);
        // subjectId is sent as a long; whereToBack is false.
        intent.putExtra("subjectId", Long.parseLong(subjectId));
        intent.putExtra("whereToBack", false);//是否回主页
        startActivity(intent);
    }

    @Override
    public void saveFail(String msg, String data) {
        WaitDialog.dismiss();
        // Server-side failures show the same tip as a reply that cannot be parsed.
        TipDialog.show(me, "试卷未能保存,请重试,或联系管理员.", 2);
    }

    @Override
    public void onDrawingDataChange(int action, int x, int y, long time) {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        return null;
    }

    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

}
