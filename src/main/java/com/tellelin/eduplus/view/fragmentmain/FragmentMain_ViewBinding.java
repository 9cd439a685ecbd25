/*
 * Looks up a fragment's child views beneath a root view by resource id, stores them in the
 * fragment's fields, and puts a click listener on each clickable view that forwards the click to
 * the fragment's onViewClicked. The constructor does every lookup at once and stops with an
 * exception at the first id that is missing or has an incompatible widget class. It also keeps its
 * own reference to each view that got a listener. unbind reverses this: it nulls the fragment's
 * fields, detaches the listeners and drops its own references, and it may succeed only once per
 * binding object. The constructor must run against an inflated layout before the fragment reads
 * any of these fields, and unbind must run only after the views are no longer needed.
 */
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
 * Implements Unbinder so whoever holds this object can release every binding through the single
 * unbind method, without knowing which views were bound.
 */
public class FragmentMain_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private FragmentMain target;

  /**
   * Each view-prefixed field keeps a view that received a click listener. unbind needs these
   * because it nulls the fragment's own fields before it removes the listeners.
   */
  private View viewBtn_note;

  private View viewBtn_share_timeine;

  private View viewBtn_recommapp;

  private View viewBtnClassSelect;

  private View viewRelclass_select;

  private View viewRel_message;

  private View viewBtnSearchBook;

  private View viewBtnHomework;

  private View viewBtnBookshelf;

  private View viewBtnTakeNote;

  private View viewBtnStudyReport;

  private View viewBtnStudyLearn;

  private View viewBtn_study_homework;

  private View viewBtn_study_reportt;

  private View viewBtnExaminationEvaluation;

  private View viewBtnExaminationTesting;

  private View viewBtnMore;

  private View viewBtnMoreApp;

  private View viewBtn_study_fudao;

  private View viewBtnAppMore;

  private View viewBtnAppFree;

  private View viewBtnCredits;

  private View viewBtnSign;

  private View viewIv_join_hehe;

  private View viewIv_join_hehe1;

  private View viewIv_xiaocui;

  private View viewIv_jingpin;

  private View viewIv_xinli;

  private View viewIv_chuangke;

  private View viewIv_yingyu;

  private View viewIv_sanxiang;

  private View viewIv_sanxiang1;

  private View viewIv_yaotiao;

  private View viewIv_yaotiao1;

  private View viewIv_xinlii1;

  private View viewIv_xinlii;

  private View viewIv_yingyuhuiben;

  private View viewIv_shuzijiaocai;

  /**
   * The fragment has no field for this view, so this is the only reference the binding has for
   * removing its listener later.
   */
  private View viewIvZhibo;

  /**
   * source is the root that every lookup searches beneath. If any lookup throws, the constructor
   * never returns, so the fields and listeners already set up cannot be released through this
   * object.
   */
  public FragmentMain_ViewBinding(FragmentMain target, View source) {
    this.target = target;

    // One local is reused by every block that needs both a field and a listener. Each block stores
    // it in its own view-prefixed field before the next lookup overwrites it.
    View view;
    // The description string only feeds the exception message when the id is absent. It names both
    // the field and the handler that required the view.
    view = Utils.findRequiredView(source, R.id.btn_note, "field 'btn_note' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws if the layout declares a
    // widget class that is not assignable to it. If the widget type changes in XML, the field type
    // and this class argument must change with it.
    target.btn_note = Utils.castView(view, R.id.btn_note, "field 'btn_note'", LinearLayout.class);
    viewBtn_note = view;
    // After one click, DebouncingOnClickListener ignores clicks on this listener and on every
    // other such listener until a re-enable task posted to the main thread runs. So two fast taps,
    // even on different views, reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in the constructor calls this same method with the clicked view, so the
        // handler must tell sources apart by that view. The anonymous listener captures target,
        // which keeps the fragment reachable from the view for as long as the listener stays
        // attached.
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get only a fragment field, with no listener and no
    // view-prefixed field. unbind just nulls that fragment field.
    target.lin_homework_report = Utils.findRequiredViewAsType(source, R.id.lin_homework_report, "field 'lin_homework_report'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share_timeine, "field 'btn_share_timeine' and method 'onViewClicked'");
    target.btn_share_timeine = Utils.castView(view, R.id.btn_share_timeine, "field 'btn_share_timeine'", LinearLayout.class);
    viewBtn_share_timeine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same four steps again (lookup, cast, keep, listen). Adding or removing a clickable view
    // means touching the matching lines in unbind as well.
    view = Utils.findRequiredView(source, R.id.btn_recommapp, "field 'btn_recommapp' and method 'onViewClicked'");
    target.btn_recommapp = Utils.castView(view, R.id.btn_recommapp, "field 'btn_recommapp'", LinearLayout.class);
    viewBtn_recommapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup uses the resource id class_select; the field name btnClassSelect appears only in
    // the error text.
    view = Utils.findRequiredView(source, R.id.class_select, "field 'btnClassSelect' and method 'onViewClicked'");
    // A TextView can take a click listener like any other View, because setOnClickListener is
    // declared on View.
    target.btnClassSelect = Utils.castView(view, R.id.class_select, "field 'btnClassSelect'", TextView.class);
    viewBtnClassSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A plain field binding placed between clickable ones. Each lookup is independent, so only the
    // presence and type of each id matter, not the order.
    target.tv_message_num = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tv_message_num'", TextView.class);
    // If this RelativeLayout and a view bound here for clicks are nested, the innermost clickable
    // view under the touch takes the tap and the outer listener does not fire for it.
    view = Utils.findRequiredView(source, R.id.relclass_select, "field 'relclass_select' and method 'onViewClicked'");
    target.relclass_select = Utils.castView(view, R.id.relclass_select, "field 'relclass_select'", RelativeLayout.class);
    viewRelclass_select = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_message, "field 'rel_message' and method 'onViewClicked'");
    target.rel_message = Utils.castView(view, R.id.rel_message, "field 'rel_message'", RelativeLayout.class);
    viewRel_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is an ImageView, so the cast rejects a layout that declares search_book as a
    // widget class not derived from ImageView.
    view = Utils.findRequiredView(source, R.id.search_book, "field 'btnSearchBook' and method 'onViewClicked'");
    target.btnSearchBook = Utils.castView(view, R.id.search_book, "field 'btnSearchBook'", ImageView.class);
    viewBtnSearchBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_homework, "field 'btnHomework' and method 'onViewClicked'");
    // ImageTextButton comes from an external library. The layout must declare that class or a
    // subclass, or castView throws.
    target.btnHomework = Utils.castView(view, R.id.btn_homework, "field 'btnHomework'", ImageTextButton.class);
    viewBtnHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bookshelf and note buttons use the same library class as the homework button. Their
    // casts fail independently if the XML changes.
    view = Utils.findRequiredView(source, R.id.btn_bookshelf, "field 'btnBookshelf' and method 'onViewClicked'");
    target.btnBookshelf = Utils.castView(view, R.id.btn_bookshelf, "field 'btnBookshelf'", ImageTextButton.class);
    viewBtnBookshelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_note, "field 'btnTakeNote' and method 'onViewClicked'");
    target.btnTakeNote = Utils.castView(view, R.id.btn_take_note, "field 'btnTakeNote'", ImageTextButton.class);
    viewBtnTakeNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_study_report and btn_study_reportt are separate ids. Each has its own field and
    // listener, and both reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_study_report, "field 'btnStudyReport' and method 'onViewClicked'");
    target.btnStudyReport = Utils.castView(view, R.id.btn_study_report, "field 'btnStudyReport'", ImageView.class);
    viewBtnStudyReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_study_learn, "field 'btnStudyLearn' and method 'onViewClicked'");
    target.btnStudyLearn = Utils.castView(view, R.id.btn_study_learn, "field 'btnStudyLearn'", ImageView.class);
    viewBtnStudyLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_study_homework, "field 'btn_study_homework' and method 'onViewClicked'");
    target.btn_study_homework = Utils.castView(view, R.id.btn_study_homework, "field 'btn_study_homework'", ImageView.class);
    viewBtn_study_homework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_study_reportt, "field 'btn_study_reportt' and method 'onViewClicked'");
    target.btn_study_reportt = Utils.castView(view, R.id.btn_study_reportt, "field 'btn_study_reportt'", ImageView.class);
    viewBtn_study_reportt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two examination views follow the same pattern as the study views. Each is an ImageView
    // whose click reaches the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_examination_evaluation, "field 'btnExaminationEvaluation' and method 'onViewClicked'");
    target.btnExaminationEvaluation = Utils.castView(view, R.id.btn_examination_evaluation, "field 'btnExaminationEvaluation'", ImageView.class);
    viewBtnExaminationEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_examination_testing, "field 'btnExaminationTesting' and method 'onViewClicked'");
    target.btnExaminationTesting = Utils.castView(view, R.id.btn_examination_testing, "field 'btnExaminationTesting'", ImageView.class);
    viewBtnExaminationTesting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnMore and btnMoreApp are TextViews that act as clickable links into the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_app, "field 'btnMoreApp' and method 'onViewClicked'");
    target.btnMoreApp = Utils.castView(view, R.id.btn_more_app, "field 'btnMoreApp'", TextView.class);
    viewBtnMoreApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both RecyclerViews are bound only as fields. This object sets no adapter or layout manager
    // on them, so that setup has to happen after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewApp = Utils.findRequiredViewAsType(source, R.id.recyclerView_app, "field 'recyclerViewApp'", RecyclerView.class);
    // Banner is an external library widget, bound by type only. Nothing here configures or starts
    // it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.tvApp = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tvApp'", TextView.class);
    // Clickable bindings resume after the plain fields. The shared local is reassigned here
    // without loss, because its previous value was already saved in viewBtnMoreApp.
    view = Utils.findRequiredView(source, R.id.btn_study_fudao, "field 'btn_study_fudao' and method 'onViewClicked'");
    target.btn_study_fudao = Utils.castView(view, R.id.btn_study_fudao, "field 'btn_study_fudao'", ImageView.class);
    viewBtn_study_fudao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A second ImageTextButton. Like the others, the XML must declare the library class for the
    // cast to pass.
    view = Utils.findRequiredView(source, R.id.btn_app_more, "field 'btnAppMore' and method 'onViewClicked'");
    target.btnAppMore = Utils.castView(view, R.id.btn_app_more, "field 'btnAppMore'", ImageTextButton.class);
    viewBtnAppMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // linStu1 and linStu2 are containers bound without listeners, so taps on them reach
    // onViewClicked only through clickable children that this file wires.
    target.linStu1 = Utils.findRequiredViewAsType(source, R.id.lin_stu1, "field 'linStu1'", LinearLayout.class);
    target.linStu2 = Utils.findRequiredViewAsType(source, R.id.lin_stu2, "field 'linStu2'", LinearLayout.class);
    // LinearLayouts can be click targets too. A tap on a non-clickable child inside this layout
    // falls through to this listener.
    view = Utils.findRequiredView(source, R.id.btn_app_free, "field 'btnAppFree' and method 'onViewClicked'");
    target.btnAppFree = Utils.castView(view, R.id.btn_app_free, "field 'btnAppFree'", LinearLayout.class);
    viewBtnAppFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_credits, "field 'btnCredits' and method 'onViewClicked'");
    target.btnCredits = Utils.castView(view, R.id.btn_credits, "field 'btnCredits'", LinearLayout.class);
    viewBtnCredits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", LinearLayout.class);
    viewBtnSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // relFreeRec and relFreeRecy are RelativeLayout containers bound as fields only.
    target.relFreeRec = Utils.findRequiredViewAsType(source, R.id.rel_free_rec, "field 'relFreeRec'", RelativeLayout.class);
    target.relFreeRecy = Utils.findRequiredViewAsType(source, R.id.rel_free_recy, "field 'relFreeRecy'", RelativeLayout.class);
    // The iv_ ImageViews from here on all follow the same steps: required lookup, ImageView cast,
    // stored reference, forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_join_hehe, "field 'iv_join_hehe' and method 'onViewClicked'");
    target.iv_join_hehe = Utils.castView(view, R.id.iv_join_hehe, "field 'iv_join_hehe'", ImageView.class);
    viewIv_join_hehe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Ids that differ only by a trailing 1 are distinct views, each with its own field, stored
    // reference and listener.
    view = Utils.findRequiredView(source, R.id.iv_join_hehe1, "field 'iv_join_hehe1' and method 'onViewClicked'");
    target.iv_join_hehe1 = Utils.castView(view, R.id.iv_join_hehe1, "field 'iv_join_hehe1'", ImageView.class);
    viewIv_join_hehe1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiaocui, "field 'iv_xiaocui' and method 'onViewClicked'");
    target.iv_xiaocui = Utils.castView(view, R.id.iv_xiaocui, "field 'iv_xiaocui'", ImageView.class);
    viewIv_xiaocui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jingpin, "field 'iv_jingpin' and method 'onViewClicked'");
    target.iv_jingpin = Utils.castView(view, R.id.iv_jingpin, "field 'iv_jingpin'", ImageView.class);
    viewIv_jingpin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xinli, "field 'iv_xinli' and method 'onViewClicked'");
    target.iv_xinli = Utils.castView(view, R.id.iv_xinli, "field 'iv_xinli'", ImageView.class);
    viewIv_xinli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chuangke, "field 'iv_chuangke' and method 'onViewClicked'");
    target.iv_chuangke = Utils.castView(view, R.id.iv_chuangke, "field 'iv_chuangke'", ImageView.class);
    viewIv_chuangke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yingyu, "field 'iv_yingyu' and method 'onViewClicked'");
    target.iv_yingyu = Utils.castView(view, R.id.iv_yingyu, "field 'iv_yingyu'", ImageView.class);
    viewIv_yingyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sanxiang, "field 'iv_sanxiang' and method 'onViewClicked'");
    target.iv_sanxiang = Utils.castView(view, R.id.iv_sanxiang, "field 'iv_sanxiang'", ImageView.class);
    viewIv_sanxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_sanxiang1 is bound separately from iv_sanxiang, so both must exist in the layout even if
    // only one is shown at a time.
    view = Utils.findRequiredView(source, R.id.iv_sanxiang1, "field 'iv_sanxiang1' and method 'onViewClicked'");
    target.iv_sanxiang1 = Utils.castView(view, R.id.iv_sanxiang1, "field 'iv_sanxiang1'", ImageView.class);
    viewIv_sanxiang1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaotiao, "field 'iv_yaotiao' and method 'onViewClicked'");
    target.iv_yaotiao = Utils.castView(view, R.id.iv_yaotiao, "field 'iv_yaotiao'", ImageView.class);
    viewIv_yaotiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaotiao1, "field 'iv_yaotiao1' and method 'onViewClicked'");
    target.iv_yaotiao1 = Utils.castView(view, R.id.iv_yaotiao1, "field 'iv_yaotiao1'", ImageView.class);
    viewIv_yaotiao1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_xinlii1 is bound before iv_xinlii. The order has no effect, because each lookup stands
    // alone.
    view = Utils.findRequiredView(source, R.id.iv_xinlii1, "field 'iv_xinlii1' and method 'onViewClicked'");
    target.iv_xinlii1 = Utils.castView(view, R.id.iv_xinlii1, "field 'iv_xinlii1'", ImageView.class);
    viewIv_xinlii1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xinlii, "field 'iv_xinlii' and method 'onViewClicked'");
    target.iv_xinlii = Utils.castView(view, R.id.iv_xinlii, "field 'iv_xinlii'", ImageView.class);
    viewIv_xinlii = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three LinearLayouts are bound as fields only. Nothing in this object changes their
    // visibility or content.
    target.lin_stu_show = Utils.findRequiredViewAsType(source, R.id.lin_stu_show, "field 'lin_stu_show'", LinearLayout.class);
    target.lin_sanxiangyaotiao = Utils.findRequiredViewAsType(source, R.id.lin_sanxiangyaotiao, "field 'lin_sanxiangyaotiao'", LinearLayout.class);
    target.lin_sanxiangyaotiao1 = Utils.findRequiredViewAsType(source, R.id.lin_sanxiangyaotiao1, "field 'lin_sanxiangyaotiao1'", LinearLayout.class);
    // Two more clickable ImageViews follow the same steps, bound after the container fields above.
    view = Utils.findRequiredView(source, R.id.iv_yingyuhuiben, "field 'iv_yingyuhuiben' and method 'onViewClicked'");
    target.iv_yingyuhuiben = Utils.castView(view, R.id.iv_yingyuhuiben, "field 'iv_yingyuhuiben'", ImageView.class);
    viewIv_yingyuhuiben = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shuzijiaocai, "field 'iv_shuzijiaocai' and method 'onViewClicked'");
    target.iv_shuzijiaocai = Utils.castView(view, R.id.iv_shuzijiaocai, "field 'iv_shuzijiaocai'", ImageView.class);
    viewIv_shuzijiaocai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a listener but no fragment field. The message names only the method, and no
    // cast is done because no typed field receives the view.
    view = Utils.findRequiredView(source, R.id.iv_zhibo, "method 'onViewClicked'");
    viewIvZhibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings in a fixed order: first it marks the binding spent, then it nulls the
   * fragment fields, then for each stored view it removes the listener and drops the reference.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fragment can still be reached after this.target is cleared.
    FragmentMain target = this.target;
    // A second call throws instead of doing nothing, so the caller must not unbind the same object
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call fails at the check above even if this call
    // stops partway through.
    this.target = null;

    // Only the fields set in the constructor are reset; the fragment has none for iv_zhibo. After
    // this, fragment code that reads these fields gets null, while the fragment object itself
    // stays usable.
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
    // Nulling the RecyclerView and Banner fields does not clear their adapters or contents. It
    // only drops the fragment's references to them.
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
    // The ImageView fields are reset in the same order in which the constructor bound them.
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
    // This is the last fragment field. Everything after this point works only on the binding's own
    // view-prefixed fields.
    target.iv_shuzijiaocai = null;

    // Listener removal has to go through the view-prefixed fields, because the fragment fields
    // were just nulled. Passing null detaches the anonymous listener and with it the view's path
    // back to the fragment.
    viewBtn_note.setOnClickListener(null);
    viewBtn_note = null;
    viewBtn_share_timeine.setOnClickListener(null);
    viewBtn_share_timeine = null;
    viewBtn_recommapp.setOnClickListener(null);
    viewBtn_recommapp = null;
    viewBtnClassSelect.setOnClickListener(null);
    viewBtnClassSelect = null;
    viewRelclass_select.setOnClickListener(null);
    viewRelclass_select = null;
    viewRel_message.setOnClickListener(null);
    viewRel_message = null;
    viewBtnSearchBook.setOnClickListener(null);
    viewBtnSearchBook = null;
    viewBtnHomework.setOnClickListener(null);
    viewBtnHomework = null;
    // Each pair removes one listener and then drops the stored reference, so no half-released view
    // stays reachable from this object.
    viewBtnBookshelf.setOnClickListener(null);
    viewBtnBookshelf = null;
    viewBtnTakeNote.setOnClickListener(null);
    viewBtnTakeNote = null;
    viewBtnStudyReport.setOnClickListener(null);
    viewBtnStudyReport = null;
    viewBtnStudyLearn.setOnClickListener(null);
    viewBtnStudyLearn = null;
    viewBtn_study_homework.setOnClickListener(null);
    viewBtn_study_homework = null;
    viewBtn_study_reportt.setOnClickListener(null);
    viewBtn_study_reportt = null;
    viewBtnExaminationEvaluation.setOnClickListener(null);
    viewBtnExaminationEvaluation = null;
    viewBtnExaminationTesting.setOnClickListener(null);
    viewBtnExaminationTesting = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewBtnMoreApp.setOnClickListener(null);
    viewBtnMoreApp = null;
    viewBtn_study_fudao.setOnClickListener(null);
    viewBtn_study_fudao = null;
    viewBtnAppMore.setOnClickListener(null);
    viewBtnAppMore = null;
    viewBtnAppFree.setOnClickListener(null);
    viewBtnAppFree = null;
    viewBtnCredits.setOnClickListener(null);
    viewBtnCredits = null;
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
    // The iv_ views are released in the same order in which the constructor attached their
    // listeners.
    viewIv_join_hehe.setOnClickListener(null);
    viewIv_join_hehe = null;
    viewIv_join_hehe1.setOnClickListener(null);
    viewIv_join_hehe1 = null;
    viewIv_xiaocui.setOnClickListener(null);
    viewIv_xiaocui = null;
    viewIv_jingpin.setOnClickListener(null);
    viewIv_jingpin = null;
    viewIv_xinli.setOnClickListener(null);
    viewIv_xinli = null;
    viewIv_chuangke.setOnClickListener(null);
    viewIv_chuangke = null;
    viewIv_yingyu.setOnClickListener(null);
    viewIv_yingyu = null;
    viewIv_sanxiang.setOnClickListener(null);
    viewIv_sanxiang = null;
    viewIv_sanxiang1.setOnClickListener(null);
    viewIv_sanxiang1 = null;
    viewIv_yaotiao.setOnClickListener(null);
    viewIv_yaotiao = null;
    viewIv_yaotiao1.setOnClickListener(null);
    viewIv_yaotiao1 = null;
    viewIv_xinlii1.setOnClickListener(null);
    viewIv_xinlii1 = null;
    viewIv_xinlii.setOnClickListener(null);
    viewIv_xinlii = null;
    viewIv_yingyuhuiben.setOnClickListener(null);
    viewIv_yingyuhuiben = null;
    viewIv_shuzijiaocai.setOnClickListener(null);
    viewIv_shuzijiaocai = null;
    // The last listener removed is the one on iv_zhibo, the view with no fragment field. After
    // this line the binding holds no view or fragment reference.
    viewIvZhibo.setOnClickListener(null);
    viewIvZhibo = null;
  }
}
