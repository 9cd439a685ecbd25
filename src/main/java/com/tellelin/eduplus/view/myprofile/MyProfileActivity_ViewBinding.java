/*
 * Connects MyProfileActivity's view fields to the views in its layout and sends clicks on the
 * profile rows, the photo area and the log-off row to the activity's single onViewClicked method.
 * The constructor looks up each view by id, casts it to its field's type and stores it on the
 * activity. unbind later clears those fields and removes the listeners. A binding must be built
 * after the activity's content view is set, because every lookup is required, and unbind may run
 * only once per binding.
 */
package com.tellelin.eduplus.view.myprofile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.MyOneLineView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind, which is how a second unbind call is detected.
   */
  private MyProfileActivity target;

  /**
   * Raw view references are kept only so unbind can remove the click listeners. There is one per
   * clickable view, including ll_my_photo, which has no activity field.
   */
  private View viewBtnMyNickname;

  private View viewBtnMySex;

  private View viewBtnMyBirthday;

  private View viewBtnMyIdentity;

  private View viewBtnMyGrade;

  private View viewBtnMyClass;

  private View viewBtnMySchool;

  private View viewBtn_my_diqu;

  private View viewBtn_my_account;

  private View viewBtn_my_phone;

  private View viewLlMyPhoto;

  private View viewBtn_my_logoff;

  /**
   * Binds against the window's decor view, so the ids are searched in the whole window content.
   */
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A missing id or a view of the wrong type makes the
   * Butterknife helpers throw, with the text passed as the third argument naming the field in the
   * message.
   */
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    target.imgMyPhoto = Utils.findRequiredViewAsType(source, R.id.img_my_photo, "field 'imgMyPhoto'", CircleImageView.class);
    // Each clickable row follows the same steps: find the required view, cast it into the activity
    // field, remember the raw view, then attach a listener that forwards to onViewClicked. That
    // method must tell the rows apart by the id of the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_my_nickname, "field 'btnMyNickname' and method 'onViewClicked'");
    target.btnMyNickname = Utils.castView(view, R.id.btn_my_nickname, "field 'btnMyNickname'", MyOneLineView.class);
    viewBtnMyNickname = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_sex, "field 'btnMySex' and method 'onViewClicked'");
    target.btnMySex = Utils.castView(view, R.id.btn_my_sex, "field 'btnMySex'", MyOneLineView.class);
    viewBtnMySex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_birthday, "field 'btnMyBirthday' and method 'onViewClicked'");
    target.btnMyBirthday = Utils.castView(view, R.id.btn_my_birthday, "field 'btnMyBirthday'", MyOneLineView.class);
    viewBtnMyBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_identity, "field 'btnMyIdentity' and method 'onViewClicked'");
    target.btnMyIdentity = Utils.castView(view, R.id.btn_my_identity, "field 'btnMyIdentity'", MyOneLineView.class);
    viewBtnMyIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_grade, "field 'btnMyGrade' and method 'onViewClicked'");
    target.btnMyGrade = Utils.castView(view, R.id.btn_my_grade, "field 'btnMyGrade'", MyOneLineView.class);
    viewBtnMyGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_class, "field 'btnMyClass' and method 'onViewClicked'");
    target.btnMyClass = Utils.castView(view, R.id.btn_my_class, "field 'btnMyClass'", MyOneLineView.class);
    viewBtnMyClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_school, "field 'btnMySchool' and method 'onViewClicked'");
    target.btnMySchool = Utils.castView(view, R.id.btn_my_school, "field 'btnMySchool'", MyOneLineView.class);
    viewBtnMySchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_diqu, "field 'btn_my_diqu' and method 'onViewClicked'");
    target.btn_my_diqu = Utils.castView(view, R.id.btn_my_diqu, "field 'btn_my_diqu'", MyOneLineView.class);
    viewBtn_my_diqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_account, "field 'btn_my_account' and method 'onViewClicked'");
    target.btn_my_account = Utils.castView(view, R.id.btn_my_account, "field 'btn_my_account'", MyOneLineView.class);
    viewBtn_my_account = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_phone, "field 'btn_my_phone' and method 'onViewClicked'");
    target.btn_my_phone = Utils.castView(view, R.id.btn_my_phone, "field 'btn_my_phone'", MyOneLineView.class);
    viewBtn_my_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_logoff, "field 'btn_my_logoff' and method 'onViewClicked'");
    target.btn_my_logoff = Utils.castView(view, R.id.btn_my_logoff, "field 'btn_my_logoff'", MyOneLineView.class);
    viewBtn_my_logoff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_logoff is only stored and gets no listener. Clicks for logging off come from
    // btn_my_logoff above.
    target.lin_logoff = Utils.findRequiredViewAsType(source, R.id.lin_logoff, "field 'lin_logoff'", LinearLayout.class);
    // ll_my_photo gets a click listener but no activity field, so viewLlMyPhoto is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_my_photo, "method 'onViewClicked'");
    viewLlMyPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and then cleared first, so a second call finds null and throws instead of
    // clearing the views twice.
    MyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.mSimpleToolBar = null;
    target.imgMyPhoto = null;
    target.btnMyNickname = null;
    target.btnMySex = null;
    target.btnMyBirthday = null;
    target.btnMyIdentity = null;
    target.btnMyGrade = null;
    target.btnMyClass = null;
    target.btnMySchool = null;
    target.btn_my_diqu = null;
    target.btn_my_account = null;
    target.btn_my_phone = null;
    target.btn_my_logoff = null;
    target.lin_logoff = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity through
    // the captured target.
    viewBtnMyNickname.setOnClickListener(null);
    viewBtnMyNickname = null;
    viewBtnMySex.setOnClickListener(null);
    viewBtnMySex = null;
    viewBtnMyBirthday.setOnClickListener(null);
    viewBtnMyBirthday = null;
    viewBtnMyIdentity.setOnClickListener(null);
    viewBtnMyIdentity = null;
    viewBtnMyGrade.setOnClickListener(null);
    viewBtnMyGrade = null;
    viewBtnMyClass.setOnClickListener(null);
    viewBtnMyClass = null;
    viewBtnMySchool.setOnClickListener(null);
    viewBtnMySchool = null;
    viewBtn_my_diqu.setOnClickListener(null);
    viewBtn_my_diqu = null;
    viewBtn_my_account.setOnClickListener(null);
    viewBtn_my_account = null;
    viewBtn_my_phone.setOnClickListener(null);
    viewBtn_my_phone = null;
    viewBtn_my_logoff.setOnClickListener(null);
    viewBtn_my_logoff = null;
    viewLlMyPhoto.setOnClickListener(null);
    viewLlMyPhoto = null;
  }
}
