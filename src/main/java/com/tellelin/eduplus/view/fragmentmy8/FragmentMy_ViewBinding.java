/*
 * Connects FragmentMy's layout to its fields and routes its clicks. The constructor finds each
 * required view under source by id, checks its class, and stores it in a field on target. Each
 * clickable view gets a DebouncingOnClickListener that forwards to target.onViewClicked. Every
 * view that holds a listener is also kept in a field of this class, so unbind can remove the
 * listener later. unbind clears every target field and every listener. It works once per binding;
 * a second call throws IllegalStateException.
 */
package com.tellelin.eduplus.view.fragmentmy8;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMy_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null. A null value marks the binding as already
   * released.
   */
  private FragmentMy target;

  /**
   * Each *View field keeps a view that received a click listener, so unbind can still reach that
   * view to detach the listener after the fragment's own field has been nulled.
   */
  private View ivPhotoView;
  private View btnMyBanjiView;
  private View btnBookshelfView;
  private View btnHomeworkView;
  private View btnJoinVipView;
  private View btnJoinHeheView;
  private View btnMyShopcarView;
  private View btnMyShouxiebanView;
  private View btnMyEditPwdView;
  private View btnMyVersionNumberView;
  private View btnMyVersionNumber1View;
  private View btnMyGywmView;
  private View btnMyXinshouzhiyinView;
  private View btnMyCDKeyView;
  private View rel_messageView;
  private View btnMyExitView;

  /**
   * Every lookup here is required. If an id is missing under source, or a view has the wrong
   * class, the Utils call throws, and the description string names the field or method in that
   * error. So this must run only after a layout holding every one of these ids has been inflated.
   */
  public FragmentMy_ViewBinding(final FragmentMy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    // castView checks that the found view is a CircleImageView before assigning it. That same
    // object then serves as the field value, the stored click source and the listener host.
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    ivPhotoView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click on any
    // bound view disables the rest until the next frame, so a fast double tap, even across two
    // buttons, fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards here, to the single onViewClicked, which receives the
        // clicked view. That method has to tell the sources apart itself, for example by comparing
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step. They get no listener, and this class
    // keeps no reference to them, so unbind only has to null their target fields.
    target.myUserName = Utils.findRequiredViewAsType(source, R.id.my_user_name, "field 'myUserName'", TextView.class);
    target.myVipInfo = Utils.findRequiredViewAsType(source, R.id.my_vip_info, "field 'myVipInfo'", TextView.class);
    target.myLearningDays = Utils.findRequiredViewAsType(source, R.id.my_learning_days, "field 'myLearningDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_banji, "field 'btnMyBanji' and method 'onViewClicked'");
    target.btnMyBanji = Utils.castView(view, R.id.btn_my_banji, "field 'btnMyBanji'", TextView.class);
    btnMyBanjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bookshelf, "field 'btnBookshelf' and method 'onViewClicked'");
    target.btnBookshelf = Utils.castView(view, R.id.btn_bookshelf, "field 'btnBookshelf'", TextView.class);
    btnBookshelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_homework, "field 'btnHomework' and method 'onViewClicked'");
    target.btnHomework = Utils.castView(view, R.id.btn_homework, "field 'btnHomework'", TextView.class);
    btnHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join_vip, "field 'btnJoinVip' and method 'onViewClicked'");
    // btnJoinVip and btnJoinHehe are cast to LinearLayout, not TextView. If the field types on
    // FragmentMy or the layout elements differ from these classes, the cast check throws during
    // binding.
    target.btnJoinVip = Utils.castView(view, R.id.btn_join_vip, "field 'btnJoinVip'", LinearLayout.class);
    btnJoinVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join_hehe, "field 'btnJoinHehe' and method 'onViewClicked'");
    target.btnJoinHehe = Utils.castView(view, R.id.btn_join_hehe, "field 'btnJoinHehe'", LinearLayout.class);
    btnJoinHeheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_shopcar, "field 'btnMyShopcar' and method 'onViewClicked'");
    target.btnMyShopcar = Utils.castView(view, R.id.btn_my_shopcar, "field 'btnMyShopcar'", TextView.class);
    btnMyShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_shouxieban, "field 'btnMyShouxieban' and method 'onViewClicked'");
    target.btnMyShouxieban = Utils.castView(view, R.id.btn_my_shouxieban, "field 'btnMyShouxieban'", TextView.class);
    btnMyShouxiebanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_edit_pwd, "field 'btnMyEditPwd' and method 'onViewClicked'");
    target.btnMyEditPwd = Utils.castView(view, R.id.btn_my_edit_pwd, "field 'btnMyEditPwd'", TextView.class);
    btnMyEditPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two version views, btn_my_version_number and btn_my_version_number1, are bound
    // separately. Each has its own field, stored view and listener, and both clicks go to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_my_version_number, "field 'btnMyVersionNumber' and method 'onViewClicked'");
    target.btnMyVersionNumber = Utils.castView(view, R.id.btn_my_version_number, "field 'btnMyVersionNumber'", TextView.class);
    btnMyVersionNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_version_number1, "field 'btnMyVersionNumber1' and method 'onViewClicked'");
    target.btnMyVersionNumber1 = Utils.castView(view, R.id.btn_my_version_number1, "field 'btnMyVersionNumber1'", TextView.class);
    btnMyVersionNumber1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_gywm, "field 'btnMyGywm' and method 'onViewClicked'");
    target.btnMyGywm = Utils.castView(view, R.id.btn_my_gywm, "field 'btnMyGywm'", TextView.class);
    btnMyGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_xinshouzhiyin, "field 'btnMyXinshouzhiyin' and method 'onViewClicked'");
    target.btnMyXinshouzhiyin = Utils.castView(view, R.id.btn_my_xinshouzhiyin, "field 'btnMyXinshouzhiyin'", TextView.class);
    btnMyXinshouzhiyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The R.id.btn_my_CDKey name is mixed case, so the layout id must match it exactly or the
    // required lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_my_CDKey, "field 'btnMyCDKey' and method 'onViewClicked'");
    target.btnMyCDKey = Utils.castView(view, R.id.btn_my_CDKey, "field 'btnMyCDKey'", TextView.class);
    btnMyCDKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to lin_teagone are display-only. They are stored on target for the
    // fragment to show, hide or fill, and they take no clicks.
    target.img_vip_my = Utils.findRequiredViewAsType(source, R.id.img_vip_my, "field 'img_vip_my'", ImageView.class);
    target.tv_isvip = Utils.findRequiredViewAsType(source, R.id.tv_isvip, "field 'tv_isvip'", TextView.class);
    // view_lineinvisible is kept as a plain View, so no class check applies to it.
    target.view_lineinvisible = Utils.findRequiredView(source, R.id.view_lineinvisible, "field 'view_lineinvisible'");
    target.lin_huiyuan_wadou = Utils.findRequiredViewAsType(source, R.id.lin_huiyuan_wadou, "field 'lin_huiyuan_wadou'", LinearLayout.class);
    target.lin_class = Utils.findRequiredViewAsType(source, R.id.lin_class, "field 'lin_class'", LinearLayout.class);
    target.lin_teagone = Utils.findRequiredViewAsType(source, R.id.lin_teagone, "field 'lin_teagone'", LinearLayout.class);
    // rel_message is a RelativeLayout that takes clicks. The tv_message_num below it is only
    // stored and has no listener.
    view = Utils.findRequiredView(source, R.id.rel_message, "field 'rel_message' and method 'onViewClicked'");
    target.rel_message = Utils.castView(view, R.id.rel_message, "field 'rel_message'", RelativeLayout.class);
    rel_messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_message_num = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tv_message_num'", TextView.class);
    // btn_my_exit has no field on target and is bound only for its click. That is why its
    // description names just the method, and why unbind has no target field to clear for it.
    view = Utils.findRequiredView(source, R.id.btn_my_exit, "method 'onViewClicked'");
    btnMyExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local first, so the fields can still be cleared after the member has
    // been set to null.
    FragmentMy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the member before any other work makes a second unbind fail at the check above
    // instead of touching the views again.
    this.target = null;

    // Clearing each view field means the fragment no longer keeps the old view hierarchy once the
    // binding is released.
    target.ivPhoto = null;
    target.myUserName = null;
    target.myVipInfo = null;
    target.myLearningDays = null;
    target.btnMyBanji = null;
    target.btnBookshelf = null;
    target.btnHomework = null;
    target.btnJoinVip = null;
    target.btnJoinHehe = null;
    target.btnMyShopcar = null;
    target.btnMyShouxieban = null;
    target.btnMyEditPwd = null;
    target.btnMyVersionNumber = null;
    target.btnMyVersionNumber1 = null;
    target.btnMyGywm = null;
    target.btnMyXinshouzhiyin = null;
    target.btnMyCDKey = null;
    target.img_vip_my = null;
    target.tv_isvip = null;
    target.view_lineinvisible = null;
    target.lin_huiyuan_wadou = null;
    target.lin_class = null;
    target.lin_teagone = null;
    target.rel_message = null;
    target.tv_message_num = null;

    // Each listener captures the fragment. Removing it stops the views from keeping the fragment
    // alive, and stops clicks from reaching onViewClicked after unbind.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    btnMyBanjiView.setOnClickListener(null);
    btnMyBanjiView = null;
    btnBookshelfView.setOnClickListener(null);
    btnBookshelfView = null;
    btnHomeworkView.setOnClickListener(null);
    btnHomeworkView = null;
    btnJoinVipView.setOnClickListener(null);
    btnJoinVipView = null;
    btnJoinHeheView.setOnClickListener(null);
    btnJoinHeheView = null;
    btnMyShopcarView.setOnClickListener(null);
    btnMyShopcarView = null;
    btnMyShouxiebanView.setOnClickListener(null);
    btnMyShouxiebanView = null;
    btnMyEditPwdView.setOnClickListener(null);
    btnMyEditPwdView = null;
    btnMyVersionNumberView.setOnClickListener(null);
    btnMyVersionNumberView = null;
    btnMyVersionNumber1View.setOnClickListener(null);
    btnMyVersionNumber1View = null;
    btnMyGywmView.setOnClickListener(null);
    btnMyGywmView = null;
    btnMyXinshouzhiyinView.setOnClickListener(null);
    btnMyXinshouzhiyinView = null;
    btnMyCDKeyView.setOnClickListener(null);
    btnMyCDKeyView = null;
    rel_messageView.setOnClickListener(null);
    rel_messageView = null;
    // The exit view's listener is removed like the others even though it never had a target field.
    btnMyExitView.setOnClickListener(null);
    btnMyExitView = null;
  }
}
