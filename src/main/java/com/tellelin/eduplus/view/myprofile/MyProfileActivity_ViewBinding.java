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
  private MyProfileActivity target;

  private View view2131624285;

  private View view2131624286;

  private View view2131624287;

  private View view2131624288;

  private View view2131624289;

  private View view2131624290;

  private View view2131624291;

  private View view2131624292;

  private View view2131624293;

  private View view2131624294;

  private View view2131624282;

  private View view2131624296;

  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    target.imgMyPhoto = Utils.findRequiredViewAsType(source, R.id.img_my_photo, "field 'imgMyPhoto'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_nickname, "field 'btnMyNickname' and method 'onViewClicked'");
    target.btnMyNickname = Utils.castView(view, R.id.btn_my_nickname, "field 'btnMyNickname'", MyOneLineView.class);
    view2131624285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_sex, "field 'btnMySex' and method 'onViewClicked'");
    target.btnMySex = Utils.castView(view, R.id.btn_my_sex, "field 'btnMySex'", MyOneLineView.class);
    view2131624286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_birthday, "field 'btnMyBirthday' and method 'onViewClicked'");
    target.btnMyBirthday = Utils.castView(view, R.id.btn_my_birthday, "field 'btnMyBirthday'", MyOneLineView.class);
    view2131624287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_identity, "field 'btnMyIdentity' and method 'onViewClicked'");
    target.btnMyIdentity = Utils.castView(view, R.id.btn_my_identity, "field 'btnMyIdentity'", MyOneLineView.class);
    view2131624288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_grade, "field 'btnMyGrade' and method 'onViewClicked'");
    target.btnMyGrade = Utils.castView(view, R.id.btn_my_grade, "field 'btnMyGrade'", MyOneLineView.class);
    view2131624289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_class, "field 'btnMyClass' and method 'onViewClicked'");
    target.btnMyClass = Utils.castView(view, R.id.btn_my_class, "field 'btnMyClass'", MyOneLineView.class);
    view2131624290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_school, "field 'btnMySchool' and method 'onViewClicked'");
    target.btnMySchool = Utils.castView(view, R.id.btn_my_school, "field 'btnMySchool'", MyOneLineView.class);
    view2131624291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_diqu, "field 'btn_my_diqu' and method 'onViewClicked'");
    target.btn_my_diqu = Utils.castView(view, R.id.btn_my_diqu, "field 'btn_my_diqu'", MyOneLineView.class);
    view2131624292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_account, "field 'btn_my_account' and method 'onViewClicked'");
    target.btn_my_account = Utils.castView(view, R.id.btn_my_account, "field 'btn_my_account'", MyOneLineView.class);
    view2131624293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_phone, "field 'btn_my_phone' and method 'onViewClicked'");
    target.btn_my_phone = Utils.castView(view, R.id.btn_my_phone, "field 'btn_my_phone'", MyOneLineView.class);
    view2131624294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_logoff, "field 'btn_my_logoff' and method 'onViewClicked'");
    target.btn_my_logoff = Utils.castView(view, R.id.btn_my_logoff, "field 'btn_my_logoff'", MyOneLineView.class);
    view2131624296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_logoff = Utils.findRequiredViewAsType(source, R.id.lin_logoff, "field 'lin_logoff'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_photo, "method 'onViewClicked'");
    view2131624282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view2131624285.setOnClickListener(null);
    view2131624285 = null;
    view2131624286.setOnClickListener(null);
    view2131624286 = null;
    view2131624287.setOnClickListener(null);
    view2131624287 = null;
    view2131624288.setOnClickListener(null);
    view2131624288 = null;
    view2131624289.setOnClickListener(null);
    view2131624289 = null;
    view2131624290.setOnClickListener(null);
    view2131624290 = null;
    view2131624291.setOnClickListener(null);
    view2131624291 = null;
    view2131624292.setOnClickListener(null);
    view2131624292 = null;
    view2131624293.setOnClickListener(null);
    view2131624293 = null;
    view2131624294.setOnClickListener(null);
    view2131624294 = null;
    view2131624296.setOnClickListener(null);
    view2131624296 = null;
    view2131624282.setOnClickListener(null);
    view2131624282 = null;
  }
}
