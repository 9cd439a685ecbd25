/*
 * Shows a question book in a JS-bridge WebView and lets the student answer questions on the web
 * page and with images. Images can come from pen or finger drawing, from text typed over the
 * canvas, or from the camera. The page loads in getTestData, which also registers the bridge
 * handlers the page calls. When the page sends androidStartAnswer with a question id,
 * doAnswerByPen opens the pen panel for that question. Each saved canvas becomes a PNG path in the
 * thumbnail adapter's list, and committing stores that list in mPictureData under the current
 * question id. On doSubmit, the page's answers and mPictureData go to the presenter, which reports
 * back through the contract View callbacks. Shared state ties these steps together: postion,
 * mCurrentAnswerId, isEdit, isSubmit and the static FreeDrawView.nNote flag.
 */
package com.tellelin.eduplus.view.doquestion;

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
import com.tellelin.eduplus.freedrawview.FreeDrawView;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.Keybords;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.bookhistory.BookHistoryActivity;
import com.tellelin.eduplus.view.questionresult.QuestionResultActivity;
import com.tellelin.eduplus.view.testingdo.SharePicActivity;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calnefen.drawinglib.RyDrawingManager;
import com.calnefen.drawinglib.interfaces.IDrawingDataListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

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
 * Acts as the contract View for presenter callbacks, as TakePhoto's result listener, and as its
 * permission InvokeListener for camera capture. As IDrawingDataListener it receives points from
 * RyDrawingManager and forwards them to the answer canvas.
 */
public class DoQuestionActivity extends XBaseActivity<doQuestionPresenter> implements doQuestionContract.View, TakePhoto.TakeResultListener, InvokeListener, IDrawingDataListener {

    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.m_recycler_pen_img)
    RecyclerView mRecyclerPenImg;
    @BindView(R.id.m_btn_remove)
    AppCompatImageButton mBtnRemove;
    @BindView(R.id.m_tv_pen_commit)
    TextView mTvPenCommit;
    @BindView(R.id.pen_answer_view)
    LinearLayout penAnswerView;
    @BindView(R.id.m_btn_clear)
    AppCompatImageButton mBtnClear;
    @BindView(R.id.m_btn_edit)
    AppCompatImageButton mBtnEdit;
    @BindView(R.id.m_btn_back)
    AppCompatImageButton mBtnBack;
    @BindView(R.id.m_btn_add)
    AppCompatImageButton mBtnAdd;
    @BindView(R.id.m_btn_save)
    AppCompatImageButton mBtnSave;
    @BindView(R.id.m_free_draw_view)
    FreeDrawView mFreeDrawView;
    @BindView(R.id.m_btn_setting)
    AppCompatImageButton mBtnSetting;
    @BindView(R.id.m_layout_imgadapter)
    LinearLayout mLayoutImgadapter;
    @BindView(R.id.m_btn_input)
    AppCompatImageButton mBtnInput;
    @BindView(R.id.m_btn_photo)
    AppCompatImageButton mBtnPhoto;
    @BindView(R.id.m_free_draw_clean)
    ImageButton mFreeDrawClean;
    @BindView(R.id.m_free_draw_close)
    ImageButton mFreeDrawClose;
    @BindView(R.id.m_free_draw)
    FreeDrawView mFreeDraw;
    @BindView(R.id.m_free_drawrel)
    RelativeLayout mFreeDrawRel;
    @BindView(R.id.btn_do_input)
    EditText btn_do_input;
    /**
     * Taken from the launching intent and passed to the web page, the presenter and every result
     * or history screen this activity opens.
     */
    private String bookId = "";
    private String beId;
    /**
     * Index in the thumbnail adapter's list that the next save writes to or that remove deletes. A
     * value of -1 means no page is selected, and a value equal to the list size means the next
     * save appends a new page.
     */
    private int postion = -1;
    /**
     * Question id the page sent through androidStartAnswer. It is empty while no pen panel is
     * open, and a commit then stores nothing in mPictureData.
     */
    private String mCurrentAnswerId = "";
    int learningOrder = -1;
    String subjectId = "";
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    ImgAdapter mImgAdapter;
    /**
     * Image paths keyed by question id. The LinkedHashMap keeps questions in the order they were
     * first committed, and the whole map goes to saveTestResult.
     */
    Map<String, List<String>> mPictureData;
    /**
     * Holds the callback from the most recent androidStartAnswer call.
     */
    CallBackFunction function1;
    /**
     * This activity, used as the Context inside anonymous listeners and bridge handlers.
     */
    DoQuestionActivity me;
    MaterialDialog mProgressDialog;
    /**
     * Most recent question id reported by the page. submitError sends it as the questionId of an
     * error report.
     */
    private String setActionQuestionId = "";
    /**
     * Mirrors the last value given to setEdit. It decides whether pen data reaches the canvas and
     * whether a commit saves the canvas first.
     */
    private boolean isEdit = false;
    /**
     * Guards doSubmit so only one submission is in flight. It is cleared when a submission starts
     * and set again by the save fail or error callbacks and by the view-result button on success.
     */
    private boolean isSubmit = true;

    /**
     * Creates the TakePhoto instance early and restores its state from the saved bundle, so a
     * capture started before the activity was recreated can still deliver its result.
     */
    @Override
    public void onBundleHandle(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
    }

    /**
     * learningOrder falls back to -1 when the extra is absent. The string extras become null if
     * missing.
     */
    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        bookId = intent.getStringExtra("bookId");
        beId = intent.getStringExtra("beId");
        learningOrder = intent.getIntExtra("learningOrder", -1);
        subjectId = intent.getStringExtra("subjectId");
        LogUtils.d("subjectId", subjectId);
    }

    @Override
    public void onInitCircle() {
        // Must be set before getTestData, because that method shows dialogs with me as their
        // context.
        me = this;
        //切换科目时如果上次缓存用户输入数据
        SPUtils.getInstance().put("sp_duquestion_input", "");

        // Binding has to happen before any annotated view is used. getTestData below already
        // touches mWebView.
        ButterKnife.bind(this);

        mPictureData = new LinkedHashMap<>();

        // Registered here and again in onResume, and cleared in onPause, so only this screen
        // receives strokes while it is in the foreground.
        RyDrawingManager.getInstance().setDrawingDataListener(this);

        // The menu listener handles zoom, error reports, results, history, sharing and the scratch
        // canvas. callbackListener asks for confirmation before leaving.
        ToolBarHelper.initToolBar(this, toolbar, "试卷", onMenuItemClickListener, callbackListener);

        // Bridge handlers registered here reach mImgAdapter only when the page calls them, which
        // happens after the adapter is created below.
        getTestData();

        mImgAdapter = new ImgAdapter();

        //实例化布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Lays the page thumbnails out in one horizontal strip.
        mRecyclerPenImg.setLayoutManager(layoutManager);
        //设置adapter
        mRecyclerPenImg.setAdapter(mImgAdapter);
        //设置Item点击事件
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()

        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a thumbnail highlights it, draws its image on the canvas and makes it
                // the save target. A later save then replaces this page in place.
                mImgAdapter.checkposition = position;
                mFreeDrawView.clearDraw();
                String url = mImgAdapter.getData().get(position);
                postion = position;
                // If the file is gone, the canvas stays blank but the page is still selected.
                if (FileUtils.isFileExists(url)) {
                    Bitmap cameraBitmap = ImageUtils.getBitmap(url);
                    //cameraBitmap要求是不可被更改的  所以需要一次copy
                    Bitmap bitmap = cameraBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    mFreeDrawView.drawBitmap(bitmap);
                    // Only the copy is kept by the view, so the decoded source bitmap can be
                    // recycled at once.
                    if (!cameraBitmap.isRecycled()) {
                        cameraBitmap.recycle();
                    }
                }
                // These buttons are hidden by checkListData and by a new question. Tapping a
                // thumbnail is what shows them again.
                mBtnRemove.setVisibility(View.VISIBLE);
                mBtnEdit.setVisibility(View.VISIBLE);
                mImgAdapter.notifyDataSetChanged();
            }
        });
        // Starts in browse mode. The edit button is then hidden because no page is selected yet.
        setEdit(false);

        mBtnEdit.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RyDrawingManager.getInstance().setDrawingDataListener(this);
    }

    @Override
    protected void onPause() {
        // Clearing the listener stops strokes from reaching this canvas while the screen is
        // paused.
        RyDrawingManager.getInstance().setDrawingDataListener(null);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The WebView is emptied and destroyed after the base class teardown. Any exception from
        // releasing video players is ignored.
        super.onDestroy();
        mWebView.removeAllViews();
        mWebView.destroy();
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.m_btn_back, R.id.m_btn_add, R.id.m_tv_pen_commit, R.id.m_btn_clear, R.id.m_btn_edit, R.id.m_btn_save, R.id.m_btn_setting
            , R.id.m_btn_input, R.id.m_btn_photo, R.id.m_free_draw_clean, R.id.m_free_draw_close, R.id.m_btn_remove})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_btn_remove://删除当前选中

                // removeDrawView leaves postion at 0 if pages remain, or at -1 if the list is now
                // empty.
                removeDrawView();

                if (postion <= 0)
                    return;

                postion = postion - 1;
                break;
            case R.id.m_btn_add://进入编辑模式

                // Opens a blank canvas and sets postion to the list size, so the save appends.
                // With 2 pages, postion becomes 2, and saveDrawView sees 2 >= 3 as false and adds
                // at index 2.
                setEdit(true);

                mFreeDrawView.clearDraw();

                postion = mImgAdapter.getData().size();
                break;
            case R.id.m_btn_input:
                //切换科目时如果上次缓存用户输入数据
                SPUtils.getInstance().put("sp_duquestion_input", "");

                btn_do_input.setText("");

                // The field becomes visible before setEdit(true), so setEdit forces
                // FreeDrawView.nNote to false and typing does not draw.
                btn_do_input.setVisibility(View.VISIBLE);

                setEdit(true);
                mFreeDrawView.clearDraw();
                postion = mImgAdapter.getData().size();

                break;
            case R.id.m_btn_photo:

                // The photo goes to a millisecond-named JPEG in a temp folder on external storage.
                // The folder is created first because the camera writes straight to this file.
                File tempFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!tempFile.getParentFile().exists()) {
                    tempFile.getParentFile().mkdirs();
                }

                Uri imageUri = Uri.fromFile(tempFile);

                // Compression inside TakePhoto is turned off. takeSuccess compresses the images
                // with Luban instead.
                setCompressConfig();

                takePhoto.onPickFromCapture(imageUri);
                break;
            case R.id.m_btn_edit://进入编辑模式

                setEdit(true);
                break;
            case R.id.m_btn_back://返回浏览器模式

                setEdit(false);
                break;
            case R.id.m_free_draw_clean://清除画布

                // Clears every stroke on the scratch overlay, which is separate from the answer
                // canvas.
                mFreeDraw.undoAll();
                break;
            case R.id.m_free_draw_close://关闭画布

                mFreeDrawRel.setVisibility(View.GONE);
                break;
            case R.id.m_btn_save://保存当前画布的 作答结果
                // In text mode, postion moves to the end so the save below appends a new page
                // instead of replacing the selected one. The keyboard is also hidden.
                if (btn_do_input.getVisibility() == View.VISIBLE) {
                    //切换科目时如果上次缓存用户输入数据
                    SPUtils.getInstance().put("sp_duquestion_input", "" + btn_do_input.getText().toString());

                    setEdit(true);
                    mFreeDrawView.clearDraw();
                    postion = mImgAdapter.getData().size();

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // peekDecorView can return null while the window has no decor yet, so the
                    // keyboard is hidden only when a window token is available.
                    View v = getWindow().peekDecorView();
                    if (null != v) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }


                // Renders the canvas, stores it in the list, returns to browse mode and hides the
                // text field.
                saveDrawView();

                //切换科目时如果上次缓存用户输入数据
                SPUtils.getInstance().put("sp_duquestion_input", "");

                break;
            case R.id.m_btn_setting:
                startActivity(new Intent(me, WritingPadActivity.class));
                break;
            case R.id.m_tv_pen_commit:

                // Saves any open canvas, files the pages under the current question and closes the
                // panel.
                savePictureDataByPen();

                break;
            case R.id.m_btn_clear:
                //切换科目时如果上次缓存用户输入数据
                SPUtils.getInstance().put("sp_duquestion_input", "");
                // Clears only the strokes. Saved pages and their files are untouched.
                mFreeDrawView.clearDraw();
                break;
            default:
                break;
        }
    }

    /**
     * Renders the canvas view into a PNG named by the current millisecond time under the app's
     * penImages folder, then writes the path into the adapter list at postion. postion must lie
     * between 0 and the list size. For example, with list [a, b] and postion 1, b is removed and
     * its file deleted, and the new path goes to index 1. With postion 2, the path is appended.
     */
    void saveDrawView() {

        // Drawing is switched off before the view is captured.
        FreeDrawView.nNote = false;

        Log.e("TAG", "saveDrawView:" + FreeDrawView.nNote);
        long x = System.currentTimeMillis();
        String imageDir = PathUtils.getAppExtFilePath() + "/penImages";

        String url = imageDir + "/" + x + ".png";
        Bitmap bitmap = ImageUtils.view2Bitmap(mFreeDrawView);
        ImageUtils.save(bitmap, url, Bitmap.CompressFormat.PNG);
        LogUtils.d(url);

        List<String> data = mImgAdapter.getData();
        if (data.size() >= postion + 1) {
            String remove = data.remove(postion);
            FileUtils.deleteFile(remove);
            data.add(postion, url);
        } else {
            data.add(postion, url);
        }
        mImgAdapter.checkposition = postion;
        // Passes the same list back to refresh the strip with the saved page highlighted.
        mImgAdapter.setNewData(data);

        setEdit(false);

        btn_do_input.setVisibility(View.GONE);
    }

    //切换编辑模式
    private void setEdit(boolean edit) {

        FreeDrawView.nNote = edit;
        if (btn_do_input.getVisibility() == View.VISIBLE) {
            FreeDrawView.nNote = false;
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
            btn_do_input.setVisibility(View.GONE);
            boolean softInputShow = Keybords.isSoftInputShow(me);
            if (softInputShow) {
                Keybords.closeKeybord(btn_do_input, DoQuestionActivity.this.me);
            }
        }
    }

    /**
     * While the scratch overlay is showing, back closes it, turns drawing off and consumes the
     * event. Otherwise the key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && mFreeDrawRel.getVisibility() == View.VISIBLE) {
            mFreeDrawRel.setVisibility(View.GONE);
            FreeDrawView.nNote = false;
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Does nothing when no page is selected. Otherwise it drops the selected entry from the list,
     * clears the selection, and lets checkListData set postion to 0 or -1 and hide the edit and
     * remove buttons.
     */
    private void removeDrawView() {
        List<String> data = mImgAdapter.getData();
        if (postion < 0)
            return;
        if (data.size() >= postion + 1) {
            data.remove(postion);
        }
        postion = -1;
        mImgAdapter.checkposition = postion;
        checkListData(data);
        mImgAdapter.setNewData(data);
    }

    /**
     * If the panel is in edit mode, the canvas is saved first so unsaved strokes become a page.
     * With the panel hidden it returns at that point. Otherwise it stores the adapter's list under
     * the current question id, then resets the id, sets postion to 0 and detaches the list from
     * the adapter.
     */
    private void savePictureDataByPen() {
        if (isEdit) {
            saveDrawView();
        }

        if (penAnswerView.getVisibility() != View.VISIBLE) return;

        List<String> data = mImgAdapter.getData();
        //添加至预存
        if (!mCurrentAnswerId.equals("")) {
            mPictureData.put(mCurrentAnswerId, data);
        }
        penAnswerView.setVisibility(View.GONE);
        mCurrentAnswerId = "";
        postion = 0;

        mImgAdapter.setNewData(null);
    }

    /**
     * Configures the WebView and loads the book page. It sends the page a setUp message with the
     * ids, token, login type and subject, then registers every handler the page can call.
     * getQuestionsFail, getQuestionsError and createNewRecordSuccess call it again to reload.
     */
    private void getTestData() {

        WebViewHelper.setWebviewSetting(mWebView);

        // Stops the WebView from offering to save passwords entered in the page.
        mWebView.getSettings().setSavePassword(false);


        // Both dialogs are shown at once here, and the wait dialog is dismissed at the end of this
        // method rather than when the page finishes loading.
        WaitDialog.show(me, "正在载入...").setCanCancel(true);

        TipDialog.show(me, "加载成功", 0, 2);
        mWebView.loadUrl("http://api.quizhost.example:8020/book/book-detial.html");
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();


        // isQuestionBook is always 1 and type defaults to "0". subjectId comes from preferences,
        // not from the intent extra.
        JSONObject param = new JSONObject();
        param.put("bookId", bookId);
        param.put("beId", beId);
        param.put("userId", userId);
        param.put("token", token);
        param.put("isQuestionBook", 1);
        param.put("type", SPUtils.getInstance().getString("login_type", "0"));
        param.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info"));

        String json = param.toJSONString();
        LogUtils.d(json);
        // The page's reply to setUp is only logged.
        mWebView.callHandler("setUp", json, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
                Log.e("TAG", "onCallBack:" + data);
            }
        });


        // Shows the page's text in a dialog whose single button only closes it.
        mWebView.registerHandler("drillError", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                DialogUtils.getInstance().getDialog(me, "提示：", data, null, null, "好的", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                });
            }
        });

        // After the user confirms, the result screen opens 500 ms later with the same ids and this
        // activity finishes.
        mWebView.registerHandler("message", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                DialogUtils.getInstance().getDialog(me, "提示：", data, null, null, "好的", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(me, QuestionResultActivity.class);
                                intent.putExtra("bookId", bookId);
                                intent.putExtra("beId", beId);
                                intent.putExtra("learningOrder", learningOrder);
                                intent.putExtra("subjectId", subjectId);
                                startActivity(intent);
                                finish();
                            }
                        }, 500);

                    }
                });
            }
        });

        /**
         * 未开始作答 显示重新生成按钮
         */
        mWebView.registerHandler("showNoDate", new BridgeHandler() {

            // Regenerating shows a wait dialog and calls presenter.createNewRecord. On success
            // that reloads the page through getTestData. The other button opens the result screen
            // after 500 ms and finishes this activity.
            @Override
            public void handler(String data, CallBackFunction function) {

                DialogUtils.getInstance().getDialog(me, "提示：", data, "重新作答", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //重新生成试题
                        WaitDialog.show(me, "正在重新生成试题");
                        presenter.createNewRecord(bookId, beId);
                    }
                }, "好的", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(me, QuestionResultActivity.class);
                                intent.putExtra("bookId", bookId);
                                intent.putExtra("beId", beId);
                                intent.putExtra("learningOrder", learningOrder);
                                intent.putExtra("subjectId", subjectId);
                                startActivity(intent);
                                finish();
                            }
                        }, 500);
                    }
                });

            }
        });

        // data is the page's answer payload. savePictureDataByPen runs first so pages in an open
        // panel are included in mPictureData. subjectId is then overwritten from preferences,
        // falling back to "21".
        mWebView.registerHandler("doSubmit", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                //将画笔界面上的作答也保存到 预存里
                if (isSubmit) {
                    isSubmit = false;
                    savePictureDataByPen();

                    subjectId = SPUtils.getInstance().getString("sp_subject_id_info", "21");

                    LogUtils.d(data);

                    WaitDialog.show(me, "正在提交");
                    presenter.saveTestResult(bookId, beId, subjectId, data, mPictureData);
                }
            }
        });

        // Replies to the page immediately, then opens the pen panel for the question id carried in
        // data.
        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                function1 = function;
                function1.onCallBack("submitFromWeb exe, response data from Java");

                doAnswerByPen(data);
            }
        });

        mWebView.registerHandler("setActionQuestionId", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                // Stored only, and used as questionId when an error report is submitted.
                setActionQuestionId = data;

            }
        });

        // Opens the image viewer with data as its single picture at position 0.
        mWebView.registerHandler("BigPicture", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                ArrayList<String> pictureList = new ArrayList<>();

                pictureList.add(data);

                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(pictureList)
                        .setPosition(0)
                        .build();

                ImagePagerActivity.startActivity(me, pictureConfig);
            }
        });

        WaitDialog.dismiss();
    }

    /**
     * When a different question's panel is already open, it is committed first so switching
     * questions keeps its pages. The panel then opens in browse mode with a blank canvas and loads
     * this question's stored list, which is null the first time. A checkposition of -1 leaves no
     * thumbnail highlighted.
     */
    private void doAnswerByPen(String data) {
        if (penAnswerView.getVisibility() == View.VISIBLE) {
            savePictureDataByPen();
        }

        setEdit(false);
        mFreeDrawView.clearDraw();
        penAnswerView.setVisibility(View.VISIBLE);

        mCurrentAnswerId = data;
        postion = 0;
        List<String> list = mPictureData.get(mCurrentAnswerId);

        checkListData(list);
        mImgAdapter.checkposition = -1;
        mImgAdapter.setNewData(list);
    }

    /**
     * Sets postion to 0 when the list has pages and to -1 when it is null or empty. In both cases
     * edit and remove stay hidden until a thumbnail is tapped.
     */
    private void checkListData(List<String> list) {

        if (list == null || list.size() == 0) {
            postion = -1;
            mBtnEdit.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
        } else {
            postion = 0;
            mBtnEdit.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
        }
    }

    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {

                case R.id.menu_enlarge://放大

                    // Each tap adds 20 to the text zoom, capped at 400. For example, 390 becomes
                    // 410 and is clamped to 400.
                    int enlargesize = mWebView.getSettings().getTextZoom() + 20;
                    if (enlargesize > 400) {
                        enlargesize = 400;
                    }
                    mWebView.getSettings().setTextZoom(enlargesize);
                    return true;
                case R.id.menu_shrinkn://缩小
                    // Each tap subtracts 20, with a floor of 80. For example, 90 becomes 70 and is
                    // raised to 80, and 100 becomes exactly 80.
                    int shrinksize = mWebView.getSettings().getTextZoom() - 20;
                    if (shrinksize <= 80) {
                        shrinksize = 80;
                    }
                    mWebView.getSettings().setTextZoom(shrinksize);
                    return true;
                case R.id.menu_new_add:

                    // The input callback does nothing. The typed text is read from the dialog's
                    // field when the positive button is pressed.
                    MaterialDialog inputDialog = new MaterialDialog.Builder(me).title("题目纠错")
                            .content("题目纠错")
                            .positiveText("提交")
                            .widgetColor(Color.BLACK)
                            .positiveColor(Color.BLACK)
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                }
                            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (dialog.getInputEditText() != null) {
                                        submitError(dialog.getInputEditText().getText().toString());
                                    }
                                }
                            }).show();

                    return true;
                case R.id.menu_result://试卷结果

                    Intent questionIntent = new Intent(me, QuestionResultActivity.class);
                    questionIntent.putExtra("bookId", bookId);
                    questionIntent.putExtra("beId", beId);
                    questionIntent.putExtra("learningOrder", learningOrder);
                    questionIntent.putExtra("subjectId", subjectId);
                    startActivity(questionIntent);
                    return true;
                case R.id.menu_new_write:

                    // Shows the scratch overlay with drawing on. The close button or the back key
                    // hides it.
                    mFreeDrawRel.setVisibility(View.VISIBLE);

                    FreeDrawView.nNote = true;

                    return true;
                case R.id.menu_history://答题历史
                    Intent history = new Intent(me, BookHistoryActivity.class);
                    history.putExtra("bookId", bookId);
                    history.putExtra("beId", beId);
                    startActivity(history);
                    return true;
                case R.id.menu_save://图片分享
                    WaitDialog.show(me, "加载数据").setCanCancel(true);
                    // The page's reply is stored in preferences before the share screen opens. An
                    // empty reply means the image is not ready, and the user is asked to tap
                    // again.
                    mWebView.callHandler("getImgCode", "getImgCode", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            SPUtils.getInstance().put("getImgCode", data);
                            if (!StringUtils.isEmpty(data)) {
                                Intent shareIntent = new Intent(me, SharePicActivity.class);
                                startActivity(shareIntent);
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
     * Posts an error report for the last question id from setActionQuestionId together with the
     * typed remark, retrying up to 3 times. A toast appears only when the response message equals
     * the expected literal. Errors get only the base callback's handling.
     */
    private void submitError(String data) {

        OkGo.<EduResponse<String>>post("http://api.quizhost.example:8020/question/insertMistakeRecord")
                .tag(this)
                .retryCount(3)
                .params("userId", SP4Obj.getStudent().getStudentId())
                .params("token", SP4Obj.getToken())
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .params("subjectId", SPUtils.getInstance().getString("sp_subject_id_info"))
                .params("questionId", setActionQuestionId)
                .params("remark", data)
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
     * Created lazily and wrapped by TakePhotoInvocationHandler, so each call first goes through
     * invoke for the permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.tellelin.eduplus.R.menu.mnlx_evaluation_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Collects the original path of each captured image and hands the whole batch to compression.
     */
    @Override
    public void takeSuccess(TResult result) {

        ArrayList<TImage> images = result.getImages();

        List list = new ArrayList();

        for (TImage tImage : images) {
            list.add(tImage.getOriginalPath());
        }
        compressImage(list);
    }

    /**
     * Luban compresses each photo and skips files under 400 KB. onSuccess fires once per file, and
     * the paths are added to the strip only when the count matches the input. For one photo, the
     * first onSuccess gives size 1, which equals 1, so it is added. On error the dialog closes and
     * nothing is added. Adding does not change postion.
     */
    private void compressImage(List<String> photos) {

        LogUtils.d(photos);
        List stringList = new ArrayList();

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
                        //多张图片都压缩完后
                        stringList.add(file.getAbsolutePath());
                        if (stringList.size() == photos.size()) {

                            mImgAdapter.addData(stringList);

                            dismissCompressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissCompressDialog();
                        ToastUtils.showShort("图片压缩失败，请重试");
                    }
                }).launch();
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
    }

    /**
     * TakePhoto must save its pending capture state along with the activity's own state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets TakePhoto handle the camera result, which ends in takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // invokeParam was kept by invoke while permission was pending, so the interrupted
        // TakePhoto call can continue once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is now showing, so the parameter is kept for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_do_question;
    }

    @Override
    public void onDrawingDataChange(int dataType, int pointX, int pointY, long timeStamp) {
        // Pen points are dropped unless the panel is in edit mode.
        if (!isEdit) return;
        mFreeDrawView.onDrawingDataChange(dataType, pointX, pointY, timeStamp);
    }

    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog cannot be dismissed by tapping outside. Only the confirm button finishes
            // the activity.
            DialogUtils.getInstance().getDialog(me, null, "试卷还未提交，确定要返回书架么", "取消", null, "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finish();
                }
            }).setCancelable(false);

        }
    };

    private void setCompressConfig() {
        // Passing null with false turns TakePhoto's own compression off.
        getTakePhoto().onEnableCompress(null, false);
    }

    void showCompressDialog() {
        // Builds a new dialog only when none is showing, so repeated start events show just one.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {

            mProgressDialog = new MaterialDialog.Builder(this).cancelable(false).content("正在图片压缩")
                    .progress(true, 0).progressIndeterminateStyle(true).build();
            mProgressDialog.show();
        }
    }

    void dismissCompressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 试卷数据获取失败
     */
    @Override
    public void getQuestionsFail(String msg) {

        // Retrying calls getTestData, which reloads the page and registers the bridge handlers
        // again. Cancel finishes the activity.
        WaitDialog.dismiss();

        DialogUtils.getInstance().getDialog(me, null, "获取试卷数据失败,请重新获取", "取消", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        }, "重新获取", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                getTestData();
            }
        }).setCancelable(false);
    }

    @Override
    public void getQuestionsError(String msg) {

        // Same choices as getQuestionsFail, but the dialog shows the message the presenter
        // supplied.
        WaitDialog.dismiss();
        DialogUtils.getInstance().getDialog(me, "错误", msg, "取消", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        }, "重新获取", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                getTestData();
            }
        }).setCancelable(false);
    }

    @Override
    public void getQuestionsSuccess(String data) {

    }

    /**
     * 保存试卷成功
     */
    @Override
    public void saveTestResultSuccess(String msg) {

        // Viewing the result opens the result screen and finishes. The other button finishes
        // without opening it.
        WaitDialog.dismiss();

        DialogUtils.getInstance().getDialog(me, "保存成功", "试卷保存成功", "查看结果", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                //跳转生成结果界面
                Intent intent = new Intent(me, QuestionResultActivity.class);
                intent.putExtra("bookId", bookId);
                intent.putExtra("beId", beId);
                intent.putExtra("learningOrder", learningOrder);
                intent.putExtra("subjectId", subjectId);
                startActivity(intent);
                finish();

                // Reset after finishing. The other button finishes without resetting it.
                isSubmit = true;
            }
        }, "好的", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        }).setCancelable(false);
    }

    @Override
    public void saveTestResultFail(String msg) {

        // Both buttons only close the dialog. The flag is reset so the page's next submit reaches
        // doSubmit again.
        WaitDialog.dismiss();
        DialogUtils.getInstance().getDialog(me, "保存失败", "试卷保存失败，请重试", "取消", null, "重新提交", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        }).setCancelable(false);

        isSubmit = true;
    }

    @Override
    public void saveTestResultError(String msg) {

        // Handled like saveTestResultFail, but shows the presenter's message.
        WaitDialog.dismiss();

        DialogUtils.getInstance().getDialog(me, "保存失败", msg, "取消", null, "重新提交", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        }).setCancelable(false);

        isSubmit = true;
    }

    /**
     * 创建新的答题记录Success
     */
    @Override
    public void createNewRecordSuccess(String msg) {

        // A new record exists, so the page is loaded again to show the regenerated questions.
        WaitDialog.dismiss();
        getTestData();
    }

    @Override
    public void createNewRecordFail(String msg) {

        // The dialog only reports the failure. The current page stays as it is.
        WaitDialog.dismiss();
        DialogUtils.getInstance().getDialog(me, "生成失败", msg, "取消", null, "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        }).setCancelable(false);
    }
}
