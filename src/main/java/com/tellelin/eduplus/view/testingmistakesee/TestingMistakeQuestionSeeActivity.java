/*
 * Shows one wrongly answered question in a JsBridge web page and, on request, a panel of
 * recommended micro-lesson videos and books for it. onInitCircle binds the views, reads the
 * question id and an optional recommendation-mode extra, loads the remote page, registers bridge
 * handlers and sends it a setUp payload with the token, question id, student id and login type.
 * The page reports question, knowledge-point and chapter ids through "weiKe"; they are kept in the
 * rec fields that presenter.weiKeRecommend receives, and results return through
 * getRecWeiKeAndBookSuccess or Fail. Tapping a video fetches its playable URL into the embedded
 * player, while the panel and the card view swap visibility.
 */
package com.tellelin.eduplus.view.testingmistakesee;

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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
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
 * The presenter field used throughout is supplied by XBaseActivity, which this class parameterizes
 * with its own presenter type.
 */
public class TestingMistakeQuestionSeeActivity extends XBaseActivity<TestingMistakeQuestionSeePresenter> implements TestingMistakeQuestionSeeContract.View {
    private static final String TAG = "TAG>MistakeQuestion";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.playerstandard)
    JCVideoPlayerStandard playerStandard;

    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    @BindView(R.id.m_layout_imgadapter)
    LinearLayout mLayoutImgadapter;
    @BindView(R.id.m_recycler_weike)
    RecyclerView mRecyclerWeike;
    @BindView(R.id.m_recycler_book)
    RecyclerView mRecyclerBook;
    @BindView(R.id.card_view)
    CardView card_view;
    @BindView(R.id.tv_rec_weike)
    TextView tvRecWeike;
    @BindView(R.id.tv_rec_book)
    TextView tvRecBook;
    @BindView(R.id.lin_recobtn)
    LinearLayout lin_recobtn;

    @BindView(R.id.lin_recomment)
    LinearLayout lin_recomment;

    @BindView(R.id.m_btn_clear)
    AppCompatImageButton mBtnClear;

    /**
     * Self reference used as the Context inside the anonymous listeners and bridge handlers, where
     * a bare this would point at the inner class.
     */
    TestingMistakeQuestionSeeActivity me;

    /**
     * Taken from the launching intent and sent to the page in every setUp payload.
     */
    String adQuestionId = "";
    private String videoUrl;
    /**
     * Selects which ids a weiKe callback stores: empty keeps both KpIds and ChIds, "KpIds" keeps
     * only the knowledge-point id, and any other non-empty value keeps only the chapter id.
     */
    String KpIdsOrChIds = "";

    /**
     * Ids last reported by the page through weiKe; they stay empty strings until the first
     * callback and are the three arguments of every recommendation request.
     */
    String recQuestionId = "";
    String recKpId = "";
    String recChId = "";

    RecWeiKeAdapter weiKeAdapter;
    RecBookAdapter bookAdapter;
    /**
     * Original heading text of the book section, captured once so it can be restored after an
     * empty result replaced it with a notice.
     */
    private CharSequence recBookTitle;


    /**
     * Text zoom moves in steps of 20 percent: from 100, enlarge gives 120 up to a cap of 400, and
     * shrink gives 80, where it then stays because 80 minus 20 is clamped back to 80.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_enlarge:
                    int altZoom = mWebView.getSettings().getTextZoom();
                    altZoom += 20;
                    if (altZoom > 400) altZoom = 400;
                    mWebView.getSettings().setTextZoom(altZoom);

                    return true;
                case R.id.menu_shrinkn:
                    int altZoom2 = mWebView.getSettings().getTextZoom();
                    altZoom2 -= 20;
                    if (altZoom2 <= 80) altZoom2 = 80;
                    mWebView.getSettings().setTextZoom(altZoom2);

                    return true;
                case R.id.menu_commit:
                    // Opens the report screen without extras; this activity is not finished.
                    ActivityUtils.startActivity(DoTestingReportActivity.class);
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Toolbar navigation click closes the screen.
     */
    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Toggles the recommendation panel: closing also hides and releases the video player and
     * brings back the card view; opening hides the card, shows a wait dialog and requests
     * recommendations for the current rec ids before showing the panel.
     */
    private void showRreocmment() {
        if (lin_recomment.getVisibility() == View.VISIBLE) {
            lin_recomment.setVisibility(View.GONE);
            playerStandard.setVisibility(View.GONE);
            JCVideoPlayer.releaseAllVideos();
            card_view.setVisibility(View.VISIBLE);
        } else {
            card_view.setVisibility(View.GONE);
            WaitDialog.show(me, "加载资源").setCanCancel(true);
            // The request is asynchronous; the wait dialog is dismissed in
            // getRecWeiKeAndBookSuccess or getRecWeiKeAndBookFail.
            presenter.weiKeRecommend(recQuestionId, recKpId, recChId);
            lin_recomment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        // Binding must come first, since every view field below is null until ButterKnife fills
        // it.
        ButterKnife.bind(this);
        me = this;
        // Captured before any recommendation result can overwrite the heading.
        recBookTitle = tvRecBook.getText();
        TipDialog.show(me, "加载中...");
        Intent intent = getIntent();
        adQuestionId = intent.getStringExtra("adQuestionId");
        // Only a non-empty extra replaces the field, so it stays "" rather than null when the
        // extra is absent.
        if (!StringUtils.isEmpty(intent.getStringExtra("KpIdsOrChIds"))) {
            KpIdsOrChIds = intent.getStringExtra("KpIdsOrChIds");
            Log.e(TAG, "onInitCircle: " + KpIdsOrChIds);
        }
        ToolBarHelper.initToolBar(this, toolbar, "错题查看", onMenuItemClickListener, callbackListener);

        mWebView.getSettings().setSavePassword(false);
        mWebView.loadUrl("http://api.product.example:8020/testing/mistake_question.html");
        JSONObject object = new JSONObject();
        object.put("token", SP4Obj.getToken());
        object.put("adQuestionId", adQuestionId);
        object.put("userId", SP4Obj.getStudent().getStudentId());

        // Login type falls back to "0" when nothing is stored.
        object.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // Page signals completion: a wait dialog is shown and the activity finishes.
        mWebView.registerHandler("pageOk", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                WaitDialog.show(me, "正在提交").setCanCancel(true);
                finish();
            }
        });
        // Page reports there is no answer record, so a toast is shown and the screen closes.
        mWebView.registerHandler("drillError", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                ToastUtils.showShort("无做题记录");
                finish();
            }
        });

        // The page passes a single image URL; it is wrapped in a one-element list and opened in
        // the picture viewer at position 0.
        mWebView.registerHandler("BigPicture", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                LogUtils.d(data);
                Log.e(TAG, "handler: " + data);

                ArrayList<String> urls = new ArrayList<>();
                urls.add(data);
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(urls)
                        .setPosition(0)
                        .build();
                ImagePagerActivity.startActivity(me, pictureConfig);
            }
        });


        // Payload goes to the page as a JSON string; the page's reply is only logged.
        mWebView.callHandler("setUp", object.toJSONString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

        // Stores the ids the page reports for the question on display; if parsing or reading
        // throws, the exception is printed and ids already assigned in this call keep their new
        // values.
        mWebView.registerHandler("weiKe", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    LogUtils.d(data);

                    JSONObject object = JSON.parseObject(data);
                    recQuestionId = object.getString("questionId");
                    //当需要推荐类型是单个知识点时
                    if (!StringUtils.isEmpty(KpIdsOrChIds)) {
                        if ("KpIds".equals(KpIdsOrChIds)) {
                            recKpId = object.getString("KpIds");
                        } else {
                            recChId = object.getString("ChIds");
                        }
                    } else {
                        recKpId = object.getString("KpIds");
                        recChId = object.getString("ChIds");
                    }
                    //初始化显示资源数据
                    if (lin_recomment.getVisibility() == View.VISIBLE) {
                        WaitDialog.show(me, "加载资源").setCanCancel(true);
                        presenter.weiKeRecommend(recQuestionId, recKpId, recChId);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Vertical video list; a tap makes the player visible and resolves the tapped video's URL.
        weiKeAdapter = new RecWeiKeAdapter(R.layout.item_recommend_weike);
        mRecyclerWeike.setLayoutManager(new LinearLayoutManager(me));
        mRecyclerWeike.setAdapter(weiKeAdapter);
        weiKeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                playerStandard.setVisibility(View.VISIBLE);
                RecWeiKeAndBook.VideoRecommendListBean theDate = weiKeAdapter.getData().get(position);
                getWeiKeUrl(theDate.getVideoId());

            }
        });

        // Horizontal book list.
        bookAdapter = new RecBookAdapter(R.layout.item_recommend_book);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerBook.setLayoutManager(manager);
        mRecyclerBook.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                RecWeiKeAndBook.BookRecommendListBean theDate = bookAdapter.getData().get(position);

                // A learningOrder of "-1" marks a book that cannot be opened and only shows a
                // toast; any other value, such as "3", opens BookBuyInfoActivity with the book id
                // as a long, 3 as an int and the subject id.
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
        // The empty view appears whenever the adapter has no data, as after setNewData(null) in
        // getRecWeiKeAndBookSuccess.
        bookAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerBook.getParent());

        // The card view starts visible and the recommendation panel is toggled against it.
        card_view.setVisibility(View.VISIBLE);

    }

    /**
     * GET request naming the service and the video id; the tag ties it to this activity so
     * onDestroy can cancel it.
     */
    private void getWeiKeUrl(String videoId) {
        OkGo.<String>get("http://api.video.example/edu/")
                .tag(this)

                .params("service", "WeiKe.GetKeCheng")
                .params("nid", videoId)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            org.json.JSONObject jo = new org.json.JSONObject(body);
                            // The "data" string carries the raw video URL, possibly holding
                            // several URLs.
                            String url = jo.getString("data");
                            Log.e(TAG, "onSuccess:url:" + url);
                            // strip escape slashes, play mp4 instead of flv, use the first of several urls
                            if (url.contains("\\")) {
                                url = url.replace("\\", "");
                            }
                            if (url.contains(".flv")) {
                                url = url.replace(".flv", ".mp4");
                            }
                            if (url.contains("|")) {
                                // The pipe is escaped because split takes a regular expression,
                                // where a bare | means alternation.
                                String[] a = url.split("\\|");
                                videoUrl = a[0];
                            } else {
                                videoUrl = url;
                            }
                            playerStandard.setVisibility(View.VISIBLE);

                            // Screen mode 0 and a fixed title; startVideo begins playback right
                            // away.
                            playerStandard.setUp(
                                    videoUrl, 0, "精品课程");

                            playerStandard.startVideo();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            playerStandard.setVisibility(View.GONE);
                            ToastUtils.showShort("视频加载失败");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        playerStandard.setVisibility(View.GONE);
                        ToastUtils.showShort("视频加载失败");
                    }
                });
    }


    /**
     * Loads the bundled asset page in place of the remote one, rebuilds the same setUp payload and
     * registers pageOk, BigPicture and weiKe again; drillError is not registered here, and the
     * received list is only logged.
     */
    @Override
    public void getMistakeQuestionSuccess(MistakeQuestion list) {

        mWebView.loadUrl("file:///android_asset/dotest-paper-mistake.html");

        JSONObject object = new JSONObject();
        object.put("token", SP4Obj.getToken());

        object.put("adQuestionId", adQuestionId);
        object.put("userId", SP4Obj.getStudent().getStudentId());
        object.put("type", SPUtils.getInstance().getString("login_type", "0"));
        mWebView.registerHandler("pageOk", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                WaitDialog.show(me, "正在提交").setCanCancel(true);
                finish();
            }
        });

        mWebView.registerHandler("BigPicture", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                LogUtils.d(data);
                Log.e(TAG, "handler: " + data);

                ArrayList<String> urls = new ArrayList<>();
                urls.add(data);
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(urls)
                        .setPosition(0)
                        .build();
                ImagePagerActivity.startActivity(me, pictureConfig);
            }
        });


        Log.e(TAG, "getlistAutogenicDrillQuestionsSuccess:3:" + JSON.toJSONString(list));
        // Sends the payload to the asset page; the reply is only logged.
        mWebView.callHandler("setUp", object.toJSONString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

        // Same id selection as the weiKe handler in onInitCircle, driven by KpIdsOrChIds.
        mWebView.registerHandler("weiKe", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = JSON.parseObject(data);
                    recQuestionId = object.getString("questionId");
                    //当需要推荐类型是单个知识点时
                    if (!StringUtils.isEmpty(KpIdsOrChIds)) {
                        if ("KpIds".equals(KpIdsOrChIds)) {
                            recKpId = object.getString("KpIds");
                        } else {
                            recChId = object.getString("ChIds");
                        }
                    } else {
                        recKpId = object.getString("KpIds");
                        recChId = object.getString("ChIds");
                    }
                    //初始化显示资源数据
                    if (lin_recomment.getVisibility() == View.VISIBLE) {
                        WaitDialog.show(me, "加载资源").setCanCancel(true);
                        presenter.weiKeRecommend(recQuestionId, recKpId, recChId);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getMistakeQuestionFail(String msg) {

        // Shows the error message in a dialog that cannot be dismissed by cancelling; its one
        // button closes the screen.
        DialogUtils.getInstance().getDialog(me, "提示", msg, null, null, "好的", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        }).setCancelable(false);


    }

    @Override
    public int layoutId() {
        return R.layout.activity_do_testing_selfbatch;
    }


    /**
     * Back while the panel is open collapses it the same way the clear button does and consumes
     * the key; otherwise the screen finishes. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if (lin_recomment.getVisibility() == View.VISIBLE) {
                JCVideoPlayer.releaseAllVideos();
                card_view.setVisibility(View.VISIBLE);
                lin_recomment.setVisibility(View.GONE);
                playerStandard.setVisibility(View.GONE);
                return true;
            }
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Pending video-URL requests are cancelled first, so their callbacks cannot touch views
        // that are being torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        // Child views are removed before destroy to release the WebView's resources.
        mWebView.removeAllViews();
        mWebView.destroy();
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {

        // When the player consumes the press, for example to leave full screen, the activity's
        // default back handling is skipped.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The video heading and list show only for a non-empty list, otherwise both are hidden. Books
     * either restore the saved heading and fill the list, or clear the list so the empty view
     * shows and put a notice in the heading. The wait dialog closes either way.
     */
    @Override
    public void getRecWeiKeAndBookSuccess(RecWeiKeAndBook data) {
        if (data.getVideoRecommendList() != null && data.getVideoRecommendList().size() > 0) {
            tvRecWeike.setVisibility(View.VISIBLE);
            mRecyclerWeike.setVisibility(View.VISIBLE);
            weiKeAdapter.setNewData(data.getVideoRecommendList());
            if (data.getVideoRecommendList() != null && data.getVideoRecommendList().size() > 0) {
                //默认第一个
                RecWeiKeAndBook.VideoRecommendListBean theDate = data.getVideoRecommendList().get(0);
            }
        } else {
            //隐藏微课框
            tvRecWeike.setVisibility(View.GONE);
            mRecyclerWeike.setVisibility(View.GONE);
        }

        if (data.getBookRecommendList() != null && data.getBookRecommendList().size() > 0) {
            tvRecBook.setText(recBookTitle);
            bookAdapter.setNewData(data.getBookRecommendList());
        } else {
            bookAdapter.setNewData(null);
            tvRecBook.setText("暂无相关资源，请查看其它知识点");
        }
        WaitDialog.dismiss();
    }

    @Override
    public void getRecWeiKeAndBookFail(String msg) {
        WaitDialog.dismiss();
    }

    /**
     * The recommendation button toggles the panel; the clear button always collapses it, releases
     * the player and shows the card view again.
     */
    @OnClick({R.id.lin_recobtn, R.id.m_btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_recobtn:
                showRreocmment();
                break;
            case R.id.m_btn_clear:
                JCVideoPlayer.releaseAllVideos();
                lin_recomment.setVisibility(View.GONE);
                playerStandard.setVisibility(View.GONE);
                card_view.setVisibility(View.VISIBLE);
                break;
        }
    }
}
