/*
 * Shows the cart as a checkable list, keeps the select-all box and the footer's total and count in
 * step with the checks, and sends the checked books on to order confirmation. Each onResume asks
 * the presenter to reload. Answers come back through getShopCarSuccess or getShopCarFail, and
 * deletions through delShopCarBookSuccess or delShopCarBookFail. The adapter's data list is the
 * shared state: every handler toggles or removes BookBean entries in it, then redraws and calls
 * statistics. When fromShopCarOrBookInfo is "BookInfo", a successful load goes straight to order
 * confirmation and closes this screen.
 */
package com.tellelin.eduplus.view.shopcar;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.ShopCarAdapter;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.view.orderconfirmation.OrderConfirmationActicity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCarActivity extends XBaseActivity<ShopCarPresenter> implements ShopCarContract.View, ShopCarAdapter.CheckInterface {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_selected_count)
    TextView tvSelectedCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ck_all)
    CheckBox ckAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_settlement)
    TextView btnSettlement;

    ShopCarAdapter mAdapter;

    /**
     * Id of the book to pre-check when the cart loads. It is read once from the intent and kept,
     * so that book is checked again on every reload from onResume.
     */
    private String bookId;

    /**
     * "ShopCar" by default. "BookInfo" makes the next successful load jump to order confirmation.
     */
    String fromShopCarOrBookInfo = "ShopCar";

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        bookId = intent.getStringExtra("bookId");
        // Overrides the default only when the extra is present, so a plain launch keeps "ShopCar".
        if(intent.getStringExtra("fromShopCarOrBookInfo") != null){
            fromShopCarOrBookInfo = intent.getStringExtra("fromShopCarOrBookInfo");
        }
    }

    @Override
    public void onInitCircle() {
        ButterKnife.bind(this);
        mAdapter = new ShopCarAdapter(this);
        // The empty view is attached to the RecyclerView's parent and shows when the cart has no
        // books.
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button is handled here. The row stays until the server confirms,
                // and then delShopCarBookSuccess removes it by scId.
                if (view.getId() == R.id.btn_delete) {
                    String scId = mAdapter.getData().get(position).getScId();
                    presenter.delShopCar(scId, "remove");
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookBean bookBean = mAdapter.getData().get(position);
                // Clicking a row toggles its check in the adapter's data and redraws.
                // checkedChangeds then recomputes select-all and the totals.
                bookBean.setCheck(!bookBean.isCheck());
                adapter.notifyDataSetChanged();
                checkedChangeds(position, bookBean.isCheck());
            }
        });

    }

    @Override
    public void onListenerCircle() {
        super.onListenerCircle();
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the CheckBox has already toggled. Its new state is
                // copied to every book; for example, going from unchecked to checked marks all
                // rows checked.
                for (BookBean book : mAdapter.getData()) {
                    book.setCheck(ckAll.isChecked());
                }
                mAdapter.notifyDataSetChanged();
                statistics();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the cart refreshes whenever the user comes back to this
        // screen.
        presenter.getShopCar();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_shop_car;
    }


    @OnClick(R.id.btn_settlement)
    public void onViewClicked() {
        // Collects the checked books in list order. If none are checked, a toast is shown and
        // nothing is started.
        List<BookBean> orderBooks = new ArrayList<BookBean>();
        for(BookBean book : mAdapter.getData()){
            if(book.isCheck()){
                orderBooks.add(book);
            }
        }
        if(orderBooks.size() == 0){
            ToastUtils.showShort("请选择要购买的书籍");
        }else {
            Intent intentOrderConfirmation = new Intent(this, OrderConfirmationActicity.class);
            intentOrderConfirmation.putParcelableArrayListExtra("books", (ArrayList<? extends Parcelable>) orderBooks);
            intentOrderConfirmation.putExtra("fromShopCarOrBookInfo", fromShopCarOrBookInfo);
            startActivity(intentOrderConfirmation);
            // Back to the default, so a later reload from onResume does not jump to order
            // confirmation again.
            fromShopCarOrBookInfo = "ShopCar";
        }


    }

    /**
     * 选择框状态改变
     *
     * @param position
     * @param isChecked
     */
    @Override
    public void checkedChangeds(int position, boolean isChecked) {
        //全选
        if (isAllCheck()) {
            // The select-all box follows the list: it is checked only when every book is checked.
            ckAll.setChecked(true);
        } else {
            ckAll.setChecked(false);
        }
        statistics();

    }

    /**
     * 统计
     */
    public void statistics() {
        // Walks the whole list on each call instead of adjusting for the changed row. Any path
        // that changes checks or removes books can therefore just call it.
        List<BookBean> list = mAdapter.getData();


        // BigDecimal keeps the sum exact. Checked prices 12.5 and 3 give 15.5, and with nothing
        // checked the total prints as 0.0.
        BigDecimal totalPrice = BigDecimal.valueOf(0.0);
        int selCount = 0;

        String scIdArrays = "";
        String bookIdArrays = "";
        String bookNames = "";

        for (int i = 0; i < list.size(); i++) {
            BookBean test = list.get(i);
            if (test.isCheck() == true) {
                selCount++;
                // BigDecimal.valueOf uses the double's shortest decimal string, so a price of 3 is
                // added as 3.0 with no binary rounding error.
                totalPrice = totalPrice.add(BigDecimal.valueOf(Double.valueOf(test.getPrice())));

                scIdArrays += test.getScId() + ",";

                bookIdArrays += test.getBookId() + ",";

                if(selCount == 1){
                    bookNames = test.getBookName();
                }
            }
        }

        if(scIdArrays.length() > 1){
            scIdArrays = scIdArrays.substring(0, scIdArrays.length()-1);
        }

        if(bookIdArrays.length() > 1){
            bookIdArrays = bookIdArrays.substring(0, bookIdArrays.length()-1);
        }

        // Html.fromHtml renders the font and big tags, so the number appears larger and in orange
        // between the fixed labels.
        String text = "合计: <font color='#FF7900'><big>" + totalPrice.toPlainString() + "</big></font> 蛙豆";
        tvTotalPrice.setText(Html.fromHtml(text));
        text = "已选: <font color='#FF7900'>" + selCount + "</font> 本";
        tvSelectedCount.setText(Html.fromHtml(text));
    }

    /**
     * 判定是否全选
     * @return
     */
    private boolean isAllCheck() {
        // Returns true for an empty list. Callers that may have no books therefore also test
        // isEmpty before setting select-all.
        for (BookBean book : mAdapter.getData()) {
            if (!book.isCheck())
                return false;
        }
        return true;
    }

    @Override
    public void getShopCarSuccess(List<BookBean> data) {

        // Pre-checks every book whose id equals the bookId extra. A null or empty bookId, or null
        // data, skips this step.
        if(bookId != null && !bookId.equals("") && data != null){
            for (BookBean book: data) {
                if(bookId.equals(book.getBookId())){
                    book.setCheck(true);
                }
            }
        }

        mAdapter.setNewData(data);
        // The isEmpty test keeps an empty cart from showing select-all as checked.
        ckAll.setChecked(!mAdapter.getData().isEmpty() && isAllCheck());

        statistics();

        // When the screen was opened from a book page, the checked books go straight to order
        // confirmation and this screen finishes. If none are checked, a toast is shown and the
        // cart stays open.
        if ("BookInfo".equals(fromShopCarOrBookInfo)) {
            List<BookBean> orderBooks = new ArrayList<BookBean>();
            for(BookBean book : mAdapter.getData()){
                if(book.isCheck()){
                    orderBooks.add(book);
                }
            }
            if(orderBooks.size() == 0){
                ToastUtils.showShort("请选择要购买的书籍");
            }else {
                Intent intentOrderConfirmation = new Intent(this, OrderConfirmationActicity.class);
                intentOrderConfirmation.putParcelableArrayListExtra("books", (ArrayList<? extends Parcelable>) orderBooks);
                intentOrderConfirmation.putExtra("fromShopCarOrBookInfo", fromShopCarOrBookInfo);
                startActivity(intentOrderConfirmation);
                if ("BookInfo".equals(fromShopCarOrBookInfo)) {
                    finish();
                }
                fromShopCarOrBookInfo = "ShopCar";
            }
        }
    }

    @Override
    public void getShopCarFail(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void delShopCarBookSuccess(String scId, String message) {
        ToastUtils.showShort(message);
        // getData is the adapter's own list, so removing from it changes the adapter, and
        // notifyDataSetChanged then redraws. Only the first entry with a matching scId is removed.
        // The break leaves the for-each at once, because going on over a list that was just
        // changed can throw ConcurrentModificationException.
        List<BookBean> list = mAdapter.getData();
        for (BookBean b : list) {
            if (b.getScId().equals(scId)) {
                list.remove(b);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        // As in getShopCarSuccess, the isEmpty test stops an emptied cart from leaving select-all
        // checked.
        ckAll.setChecked(!list.isEmpty() && isAllCheck());
        statistics();
    }

    @Override
    public void delShopCarBookFail(String message) {
        ToastUtils.showShort(message);
    }
}
