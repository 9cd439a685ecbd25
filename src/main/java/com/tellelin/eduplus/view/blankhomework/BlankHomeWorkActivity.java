/*
 * Lets a user build and publish a blank homework made of handwritten or photographed images and an
 * optional voice recording, then sends it through the presenter. onInitCircle fills a generated
 * name and asks the presenter for the server time; for user type 2 it also asks for the teacher's
 * classes, and the presenter answers through the View callbacks below. While the pen panel is open
 * the image paths live in mImgAdapter, and a commit copies them into mPictureData under key "1";
 * the WAV recording is added as "audio" at publish time. Recording runs on a worker thread that
 * writes 8 kHz mono 16-bit PCM and then converts it to WAV. Class and student picks are kept in
 * classSelected and selectedStudentMap and turned into comma-separated id strings on publish.
 */
package com.tellelin.eduplus.view.blankhomework;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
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
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvivel.eduplus.baselibrary.utils.PathUtils;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.ImgAdapter;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.SysTimestamp;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.freedrawview.FreeDrawView;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.Keybords;
import com.tellelin.eduplus.view.handlepaper.HandlePaperActivity;
import com.tellelin.eduplus.view.handlepaper.showdetail.ShowDetailActivity;
import com.tellelin.eduplus.view.homeworkpublish.HomeworkPublishActivity;
import com.tellelin.eduplus.view.papersetquestiontype.PaperSetQuestionTypeActivity;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.calnefen.drawinglib.RyDrawingManager;
import com.calnefen.drawinglib.interfaces.IDrawingDataListener;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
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
 * Acts as the contract's View and also handles date and time picks, photo-capture results and
 * permission hooks, and strokes from the drawing device. The presenter type parameter supplies the
 * presenter field used for loading classes, the server time and the final save.
 */
public class BlankHomeWorkActivity extends XBaseActivity<BlankHomeWorkPresenter> implements BlankHomeWorkContract.View, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, TakePhoto.TakeResultListener, InvokeListener, IDrawingDataListener {
    @BindView(R.id.toolbar_blank_homework)
    SimpleToolBar toolbar;
    @BindView(R.id.blank_homework_name)
    EditText blankHomeworkName;
    /**
     * Both date dialogs are kept so that onDateSet can compare the reporting DatePicker with each
     * dialog's picker and tell which button the date belongs to.
     */
    DatePickerDialog dialogStart;
    DatePickerDialog dialogEnd;
    TimePickerDialog dialogTimerStart;
    TimePickerDialog dialogTimerEnd;
    /**
     * Set by onDateSet to the button that the following time pick appends to, so onTimeSet depends
     * on a date having been picked first.
     */
    Button buttonSelected;
    @BindView(R.id.homework_publish_start_time)
    Button homeworkPublishStartTimeButton;
    @BindView(R.id.button_recorder)
    Button button_recorder;
    @BindView(R.id.homework_publish_grade)
    Button homeworkPublishGradeButton;
    @BindView(R.id.tagLayout_HoPu_class)
    JasonSlidingTabLayout tagLayoutClass;
    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.button_HoPu_classAll)
    Button buttonClassAll;
    @BindView(R.id.blank_homework_end_time)
    Button blankHomeworkEndTimeButton;
    /**
     * Text overlay for typed content. While it is visible, setEdit forces pen input off, and the
     * save button stores its text under the sp_duquestion_input preference before the canvas is
     * saved.
     */
    @BindView(R.id.btn_do_input)
    EditText doInputEditText;

    @BindView(R.id.grade_choose_tagLayout)
    RelativeLayout gradeChooseTagLayout;
    @BindView(R.id.grade_choose)
    LinearLayout gradeChooseLinearLayout;
    @BindView(R.id.record_relative_layout)
    RelativeLayout recordRelativeLayout;
    @BindView(R.id.button_audio_delete)
    Button buttonAudioelete;
    @BindView(R.id.button_audio_show)
    Button buttonAudioShow;
    @BindView(R.id.record_linear_layout)
    LinearLayout recordLinearLayout;
    @BindView(R.id.m_layout_imgadapter)
    LinearLayout mLayoutImgadapter;
    @BindView(R.id.m_recycler_pen_img)
    RecyclerView mRecyclerPenImg;
    @BindView(R.id.m_tv_pen_commit)
    TextView mTvPenCommit;
    @BindView(R.id.blank_homework_content_btn)
    Button blankHomeworkContentBtn;
    @BindView(R.id.m_btn_setting)
    AppCompatImageButton blankHomeworkImgAudioButton;

    /**
     * Class of the selected tab. After the classes load it is set to the first class, so
     * select-all and the student grid have a class to refer to.
     */
    HemingClassInfo currentHemingClassInfo;

    /**
     * Deadline sent to the server. It starts as a placeholder value and is replaced only when the
     * publish handler finds a full end date and time on the button.
     */
    String blankHomeworkEndTime;
    MaterialDialog mProgressDialog;

    /**
     * Both paths are created fresh for each recording by createNewFile. A non-empty pcmFile blocks
     * a new recording until deleteOldFile removes it.
     */
    private File handlerWavFile;
    private File pcmFile;
    /**
     * Rebuilt on every publish as comma-terminated lists. Class entries are class ids, and student
     * entries take the form classId###studentId.
     */
    String classIdParam;
    String studentIdParam;

    private String homeworkNameStr;
    private BlankHomeWorkActivity me;
    boolean isContinue;
    /**
     * 1 when no deadline was picked, 0 otherwise. The publish handler recomputes it from the
     * end-time button text each time.
     */
    Integer isNoEndTime;
    /**
     * Parsed from the string preference login_type, which defaults to "1". The value 2 turns on
     * class loading and the check that someone is targeted.
     */
    Integer userType;
    //选择班级的pager
    private ArrayList<String> mTabEntities = new ArrayList<>();
    /**
     * Students of the tab currently shown. setTagLayoutClass replaces the list, and select-all and
     * the grid adapter read it.
     */
    private List<UserStudent> userStudentList;
    private List<HemingClassInfo> classInfoList;
    /**
     * Students picked one by one, keyed by student id. On publish, students of fully selected
     * classes are removed from it so that they go out only through their class id.
     */
    private Map<Long, UserStudent> selectedStudentMap = new HashMap<>();
    /**
     * Grid buttons mapped to student ids. Entries are added in getView, and select-all restyles
     * every button recorded here.
     */
    private Map<Button, Long> buttonMap = new HashMap<>();
    /**
     * Fully selected classes, mapping class id to class name. It drives the class id list and the
     * select-all button state when tabs change.
     */
    private Map<Long, String> classSelected = new HashMap<>();
    String kpId;
    /**
     * Taken from the launching intent, with 11 used when the extra is absent.
     */
    Long subjectId;
    @BindView(R.id.pen_answer_view)
    LinearLayout penAnswerView;
    @BindView(R.id.m_btn_clear)
    AppCompatImageButton mBtnClear;
    @BindView(R.id.m_free_draw_view)
    FreeDrawView mFreeDrawView;
    @BindView(R.id.m_btn_save)
    AppCompatImageButton mBtnSave;
    @BindView(R.id.m_btn_back)
    AppCompatImageButton mBtnBack;
    @BindView(R.id.m_btn_edit)
    AppCompatImageButton mBtnEdit;
    @BindView(R.id.m_btn_remove)
    AppCompatImageButton mBtnRemove;
    /**
     * Index in the adapter's list that the next save writes to or remove deletes. -1 means nothing
     * is selected, and a value equal to the list size means the save appends a new page.
     */
    private int postion = -1;
    GridViewAdapter mGridViewAdapter;
    ImgAdapter mImgAdapter;
    /**
     * Mirrors the last argument given to setEdit. It gates onDrawingDataChange and decides whether
     * savePictureDataByPen saves the canvas first.
     */
    private boolean isEdit = false;
    @Override
    public int layoutId() {
        return R.layout.activity_blank_homework;
    }

    /**
     * Created on the main thread, so the Runnables the recording thread posts here run on the UI
     * thread. It is used only through post.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };
    /**
     * True while the recording panel is the shown mode. The settings button flips it and swaps the
     * panel and icon.
     */
    private boolean audioFlag;
    /**
     * Minimum buffer size for the capture format. It serves both as the AudioRecord buffer and as
     * the chunk size of each read in startRecording.
     */
    private Integer mRecordBufferSize;
    private AudioRecord mAudioRecord;
    /**
     * Wall-clock bounds of the last recording in milliseconds. turnIntoWAV divides their
     * difference by 1000 to get the whole seconds it shows.
     */
    private Long mAudioRecordTimeStart;
    private Long mAudioRecordTimeEnd;
    /**
     * volatile because the UI thread clears it when the recorder button is released, while the
     * recording thread polls it on every loop pass.
     */
    private volatile boolean mWhetherRecord;
    private RecordPlayer player;
    private boolean playerFlag;

    /**
     * Setup called by the base activity. It binds views, resets recording and selection state,
     * fills a default homework name and start time, and registers the toolbar, recorder and
     * image-strip listeners.
     */
    @Override
    public void onInitCircle() {
        me=this;
        ButterKnife.bind(this);
        player = new RecordPlayer(me);
        audioFlag = true;
        playerFlag = false;
        mWhetherRecord = false;
        isNoEndTime = 1;
        userType = Integer.valueOf(SPUtils.getInstance().getString("login_type", "1"));
        // The image list is stored under key "1" and the recording under "audio". The
        // LinkedHashMap keeps the order in which those keys were added.
        mPictureData = new LinkedHashMap<>();
        blankHomeworkEndTime = "0000-00-00 00:00:00";
        classIdParam = "";
        studentIdParam = "";
        playerFlag = false;
        //作业名自动生成
        Date dateS = new Date();
        SimpleDateFormat simpleDateFormatS = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String subjectNameS = SPUtils.getInstance().getString("sp_subject_now_info", "");
        // The name is the formatted current date and time, a space, the stored subject name, a
        // space and the homework suffix, so it stays non-empty even when no subject is stored.
        homeworkNameStr = simpleDateFormatS.format(dateS) + " " + subjectNameS + " 作业";
        blankHomeworkName.setText(homeworkNameStr);
        // subjectId goes unchanged into saveBlankHomeWork.
        subjectId = getIntent().getLongExtra("subjectId", 11);
        //教师显示班级选择，其他用户隐藏
        if (userType == 2) {
            //显示班级选择
            presenter.getClassByTeacherId();
        } else {
            // Users other than type 2 never see the class chooser, and publishing does not require
            // a target for them.
            gradeChooseLinearLayout.setVisibility(View.GONE);
        }

        //初始化开始时间
        presenter.getSysTime();

        // Shows the device time at once as yyyy-MM-dd HH:mm. getSysTimeSuccess may later overwrite
        // it with the server's time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        homeworkPublishStartTimeButton.setText(TimeUtils.getNowString(simpleDateFormat));
        //返回按钮
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = DialogUtils.getInstance().getDialog(me, null,
                        "本次作业还未发布，确定要返回么", "取消", null, "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                if (pcmFile != null) {
                                    if (pcmFile.isFile() && pcmFile.exists()) {
                                        pcmFile.delete();
                                    }
                                }
                                if (handlerWavFile != null) {
                                    if (handlerWavFile.isFile() && handlerWavFile.exists()) {
                                        handlerWavFile.delete();
                                    }
                                }
                                finish();
                            }
                        });
                dialog.setCancelable(false);
            }
        });
        //发布按钮
        toolbar.setRightIconAndText(0, "发布");
        //发布按钮点击事件
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder text is the only sign that no end date was picked, so any other
                // text counts as a chosen deadline.
                if ("点击选择截止时间(非必填)".equals(blankHomeworkEndTimeButton.getText().toString())) {
                    isNoEndTime = 1;
                } else {
                    isNoEndTime = 0;
                }

                if (isNoEndTime == 0) {
                    // After only the date is chosen the text is "year-month-day " with a trailing
                    // space, at most 11 characters for a four-digit year. A length under 12 means
                    // the time step was not completed.
                    if (blankHomeworkEndTimeButton.getText().toString().length() < 12) {
                        MessageDialog.show(me, "提示", "请选择完整的作业截止时间", "好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        return;
                    }
                    // Appending ":00" adds the seconds field to the year-month-day hour:minute
                    // text built by onDateSet and onTimeSet.
                    blankHomeworkEndTime = blankHomeworkEndTimeButton.getText().toString() + ":00";
                }
                //判断开始时间
                if (homeworkPublishStartTimeButton.getText().toString().length() < 12) {
                    MessageDialog.show(me, "提示", "请选择完整的作业起始时间", "好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }

                    });
                    return;
                }
                String blankHomeworkStartTime = homeworkPublishStartTimeButton.getText().toString() + ":00";

                // startEndTime only shows a tip when the deadline comes before the start;
                // publishing continues either way.
                startEndTime();

                //判断作业名
                String homeworkName = blankHomeworkName.getText().toString();
                if (homeworkName.length() < 1) {
                    MessageDialog.show(me, "提示", "请输入作业名", "好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    return;
                }
                // Collects every student of each fully selected class. Removing them from the
                // individual map afterwards means nobody is sent both through a class and on their
                // own.
                List<UserStudent> removeStudentList = new ArrayList<>();
                for (Map.Entry<Long, String> entry : classSelected.entrySet()) {
                    for (HemingClassInfo hemingClassInfo : classInfoList) {
                        if (hemingClassInfo.getClassId().equals(entry.getKey())) {
                            removeStudentList.addAll(hemingClassInfo.getStudentList());
                        }
                    }
                }
                for (UserStudent userStudent : removeStudentList) {
                    selectedStudentMap.remove(userStudent.getStudentId());
                }

                StringBuilder classIdStringBuilder = new StringBuilder();
                StringBuilder studentIdStringBuilder = new StringBuilder();
                // Each remaining student becomes classId###studentId followed by a comma; for
                // example, class 7 and student 42 give "7###42,".
                for (Map.Entry<Long, UserStudent> entry : selectedStudentMap.entrySet()) {
                    studentIdStringBuilder.append(entry.getValue().getClassId());
                    studentIdStringBuilder.append("###");
                    studentIdStringBuilder.append(entry.getKey().toString());
                    studentIdStringBuilder.append(",");
                }
                // Classes 7 and 12 give "7,12," in the iteration order of the HashMap.
                for (Map.Entry<Long, String> entry : classSelected.entrySet()) {
                    classIdStringBuilder.append(entry.getKey().toString());
                    classIdStringBuilder.append(",");
                }
                classIdParam = classIdStringBuilder.toString();
                studentIdParam = studentIdStringBuilder.toString();
                //判断班级和学生
                if (userType == 2) {
                    if (classIdParam != null && studentIdParam != null && classIdParam.length() < 1 && studentIdParam.length() < 1) {
                        MessageDialog.show(me, "提示", "请选择班级或学生", "好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        return;
                    }
                }

                //在添加一次文件
                if (handlerWavFile != null && handlerWavFile.length() > 0) {
                    List<String> files = new ArrayList<>();
                    files.add(handlerWavFile.getPath());
                    mPictureData.put("audio", files);
                }
                //如果图片或语音为空
                if (mPictureData.isEmpty()) {
                    MessageDialog.show(me, "提示", "请您添加作业的内容.", "好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    return;
                }

                // The confirm callback captures the values checked above. The presenter reports
                // the outcome through saveBlankHomeWorkSuccess or saveBlankHomeWorkFail.
                Dialog dialog = DialogUtils.getInstance().getDialog(me, null,
                        "确定要发布这个作业么?", "取消", null, "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                presenter.saveBlankHomeWork(subjectId, blankHomeworkEndTime, blankHomeworkStartTime, isNoEndTime, homeworkName, userType, classIdParam, studentIdParam, "", mPictureData);
                            }
                        });
                dialog.setCancelable(false);
            }
        });
        //长按录音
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
                // The release stops the recording loop that the long press started.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mWhetherRecord) {
                        mWhetherRecord = false;
                    }
                }

                // Returning false leaves the event unconsumed, so the button's own long-press
                // detection still runs.
                return false;
            }
        });


        //手写加选图

        mImgAdapter = new ImgAdapter();
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The strip scrolls horizontally and shows the paths held by mImgAdapter.
        mRecyclerPenImg.setLayoutManager(linearLayoutManager);
        mRecyclerPenImg.setAdapter(mImgAdapter);
        // Tapping a thumbnail makes it the target of save and remove, and loads it into the
        // cleared canvas so that further strokes are drawn over it.
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mImgAdapter.checkposition = position;
                mFreeDrawView.clearDraw();
                postion = position;
                String pathStr = mImgAdapter.getData().get(position);
                if (FileUtils.isFileExists(pathStr)) {
                    Bitmap bitmap1 = ImageUtils.getBitmap(pathStr);
                    // A mutable ARGB_8888 copy is handed to the canvas, which is why the decoded
                    // original can be recycled right away.
                    Bitmap copy1 = bitmap1.copy(Bitmap.Config.ARGB_8888, true);
                    mFreeDrawView.drawBitmap(copy1);
                    if (!bitmap1.isRecycled()) {
                        bitmap1.recycle();
                    }
                }
                mBtnRemove.setVisibility(View.VISIBLE);
                mBtnEdit.setVisibility(View.VISIBLE);

                mImgAdapter.notifyDataSetChanged();
            }
        });
        // The panel starts in view mode. Edit stays hidden until a thumbnail is tapped.
        setEdit(false);
        mBtnEdit.setVisibility(View.GONE);
    }

    /**
     * One click dispatcher for the pen panel, recording, date pickers and class chooser buttons.
     * imm is fetched up front for the cases that hide the keyboard.
     */
    @OnClick({R.id.homework_publish_start_time, R.id.blank_homework_end_time, R.id.button_audio_delete, R.id.button_HoPu_classAll, R.id.homework_publish_grade, R.id.button_grade_choose_finish,
                 R.id.m_btn_setting, R.id.blank_homework_content_btn,
            R.id.m_btn_clear, R.id.m_btn_save, R.id.m_btn_back, R.id.m_btn_edit, R.id.m_btn_remove, R.id.m_btn_photo, R.id.m_btn_input, R.id.m_btn_add, R.id.m_tv_pen_commit})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.m_btn_clear: {
                // Clearing also empties the stored typed text along with the strokes.
                SPUtils.getInstance().put("sp_duquestion_input", "");
                Log.d("onViewClicked", "onViewClicked: ");
                mFreeDrawView.clearDraw();
                break;
            }
            case R.id.m_btn_save: {
                // When the text overlay is open, its text is stored and the save targets a new
                // page at the end of the list. The keyboard is hidden before the canvas is
                // captured.
                if (doInputEditText.getVisibility() == View.VISIBLE) {
                    SPUtils.getInstance().put("sp_duquestion_input", "" + doInputEditText.getText().toString());
                    setEdit(true);
                    mFreeDrawView.clearDraw();
                    postion = mImgAdapter.getData().size();
                    View view1 = getWindow().peekDecorView();
                    if (view1 != null) {
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }
                }
                // saveDrawView writes the canvas image at postion. The stored text is then cleared
                // so that it does not carry over to the next page.
                saveDrawView();
                SPUtils.getInstance().put("sp_duquestion_input", "");
                setEdit(false);
                break;
            }
            case R.id.m_btn_back: {

                setEdit(false);
                break;
            }
            case R.id.m_btn_edit: {

                setEdit(true);
                break;
            }
            case R.id.m_btn_remove: {
                // removeDrawView deletes the selected page and leaves postion at -1 or 0.
                removeDrawView();
                if (postion <= 0) {
                    return;
                }
                postion--;
                break;
            }
            // Opens an empty text overlay on a cleared canvas and aims the next save at a new page
            // after the last one.
            case R.id.m_btn_input: {
                SPUtils.getInstance().put("sp_duquestion_input", "");
                doInputEditText.setText("");
                doInputEditText.setVisibility(View.VISIBLE);
                setEdit(true);

                mFreeDrawView.clearDraw();
                postion = mImgAdapter.getData().size();
                break;
            }
            // Switches between the recording panel and the image strip, swapping the button icon,
            // and always hides the class chooser.
            case R.id.m_btn_setting: {
                if (audioFlag) {
                    recordRelativeLayout.setVisibility(View.GONE);
                    gradeChooseTagLayout.setVisibility(View.GONE);
                    mLayoutImgadapter.setVisibility(View.VISIBLE);
                    blankHomeworkImgAudioButton.setImageDrawable(getDrawable(R.drawable.text_blank));
                    audioFlag = false;
                } else {
                    recordRelativeLayout.setVisibility(View.VISIBLE);
                    gradeChooseTagLayout.setVisibility(View.GONE);
                    mLayoutImgadapter.setVisibility(View.GONE);
                    blankHomeworkImgAudioButton.setImageDrawable(getDrawable(R.drawable.audio_blank));
                    audioFlag = true;
                }
                break;
            }
            case R.id.m_btn_photo: {
                // Each capture gets a PNG path named by timestamp under penImages. The folder is
                // created first because the capture result is written to that URI.
                String penImagesDir = PathUtils.getAppExtFilePath() + "/penImages";
                String tempfile = penImagesDir + "/" + System.currentTimeMillis() + ".png";
                File file = new File(tempfile);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                //获取图片（照相）
                setCompressConfig();
                getTakePhoto().onPickFromCapture(imageUri);

                break;
            }
            case R.id.m_tv_pen_commit: {
                // savePictureDataByPen moves the adapter's list into mPictureData. The content
                // label then shows images, or images together with voice if a recording already
                // set the voice label.
                savePictureDataByPen();
                List<String> list = mPictureData.get("1");
                if (blankHomeworkContentBtn.getText().equals("语音作业") && list != null && list.size() > 0) {
                    blankHomeworkContentBtn.setText("语音和图片作业");
                } else if (list != null && list.size() > 0) {
                    blankHomeworkContentBtn.setText("图片作业");
                }
                break;
            }
            case R.id.button_audio_delete: {
                deleteOldFile();
                break;
            }
            case R.id.blank_homework_content_btn: {
                //打开手写板
                doAnswerByPen();
                break;
            }
            // The date pick chains into a time pick in onDateSet. The dialog is stored so that
            // onDateSet can recognise its picker.
            case R.id.homework_publish_start_time: {
                Calendar calendar = Calendar.getInstance();

                dialogStart = new DatePickerDialog(this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, BlankHomeWorkActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                dialogStart.show();
                break;
            }
            case R.id.blank_homework_end_time: {
                Calendar calendar = Calendar.getInstance();

                dialogEnd = new DatePickerDialog(this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, BlankHomeWorkActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                dialogEnd.show();
                break;
            }
            // Toggles on the button's own text. Selecting puts every student of the tab into the
            // map and marks the class; deselecting removes those students and the class.
            case R.id.button_HoPu_classAll: {
                //选中当前tag下的所有学生
                if (buttonClassAll.getText().toString().equals("全选")) {
                    buttonClassAll.setText("全不选");
                    buttonClassAll.setBackgroundResource(R.drawable.view_shape);
                    buttonClassAll.setTextColor(getResources().getColor(R.color.white));
                    if (userStudentList != null && userStudentList.size() >= 1) {
                        for (UserStudent userStudent : userStudentList) {
                            selectedStudentMap.put(userStudent.getStudentId(), userStudent);
                        }
                        //还有改变按钮的样式
                        for (Map.Entry<Button, Long> entry : buttonMap.entrySet()) {
                            Button button = entry.getKey();
                            button.setBackgroundResource(R.drawable.view_shape);
                            button.setTextColor(getResources().getColor(R.color.white));
                        }
                        // The class is marked only when the tab has at least one student, because
                        // this line sits inside the size check.
                        classSelected.put(currentHemingClassInfo.getClassId(), currentHemingClassInfo.getClassName());
                    }
                } else {
                    buttonClassAll.setText("全选");
                    buttonClassAll.setBackgroundResource(R.drawable.view_shape1);
                    buttonClassAll.setTextColor(getResources().getColor(R.color.black));
                    for (UserStudent userStudent : userStudentList) {
                        selectedStudentMap.remove(userStudent.getStudentId());
                    }
                    for (Map.Entry<Button, Long> entry : buttonMap.entrySet()) {
                        Button button = entry.getKey();
                        button.setBackgroundResource(R.drawable.view_shape1);
                        button.setTextColor(getResources().getColor(R.color.black));
                    }
                    // The two-argument remove deletes the entry only while it still maps to this
                    // class name.
                    classSelected.remove(currentHemingClassInfo.getClassId(), currentHemingClassInfo.getClassName());
                }
                break;
            }
            case R.id.m_btn_add: {

                // Aims the next save at a new blank page appended after the existing ones.
                setEdit(true);

                mFreeDrawView.clearDraw();
                postion = mImgAdapter.getData().size();

                break;
            }
            case R.id.homework_publish_grade: {//点击年纪跟班级选择，叫出班级界面
                penAnswerView.setVisibility(View.GONE);
                doInputEditText.setVisibility(View.GONE);
                gradeChooseTagLayout.setVisibility(View.VISIBLE);

                //点击完毕息键盘
                imm.hideSoftInputFromWindow(me.getWindow().getDecorView().getWindowToken(), 0);
                break;
            }
            case R.id.button_grade_choose_finish: {//点击隐藏
                // After a commit the adapter holds a new empty list, so the panel stays hidden until
                // doAnswerByPen loads the stored images.
                if (mPictureData.get("1") == null || mImgAdapter.getData() == mPictureData.get("1")) {
                    penAnswerView.setVisibility(View.VISIBLE);
                }
                doInputEditText.setVisibility(View.GONE);
                gradeChooseTagLayout.setVisibility(View.GONE);

                // The button shows the first class with a non-empty name plus a suffix, or, with
                // no classes, the first named student. With neither it shows a red prompt. HashMap
                // order decides which entry counts as first.
                String areaSelected = "";
                if (!classSelected.isEmpty()) {//判断是否选择班级
                    for (Map.Entry<Long, String> entry : classSelected.entrySet()) {//读取选择的班级
                        //只取第一个班级名
                        if (areaSelected.length() < 1) {
                            if (entry.getKey()!=null && entry.getValue().length() > 0) {//班级名字
                                areaSelected = entry.getValue();
                            }
                        }
                    }
                    homeworkPublishGradeButton.setTextColor(Color.BLACK);
                    homeworkPublishGradeButton.setText(areaSelected + " 等");
                } else if (!selectedStudentMap.isEmpty()) {//判断是否选择学生
                    //读取第一个取名字
                    for (Map.Entry<Long, UserStudent> entry : selectedStudentMap.entrySet()) {
                        if(areaSelected.length()<1){

                            if (entry.getKey()!=null && entry.getValue().getsName().length() > 0) {
                                areaSelected=entry.getValue().getsName();
                            }
                        }
                    }

                    homeworkPublishGradeButton.setTextColor(Color.BLACK);
                    homeworkPublishGradeButton.setText(areaSelected + " 等");
                } else {
                    homeworkPublishGradeButton.setTextColor(Color.RED);
                    homeworkPublishGradeButton.setText("您还未选择班级");
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Prepares new PCM and WAV paths in the app's external audio folder and a new AudioRecord. It
     * must run before every recording because the previous recorder is released when capture ends.
     */
    private void createNewFile() {
        try {
            //pcm文件
            File pcmFileDir = getExternalFilesDir("audio");
            String pcmFileName = "/sound" + System.currentTimeMillis() + ".pcm";
            pcmFile = new File(pcmFileDir + pcmFileName);
            //wav文件
            String wavFileName = "/sound" + System.currentTimeMillis() + ".wav";
            handlerWavFile = new File(pcmFileDir + wavFileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //AudioRecord初始化
        mRecordBufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, mRecordBufferSize);
    }

    /**
     * After the user confirms, deletes the PCM and then the WAV. The recording row is hidden and a
     * notice shown only when every attempted delete succeeded.
     */
    private void deleteOldFile() {
        //弹出提示窗口：
        SelectDialog.show(me, "提示", "您是否要删除旧录音?", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean isDeleteOne = true;
                if (pcmFile.isFile() && pcmFile.exists()) {
                    isDeleteOne = pcmFile.delete() ? true : false;
                }
                if (handlerWavFile.isFile() && handlerWavFile.exists()) {
                    // Once a delete has failed, isDeleteOne stays false and the WAV delete is not
                    // tried.
                    isDeleteOne = isDeleteOne ? (handlerWavFile.delete() ? true : false) : false;
                }
                if (isDeleteOne) {
                    recordLinearLayout.setVisibility(View.GONE);
                    MessageDialog.show(me, "提示", "删除旧语音完毕", "好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
                // New paths are prepared whatever the result, so the next recording check sees a
                // pcmFile that does not exist yet.
                createNewFile();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });


    }

    /**
     * Refuses while an earlier PCM recording has content. Otherwise it marks recording active and
     * starts a thread that checks permission, captures until release, and converts the capture to
     * WAV.
     */
    private void startRecording() {
        if (pcmFile != null && pcmFile.length() > 0) {
            MessageDialog.show(me, "提示", "请您删除旧语音后再录制新语音", "好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            return;
        }
        // Set on the main thread, before the touch release can clear it.
        mWhetherRecord = true;
        //加线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                //检验权限
                if (requestPermissons()) {
                    //每次录制，都是新建文件
                    createNewFile();
                    mAudioRecordTimeStart = new Date().getTime();
                    mAudioRecord.startRecording();
                    // View changes are posted through mHandler because this code runs on the
                    // worker thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //显示录音状态
                            recordLinearLayout.setVisibility(View.VISIBLE);
                            buttonAudioShow.setText("正在录音...");
                        }
                    });
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(pcmFile);
                        byte[] recordData = new byte[mRecordBufferSize];
                        // Each pass reads one buffer from the microphone and appends it to the PCM
                        // file. The loop notices a release at its next check of the volatile flag.
                        while (mWhetherRecord) {
                            mAudioRecord.read(recordData, 0, recordData.length);
                            fos.write(recordData);
                            fos.flush();
                        }
                        Log.e("AudioTestActivity", "run: 暂停录制");
                        mAudioRecord.stop();
                        // The end time is taken after stop, so the duration covers the whole
                        // capture.
                        mAudioRecordTimeEnd = new Date().getTime();
                        fos.flush();
                        fos.close();
                        mAudioRecord.release();
                        //转码为wav
                        turnIntoWAV();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        mAudioRecord.stop();
                        mAudioRecord.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException closeException) {
                                closeException.printStackTrace();
                            }
                        }
                        mAudioRecord.release();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns true only if RECORD_AUDIO is already granted. When a rationale is due it posts a
     * hint to the main thread; otherwise it requests storage, camera and audio permissions with
     * code 1000. Both of those paths return false.
     */
    private boolean requestPermissons() {
        String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
        //判断是否具有录音权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {
                //提示用户到设置页面授予录音权限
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
            //申请录音权限
            ActivityCompat.requestPermissions(this,
                    PERMISSION,
                    1000);
        } else {
            //已经有了录音权限
            return true;
        }
        return false;
    }

    /**
     * The WAV header is written with the same rate, channel and encoding as the capture. The view
     * updates are posted because this runs on the recording thread.
     */
    private void turnIntoWAV() {
        PcmToWavUtil pcmToWavUtil = new PcmToWavUtil(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        //pcm转换为WAV
        pcmToWavUtil.pcmToWav(pcmFile.toString(), handlerWavFile.toString());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                recordLinearLayout.setVisibility(View.VISIBLE);
                // Integer division drops the remainder, so a 7400 ms recording is shown as 7
                // seconds.
                Long entireTime = (mAudioRecordTimeEnd - mAudioRecordTimeStart) / 1000;
                buttonAudioShow.setText(entireTime + "秒");
                // An existing image label becomes the combined label. Any label that already
                // mentions voice is left unchanged.
                if (blankHomeworkContentBtn.getText().equals("图片作业")) {
                    blankHomeworkContentBtn.setText("图片和语音作业");
                } else if (!blankHomeworkContentBtn.getText().toString().contains("语音")) {
                    blankHomeworkContentBtn.setText("语音作业");
                }
                // The listener is attached only after a recording exists, so playback always has a
                // WAV file to use.
                buttonAudioShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playRecording();
                    }
                });
            }
        });
    }

    /**
     * Started after class loading fails. When it finishes it closes this screen and the listed
     * publishing screens; its ticks do nothing.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            ActivityUtils.finishActivity(HomeworkPublishActivity.class);
            ActivityUtils.finishActivity(ShowDetailActivity.class);
            ActivityUtils.finishActivity(HandlePaperActivity.class);
            ActivityUtils.finishActivity(PaperSetQuestionTypeActivity.class);
            ActivityUtils.finishActivity(BlankHomeWorkActivity.class);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Pauses when the player reports that it is playing, otherwise hands the current WAV file to
     * the player.
     */
    private void playRecording() {
        if (player.isPlaying()) {
            player.pausePalyer();
        } else {
            player.playRecordFile(handlerWavFile);
        }
    }

    @Override
    public void getSysTimeFail(String msg) {

    }

    @Override
    public void getClassInfoFail(String msg) {
        // Shows the no-class tip, and the timer closes the publishing screens two seconds later.
        TipDialog.show(me, "您还未关联班级", 2);
        new MyCountDownTimer(2000, 1000).start();
    }

    /**
     * Adds one tab per class in list order, so a tab position indexes classInfoList directly. The
     * first class is shown by default.
     */
    @Override
    public void getClassInfoSuccess(List<HemingClassInfo> classInfoList) {
        this.classInfoList = classInfoList;
        for (HemingClassInfo hemingClassInfo : classInfoList) {
            mTabEntities.add(hemingClassInfo.getClassName());
        }
        tagLayoutClass.setVisibility(View.VISIBLE);
        tagLayoutClass.setTabData(mTabEntities);
        tagLayoutClass.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The select-all button is reset first, then switched to its deselect state if
                // this class is already in classSelected.
                setTagLayoutClass(position);
                currentHemingClassInfo = classInfoList.get(position);
                //清空全选
                buttonClassAll.setText("全选");
                buttonClassAll.setBackgroundResource(R.drawable.view_shape1);
                buttonClassAll.setTextColor(getResources().getColor(R.color.black));
                //如果当前班级已经处于全部被选中的状态的话
                for (Map.Entry<Long, String> entry : classSelected.entrySet()) {
                    if (currentHemingClassInfo.getClassId().equals(entry.getKey())) {
                        buttonClassAll.setText("全不选");
                        buttonClassAll.setBackgroundResource(R.drawable.view_shape);
                        buttonClassAll.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //默认选中第一个
        setTagLayoutClass(0);
        //防止不操作当前的currentHemingClassInfo就是null了
        currentHemingClassInfo = this.classInfoList.get(0);
    }

    /**
     * Puts in a new grid adapter for the chosen class's students. Earlier selections still show
     * because getView reads selectedStudentMap.
     */
    private void setTagLayoutClass(int position) {
        //根据选择的班级显示学生列表
        userStudentList = classInfoList.get(position).getStudentList();
        mGridViewAdapter = new GridViewAdapter(this, userStudentList);
        mGridView.setAdapter(mGridViewAdapter);
    }

    /**
     * 建立一个表格放置名字
     */
    public class GridViewAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<UserStudent> userStudent;

        public GridViewAdapter(Context context, List<UserStudent> userStudent) {
            this.userStudent = userStudent;
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return userStudent.size();
        }

        @Override
        public Object getItem(int i) {
            return userStudent.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses row views through the view tag. Every bind rewrites the text, style, buttonMap
         * entry and click listener, because a recycled button may have shown another student.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_gridview_student_name, null);
                holder = new ViewHolder();
                holder.button = convertView.findViewById(R.id.student_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (userStudent != null) {
                final UserStudent currentStudent = userStudent.get(i);
                holder.button.setText(userStudent.get(i).getsName());
                buttonMap.put(holder.button, userStudent.get(i).getStudentId());
                if (selectedStudentMap.get(userStudent.get(i).getStudentId()) != null) {
                    holder.button.setBackgroundResource(R.drawable.view_shape);
                    holder.button.setTextColor(getResources().getColor(R.color.white));
                } else {
                    holder.button.setBackgroundResource(R.drawable.view_shape1);
                    holder.button.setTextColor(getResources().getColor(R.color.black));
                }
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Button button = (Button) view;
                        String nowName = button.getText().toString();
                        UserStudent studentInfo = new UserStudent();
                        boolean addFlag = true;
                        Long studentId = 0L;
                        // Students are identified by the id of the student this button shows.
                        if (nowName != null && !nowName.equals("")) {
                            //判断是点击的加号还是减号
                            //集合resent里面是否存在该学生,存在则作为选择学生状态的减号应用
                            for (Map.Entry<Long, UserStudent> resent : selectedStudentMap.entrySet()) {
                                String hasName = resent.getValue().getsName();
                                Long hasStudentId = resent.getKey();
                                if (currentStudent.getStudentId().equals(hasStudentId)) {
                                    addFlag = false;
                                    studentId = hasStudentId;
                                }
                            }
                        }
                        // Adding stores the student object from the tab's list under its id, so
                        // publish can read its class id.
                        if (addFlag) {
                            for (UserStudent student : userStudentList) {
                                if (currentStudent.getStudentId().equals(student.getStudentId())) {
                                    studentId = student.getStudentId();
                                    studentInfo = student;
                                }
                            }

                            button.setBackgroundResource(R.drawable.view_shape);
                            button.setTextColor(getResources().getColor(R.color.white));
                            selectedStudentMap.put(studentId, studentInfo);
                        } else {
                            // Deselecting a single student also removes the class from
                            // classSelected and resets select-all, since the class is no longer
                            // fully picked.
                            button.setBackgroundResource(R.drawable.view_shape1);
                            button.setTextColor(getResources().getColor(R.color.black));
                            selectedStudentMap.remove(studentId);
                            classSelected.remove(currentHemingClassInfo.getClassId(), currentHemingClassInfo.getClassName());
                            buttonClassAll.setText("全选");
                            buttonClassAll.setBackgroundResource(R.drawable.view_shape1);
                            buttonClassAll.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            Button button;
        }
    }

    @Override
    public void getSysTimeSuccess(SysTimestamp data) {
        // Only a server time longer than 16 characters replaces the device time, and just its
        // first 16 characters are shown. An empty or shorter value keeps the device time.
        if (!StringUtils.isEmpty(data.getSysTime())) {
            if (data.getSysTime().length() > 16) {
                homeworkPublishStartTimeButton.setText(data.getSysTime().substring(0, 16));
            }

        }
    }

    @Override
    public void saveBlankHomeWorkSuccess(String data) {
        // The screen closes only when the success notice is acknowledged. A failure leaves
        // everything in place so that publishing can be tried again.
        MessageDialog.show(me, "提示", "自定义作业发布成功.", "好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override
    public void saveBlankHomeWorkFail(String msg) {
        MessageDialog.show(me, "提示", "自定义作业发布失败,请稍后再试", "好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears the activity down.
        player.release();
        super.onDestroy();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String time = null;
        // The picker's month is zero-based, so picker month 2 is shown as 3.
        month += 1;
        if (this.dialogStart != null && datePicker.equals(this.dialogStart.getDatePicker())) {
            // The date text ends with a space so that onTimeSet can append the time directly. With
            // a four-digit year, month 3 and day 5 it is 9 characters long.
            time = year + "-" + month + "-" + day + " ";
            this.homeworkPublishStartTimeButton.setText(time);
            buttonSelected = homeworkPublishStartTimeButton;
            //进入选择时间
            Calendar calendar = Calendar.getInstance();
            dialogTimerStart = new TimePickerDialog(this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, BlankHomeWorkActivity.this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
            // Not cancelable, so the time step is normally completed after a date is chosen.
            dialogTimerStart.setCancelable(false);
            dialogTimerStart.show();
        } else if (this.dialogEnd != null && datePicker.equals(this.dialogEnd.getDatePicker())) {
            time = year + "-" + month + "-" + day + " ";
            this.blankHomeworkEndTimeButton.setText(time);
            buttonSelected = blankHomeworkEndTimeButton;
            //进入选择时间
            Calendar calendar = Calendar.getInstance();
            dialogTimerEnd = new TimePickerDialog(this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, BlankHomeWorkActivity.this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
            dialogTimerEnd.setCancelable(false);
            dialogTimerEnd.show();
        }
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        String time = "";
        // Hour and minute are not zero-padded. Hour 9, minute 5 gives "9:5"; publishing adds the
        // seconds.
        time = hourOfDay + ":" + minute;
        // Appends to the button picked by onDateSet. Continuing the example, 9 date characters
        // plus "9:5" make 12, which passes the length check on publish.
        time = buttonSelected.getText().toString() + time;
        buttonSelected.setText(time);
        //判断截止时间是否在开始时间之后
        startEndTime();
    }

    /**
     * Compares the two button texts as milliseconds, each with ":00" appended. It runs only when a
     * deadline was picked, and it only warns without changing either value.
     */
    private void startEndTime() {
        //当结束时间点击选择了才需要比较
        if ("点击选择截止时间(非必填)".equals(blankHomeworkEndTimeButton.getText().toString()) == false) {
            if (TimeUtils.string2Millis(homeworkPublishStartTimeButton.getText().toString() + ":00") > TimeUtils.string2Millis(blankHomeworkEndTimeButton.getText().toString() + ":00")) {
                TipDialog.show(me, "截止时间需在开始时间之后.", 0);
            }
        }
    }

    //手写板
    private void savePictureDataByPen() {
        if (isEdit) {
            saveDrawView();
        }
        if (penAnswerView.getVisibility() != View.VISIBLE) {
            return;
        }
        List<String> list = mImgAdapter.getData();
        // The adapter's current list is stored under "1", and an empty list removes the entry. The
        // adapter is then handed null, so later changes to the adapter do not touch the stored list
        // until doAnswerByPen gives it back.
        if (list.isEmpty()) {
            mPictureData.remove("1");
        } else {
            mPictureData.put("1", list);
        }
        penAnswerView.setVisibility(View.GONE);
        // postion is reset so that the panel starts at its first page when doAnswerByPen reopens
        // it.
        postion = 0;
        mImgAdapter.setNewData(null);

    }

    /**
     * Content sent on publish: key "1" holds the image paths and key "audio" the WAV path.
     */
    Map<String, List<String>> mPictureData;

    /**
     * Renders the canvas to a new timestamped PNG and writes its path at postion. It replaces the
     * item when postion is inside the list and appends when postion equals the size; with 3 pages,
     * postion 1 replaces the second and postion 3 adds a fourth.
     */
    void saveDrawView() {
        //点击保存和返回，需要设置书写功能为禁止状态
        FreeDrawView.nNote = false;
        Log.e("TAG", "saveDrawView:" + FreeDrawView.nNote);
        long tempfile = System.currentTimeMillis();
        String penImagesDir = PathUtils.getAppExtFilePath() + "/penImages";
        String fileString = penImagesDir + "/" + tempfile + ".png";
        //保存画布为图片并添加到集合
        Bitmap bitmap = ImageUtils.view2Bitmap(mFreeDrawView);
        ImageUtils.save(bitmap, fileString, Bitmap.CompressFormat.PNG);
        LogUtils.d(fileString);
        List<String> data = mImgAdapter.getData();
        if (data.size() >= postion + 1) {
            data.remove(postion);
            data.add(postion, fileString);
        } else {
            data.add(postion, fileString);
        }


        mImgAdapter.checkposition = postion;
        // The selection highlight follows the page just saved before the list is given back to the
        // adapter.
        mImgAdapter.setNewData(data);
        setEdit(false);
        doInputEditText.setVisibility(View.GONE);
    }

    /**
     * Sets the static nNote flag so that pen input is on only when editing with no text overlay
     * shown. Edit mode shows clear, save and back and hides the strip, edit, remove and commit.
     * View mode reverses this, hides the overlay and closes the keyboard.
     */
    private void setEdit(boolean isEdit) {

        FreeDrawView.nNote = isEdit;
        if (doInputEditText.getVisibility() == View.VISIBLE) {
            FreeDrawView.nNote = false;
        }
        Log.e("TAG", "setEdit:" + FreeDrawView.nNote);
        if (isEdit) {
            this.isEdit = isEdit;
            mBtnEdit.setVisibility(View.GONE);
            mLayoutImgadapter.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
            mBtnClear.setVisibility(View.VISIBLE);
            mBtnSave.setVisibility(View.VISIBLE);
            mBtnBack.setVisibility(View.VISIBLE);
            mTvPenCommit.setVisibility(View.GONE);

        } else {
            this.isEdit = isEdit;
            mBtnEdit.setVisibility(View.VISIBLE);
            mLayoutImgadapter.setVisibility(View.VISIBLE);
            mBtnRemove.setVisibility(View.VISIBLE);
            mBtnClear.setVisibility(View.GONE);
            mBtnSave.setVisibility(View.GONE);
            mBtnBack.setVisibility(View.GONE);
            mTvPenCommit.setVisibility(View.VISIBLE);
            doInputEditText.setVisibility(View.GONE);
            doInputEditText.setVisibility(View.GONE);
            if (Keybords.isSoftInputShow(me)) {
                Keybords.closeKeybord(doInputEditText, me);
            }
        }
    }

    @Override
    public void onDrawingDataChange(int action, int x, int y, long time) {
        //非编辑状态不处理手写板数据
        if (!isEdit) {
            return;
        }
        mFreeDrawView.onDrawingDataChange(action, x, y, time);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Collects the original paths of the captured images and passes them to compression.
        List<String> path = new ArrayList<>();
        List<TImage> images = result.getImages();
        for (TImage image : images) {
            path.add(image.getOriginalPath());
        }
        compressImage(path);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * 压缩图片 Listener 方式
     */
    private void compressImage(List photos) {
        LogUtils.d(photos);
        final List<String> infos = new ArrayList<>();
        Luban.with(this)
                .load(photos)
                .ignoreBy(400)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        //压缩开始前调用，显示 loading
                        showCompressDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，全部完成后添加到列表
                        infos.add(file.getAbsolutePath());
                        // Results are compared by count, so the list is added only when the last
                        // file has finished.
                        if (infos.size() == photos.size()) {
                            mImgAdapter.addData(infos);

                            dismissCompressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissCompressDialog();
                    }
                }).launch();    //启动压缩
    }

    /**
     * Builds a new non-cancelable spinner only when none is showing, so repeated starts do not
     * stack dialogs.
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

    void dismissCompressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private TakePhoto takePhoto;

    /**
     * Created lazily and wrapped by the invocation handler, so capture calls pass through invoke
     * for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the permission result to the capture library together with the call that invoke
        // saved while permission was pending.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the capture library keep its pending state across activity recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera results so the library can call takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private InvokeParam invokeParam;

    /**
     * Checks the permission for the requested capture method. On WAIT the call is stored so
     * onRequestPermissionsResult can resume it.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private void setCompressConfig() {
        getTakePhoto().onEnableCompress(null, false);
    }

    /**
     * Deletes the selected page when postion is inside the list, then clears the highlight.
     * checkListData leaves postion at 0 when pages remain and at -1 otherwise.
     */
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
     * Hides edit and remove in both cases, so they reappear only when a thumbnail is tapped.
     * postion becomes 0 for a non-empty list and -1 for a null or empty one.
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

    //手动切换逻辑
    private void doAnswerByPen() {
        if (penAnswerView.getVisibility() == View.VISIBLE) {
            //保存本题
            savePictureDataByPen();
        }
        penAnswerView.setVisibility(View.VISIBLE);

        doInputEditText.setVisibility(View.GONE);
        gradeChooseTagLayout.setVisibility(View.GONE);
        setEdit(false);
        mFreeDrawView.clearDraw();


        //显示画布
        penAnswerView.setVisibility(View.VISIBLE);
        postion = 0;
        //切换数据
        List<String> data = mPictureData.get("1");
        checkListData(data);
        mImgAdapter.checkposition = -1;
        mImgAdapter.setNewData(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and clearing in onPause means only the screen in front receives
        // strokes from the drawing device.
        RyDrawingManager.getInstance().setDrawingDataListener(this);
    }

    @Override
    protected void onPause() {
        RyDrawingManager.getInstance().setDrawingDataListener(null);
        super.onPause();
    }

}
