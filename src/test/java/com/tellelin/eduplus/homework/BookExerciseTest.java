/*
 * Covers a free book's exercises for the student on a freshly reset server. exercise starts the
 * main activity, opens BookBuyInfoActivity for book 1 from an Intent, opens the book, and follows
 * the exam list on to DoQuestionActivity once it starts that screen itself. The tests answer and
 * submit then reach the result page, ask for new questions once none are left, and report an error
 * on a question and open the answer history. dialog returns the newest dialog as a MaterialDialog
 * for the checks that need one.
 */
package com.tellelin.eduplus.homework;

import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.bookexamlist.BookExamListActivity;
import com.tellelin.eduplus.view.bookhistory.BookHistoryActivity;
import com.tellelin.eduplus.view.doquestion.DoQuestionActivity;
import com.tellelin.eduplus.view.questionresult.QuestionResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book exercises: the free question book opened from its page goes through its exam list to DoQuestion. */
@RunWith(RobolectricTestRunner.class)
public class BookExerciseTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /** Opens the free book 1 (七年级语文同步练习) as its store page does; its first exercise opens. */
    static DoQuestionActivity exercise() {
        Hw.main(AppDriver.STUDENT);
        // Book id 1 must be a free book in the fresh server data, as the Javadoc above names it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookBuyInfoActivity.class).putExtra("bookId", 1L);
        BookBuyInfoActivity info = Robolectric.buildActivity(BookBuyInfoActivity.class, i).setup().get();
        // The private book field is set once the book details arrive; the open button is pressed
        // only after that.
        waitFor(() -> Hw.field(info, "book") != null);
        click(info.findViewById(R.id.btn_open_book));
        // Both the book page and the exam list start their next screen only after loading, so each
        // step waits for a started intent before following it; peek leaves the intent in place for
        // follow.
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        BookExamListActivity list = follow(info, BookExamListActivity.class);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return follow(list, DoQuestionActivity.class);
    }

    static MaterialDialog dialog() {
        // The cast throws if the newest dialog is of another kind; callers check instanceof first
        // where the dialog comes later.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void studentAnswersABookExerciseAndSeesTheResult() {
        DoQuestionActivity d = exercise();
        BridgeWebView web = d.findViewById(R.id.WebView);
        // Answering starts on question 6, whose typed answer goes through the input panel; the
        // submitted array adds a separate choice answer for question 5.
        Hw.page(web, "androidStartAnswer", "6");
        click(d.findViewById(R.id.m_btn_input));
        ((EditText) d.findViewById(R.id.btn_do_input)).setText("天涯若比邻");
        click(d.findViewById(R.id.m_btn_save));
        Hw.page(web, "doSubmit", "[{\"questionId\":\"5\",\"answer\":\"B\"}]");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && "试卷保存成功".equals(dialog().getContentView().getText().toString()));
        // The negative button of the save dialog leads to QuestionResultActivity, whose web view
        // must have loaded the book result page.
        click(dialog().getActionButton(DialogAction.NEGATIVE));
        QuestionResultActivity r = follow(d, QuestionResultActivity.class);
        assertTrue(shadowOf((BridgeWebView) r.findViewById(R.id.WebView)).getLastLoadedUrl().endsWith("book/book-result.html"));
    }

    @Test
    public void studentRegeneratesTheQuestionsWhenNoneAreLeft() {
        DoQuestionActivity d = exercise();
        BridgeWebView web = d.findViewById(R.id.WebView);
        Hw.page(web, "showNoDate", "本单元题目已做完");
        org.robolectric.shadows.ShadowAlertDialog.reset();
        click(dialog().getActionButton(DialogAction.NEGATIVE));
        // the new questions are loaded into the page once the server has made them
        waitFor(() -> "加载成功".equals(Hw.tip()));
    }

    @Test
    public void studentReportsAnErrorAndOpensTheAnswerHistory() {
        DoQuestionActivity d = exercise();
        // Question 5 is made the active question so the error report from the menu refers to it;
        // the menu item opens an input dialog for the report text.
        Hw.page(d.findViewById(R.id.WebView), "setActionQuestionId", "5");
        Hw.menu(d, "onMenuItemClickListener", R.id.menu_new_add);
        MaterialDialog input = dialog();
        input.getInputEditText().setText("选项有误");
        click(input.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Hw.menu(d, "onMenuItemClickListener", R.id.menu_history);
        // Following BookHistoryActivity is the check here; no assert comes after it.
        follow(d, BookHistoryActivity.class);
    }
}
