/*
 * Shows a student's mistake questions in a bridged web page, beside a panel of recommended lesson
 * videos and books. onInitCircle binds the views and loads the page. It sends the login data and
 * paper id through the page's setUp handler and registers the handlers the page calls back:
 * BigPicture opens an image viewer, pageOk closes the screen, and weiKe stores the ids of the
 * current question. Opening the panel asks the presenter for recommendations with those stored
 * ids, and getRecWeiKeAndBookSuccess fills the video and book lists. Tapping a video fetches its
 * playable URL before playing it inline.
 */
package com.tellelin.eduplus.view.trainmistakesee;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.CardView;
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

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.MistakeQuestion;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.testingreport.DoTestingReportActivity;
import com.tellelin.eduplus.view.testreportselfbatch.RecBookAdapter;
import com.tellelin.eduplus.view.testreportselfbatch.RecWeiKeAdapter;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * The generic parameter gives the inherited presenter field its type, which the recommendation
 * requests below use.
 */
public class TrainMistakeQuestionSeeActivity extends XBaseActivity<TrainMistakeQuestionSeePresenter> implements TrainMistakeQuestionSeeContract.View {

    private static final String TAG = "TAG>MistakeQuestion";
    /**
     * Read from the launching intent's autogenicDrillPaperId extra in onInitCircle; getStringExtra
     * returns null when the extra is absent, replacing this empty default.
     */
    String adQuestionId = "";
    /**
     * These three ids start empty and are overwritten each time the page calls the weiKe handler.
     * The recommendation request sends whatever they hold, so opening the panel before the page
     * reports a question sends empty strings.
     */
    String recQuestionId = "";//推荐题目的id
    String recKpId = "";//相关的知识点id
    String recChId = "";//相关的章节id

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    @BindView(R.id.lin_recomment)
    LinearLayout lin_recomment;//小推荐布局
    @BindView(R.id.m_btn_clear)
    AppCompatImageButton mBtnClear;
    @BindView(R.id.tv_rec_weike)
    TextView tvRecWeike;
    @BindView(R.id.m_recycler_weike)
    RecyclerView mRecyclerWeike;
    @BindView(R.id.tv_rec_book)
    TextView tvRecBook;
    @BindView(R.id.m_recycler_book)
    RecyclerView mRecyclerBook;
    @BindView(R.id.m_layout_imgadapter)
    LinearLayout mLayoutImgadapter;
    @BindView(R.id.lin_recobtn)
    LinearLayout lin_recobtn;
    @BindView(R.id.playerstandard)
    JCVideoPlayerStandard playerStandard;
    @BindView(R.id.card_view)
    CardView card_view;
    /**
     * Playable URL taken from the last successful getWeiKeUrl response.
     */
    private String videoUrl;
    RecWeiKeAdapter weiKeAdapter;
    RecBookAdapter bookAdapter;
    /**
     * Alias of this activity, so the anonymous listeners can pass it as a Context.
     */
    TrainMistakeQuestionSeeActivity me;

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        // Binding must run before any @BindView field is used below; until then those fields are
        // null.
        ButterKnife.bind(this);
        me = this;
        TipDialog.show(me, "加载中...");
        adQuestionId = this.getIntent().getStringExtra("autogenicDrillPaperId");
        ToolBarHelper.initToolBar(this, toolbar, "错题查看", onMenuItemClickListener, callbackListener);
        // setUp is called right after loadUrl, with a JSON object holding the user id, token,
        // login type and paper id.
        mWebView.loadUrl("http://api.product.edu-platform.example:8020/exercise/mistake_question.html");

        String userId = SP4Obj.getStudent().getStudentId();
        // The login type falls back to "0" when it was never stored.
        String type = SPUtils.getInstance().getString("login_type", "0");
        String token = SP4Obj.getToken();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("userId", userId);
        jsonObject1.put("token", token);
        jsonObject1.put("type", type);
        jsonObject1.put("autogenicDrillPaperId", adQuestionId);
        String data = jsonObject1.toJSONString();
        mWebView.callHandler("setUp", data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        mWebView.registerHandler("BigPicture", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {

                LogUtils.d(s);
                Log.e(TAG, "handler: " + s);
                // The page sends a single image URL, so the viewer gets a one-item list opened at
                // position 0.
                ArrayList<String> list = new ArrayList<String>();
                list.add(s);
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(list)
                        .setPosition(0)
                        .build();
                ImagePagerActivity.startActivity(me, pictureConfig);
            }

        });
        mWebView.registerHandler("pageOk", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                finish();
            }
        });
        mWebView.registerHandler("weiKe", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Reads questionId, KpIds and ChIds; a missing key sets that id to null. A
                    // payload that is not JSON throws before any assignment, so the error is
                    // printed and the previous ids stay in place.
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    recQuestionId = jsonObject.getString("questionId");
                    recKpId = jsonObject.getString("KpIds");
                    recChId = jsonObject.getString("ChIds");
                    // Reloads recommendations at once only while the panel is open; otherwise the
                    // ids wait until showRreocmment opens it.
                    if (lin_recomment.getVisibility() == View.VISIBLE) {
                        WaitDialog.show(me, "加载资源").setCanCancel(true);
                        presenter.weiKeRecommend(recQuestionId, recKpId, recChId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //处理触发微课
        weiKeAdapter = new RecWeiKeAdapter(R.layout.item_recommend_weike);
        mRecyclerWeike.setLayoutManager(new LinearLayoutManager(me));
        mRecyclerWeike.setAdapter(weiKeAdapter);
        weiKeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the video id is known here. getWeiKeUrl fetches the actual URL, and the
                // player is made visible before that response arrives.
                RecWeiKeAndBook.VideoRecommendListBean videoRecommendListBean = weiKeAdapter.getData().get(position);
                getWeiKeUrl(videoRecommendListBean.getVideoId());
                playerStandard.setVisibility(View.VISIBLE);
            }
        });

        //处理触发推荐书籍
        bookAdapter = new RecBookAdapter(R.layout.item_recommend_book);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Books scroll sideways, while the video list keeps the default vertical layout.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerBook.setLayoutManager(linearLayoutManager);
        mRecyclerBook.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecWeiKeAndBook.BookRecommendListBean bookRecommendListBean = bookAdapter.getData().get(position);
                // A learningOrder of -1 marks a book that cannot be opened. Any other value is
                // forwarded with the book id parsed to a long and the subject id.
                if (Integer.parseInt(bookAdapter.getData().get(position).getLearningOrder()) != -1) {
                    Intent intent = new Intent(me, BookBuyInfoActivity.class);
                    intent.putExtra("bookId", Long.parseLong(bookAdapter.getData().get(position).getId()));
                    intent.putExtra("learningOrder", Integer.parseInt(bookAdapter.getData().get(position).getLearningOrder()));
                    intent.putExtra("bookSubject", bookAdapter.getData().get(position).getSubjectId());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("此书籍有问题,请尝试其他资源");
                }
            }
        });
        // The adapter shows this layout inside the RecyclerView's parent while the book list has
        // no data.
        bookAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerBook.getParent());
        // The card is visible while the panel is closed; showRreocmment and the close paths switch
        // the two.
        card_view.setVisibility(View.VISIBLE);
        //强制不弹出保存密码对话框
        mWebView.getSettings().setSavePassword(false);
    }

    /**
     * Asks the lesson service for the course with id nid and reads its data field as the video
     * URL. The string is cleaned in steps: backslashes are removed, .flv becomes .mp4, and if
     * several URLs are joined by a pipe only the first is kept. Example: a\/v.flv|b.flv becomes
     * a/v.mp4|b.mp4 and then a/v.mp4. A JSON error or an HTTP error hides the player and shows a
     * toast.
     */
    private void getWeiKeUrl(String nid) {
        OkGo.<String>get("http://api.video-lessons.example/partner/")
                .tag(this)
                .params("service", "WeiKe.GetKeCheng")
                .params("nid", nid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String sss = response.body();
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(sss);
                            String data = jsonObject.getString("data");
                            Log.e(TAG, "onSuccess:url:" + data);
                            if (data.contains("\\")) {
                                data = data.replace("\\", "");
                            }
                            if (data.contains(".flv")) {
                                data = data.replace(".flv", ".mp4");
                            }
                            if (data.contains("|")) {
                                // split takes a regex, so the pipe must be escaped to be matched
                                // literally.
                                String[] urls = data.split("\\|");
                                videoUrl = urls[0];
                            } else {

                                videoUrl = data;
                            }
                            playerStandard.setVisibility(View.VISIBLE);
                            // The player is set up with the cleaned URL in the normal,
                            // non-fullscreen layout and starts at once.
                            playerStandard.setUp(videoUrl, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "精品课程");
                            playerStandard.startVideo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            playerStandard.setVisibility(View.GONE);
                            ToastUtils.showShort("视频加载失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        playerStandard.setVisibility(View.GONE);
                        ToastUtils.showShort("视频加载失败，请稍后重试");
                    }
                });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_do_testing_selfbatch;
    }

    /**
     * 菜单点击事件
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_commit:
                    ActivityUtils.startActivity(DoTestingReportActivity.class);
                    return true;
                case R.id.menu_enlarge:
                    // Each press raises the zoom by 20 percent, capped at 400: 100 becomes 120,
                    // and 390 becomes 410, then 400.
                    int textSize = mWebView.getSettings().getTextZoom() + 20;
                    if (textSize > 400) {
                        textSize = 400;
                    }
                    mWebView.getSettings().setTextZoom(textSize);
                    return true;
                case R.id.menu_shrinkn:
                    int textSize1 = mWebView.getSettings().getTextZoom() - 20;
                    // Each press lowers the zoom by 20 percent, with a floor of 80: 100 becomes
                    // 80, and 90 becomes 70, then 80.
                    if (textSize1 <= 80) {
                        textSize1 = 80;
                    }

                    mWebView.getSettings().setTextZoom(textSize1);
                    return true;
            }
            return false;
        }

    };

    /**
     * toolbar 回调事件
     */
    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The toolbar's navigation button closes the screen without any check.
            finish();
        }
    };

    /**
     * Toggles the recommendation panel. Closing it hides the player, stops all videos and shows
     * the card again. Opening it hides the card, shows a wait dialog and requests recommendations
     * with the last stored ids; the wait dialog is dismissed in either presenter callback.
     */
    private void showRreocmment() {
        if (lin_recomment.getVisibility() == View.VISIBLE) {
            playerStandard.setVisibility(View.GONE);
            lin_recomment.setVisibility(View.GONE);
            // Stops playback, so a video does not keep playing after its panel is hidden.
            JCVideoPlayerStandard.releaseAllVideos();
            card_view.setVisibility(View.VISIBLE);
        } else {
            card_view.setVisibility(View.GONE);
            WaitDialog.show(me, "加载资源").setCanCancel(true);
            presenter.weiKeRecommend(recQuestionId, recKpId, recChId);
            lin_recomment.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getMistakeQuestionSuccess(MistakeQuestion mistakeQuestion) {

        // Reloads the same page and passes it the whole MistakeQuestion, serialized by fastjson,
        // through setUp. It registers androidStartAnswer and submit handlers that log the payload,
        // and submit also shows a wait dialog. The pageOk handler registered here only logs.
        mWebView.loadUrl("http://api.product.edu-platform.example:8020/exercise/mistake_question.html");
        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                LogUtils.d(s);
            }
        });
        mWebView.registerHandler("submit", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                LogUtils.d(s);
                WaitDialog.show(me, "正在提交").setCanCancel(true);
            }
        });
        String questionData = JSON.toJSONString(mistakeQuestion);
        Log.e(TAG, "getlistAutogenicDrillQuestionsSuccess:3:" + questionData);
        mWebView.callHandler("setUp", questionData, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        mWebView.registerHandler("pageOk", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                Log.e(TAG, "handler:data:" + s);

            }
        });
    }

    @Override
    public void getMistakeQuestionFail(String message) {
        // The dialog cannot be cancelled, so its single button is the only way out, and it closes
        // the screen.
        DialogUtils.getInstance().getDialog(me, "提示", message, null, null, "好的",
                Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                }).setCancelable(false);
    }

    @OnClick({
            R.id.m_btn_clear,
            R.id.lin_recobtn
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.m_btn_clear:
                // Same close sequence as in showRreocmment and the back key: stop videos, hide the
                // panel and player, show the card.
                JCVideoPlayerStandard.releaseAllVideos();
                lin_recomment.setVisibility(View.GONE);
                playerStandard.setVisibility(View.GONE);
                card_view.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_recobtn:
                showRreocmment();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // backPress returns true when it has handled a fullscreen player, and that consumes
            // the key.
            if (JCVideoPlayerStandard.backPress()) {
                return true;
            }
            // With the panel open, Back only closes the panel; otherwise it finishes the activity.
            // Either way the key is consumed.
            if (lin_recomment.getVisibility() == View.VISIBLE) {
                JCVideoPlayerStandard.releaseAllVideos();
                card_view.setVisibility(View.VISIBLE);
                playerStandard.setVisibility(View.GONE);
                lin_recomment.setVisibility(View.GONE);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video on pause, so playback stops when the screen leaves the foreground.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child views are removed before the WebView is destroyed. Any exception from the player
        // release is ignored, so it cannot interrupt destruction.
        mWebView.removeAllViews();
        mWebView.destroy();
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        //返回键时进行判断播放器是否全屏的操作
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void getRecWeiKeAndBookSuccess(RecWeiKeAndBook recWeiKeAndBook) {
        // The video heading and list are shown only for a non-null, non-empty list, and hidden
        // otherwise.
        if (recWeiKeAndBook.getVideoRecommendList() != null && recWeiKeAndBook.getVideoRecommendList().size() > 0) {
            tvRecWeike.setVisibility(View.VISIBLE);
            mRecyclerWeike.setVisibility(View.VISIBLE);
            weiKeAdapter.setNewData(recWeiKeAndBook.getVideoRecommendList());
            if (recWeiKeAndBook.getVideoRecommendList() != null && recWeiKeAndBook.getVideoRecommendList().size() > 0) {
                if (recWeiKeAndBook.getVideoRecommendList().get(0) != null) {
                    Log.e(TAG, "getRecWeiKeAndBookSuccess: " + NetworkUtils.getNetworkType());
                }
            }
        } else {
            tvRecWeike.setVisibility(View.GONE);
            mRecyclerWeike.setVisibility(View.GONE);
        }
        // With no books, the list keeps its current data and only the heading text changes to a
        // no-resources message.
        if (recWeiKeAndBook.getBookRecommendList() != null && recWeiKeAndBook.getBookRecommendList().size() > 0) {
            bookAdapter.setNewData(recWeiKeAndBook.getBookRecommendList());
        } else {
            tvRecBook.setText("暂无相关资源，请查看其它知识点");
        }
        // Dismisses the wait dialog shown by the weiKe handler or showRreocmment.
        WaitDialog.dismiss();
    }

    @Override
    public void getRecWeiKeAndBookFail(String message) {
        // On failure the dialog is dismissed and the panel keeps whatever lists it already had.
        WaitDialog.dismiss();
    }
}
