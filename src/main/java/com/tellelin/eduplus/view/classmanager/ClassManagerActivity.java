package com.tellelin.eduplus.view.classmanager;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.utils.DialogUtils;
import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.InputDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The presenter field comes from XBaseActivity. Implementing ClassManagerContract.View is how each
 * presenter result reaches one of the callbacks below.
 */
public class ClassManagerActivity extends XBaseActivity<ClassManagerPresenter> implements ClassManagerContract.View {

    @BindView(R.id.toolbar_class_info)
    SimpleToolBar toolBar;

    @BindView(R.id.button_my_class)
    Button buttonMyClass;

    @BindView(R.id.button_teacher_class)
    Button buttonTeacherClass;

    @BindView(R.id.button_class_info)
    Button buttonClassInfo;

    @BindView(R.id.button_student_info)
    Button buttonStudentInfo;

    @BindView(R.id.button_teacher_info)
    Button buttonTeacherInfo;

    @BindView(R.id.tagLayout_class_info)
    JasonSlidingTabLayout tagLayoutClassInfo;

    @BindView(R.id.grid_view_class_info)
    GridView gridViewClassInfo;

    /**
     * The four layoutClass sections appear in fixed combinations: 1, 2 and 4 for class details, 3
     * and 4 for the create form, and 1 together with the grid for member lists.
     */
    @BindView(R.id.layout_class1)
    View layoutClass1;

    @BindView(R.id.layout_class2)
    View layoutClass2;

    @BindView(R.id.layout_class3)
    View layoutClass3;

    @BindView(R.id.layout_class4)
    View layoutClass4;

    @BindView(R.id.text_view_class_number)
    TextView textViewClassNumber;

    @BindView(R.id.text_view_class_name)
    TextView textViewClassName;

    @BindView(R.id.text_view_student_number)
    TextView textViewStudentNumber;

    @BindView(R.id.text_view_teacher_number)
    TextView textViewTeacherNumber;

    @BindView(R.id.text_view_headmaster_name)
    TextView textViewHeadmasterName;

    @BindView(R.id.text_view_stage_name)
    TextView textViewStageName;

    @BindView(R.id.text_view_school_name)
    TextView textViewSchoolName;

    /**
     * Filled by picking from the bottom menu that opens when this field is tapped; both create
     * handlers read it as classNumber.
     */
    @BindView(R.id.new_class_number)
    EditText newClassNumber;

    @BindView(R.id.new_class_name)
    EditText newClassName;

    @BindView(R.id.button_create_class)
    Button buttonCreateClass;

    @BindView(R.id.button_send_message)
    Button buttonSendMessage;

    /**
     * Overlay for composing a message. buttonSendMessage shows it; the toolBarMessage back button
     * and a successful send hide it.
     */
    @BindView(R.id.send_message_layout)
    RelativeLayout sendMessageLayout;

    @BindView(R.id.toolbar_class_message)
    SimpleToolBar toolBarMessage;

    @BindView(R.id.title_teacher_message)
    EditText titleTeacherMessage;

    @BindView(R.id.edit_text_teacher_message)
    EditText editTextTeacherMessage;

    @BindView(R.id.button_sending_message)
    Button buttonSendingMessage;

    /**
     * Set by SuccessFindMyClassInfo, SuccessFindTeachingClassInfo and tab selection, and cleared
     * after a class is dissolved. The tabs and listeners dereference it without a null check, so a
     * class must be loaded before they are used.
     */
    private HemingClassInfo classInfoNow;
    /**
     * Replaced instead of notified after each change, because building a new adapter also prunes
     * userStudentList.
     */
    private GridViewAdapter mGridViewAdapter;
    /**
     * Alias of this activity for the anonymous listeners that need it as a Context for dialogs and
     * toasts.
     */
    ClassManagerActivity me;
    /**
     * Teaching classes from the latest response; each load replaces the reference instead of
     * merging.
     */
    private List<HemingClassInfo> classInfoList = new ArrayList<>();
    /**
     * When filled, index 0 is a caption row with sSex 0, and later rows are members whose sSex is
     * 1, 3, or 2 once marked locally.
     */
    private List<UserStudent> userStudentList = new ArrayList<>();
    /**
     * Tab titles, one per teaching class with a non-empty name, in response order.
     */
    private ArrayList<String> mTabEntities = new ArrayList<>();
    /**
     * Starts true to match the findMyClassInfo call in onInitCircle. It also decides whether
     * adapter rows get working remove and pass actions.
     */
    private boolean flagOfTeacher = true;
    @BindView(R.id.lin_classnumb)
    LinearLayout lin_classnumb;

    @Override
    public int layoutId() {
        return R.layout.activity_class_manager;
    }

    /**
     * Setup hook run by XBaseActivity. It binds views first, hides every section so nothing shows
     * before the first response, then starts in own-class mode.
     */
    @Override
    public void onInitCircle() {
        me = this;
        // Must run before the listeners below, which dereference bound fields.
        ButterKnife.bind(this);
        toolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Back on the message toolbar only hides the overlay; any typed title and text stay in the
        // fields.
        toolBarMessage.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessageLayout.setVisibility(View.GONE);
            }
        });
        tagLayoutClassInfo.setVisibility(View.GONE);
        gridViewClassInfo.setVisibility(View.GONE);
        layoutClass1.setVisibility(View.GONE);
        layoutClass2.setVisibility(View.GONE);
        layoutClass3.setVisibility(View.GONE);
        layoutClass4.setVisibility(View.GONE);
        presenter.findMyClassInfo();
    }

    /**
     * One ButterKnife handler serves the mode toggles, the three info tabs, the class-number copy
     * row and the grade field. The mode toggles swap the view_shape and view_shape1 styles between
     * the two buttons and reset the highlight to the class-info tab.
     */
    @OnClick({R.id.button_class_info, R.id.button_student_info, R.id.button_my_class, R.id.button_teacher_info, R.id.button_teacher_class,R.id.lin_classnumb,R.id.new_class_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_my_class:
                buttonMyClass.setBackgroundResource(R.drawable.view_shape);
                buttonMyClass.setTextColor(getResources().getColor(R.color.white));
                buttonTeacherClass.setBackgroundResource(R.drawable.view_shape1);
                buttonTeacherClass.setTextColor(getResources().getColor(R.color.black));
                presenter.findMyClassInfo();
                // Later callbacks and the adapter read this flag to choose own-class behaviour.
                flagOfTeacher = true;
                buttonClassInfo.setTextColor(getResources().getColor(R.color.qingcong));
                buttonStudentInfo.setTextColor(getResources().getColor(R.color.black));
                buttonTeacherInfo.setTextColor(getResources().getColor(R.color.black));
                tagLayoutClassInfo.setVisibility(View.GONE);
                break;
            case R.id.button_teacher_class:
                buttonTeacherClass.setBackgroundResource(R.drawable.view_shape);
                buttonTeacherClass.setTextColor(getResources().getColor(R.color.white));
                buttonMyClass.setBackgroundResource(R.drawable.view_shape1);
                buttonMyClass.setTextColor(getResources().getColor(R.color.black));
                presenter.findTeachingClassInfo();
                flagOfTeacher = false;
                buttonClassInfo.setTextColor(getResources().getColor(R.color.qingcong));
                buttonStudentInfo.setTextColor(getResources().getColor(R.color.black));
                buttonTeacherInfo.setTextColor(getResources().getColor(R.color.black));
                // Tabs are shown only in teaching mode, where several classes are listed. The
                // create form in layoutClass3 is hidden in this mode.
                tagLayoutClassInfo.setVisibility(View.VISIBLE);
                layoutClass3.setVisibility(View.GONE);
                layoutClass4.setVisibility(View.VISIBLE);
                break;
            case R.id.button_class_info:
                buttonClassInfo.setTextColor(getResources().getColor(R.color.qingcong));
                buttonStudentInfo.setTextColor(getResources().getColor(R.color.black));
                buttonTeacherInfo.setTextColor(getResources().getColor(R.color.black));
                // Own-class mode fetches again from the server. Teaching mode redraws classInfoNow
                // from memory, so a teaching class must already have been loaded.
                if (flagOfTeacher) {
                    presenter.findMyClassInfo();
                } else {
                    gridViewClassInfo.setVisibility(View.GONE);
                    layoutClass1.setVisibility(View.VISIBLE);
                    layoutClass2.setVisibility(View.VISIBLE);
                    layoutClass3.setVisibility(View.GONE);
                    layoutClass4.setVisibility(View.VISIBLE);
                    buttonClassInfo.setTextColor(getResources().getColor(R.color.qingcong));
                    buttonStudentInfo.setTextColor(getResources().getColor(R.color.black));
                    buttonTeacherInfo.setTextColor(getResources().getColor(R.color.black));

                    // In this view the button keeps the join label but stays invisible, and so
                    // does the send button.
                    buttonCreateClass.setVisibility(View.INVISIBLE);
                    buttonCreateClass.setText("加入其他班级");
                    buttonCreateClass.setBackgroundResource(R.drawable.view_shape1);
                    buttonCreateClass.setTextColor(getResources().getColor(R.color.black));

                    buttonSendMessage.setVisibility(View.INVISIBLE);

                    textViewClassNumber.setText(classInfoNow.getClassNo());
                    textViewClassName.setText(classInfoNow.getClassName());
                    textViewStudentNumber.setText(classInfoNow.getStudentNumber() + "人");
                    textViewTeacherNumber.setText(classInfoNow.getTeacherNumber() + "人");
                    textViewHeadmasterName.setText(classInfoNow.getHeadmasterName());
                    textViewStageName.setText(classInfoNow.getStageName());
                    textViewSchoolName.setText(classInfoNow.getSchoolName());
                }
                break;
            case R.id.button_student_info:
                buttonClassInfo.setTextColor(getResources().getColor(R.color.black));
                buttonStudentInfo.setTextColor(getResources().getColor(R.color.qingcong));
                buttonTeacherInfo.setTextColor(getResources().getColor(R.color.black));
                // Sends classInfoNow's id; the result arrives in SuccessFindStudentList or
                // FailFindStudentList.
                presenter.findStudentListInClass(classInfoNow.getClassId());
                break;
            case R.id.button_teacher_info:
                buttonClassInfo.setTextColor(getResources().getColor(R.color.black));
                buttonStudentInfo.setTextColor(getResources().getColor(R.color.black));
                buttonTeacherInfo.setTextColor(getResources().getColor(R.color.qingcong));
                // Also sends classInfoNow's id, so the same loaded-class precondition applies.
                presenter.findTeacherInfoInClass(classInfoNow.getClassId());
                break;
            case R.id.lin_classnumb:
                // Copies whatever text the class-number view shows at tap time.
                ClipboardManager clipboardManager=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                //将班级编号拷贝到剪贴板中
                clipboardManager.setText(textViewClassNumber.getText().toString());
                ToastUtils.showShort("复制成功");
                break;
            case R.id.new_class_number:
                // The grade is picked from the grade_list string array instead of typed, and the
                // chosen text replaces the field's content.
                BottomMenu.show(me, getResources().getStringArray(R.array.grade_list), new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        newClassNumber.setText(text);
                    }
                }, true);
                break;
            default:
                break;
        }
    }

    /**
     * A null class leads to the create form in sections 3 and 4 with a create button. Otherwise
     * the details appear with a dissolve button, and classInfoNow is set. Each call reassigns the
     * click listeners, so the most recent response decides what buttonCreateClass and the send
     * buttons do.
     */
    @Override
    public void SuccessFindMyClassInfo(HemingClassInfo classInfo) {
        if (classInfo == null) {
            layoutClass1.setVisibility(View.GONE);
            gridViewClassInfo.setVisibility(View.GONE);
            layoutClass2.setVisibility(View.GONE);
            layoutClass3.setVisibility(View.VISIBLE);
            layoutClass4.setVisibility(View.VISIBLE);

            buttonSendMessage.setVisibility(View.GONE);

            // This one button acts as create here and as dissolve in the other branch; only the
            // listener set last takes effect.
            buttonCreateClass.setVisibility(View.VISIBLE);
            buttonCreateClass.setText("创建班级");
            buttonCreateClass.setBackgroundResource(R.drawable.view_shape);
            buttonCreateClass.setTextColor(getResources().getColor(R.color.white));
            buttonCreateClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //创建班级
                    final String classNumber = newClassNumber.getText().toString().trim();
                    final String className = newClassName.getText().toString().trim();
                    // The checks stop at the first failure in this order: grade empty, grade too
                    // long, name empty. For example, an empty grade and an empty name together
                    // report only the grade.
                    if (classNumber.length() == 0) {
                        TipDialog.show(me, "请选择年级.");
                        return ;
                    }
                    // Unlike the form in FailFindMyClassInfo, this path allows up to 50 characters
                    // for the grade and does not limit the class name length.
                    if (classNumber.length() > 50) {
                        TipDialog.show(me, "您输入的年级名称过长");
                        return ;
                    }
                    if (className.length() == 0) {
                        TipDialog.show(me, "班级名称不能为空.");
                        return ;
                    }
                    // Nothing is sent until the callback given with the confirm label runs.
                    // setCancelable(false) stops back presses and outside taps from closing the
                    // dialog, so the user must pick a button.
                    MaterialDialog materialDialog = DialogUtils.getInstance().getDialog(me, null, "您确定要创建班级么?", "取消", null,
                            "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // On success, SuccessCreateMyClass reloads the own class,
                                    // which swaps the form for the details view.
                                    presenter.createMyClass(classNumber, className);
                                }
                            });
                    materialDialog.setCancelable(false);
                }
            });
        } else {
            // Stored before the listeners are set, because the dissolve and send listeners read
            // classInfoNow when they are clicked.
            classInfoNow = classInfo;
            layoutClass1.setVisibility(View.VISIBLE);
            gridViewClassInfo.setVisibility(View.GONE);
            layoutClass2.setVisibility(View.VISIBLE);
            layoutClass3.setVisibility(View.GONE);
            layoutClass4.setVisibility(View.VISIBLE);

            buttonSendMessage.setVisibility(View.VISIBLE);

            buttonCreateClass.setVisibility(View.VISIBLE);
            buttonCreateClass.setText("解散班级");
            buttonCreateClass.setBackgroundResource(R.drawable.view_shape1);
            buttonCreateClass.setTextColor(getResources().getColor(R.color.black));
            buttonCreateClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //解散班级
                    MaterialDialog materialDialog = DialogUtils.getInstance().getDialog(me, null, "您确定要解散本班级么?解散后班级信息不可恢复!", "取消", null,
                            "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // classInfoNow is read at confirmation time, not when the
                                    // listener was installed.
                                    presenter.deleteClass(classInfoNow.getClassId());
                                }
                            });
                    materialDialog.setCancelable(false);
                }
            });
            //班级信息填充
            textViewClassNumber.setText(classInfo.getClassNo());
            textViewClassName.setText(classInfo.getClassName());
            textViewStudentNumber.setText(classInfo.getStudentNumber() + "人");
            textViewTeacherNumber.setText(classInfo.getTeacherNumber() + "人");
            textViewHeadmasterName.setText(classInfo.getHeadmasterName());
            textViewStageName.setText(classInfo.getStageName());
            textViewSchoolName.setText(classInfo.getSchoolName());
        }
        // Installed on both branches. In the null branch the send button is GONE, so it cannot be
        // tapped until a class is shown.
        buttonSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessageLayout.setVisibility(View.VISIBLE);
            }
        });
        // The wait dialog stays up until SuccessSendMessageTeacher or FailSendMessageTeacher
        // dismisses it. Title and body are trimmed but not checked for emptiness.
        buttonSendingMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaitDialog.show(me, "正在发送消息");
                String message = editTextTeacherMessage.getText().toString().trim();
                String title = titleTeacherMessage.getText().toString().trim();
                presenter.sendMessageTeacher(title, message, classInfoNow.getClassId());
            }
        });
    }


    /**
     * 移除列表中的空项以及sex属性为空或为2的项
     */
    private void forGridViewAdapter() {
        // Prunes userStudentList in place. Removing through the iterator avoids the
        // ConcurrentModificationException that a direct list.remove inside the loop would throw.
        // The caption row survives because its sSex is 0. Example: sSex values [0, 1, 2, null, 3]
        // become [0, 1, 3].
        for (Iterator<UserStudent> userStudentIterator = userStudentList.iterator(); userStudentIterator.hasNext(); ) {
            UserStudent userStudent = userStudentIterator.next();
            if (userStudent == null) {
                userStudentIterator.remove();
            } else if (userStudent.getsSex() == null) {
                userStudentIterator.remove();
            } else {
                if (userStudent.getsSex() == 2) {
                    userStudentIterator.remove();
                }
            }
        }
    }

    /**
     * Shows the member grid and rebuilds userStudentList as one caption row followed by the
     * response. An empty response clears the list and installs no new adapter.
     */
    @Override
    public void SuccessFindStudentList(List<UserStudent> userStudents) {
        layoutClass1.setVisibility(View.VISIBLE);
        gridViewClassInfo.setVisibility(View.VISIBLE);
        layoutClass2.setVisibility(View.GONE);
        layoutClass3.setVisibility(View.GONE);
        layoutClass4.setVisibility(View.GONE);

        if (userStudentList != null) {
            userStudentList.clear();
        }

        UserStudent userStudent = new UserStudent();
        if (userStudents.size() > 0) {
            userStudent.setsUsername("用户名");
            userStudent.setsName(" 姓 名 ");
            // The first member's password picks the heading pair: "0" gives one pair for the third
            // and fourth columns, anything else the school and subject headings. That password
            // must be non-null.
            if (userStudents.get(0).getsPassword().equals("0")) {
                userStudent.setSchoolName("加入时间");
                userStudent.setStageName(" 状  态 ");
            } else {
                userStudent.setSchoolName("学校名称");
                userStudent.setStageName(" 学  科 ");
            }
            userStudent.setClassName(" 操 作");
            // sSex 0 marks the caption row. forGridViewAdapter keeps it, and getView draws
            // position 0 as headings.
            userStudent.setsSex(0);
            userStudentList.add(userStudent);
            userStudentList.addAll(userStudents);
            // Building the adapter removes rows whose sSex is null or 2 before the grid reads the
            // list.
            mGridViewAdapter = new GridViewAdapter(this, userStudentList);
            gridViewClassInfo.setAdapter(mGridViewAdapter);
        }
    }

    /**
     * Replaces classInfoList, builds one tab per class with a non-empty name, and shows the
     * details of the response's first entry. At least one class is required, because get(0) runs
     * before any check.
     */
    @Override
    public void SuccessFindTeachingClassInfo(List<HemingClassInfo> hemingClassInfoList) {
        gridViewClassInfo.setVisibility(View.GONE);
        layoutClass1.setVisibility(View.VISIBLE);
        layoutClass2.setVisibility(View.VISIBLE);
        layoutClass3.setVisibility(View.GONE);
        layoutClass4.setVisibility(View.VISIBLE);

        tagLayoutClassInfo.setVisibility(View.VISIBLE);

        classInfoList = hemingClassInfoList;
        classInfoNow = classInfoList.get(0);
        if (mTabEntities.size() > 0) {
            mTabEntities.clear();
        }
        // tabClassList holds exactly the classes that received a tab, in the same order. For
        // example, names [A, "", C] give tabs [A, C], and tab 1 selects C instead of the nameless
        // class.
        final List<HemingClassInfo> tabClassList = new ArrayList<>();
        for (HemingClassInfo hemingClassInfo : classInfoList) {
            if (classInfoList != null && !StringUtils.isEmpty(hemingClassInfo.getClassName())) {
                mTabEntities.add(hemingClassInfo.getClassName());
                tabClassList.add(hemingClassInfo);
            }
        }

        if (mTabEntities != null) {
            tagLayoutClassInfo.setTabData(mTabEntities);
        }

        // Replaced on every load, so the listener indexes the tabClassList captured from the
        // latest response.
        tagLayoutClassInfo.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position is used as an index into the classes that received a tab.
                classInfoNow = tabClassList.get(position);
                gridViewClassInfo.setVisibility(View.GONE);
                layoutClass1.setVisibility(View.VISIBLE);
                layoutClass2.setVisibility(View.VISIBLE);
                layoutClass3.setVisibility(View.GONE);
                layoutClass4.setVisibility(View.VISIBLE);
                textViewClassNumber.setText(classInfoNow.getClassNo());
                textViewClassName.setText(classInfoNow.getClassName());
                textViewStudentNumber.setText(classInfoNow.getStudentNumber() + "人");
                textViewTeacherNumber.setText(classInfoNow.getTeacherNumber() + "人");
                textViewHeadmasterName.setText(classInfoNow.getHeadmasterName());
                textViewStageName.setText(classInfoNow.getStageName());
                textViewSchoolName.setText(classInfoNow.getSchoolName());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // flagOfTeacher is read when this response arrives. In teaching mode the join button gets
        // its label and listener but is left GONE. In own-class mode layoutClass4 is hidden.
        if (!flagOfTeacher) {
            buttonSendMessage.setVisibility(View.VISIBLE);

            buttonCreateClass.setVisibility(View.GONE);
            buttonCreateClass.setText("加入其他班级");
            buttonCreateClass.setBackgroundResource(R.drawable.view_shape1);
            buttonCreateClass.setTextColor(getResources().getColor(R.color.black));
            buttonCreateClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //加入其他班级
                    InputDialog.show(me, " 加入其他班级", "请输入需要加入的班级编号", "确定", new InputDialogOkButtonClickListener() {
                        @Override
                        public void onClick(Dialog dialog, String inputText) {
                            // A non-numeric entry makes Double.valueOf throw, which shows the
                            // prompt and leaves classNo at 0.0, so the zero branch below shows the
                            // same prompt as well.
                            Double classNo = 0.0;
                            try {
                                classNo = Double.valueOf(inputText);
                            } catch (Exception e) {
                                Toast.makeText(me, "请输入数字编号.", Toast.LENGTH_SHORT).show();
                            }
                            if (classNo == 0) {
                                Toast.makeText(me, "请输入数字编号.", Toast.LENGTH_SHORT).show();
                            } else if (classNo >= Double.valueOf("1000000000000000000000000")) {
                                Toast.makeText(me, "请输入正确的班级编号.", Toast.LENGTH_SHORT).show();
                            } else {
                                // The input dialog stays open until SuccessJoinClassForTeacher or
                                // FailJoinClassForTeacher closes it.
                                presenter.joinClassForTeacher(inputText);
                            }
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
            });
        } else {
            layoutClass4.setVisibility(View.GONE);
        }
        // Fills the details from classInfoNow, the response's first entry. If that class had no
        // name, this is not the class shown on the first tab.
        textViewClassNumber.setText(classInfoNow.getClassNo());
        textViewClassName.setText(classInfoNow.getClassName());
        textViewStudentNumber.setText(classInfoNow.getStudentNumber() + "人");
        textViewTeacherNumber.setText(classInfoNow.getTeacherNumber() + "人");
        textViewHeadmasterName.setText(classInfoNow.getHeadmasterName());
        textViewStageName.setText(classInfoNow.getStageName());
        textViewSchoolName.setText(classInfoNow.getSchoolName());
    }

    /**
     * Ignores the returned class and reloads, so SuccessFindMyClassInfo draws the details view.
     */
    @Override
    public void SuccessCreateMyClass(HemingClassInfo classInfo) {
        presenter.findMyClassInfo();
    }

    /**
     * Clears classInfoNow so no later request sends the dissolved class's id, then reuses the null
     * path to show the create form.
     */
    @Override
    public void SuccessDeleteClass(String msg) {
        TipDialog.show(me, "班级已成功删除.", 2);
        classInfoNow = null;
        SuccessFindMyClassInfo(null);
    }

    /**
     * The approved row already got sSex 1 at confirmation, so the rebuilt adapter draws it as a
     * member.
     */
    @Override
    public void SuccessPassStudentJoin(String msg) {
        TipDialog.show(me, "操作成功.", 2);
        mGridViewAdapter = new GridViewAdapter(this, userStudentList);
        gridViewClassInfo.setAdapter(mGridViewAdapter);
    }

    /**
     * The refused row got sSex 2 at confirmation. The new adapter's constructor prunes it, so it
     * leaves the grid.
     */
    @Override
    public void SuccessRefuseStudentJoin(String msg) {
        mGridViewAdapter = new GridViewAdapter(this, userStudentList);
        gridViewClassInfo.setAdapter(mGridViewAdapter);
    }

    /**
     * Same redraw as the student case: the row marked 1 at confirmation is now drawn as a member.
     */
    @Override
    public void SuccessPassTeacherJoin(String msg) {
        TipDialog.show(me, "操作成功.", 2);
        mGridViewAdapter = new GridViewAdapter(this, userStudentList);
        gridViewClassInfo.setAdapter(mGridViewAdapter);
    }

    /**
     * Same as the student refusal: rebuilding prunes the row marked 2.
     */
    @Override
    public void SuccessRefuseTeacherJoin(String msg) {
        mGridViewAdapter = new GridViewAdapter(this, userStudentList);

        gridViewClassInfo.setAdapter(mGridViewAdapter);
    }

    /**
     * Closes the input dialog left open by the join listener before showing the result.
     */
    @Override
    public void SuccessJoinClassForTeacher(String msg) {
        InputDialog.unloadAllDialog();
        TipDialog.show(me, "申请加入其他班级成功.", 2);
    }

    /**
     * Ends the wait started when sending. The overlay is hidden, but its fields keep the sent
     * text.
     */
    @Override
    public void SuccessSendMessageTeacher(String msg) {
        WaitDialog.dismiss();
        TipDialog.show(me, "消息发送成功.", 2);
        sendMessageLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the same create form as a null class, with its own checks in this order: grade empty,
     * grade over 25, name over 50, name empty. For example, a 30-character grade is refused here.
     * classInfoNow is left untouched.
     */
    @Override
    public void FailFindMyClassInfo(String msg, HemingClassInfo classInfo) {
        layoutClass1.setVisibility(View.GONE);
        gridViewClassInfo.setVisibility(View.GONE);
        layoutClass2.setVisibility(View.GONE);
        layoutClass3.setVisibility(View.VISIBLE);
        layoutClass4.setVisibility(View.VISIBLE);

        buttonSendMessage.setVisibility(View.GONE);

        buttonCreateClass.setVisibility(View.VISIBLE);
        buttonCreateClass.setText("创建班级");
        buttonCreateClass.setBackgroundResource(R.drawable.view_shape);
        buttonCreateClass.setTextColor(getResources().getColor(R.color.white));
        buttonCreateClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String className=newClassName.getText().toString().trim();
                //创建班级
                final String classNumber = newClassNumber.getText().toString().trim();
                if (classNumber.length() == 0) {
                    TipDialog.show(me, "请选择年级");
                    // Opens the soft keyboard on the given field so the user can correct it
                    // straight away.
                    KeyboardUtils.showSoftInput(newClassNumber);
                    return;
                }if (classNumber.length() > 25) {
                    TipDialog.show(me, "您输入的年级过长");
                    KeyboardUtils.showSoftInput(newClassNumber);
                    return;
                }if (className.length() > 50) {
                    TipDialog.show(me, "您输入的班级名称过长");
                    KeyboardUtils.showSoftInput(newClassName);
                    return;
                }
                if (className.length() == 0) {
                    TipDialog.show(me, "班级名称不能为空.");
                    KeyboardUtils.showSoftInput(newClassNumber);
                    return;
                }
                MaterialDialog materialDialog = DialogUtils.getInstance().getDialog(me, null, "您确定要创建班级么?", "取消", null,
                        "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                presenter.createMyClass(classNumber, className);
                            }
                        });
                materialDialog.setCancelable(false);
            }
        });
    }

    /**
     * Shows the grid with only the school and subject caption row. The response's message and list
     * are not used.
     */
    @Override
    public void FailFindStudentList(String msg, List<UserStudent> userStudents) {
        System.out.println();
        layoutClass1.setVisibility(View.VISIBLE);
        gridViewClassInfo.setVisibility(View.VISIBLE);
        layoutClass2.setVisibility(View.GONE);
        layoutClass3.setVisibility(View.GONE);
        layoutClass4.setVisibility(View.GONE);

        if (userStudentList != null) {
            userStudentList.clear();
        }

        UserStudent userStudent = new UserStudent();
        userStudent.setsUsername("用户名");
        userStudent.setsName(" 姓 名 ");
        userStudent.setSchoolName("学校名称");
        userStudent.setStageName(" 学  科 ");
        userStudent.setClassName(" 操 作");
        userStudent.setsSex(0);
        userStudentList.add(userStudent);
        mGridViewAdapter = new GridViewAdapter(this, userStudentList);
        gridViewClassInfo.setAdapter(mGridViewAdapter);
    }

    /**
     * Shows the message only when it is non-empty; the current view stays as it was.
     */
    @Override
    public void FailFindTeachingClassInfo(String msg, List<HemingClassInfo> hemingClassInfoList) {
        if (!StringUtils.isEmpty(msg)) {
            TipDialog.show(me, msg, 2);
        }
    }

    /**
     * Shows the server message, and the form keeps its input for another try.
     */
    @Override
    public void FailCreateMyClass(String msg, HemingClassInfo classInfo) {
        TipDialog.show(me, msg, 2);
    }

    /**
     * A fixed text is shown instead of msg, and the details view stays on screen.
     */
    @Override
    public void FailDeleteClass(String msg, String classId) {
        TipDialog.show(me, "操作失败,请确认网络或联系管理员.", 2);
    }

    /**
     * The exact not-found text leaves the input dialog open so another number can be tried; any
     * other failure closes it. msg must be non-null for equals.
     */
    @Override
    public void FailJoinClassForTeacher(String msg) {
        if (!msg.equals("未找到您需要加入的班级,请确认班级编号")) {
            InputDialog.unloadAllDialog();
        }
        TipDialog.show(me, msg, 2);
    }

    /**
     * Ends the wait started when sending but leaves the overlay open with its text for a retry.
     */
    @Override
    public void FailSendMessageTeacher(String msg) {
        WaitDialog.dismiss();
        TipDialog.show(me, "消息发送失败");
    }

    /**
     * Reloading from the server replaces the rows, which discards the sSex 1 that was set locally
     * at confirmation.
     */
    @Override
    public void FailPassStudentJoin(String msg) {
        TipDialog.show(me, "操作失败,请确认网络或联系管理员.", 2);
        // All four approve and refuse actions report here; the first row after the captions tells
        // a student list (password "0") from a teacher list.
        if (userStudentList.size() > 1 && !"0".equals(userStudentList.get(1).getsPassword())) {
            presenter.findTeacherInfoInClass(classInfoNow.getClassId());
        } else {
            presenter.findStudentListInClass(classInfoNow.getClassId());
        }
    }

    /**
     * Shows a message only. The row keeps the sSex 2 given at confirmation, so the next adapter
     * build drops it.
     */
    @Override
    public void FailRefuseStudentJoin(String msg) {
        TipDialog.show(me, "操作失败,请确认网络或联系管理员.", 2);
    }

    /**
     * Message only; the row keeps the sSex 1 given at confirmation.
     */
    @Override
    public void FailPassTeacherJoin(String msg) {
        TipDialog.show(me, "操作失败,请确认网络或联系管理员.", 2);
    }

    /**
     * Message only; the row stays marked 2 and is pruned at the next rebuild.
     */
    @Override
    public void FailRefuseTeacherJoin(String msg) {
        TipDialog.show(me, "操作失败,请确认网络或联系管理员.", 2);
    }


    /**
     * Draws userStudentList as grid items: position 0 as headings, then each member by sSex. 1 is
     * a listed member with a remove button, 3 is a row with pass and refuse buttons, and 2 is
     * hidden. As an inner class it reads flagOfTeacher, userStudentList, classInfoNow and
     * presenter directly from the activity.
     */
    class GridViewAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<UserStudent> userStudent;

        public GridViewAdapter(Context context, List<UserStudent> userStudent) {//定义构造器，将上下文环境和数据传递进来
            // Prunes the activity's userStudentList before storing the list. Every caller here
            // passes that same list, so the adapter and the click listeners, which read
            // userStudentList, index the same rows.
            forGridViewAdapter();
            this.userStudent = userStudent;
            this.layoutInflater = LayoutInflater.from(context);//实例化从上下文传递进来的内容管理者
        }

        @Override//返回需要创建的总的组件的数量
        public int getCount() {
            // The count includes the caption row.
            return userStudent.size();
        }

        @Override//获取每个项目的内容
        public Object getItem(int position) {
            return userStudent.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, because rows carry no stable identifier.
            return position;
        }

        @Override//创建每个子组件
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;//每个子项的缓存
            // ViewHolder pattern: the child references are stored in the view's tag, so
            // findViewById runs only when an item is first inflated. Inflating with a null parent
            // means the item root's layout_* attributes are not applied.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_gridview_class_info, null);//实例化每个子项
                viewHolder = new ViewHolder();//创建每个子项的缓存
                viewHolder.textViewUserId = convertView.findViewById(R.id.grid_view_user_name);
                viewHolder.textViewUsername = convertView.findViewById(R.id.grid_view_real_name);
                viewHolder.textViewSchoolName = convertView.findViewById(R.id.grid_view_school_name);
                viewHolder.textViewStage = convertView.findViewById(R.id.grid_view_stage_name);
                viewHolder.buttonPass = convertView.findViewById(R.id.button_pass);
                viewHolder.buttonDelete = convertView.findViewById(R.id.button_delete);
                viewHolder.textViewOperation = convertView.findViewById(R.id.text_view_operation);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (userStudent != null) {
                // The caption row takes its texts from the caption object and replaces both action
                // buttons with the operation heading.
                if (position == 0) {
                    viewHolder.textViewUserId.setText(userStudent.get(position).getsUsername());
                    viewHolder.textViewUsername.setText(userStudent.get(position).getsName());
                    viewHolder.textViewSchoolName.setText(userStudent.get(position).getSchoolName());
                    viewHolder.textViewStage.setText(userStudent.get(position).getStageName());
                    viewHolder.textViewOperation.setText(userStudent.get(position).getClassName());
                    viewHolder.buttonPass.setVisibility(View.GONE);
                    viewHolder.buttonDelete.setVisibility(View.GONE);
                    viewHolder.textViewOperation.setVisibility(View.VISIBLE);
                    return convertView;
                }
                // A row marked 2 since the last adapter build is hidden instead of drawn.
                if (userStudent.get(position).getsSex() == 2) {
                    convertView.setVisibility(View.GONE);
                } else if (userStudent.get(position).getsSex() == 1) {
                    viewHolder.textViewUserId.setText(userStudent.get(position).getsUsername());
                    viewHolder.textViewUsername.setText(userStudent.get(position).getsName());
                    if (userStudent.get(position).getsPassword().equals("0")) {
                        viewHolder.textViewSchoolName.setText(userStudent.get(position).getsPhone());
                    } else {
                        viewHolder.textViewSchoolName.setText(userStudent.get(position).getSchoolName());
                    }
                    if (userStudent.get(position).getsPassword().equals("0")) {
                        viewHolder.textViewStage.setText("通过");
                    } else {
                        viewHolder.textViewStage.setText(userStudent.get(position).getStageName());
                    }
                    viewHolder.buttonPass.setVisibility(View.GONE);
                    viewHolder.buttonDelete.setVisibility(View.VISIBLE);
                    viewHolder.buttonDelete.setText("删除");
                    viewHolder.textViewOperation.setVisibility(View.GONE);
                    // Outside own-class mode the button gets a different label, and no listener is
                    // set on it in this pass.
                    if (!flagOfTeacher) {
                        viewHolder.buttonDelete.setText("无");
                    }
                    // Remove calls refuseStudentJoin for password "0" rows and refuseTeacherJoin
                    // for the rest. The row is marked 2 at once, before the server answers, and
                    // the success callback's rebuild then drops it.
                    if (userStudentList.get(position).getsPassword().equals("0") && flagOfTeacher) {
                        //学生审核通过
                        viewHolder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //学生删除
                                MaterialDialog materialDialog = DialogUtils.getInstance().getDialog(me, null, "您确定要删除么?", "取消", null,
                                        "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                presenter.refuseStudentJoin(classInfoNow.getClassId(), userStudentList.get(position).getStudentId());
                                                userStudentList.get(position).setsSex(2);
                                            }
                                        });
                                materialDialog.setCancelable(false);
                            }
                        });
                    } else if (flagOfTeacher) {
                        //老师审核通过
                        viewHolder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //老师移除本班
                                MaterialDialog materialDialog = DialogUtils.getInstance().getDialog(me, null, "您确定要删除么?", "取消", null,
                                        "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                presenter.refuseTeacherJoin(classInfoNow.getClassId(), userStudentList.get(position).getStudentId());
                                                userStudentList.get(position).setsSex(2);
                                            }
                                        });
                                materialDialog.setCancelable(false);
                            }
                        });
                    }
                } else if (userStudent.get(position).getsSex() == 3) {
                    viewHolder.textViewUserId.setText(userStudent.get(position).getsUsername());
                    viewHolder.textViewUsername.setText(userStudent.get(position).getsName());
                    if (userStudent.get(position).getsPassword().equals("0")) {
                        viewHolder.textViewSchoolName.setText(userStudent.get(position).getsPhone());
                    } else {
                        viewHolder.textViewSchoolName.setText(userStudent.get(position).getSchoolName());
                    }
                    if (userStudent.get(position).getsPassword().equals("0")) {
                        viewHolder.textViewStage.setText("待审核");
                    } else {
                        viewHolder.textViewStage.setText(userStudent.get(position).getStageName());
                    }
                    viewHolder.buttonPass.setVisibility(View.VISIBLE);
                    viewHolder.buttonDelete.setVisibility(View.VISIBLE);
                    viewHolder.buttonDelete.setText("驳回");
                    viewHolder.textViewOperation.setVisibility(View.GONE);
                    if (!flagOfTeacher) {
                        viewHolder.buttonDelete.setText("无");
                        viewHolder.buttonPass.setVisibility(View.GONE);
                    }
                    // Refusal follows the same split as removal: the student or teacher call is
                    // chosen by password "0", and the row is marked 2 on confirmation.
                    if (userStudentList.get(position).getsPassword().equals("0") && flagOfTeacher) {
                        //学生待审核
                        viewHolder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //拒绝学生加入
                                MaterialDialog materialDialog = DialogUtils.getInstance().getDialog(me, null, "您确定要驳回么?", "取消", null,
                                        "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                presenter.refuseStudentJoin(classInfoNow.getClassId(), userStudentList.get(position).getStudentId());
                                                userStudentList.get(position).setsSex(2);
                                            }
                                        });
                                materialDialog.setCancelable(false);
                            }
                        });
                    } else if (flagOfTeacher) {
                        //老师待审核
                        viewHolder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //拒绝老师加入
                                MaterialDialog materialDialog = DialogUtils.getInstance().getDialog(me, null, "您确定要驳回么?", "取消", null,
                                        "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                presenter.refuseTeacherJoin(classInfoNow.getClassId(), userStudentList.get(position).getStudentId());
                                                userStudentList.get(position).setsSex(2);
                                            }
                                        });
                                materialDialog.setCancelable(false);
                            }
                        });
                    }
                }
                // In own-class mode the pass listener is set for every row after the caption, but
                // the button is visible only on sSex 3 rows. On confirmation the row is marked 1
                // at once; success redraws it as a member, and FailPassStudentJoin reloads the
                // list.
                if (userStudentList.get(position).getsPassword().equals("0") && flagOfTeacher) {
                    viewHolder.buttonPass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //学生审核通过
                            MaterialDialog materialDialog = DialogUtils.getInstance().getDialog(me, null, "您确定要通过申请么?", "取消", null,
                                    "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            presenter.passStudentJoin(classInfoNow.getClassId(), userStudentList.get(position).getStudentId());
                                            userStudentList.get(position).setsSex(1);
                                        }
                                    });
                            materialDialog.setCancelable(false);
                        }
                    });
                } else if (flagOfTeacher) {
                    viewHolder.buttonPass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //老师加入本班
                            MaterialDialog materialDialog = DialogUtils.getInstance().getDialog(me, null, "您确定要通过申请么?", "取消", null,
                                    "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            presenter.passTeacherJoin(classInfoNow.getClassId(), userStudentList.get(position).getStudentId());
                                            userStudentList.get(position).setsSex(1);
                                        }
                                    });
                            materialDialog.setCancelable(false);
                        }
                    });
                }
            }
            return convertView;
        }

        /**
         * Child views of one grid item, cached in the item's tag. As bound above, textViewUserId
         * shows the username and textViewUsername the real name.
         */
        class ViewHolder {
            TextView textViewUserId;
            TextView textViewUsername;
            TextView textViewSchoolName;
            TextView textViewStage;
            Button buttonPass;
            Button buttonDelete;
            TextView textViewOperation;
        }
    }
}
