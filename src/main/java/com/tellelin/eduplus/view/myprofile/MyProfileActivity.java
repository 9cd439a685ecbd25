/*
 * Shows and edits the signed-in user's profile. onInitCircle fills the labels at once from the
 * student cached in SP4Obj, then presenter.getUserInfo fetches fresh data, which
 * getUserInfoSuccess caches and shows again. Each edit sends only its own field through
 * presenter.userInfoImprove, passing null or -1 for the rest, and updates its label without
 * waiting for the reply. Account removal takes two round trips. The password goes to userlogOut;
 * on success, a dialog asks for a code that goes to userverifyOut, and that success clears the
 * login and opens LoginActivity.
 */
package com.tellelin.eduplus.view.myprofile;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.TipDialog;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.checkstageid.CheckStageIdActivity;
import com.tellelin.eduplus.view.classmanager.ClassManagerActivity;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.tellelin.eduplus.view.myclass.MyClassActivity;
import com.tellelin.eduplus.view.myprofile.replacePhoneNumber.ReplacePhoneNumberActivity;
import com.valvivel.eduplus.baselibrary.view.MyOneLineView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

//我的信息
public class MyProfileActivity extends XBaseActivity<myprofilePresenter> implements myprofileContract.View {

    /**
     * Request code that ties the gallery pick in onViewClicked to onActivityResult.
     */
    private static final int REQUEST_PHOTO = 1;

    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar mSimpleToolBar;
    @BindView(R.id.img_my_photo)
    CircleImageView imgMyPhoto;
    @BindView(R.id.btn_my_nickname)
    MyOneLineView btnMyNickname;
    @BindView(R.id.btn_my_sex)
    MyOneLineView btnMySex;
    @BindView(R.id.btn_my_birthday)
    MyOneLineView btnMyBirthday;
    @BindView(R.id.btn_my_identity)
    MyOneLineView btnMyIdentity;
    @BindView(R.id.btn_my_grade)
    MyOneLineView btnMyGrade;
    @BindView(R.id.btn_my_class)
    MyOneLineView btnMyClass;
    @BindView(R.id.btn_my_school)
    MyOneLineView btnMySchool;
    @BindView(R.id.btn_my_diqu)
    MyOneLineView btn_my_diqu;
    @BindView(R.id.btn_my_account)
    MyOneLineView btn_my_account;
    @BindView(R.id.btn_my_phone)
    MyOneLineView btn_my_phone;
    @BindView(R.id.btn_my_logoff)
    MyOneLineView btn_my_logoff;
    @BindView(R.id.lin_logoff)
    LinearLayout lin_logoff;

    /**
     * Read from SPUtils "login_type": "2" means teacher, "1" parent, and anything else student. It
     * sets the identity label, hides account removal for teachers, and chooses the class screen.
     */
    private String loginType;

    @Override
    public int layoutId() {
        return R.layout.activity_my_profile;
    }

    @Override
    public void onInitCircle() {
        ButterKnife.bind(this);
        mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loginType = SPUtils.getInstance().getString("login_type", "0");
        btnMyNickname.initMine(0, "昵称", "", false);
        btnMySex.initMine(0, "性别", "", true);
        btnMyBirthday.initMine(0, "生日", "", true);
        // Example: a stored login_type of "0" shows 学生.
        btnMyIdentity.initMine(0, "身份", "2".equals(loginType) ? "教师" : "1".equals(loginType) ? "家长" : "学生", false);
        btnMyGrade.initMine(0, "学段", "", true);
        btnMyClass.initMine(0, "班级", "", true);
        btnMySchool.initMine(0, "学校", "", true);
        btn_my_diqu.initMine(0, "地区", "", true);
        btn_my_account.initMine(0, "账号", "", false);
        btn_my_phone.initMine(0, "手机号", "", true);
        btn_my_logoff.initMine(0, "注销账号", "", true);
        // 教师账号由学校管理, 不在此注销
        lin_logoff.setVisibility("2".equals(loginType) ? View.GONE : View.VISIBLE);
        // Shown before the network reply so the page fills at once when a cached student exists.
        showStudent(SP4Obj.getStudent());
        presenter.getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so a stage picked in CheckStageIdActivity appears on return.
        BaseDataBean.StageListBean mainStage = SP4Obj.getMainStage();
        btnMyGrade.setRightText(mainStage != null ? mainStage.getStageName() : "");
    }

    private void showStudent(LoginBean.StudentBean student) {
        // With no cached student, the labels keep the empty text set by initMine.
        if (student == null) {
            return;
        }
        Glide.with(this).load(student.getHeadPortraitPath())
                .apply(new RequestOptions().placeholder(R.drawable.ic_my_take_photo))
                .into(imgMyPhoto);
        btnMyNickname.setRightText(text(student.getSName()));
        // 以下字段名与 userInfoImprove 提交的参数名一致 (sex, birth, stageName, regionName)
        String sex = String.valueOf(student.getSex());
        // Only 1 and 2 map to a label; any other value shows nothing.
        btnMySex.setRightText("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "");
        btnMyBirthday.setRightText(text(student.getBirth()));
        btnMySchool.setRightText(text(student.getStageName()));
        btn_my_diqu.setRightText(text(student.getRegionName()));
        btn_my_account.setRightText(text(student.getSUsername()));
        btn_my_phone.setRightText(text(student.getsPhone()));
    }

    /**
     * Turns a missing field into an empty label text.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * The nickname and identity rows are bound here but fall to the default branch, so tapping
     * them does nothing.
     */
    @OnClick({R.id.ll_my_photo, R.id.btn_my_nickname, R.id.btn_my_sex, R.id.btn_my_birthday, R.id.btn_my_identity,
            R.id.btn_my_grade, R.id.btn_my_class, R.id.btn_my_school, R.id.btn_my_diqu, R.id.btn_my_account,
            R.id.btn_my_phone, R.id.btn_my_logoff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_photo:
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PHOTO);
                break;
            case R.id.btn_my_sex:
                new MaterialDialog.Builder(this)
                        .title("性别")
                        .items("男", "女")
                        .itemsCallback((dialog, itemView, position, text) -> {
                            // List positions start at 0, so 男 sends 1 and 女 sends 2, the same
                            // codes showStudent reads back.
                            presenter.userInfoImprove(null, null, position + 1, null, null);
                            btnMySex.setRightText(text.toString());
                        })
                        .show();
                break;
            case R.id.btn_my_birthday:
                Calendar now = Calendar.getInstance();
                // The picker opens on today's date.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        Calendar birthday = Calendar.getInstance();
                        birthday.set(year, month, day);
                        presenter.userInfoImprove(null, birthday.getTime(), -1, null, null);
                        // DatePicker months start at 0, hence month + 1. Picking 5 March 2010
                        // passes month 2 and shows 2010-03-05.
                        btnMyBirthday.setRightText(String.format("%d-%02d-%02d", year, month + 1, day));
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_my_school:
                // The false argument to input disallows empty input, so the callback only gets a
                // non-empty entry.
                new MaterialDialog.Builder(this)
                        .title("学校")
                        .input("请输入学校", null, false, (dialog, input) -> {
                            // The school name goes in the last argument, and the region name in
                            // the one before it.
                            presenter.userInfoImprove(null, null, -1, null, input.toString());
                            btnMySchool.setRightText(input.toString());
                        })
                        .show();
                break;
            case R.id.btn_my_diqu:
                new MaterialDialog.Builder(this)
                        .title("地区")
                        .input("请输入地区", null, false, (dialog, input) -> {
                            presenter.userInfoImprove(null, null, -1, input.toString(), null);
                            btn_my_diqu.setRightText(input.toString());
                        })
                        .show();
                break;
            case R.id.btn_my_grade:
                startActivity(new Intent(this, CheckStageIdActivity.class));
                break;
            case R.id.btn_my_class:
                // Teachers get ClassManagerActivity; every other login type gets MyClassActivity.
                startActivity(new Intent(this, "2".equals(loginType) ? ClassManagerActivity.class : MyClassActivity.class));
                break;
            // Only a stored "rebind" value of "0" opens the screen. With the key unset, the
            // default "" means the tap does nothing.
            case R.id.btn_my_account:
                // 第三方登录生成的账号可绑定老账号或注册新账号
                if ("0".equals(SPUtils.getInstance().getString("rebind", ""))) {
                    startActivity(new Intent(this, BindOrRegisterAccount.class));
                }
                break;
            case R.id.btn_my_phone:
                startActivity(new Intent(this, ReplacePhoneNumberActivity.class));
                break;
            case R.id.btn_my_logoff:
                // The password input type masks the typed text. The entered password starts the
                // first removal step.
                new MaterialDialog.Builder(this)
                        .title("注销账号")
                        .content("注销后账号将无法登录, 请输入密码确认")
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .input("请输入密码", null, false, (dialog, input) -> presenter.userlogOut(input.toString()))
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens when the pick was canceled, came from another request, or carries no
        // image Uri.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // 选中的图片复制到应用缓存后上传
        File photo = new File(getCacheDir(), "head_portrait.jpg");
        // The copy goes to a fixed cache file name, so each new pick overwrites the last one.
        // try-with-resources closes both streams even when copying fails. Any exception, including
        // a null stream from the resolver, ends in the toast and no upload.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which stops the copy.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            ToastUtils.showShort("图片读取失败");
            return;
        }
        // Uploads by local path and shows the copied file right away, without waiting for the
        // reply.
        presenter.userInfoImprove(photo.getAbsolutePath(), null, -1, null, null);
        Glide.with(this).load(photo).into(imgMyPhoto);
    }

    @Override
    public void getUserInfoSuccess(LoginBean.StudentBean s) {
        // Cached first so the next visit's showStudent call sees this data.
        SP4Obj.saveStudent(s);
        showStudent(s);
    }

    @Override
    public void getUserInfoFail(String e) {
        ToastUtils.showShort(e);
    }

    // 密码无误后服务端向绑定手机发送验证码, 输入验证码完成注销
    @Override
    public void getUserlogOutSuccess(String password, String data) {
        // The password from the first step comes back with the success and is sent again with the
        // code.
        new MaterialDialog.Builder(this)
                .title("注销账号")
                .content("验证码已发送至绑定手机, 请输入验证码确认注销")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("请输入验证码", null, false, (dialog, input) -> presenter.userverifyOut(input.toString(), password))
                .show();
    }

    @Override
    public void getuserverifyOutSuccess(String verifyCode, String data) {
        loggedOff();
    }

    private void loggedOff() {
        ToastUtils.showShort("账号已注销");
        // Login info is cleared before LoginActivity starts, and finish then removes this screen.
        SP4Obj.removeLoginInfo();
        ActivityUtils.startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void getUserlogOutFail(String e) {
        // Both removal steps report failure the same way, as a tip dialog with the given message.
        TipDialog.show(this, e);
    }

    @Override
    public void getuserverifyOutFail(String e) {
        TipDialog.show(this, e);
    }
}
