/*
 * Shows a student's class membership screen. On start it asks the presenter for the student's
 * class link, turns its status into a display type, then fetches the class details for that type
 * and switches the panels layout0, layout1 and layout2 to match. The search button sends a class
 * number to join, and most join replies trigger the same status lookup again. When SP4Obj.isVip()
 * returns "0", the user gets a blocking dialog on every resume and a tip in place of a join
 * request.
 */
package com.tellelin.eduplus.view.myclass;

import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.ClassInfo;
import com.tellelin.eduplus.beans.ClassStudent;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.vip.vipdescribe.VipDescribeActivity;
import com.kongzue.dialog.v2.TipDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class MyClassActivity extends XBaseActivity<MyClassPresenter> implements MyClassContract.View {
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search_class)
    Button btnSearchClass;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.tv_class_name1)
    TextView tvClassName1;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_class_creator)
    TextView tvClassCreator;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.layout1)
    ConstraintLayout layout1;
    @BindView(R.id.layout0)
    ConstraintLayout layout0;
    @BindView(R.id.btn_class_name)
    TextView className;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_number)
    TextView tvClassNumber;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_sum_person)
    TextView tvSumPerson;
    @BindView(R.id.tv_create_person)
    TextView tvCreatePerson;
    @BindView(R.id.layout2)
    LinearLayout layout2;

    /**
     * Set only when a type 1 result arrives; every other type leaves it as it was.
     */
    ClassInfo mClassinfo = null;

    @Override
    public int layoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    public void onInitCircle() {
        // Binding must come first, because the view fields are null until then.
        ButterKnife.bind(this);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the status lookup; its reply decides which panel becomes visible.
        presenter.getClassInfoByStudent();

        // All panels start hidden, so nothing shows until a reply or a failure picks a state.
        layout0.setVisibility(View.GONE);
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_search_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search_class:
                // Only a "0" flag blocks joining; any other value, including null, lets the
                // request through.
                if ("0".equals(SP4Obj.isVip())) {
                    TipDialog.show(this, "请充值会员使用该功能");
                } else {
                    String classNo = etSearch.getText().toString();
                    // An empty class number is not sent; the keyboard is reopened on the field so
                    // the user can type one.
                    if (TextUtils.isEmpty(classNo)) {
                        ToastUtils.showLong("请输入班级编号");
                        KeyboardUtils.showSoftInput(etSearch);
                    } else {
                        presenter.joinClass(classNo);
                    }
                }
                break;
            default:
                break;
        }
    }


    //通过学生id获取班级信息
    @Override
    public void getClassInfoByStudentSuccess(ClassStudent classStudent) {
        // Status maps to display type by adding one: "1" becomes 2 (joined), "2" becomes 3
        // (rejected) and "3" becomes 4 (pending). Any other status fetches no class, but the
        // learning order below is still saved.
        String status = classStudent.getStatus();
        if (status.equals("1")) {
            presenter.getClassInfoByClassId(2, classStudent.getClassId());
        } else if (status.equals("2")) {
            presenter.getClassInfoByClassId(3, classStudent.getClassId());
        } else if (status.equals("3")) {
            presenter.getClassInfoByClassId(4, classStudent.getClassId());
        }
        SP4Obj.saveUserLearningOrder(classStudent.getLearningOrder());

    }

    @Override
    public void getClassInfoByStudentFail(String msg) {
        TipDialog.show(this, msg, 0);

    }

    @Override
    public void getClassInfoByClassIdSuccess(int type, ClassInfo classInfo) {
        // Each type sets its own mix of panel visibility and text. For example, status "3" arrives
        // here as type 4: layout0 and layout1 show with the pending label, and the search field
        // and button are locked so a second application can't be sent during review.
        switch (type) {
            case 1:
                mClassinfo = classInfo;
                layout2.setVisibility(View.GONE);
                layout0.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                tvClassName1.setText(classInfo.getClassName());
                tvClassCreator.setText(classInfo.getHeadmasterName());
                tvState.setVisibility(View.GONE);
                break;
            case 2:
                // Joined state hides layout0 and fills layout2 with the class details; layout1 is
                // not changed here.
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("已加入");
                layout2.setVisibility(View.VISIBLE);
                layout0.setVisibility(View.GONE);
                className.setText(classInfo.getClassName());
                tvClassName.setText(classInfo.getClassName());
                tvClassNumber.setText(classInfo.getClassNo());
                tvSchool.setText(classInfo.getSchoolName());
                tvSumPerson.setText(classInfo.getStudentNumber());
                tvCreatePerson.setText(classInfo.getHeadmasterName());

                break;
            case 3:
                layout2.setVisibility(View.GONE);
                layout0.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                //设置申请被驳回状态
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("申请被驳回请重新申请");

                tvClassName1.setText(classInfo.getClassName());
                tvClassCreator.setText(classInfo.getHeadmasterName());

                // Re-enables the search controls, which a pending state (type 4) shown earlier in
                // this screen's life may have disabled.
                etSearch.setEnabled(true);
                btnSearchClass.setClickable(true);

                break;
            case 4:
                layout2.setVisibility(View.GONE);
                layout0.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                //设置待审核状态
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("待审核");

                tvClassName1.setText(classInfo.getClassName());
                tvClassCreator.setText(classInfo.getHeadmasterName());

                etSearch.setEnabled(false);
                btnSearchClass.setClickable(false);

                break;
            default:
                break;
        }
    }

    @Override
    public void getClassInfoByClassIdFail(String msg) {
        ToastUtils.showLong(msg);
        // layout0 keeps whatever visibility the previous state gave it.
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);

    }

    @Override
    public void joinClassSuccess(String msg) {
        // Reply data "1" marks a stored application, and the status is reloaded so the pending
        // panel appears. Any other data is reported as an unknown class number, and nothing is
        // reloaded.
        if (msg.equals("1")) {
            TipDialog.show(this, "加入成功,等待审核", 0);
            presenter.getClassInfoByStudent();
        } else {
            TipDialog.show(this, "班级编号不存在，请检查是否正确", 0);
        }

    }

    @Override
    public void joinClassFail(String msg) {
        TipDialog.show(this, msg);
        // Reloads the status so the panels follow the server's state after a failed attempt.
        presenter.getClassInfoByStudent();
    }

    @Override
    public void notClassInfo() {

        // No class on record: only layout0 stays visible.
        layout0.setVisibility(View.VISIBLE);
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the VIP flag is re-read each time the screen returns to the
        // front. Both buttons finish the screen, and setCancelable(false) keeps back presses and
        // outside taps from dismissing the dialog.
        if ("0".equals(SP4Obj.isVip())) {
            DialogUtils.getInstance().getDialog(this, "提示", "请充值会员使用该功能",
                    "取消", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    },

                    "购买会员", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            startActivity(new Intent(MyClassActivity.this, VipDescribeActivity.class));
                            finish();
                        }
                    }).setCancelable(false);
        }
    }
}
