/*
 * Book purchase detail screen: it reads the book id, learning order and subject from the launching
 * intent, asks the presenter for the book, and fills the cover, text and sample-chapter images
 * when the book arrives. A VIP check and a zero price decide which buttons show. Add-to-cart and
 * buy-now share one cart request, and the byNow flag decides whether the result opens the cart or
 * shows a toast. The VIP and open-book buttons share one order request, and the openBook marker
 * decides whether its result shows a tip dialog or opens the book in a reader or exam list.
 */
package com.tellelin.eduplus.view.bookbuyinfo;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.BookInfoImageAdapter;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.beans.BookShelfBean;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.bookexamlist.BookExamListActivity;
import com.tellelin.eduplus.view.readbook.ReadBookActivity;
import com.tellelin.eduplus.view.shopcar.ShopCarActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：图书购买详情页
 */
public class BookBuyInfoActivity extends XBaseActivity<BookBuyInfoPresenter> implements BookBuyInfoContract.View {
    /**
     * These static fields are set by addShopCarSuccess just before the cart opens and keep their
     * last values across instances; until then they hold "-1", -1 and "".
     */
    public static String bookId="-1";
    public static int getIsQuestionBook = -1;
    public static String textPath ="";
    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar mSimpleToolBar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_autho)
    TextView tvBookAutho;
    @BindView(R.id.m_tv_chubanshe)
    TextView mTvChubanshe;
    @BindView(R.id.m_tv_price)
    TextView mTvPrice;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_add_shop_car)
    TextView btnAddShopCar;
    @BindView(R.id.btn_buy_now)
    TextView btnBuyNow;
    @BindView(R.id.btn_open_book)
    TextView btn_open_book;
    @BindView(R.id.btn_vip_buy_now)
    TextView btnVipBuyNow;
    @BindView(R.id.tv_book_info)
    TextView tvBookInfo;
    private BookBean book;
    /**
     * Stays -1 when the intent carries no "bookId" or "learningOrder" extra, and is then sent to
     * the presenter as is.
     */
    private long bookid = -1;
    private int learningOrder = -1;
    BookInfoImageAdapter bookInfoImageAdapter;
    /**
     * Chooses what addShopCarSuccess does: true opens the cart screen, false only shows a toast.
     */
    private boolean byNow = false;
    private Integer bookSubjectId;

    @Override
    public int layoutId() {
        return R.layout.activity_book_buy_info;
    }

    @Override
    public void onInitCircle() {
        // Binding has to come first, because every bound view below is null until it runs.
        ButterKnife.bind(this);
        mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bookInfoImageAdapter = new BookInfoImageAdapter();
        // The empty layout stays visible until getBookInfoSuccess supplies sample-chapter images.
        bookInfoImageAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(bookInfoImageAdapter);
        WaitDialog.show(this, "正在载入...").setCanCancel(true);
        // This uses bookid, learningOrder and subjectId, which onIntentHandle fills from the
        // intent. The wait dialog is closed by getBookInfoSuccess or getBookInfoFail.
        presenter.getBookInfo(bookid, learningOrder,subjectId);

        String vip = SP4Obj.isVip();
        // The VIP check switches between the two button sets. getBookInfoSuccess can later switch
        // a free book to the VIP set whatever this check returned.
        boolean vipCoversBook = SP4Obj.checkVipType(bookSubjectId, vip);
        if (vipCoversBook){
            btnAddShopCar.setVisibility(View.GONE);
            btnBuyNow.setVisibility(View.GONE);
            btnVipBuyNow.setVisibility(View.VISIBLE);
            btn_open_book.setVisibility(View.VISIBLE);
        }else {
            btnAddShopCar.setVisibility(View.VISIBLE);
            btnBuyNow.setVisibility(View.VISIBLE);
            btnVipBuyNow.setVisibility(View.GONE);
            btn_open_book.setVisibility(View.GONE);
        }
    }

    /**
     * Filled by onIntentHandle from the intent, or from the saved preference "sp_subject_id_info"
     * with "21" as the default.
     */
    String subjectId = "";

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        bookid = intent.getLongExtra("bookId", -1);
        learningOrder = intent.getIntExtra("learningOrder", -1);
        // Integer.valueOf throws NumberFormatException for a missing extra (null) as well as for
        // non-numeric text, so either case gives -1.
        try {
            String s = intent.getStringExtra("bookSubject");
            bookSubjectId = Integer.valueOf(s);
        } catch (NumberFormatException numberFormatException) {
            bookSubjectId = -1;
        }
        // An empty or absent "subjectId" extra falls back to the saved preference rather than
        // staying "".
        if (!StringUtils.isEmpty(intent.getStringExtra("subjectId"))) {
            subjectId = intent.getStringExtra("subjectId");
        }else {
            subjectId = SPUtils.getInstance().getString("sp_subject_id_info","21");
        }
    }

    @OnClick({R.id.btn_add_shop_car, R.id.btn_buy_now, R.id.btn_vip_buy_now,R.id.btn_open_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_shop_car:
                // Both cart buttons send the same request and differ only in this flag. Nothing is
                // sent while the book has not loaded.
                byNow = false;
                if (book != null) {
                    presenter.addShopCar(book.getId(), learningOrder);
                }
                break;
            case R.id.btn_buy_now:
                byNow = true;
                if (book != null) {
                    presenter.addShopCar(book.getId(), learningOrder);
                }
                break;
            case R.id.btn_open_book:
                try {
                    // The marker is set before the request so orderDownSucess or orderDownFail
                    // knows to open the book.
                    openBook="btn_open_book";
                    // The third argument is built as a one-entry JSON object from subject id to
                    // book id; subject "21" and id 5 give {"21":5}. If the book has not loaded,
                    // this line throws, and the catch clears the marker.
                    presenter.orderDown(30, book.getPrice(), "{\"" + book.getSubjectId() + "\":" + book.getId() + "}");
                } catch (Exception e) {
                    openBook = "";
                    e.printStackTrace();
                }
                //翻开
                break;
            case R.id.btn_vip_buy_now:
                try {
                    presenter.orderDown(30, book.getPrice(), "{\"" + book.getSubjectId() + "\":" + book.getId() + "}");
                    WaitDialog.show(BookBuyInfoActivity.this, "请等待....").setCanCancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    /**
     * Holds "btn_open_book" only between an open-book click and its order result; openbook clears
     * it.
     */
    String openBook = "";
    @Override
    public void getBookInfoSuccess(BookBean book) {
        this.book = book;
        tvBookName.setText(book.getBookName());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_book);
        Glide.with(this)
                .load(book.getCoverPath())
                .apply(options)
                .into(imageView);
        tvBookAutho.setText(book.getBookAuthor());
        // A zero price shows the free label and turns the VIP button into an add-to-shelf button
        // next to the open button.
        if (book.getPrice() == 0) {
            mTvPrice.setText("免费");
            btnAddShopCar.setVisibility(View.GONE);
            btnBuyNow.setVisibility(View.GONE);
            btnVipBuyNow.setVisibility(View.VISIBLE);
            btnVipBuyNow.setText("加入书架");
            btn_open_book.setVisibility(View.VISIBLE);
        } else {
            mTvPrice.setText(book.getPrice() + "");
        }
        mTvChubanshe.setText(String.format("版本：%s", book.getBookVersion()));
        tvBookInfo.setText(book.getRemark());

        // The sample chapters come as one comma-separated string; "a.jpg,b.jpg" becomes two
        // adapter entries. An empty or null value leaves the empty view in place.
        String sampleChapter = book.getSampleChapter();
        if (!TextUtils.isEmpty(sampleChapter)){
            String[] split = sampleChapter.split(",");
            List<String> strings = Arrays.asList(split);
            bookInfoImageAdapter.setNewData(strings);
        }

        WaitDialog.dismiss();
    }

    @Override
    public void getBookInfoFail(String requestMess) {
        WaitDialog.dismiss();
        ToastUtils.showShort(requestMess);
    }

    @Override
    public void addShopCarSuccess(String data) {
        // The book fields are copied into the static fields before the cart screen starts.
        if (byNow) {
            Intent intent = new Intent(this, ShopCarActivity.class);
            intent.putExtra("bookId", book.getId() + "");
            intent.putExtra("fromShopCarOrBookInfo", "BookInfo");
            getIsQuestionBook = book.getIsQuestionBook();
            bookId = book.getId()+"";
            textPath = book.getTextPath()+"";
            startActivity(intent);
        } else {
            ToastUtils.showShort(data);
        }
    }

    @Override
    public void addShopCarFail(String data) {
        ToastUtils.showShort(data);
    }

    @Override
    public void orderDownSucess(String requestMess, int data) {
        WaitDialog.dismiss();

        // Without the open-book marker the result only confirms the shelf add; with it, the book
        // opens.
        if (!openBook.equals("btn_open_book")) {
            TipDialog.show(this, "成功加入我的书架", 0, 0).setCanCancel(true);
        }else {
            openbook();
        }

        // Every successful order posts this event, whether or not the book is opened.
        EventBus.getDefault().post(new EventMessage<>(EventMessageType.BUY_CHANGE_BookListFragment, "1"));
    }

    private void openbook() {
        // The marker is cleared first, so a later VIP click shows the tip dialog again instead of
        // opening the book.
        openBook = "";
        BookShelfBean bean = new BookShelfBean();
        bean.setBookId(book.getId()+"");
        bean.setIsQuestionBook(book.getIsQuestionBook());
        bean.setLearningOrder(book.getLearningOrder());
        bean.setBookName(book.getBookName());
        bean.setSubjectId(book.getSubjectId());
        bean.setTextPath(book.getTextPath());
        LogUtils.d("bookShelfBean",bean);
        String bookId = bean.getBookId();
        int isQuestionBook = bean.getIsQuestionBook();
        int learningOrder = bean.getLearningOrder();
        String bookName = bean.getBookName();
        String subjectId = bean.getSubjectId();
        LogUtils.d("subjectId",subjectId);

        // An isQuestionBook of 1 opens the exam list with separate extras and 0 opens the reader
        // with the whole bean; any other value opens nothing.
        if (isQuestionBook == 1) {//题库
            Intent intent = new Intent(BookBuyInfoActivity.this, BookExamListActivity.class);
            intent.putExtra("isQuestionBook", isQuestionBook);
            intent.putExtra("bookName", bookName);
            intent.putExtra("learningOrder", learningOrder);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("bookId", bookId);
            startActivity(intent);
        } else if (isQuestionBook == 0) {
            Intent intent = new Intent(BookBuyInfoActivity.this, ReadBookActivity.class);
            intent.putExtra("book", bean);
            // The reader is started for a result with request code 101.
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void orderDownFail(String requestMess) {
        // Even when the order fails, a pending open-book click still opens the book; only a VIP
        // click shows the error message.
        if (!openBook.equals("btn_open_book")) {
            TipDialog.show(this, requestMess, 0, 0);
        }else {
            openbook();
        }
        WaitDialog.dismiss();
    }

}
