/*
 * Shows a student's wrong questions in a JS-bridge web page and turns the page's bridge calls into
 * native screens and a recommendation panel. onIntentHandle stores the record id, subject,
 * question type and question id from the launching intent. onInitCircle then binds the views and
 * calls showQuestionList, which loads the page, sends it a setUp JSON payload and registers the
 * bridge handlers. The "gotoStudy" handler fetches recommended videos and books and chains to
 * getWeiKeUrl to play the first video. "showAnswer", "doQuestion" and "suggestion" each open
 * QuestionShowActivity in a different mode. The back key, onPause and onDestroy stop playback, and
 * onDestroy also cancels requests tagged with this activity and destroys the web view.
 */
package com.tellelin.eduplus.view.wrongquestionsee;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;
import com.tellelin.eduplus.general.HomeListener;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.testingreport.DoTestingReportActivity;
import com.tellelin.eduplus.view.testreportselfbatch.RecBookAdapter;
import com.tellelin.eduplus.view.wronglist.WrongListActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.calnefen.drawinglib.RyDrawingManager;
import com.calnefen.drawinglib.interfaces.IDrawingDataListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.json.JSONArray;
import org.json.JSONException;

public class WrongQuestionSeeActivity extends XBaseActivity<WrongQuestionSeePresenter> implements
        WrongQuestionSeeContract.View, TakePhoto.TakeResultListener,
        InvokeListener, IDrawingDataListener {
    private static final String TAG = "TAG>MistakeQuestion";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    @BindView(R.id.playerstandard)
    JCVideoPlayerStandard playerStandard;
    @BindView(R.id.lin_recomment)
    LinearLayout lin_recomment;
    @BindView(R.id.tv_rec_weike)
    TextView tvRecWeike;
    @BindView(R.id.m_recycler_weike)
    RecyclerView mRecyclerWeike;
    @BindView(R.id.m_recycler_book)
    RecyclerView mRecyclerBook;
    @BindView(R.id.tv_rec_book)
    TextView tvRecBook;
    /**
     * This activity, kept for use as a Context inside the anonymous listeners and bridge handlers;
     * it is assigned in onInitCircle before any of them are created.
     */
    WrongQuestionSeeActivity me;
    RecBookAdapter bookAdapter;
    /**
     * The playable address that getWeiKeUrl derives from the service response and hands to the
     * player.
     */
    private String videoUrl;
    String adQuestionId = "";
    String pointId = "";
    /**
     * Home-key watcher created in onInitCircle; only its home callback has an effect, which is to
     * finish this screen.
     */
    private HomeListener mHomeListen = null;

    /**
     * The clear button closes the recommendation panel the same way the back key does while the
     * panel is visible: it stops every player first, then hides the panel and the player.
     */
    @OnClick({R.id.m_btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_btn_clear: {
                JCVideoPlayer.releaseAllVideos();
                lin_recomment.setVisibility(View.GONE);
                playerStandard.setVisibility(View.GONE);
                break;
            }
            default: {
                break;
            }

        }
    }

    @Override
    public int layoutId() {
        // The ids bound by ButterKnife must exist in this layout, because the binding lookups
        // throw on any id they cannot find.
        return R.layout.activity_do_testing_selfbatch;
    }

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        // getStringExtra returns null for a missing extra, which replaces the "" defaults; a null
        // id later reaches the page and the next screen as the text "null" through "" + id.
        id = intent.getStringExtra("id");
        subjectId = intent.getStringExtra("subjectId");
        questionType = intent.getStringExtra("questionType");
        questionId = intent.getStringExtra("questionId");
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        //注册Home监听
        mHomeListen = new HomeListener(this);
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
        // Resets this stored key to an empty string every time the screen starts.
        SPUtils.getInstance().put("sp_duquestion_input","");
        me = this;
        // Binding has to happen before showQuestionList, which immediately uses toolbar, mWebView
        // and the recycler views.
        ButterKnife.bind(this);
        TipDialog.show(this,"正在加载",0,2);
        // Registers as the drawing listener; onDestroy clears it with null, and
        // onDrawingDataChange ignores every event.
        RyDrawingManager.getInstance().setDrawingDataListener(this);
        showQuestionList();
    }

    /**
     * The photo callbacks here and the drawing callback below are required by the implemented
     * interfaces and do nothing on this screen.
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
    public void onDrawingDataChange(int action, int x, int y, long time) {

    }
    private String id = "";
    private String subjectId = "";
    private String questionType = "";
    private String questionId = "";
    public void showQuestionList() {
        ToolBarHelper.initToolBar(this, toolbar, "查看错题", onMenuItemClickListener, callbackListener);
        WebViewHelper.setWebviewSetting(mWebView);
        // Payload for the page's setUp handler, holding the token, the student id, the intent
        // values and the login type.
        JSONObject object = new JSONObject();
        object.put("token", SP4Obj.getToken());
        // getStudent() must return a student here, otherwise this line throws before the page
        // receives anything.
        object.put("userId", SP4Obj.getStudent().getStudentId());
        object.put("subjectId", subjectId);
        object.put("questionType", questionType);
        object.put("id", "" + id);
        // The login type falls back to "0" when none has been stored.
        String type = SPUtils.getInstance().getString("login_type", "0");
        object.put("type", type);
        mWebView.loadUrl("http://api.edu-platform.example:8020/wrong/list.html");
        String json = object.toJSONString();
        // 日志中不输出 token
        JSONObject logObject = new JSONObject(object);
        logObject.remove("token");
        Log.e(TAG, "getlistAutogenicDrillQuestionsSuccess:3:" + logObject.toJSONString());
        // The page's reply is only logged; nothing on the native side waits for it.
        mWebView.callHandler("setUp", json, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

        bookAdapter = new RecBookAdapter(R.layout.item_recommend_book);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerBook.setLayoutManager(linearLayoutManager);
        mRecyclerBook.setAdapter(bookAdapter);
        // A learningOrder of -1 only shows a toast. Any other value opens BookBuyInfoActivity with
        // the parsed values; for example, id "1024" and learningOrder "3" become the extras 1024L
        // and 3. Non-numeric text makes parseInt or parseLong throw.
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecWeiKeAndBook.BookRecommendListBean bean = bookAdapter.getData().get(position);
                if (Integer.parseInt(bookAdapter.getData().get(position).getLearningOrder())==-1){
                    ToastUtils.showShort("此书籍有问题,请尝试其他资源");
                }else {
                    Intent intent = new Intent(me, BookBuyInfoActivity.class);
                    intent.putExtra("bookId", Long.parseLong(bookAdapter.getData().get(position).getId()));
                    intent.putExtra("learningOrder", Integer.parseInt(bookAdapter.getData().get(position).getLearningOrder()));
                    intent.putExtra("bookSubject", bookAdapter.getData().get(position).getSubjectId());
                    startActivity(intent);
                }
            }
        });
        // Shown inside the recycler's parent whenever the adapter holds no books.
        bookAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerBook.getParent());
        // The page reports an error with a message text. After the user confirms the dialog, the
        // screen waits 500 ms, then opens the wrong-question list and finishes itself.
        mWebView.registerHandler("drillError", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                DialogUtils.getInstance().getDialog(WrongQuestionSeeActivity.this.me, "提示：", data, null, null, "好的", 0xff000000, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(WrongQuestionSeeActivity.this, WrongListActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 500);
                    }
                });
            }
        });
        // This handler and the three after it pass the page's data string on as the question id.
        mWebView.registerHandler("showAnswer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                showAnswer(data);
            }
        });
        mWebView.registerHandler("doQuestion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                doQuestion(data);
            }
        });
        mWebView.registerHandler("gotoStudy", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                gotoStudy(data);
            }
        });
        mWebView.registerHandler("suggestion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                suggestion(data);
            }
        });
    }

    /**
     * 跳转到学习
     */
    public void gotoStudy(String data) {
        // The panel becomes visible before the request returns, so it stays open even when the
        // request fails. The request is tagged with this activity so that onDestroy's cancelTag
        // drops it.
        lin_recomment.setVisibility(View.VISIBLE);
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        String type = SPUtils.getInstance().getString("login_type", "0");
        OkGo.<String>get("http://api.edu-platform.example:8020/wrongQuestion/getVideoIdByQuestionId")
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("type", type)
                .params("subjectId", subjectId)
                .params("questionId", data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                            // getJSONObject throws when "data" is missing, which lands in the
                            // catch below. optJSONArray returns null for an absent list, which the
                            // null checks handle.
                            org.json.JSONObject dataObj = jsonObject.getJSONObject("data");
                            JSONArray videoList = dataObj.optJSONArray("videoRecommendList");
                            Log.e(TAG, "onSuccess:videoList:" + videoList);
                            // The flag stays true only when both the video list and the book list
                            // are missing or empty. In that case tvRecBook is reused to show the
                            // no-resources text.
                            boolean flag = true;
                            if (videoList != null && videoList.length() > 0) {

                                flag = false;
                                // Only the first recommended video is used; its id is resolved
                                // into a playable URL by getWeiKeUrl.
                                org.json.JSONObject videoObj = (org.json.JSONObject) videoList.get(0);
                                String videoId = videoObj.getString("videoId");
                                Log.d(TAG, "onSuccess: " + videoId);
                                getWeiKeUrl(videoId);
                            } else {
                                tvRecWeike.setVisibility(View.GONE);
                                mRecyclerWeike.setVisibility(View.GONE);
                                playerStandard.setVisibility(View.GONE);
                            }
                            JSONArray bookList = dataObj.optJSONArray("bookRecommendList");
                            if (bookList != null && bookList.length() > 0) {
                                flag = false;
                                List<RecWeiKeAndBook.BookRecommendListBean> books =
                                        JSONObject.parseArray(bookList.toString(), RecWeiKeAndBook.BookRecommendListBean.class);
                                bookAdapter.setNewData(books);
                                tvRecBook.setText("相关资源");
                                tvRecBook.setVisibility(View.VISIBLE);
                                mRecyclerBook.setVisibility(View.VISIBLE);
                            } else {
                                tvRecBook.setVisibility(View.GONE);
                                mRecyclerBook.setVisibility(View.GONE);
                            }

                            if (flag) {
                                tvRecBook.setVisibility(View.VISIBLE);
                                tvRecBook.setText("暂无推荐资源");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tvRecBook.setVisibility(View.VISIBLE);
                            tvRecBook.setText("暂无推荐资源");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }



    /**
     * 获取推荐微课
     */
    private void getWeiKeUrl(String nid) {

        OkGo.<String>get("http://api.91taoke.com/eduplatform/")
                .tag(this)
                .params("service", "WeiKe.GetKeCheng")
                .params("nid", nid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String result = response.body();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            String url = jsonObject.getString("data");
                            Log.e(TAG, "onSuccess:url:" + url);
                            if (url.contains("\\")) {
                                url = url.replace("\\", "");
                            }
                            if (url.contains(".flv")) {
                                url = url.replace(".flv", ".mp4");
                            }
                            if (url.contains("|")) {
                                // The pipe has to be escaped because split takes a regular
                                // expression, in which '|' means alternation.
                                String[] urls = url.split("\\|");
                                videoUrl = urls[0];
                            } else {
                                videoUrl = url;
                            }
                            tvRecWeike.setVisibility(View.VISIBLE);
                            mRecyclerWeike.setVisibility(View.VISIBLE);
                            playerStandard.setVisibility(View.VISIBLE);
                            // The view is set up with the URL and then started at once, so the
                            // video plays automatically when the panel shows it.
                            playerStandard.setUp(videoUrl, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "精品课程");
                            playerStandard.startVideo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });


    }

    /**
     * 以建议模式打开题目
     */
    public void suggestion(String data) {

        Intent intent = new Intent(me, QuestionShowActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("questionId", data);
        intent.putExtra("type", "suggestion");
        intent.putExtra("wrongType", questionType);
        intent.putExtra("wrongId", "" + id);
        startActivity(intent);
    }

    /**
     * 以订正模式打开题目
     */
    public void doQuestion(String data) {
        Intent intent = new Intent(me, QuestionShowActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("questionId", data);
        intent.putExtra("type", "dingzheng");
        intent.putExtra("wrongType", questionType);
        intent.putExtra("wrongId", "" + id);
        startActivity(intent);
    }

    /**
     * 显示答案
     */
    public void showAnswer(String data) {

        Intent intent = new Intent(me, QuestionShowActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("questionId", data);
        intent.putExtra("type", "answer");
        intent.putExtra("wrongType", questionType);
        intent.putExtra("wrongId", "" + id);
        startActivity(intent);

    }

    /** The toolbar's zoom and commit items, which onMenuItemClickListener handles. */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.kscp_evaluation_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Zoom steps change the page's text zoom by 20 percent and are clamped to the range 80 to 400.
     * For example, 100 becomes 120, 390 becomes 410 and is capped at 400, and 90 becomes 70 and is
     * raised to 80. The commit item opens DoTestingReportActivity without extras.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_commit: {
                    ActivityUtils.startActivity(DoTestingReportActivity.class);
                    return true;
                }
                case R.id.menu_enlarge: {
                    int p = mWebView.getSettings().getTextZoom();
                    p += 20;
                    if (p > 400) {
                        p = 400;
                    }
                    mWebView.getSettings().setTextZoom(p);
                    return true;
                }
                case R.id.menu_shrinkn: {
                    int p = mWebView.getSettings().getTextZoom();
                    p -= 20;
                    if (p <= 80) {
                        p = 80;
                    }
                    mWebView.getSettings().setTextZoom(p);
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * The toolbar's navigation click simply closes this screen.
     */
    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    /**
     * Callbacks from the view contract; this screen does nothing on either result.
     */
    @Override
    public void saveImgSuccess(String json) {
    }

    @Override
    public void saveImgFail(String json) {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed in both branches. The first press closes an open
                // recommendation panel and stops playback; a press with no panel open finishes the
                // screen.
                if (lin_recomment.getVisibility() == View.VISIBLE) {
                    JCVideoPlayer.releaseAllVideos();
                    lin_recomment.setVisibility(View.GONE);
                    playerStandard.setVisibility(View.GONE);
                    return true;// true:不再传递该事件
                } else {
                    finish();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 离开页面的时候 ,你必须要记得停止视频的播放.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }



    @Override
    public void onDestroy() {
        // Pending requests tagged with this activity are cancelled first, so their callbacks
        // cannot touch views after the screen is gone. The drawing listener is then cleared and
        // the web view destroyed. Video release runs last, and any exception it throws is
        // swallowed.
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        RyDrawingManager.getInstance().setDrawingDataListener(null);
        mWebView.removeAllViews();
        mWebView.destroy();

        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
        }
    }
    @Override
    public void onBackPressed() {
        // The video library gets the first chance to consume back; when it reports that it handled
        // the key, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

}
