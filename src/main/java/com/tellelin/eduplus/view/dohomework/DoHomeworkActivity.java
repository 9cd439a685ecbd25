/*
 * Runs a homework-answering screen around a web page reached through a JavaScript bridge. The page
 * loads the questions and asks the native side to collect handwritten, typed, photographed or
 * recorded answers for a given answer id. When it is done, it hands back its own answer data for
 * submission. Handwritten and typed answers are drawn in a FreeDrawView, saved as PNG files and
 * kept in an image strip. The strip's list is stored per answer id in mPictureData, and photos
 * join the same strip after Luban compression. In fill-in mode, 8 kHz mono PCM is recorded on a
 * background thread and converted to WAV, which is attached at submit time.
 */
package com.tellelin.eduplus.view.dohomework;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.tellelin.eduplus.view.blankhomework.PcmToWavUtil;
import com.tellelin.eduplus.view.blankhomework.RecordPlayer;
import com.tellelin.eduplus.view.homeworklist.HomeworkListActivity3;
import com.tellelin.eduplus.view.testingdo.SharePicActivity;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calnefen.drawinglib.RyDrawingManager;
import com.calnefen.drawinglib.interfaces.IDrawingDataListener;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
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

public class DoHomeworkActivity extends XBaseActivity<DoHomeworkPresenter> implements DoHomeworkContract.View, TakePhoto.TakeResultListener,
        InvokeListener, IDrawingDataListener {

    @BindView(R.id.WebView)
    BridgeWebView mWebView;

    @BindView(R.id.m_btn_setting)
    AppCompatImageButton mBtnSetting;
    @BindView(R.id.m_btn_add)
    AppCompatImageButton mBtnAdd;
    @BindView(R.id.m_btn_input)
    AppCompatImageButton mBtnInput;
    @BindView(R.id.m_btn_save)
    AppCompatImageButton mBtnSave;
    @BindView(R.id.m_btn_photo)
    AppCompatImageButton mBtnPhoto;
    @BindView(R.id.m_btn_edit)
    AppCompatImageButton mBtnEdit;
    @BindView(R.id.m_btn_clear)
    AppCompatImageButton mBtnClear;
    @BindView(R.id.m_btn_remove)
    AppCompatImageButton mBtnRemove;
    @BindView(R.id.m_btn_back)
    AppCompatImageButton mBtnBack;

    @BindView(R.id.m_recycler_pen_img)
    RecyclerView mRecyclerPenImg;

    @BindView(R.id.m_tv_pen_commit)
    TextView mTvPenCommit;
    @BindView(R.id.m_layout_imgadapter)
    LinearLayout mLayoutImgadapter;
    @BindView(R.id.pen_answer_view)
    LinearLayout penAnswerView;
    @BindView(R.id.m_free_drawrel)
    RelativeLayout mFreeDrawRel;
    @BindView(R.id.m_free_draw_clean)
    ImageButton mFreeDrawClean;
    @BindView(R.id.m_free_draw_close)
    ImageButton mFreeDrawClose;
    @BindView(R.id.m_free_draw_view)
    FreeDrawView mFreeDrawView;


    @BindView(R.id.btn_do_input)
    EditText btn_do_input;
    @BindView(R.id.m_free_draw)
    FreeDrawView mFreeDraw;


    DoHomeworkActivity me;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.m_btn_audio_choose)
    AppCompatImageButton blankHomeworkImgAudioButton;
    @BindView(R.id.record_linear_layout)
    LinearLayout recordLinearLayout;
    @BindView(R.id.homework_scrollview)
    ScrollView homeworkScrollview;
    @BindView(R.id.record_relative_layout)
    RelativeLayout recordRelativeLayout;
    @BindView(R.id.button_recorder)
    Button button_recorder;
    @BindView(R.id.button_audio_show)
    Button buttonAudioShow;
    @BindView(R.id.button_audio_delete)
    Button buttonAudioelete;

    /**
     * Guards the doSubmit bridge call against a second submission while one is in flight. doSubmit
     * clears it, and each saveTestResult callback sets it back.
     */
    private boolean isSubmit = true;
    /**
     * Index in the image strip that the next saveDrawView writes to, or -1 when no image is
     * selected. Add and keyboard input set it to the list size, so the snapshot is appended.
     */
    private int postion = -1;
    /**
     * True while the drawing canvas takes strokes. onDrawingDataChange drops pen data when false,
     * and savePictureDataByPen snapshots the canvas first when true.
     */
    private boolean isEdit = false;
    /**
     * True while the recording panel replaces the image strip and canvas; the audio button toggles
     * it.
     */
    private boolean audioFlag;
    private boolean playerFlag; // 0代表播放时按钮显示停止录音，1代表录音时按钮显示开始录音
    /**
     * Volatile because the touch listener clears it on the main thread while the recording thread
     * polls it in its read loop.
     */
    private volatile boolean mWhetherRecord; //录制音频的结束条件（true代表正在录制，false代表结束录制）
    private String homewordId = "";
    /**
     * Set by createNewFile from AudioRecord.getMinBufferSize, and used as the byte size of each
     * read in the recording loop.
     */
    private Integer mRecordBufferSize;  //定义录制时候读取数据流中转数组的长度
    private File pcmFile; //正在使用录制的文件
    private File handlerWavFile; //录制完成点击播放的文件

    private RecordPlayer player;

    /**
     * Answer id that the strip currently belongs to, as sent by the page through
     * androidStartAnswer; empty means no answer is open.
     */
    String mCurrentAnswerId = "";
    MaterialDialog mProgressDialog;
    ImgAdapter mImgAdapter;
    /**
     * File paths for each answer id: PNG snapshots, compressed photos and possibly one WAV. The
     * LinkedHashMap keeps answers in first-saved order, and the whole map is passed to the
     * presenter on submit.
     */
    Map<String, List<String>> mPictureData;
    /**
     * Read from the intent, with 0 when the extra is absent.
     */
    long subjectId;

    /**
     * Intent flag. The value "1" shows the audio answer button and keeps the answer id across
     * savePictureDataByPen, so the recording can be attached on submit.
     */
    String blankHomework;
    CallBackFunction function1;
    /**
     * Toolbar navigation click. It asks for confirmation before leaving an unsubmitted exercise
     * and finishes only on the confirm button; the dialog cannot be cancelled by tapping outside.
     */
    private View.OnClickListener callbackListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            DialogUtils.getInstance().getDialog(me,null,"练习还未提交，确认退出么",
                    "取消",null,"确定", Color.BLACK,new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    }).setCancelable(false);
        }
    };


    /**
     * Handles the toolbar menu: text zoom in and out, the question error report, the free-draw
     * overlay, and sharing a picture of the page.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_enlarge:
                    //放大
                    int  textZoom=mWebView.getSettings().getTextZoom()+20;
                    if (textZoom>400){
                        textZoom=400;
                    }
                    mWebView.getSettings().setTextZoom(textZoom);
                    return true;
                case R.id.menu_shrinkn:
                    //缩小
                    int minus=mWebView.getSettings().getTextZoom()-20;
                    if (minus<=80){
                        minus=80;
                    }
                    mWebView.getSettings().setTextZoom(minus);
                    return true;
                case R.id.menu_new_add:
                    //添加
                    new MaterialDialog.Builder(me)
                            .title("题目纠错")
                            .content("题目纠错")
                            .positiveText("提交")
                            .widgetColor(Color.BLACK)
                            .positiveColor(Color.BLACK)
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // The remark is read from the dialog's input field when the
                                    // positive button is pressed, so the empty InputCallback is
                                    // not needed to capture it.
                                    if(dialog.getInputEditText()!=null){
                                        submitError(dialog.getInputEditText().getText().toString());
                                    }
                                }
                            }).show();
                    return true;
                case R.id.menu_new_write:
                    //写字板
                    mFreeDrawRel.setVisibility(View.VISIBLE);
                    // Static flag shared with FreeDrawView; turning it on lets the overlay board
                    // take strokes. The back key turns it off again in onKeyDown.
                    FreeDrawView.nNote = true;
                    return true;
                case R.id.menu_save:
                    WaitDialog.show(me, "加载数据").setCanCancel(true);
                    final String[] bytesPic = new String[1];
                    // Asks the page for a picture of its content. The reply is stored under the
                    // getImgCode preference key, and SharePicActivity is opened only when the
                    // reply is non-empty; otherwise the user is asked to tap again later.
                    mWebView.callHandler("getImgCode", "getImgCode", new CallBackFunction() {
                        @Override
                        public void onCallBack(String s) {

                            SPUtils.getInstance().put("getImgCode", s);
                           bytesPic[0]=s;
                            if (!StringUtils.isEmpty(s)){
                                Intent intent = new Intent(me, SharePicActivity.class);
                                startActivity(intent);
                            }else {
                                ToastUtils.showShort("正在生成图片，请稍候再次点击分享");
                            }

                            // The wait dialog is dismissed only in this callback, so it stays up
                            // until the page answers unless the user cancels it.
                            WaitDialog.dismiss();
                        }
                    });
                    return true;
            }
            return false;
        }
    };
    /**
     * Sends a question error report. It posts the user's remark with the question id last sent by
     * the page through setActionQuestionId, plus the login type (default "0") and subject id from
     * preferences. Up to three retries are made.
     */
    private void submitError(String content) {

        OkGo.<EduResponse<String>>post("http://api.homework.example:8020/question/insertMistakeRecord")
                .tag(this)
                .retryCount(3)
                .params("userId", SP4Obj.getStudent().getStudentId())
                .params("token", SP4Obj.getToken())
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .params("subjectId", SPUtils.getInstance().getString("sp_subject_id_info"))
                .params("questionId",setActionQuestionId)
                .params("remark",content)
                .execute(new JsonCallback<EduResponse<String>>() {

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        // A toast appears only when the server message equals the fixed success
                        // text. Other replies and errors show nothing here beyond what the
                        // JsonCallback superclass does.
                        if ("操作成功".equals(response.body().msg)){
                            ToastUtils.showShort("提交成功");
                        }
                    }

                });
    }

    /**
     * Serializes the list to a JSON array and pushes it to the page's notice handler; the page's
     * reply is ignored.
     */
    void notice(ArrayList<String> data) {
        String json = JSON.toJSONString(data);
        LogUtils.d(json);
        mWebView.callHandler("notice", json, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.do_homework;
    }

    @Override
    public void onBundleHandle(Bundle savedInstanceState) {
        // Gives TakePhoto the saved state, matching the forwarding in onSaveInstanceState below.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the free-draw overlay and turns its stroke flag off. Back reaches the
        // default handling only when the overlay is already hidden.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (mFreeDrawRel.getVisibility()==View.VISIBLE){
                mFreeDrawRel.setVisibility(View.GONE);
                FreeDrawView.nNote = false;
                return true;
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onIntentHandle(Intent data) {
        super.onIntentHandle(data);
        // The homework id and subject id read here are sent to the page in setUp and to the
        // presenter on submit.
        homewordId = data.getStringExtra("homeworkId");
        subjectId = data.getLongExtra("subjectId", 0);
        blankHomework = data.getStringExtra("blankHomework");
        // The button visibility is set through mHandler.post, so it runs on the main looper after
        // the current callback returns rather than inline.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(blankHomework != null && blankHomework.equals("1")){
                    blankHomeworkImgAudioButton.setVisibility(View.VISIBLE);
                }else{
                    blankHomeworkImgAudioButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onInitCircle() {
        me = this;
        // Clears the typed-answer preference so text left by an earlier screen does not reach the
        // first snapshot.
        SPUtils.getInstance().put("sp_duquestion_input","");
        ButterKnife.bind(this);
        mPictureData = new LinkedHashMap<>();

        ToolBarHelper.initToolBar(this, toolbar, "练习", onMenuItemClickListener,callbackListener);

        WebViewHelper.setWebviewSetting(mWebView);

        // Registers the bridge handlers, loads the page and sends it the setup data; see
        // getTestData.
        getTestData();

        mImgAdapter = new ImgAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerPenImg.setLayoutManager(layoutManager);
        mRecyclerPenImg.setAdapter(mImgAdapter);
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int p) {

                // Tapping a thumbnail selects it. The canvas is cleared and the saved PNG is drawn
                // back in so editing can continue on it. postion then points at that entry, so
                // saveDrawView replaces it instead of appending.
                mImgAdapter.checkposition=p;
                mFreeDrawView.clearDraw();
                postion = p;
                String path = mImgAdapter.getData().get(p);
                if (FileUtils.isFileExists(path)) {
                    Bitmap bit = ImageUtils.getBitmap(path);
                    // The loaded bitmap is copied into a mutable ARGB_8888 bitmap for the canvas
                    // to draw on. Only the copy is kept, so the source is recycled straight away.
                    Bitmap new_bit_map = bit.copy(Bitmap.Config.ARGB_8888, true);
                    mFreeDrawView.drawBitmap(new_bit_map);
                    if (!bit.isRecycled()){
                        bit.recycle();
                    }
                }

                mBtnRemove.setVisibility(View.VISIBLE);
                mBtnEdit.setVisibility(View.VISIBLE);

                mImgAdapter.notifyDataSetChanged();
            }
        });

        // Starts in view mode, with the edit button hidden until an image is chosen.
        setEdit(false);
        mBtnEdit.setVisibility(View.GONE);

        // 初始化录音播放
        player = new RecordPlayer(me);
        // No recording panel, no recording in progress and nothing playing at start.
        audioFlag = false;
        mWhetherRecord = false;
        playerFlag = false;
        // Prepares the first PCM/WAV file pair and the AudioRecord before any long press can start
        // recording.
        createNewFile();

        // A long press starts recording. Returning false leaves the long click unconsumed, and the
        // touch listener below still sees the release.
        button_recorder.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startRecording();
                return false;
            }
        });

        button_recorder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 用户松开按钮后结束录音
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(pcmFile!=null){
                        mWhetherRecord = false;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void saveTestResultSuccess(String jsonObject) {
        // Success shows a dialog that finishes the screen on OK; the dialog cannot be cancelled.
        WaitDialog.dismiss();
        DialogUtils.getInstance().getDialog(me,null,"保存练习结果成功",
                null,null,"好的",Color.BLACK,new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                        isSubmit = true;
                    }
                }).setCancelable(false);
    }

    @Override
    public void saveTestResultNoData(String jsonObject) {
        WaitDialog.dismiss();
        DialogUtils.getInstance().getDialog(me,"失败","练习提交失败,请重试","取消",null,"确定",Color.BLACK,new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            }
        }).setCancelable(false);
        // A failed save re-enables the doSubmit bridge call, so the page can submit again.
        isSubmit = true;
    }

    @Override
    public void saveTestResultFail(String jsonObject) {
        WaitDialog.dismiss();
        TipDialog.show(me, jsonObject);
        isSubmit = true;
    }

    @OnClick({R.id.m_btn_setting, R.id.m_btn_add, R.id.m_btn_input, R.id.m_btn_save, R.id.m_btn_photo,
            R.id.m_btn_edit, R.id.m_btn_clear, R.id.m_btn_remove, R.id.m_btn_back, R.id.m_tv_pen_commit,
            R.id.m_free_draw_clean, R.id.m_free_draw_close, R.id.m_btn_audio_choose, R.id.button_audio_delete})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.m_btn_setting: //设置
                startActivity(new Intent(this, WritingPadActivity.class));
                break;
            case R.id.m_btn_add: //添加
                // Add opens an empty canvas whose snapshot is appended. postion equals the current
                // list size, for example 3 for a strip of three images, so saveDrawView inserts at
                // index 3.
                setEdit(true);
                mFreeDrawView.clearDraw();
                postion = mImgAdapter.getData().size();
                break;
            case R.id.m_btn_input: //键盘输入
                // Keyboard input clears the field and the stored text, shows the text box and
                // prepares an append the same way add does. setEdit keeps the stroke flag off
                // while the box is visible.
                SPUtils.getInstance().put("sp_duquestion_input","");
                btn_do_input.setText("");
                btn_do_input.setVisibility(View.VISIBLE);
                setEdit(true);
                mFreeDrawView.clearDraw();
                postion = mImgAdapter.getData().size();

                break;
            case R.id.m_btn_save: //保存
                // With the text box open, its text goes to the sp_duquestion_input preference and
                // the canvas is reset for an append before saveDrawView takes the snapshot. The
                // key is emptied afterwards in both cases.
                if(btn_do_input.getVisibility()==View.VISIBLE){
                    SPUtils.getInstance().put("sp_duquestion_input",""+btn_do_input.getText().toString());
                    setEdit(true);
                    mFreeDrawView.clearDraw();
                    postion = mImgAdapter.getData().size();

                    // Hides the soft keyboard through the decor view's window token. peekDecorView
                    // returns null if the window has no decor view yet, hence the check.
                    InputMethodManager imm = (InputMethodManager)me.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View v1 = me.getWindow().peekDecorView();
                    if (v1 != null) {
                        imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                    }
                }
                saveDrawView();
                SPUtils.getInstance().put("sp_duquestion_input","");
                break;
            case R.id.m_btn_photo:
                // The capture target is penImages/<millis>.png under the app's external file path;
                // the directory is created if it is missing.
                String path = PathUtils.getAppExtFilePath() + "/penImages";
                String relativerPath = path + "/" + System.currentTimeMillis() + ".png";
                File file = new File(relativerPath);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // Camera-side compression is turned off here; takeSuccess compresses the result
                // with Luban instead.
                setCompressConfig();
                getTakePhoto().onPickFromCapture(imageUri);
                break;
            case R.id.m_btn_edit: //编辑
                setEdit(true);
                break;
            case R.id.m_btn_clear: //清除
                SPUtils.getInstance().put("sp_duquestion_input","");
                Log.d("onViewClicked", "onViewClicked: ");
                mFreeDrawView.clearDraw();
                break;
            case R.id.m_btn_remove: //删除
                // Removes the selected image; removeDrawView also resets postion and the buttons.
                removeDrawView();
                if (postion <= 0) {
                    return;
                }
                postion--;
                break;
            case R.id.m_btn_back:
                setEdit(false);
                break;
            case R.id.m_tv_pen_commit:
                savePictureDataByPen();
                break;
            case R.id.m_free_draw_clean:
                // Undoes every stroke on the overlay board.
                mFreeDraw.undoAll();
                break;
            case R.id.m_free_draw_close:
                mFreeDrawRel.setVisibility(View.GONE);
                break;
            case R.id.m_btn_audio_choose:
                // When the recording panel is showing, switch back to the image strip and canvas;
                // otherwise show the panel and hide them. The button icon changes to match.
                if(audioFlag){
                    // 电子选账
                    recordRelativeLayout.setVisibility(View.GONE);
                    mLayoutImgadapter.setVisibility(View.VISIBLE);
                    homeworkScrollview.setVisibility(View.VISIBLE);
                    blankHomeworkImgAudioButton.setImageDrawable(this.getDrawable(R.drawable.text_blank));
                    audioFlag = false;
                }else{
                    // 语音选择
                    recordRelativeLayout.setVisibility(View.VISIBLE);
                    mLayoutImgadapter.setVisibility(View.GONE);
                    homeworkScrollview.setVisibility(View.GONE);
                    blankHomeworkImgAudioButton.setImageDrawable(this.getDrawable(R.drawable.audio_blank));
                    audioFlag = true;
                }
                break;
            case R.id.button_audio_delete:
                // Asks for confirmation before deleting the current recording.
                deleteOldFile();
                break;
        }
    }

    /**
     * 设置压缩配置
     */
    private void setCompressConfig() {
        // onEnableCompress(null, false) disables TakePhoto's own compression, so the original
        // capture path is what takeSuccess receives.
        getTakePhoto().onEnableCompress(null, false);
    }

    private TakePhoto takePhoto;

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so calls pass through the invoke
     * permission check below. The same instance serves all the lifecycle forwarding.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Removes the entry at postion when it lies inside the list; for example, postion 1 in a list
     * of three leaves two. A negative postion does nothing. Selection is then dropped, and
     * checkListData sets postion to 0 or -1 depending on whether images remain.
     */
    private void removeDrawView() {

        List<String> lists = mImgAdapter.getData();
        if(  postion<0){
            return;
        }
        if(lists.size()>=postion+1){
            lists.remove(postion);
        }
        postion=-1;
        mImgAdapter.checkposition=postion;
        checkListData(lists);
        mImgAdapter.setNewData(lists);

    }

    /**
     * Closes the current answer. An open edit is saved first. If the answer panel is showing, the
     * strip's list is stored under mCurrentAnswerId, the panel is hidden and the strip is emptied.
     */
    private void savePictureDataByPen() {
        if (isEdit){
           saveDrawView();
        }
        if (penAnswerView.getVisibility()!=View.VISIBLE){
            return;
        }

        List<String> lists =mImgAdapter.getData();
        // With no answer id, the strip's images are not stored anywhere.
        if (!mCurrentAnswerId.equals("")){
            mPictureData.put(mCurrentAnswerId, lists);
        }
        penAnswerView.setVisibility(View.GONE);
        // In audio mode the id is kept, so doSubmit can attach the WAV to the same answer.
        if(blankHomework == null || blankHomework.equals("1") == false){
            // 选的非音频才处理
            mCurrentAnswerId = "";
        }
        postion=0;
        mImgAdapter.setNewData(null);
    }

    /**
     * Saves mFreeDrawView as penImages/<millis>.png and puts the path at postion. The entry is
     * replaced when postion is inside the list and inserted otherwise; with two images, postion 0
     * replaces the first and postion 2 appends. The strip is refreshed with that entry
     * highlighted, and edit mode ends.
     */
    void saveDrawView() {
        // Strokes are switched off before the view is captured.
        FreeDrawView.nNote = false;
        Log.e("TAG", "saveDrawView:" + FreeDrawView.nNote);
        long mills = System.currentTimeMillis();
        String path = PathUtils.getAppExtFilePath() + "/penImages";
        String relativerPath = path + "/" + mills + ".png";
        Bitmap bit = ImageUtils.view2Bitmap(mFreeDrawView);
        ImageUtils.save(bit, relativerPath, Bitmap.CompressFormat.PNG);
        LogUtils.d(relativerPath);
        List<String> lists =mImgAdapter.getData();
        if(lists.size()>=postion+1){
            lists.remove(postion);
            lists.add(postion,relativerPath);
        }else {
            lists.add(postion,relativerPath);
        }

        mImgAdapter.checkposition=postion;
        mImgAdapter.setNewData(lists);
        setEdit(false);
        btn_do_input.setVisibility(View.GONE);
    }

    //isEdit标志是否编辑
    private void setEdit(boolean isEdit) {

        // The shared static stroke flag follows isEdit, but it stays off while the typed-input box
        // is visible.
        FreeDrawView.nNote = isEdit;

        if (btn_do_input.getVisibility()==View.VISIBLE){
            FreeDrawView.nNote=false;
        }
        Log.e("TAG", "setEdit:" + FreeDrawView.nNote);
        // Edit mode shows the canvas area with clear, save and back, and hides the strip, edit,
        // remove and commit. View mode does the reverse, hides the text box and closes the soft
        // keyboard if it is open.
        if (isEdit) {
            this.isEdit = isEdit;
            mBtnEdit.setVisibility(View.GONE);
            mLayoutImgadapter.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
            mBtnClear.setVisibility(View.VISIBLE);
            mBtnSave.setVisibility(View.VISIBLE);
            mBtnBack.setVisibility(View.VISIBLE);

            homeworkScrollview.setVisibility(View.VISIBLE);
            mTvPenCommit.setVisibility(View.GONE);
        } else {
            this.isEdit = isEdit;

            mBtnEdit.setVisibility(View.VISIBLE);
            mLayoutImgadapter.setVisibility(View.VISIBLE);
            mBtnRemove.setVisibility(View.VISIBLE);
            mBtnClear.setVisibility(View.GONE);
            mBtnBack.setVisibility(View.GONE);
            mBtnSave.setVisibility(View.GONE);
            mTvPenCommit.setVisibility(View.VISIBLE);
            btn_do_input.setVisibility(View.GONE);
            btn_do_input.setVisibility(View.GONE);
            homeworkScrollview.setVisibility(View.GONE);
            if(Keybords.isSoftInputShow(me)==true){
                Keybords.closeKeybord(btn_do_input,me);
            }

        }
    }

    /**
     * Question id from the page's setActionQuestionId handler, used by submitError; empty until
     * the page sends one.
     */
    private String setActionQuestionId = "";

    private void getTestData() {


        // The page sends one image address, which opens as a single-image pager at position 0.
        mWebView.registerHandler("BigPicture", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {

                ArrayList<String> strings = new ArrayList<>();
                strings.add(s);
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(strings)
                        .setPosition(0)//图片标记的位置
                        .build();
                ImagePagerActivity.startActivity(me, config);
            }
        });

        // The page sends the answer id to open for pen, typed or photo answers.
        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                Log.e("TAG", "handler:" + data);
                doAnswerByPen(data);
            }
        });

        mWebView.registerHandler("setActionQuestionId", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                setActionQuestionId = data;
            }
        });

        // The page is loaded first. setUp then sends the homework id, student id, token, login
        // type (default "0") and stored subject id as one JSON object.
        mWebView.loadUrl("http://api.homework.example:8020/task/do_question.html");

        String token = SP4Obj.getToken();
        String id = SP4Obj.getStudent().getStudentId();
        JSONObject jo = new JSONObject();
        jo.put("homeworkId", homewordId);
        jo.put("userId", id);
        jo.put("token", token);
        jo.put("type",SPUtils.getInstance().getString("login_type","0"));
        jo.put("subjectId",SPUtils.getInstance().getString("sp_subject_id_info"));
        String json = jo.toJSONString();

        mWebView.callHandler("setUp", json, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

                LogUtils.d(data);
                Log.e("TAG", "onCallBack:" + data);


            }
        });

        // Shows the page's message. After OK and a 500 ms delay, it opens the homework list and
        // finishes this screen.
        mWebView.registerHandler("drillError", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction){

                DialogUtils.getInstance().getDialog(me,"提示：",s,null,null,"好的",Color.BLACK,new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                // 跳转到作业列表
                                Intent intent = new Intent(DoHomeworkActivity.this, HomeworkListActivity3.class);
                                startActivity(intent);
                                DoHomeworkActivity.this.finish();
                            }
                        }, 500);
                    }
                });
            }
        });

        // The page sends its answer data. Under the isSubmit guard, savePictureDataByPen runs
        // first so the open answer's images are in mPictureData. In audio mode with a non-empty
        // WAV, the WAV path is added to the current answer's list. Then the presenter saves
        // everything.
        mWebView.registerHandler("doSubmit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (isSubmit) {
                    isSubmit=false;
                    LogUtils.d(data);
                    WaitDialog.show(me, "正在提交");
                    savePictureDataByPen();
                    if (!mCurrentAnswerId.equals("") && "1".equals(blankHomework) && handlerWavFile != null && handlerWavFile.length()>0){ //如果是处在选择填空音频的模式下，就可以先将其添加到对应的数据之中
                        List<String> tempList = mPictureData.get(mCurrentAnswerId);
                        // The contains check stops a repeated submit from adding the same WAV path
                        // twice.
                        if (!tempList.contains(handlerWavFile.getPath())) {
                            tempList.add(handlerWavFile.getPath());
                        }
                        mPictureData.put(mCurrentAnswerId,tempList);
                    }
                    presenter.saveHomeWorkResult(data, mPictureData, homewordId, subjectId);
                }
            }
        });

        WebSettings settings=mWebView.getSettings();

        // Turns off password saving in the WebView settings.
        settings.setSavePassword(false);
    }

    /**
     * Switches to another answer. An open answer panel is saved first, then the canvas is cleared
     * and the panel shown. The strip is filled with the list stored for the new id, which is null
     * if nothing was saved; checkListData treats null as empty. No thumbnail is highlighted.
     */
    private void doAnswerByPen(String answerId) {
        if (penAnswerView.getVisibility()==View.VISIBLE){
            savePictureDataByPen();
        }
        setEdit(false);
        mFreeDrawView.clearDraw();
        penAnswerView.setVisibility(View.VISIBLE);
        mCurrentAnswerId = answerId;
        postion=0;
        List<String> lists = mPictureData.get(mCurrentAnswerId);
        checkListData(lists);
        mImgAdapter.checkposition=-1;
        mImgAdapter.setNewData(lists);
    }

    /**
     * Sets postion to -1 for an empty or null list and 0 otherwise. Edit and remove are hidden in
     * both cases until a thumbnail tap shows them.
     */
    private void checkListData(List<String> lists) {

        if (lists==null||lists.size()==0) {
            postion=-1;
            mBtnEdit.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
        }else {
            postion=0;
            mBtnEdit.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pen data is received only while this screen is in the foreground; onPause removes the
        // listener.
        RyDrawingManager.getInstance().setDrawingDataListener(this);
    }

    @Override
    protected void onPause() {
        RyDrawingManager.getInstance().setDrawingDataListener(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the playback player before the activity is torn down.
        player.release();
        super.onDestroy();
    }

    @Override
    public void onDrawingDataChange(int type, int x, int y, long time) {
        // Pen samples from RyDrawingManager (type, x, y, time) reach the canvas only in edit mode.
        if (!isEdit){
            return;
        }
        mFreeDrawView.onDrawingDataChange(type,x,y,time);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Collects the original path of each captured image and passes them all to compressImage.
        ArrayList<TImage> images = result.getImages();
        List<String> list = new ArrayList<>();
        for (TImage image : images) {
            list.add(image.getOriginalPath());
        }
        compressImage(list);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Compresses each path with Luban; ignoreBy(400) is the size in kilobytes below which a file
     * is left uncompressed. Results are added to the strip in one addData only once the count
     * equals the input count, so two photos appear after the second onSuccess. On error, files
     * already finished are not added.
     */
    private void compressImage(final List<String> imgsPath) {
        LogUtils.d(imgsPath);


        final List<String> files = new ArrayList<>();

        Luban.with(this)
                .load(imgsPath)
                .ignoreBy(400)

                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showCompressDialog();
                    }

                    @Override
                    public void onSuccess(File file) {

                        files.add(file.getAbsolutePath());

                        if (files.size() == imgsPath.size()) {
                            mImgAdapter.addData(files);
                            dismissCompressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissCompressDialog();
                        ToastUtils.showShort("图片压缩失败");
                    }
                }).launch();
    }

    void showCompressDialog() {
         // A new dialog is built only when none is showing, so an onStart per image does not stack
         // dialogs.
         if (mProgressDialog==null||!mProgressDialog.isShowing()){
             mProgressDialog = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .content("正在图片压缩")
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .build();
             mProgressDialog.show();
         }
    }

    void dismissCompressDialog() {
        if (mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state before the superclass writes the bundle.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the camera result to TakePhoto, which reports back through takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions the TakePhoto method needs. When the answer is WAIT, the call is
        // kept in invokeParam so onRequestPermissionsResult can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private InvokeParam invokeParam;
    //获取权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is handed to TakePhoto's PermissionManager together with the held
        // invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Bound to the main thread's looper when the activity is constructed. It is used to post UI
     * work from the recording thread; handleMessage adds nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message arg0) {
            super.handleMessage(arg0);
        }
    };
    /*
     * 开始录音,同时调用了申请接口.
     */
    private AudioRecord mAudioRecord;
    /**
     * Refuses to start while the current PCM file holds data, so the user must delete the old
     * recording first. Otherwise it flags recording and runs capture on a new thread, so the
     * blocking read loop stays off the UI thread.
     */
    private void startRecording() {
        if(pcmFile!=null&&pcmFile.length()>0){
            MessageDialog.show(me, "提示", "请您删除旧语音后再录制新语音", "好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }

            });
        }else{
            // Set before the thread starts, so a button release that comes before the thread runs
            // still ends the loop at once.
            mWhetherRecord = true; //设置录制状态为未结束
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 申请权限
                    if(requestPermissons()){
                        // 开始录制
                        createNewFile();
                        // createNewFile has just supplied fresh file names and a new AudioRecord,
                        // so the start time is taken right before capture begins.
                        mAudioRecordTimeStart = new Date().getTime();
                        mAudioRecord.startRecording();
                        //获取录音文件的同时修改文件名为正在录音几个字
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the main thread through mHandler, because views cannot
                                // be touched from the recording thread.
                                recordLinearLayout.setVisibility(View.VISIBLE);
                                buttonAudioShow.setText("正在录音...");
                            }
                        });

                        // 保存文件到pcmFile
                        FileOutputStream fos = null;
                        try{
                            fos = new FileOutputStream(pcmFile);
                            // Each pass reads one buffer of mRecordBufferSize bytes and appends it
                            // to the PCM file until mWhetherRecord is cleared.
                            byte[] byte_array = new byte[mRecordBufferSize];
                            while (mWhetherRecord){
                                mAudioRecord.read(byte_array, 0, byte_array.length);
                                fos.write(byte_array);
                                fos.flush();
                            }
                            Log.e("AudioTestActivity", "run: 暂停录制");

                            // After the loop the recorder is stopped, the end time is noted, the
                            // file is closed and the recorder is released. The next recording
                            // works because createNewFile builds a new recorder at the start of
                            // its thread.
                            mAudioRecord.stop();
                            mAudioRecordTimeEnd = new Date().getTime();

                            fos.flush();
                            fos.close();
                            mAudioRecord.release();
                            //录制好的pcm文件转成wav格式
                            turnIntoWAV();
                        }catch (FileNotFoundException e) {
                            e.printStackTrace();
                            mAudioRecord.stop();
                            mAudioRecord.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException ignored) {
                                }
                            }
                            mAudioRecord.release();
                        }
                    }
                }
            }).start();
        }
    }
    private Long mAudioRecordTimeStart; // 录制音频开始时间
    private Long mAudioRecordTimeEnd; // 录制音频结束时间


    /**
     * Only RECORD_AUDIO is checked. The method returns true only when that permission is already
     * granted. Otherwise it posts a settings hint (when a rationale should be shown) or requests
     * all four permissions, and returns false. The recording thread then ends without recording,
     * and the user must long-press again after granting.
     */
    private boolean requestPermissons(){
        //申请写内存权限:=========================
        String[] mPermissionList = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO};
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {
                // Show an explanation to the user
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MessageDialog.show(me, "提示", "请您到手机设置页面授予我们录制音频的权限.", "好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    }
                });
                return false;
            }
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this,
                    mPermissionList,
                    REQUEST_PERMISSIONS);
            return false;
        }
        // 如果授权了 返回true
        return true;
    }
    /**
     * Request code for the permission request above; it is passed on to TakePhoto's
     * PermissionManager in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 1000; //Permission常量
    /*
     * 创建文件
     */
    private void createNewFile(){
        try {
            //通过Context访问应用的私有目录
            File file = getExternalFilesDir("audio");
            String fileName = "/sound"+System.currentTimeMillis()+".pcm";
            pcmFile = new File(file + fileName);
            // Each name reads the clock separately, so the two timestamps can differ; the pair is
            // kept together through the fields, not through the names.
            String wavFileName = "/sound" + System.currentTimeMillis() + ".wav";
            handlerWavFile = new File(file + wavFileName);
        }catch (Exception e){
            e.printStackTrace();
        }
        // 创建音频读取对象
        int AUDIO_SAMPLE_RATE = 8000;
        mRecordBufferSize = AudioRecord.getMinBufferSize(
                AUDIO_SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // Any previous recorder is released before being replaced, so only one AudioRecord holds
        // the microphone.
        if (mAudioRecord != null) {
            mAudioRecord.release();
        }
        mAudioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC, AUDIO_SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                mRecordBufferSize);
    }

    /*
     * 将文件从pcm转化成wav
     */
    private void turnIntoWAV(){
        // Wraps the raw PCM in a WAV file using the same format the recorder captured.
        PcmToWavUtil wavUtil = new PcmToWavUtil(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        wavUtil.pcmToWav(pcmFile.toString(), handlerWavFile.toString());
        // 录制完成，显示时长并设置点击播放
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                recordLinearLayout.setVisibility(View.VISIBLE);
                // Duration in whole seconds by integer division; 3700 ms shows as 3.
                long second = (mAudioRecordTimeEnd - mAudioRecordTimeStart) / 1000;
                buttonAudioShow.setText( second + "秒");
                // Tapping the duration row plays the WAV or pauses it if it is already playing.
                buttonAudioShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playRecording();
                    }
                });
            }
        });
    }

    /*
     * 播放声音
     */
    private void playRecording(){
        // Toggles between pause and play, based on the player's current state.
        if(player.isPlaying()){
            player.pausePalyer();
        }else{
            player.playRecordFile(handlerWavFile);
        }
    }

    /*
     * 删除音频
     */
    private void deleteOldFile(){
        // On confirm, the PCM file is deleted first, and the WAV only if that succeeded. A missing
        // file counts as deleted. The row is hidden and a message shown only when both succeed.
        // createNewFile runs in every case, so startRecording's size check then sees a new empty
        // file.
        SelectDialog.show(me, "提示", "您是否要删除旧录音?", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                boolean pcmDeleted = true;
                boolean handlerWavDeleted = true;
                if (pcmFile.isFile() && pcmFile.exists()) {
                    if (!pcmFile.delete())
                        pcmDeleted = false;
                }
                if (handlerWavFile.isFile() && handlerWavFile.exists()) {
                    if (pcmDeleted && !handlerWavFile.delete()) {
                        handlerWavDeleted = false;
                    }
                }
                if (pcmDeleted && handlerWavDeleted) {
                    recordLinearLayout.setVisibility(View.GONE);
                    MessageDialog.show(me, "提示", "删除旧语音完毕", "好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }

                    });
                }
                createNewFile();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.jiucuo_toolbat_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
