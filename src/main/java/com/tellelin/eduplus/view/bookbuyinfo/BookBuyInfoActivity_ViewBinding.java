/*
 * Connects BookBuyInfoActivity to its layout. It looks up each bound view by id in the source view
 * and stores it in the activity's field, and gives the four action buttons listeners that forward
 * to onViewClicked. unbind reverses this by nulling the fields and detaching the listeners, and it
 * can run only once per binding.
 */
package com.tellelin.eduplus.view.bookbuyinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class BookBuyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind finds it null and throws.
   */
  private BookBuyInfoActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View addShopCarClickView;
  private View buyNowClickView;
  private View openBookClickView;
  private View vipBuyNowClickView;

  public BookBuyInfoActivity_ViewBinding(BookBuyInfoActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BookBuyInfoActivity_ViewBinding(final BookBuyInfoActivity target, View source) {
    this.target = target;

    // The lookup throws if no view with this id exists or if it is not of the given class; the
    // quoted text names the field in that error.
    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookAutho = Utils.findRequiredViewAsType(source, R.id.tv_book_autho, "field 'tvBookAutho'", TextView.class);
    target.mTvChubanshe = Utils.findRequiredViewAsType(source, R.id.m_tv_chubanshe, "field 'mTvChubanshe'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.m_tv_price, "field 'mTvPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The buttons are looked up as plain views, then cast, so one view can be both the stored
    // field and the click source.
    View view = Utils.findRequiredView(source, R.id.btn_add_shop_car, "field 'btnAddShopCar' and method 'onViewClicked'");
    target.btnAddShopCar = Utils.castView(view, R.id.btn_add_shop_car, "field 'btnAddShopCar'", TextView.class);
    addShopCarClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives during the same frame, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", TextView.class);
    buyNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_book, "field 'btn_open_book' and method 'onViewClicked'");
    target.btn_open_book = Utils.castView(view, R.id.btn_open_book, "field 'btn_open_book'", TextView.class);
    openBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip_buy_now, "field 'btnVipBuyNow' and method 'onViewClicked'");
    target.btnVipBuyNow = Utils.castView(view, R.id.btn_vip_buy_now, "field 'btnVipBuyNow'", TextView.class);
    vipBuyNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookInfo = Utils.findRequiredViewAsType(source, R.id.tv_book_info, "field 'tvBookInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    BookBuyInfoActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleToolBar = null;
    target.imageView = null;
    target.tvBookName = null;
    target.tvBookAutho = null;
    target.mTvChubanshe = null;
    target.mTvPrice = null;
    target.mRecyclerView = null;
    target.scrollView = null;
    target.btnAddShopCar = null;
    target.btnBuyNow = null;
    target.btn_open_book = null;
    target.btnVipBuyNow = null;
    target.tvBookInfo = null;

    // Removing the listeners drops their references to the activity, then the held views are
    // released.
    addShopCarClickView.setOnClickListener(null);
    addShopCarClickView = null;
    buyNowClickView.setOnClickListener(null);
    buyNowClickView = null;
    openBookClickView.setOnClickListener(null);
    openBookClickView = null;
    vipBuyNowClickView.setOnClickListener(null);
    vipBuyNowClickView = null;
  }
}
