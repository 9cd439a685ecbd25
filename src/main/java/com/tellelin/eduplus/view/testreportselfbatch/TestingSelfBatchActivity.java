/*
 * Hosts a bridged web page on which a student reviews and marks their own test answers, plus a
 * panel of recommended videos and books for the question the page is showing. The page talks to
 * the native side through named bridge handlers: it reports the current question's ids, asks for
 * picture zoom and drives submission, while the presenter saves the review and loads
 * recommendations. The isSubmit flag, shared by the submit handlers and the save callbacks, lets
 * one save start at a time. Leaving through a successful save, the toolbar back action or the back
 * key with the panel closed opens the report screen for the same adQuestionId and finishes this
 * one.
 */
package com.tellelin.eduplus.view.testreportselfbatch;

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
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.NonchoiceSelfBatch;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.testingreport.DoTestingReportActivity;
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

public class TestingSelfBatchActivity extends XBaseActivity<TestingSelfBatchPresenter> implements TestingSelfBatchContract.View {

    private static final java.lang.String TAG = "TAG>SelfBatch";
    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    /**
     * Kept so the anonymous handlers and listeners below can pass the activity wherever a Context
     * is needed.
     */
    TestingSelfBatchActivity me;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * adQuestionId, questionType and pointId are empty only until onInitCircle replaces them with
     * the Intent extras, which are null if the launcher did not set them; adQuestionId is also
     * forwarded to every report screen opened from here.
     */
    String adQuestionId = "";
    String questionType = "";
    String pointId = "";
    /**
     * Guards against double submission: StartSubmit and saveReviewi act only while it is true and
     * then clear it; pageOk, saveError and both saveReviewi callbacks set it back.
     */
    private boolean isSubmit = true;
    /**
     * Original text of the book heading, captured at startup so it can be restored after an empty
     * result replaces it with a notice.
     */
    private CharSequence recBookLabel;
    /**
     * Ids of the question the page is showing, filled by the weiKe bridge handler and sent with
     * each recommendation request; until the page reports a question, opening the panel requests
     * with empty ids.
     */
    String recQuestionId = "";
    String recKpId = "";
    String recChId = "";
    @BindView(R.id.tv_rec_weike)
    TextView tvRecWeike;
    @BindView(R.id.m_recycler_weike)
    RecyclerView mRecyclerWeike;
    @BindView(R.id.tv_rec_book)
    TextView tvRecBook;
    @BindView(R.id.m_recycler_book)
    RecyclerView mRecyclerBook;
    @BindView(R.id.lin_recomment)
    LinearLayout lin_recomment;
    @BindView(R.id.m_layout_imgadapter)
    LinearLayout mLayoutImgadapter;
    RecWeiKeAdapter weiKeAdapter;
    RecBookAdapter bookAdapter;
    @BindView(R.id.card_view)
    CardView card_view;
    @BindView(R.id.playerstandard)
    JCVideoPlayerStandard playerStandard;
    @BindView(R.id.lin_recobtn)
    LinearLayout lin_recobtn;
    @BindView(R.id.m_btn_clear)
    AppCompatImageButton mBtnClear;
    /**
     * The recommendation button toggles the panel; the clear button always closes it, stopping any
     * video and bringing back the card.
     */
    @OnClick({R.id.lin_recobtn,R.id.m_btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_recobtn:
                showRreocmment();
                break;
            case R.id.m_btn_clear:
                JCVideoPlayerStandard.releaseAllVideos();
                lin_recomment.setVisibility(View.GONE);
                playerStandard.setVisibility(View.GONE);
                card_view.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Closing the panel also releases all video players so playback does not continue while
     * hidden. Opening hides the card and requests recommendations for the current ids before
     * showing the panel; the lists fill in later, when getRecWeiKeAndBookSuccess runs.
     */
    private void showRreocmment() {
        if(lin_recomment.getVisibility()==View.VISIBLE){
            lin_recomment.setVisibility(View.GONE);
            //停止播放视屏
            playerStandard.setVisibility(View.GONE);
            JCVideoPlayerStandard.releaseAllVideos();
            card_view.setVisibility(View.VISIBLE);
        }else {
            card_view.setVisibility(View.GONE);
            presenter.weiKeRecommend(recQuestionId,recKpId,recChId);
            lin_recomment.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public int layoutId() {
        return R.layout.activity_do_testing_selfbatch;
    }

    /**
     * Setup hook of the base activity. ButterKnife.bind has to run first because every bound view,
     * starting with tvRecBook two lines down, is null until then.
     */
    @Override
    public void onInitCircle() {
        super.onInitCircle();
        ButterKnife.bind(this);
        me = this;
        recBookLabel = tvRecBook.getText();
        TipDialog.show(me,"加载中...");
        Intent intent = getIntent();
        adQuestionId = intent.getStringExtra("adQuestionId");
        questionType = intent.getStringExtra("questionType");
        pointId = intent.getStringExtra("pointId");
        ToolBarHelper.initToolBar(this, toolbar, "试题批阅", onMenuItemClickListener, callbackListener);
        mWebView.loadUrl("http://api.edu-platform.example:8020/testing/result_question.html");
        mWebView.getSettings().setSavePassword(false);
        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
            }
        });
        // Opens the picture viewer on a one-item list holding the image address the page sent,
        // starting at index 0.
        mWebView.registerHandler("BigPicture", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                Log.e(TAG, "handler: " + data);
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(data);
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(urlList)//图片数据List<String>
                        .setPosition(0)//图片下标
                        .build();

                ImagePagerActivity.startActivity(me, config);
            }
        });
        // The page reports its current question as JSON with questionId, KpIds and ChIds. The ids
        // are stored for later panel openings, and if the panel is already open the
        // recommendations are reloaded at once so they follow the question. Malformed data throws
        // before any id is stored, and the exception is only printed; a missing key stores null.
        mWebView.registerHandler("weiKe", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    recQuestionId = jsonObject.getString("questionId");
                    recKpId = jsonObject.getString("KpIds");
                    recChId = jsonObject.getString("ChIds");
                    if(lin_recomment.getVisibility()==View.VISIBLE){
                        presenter.weiKeRecommend(recQuestionId,recKpId,recChId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Submit signal from the page: shows a cancelable wait dialog only once and clears
        // isSubmit, which stays false until pageOk or saveError sets it again.
        mWebView.registerHandler("StartSubmit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (isSubmit) {
                    isSubmit=false;
                    LogUtils.d(data);
                    WaitDialog.show(me, "正在提交")
                            .setCanCancel(true);
                }


            }
        });
        // The page reports that it saved the result: close the wait dialog and replace this screen
        // with the report for the same adQuestionId.
        mWebView.registerHandler("pageOk", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                WaitDialog.dismiss();
                Intent intent = new Intent(me, DoTestingReportActivity.class);
                intent.putExtra("adQuestionId", adQuestionId);
                startActivity(intent);
                finish();
                isSubmit = true;
            }
        });
        // Save failure reported by the page: the dialog cannot be cancelled, and isSubmit is reset
        // so the page can trigger another submit.
        mWebView.registerHandler("saveError", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                WaitDialog.dismiss();
                DialogUtils.getInstance().getDialog(me, "保存失败", "试卷保存失败，请重试", "取消", null, "重新提交", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }).setCancelable(false);
                isSubmit = true;
            }
        });
        // Native save path: the page hands over its review data and the presenter saves it with
        // adQuestionId; the result arrives in saveReviewiSuccess or saveReviewiFail, both of which
        // reset isSubmit.
        mWebView.registerHandler("saveReviewi", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (isSubmit){
                    isSubmit = false;
                    WaitDialog.show(me, "正在提交")
                            .setCanCancel(true);
                    {
                        presenter.saveReviewi(data,adQuestionId);
                    }
                }
            }
        });

        // Session payload for the page's setUp handler: the token and student id from stored login
        // data, the question identifiers from the Intent, and the login type, which defaults to
        // "0" when none is stored.
        JSONObject obj = new JSONObject();
        String userToken = SP4Obj.getToken();
        String studentId = SP4Obj.getStudent().getStudentId();
        obj.put("token", userToken);
        obj.put("userId", studentId);
        obj.put("questionType", questionType);
        obj.put("adQuestionId", adQuestionId);
        obj.put("type", SPUtils.getInstance().getString("login_type","0"));
        String response = obj.toJSONString();

        Log.e(TAG, "getlistAutogenicDrillQuestionsSuccess:3");

        // setUp receives the payload first, then toPoint receives the raw pointId; the replies
        // from both are only logged.
        mWebView.callHandler("setUp", response, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        mWebView.callHandler("toPoint", pointId, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        // Registered after setUp was sent; it only shows a cancelable wait dialog and leaves
        // isSubmit untouched.
        mWebView.registerHandler("submit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);

                WaitDialog.show(me, "正在提交")
                        .setCanCancel(true);
            }
        });
        // Video list: tapping a row fetches that video's playable address and reveals the player,
        // which getWeiKeUrl hides again if the fetch fails.
        weiKeAdapter = new RecWeiKeAdapter(R.layout.item_recommend_weike);
        mRecyclerWeike.setLayoutManager(new LinearLayoutManager(me));
        mRecyclerWeike.setAdapter(weiKeAdapter);
        weiKeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecWeiKeAndBook.VideoRecommendListBean resultBean = (RecWeiKeAndBook.VideoRecommendListBean) weiKeAdapter.getData().get(position);
                getWeiKeUrl(resultBean.getVideoId());
                playerStandard.setVisibility(View.VISIBLE);
            }
        });

        // The book list scrolls horizontally, unlike the vertical video list.
        bookAdapter = new RecBookAdapter(R.layout.item_recommend_book);
        LinearLayoutManager manager = new LinearLayoutManager(this);//创建布局管理器
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerBook.setLayoutManager(manager);
        mRecyclerBook.setAdapter(bookAdapter);
        // Opens the purchase page for a book unless its learningOrder is -1, in which case a toast
        // is shown instead. learningOrder must be numeric text and id must be text that parses as
        // a long, because they go through parseInt and parseLong; for example, learningOrder "3"
        // and id "42" send bookId 42L and learningOrder 3.
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,  View view, int position) {
                RecWeiKeAndBook.BookRecommendListBean resultBean = (RecWeiKeAndBook.BookRecommendListBean) bookAdapter.getData().get(position);
                if(Integer.parseInt(bookAdapter.getData().get(position).getLearningOrder())!= -1){
                    Intent intent = new Intent(me, BookBuyInfoActivity.class);
                    intent.putExtra("bookId",Long.parseLong(bookAdapter.getData().get(position).getId()));
                    intent.putExtra("learningOrder",Integer.parseInt(bookAdapter.getData().get(position).getLearningOrder()));
                    intent.putExtra("bookSubject",bookAdapter.getData().get(position).getSubjectId());
                    startActivity(intent);
                }else {
                    ToastUtils.showShort("此书籍有问题,请尝试其他资源");
                }
            }
        });
        // Shown when the book list has no data, as after getRecWeiKeAndBookSuccess sets null; the
        // layout is inflated against the RecyclerView's parent.
        bookAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerBook.getParent());
    }

    /**
     * Last resolved video address. The local array in onSuccess has the same name, so the field is
     * written there through TestingSelfBatchActivity.this.videoUrl.
     */
    private String videoUrl;
    //获取精品微课视频地址并播放
    private void getWeiKeUrl(String nid){
        // The request is tagged with the activity so that cancelTag in onDestroy can cancel it
        // before its callback touches views that were torn down.
        OkGo.<String>get("http://api.video-service.example/")//
                .tag(this)//
                .params("service", "WeiKe.GetKeCheng")
                .params("nid", nid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(body);
                            // The body must be a JSON object with a string field named data; bad
                            // JSON or a missing field lands in the catch, which hides the player
                            // and shows a failure toast.
                            String url = object.getString("data");
                            Log.e(TAG, "onSuccess:url:" + url);
                            // Normalizes the address: backslashes are stripped, every .flv becomes
                            // .mp4, and only the part before the first | is kept. For example,
                            // v\/1.flv|v\/2.flv becomes v/1.flv|v/2.flv, then v/1.mp4|v/2.mp4,
                            // then v/1.mp4.
                            if (url.contains("\\")) {
                                url = url.replace("\\", "");
                            }
                            if (url.contains(".flv")) {
                                url = url.replace(".flv", ".mp4");
                            }
                            if(url.contains("|")){
                                String[] videoUrl = url.split("\\|");
                                TestingSelfBatchActivity.this.videoUrl = videoUrl[0];
                            }else {
                                TestingSelfBatchActivity.this.videoUrl = url;
                            }
                            playerStandard.setVisibility(View.VISIBLE);
                            // Here videoUrl is the field again, since the array with the same name
                            // was scoped to the if block; startVideo begins playback as soon as
                            // the player is set up.
                            playerStandard.setUp(videoUrl, 0, "精品课程");
                            playerStandard.startVideo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            playerStandard.setVisibility(View.GONE);
                            ToastUtils.showShort("视频加载失败");
                        }
                    }

                    // Network or HTTP failure: the player is hidden again and a failure toast is
                    // shown.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        playerStandard.setVisibility(View.GONE);
                        ToastUtils.showShort("视频加载失败");
                    }
                });
    }

    /**
     * The menu_new_add item is consumed with no action; any other item is reported as not handled.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            //noinspection SimplifiableIfStatement
            if (item.getItemId() == R.id.menu_new_add) {
                return true;
            }
            return false;
        }
    };
    /**
     * Toolbar navigation callback: leaves for the report screen of the same adQuestionId and
     * finishes this activity.
     */
    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(me, DoTestingReportActivity.class);
            intent.putExtra("adQuestionId", adQuestionId);
            startActivity(intent);
            finish();
        }
    };

    /**
     * The back key first closes an open recommendation panel, releasing video players and
     * restoring the card; only when the panel is closed does it leave for the report screen.
     * Returning true consumes the key in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(lin_recomment.getVisibility()==View.VISIBLE){
                JCVideoPlayerStandard.releaseAllVideos();
                lin_recomment.setVisibility(View.GONE);
                playerStandard.setVisibility(View.GONE);
                card_view.setVisibility(View.VISIBLE);

            }else {
                Intent intent = new Intent(me, DoTestingReportActivity.class);
                intent.putExtra("adQuestionId", adQuestionId);
                startActivity(intent);
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Video is released whenever the activity pauses, so playback does not continue in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * Cancels pending requests tagged with this activity, then tears down the web view. Any
     * exception from releasing the players is swallowed so teardown still finishes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);

        mWebView.removeAllViews();
        mWebView.destroy();
        try {
            JCVideoPlayer.releaseAllVideos();
        }catch (Exception ignored){

        }
    }

    /**
     * The video player gets the back press first; if it does not consume it, the normal back
     * behavior runs.
     */
    @Override
    public void onBackPressed() {
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Switches the web view to the paper result page, registers its two handlers on it, and sends
     * the bean to setUp as JSON serialized with single quotes and without escaping of special
     * characters. The wait dialog is dismissed last, after the data has been handed over.
     */
    @Override
    public void getNonchoiceSelfBatchSuccess(NonchoiceSelfBatch nonchoiceSelfBatch) {

        mWebView.loadUrl("http://api.edu-platform.example:8020/adaptivedrill/paper-result.html");
        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
            }
        });
        mWebView.registerHandler("submit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                WaitDialog.show(me, "正在提交")
                        .setCanCancel(true);
            }
        });
        String response = JSON.toJSONString(nonchoiceSelfBatch, SerializerFeature.UseSingleQuotes, SerializerFeature.DisableCheckSpecialChar);
        Log.e(TAG, "getlistAutogenicDrillQuestionsSuccess:3:" + response);
        com.facebook.stetho.common.LogUtil.d("response", response);
        mWebView.callHandler("setUp", "" + response, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        WaitDialog.dismiss();
    }

    /**
     * A non-cancelable dialog shows the error text, and its only button closes this screen.
     */
    @Override
    public void getNonchoiceSelfBatchFail(String data) {
        DialogUtils.getInstance().getDialog(me, "提示", data, null, null, "好的", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        }).setCancelable(false);
    }

    /**
     * The video heading and list are shown or hidden together, depending on whether any videos
     * came back. The book list is always refreshed: a null or empty result clears it so the empty
     * view appears and the heading becomes a notice, while a non-empty result restores the saved
     * heading text.
     */
    @Override
    public void getRecWeiKeAndBookSuccess(RecWeiKeAndBook recWeiKeAndBook) {

        if(recWeiKeAndBook.getVideoRecommendList() == null || recWeiKeAndBook.getVideoRecommendList().size() <= 0){
            tvRecWeike.setVisibility(View.GONE);
            mRecyclerWeike.setVisibility(View.GONE);

        }else {
            tvRecWeike.setVisibility(View.VISIBLE);
            mRecyclerWeike.setVisibility(View.VISIBLE);
            weiKeAdapter.setNewData(recWeiKeAndBook.getVideoRecommendList());
            if(recWeiKeAndBook.getVideoRecommendList() !=null && recWeiKeAndBook.getVideoRecommendList().size()>0) {
                recWeiKeAndBook.getVideoRecommendList().get(0);
            }
        }
        if(recWeiKeAndBook.getBookRecommendList() ==null || recWeiKeAndBook.getBookRecommendList().size()<=0){
            tvRecBook.setText("暂无相关资源，请查看其它知识点");
            bookAdapter.setNewData(null);
        }else {
            tvRecBook.setText(recBookLabel);
            bookAdapter.setNewData(recWeiKeAndBook.getBookRecommendList());
        }
    }

    /**
     * A failed recommendation request leaves the screen unchanged.
     */
    @Override
    public void getRecWeiKeAndBookFail(String data) {

    }

    /**
     * Save succeeded: dismiss the wait dialog, open the report for the same adQuestionId, finish
     * this screen and reset isSubmit.
     */
    @Override
    public void saveReviewiSuccess(String data) {
        WaitDialog.dismiss();
        Intent intent = new Intent(me, DoTestingReportActivity.class);
        intent.putExtra("adQuestionId", adQuestionId);
        startActivity(intent);
        finish();
        isSubmit = true;
    }

    /**
     * Save failed: shows the same non-cancelable dialog as the page's saveError handler, and
     * resets isSubmit so the page can submit again.
     */
    @Override
    public void saveReviewiFail(String data) {
        WaitDialog.dismiss();
        DialogUtils.getInstance().getDialog(me, "保存失败", "试卷保存失败，请重试", "取消", null, "重新提交", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        }).setCancelable(false);
        isSubmit = true;
    }


    /**
     * The test-result callbacks of the contract do nothing on this screen.
     */
    @Override
    public void saveTestResultSuccess(String data) {
    }

    @Override
    public void saveTestResultError(EduResponse data) {
    }

    @Override
    public void saveTestResultFail(String data) {
    }
}
