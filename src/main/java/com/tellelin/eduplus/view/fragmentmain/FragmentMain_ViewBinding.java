package com.tellelin.eduplus.view.fragmentmain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dxjia.library.ImageTextButton;
import com.tellelin.eduplus.R;
import com.youth.banner.Banner;

/**
 * Holds the bound fragment and every view that received a click listener, so that unbind can undo
 * both. Adding a clickable view means adding a field here, assigning it in the constructor and
 * clearing it in unbind. If the unbind step is left out, its listener stays on the view.
 */
public class FragmentMain_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to detect a second call.
   */
  private FragmentMain target;

  /**
   * There is one field per view that carries a listener. Views bound only as fragment fields, such
   * as lin_homework_report or recyclerView, get none because unbind has no listener to detach from
   * them.
   */
  private View view2131361965;

  private View view2131361988;

  private View view2131361978;

  private View view2131362068;

  private View view2131362643;

  private View view2131362636;

  private View view2131362677;

  private View view2131361930;

  private View view2131361907;

  private View view2131362001;

  private View view2131361997;

  private View view2131361996;

  private View view2131361995;

  private View view2131361998;

  private View view2131361925;

  private View view2131361926;

  private View view2131361941;

  private View view2131361942;

  private View view2131361994;

  private View view2131361902;

  private View view2131361901;

  private View view2131361915;

  private View view2131361990;

  private View view2131362323;

  private View view2131362324;

  private View view2131362335;

  private View view2131362322;

  private View view2131362336;

  private View view2131362319;

  private View view2131362341;

  private View view2131362328;

  private View view2131362329;

  private View view2131362339;

  private View view2131362340;

  private View view2131362338;

  private View view2131362337;

  private View view2131362342;

  private View view2131362330;

  private View view2131362343;

  /**
   * Binds every view from source into the target's fields and wires the click listeners in a
   * single pass. If any lookup or cast throws, the views bound before it stay assigned and their
   * listeners stay attached, and no binding object is returned that could unbind them.
   */
  public FragmentMain_ViewBinding(FragmentMain target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener. The findRequiredViewAsType calls assign
    // straight to the fragment and never touch it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // quoted text names the field and method in that message. A missing view therefore fails here,
    // at construction, rather than leaving a null field to be hit later.
    view = Utils.findRequiredView(source, R.id.btn_note, "field 'btn_note' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a LinearLayout or a subclass
    // of it. The declared field type and the widget in the layout must agree.
    target.btn_note = Utils.castView(view, R.id.btn_note, "field 'btn_note'", LinearLayout.class);
    // The view is kept in its own field only so that unbind can remove the listener; the local
    // variable is overwritten by the next lookup.
    view2131361965 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // waiting to be re-enabled. That flag is shared by every listener of this kind, so if two
    // views are tapped in the same main-loop pass, only the first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this one method, so the fragment has to tell the views apart
        // by v's id. The call goes through the captured constructor parameter, not this.target.
        // Nulling the field in unbind therefore does not stop it; only removing the listener at
        // the end of unbind does.
        target.onViewClicked(v);
      }
    });
    // Field-only binding: the view must exist and match the type, but no listener is set, so
    // unbind only nulls the field.
    target.lin_homework_report = Utils.findRequiredViewAsType(source, R.id.lin_homework_report, "field 'lin_homework_report'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share_timeine, "field 'btn_share_timeine' and method 'onViewClicked'");
    target.btn_share_timeine = Utils.castView(view, R.id.btn_share_timeine, "field 'btn_share_timeine'", LinearLayout.class);
    view2131361988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommapp, "field 'btn_recommapp' and method 'onViewClicked'");
    target.btn_recommapp = Utils.castView(view, R.id.btn_recommapp, "field 'btn_recommapp'", LinearLayout.class);
    view2131361978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id and the field name differ here. Error messages name the field btnClassSelect, so
    // search for that name rather than class_select.
    view = Utils.findRequiredView(source, R.id.class_select, "field 'btnClassSelect' and method 'onViewClicked'");
    target.btnClassSelect = Utils.castView(view, R.id.class_select, "field 'btnClassSelect'", TextView.class);
    view2131362068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_message_num = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tv_message_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relclass_select, "field 'relclass_select' and method 'onViewClicked'");
    target.relclass_select = Utils.castView(view, R.id.relclass_select, "field 'relclass_select'", RelativeLayout.class);
    view2131362643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_message, "field 'rel_message' and method 'onViewClicked'");
    target.rel_message = Utils.castView(view, R.id.rel_message, "field 'rel_message'", RelativeLayout.class);
    view2131362636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_book, "field 'btnSearchBook' and method 'onViewClicked'");
    target.btnSearchBook = Utils.castView(view, R.id.search_book, "field 'btnSearchBook'", ImageView.class);
    view2131362677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_homework, "field 'btnHomework' and method 'onViewClicked'");
    target.btnHomework = Utils.castView(view, R.id.btn_homework, "field 'btnHomework'", ImageTextButton.class);
    view2131361930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bookshelf, "field 'btnBookshelf' and method 'onViewClicked'");
    target.btnBookshelf = Utils.castView(view, R.id.btn_bookshelf, "field 'btnBookshelf'", ImageTextButton.class);
    view2131361907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_note, "field 'btnTakeNote' and method 'onViewClicked'");
    target.btnTakeNote = Utils.castView(view, R.id.btn_take_note, "field 'btnTakeNote'", ImageTextButton.class);
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_study_report, "field 'btnStudyReport' and method 'onViewClicked'");
    target.btnStudyReport = Utils.castView(view, R.id.btn_study_report, "field 'btnStudyReport'", ImageView.class);
    view2131361997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_study_learn, "field 'btnStudyLearn' and method 'onViewClicked'");
    target.btnStudyLearn = Utils.castView(view, R.id.btn_study_learn, "field 'btnStudyLearn'", ImageView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_study_homework, "field 'btn_study_homework' and method 'onViewClicked'");
    target.btn_study_homework = Utils.castView(view, R.id.btn_study_homework, "field 'btn_study_homework'", ImageView.class);
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_study_reportt is a separate id from btn_study_report bound above, and both must exist in
    // the layout as distinct views.
    view = Utils.findRequiredView(source, R.id.btn_study_reportt, "field 'btn_study_reportt' and method 'onViewClicked'");
    target.btn_study_reportt = Utils.castView(view, R.id.btn_study_reportt, "field 'btn_study_reportt'", ImageView.class);
    view2131361998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_examination_evaluation, "field 'btnExaminationEvaluation' and method 'onViewClicked'");
    target.btnExaminationEvaluation = Utils.castView(view, R.id.btn_examination_evaluation, "field 'btnExaminationEvaluation'", ImageView.class);
    view2131361925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_examination_testing, "field 'btnExaminationTesting' and method 'onViewClicked'");
    target.btnExaminationTesting = Utils.castView(view, R.id.btn_examination_testing, "field 'btnExaminationTesting'", ImageView.class);
    view2131361926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_app, "field 'btnMoreApp' and method 'onViewClicked'");
    target.btnMoreApp = Utils.castView(view, R.id.btn_more_app, "field 'btnMoreApp'", TextView.class);
    view2131361942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two RecyclerViews, a Banner and two TextViews are bound without listeners. Their ids must
    // still be present in the layout, or construction throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewApp = Utils.findRequiredViewAsType(source, R.id.recyclerView_app, "field 'recyclerViewApp'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.tvApp = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tvApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_study_fudao, "field 'btn_study_fudao' and method 'onViewClicked'");
    target.btn_study_fudao = Utils.castView(view, R.id.btn_study_fudao, "field 'btn_study_fudao'", ImageView.class);
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_app_more, "field 'btnAppMore' and method 'onViewClicked'");
    target.btnAppMore = Utils.castView(view, R.id.btn_app_more, "field 'btnAppMore'", ImageTextButton.class);
    view2131361902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linStu1 = Utils.findRequiredViewAsType(source, R.id.lin_stu1, "field 'linStu1'", LinearLayout.class);
    target.linStu2 = Utils.findRequiredViewAsType(source, R.id.lin_stu2, "field 'linStu2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_app_free, "field 'btnAppFree' and method 'onViewClicked'");
    target.btnAppFree = Utils.castView(view, R.id.btn_app_free, "field 'btnAppFree'", LinearLayout.class);
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_credits, "field 'btnCredits' and method 'onViewClicked'");
    target.btnCredits = Utils.castView(view, R.id.btn_credits, "field 'btnCredits'", LinearLayout.class);
    view2131361915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", LinearLayout.class);
    view2131361990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relFreeRec = Utils.findRequiredViewAsType(source, R.id.rel_free_rec, "field 'relFreeRec'", RelativeLayout.class);
    target.relFreeRecy = Utils.findRequiredViewAsType(source, R.id.rel_free_recy, "field 'relFreeRecy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_join_hehe, "field 'iv_join_hehe' and method 'onViewClicked'");
    target.iv_join_hehe = Utils.castView(view, R.id.iv_join_hehe, "field 'iv_join_hehe'", ImageView.class);
    view2131362323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_join_hehe1, "field 'iv_join_hehe1' and method 'onViewClicked'");
    target.iv_join_hehe1 = Utils.castView(view, R.id.iv_join_hehe1, "field 'iv_join_hehe1'", ImageView.class);
    view2131362324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiaocui, "field 'iv_xiaocui' and method 'onViewClicked'");
    target.iv_xiaocui = Utils.castView(view, R.id.iv_xiaocui, "field 'iv_xiaocui'", ImageView.class);
    view2131362335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jingpin, "field 'iv_jingpin' and method 'onViewClicked'");
    target.iv_jingpin = Utils.castView(view, R.id.iv_jingpin, "field 'iv_jingpin'", ImageView.class);
    view2131362322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xinli, "field 'iv_xinli' and method 'onViewClicked'");
    target.iv_xinli = Utils.castView(view, R.id.iv_xinli, "field 'iv_xinli'", ImageView.class);
    view2131362336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chuangke, "field 'iv_chuangke' and method 'onViewClicked'");
    target.iv_chuangke = Utils.castView(view, R.id.iv_chuangke, "field 'iv_chuangke'", ImageView.class);
    view2131362319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yingyu, "field 'iv_yingyu' and method 'onViewClicked'");
    target.iv_yingyu = Utils.castView(view, R.id.iv_yingyu, "field 'iv_yingyu'", ImageView.class);
    view2131362341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sanxiang, "field 'iv_sanxiang' and method 'onViewClicked'");
    target.iv_sanxiang = Utils.castView(view, R.id.iv_sanxiang, "field 'iv_sanxiang'", ImageView.class);
    view2131362328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sanxiang1, "field 'iv_sanxiang1' and method 'onViewClicked'");
    target.iv_sanxiang1 = Utils.castView(view, R.id.iv_sanxiang1, "field 'iv_sanxiang1'", ImageView.class);
    view2131362329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaotiao, "field 'iv_yaotiao' and method 'onViewClicked'");
    target.iv_yaotiao = Utils.castView(view, R.id.iv_yaotiao, "field 'iv_yaotiao'", ImageView.class);
    view2131362339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaotiao1, "field 'iv_yaotiao1' and method 'onViewClicked'");
    target.iv_yaotiao1 = Utils.castView(view, R.id.iv_yaotiao1, "field 'iv_yaotiao1'", ImageView.class);
    view2131362340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_xinlii1 and iv_xinlii below are ids separate from iv_xinli above, and each is bound and
    // listened to on its own.
    view = Utils.findRequiredView(source, R.id.iv_xinlii1, "field 'iv_xinlii1' and method 'onViewClicked'");
    target.iv_xinlii1 = Utils.castView(view, R.id.iv_xinlii1, "field 'iv_xinlii1'", ImageView.class);
    view2131362338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xinlii, "field 'iv_xinlii' and method 'onViewClicked'");
    target.iv_xinlii = Utils.castView(view, R.id.iv_xinlii, "field 'iv_xinlii'", ImageView.class);
    view2131362337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin_stu_show = Utils.findRequiredViewAsType(source, R.id.lin_stu_show, "field 'lin_stu_show'", LinearLayout.class);
    target.lin_sanxiangyaotiao = Utils.findRequiredViewAsType(source, R.id.lin_sanxiangyaotiao, "field 'lin_sanxiangyaotiao'", LinearLayout.class);
    target.lin_sanxiangyaotiao1 = Utils.findRequiredViewAsType(source, R.id.lin_sanxiangyaotiao1, "field 'lin_sanxiangyaotiao1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_yingyuhuiben, "field 'iv_yingyuhuiben' and method 'onViewClicked'");
    target.iv_yingyuhuiben = Utils.castView(view, R.id.iv_yingyuhuiben, "field 'iv_yingyuhuiben'", ImageView.class);
    view2131362342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shuzijiaocai, "field 'iv_shuzijiaocai' and method 'onViewClicked'");
    target.iv_shuzijiaocai = Utils.castView(view, R.id.iv_shuzijiaocai, "field 'iv_shuzijiaocai'", ImageView.class);
    view2131362330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a click handler but no field on the fragment. Unbind still clears its
    // listener below but has no target field to null for it.
    view = Utils.findRequiredView(source, R.id.iv_zhibo, "method 'onViewClicked'");
    view2131362343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMain target = this.target;
    // Unbind may run only once per binding object; calling it again throws IllegalStateException
    // with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any view is touched, so a second unbind fails at the check
    // above. Without that check it would hit the already-null view fields and throw a
    // NullPointerException part-way through.
    this.target = null;

    // Nulling each field drops the fragment's references into the view hierarchy. From here on,
    // fragment code that reads these fields sees null.
    target.btn_note = null;
    target.lin_homework_report = null;
    target.btn_share_timeine = null;
    target.btn_recommapp = null;
    target.btnClassSelect = null;
    target.tv_message_num = null;
    target.relclass_select = null;
    target.rel_message = null;
    target.btnSearchBook = null;
    target.btnHomework = null;
    target.btnBookshelf = null;
    target.btnTakeNote = null;
    target.btnStudyReport = null;
    target.btnStudyLearn = null;
    target.btn_study_homework = null;
    target.btn_study_reportt = null;
    target.btnExaminationEvaluation = null;
    target.btnExaminationTesting = null;
    target.btnMore = null;
    target.btnMoreApp = null;
    target.recyclerView = null;
    target.recyclerViewApp = null;
    target.banner = null;
    target.tvTuijian = null;
    target.tvApp = null;
    target.btn_study_fudao = null;
    target.btnAppMore = null;
    target.linStu1 = null;
    target.linStu2 = null;
    target.btnAppFree = null;
    target.btnCredits = null;
    target.btnSign = null;
    target.relFreeRec = null;
    target.relFreeRecy = null;
    target.iv_join_hehe = null;
    target.iv_join_hehe1 = null;
    target.iv_xiaocui = null;
    target.iv_jingpin = null;
    target.iv_xinli = null;
    target.iv_chuangke = null;
    target.iv_yingyu = null;
    target.iv_sanxiang = null;
    target.iv_sanxiang1 = null;
    target.iv_yaotiao = null;
    target.iv_yaotiao1 = null;
    target.iv_xinlii1 = null;
    target.iv_xinlii = null;
    target.lin_stu_show = null;
    target.lin_sanxiangyaotiao = null;
    target.lin_sanxiangyaotiao1 = null;
    target.iv_yingyuhuiben = null;
    target.iv_shuzijiaocai = null;

    // Each stored view is non-null at this point because the constructor either assigns all of
    // them or throws. Removing the listener also drops the reference it captured to the fragment.
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
    view2131361988.setOnClickListener(null);
    view2131361988 = null;
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131362068.setOnClickListener(null);
    view2131362068 = null;
    view2131362643.setOnClickListener(null);
    view2131362643 = null;
    view2131362636.setOnClickListener(null);
    view2131362636 = null;
    view2131362677.setOnClickListener(null);
    view2131362677 = null;
    view2131361930.setOnClickListener(null);
    view2131361930 = null;
    view2131361907.setOnClickListener(null);
    view2131361907 = null;
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
    view2131361997.setOnClickListener(null);
    view2131361997 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131361998.setOnClickListener(null);
    view2131361998 = null;
    view2131361925.setOnClickListener(null);
    view2131361925 = null;
    view2131361926.setOnClickListener(null);
    view2131361926 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131361942.setOnClickListener(null);
    view2131361942 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131361902.setOnClickListener(null);
    view2131361902 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
    view2131361915.setOnClickListener(null);
    view2131361915 = null;
    view2131361990.setOnClickListener(null);
    view2131361990 = null;
    view2131362323.setOnClickListener(null);
    view2131362323 = null;
    view2131362324.setOnClickListener(null);
    view2131362324 = null;
    view2131362335.setOnClickListener(null);
    view2131362335 = null;
    view2131362322.setOnClickListener(null);
    view2131362322 = null;
    view2131362336.setOnClickListener(null);
    view2131362336 = null;
    view2131362319.setOnClickListener(null);
    view2131362319 = null;
    view2131362341.setOnClickListener(null);
    view2131362341 = null;
    view2131362328.setOnClickListener(null);
    view2131362328 = null;
    view2131362329.setOnClickListener(null);
    view2131362329 = null;
    view2131362339.setOnClickListener(null);
    view2131362339 = null;
    view2131362340.setOnClickListener(null);
    view2131362340 = null;
    view2131362338.setOnClickListener(null);
    view2131362338 = null;
    view2131362337.setOnClickListener(null);
    view2131362337 = null;
    view2131362342.setOnClickListener(null);
    view2131362342 = null;
    view2131362330.setOnClickListener(null);
    view2131362330 = null;
    // This is the listener removal for the field-less iv_zhibo binding, which is why no matching
    // target field appears in the nulling list above.
    view2131362343.setOnClickListener(null);
    view2131362343 = null;
  }
}
