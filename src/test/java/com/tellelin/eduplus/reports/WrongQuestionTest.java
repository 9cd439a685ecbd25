/*
 * From 我的学习 with 初中数学 picked, opens the wrong-question book and follows one wrong question through
 * its H5 page, its analysis, correction and practice pages, and the pen-answer panel. setUp stores
 * the list and its RecyclerView in fields. see() opens the first row, and show() fires a
 * JavaScript bridge handler on that page and follows into the resulting QuestionShowActivity; the
 * tests chain these. Page actions are simulated with callHandlerFromPage on the BridgeWebView, and
 * the pen tests call advance(100) after opening the panel and before pressing its buttons.
 */
package com.tellelin.eduplus.reports;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.fragmentwrong.StudyActivity;
import com.tellelin.eduplus.view.wronglist.WrongListActivity;
import com.tellelin.eduplus.view.wrongquestionsee.QuestionShowActivity;
import com.tellelin.eduplus.view.wrongquestionsee.WrongQuestionSeeActivity;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import static com.tellelin.eduplus.reports.Reports.pickSubject;
import static com.tellelin.eduplus.support.AppDriver.advance;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.texts;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "我的学习" (FragmentMain, any role) → the wrong-question book, one wrong question in H5, its analysis, correction and practice. */
@RunWith(RobolectricTestRunner.class)
public class WrongQuestionTest {
    private WrongListActivity list;
    private RecyclerView items;

    /** The student got questions 2 and 3 of homework 1 wrong, then opens 我的学习 → 初中数学 → 错题本. */
    @Before
    public void setUp() {
        TestServer.fresh();
        Reports.studentAnswersHomework(Reports.ANSWERS);
        MainActivity main = Reports.main();
        click(main.findViewById(R.id.btn_study_learn));
        StudyActivity study = follow(main, StudyActivity.class);
        click(study.findViewById(R.id.class_select));
        pickSubject("初中", "数学");
        // The select button shows stage and subject joined, which confirms the pick before the
        // book opens.
        assertEquals("初中数学", ((TextView) study.findViewById(R.id.class_select)).getText().toString());
        click(study.findViewById(R.id.btn_wrong_list));
        list = follow(study, WrongListActivity.class);
        items = list.findViewById(R.id.m_ry_history);
        // Two items, for questions 2 and 3.
        waitFor(() -> count() == 2);
    }

    /** The wrong items listed (the adapter also counts its empty view). */
    private int count() {
        // Uses getData().size() rather than getItemCount(), so 0 means no items even while the
        // empty view is showing.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) items.getAdapter()).getData().size();
    }

    private List<String> shown() {
        // Lays the list out at a fixed 1080×1600 so its rows exist as children before texts()
        // reads them.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1600);
        return texts(items);
    }

    private static void select(Spinner s, int position) {
        // Both steps are taken: the selection updates the spinner, and the direct listener call
        // starts the reload that the tests wait for.
        s.setSelection(position);
        s.getOnItemSelectedListener().onItemSelected(s, null, position, position); // as the spinner reports a pick
    }

    @Test
    public void wrongListFiltersBySourceAndTimeAndRefreshes() {
        // Unfiltered, the first row shows question 2's text.
        assertEquals("(-7)+(-2) = ____", shown().get(0));
        Spinner source = list.findViewById(R.id.spinner_type);
        select(source, 1); // 测试
        // Every wrong answer came from homework, so the 测试 source lists nothing.
        waitFor(() -> count() == 0);
        select(source, 3); // 作业
        waitFor(() -> count() == 2);
        // from tomorrow on: nothing
        click(list.findViewById(R.id.start_time_wrong_time));
        // A start of tomorrow at 00:00 lies after all of today's answers.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        // The time picker appears only after the date picker's positive button is pressed.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 0);
        click(time.getButton(TimePickerDialog.BUTTON_POSITIVE));
        waitFor(() -> count() == 0);
        list.onRefresh(); // pull to refresh
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) list.findViewById(R.id.m_swipeLayout)).isRefreshing());
        // The refresh keeps the time filter, so the list stays empty and its empty view is the
        // only text shown.
        assertEquals(0, count());
        assertEquals("[暂无数据]", shown().toString());
    }

    private WrongQuestionSeeActivity see() {
        shown();
        // Rows exist only after shown() has laid the list out.
        click(items.getChildAt(0));
        Intent next = shadowOf(list).peekNextStartedActivity();
        // This homework item passes questionType "zuoye".
        assertEquals("zuoye", next.getStringExtra("questionType"));
        return follow(list, WrongQuestionSeeActivity.class);
    }

    @Test
    public void wrongQuestionPageRecommendsAVideoAndBooks() {
        WrongQuestionSeeActivity see = see();
        BridgeWebView web = see.findViewById(R.id.WebView);
        // The viewer shows the question through the H5 page /wrong/list.html.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/wrong/list.html"));
        // Simulates the page calling gotoStudy for question 2, which fills the video player and
        // the book list.
        web.callHandlerFromPage("gotoStudy", "2", null);
        JCVideoPlayerStandard player = see.findViewById(R.id.playerstandard);
        // The player URL is set once the lesson reply arrives.
        waitFor(() -> player.url != null && !player.url.isEmpty());
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.url, player.url.matches(".*/media/[34]\\.mp4")); // a lesson on 有理数的加法, the point of question 2
        RecyclerView books = see.findViewById(R.id.m_recycler_book);
        // Two recommended books; the list is laid out at 1080×400 so its first row exists to
        // click.
        waitFor(() -> books.getAdapter().getItemCount() == 2);
        books.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        books.layout(0, 0, 1080, 400);
        click(books.getChildAt(0));
        // getNextStartedActivity takes the intent off the queue; the first book carries bookId 2
        // as a long extra.
        Intent book = shadowOf(see).getNextStartedActivity();
        assertEquals(BookBuyInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(2L, book.getLongExtra("bookId", 0));
        // text zoom from the toolbar
        int zoom = web.getSettings().getTextZoom();
        ((Toolbar) see.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_shrinkn, 0);
        // The shrink action lowers the text zoom by 20, for example 100 to 80.
        assertEquals(zoom - 20, web.getSettings().getTextZoom());
    }

    private QuestionShowActivity show(WrongQuestionSeeActivity see, String handler, String type, String page) {
        ((BridgeWebView) see.findViewById(R.id.WebView)).callHandlerFromPage(handler, "2", null);
        Intent next = shadowOf(see).peekNextStartedActivity();
        assertEquals(type, next.getStringExtra("type"));
        assertEquals("2", next.getStringExtra("questionId"));
        QuestionShowActivity show = follow(see, QuestionShowActivity.class);
        // One activity serves all three types, so the loaded page is what tells them apart.
        assertTrue(shadowOf((BridgeWebView) show.findViewById(R.id.WebView)).getLastLoadedUrl().endsWith(page));
        return show;
    }

    @Test
    public void analysisCorrectionAndPracticeOpenTheirPages() {
        WrongQuestionSeeActivity see = see();
        show(see, "showAnswer", "answer", "/wrong/question-info.html");
        show(see, "doQuestion", "dingzheng", "/wrong/do-question.html");
        QuestionShowActivity practice = show(see, "suggestion", "suggestion", "/wrong/suggestion.html");
        ((BridgeWebView) practice.findViewById(R.id.WebView)).callHandlerFromPage("showFinish", "", null);
        // showFinish opens a confirmation, and its positive button finishes the practice page.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(practice.isFinishing());
    }

    @Test
    public void correctionAnsweredByPenIsUploadedAndShownInThePage() {
        QuestionShowActivity show = show(see(), "doQuestion", "dingzheng", "/wrong/do-question.html");
        BridgeWebView web = show.findViewById(R.id.WebView);
        // No page actually loads under Robolectric, so the registered client's onPageFinished is
        // called by hand before androidStartAnswer is sent.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        web.callHandlerFromPage("androidStartAnswer", "2", null);
        // androidStartAnswer for question 2 opens the pen answer panel.
        assertEquals(View.VISIBLE, show.findViewById(R.id.pen_answer_view).getVisibility());
        advance(100);
        click(show.findViewById(R.id.m_btn_add));
        click(show.findViewById(R.id.m_btn_save)); // the drawing becomes answer image 1
        RecyclerView images = show.findViewById(R.id.m_recycler_pen_img);
        assertEquals(1, images.getAdapter().getItemCount());
        click(show.findViewById(R.id.m_btn_setting));
        // The settings button starts WritingPadActivity, and getNextStartedActivity removes that
        // intent from the queue.
        assertEquals(WritingPadActivity.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
        click(show.findViewById(R.id.m_tv_pen_commit));
        // Committing closes the panel, while the saved image stays for the page to request.
        assertEquals(View.GONE, show.findViewById(R.id.pen_answer_view).getVisibility());
        web.callHandlerFromPage("showPic", "", null);
        // showPic triggers the upload, after which the page receives a showAnswerAll script whose
        // uploaded path has its slash written as \/.
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("showAnswerAll"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("upload\\/wrong"));
    }

    @Test
    public void correctionSubmittedWithThePenPanelOpenUploadsItsAnswer() {
        QuestionShowActivity show = show(see(), "doQuestion", "dingzheng", "/wrong/do-question.html");
        BridgeWebView web = show.findViewById(R.id.WebView);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        web.callHandlerFromPage("androidStartAnswer", "2", null);
        advance(100);
        click(show.findViewById(R.id.m_btn_add)); // a drawing, not yet saved, when the page submits
        // Unlike the test above, nothing was saved or committed, yet showPic still uploads the
        // open drawing.
        web.callHandlerFromPage("showPic", "", null);
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("showAnswerAll"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("upload\\/wrong"));
    }

    @Test
    public void penAnswerTakesAPhotoAndTypedTextAndRemovesAnImage() throws Exception {
        // Camera and storage permissions are granted up front, so the photo button starts the
        // camera intent without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QuestionShowActivity show = show(see(), "doQuestion", "dingzheng", "/wrong/do-question.html");
        ((BridgeWebView) show.findViewById(R.id.WebView)).callHandlerFromPage("androidStartAnswer", "2", null);
        advance(100);
        RecyclerView images = show.findViewById(R.id.m_recycler_pen_img);
        click(show.findViewById(R.id.m_btn_photo));
        Intent camera = shadowOf(show).getNextStartedActivityForResult().intent;
        // Does the camera's part by writing a 40×40 JPEG to the file named by the intent's
        // EXTRA_OUTPUT, then returns RESULT_OK.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(show).receiveResult(camera, Activity.RESULT_OK, null);
        // The photo becomes image 1 once it is read from that file.
        waitFor(() -> images.getAdapter().getItemCount() == 1);
        click(show.findViewById(R.id.m_btn_input));
        ((EditText) show.findViewById(R.id.btn_do_input)).setText("x = -9");
        // Saving the typed text adds image 2.
        click(show.findViewById(R.id.m_btn_save));
        assertEquals(2, images.getAdapter().getItemCount());
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 1080, 300);
        click(images.getChildAt(0)); // pick the photo, then remove it
        click(show.findViewById(R.id.m_btn_remove));
        // Removing the selected photo leaves only the text image.
        assertEquals(1, images.getAdapter().getItemCount());
    }
}
