/*
 * Shows one of three web pages for a wrong question (answer analysis, correction or consolidation
 * practice, chosen by the "type" extra) in a bridge WebView, and lets the student attach image
 * answers per question. The page calls "androidStartAnswer" with a question id to open the pen
 * panel. Images are drawn on FreeDrawView, which is fed pen events from RyDrawingManager while
 * editing, or are captured with TakePhoto and compressed with Luban; both kinds land in
 * mImgAdapter. Closing the panel files the adapter's list under the current id in mPictureData.
 * "showPic" flushes the open panel and hands the whole map to the presenter, whose saveImgSuccess
 * or saveImgFail replies to the page through "showAnswerAll".
 */
package com.tellelin.eduplus.view.wrongquestionsee;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.valvivel.eduplus.baselibrary.utils.PathUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.ImgAdapter;
import com.tellelin.eduplus.freedrawview.FreeDrawView;
import com.tellelin.eduplus.general.HomeListener;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.Keybords;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.testingreport.DoTestingReportActivity;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.calnefen.drawinglib.RyDrawingManager;
import com.calnefen.drawinglib.interfaces.IDrawingDataListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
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
 * One instance is the presenter's view, TakePhoto's result and permission listener, and the pen
 * device's drawing listener, so all of those callbacks share the fields below.
 */
public class QuestionShowActivity extends XBaseActivity<WrongQuestionSeePresenter> implements WrongQuestionSeeContract.View, TakePhoto.TakeResultListener, InvokeListener, IDrawingDataListener {


    private static final String TAG = "TAG>QuestionShow";
    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    @BindView(R.id.m_btn_back)
    AppCompatImageButton mBtnBack;
    @BindView(R.id.m_btn_save)
    AppCompatImageButton mBtnSave;
    @BindView(R.id.m_btn_clear)
    AppCompatImageButton mBtnClear;
    @BindView(R.id.m_btn_edit)
    AppCompatImageButton mBtnEdit;
    @BindView(R.id.m_btn_add)
    AppCompatImageButton mBtnAdd;
    @BindView(R.id.m_btn_remove)
    AppCompatImageButton mBtnRemove;
    @BindView(R.id.m_btn_setting)

    AppCompatImageButton mBtnSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the image paths of the question currently open in the pen panel; its checkposition
     * field marks which item is highlighted (-1 for none).
     */
    ImgAdapter mImgAdapter;
    @BindView(R.id.m_layout_imgadapter)
    LinearLayout mLayoutImgadapter;
    @BindView(R.id.m_tv_pen_commit)
    TextView mTvPenCommit;
    @BindView(R.id.pen_answer_view)
    LinearLayout penAnswerView;
    @BindView(R.id.m_recycler_pen_img)
    RecyclerView mRecyclerPenImg;
    @BindView(R.id.m_free_draw_view)
    FreeDrawView mFreeDrawView;
    /**
     * Reference to this activity for use inside the anonymous listeners and dialogs.
     */
    QuestionShowActivity me;
    private HomeListener mHomeListen = null;
    /**
     * Index in mImgAdapter's list that the next saveDrawView writes to and removeDrawView deletes;
     * -1 means no target. For example, pressing add with two images sets it to 2, so the next save
     * appends at index 2.
     */
    private int postion = -1;
    /**
     * Question id to list of saved image paths; a LinkedHashMap keeps the order in which questions
     * were first stored.
     */
    Map<String, List<String>> mPictureData;
    /**
     * Id of the question whose images are in the adapter; "" means the panel holds no question,
     * and savePictureDataByPen then stores nothing.
     */
    private String mCurrentAnswerId = "";
    /**
     * True while the canvas is being drawn on; onDrawingDataChange drops pen events when false,
     * and savePictureDataByPen captures the canvas first when true.
     */
    private boolean isEdit = false;
    @BindView(R.id.btn_do_input)
    EditText btn_do_input;

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);

        // Missing extras come back as null and replace the "" defaults; type is compared with
        // equals in onInitCircle.
        questionId = intent.getStringExtra("questionId");
        subjectId = intent.getStringExtra("subjectId");
        type = intent.getStringExtra("type");
        wrongId = intent.getStringExtra("wrongId");
        wrongType = intent.getStringExtra("wrongType");
    }


    @Override
    public void onInitCircle() {
        super.onInitCircle();

        // Pressing the home key finishes this screen; the recent-apps and long-home events are
        // only logged.
        mHomeListen = new HomeListener(this);
        //设置监听者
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

        // Starts with an empty typed-input value so text from an earlier screen is not reused.
        SPUtils.getInstance().put("sp_duquestion_input", "");

        me = this;
        // Binding must happen before any @BindView field below is touched.
        ButterKnife.bind(this);

        TipDialog.show(this, "正在加载", 0, 2);
        // "answer" opens the analysis page, "dingzheng" opens the correction page, and any other
        // value opens the practice page.
        if (type.equals("answer")) {
            showQuestionAnswer();
        } else if (type.equals("dingzheng")) {
            doQuestion();

        } else {
            suggestion();


        }


        //注册传递图片地址的方法
        mWebView.registerHandler("showPic", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("showPic:", data);
                //将画笔界面上的作答也保存到 预存里
                savePictureDataByPen();
                presenter.saveImg(mPictureData);

            }
        });
        //注册跳转到笔答作答的方法
        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("androidStartAnswer:", data);

                function.onCallBack("submitFromWeb exe, response data from Java");

                doAnswerByPen(data);
            }
        });

        //完成作答
        mWebView.registerHandler("showFinish", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("showPic:", data);


                MessageDialog.show(me, "提示", "暂未有合适的巩固练习题目", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();

                    }
                });

            }
        });

        // The image strip scrolls horizontally; each item is one saved answer image path.
        mPictureData = new LinkedHashMap<>();
        mImgAdapter = new ImgAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerPenImg.setLayoutManager(manager);
        mRecyclerPenImg.setAdapter(mImgAdapter);


        // Selecting an image highlights it, loads its file onto the cleared canvas, and sets
        // postion so a later save replaces that same index.
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int checkposition) {
                mImgAdapter.checkposition = checkposition;
                mFreeDrawView.clearDraw();
                postion = checkposition;
                //获得地址
                String path = mImgAdapter.getData().get(checkposition);
                if (FileUtils.isFileExists(path)) {
                    Bitmap bitmap = ImageUtils.getBitmap(path);
                    // copy(..., true) gives a mutable bitmap the canvas can draw on, which lets
                    // the decoded original be recycled right after.
                    Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    //直接通过路径获取bitmap

                    mFreeDrawView.drawBitmap(bitmapCopy);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                mBtnRemove.setVisibility(View.VISIBLE);
                mBtnEdit.setVisibility(View.VISIBLE);
                mImgAdapter.notifyDataSetChanged();
            }
        });

        // Starts outside edit mode, then hides the edit button because no image is selected yet.
        setEdit(false);
        mBtnEdit.setVisibility(View.GONE);
    }

    /** The toolbar's zoom and commit items, which onMenuItemClickListener handles. */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.kscp_evaluation_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Commit opens the testing report. Enlarge adds 20 to the text zoom, capped at 400, so 390
     * becomes 400. Shrink subtracts 20 with a floor of 80, so 90 becomes 80 and 100 also becomes
     * 80.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {

                case R.id.menu_commit:
                    ActivityUtils.startActivity(DoTestingReportActivity.class);
                    return true;
                case R.id.menu_enlarge:
                    int enlargedZoom = mWebView.getSettings().getTextZoom();
                    enlargedZoom += 20;
                    if (enlargedZoom > 400) {
                        enlargedZoom = 400;
                    }
                    mWebView.getSettings().setTextZoom(enlargedZoom);
                    return true;
                case R.id.menu_shrinkn:
                    int shrunkZoom = mWebView.getSettings().getTextZoom();
                    shrunkZoom -= 20;
                    if (shrunkZoom <= 80) {
                        shrunkZoom = 80;
                    }
                    mWebView.getSettings().setTextZoom(shrunkZoom);
                    return true;
            }
            return false;
        }
    };

    @Override
    public int layoutId() {
        return R.layout.activity_question_show;

    }


    /**
     * Toolbar navigation handler; it simply closes the screen.
     */
    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private boolean isSubmit = true;
    private String setActionQuestionId = "";

    /**
     * If another question's panel is open, its images are filed first. The panel is then reopened
     * with the list stored for the new id. An id with no entry gives null, which checkListData
     * turns into postion -1 with an empty strip.
     */
    private void doAnswerByPen(String questionId) {

        if (penAnswerView.getVisibility() == View.VISIBLE) {
            savePictureDataByPen();
        }

        setEdit(false);
        mFreeDrawView.clearDraw();
        penAnswerView.setVisibility(View.VISIBLE);
        mCurrentAnswerId = questionId;

        Log.d(TAG, "doAnswerByPen: " + questionId);
        // Provisional value; checkListData below overrides it with 0 or -1 depending on the list.
        postion = 0;
        //开始闭卷作答
        List<String> answers = mPictureData.get(mCurrentAnswerId);

        checkListData(answers);

        // Nothing is highlighted right after switching questions.
        mImgAdapter.checkposition = -1;
        mImgAdapter.setNewData(answers);

    }

    /**
     * Both branches hide edit and remove until an image is picked; only postion differs, 0 for a
     * non-empty list and -1 for an empty one.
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
     * 承接上个方法(作答)
     */
    private void savePictureDataByPen() {

        if (isEdit) {
            saveDrawView();
        }
//        保存
//        上一个问题的答案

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
        // Empties the strip; the previous list object is the one just stored in mPictureData.
        mImgAdapter.setNewData(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets TakePhoto turn the camera result into a takeSuccess, takeFail or
        // takeCancel callback.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private TakePhoto takePhoto;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the TakePhoto call that invoke parked with a WAIT result, using the saved
        // invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so each call first goes through
     * invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    private InvokeParam invokeParam;


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    private String questionId = "";
    private String subjectId = "";

    private String type = "";
    private String wrongType = "";
    private String wrongId = "";

    @Override
    public void takeSuccess(TResult result) {


        ArrayList<TImage> images = result.getImages();
        List<String> images2 = new ArrayList<>();
        for (TImage image : images) {
            images2.add(image.getOriginalPath());
        }
        compressImage(images2);


    }


    @Override
    public void takeFail(TResult result, String msg) {


    }

    @Override
    public void takeCancel() {


    }

    @Override
    public void saveImgSuccess(String json) {

        LogUtils.d(json);

        JSONArray array = JSONArray.parseArray(json);

        String str = "";
        for (int i = 0; i < array.size(); i++) {
            String arrStr = (String) array.get(i);
            if (arrStr != null && arrStr.length() > 0) {
                if (str.equals("")) {
                    str = arrStr;
                } else {
                    str += "," + arrStr;
                }
            }

        }

        mWebView.callHandler("showAnswerAll", str, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

    }

    @Override
    public void saveImgFail(String json) {
        mWebView.callHandler("showAnswerAll", json, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

    }

    MaterialDialog mProgressDialog;

    /**
     * A new dialog is built only when none is showing, so repeated onStart calls do not stack
     * dialogs.
     */
    void showCompressDialog() {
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

    /**
     * Does nothing if the dialog was never created.
     */
    void dismissCompressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Same payload as doQuestion and suggestion, with only the toolbar title and page differing:
     * token, student id, subject, question and wrong ids, wrong type, and login type (default
     * "0"). Concatenating with "" turns a null question or wrong id into the text "null".
     */
    public void showQuestionAnswer() {

        ToolBarHelper.initToolBar(this, toolbar, "答案解析", onMenuItemClickListener, callbackListener);

        WebViewHelper.setWebviewSetting(mWebView);

        JSONObject object = new JSONObject();
        object.put("token", SP4Obj.getToken());
        object.put("userId", SP4Obj.getStudent().getStudentId());
        object.put("subjectId", subjectId);
        object.put("questionId", questionId + "");
        object.put("wrongType", wrongType);
        object.put("wrongId",  wrongId + "");
        object.put("type",  SPUtils.getInstance().getString("login_type", "0"));
        mWebView.loadUrl("http://webapp.example:8020/wrong/question-info.html");


        String s = object.toJSONString();
        mWebView.callHandler("setUp", s, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
    }

    public void doQuestion() {

        ToolBarHelper.initToolBar(this, toolbar, "订正", onMenuItemClickListener, callbackListener);

        WebViewHelper.setWebviewSetting(mWebView);


        JSONObject object = new JSONObject();
        object.put("token", SP4Obj.getToken());
        object.put("userId", SP4Obj.getStudent().getStudentId());
        object.put("subjectId", subjectId);
        object.put("questionId", questionId + "");
        object.put("wrongType", wrongType);
        object.put("wrongId",  wrongId + "");
        object.put("type",  SPUtils.getInstance().getString("login_type", "0"));
        mWebView.loadUrl("http://webapp.example:8020/wrong/do-question.html");


        String s = object.toJSONString();
        mWebView.callHandler("setUp", s, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

    }

    public void suggestion() {

        ToolBarHelper.initToolBar(this, toolbar, "巩固练习", onMenuItemClickListener, callbackListener);

        WebViewHelper.setWebviewSetting(mWebView);


        JSONObject object = new JSONObject();
        object.put("token", SP4Obj.getToken());
        object.put("userId", SP4Obj.getStudent().getStudentId());
        object.put("subjectId", subjectId);
        object.put("questionId", questionId + "");
        object.put("wrongType", wrongType);
        object.put("wrongId",  wrongId + "");
        object.put("type",  SPUtils.getInstance().getString("login_type", "0"));
        mWebView.loadUrl("http://webapp.example:8020/wrong/suggestion.html");


        String s = object.toJSONString();
        mWebView.callHandler("setUp", s, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pen events reach this screen only while it is in the foreground; onPause detaches the
        // listener again.
        RyDrawingManager.getInstance().setDrawingDataListener(this);
    }

    @Override
    protected void onPause() {
        RyDrawingManager.getInstance().setDrawingDataListener(null);
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JCVideoPlayerStandard.releaseAllVideos();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child views are removed before the WebView itself is destroyed.
        mWebView.removeAllViews();
        mWebView.destroy();
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {

        }

    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first, for example to leave fullscreen; the screen
        // closes only if the player did not consume it.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onDrawingDataChange(int action, int x, int y, long time) {
        if (!isEdit) {
            return;
        }
        mFreeDrawView.onDrawingDataChange(action, x, y, time);
    }

    /**
     * Passing null disables TakePhoto's own compression because compressImage runs Luban instead.
     * The getTakePhoto call also creates the takePhoto field, which m_btn_photo uses right
     * afterwards.
     */
    private void setCompressConfig() {
        getTakePhoto().onEnableCompress(null, false);
    }

    /**
     * Joins every stored path across all questions with commas and logs the running string after
     * each question.
     */
    private void getImgLocal() {
        mPictureData.keySet();

        String mPstr = "";

        for (String key : mPictureData.keySet()) {

            for (int i = 0; i < mPictureData.get(key).size(); i++) {

                if (mPstr.equals("")) {
                    mPstr = mPictureData.get(key).get(i);
                } else {
                    mPstr += "," + mPictureData.get(key).get(i);
                }
            }
            Log.d(TAG, "handler: mPstr:" + mPstr.substring(1, mPstr.length()));
        }
    }

    /**
     * Luban reports each file separately, leaving files under 400 KB uncompressed. Successes and
     * failures are counted, and when their sum reaches the input count, all successful files are
     * added in one batch. For example, with 3 inputs and 1 error, the third callback adds the 2
     * results and closes the dialog.
     */
    private void compressImage(List<String> paths) {
        LogUtils.d(paths);
        final List<String> files = new ArrayList<>();
        final List<String> finalPaths = paths;
        final int[] failed = {0};
        Luban.with(this)
                .load(paths)
                .ignoreBy(400)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showCompressDialog();

                    }

                    @Override
                    public void onSuccess(File file) {
                        files.add(file.getAbsolutePath());
                        if (files.size() + failed[0] == finalPaths.size()) {
                            mImgAdapter.addData(files);
                            dismissCompressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        failed[0]++;
                        if (files.size() + failed[0] == finalPaths.size()) {
                            mImgAdapter.addData(files);
                            dismissCompressDialog();
                        }
                    }
                }).launch();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its pending capture state across activity recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @OnClick({R.id.m_btn_photo, R.id.m_tv_pen_commit, R.id.m_btn_back, R.id.m_btn_save, R.id.m_btn_clear, R.id.m_btn_edit, R.id.m_btn_input, R.id.m_btn_add, R.id.m_btn_remove, R.id.m_btn_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_btn_photo:
                // The capture goes to a millisecond-named JPEG under the external storage temp
                // folder, and the folder is created if missing.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                //压缩配置
                setCompressConfig();
                takePhoto.onPickFromCapture(imageUri);
                break;
            case R.id.m_btn_setting:

                // Opens the writing pad screen.
                Intent intent = new Intent(this, WritingPadActivity.class);
                startActivity(intent);
                break;
            case R.id.m_btn_back:
                // Leaves edit mode without saving the canvas.
                setEdit(false);
                break;
            case R.id.m_btn_save:

                // When the text field is shown, its text is stored under "sp_duquestion_input"
                // while the canvas is captured, and the key is cleared again after saveDrawView.
                // postion is set to the list size so the capture is appended, and the keyboard is
                // hidden first.
                if (btn_do_input.getVisibility() == View.VISIBLE) {

                    SPUtils.getInstance().put("sp_duquestion_input", btn_do_input.getText().toString() + "");

                    setEdit(true);
                    mFreeDrawView.clearDraw();
                    postion = mImgAdapter.getData().size();
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //如果开始点击屏幕的时候是有软键盘的则隐藏
                    View view1 = getWindow().peekDecorView();
                    if (null != view1) {
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }

                }

                saveDrawView();
                SPUtils.getInstance().put("sp_duquestion_input", "");
                break;
            case R.id.m_btn_input:
                // The text field must be visible before setEdit runs, because setEdit then forces
                // nNote to false. The canvas is cleared, and postion set to the list size makes
                // the result append.
                SPUtils.getInstance().put("sp_duquestion_input", "");
                btn_do_input.setText("");
                btn_do_input.setVisibility(View.VISIBLE);
                setEdit(true);
                mFreeDrawView.clearDraw();
                postion = mImgAdapter.getData().size();

                break;
            case R.id.m_btn_clear:
                SPUtils.getInstance().put("sp_duquestion_input", "");
                mFreeDrawView.clearDraw();
                break;
            case R.id.m_tv_pen_commit:
                //闭卷作答
                savePictureDataByPen();
                break;
            case R.id.m_btn_edit:
                // Re-enters editing on the selected image; postion still points at it from the
                // item click.
                setEdit(true);
                break;
            case R.id.m_btn_add:
                // Starts a blank drawing that saveDrawView will append at the end of the list.
                setEdit(true);
                mFreeDrawView.clearDraw();
                postion = mImgAdapter.getData().size();
                break;
            case R.id.m_btn_remove:
                // removeDrawView leaves postion at 0 when images remain and -1 when the list is
                // empty.
                removeDrawView();

                if (postion <= 0) {
                    return;
                }
                postion = postion - 1;
                break;

        }
    }

    /**
     * FreeDrawView.nNote follows state except when the text field is visible, where it stays
     * false. Entering edit mode hides the strip, edit, remove and commit and shows clear, save and
     * back. Leaving it does the reverse, hides the text field and closes the keyboard.
     */
    private void setEdit(boolean state) {
        FreeDrawView.nNote = state;
        if (btn_do_input.getVisibility() == View.VISIBLE) {
            FreeDrawView.nNote = false;
        }
        Log.e(TAG, "setEdit:" + FreeDrawView.nNote);
        if (state) {
            isEdit = state;
            mBtnEdit.setVisibility(View.GONE);
            mLayoutImgadapter.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
            mBtnClear.setVisibility(View.VISIBLE);
            mBtnSave.setVisibility(View.VISIBLE);
            mBtnBack.setVisibility(View.VISIBLE);
            mTvPenCommit.setVisibility(View.GONE);
        } else {
            isEdit = state;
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

    /**
     * Deletes the list entry at postion only when that index exists. checkListData then sets
     * postion and the button state from what remains, and the adapter is refreshed.
     */
    private void removeDrawView() {
        List<String> oldlist = mImgAdapter.getData();
        if (postion < 0) {
            return;
        }
        if (oldlist.size() >= postion + 1) {
            oldlist.remove(postion);
        }
        postion = -1;
        mImgAdapter.checkposition = postion;
        checkListData(oldlist);
        mImgAdapter.setNewData(oldlist);
    }

    /**
     * Renders the canvas view to a millisecond-named PNG under the app's penImages folder. If
     * postion is an existing index, that entry's file is deleted and replaced; otherwise the path
     * is inserted at postion. For example, with [a, b] and postion 1, b's file is deleted and the
     * new path takes index 1. The saved item is then highlighted and edit mode ends.
     */
    void saveDrawView() {
        FreeDrawView.nNote = false;
        Log.e(TAG, "saveDrawView:" + FreeDrawView.nNote);
        long pathName = System.currentTimeMillis();
        String mPegDir = PathUtils.getAppExtFilePath() + "/penImages";
        final String path = mPegDir + "/" + pathName + ".png";
        Bitmap bitmap = ImageUtils.view2Bitmap(mFreeDrawView);
        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
        LogUtils.d(path);
        List<String> old = mImgAdapter.getData();
        if (old.size() >= postion + 1) {
            String remove = old.remove(postion);
            FileUtils.deleteFile(remove);
            old.add(postion, path);
        } else {
            old.add(postion, path);
        }
        mImgAdapter.checkposition = postion;
        mImgAdapter.setNewData(old);

        setEdit(false);
        btn_do_input.setVisibility(View.GONE);
    }


}
