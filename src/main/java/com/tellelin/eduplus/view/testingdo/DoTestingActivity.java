package com.tellelin.eduplus.view.testingdo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.PathUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.ImgAdapter;
import com.tellelin.eduplus.beans.AdaptiveDrillQuestions;
import com.tellelin.eduplus.freedrawview.FreeDrawView;
import com.tellelin.eduplus.general.HomeListener;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.Keybords;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.testing.TestingActivity;
import com.tellelin.eduplus.view.testingreport.DoTestingReportActivity;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calnefen.drawinglib.RyDrawingManager;
import com.calnefen.drawinglib.interfaces.IDrawingDataListener;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 做一键式测评卷-作答界面
 */
public class DoTestingActivity extends XBaseActivity<DoTestingPresenter> implements DoTestingContract.View, TakePhoto.TakeResultListener, InvokeListener, IDrawingDataListener {

    /**
     * This activity, assigned in onInitCircle and used as the Context for dialogs and intents
     * inside anonymous callbacks; it stays null until onInitCircle has run.
     */
    DoTestingActivity me;
    private HomeListener mHomeListen = null;

    /**
     * Maps the answer id sent by androidStartAnswer to that question's list of saved image paths.
     * A LinkedHashMap keeps questions in the order they were first stored. It is created in
     * onInitCircle and passed whole to saveTestResult.
     */
    Map<String, List<String>> mPictureData;
    /**
     * Text field shown by the input button; on save its text is written to the sp_duquestion_input
     * preference, and while it is visible setEdit keeps FreeDrawView.nNote false.
     */
    @BindView(R.id.btn_do_input)
    EditText btn_do_input;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Bridged WebView holding the H5 paper; every call in either direction between the page and
     * native code goes through it.
     */
    @BindView(R.id.WebView)
    BridgeWebView mWebView;


    /**
     * Per-question pen/photo answer panel; its being VISIBLE is what tells savePictureDataByPen
     * and doAnswerByPen that a question's pictures are open and must be stored back into
     * mPictureData.
     */
    @BindView(R.id.pen_answer_view)
    LinearLayout penAnswerView;
    @BindView(R.id.m_recycler_pen_img)
    RecyclerView mRecyclerPenImg;
    /**
     * Canvas of the pen panel; saveDrawView renders it to a PNG, and it only receives device pen
     * data while isEdit is true.
     */
    @BindView(R.id.m_free_draw_view)
    FreeDrawView mFreeDrawView;
    @BindView(R.id.m_btn_add)
    AppCompatImageButton mBtnAdd;
    @BindView(R.id.m_btn_remove)
    AppCompatImageButton mBtnRemove;
    @BindView(R.id.m_btn_edit)
    AppCompatImageButton mBtnEdit;
    @BindView(R.id.m_layout_imgadapter)
    LinearLayout mLayoutImgadapter;
    @BindView(R.id.m_btn_setting)
    AppCompatImageButton mBtnSetting;
    @BindView(R.id.m_btn_input)
    AppCompatImageButton mBtnInput;
    @BindView(R.id.m_btn_clear)
    AppCompatImageButton mBtnClear;
    @BindView(R.id.m_btn_save)
    AppCompatImageButton mBtnSave;
    @BindView(R.id.m_btn_photo)
    AppCompatImageButton mBtnPhoto;
    @BindView(R.id.m_btn_back)
    AppCompatImageButton mBtnBack;
    @BindView(R.id.m_tv_pen_commit)
    TextView mTvPenCommit;
    /**
     * Full-screen scratch pad opened from the toolbar menu, separate from the answer canvas; the
     * back key and its close button hide it.
     */
    @BindView(R.id.m_free_drawrel)
    RelativeLayout mFreeDrawRel;
    @BindView(R.id.m_free_draw_clean)
    ImageButton mFreeDrawClean;
    @BindView(R.id.m_free_draw_close)
    ImageButton mFreeDrawClose;
    @BindView(R.id.m_free_draw)
    FreeDrawView mFreeDraw;
    /**
     * Horizontal list of image paths for the open question; removeDrawView and saveDrawView change
     * its data list in place, and checkposition marks the highlighted item (-1 for none).
     */
    ImgAdapter mImgAdapter;


    /**
     * Back first closes the scratch pad if it is open, clearing FreeDrawView.nNote; otherwise it
     * asks for confirmation because the paper is not yet submitted. Returning true consumes the
     * key in both branches, so back never finishes the activity without the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mFreeDrawRel.getVisibility() == View.VISIBLE) {
                mFreeDrawRel.setVisibility(View.GONE);
                FreeDrawView.nNote = false;
            } else {

                DialogUtils.getInstance().getDialog(me, null, "试卷还未提交，确定要返回么", "取消", null, "确定", Color.BLACK,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        }).setCancelable(false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Toolbar navigation handler; shows the same leave-without-submitting confirmation as the back
     * key.
     */
    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DialogUtils.getInstance().getDialog(me, null, "试卷还未提交，确定要返回么", "取消", null, "确定", Color.BLACK,
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    }).setCancelable(false);
        }
    };

    /**
     * Handles the three toolbar menu items; returning false for any other id lets the framework
     * handle it.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {


            switch (item.getItemId()) {

                //题目纠错
                case R.id.menu_new_add:

                    // Error-report dialog; the input callback does nothing and the text is read in
                    // onPositive instead, so it is only sent when the submit button is pressed.
                    new MaterialDialog.Builder(me)
                            .title("题目纠错")
                            .content("题目纠错")
                            .positiveText("提交")
                            .widgetColor(Color.BLACK)
                            .positiveColor(Color.BLACK)
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("",
                                    "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                                        }
                                    })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (dialog.getInputEditText() != null) {
                                        submitError(dialog.getInputEditText().getText().toString());
                                    }

                                }
                            }).show();
                    return true;

                // 手写板
                case R.id.menu_new_write:
                    // Opens the scratch pad and sets FreeDrawView.nNote so the pad takes drawing
                    // input.
                    mFreeDrawRel.setVisibility(View.VISIBLE);
                    FreeDrawView.nNote = true;

                    return true;
                case R.id.menu_save:

                    // Share action: asks the page for its rendered image through getImgCode while
                    // a cancelable wait dialog shows. The reply is stored in the getImgCode
                    // preference, and the SharePicActivity intent carries no extras, so that
                    // preference is the only route the data takes onward. The one-element array
                    // lets the anonymous callback write to a final local.
                    WaitDialog.show(me, "加载数据").setCanCancel(true);
                    final String[] bytesPic = new String[1];
                    mWebView.callHandler("getImgCode", "getImgCode", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Log.d(TAG, "onCallBackgetImgCode: " + data);

                            Log.d(TAG, "onCallBackgetImgCode: " + data.length());
                            SPUtils.getInstance().put("getImgCode", data);
                            bytesPic[0] = data;

                            // An empty reply means the page has no image ready yet, so the user is
                            // told to tap again; the wait dialog is dismissed in both branches.
                            if (!StringUtils.isEmpty(data)) {
                                Log.d(TAG, "onCallBack: 1");
                                Intent intent = new Intent(me, SharePicActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort("正在生成图片，请稍候再次点击分享");
                            }
                            WaitDialog.dismiss();
                        }
                    });
                    return true;


                default:
                    return false;
            }
        }
    };


    /**
     * Posts the correction text with the student id, token, login type (default "0"), current
     * subject and setActionQuestionId, which the page sets through its bridge handler. The request
     * retries up to 3 times and is tagged with this activity, so onDestroy cancels it. A success
     * toast appears only when the reply's msg matches the exact success string.
     */
    private void submitError(String trim) {

        OkGo.<EduResponse<String>>post("http://api.sample-school.example:8020/question/insertMistakeRecord")
                .tag(this).retryCount(3)
                .params("userId", SP4Obj.getStudent().getStudentId())
                .params("token", SP4Obj.getToken())
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .params("subjectId", SPUtils.getInstance().getString("sp_subject_id_info"))
                .params("questionId", setActionQuestionId)
                .params("remark", trim)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        if ("操作成功".equals(response.body().msg)) {
                            ToastUtils.showShort("提交成功");
                        }
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Created lazily by getTakePhoto; onBundleHandle triggers the first creation.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when a permission check returns WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;

    /**
     * Answer id of the question whose pen panel is open; empty means none, and
     * savePictureDataByPen then stores nothing.
     */
    private String mCurrentAnswerId = "";
    /**
     * True while the canvas is being drawn on; it gates pen device input in onDrawingDataChange
     * and makes savePictureDataByPen save the canvas first.
     */
    private boolean isEdit = false;

    /**
     * TakePhoto has to restore its state here so a capture result delivered after the activity was
     * recreated still reaches takeSuccess.
     */
    @Override
    public void onBundleHandle(Bundle savedInstanceState) {
        super.onBundleHandle(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }


    /**
     * Paper filters read from the intent and forwarded to the page in the setUp payload; isChapter
     * is also passed on to the report screen.
     */
    private String knowledgeIds = "";
    private String isChapter = "0";
    private String editionId = "";
    private String gradeId = "";
    private String chapterIds = "";


    /**
     * getStringExtra returns null for a missing extra, which replaces the "" and "0" defaults, so
     * any of these fields can be null when they are put into the setUp JSON.
     */
    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        knowledgeIds = intent.getStringExtra("knowledgeIds");
        isChapter = intent.getStringExtra("isChapter");
        editionId = intent.getStringExtra("editionId");
        gradeId = intent.getStringExtra("gradeId");
        chapterIds = intent.getStringExtra("chapterIds");
        Log.e(TAG, "onIntentHandle::" + knowledgeIds + ",//isChapter//" + isChapter + ",//editionId//" + editionId);
        Log.e(TAG, "onIntentHandle::" + gradeId + "," + "//" + "//" + chapterIds);


    }

    /**
     * Main setup. me must be set and ButterKnife bound before any view is touched, and the bridge
     * handlers are registered before setUp so that calls from the page have somewhere to land.
     */
    @Override
    public void onInitCircle() {
        super.onInitCircle();

        // A home press finishes the activity, while recent and long-home presses only log;
        // listening starts in onResume and stops in onDestroy.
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

        // Clears any typed text left in the preference from an earlier session.
        SPUtils.getInstance().put("sp_duquestion_input", "");
        me = this;

        // Created before any bridge handler can store pictures into it.
        mPictureData = new LinkedHashMap<>();
        ButterKnife.bind(this);

        TipDialog.show(this, "正在加载", 0, 2);

        // Pen device events now reach onDrawingDataChange; onDestroy resets the listener to null.
        RyDrawingManager.getInstance().setDrawingDataListener(this);

        ToolBarHelper.initToolBar(this, toolbar, "测评",onMenuItemClickListener,callbackListener);

        WebViewHelper.setWebviewSetting(mWebView);

        //===加载====================================================================================================
        JSONObject object = new JSONObject();
        // setUp payload: credentials, the subject from preferences, the intent filters and the
        // login type defaulting to "0".
        object.put("token", SP4Obj.getToken());
        object.put("userId", SP4Obj.getStudent().getStudentId());
        object.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info"));
        object.put("knowledgeIds", knowledgeIds);
        object.put("isChapter", isChapter);
        object.put("editionId", editionId);
        object.put("gradeId", gradeId);
        object.put("chapterIds", chapterIds);
        object.put("type", SPUtils.getInstance().getString("login_type", "0"));


        //加载H5页面
        mWebView.loadUrl("http://api.sample-school.example:8020/testing/do_question.html");

        // The page sends the answer id of a question to be answered by pen; doAnswerByPen stores
        // any open question and opens this one.
        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {


            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                LogUtils.d(s);
                doAnswerByPen(s);

            }
        });

        //===图片展示================================================================================================
        mWebView.registerHandler("BigPicture", new BridgeHandler() {
            @Override

            public void handler(String img, CallBackFunction callBackFunction) {
                LogUtils.d(img);
                Log.e(TAG, "handler: " + img);
                ArrayList<String> data = new ArrayList<>();
                data.add(img);
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(data)
                        .setPosition(0)
                        .build();

                ImagePagerActivity.startActivity(me, config);
            }
        });

        // Id sent with saveTestResult and passed to the report screen.
        mWebView.registerHandler("setAdQuestionId", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                LogUtils.d(s);

                adQuestionId = s;
            }
        });

        // Question id that a correction from the toolbar menu refers to.
        mWebView.registerHandler("setActionQuestionId", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {

                setActionQuestionId = s;
            }
        });

        // Shows the page's error text; after OK and a 500 ms delay it opens TestingActivity with
        // tag "ce" and finishes this screen.
        mWebView.registerHandler("drillError", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {


                DialogUtils.getInstance().getDialog(me, "提示：", data, null, null, "好的", Color.BLACK,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        Intent intent = new Intent(DoTestingActivity.this, TestingActivity.class);
                                        intent.putExtra("tag", "ce");
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 500);
                            }
                        });
            }
        });


        // 确认提交
        mWebView.registerHandler("doSubmit", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {

                if (isSubmit) {
                    isSubmit = false;
                    LogUtils.d(s);
                    savePictureDataByPen();
                    WaitDialog.show(me, "正在提交").setCanCancel(true);
                    presenter.saveTestResult(SPUtils.getInstance().getString("sp_subject_id_info", "21"), s, adQuestionId, "", mPictureData);
                }


            }
        });


        // Serialized with the token; only the copy below drops it for logging.
        String data = object.toJSONString();
        // token is left out of the log
        JSONObject logged = new JSONObject(new LinkedHashMap<String, Object>(object));
        logged.remove("token");
        Log.e(TAG, "getlistAutogenicDrillQuestionsSuccess:3:" + logged.toJSONString());

        // Hands the filter JSON to the page so it can load the paper; the reply is only logged.
        mWebView.callHandler("setUp", data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

        // Horizontal strip of the open question's images under the canvas.
        mImgAdapter = new ImgAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerPenImg.setLayoutManager(manager);
        mRecyclerPenImg.setAdapter(mImgAdapter);

        // Selecting an image makes it the target of edit and remove: postion follows the selection
        // and the image is drawn onto a cleared canvas. copy(ARGB_8888, true) makes a separate
        // mutable bitmap, so the decoded one can be recycled right away. A missing file leaves the
        // canvas empty.
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                mImgAdapter.checkposition = position;
                mFreeDrawView.clearDraw();
                postion = position;

                String path = mImgAdapter.getData().get(position);
                if (FileUtils.isFileExists(path)) {
                    Bitmap bitmap = ImageUtils.getBitmap(path);
                    Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    mFreeDrawView.drawBitmap(copy);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle(); //回收
                    }
                }

                mBtnRemove.setVisibility(View.VISIBLE);
                mBtnEdit.setVisibility(View.VISIBLE);
                mImgAdapter.notifyDataSetChanged();

            }
        });

        // Starts out of edit mode; the edit button stays hidden until an image is selected.
        setEdit(false);
        mBtnEdit.setVisibility(View.GONE);


        RyDrawingManager.getInstance().setDrawingDataListener(this);


    }

    /**
     * Loads a different paper page and re-registers androidStartAnswer and doSubmit, replacing the
     * handlers from onInitCircle. This doSubmit submits on every call with mPictureData as it
     * stands, and it sends the serialized drill bean as the setUp payload.
     */
    @Override
    public void getlistAutogenicDrillQuestionsSuccess(AdaptiveDrillQuestions data) {

        mWebView.loadUrl("http://api.sample-school.example:8020/adaptivedrill/paper-detial.html");


        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {


            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                LogUtils.d(s);
                doAnswerByPen(s);

            }
        });

        // Set before doSubmit can fire, so the submission and the report use this id.
        adQuestionId = data.getAdQuestionId();


        //===提交试卷

        mWebView.registerHandler("doSubmit", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                LogUtils.d(s);
                WaitDialog.show(me, "正在提交").setCanCancel(true);
                presenter.saveTestResult(SPUtils.getInstance().getString("sp_subject_id_info", "21"), s, adQuestionId, "", mPictureData);
            }
        });

        String data1 = JSON.toJSONString(data);
        Log.e(TAG, "getlistAutogenicDrillQuestionsSuccess:3:" + data1);

        mWebView.callHandler("setUp", data1, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });


    }

    /**
     * Non-cancelable notice; OK finishes the activity, so a failed load never leaves an empty
     * paper on screen.
     */
    @Override
    public void getlistAutogenicDrillQuestionsFail(String message) {

        DialogUtils.getInstance().getDialog(me, "提示", message, null, null, "好的", Color.BLACK,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                }).setCancelable(false);


    }

    /**
     * After the success tip and a 1500 ms delay, opens the report with adQuestionId and isChapter,
     * finishes, and sets isSubmit back to true.
     */
    @Override
    public void saveTestResultSuccess(String data) {

        WaitDialog.dismiss();
        TipDialog.show(DoTestingActivity.this, "保存成功", 0, 0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DoTestingActivity.this, DoTestingReportActivity.class);
                intent.putExtra("adQuestionId", adQuestionId);
                intent.putExtra("isChapter", isChapter);
                startActivity(intent);
                finish();
                isSubmit = true;

            }
        }, 1500);

    }

    @Override
    public void saveTestResultError(EduResponse data) {

    }

    /**
     * Dismisses the submit wait dialog and shows a failure notice; setting isSubmit back to true
     * lets the page's next doSubmit call go through again.
     */
    @Override
    public void saveTestResultFail(String message) {
        WaitDialog.dismiss();
        DialogUtils.getInstance().getDialog(me, "保存失败",
                "试卷保存失败，请重试", "取消", null, "重新提交", Color.BLACK,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }).setCancelable(false);

        isSubmit = true;


    }

    /**
     * True when a submission may start; doSubmit in onInitCircle clears it while a request is
     * running.
     */
    private boolean isSubmit = true; //是否提交

    /**
     * Set by the setAdQuestionId handler or by getlistAutogenicDrillQuestionsSuccess.
     */
    private String adQuestionId = "";
    private String setActionQuestionId = "";
    private String TAG = "DoTestEvaluationActivity";


    /**
     * Confirming "直接提交" runs submit(); the other button only closes the dialog.
     */
    void showUnDoneDialog() {
        DialogUtils.getInstance().getDialog(me, "提示", "请检查试卷，有未作答试题", "继续作答", null, "直接提交", Color.BLACK,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        submit();

                    }
                }).setCancelable(false);
    }

    /**
     * Asks the page for its answers through the submit handler and reads the "data" array from the
     * JSON reply. If that array and mPictureData are both empty, the student is asked to answer
     * something; otherwise a wait dialog is shown.
     */
    private void submit() {
        mWebView.callHandler("submit", "77777", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                JSONObject jsonObject1 = JSON.parseObject(data);
                JSONArray jsonArray = jsonObject1.getJSONArray("data");

                LogUtils.d(data);
                if (jsonArray.size() == 0 && mPictureData.size() == 0) {
                    DialogUtils.getInstance().getDialog(me, "提示：", "没有任何题目作答，请作答。", null, null, "好的", Color.BLACK, null);
                } else {
                    WaitDialog.show(me, "正在提交").setCanCancel(true);

                }

            }
        });
    }

    /**
     * Sends the list to the page's notice handler as a JSON array string; the reply is ignored.
     */
    void notice(ArrayList<String> data) {

        String s = JSON.toJSONString(data);
        LogUtils.d(s);


        mWebView.callHandler("notice", s, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }


    /**
     * Switches the pen panel to another question. If a panel is already open, its images are first
     * stored under the previous id. The canvas is then cleared, edit mode left, and the stored
     * list for the new id loaded, which is null for a question with no pictures yet. For example,
     * after drawing 2 images for A and tapping B, A's 2 paths go into mPictureData and the adapter
     * shows B's list or nothing.
     */
    private void doAnswerByPen(String s) {

        if (penAnswerView.getVisibility() == View.VISIBLE) {
            savePictureDataByPen();
        }
        setEdit(false);

        mFreeDrawView.clearDraw();

        penAnswerView.setVisibility(View.VISIBLE);
        mCurrentAnswerId = s;
        Log.d(TAG, "doAnswerByPen: " + s);

        postion = 0;

        List<String> data = mPictureData.get(mCurrentAnswerId);
        checkListData(data);
        // No image is highlighted after a switch, even when the question already has images.
        mImgAdapter.checkposition = -1;
        mImgAdapter.setNewData(data);
    }


    /**
     * postion becomes -1 for an empty or null list and 0 otherwise; in both cases edit and remove
     * stay hidden until an item is clicked.
     */
    private void checkListData(List<String> data) {
        if (data == null || data.size() == 0) {
            postion = -1;
            mBtnEdit.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);

        } else {
            postion = 0;
            mBtnEdit.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the open question's images and closes the panel. A drawing in progress is saved
     * first, so the newest image is in the adapter list before it is copied into mPictureData.
     * With the panel hidden, nothing more happens. Afterwards the current id is cleared and the
     * adapter emptied.
     */
    private void savePictureDataByPen() {
        if (isEdit) {
            saveDrawView();
        }
        if (penAnswerView.getVisibility() != View.VISIBLE) {
            return;
        }
        List<String> data = mImgAdapter.getData();
        if (!mCurrentAnswerId.equals("")) {
            mPictureData.put(mCurrentAnswerId, data);
        }

        penAnswerView.setVisibility(View.GONE);
        mCurrentAnswerId = "";
        postion = 0;
        mImgAdapter.setNewData(null);
    }

    /**
     * Index into the adapter list that save and remove act on: -1 means none, and a value equal to
     * the list size means save appends a new image.
     */
    private int postion = -1;

    /**
     * 展示图片压缩加载Dialog
     */
    void showCompressDialog() {
        // Builds a new dialog only when none is showing, so repeated onStart calls do not stack
        // dialogs.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .content("正在图片压缩")
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .build();
            mProgressDialog.show();
        }
    }

    MaterialDialog mProgressDialog;

    /**
     * 图片压缩Dialog消失
     */
    void dismissCompressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Events from the pen device reach the canvas only in edit mode; otherwise they are dropped.
     */
    @Override
    public void onDrawingDataChange(int action, int x, int y, long time) {
        if (!isEdit) {
            return;
        }
        mFreeDrawView.onDrawingDataChange(action, x, y, time);
    }

    // 设置压缩参数
    private void setCompressConfig() {
        CompressConfig config = null;
        getTakePhoto().onEnableCompress(config, false);//不显示自带进度条

    }

    /**
     * 压缩图片
     *
     * @param photos
     */
    private void compressImage(final List photos) {

        LogUtils.d(photos);
        final List files = new ArrayList<>();
        final int[] failed = {0};
        Luban.with(this)
                .load(photos)
                .ignoreBy(400)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        showCompressDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        files.add(file.getAbsolutePath());
                        if (files.size() + failed[0] == photos.size()) {
                            mImgAdapter.addData(files);
                            dismissCompressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        failed[0]++;
                        if (files.size() + failed[0] == photos.size()) {
                            mImgAdapter.addData(files);
                            dismissCompressDialog();
                        }
                    }
                })
                .launch();
    }


    /**
     * Gathers the original paths of all captured images and hands them to compressImage.
     */
    @Override
    public void takeSuccess(TResult result) {
        List<String> list = new ArrayList<>();
        ArrayList<TImage> images = result.getImages();
        for (TImage image : images) {
            String originalPath = image.getOriginalPath();
            list.add(originalPath);
        }
        compressImage(list);

    }

    @Override
    public void takeFail(TResult result, String msg) {
        /**
         * 拍照失败后的方法
         */
    }

    @Override
    public void takeCancel() {
        /**
         * 取消拍照
         */
    }

    /**
     * 保存状态
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //保存当前状态，保证返回数据的重新传递
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Forwards the result to TakePhoto so a capture reaches takeSuccess, takeFail or takeCancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the permission result into a TakePhoto type and resumes the call saved in invokeParam.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Wrapped by TakePhotoInvocationHandler so TakePhoto calls go through invoke() for
        // permission checks first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new
                    TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * WAIT means a permission request is pending; the call is kept so it can be repeated once the
     * user answers.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @OnClick({R.id.m_btn_add,
            R.id.m_btn_remove,
            R.id.m_btn_edit,
            R.id.m_btn_setting,
            R.id.m_tv_pen_commit,
            R.id.m_btn_photo,
            R.id.m_btn_back,
            R.id.m_btn_clear,
            R.id.m_btn_save,
            R.id.m_btn_input,
            R.id.m_free_draw_clean,
            R.id.m_free_draw_close})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            //编辑
            case R.id.m_btn_edit:

                // Edits the selected image, which the item click has already drawn onto the
                // canvas; save then replaces it at postion.
                setEdit(true);

                break;
            // Starts a new text image: clears the stored text and the field, then shows the field.
            // setEdit runs after the field is visible, so nNote stays false, and postion = size
            // makes save append.
            case R.id.m_btn_input:
                SPUtils.getInstance().put("sp_duquestion_input", "");

                btn_do_input.setText("");
                btn_do_input.setVisibility(View.VISIBLE);

                setEdit(true);
                mFreeDrawView.clearDraw();

                postion = mImgAdapter.getData().size();

                break;

            // Starts a blank drawing at the end of the list; for example, with 2 images postion
            // becomes 2 and save inserts at index 2.
            case R.id.m_btn_add:
                setEdit(true);
                mFreeDrawView.clearDraw();

                postion = mImgAdapter.getData().size();
                break;

            case R.id.m_btn_remove:

                // Removes the image at postion and resets postion through checkListData to 0 or
                // -1.
                removeDrawView();

                if (postion <= 0) {
                    return;
                }
                postion -= 1;
                break;

            //设置
            case R.id.m_btn_setting:
                // Opens the writing pad settings screen.
                Intent intent = new Intent(me, WritingPadActivity.class);
                startActivity(intent);

                break;

            //提交答案
            case R.id.m_tv_pen_commit:
                // Stores the open question's images into mPictureData and closes the panel before
                // telling the page through isOver.
                savePictureDataByPen();

                mWebView.callHandler("isOver", "66666", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        LogUtils.d(data);
                    }
                });

                break;
            //拍题
            case R.id.m_btn_photo:

                // Capture target under external storage /temp, named by the current time in
                // milliseconds; the parent folder is created if needed.
                File file = new File(Environment.getExternalStorageDirectory(),
                        "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);

                // Setting compression before capture makes the capture result come back
                // uncompressed for compressImage.
                setCompressConfig();
                takePhoto.onPickFromCapture(imageUri);


                break;
            //返回
            case R.id.m_btn_back:

                // Leaves edit mode without saving the canvas, so the drawing is discarded.
                setEdit(false);

                break;
            case R.id.m_btn_clear:
                // Clears the canvas and any stored typed text.
                SPUtils.getInstance().put("sp_duquestion_input", "");

                mFreeDrawView.clearDraw();

                break;
            //保存
            case R.id.m_btn_save:
                // While the text field is visible, its text goes into the preference and the
                // keyboard is hidden before the canvas is saved; postion = size makes the text
                // image append. The preference holds the text only for the duration of
                // saveDrawView and is cleared right after it.
                if (btn_do_input.getVisibility() == View.VISIBLE) {

                    SPUtils.getInstance().put("sp_duquestion_input", "" + btn_do_input.getText().toString());

                    setEdit(true);
                    mFreeDrawView.clearDraw();

                    postion = mImgAdapter.getData().size();


                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View v = getWindow().peekDecorView();
                    if (null != v) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }

                }

                saveDrawView();
                SPUtils.getInstance().put("sp_duquestion_input", "");

                break;


            case R.id.m_free_draw_clean:

                // Undoes every stroke on the scratch pad.
                mFreeDraw.undoAll();
                break;

            case R.id.m_free_draw_close:

                mFreeDrawRel.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Switches the pen panel between drawing and browsing. FreeDrawView.nNote follows edit, except
     * that it is forced false while the text field is visible. Drawing hides the image strip,
     * edit, remove and commit and shows clear, save and back; browsing does the reverse and also
     * hides the text field and keyboard.
     */
    private void setEdit(boolean edit) {

        FreeDrawView.nNote=edit;


        if (btn_do_input.getVisibility() == View.VISIBLE) {
            FreeDrawView.nNote=false;
        }
        Log.e("TAG", "setEdit:" + FreeDrawView.nNote);

        if (edit) {
            isEdit = edit;
            mBtnEdit.setVisibility(View.GONE);
            mLayoutImgadapter.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);

            mBtnClear.setVisibility(View.VISIBLE);
            mBtnSave.setVisibility(View.VISIBLE);
            mBtnBack.setVisibility(View.VISIBLE);
            mTvPenCommit.setVisibility(View.GONE);
        } else {

            isEdit = edit;
            mBtnEdit.setVisibility(View.VISIBLE);
            mLayoutImgadapter.setVisibility(View.VISIBLE);

            mBtnRemove.setVisibility(View.VISIBLE);
            mBtnClear.setVisibility(View.GONE);
            mBtnSave.setVisibility(View.GONE);
            mBtnBack.setVisibility(View.GONE);
            mTvPenCommit.setVisibility(View.VISIBLE);
            btn_do_input.setVisibility(View.GONE);
            if (Keybords.isSoftInputShow(me)) {
                Keybords.closeKeybord(btn_do_input, me);
            }

        }
    }

    //删除图片
    private void removeDrawView() {
        List<String> data = mImgAdapter.getData();
        if (postion < 0) {
            return;
        }
        if (data.size() >= postion + 1) {
            data.remove(postion);
        }
        postion = -1;
        mImgAdapter.checkposition = postion;
        checkListData(data);
        mImgAdapter.setNewData(data);
    }

    /**
     * Renders the canvas to a PNG named by the current milliseconds under the app's penImages
     * folder. An existing index is replaced and its old path passed to FileUtils.deleteDir; an
     * index equal to the size appends. For example, with 2 images postion 1 replaces the second
     * and postion 2 adds a third. The new image is highlighted and the panel returns to browsing.
     */
    void saveDrawView() {
        FreeDrawView.nNote =false;

        Log.e(TAG, "saveDrawView:" + FreeDrawView.nNote);

        long time = System.currentTimeMillis();
        String dir = PathUtils.getAppExtFilePath() + "/penImages";
        String path = dir + "/" + time + ".png";
        Bitmap bitmap = ImageUtils.view2Bitmap(mFreeDrawView);
        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
        LogUtils.d(path);
        List<String> data = mImgAdapter.getData();

        if (data.size() >= postion + 1) {
            String s = data.remove(postion);
            FileUtils.deleteDir(s);
            data.add(postion, path);
        } else {
            data.add(postion, path);
        }
        mImgAdapter.checkposition = postion;
        mImgAdapter.setNewData(data);
        setEdit(false);

        btn_do_input.setVisibility(View.GONE);

    }


    @Override
    public int layoutId() {
        return R.layout.activity_do_testing;
    }

    /**
     * 创建添加添加头部菜单
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.jiucuo_toolbat_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Home-key listening only runs while this activity is active.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mHomeListen.startListen();
    }

    /**
     * Stops the home listener, detaches the pen device listener so events no longer reach this
     * activity, destroys the WebView, and cancels OkGo requests tagged with this activity, such as
     * submitError.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomeListen.stopListen();
        RyDrawingManager.getInstance().setDrawingDataListener(null);
        mWebView.removeAllViews();
        mWebView.destroy();
        OkGo.getInstance().cancelTag(this);
    }


}
