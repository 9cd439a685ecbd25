/*
 * Butterknife binding for the activity. It finds views under a root view and assigns them to the
 * activity's fields, and sends clicks on both title text views to target.onViewClicked. unbind
 * reverses all of this. It must be created after the activity's content view is set, because every
 * required lookup throws when its id is missing.
 */
package com.tellelin.eduplus.view.knowledgerardar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class KnowledgeRardarActivity_ViewBinding implements Unbinder {
  private KnowledgeRardarActivity target;

  private View fastForecastClickView;

  private View accuracyForecastClickView;

  public KnowledgeRardarActivity_ViewBinding(KnowledgeRardarActivity target) {
    // With only the activity given, it uses the window's decor view as the root, so every view in
    // the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeRardarActivity_ViewBinding(final KnowledgeRardarActivity target, View source) {
    this.target = target;

    // Both radar charts are optional lookups, which yield null when the id is absent. This lets a
    // layout contain either chart, so the activity must null-check them.
    target.radarChart = Utils.findOptionalViewAsType(source, R.id.radar, "field 'radarChart'", RadarChart.class);
    target.radarChartsw600dp = Utils.findOptionalViewAsType(source, R.id.radar_sw600dp, "field 'radarChartsw600dp'", RadarChart.class);
    // Required lookups throw when the view is missing; the quoted description names the field in
    // that error.
    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_fast_forecast, "field 'tvTitleFastForecast' and method 'onViewClicked'");
    target.tvTitleFastForecast = Utils.castView(view, R.id.tv_title_fast_forecast, "field 'tvTitleFastForecast'", TextView.class);
    // The clicked views are kept so unbind can later remove their listeners.
    fastForecastClickView = view;
    // Butterknife's debouncing listener ignores further clicks that arrive before the current one
    // has been handled. Both titles call the same handler, so onViewClicked must tell them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_accuracy_forecast, "field 'tvTitleAccuracyForecast' and method 'onViewClicked'");
    target.tvTitleAccuracyForecast = Utils.castView(view, R.id.tv_title_accuracy_forecast, "field 'tvTitleAccuracyForecast'", TextView.class);
    accuracyForecastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContentFastForecast = Utils.findRequiredViewAsType(source, R.id.tv_content_fast_forecast, "field 'tvContentFastForecast'", TextView.class);
    target.tvContentAccuracyForecast = Utils.findRequiredViewAsType(source, R.id.tv_content_accuracy_forecast, "field 'tvContentAccuracyForecast'", TextView.class);
    target.tvContentQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_question_number, "field 'tvContentQuestionNumber'", TextView.class);
    target.rightNumber = Utils.findRequiredViewAsType(source, R.id.right_number, "field 'rightNumber'", TextView.class);
    target.rightNumberNum = Utils.findRequiredViewAsType(source, R.id.right_number_num, "field 'rightNumberNum'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeRardarActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radarChart = null;
    target.radarChartsw600dp = null;
    target.mSimpleToolBar = null;
    target.tvTitleFastForecast = null;
    target.tvTitleAccuracyForecast = null;
    target.tvContentFastForecast = null;
    target.tvContentAccuracyForecast = null;
    target.tvContentQuestionNumber = null;
    target.rightNumber = null;
    target.rightNumberNum = null;
    target.layoutAll = null;

    // The listeners capture the activity; removing them lets the views stop holding a reference to
    // it once bindings are cleared.
    fastForecastClickView.setOnClickListener(null);
    fastForecastClickView = null;
    accuracyForecastClickView.setOnClickListener(null);
    accuracyForecastClickView = null;
  }
}
