/*
 * Drives TrainDoActivity under Robolectric. Each test opens a paper through Flow. It then plays
 * the web page's side: Page.call invokes a bridge handler, and Page.reply answers a call the
 * activity made. Afterwards it checks the dialogs, views, started activities and stored values
 * that result. Pen, typed and photo answers all become items of m_recycler_pen_img, which pages
 * counts. The submit tests then look for them in the files array of the object Held.last gives for
 * "drills". waitFor polls for results that arrive asynchronously, and advance is called before
 * checks that come after a delay.
 */
package com.tellelin.eduplus.training;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.freedrawview.FreeDrawView;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.testingdo.SharePicActivity;
import com.tellelin.eduplus.view.traindo.TrainDoActivity;
import com.tellelin.eduplus.view.trainsetquestiontype.TrainSetQuestionTypeActivity;
import com.tellelin.eduplus.view.trainreport.TrainReportActivity;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;


import static com.tellelin.eduplus.support.AppDriver.advance;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainDoActivityTest {
    /**
     * A single objective answer, A for question 1. aSubmittedPaperOpensItsReport expects it to
     * give an accuracy of "100".
     */
    static final String ANSWERS = "{\"data\":[{\"questionId\":\"1\",\"answer\":\"A\"}]}";
    @Before
    public void setUp() {
        TestServer.fresh();
        // Grants camera and storage permissions to the Robolectric application before every test.
        // The camera path in the photo test therefore runs as if the user had already allowed
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Counts the adapter's items, not the laid-out child views.
     * penPagesAreAddedRemovedAndSentWithTheAnswers also compares this count with Tree.rows to show
     * that every page is actually drawn as a row.
     */
    static int pages(TrainDoActivity d) {
        return ((RecyclerView) d.findViewById(R.id.m_recycler_pen_img)).getAdapter().getItemCount();
    }

    @Test
    public void aSubmittedPaperOpensItsReport() {
        TrainDoActivity d = Flow.paper("有理数");
        Page.call(Flow.web(d), "doSubmit", ANSWERS);
        // The success alert arrives asynchronously, so it is polled for. Advancing 1500 ms
        // afterwards lets the delayed move to TrainReportActivity happen before follow looks for
        // it.
        waitFor(() -> "提交成功".equals(Dialogs.alert()));
        advance(1500);
        TrainReportActivity report = follow(d, TrainReportActivity.class);
        String id = report.getIntent().getStringExtra("autogenicDrillPaperId");
        // The object for "drills" must carry the same paper id the report was opened with. This
        // ties the submitted answers to the report shown.
        assertEquals("100", Held.last("drills").getString("accuracy"));
        assertEquals(id, Held.last("drills").getString("autogenicDrillPaperId"));
    }

    @Test
    public void penPagesAreAddedRemovedAndSentWithTheAnswers() {
        TrainDoActivity d = Flow.paper("有理数");
        Page.call(Flow.web(d), "androidStartAnswer", "1");
        assertEquals(View.VISIBLE, d.findViewById(R.id.pen_answer_view).getVisibility());
        // Each pass adds a drawing page, checks that FreeDrawView.nNote is set while it is open,
        // and saves it. Two passes are expected to give exactly 2 pages.
        for (int i = 0; i < 2; i++) {
            click(d.findViewById(R.id.m_btn_add));
            assertTrue(FreeDrawView.nNote);
            click(d.findViewById(R.id.m_btn_save));
        }
        assertEquals(2, pages(d));
        assertEquals(2, Tree.rows(d.findViewById(R.id.m_recycler_pen_img)).size());
        // A row must be selected first; clicking m_btn_remove then takes the count from 2 to 1.
        click(Tree.rows(d.findViewById(R.id.m_recycler_pen_img)).get(0));
        click(d.findViewById(R.id.m_btn_remove));
        assertEquals(1, pages(d));
        // Committing closes the pen panel, but the remaining page must still be sent with the next
        // doSubmit.
        click(d.findViewById(R.id.m_tv_pen_commit));
        assertEquals(View.GONE, d.findViewById(R.id.pen_answer_view).getVisibility());
        Page.call(Flow.web(d), "doSubmit", ANSWERS);
        waitFor(() -> "提交成功".equals(Dialogs.alert()));
        // Only the prefix "1,1." of the first files entry is checked, so the rest of that string
        // is free to vary.
        assertTrue(Held.last("drills").getJSONArray("files").getString(0).startsWith("1,1."));
    }

    @Test
    public void aPenPageStillOpenWhenThePageSubmitsIsSent() {
        TrainDoActivity d = Flow.paper("有理数");
        Page.call(Flow.web(d), "androidStartAnswer", "1");
        click(d.findViewById(R.id.m_btn_add)); // drawn, neither saved nor committed
        Page.call(Flow.web(d), "doSubmit", ANSWERS);
        waitFor(() -> "提交成功".equals(Dialogs.alert()));
        // Expects a file entry even though the page was neither saved nor committed. Submitting
        // therefore also gathers the page still open on the pad.
        assertTrue(Held.last("drills").getJSONArray("files").getString(0).startsWith("1,1."));
    }

    @Test
    public void aTypedAnswerIsSavedAsAPage() {
        TrainDoActivity d = Flow.paper("有理数");
        Page.call(Flow.web(d), "androidStartAnswer", "1");
        click(d.findViewById(R.id.m_btn_input));
        EditText input = d.findViewById(R.id.btn_do_input);
        assertEquals(View.VISIBLE, input.getVisibility());
        // Typed text becomes a page on save. The input box hides again, and the value stored under
        // "sp_duquestion_input" must be empty afterwards.
        input.setText("x=1");
        click(d.findViewById(R.id.m_btn_save));
        assertEquals(1, pages(d));
        assertEquals(View.GONE, input.getVisibility());
        assertEquals("", SPUtils.getInstance().getString("sp_duquestion_input"));
    }

    @Test
    public void aPhotoOfTheWorkIsCompressedIntoAPage() throws Exception {
        TrainDoActivity d = Flow.paper("有理数");
        Page.call(Flow.web(d), "androidStartAnswer", "1");
        click(d.findViewById(R.id.m_btn_photo));
        // The camera is never launched; the test takes the capture intent the activity started for
        // a result.
        Intent camera = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a small 20×20 JPEG to the EXTRA_OUTPUT path the activity chose. The result is
        // then delivered with null data, so the activity has to read the photo from that path.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(d).receiveResult(camera, Activity.RESULT_OK, null);
        // Polled rather than asserted, because the page may be added only after receiveResult has
        // returned.
        waitFor(() -> pages(d) == 1);
    }

    @Test
    public void penSettingsOpenTheWritingPad() {
        TrainDoActivity d = Flow.paper("有理数");
        Page.call(Flow.web(d), "androidStartAnswer", "1");
        click(d.findViewById(R.id.m_btn_setting));
        assertEquals(WritingPadActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theScratchBoardOpensAndCloses() {
        TrainDoActivity d = Flow.paper("有理数");
        // Opens the scratch board from the options menu, not from the pen panel. nNote is expected
        // to be set while the board is visible.
        Flow.menu(d, R.id.menu_new_write);
        assertEquals(View.VISIBLE, d.findViewById(R.id.m_free_drawrel).getVisibility());
        assertTrue(FreeDrawView.nNote);
        click(d.findViewById(R.id.m_free_draw_close));
        assertEquals(View.GONE, d.findViewById(R.id.m_free_drawrel).getVisibility());
    }

    @Test
    public void anErrorInAQuestionIsReported() {
        TrainDoActivity d = Flow.paper("有理数");
        // The page first reports which question is in focus. The error filed through the menu
        // dialog must then carry questionId "1", as checked below.
        Page.call(Flow.web(d), "setActionQuestionId", "1");
        Flow.menu(d, R.id.menu_new_add);
        Dialogs.material().getInputEditText().setText("答案有误");
        Dialogs.press(DialogAction.POSITIVE);
        // This success message is a toast rather than an alert dialog.
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject e = Held.last("questionErrors");
        assertEquals("答案有误", e.getString("remark"));
        assertEquals("1", e.getString("questionId"));
    }

    @Test
    public void thePaperIsSharedAsAnImage() {
        TrainDoActivity d = Flow.paper("有理数");
        Flow.menu(d, R.id.menu_save);
        // Answers the page's getImgCode call with a data URL. The same string must then be stored
        // in SPUtils under "getImgCode", while the test does not inspect the started intent's
        // extras.
        Page.reply(Flow.web(d), "getImgCode", "data:image/png;base64,iVBORw0KGgo=");
        assertEquals(SharePicActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertEquals("data:image/png;base64,iVBORw0KGgo=", SPUtils.getInstance().getString("getImgCode"));
    }

    @Test
    public void aFailedSubmitIsRetriedWithThePaperId() {
        // paperScreen is used here, and the first doSubmit is expected to fail with the retry
        // dialog.
        TrainDoActivity d = Flow.paperScreen("有理数");
        BridgeWebView web = Flow.web(d);
        Page.call(web, "doSubmit", ANSWERS);
        waitFor(() -> "试卷保存失败，请重试".equals(Dialogs.content()));
        // Creates the paper and hands its id to the page through "setPaperId" before the retry
        // button is pressed. Pressing first would retry without an id.
        Flow.makePaper(d, "autogenicDrill/listAutogenicDrillQuestions", "autogenicDrillPaperId", "setPaperId");
        Dialogs.press(DialogAction.POSITIVE);
        // The retry runs checkForm and submit as replies in this order. An empty subjectiveIdArray
        // with objectiveChecked true lets it proceed to the final submit.
        Page.reply(web, "checkForm", "{\"subjectiveIdArray\":[],\"objectiveChecked\":true}");
        Page.reply(web, "submit", ANSWERS);
        waitFor(() -> "提交成功".equals(Dialogs.alert()));
    }

    @Test
    public void aTrainingErrorFromThePageLeadsBackToQuestionTypes() {
        TrainDoActivity d = Flow.paperScreen("有理数");
        // The page's error text is shown as the dialog content. Confirming leads, 600 ms later, to
        // TrainSetQuestionTypeActivity with knowledgeIds "4,5", and this activity finishes.
        Page.call(Flow.web(d), "drillError", "题量不足");
        assertEquals("题量不足", Dialogs.content());
        Dialogs.press(DialogAction.POSITIVE);
        advance(600);
        Intent back = shadowOf(d).getNextStartedActivity();
        assertEquals(TrainSetQuestionTypeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("4,5", back.getStringExtra("knowledgeIds"));
        assertTrue(d.isFinishing());
    }

    @Test
    public void aPageMessageOffersToStopTheTraining() {
        TrainDoActivity d = Flow.paper("有理数");
        // showMsg receives a JSON array, and its one element "选择题仅有1道" becomes the alert text.
        Page.call(Flow.web(d), "showMsg", "[\"选择题仅有1道\"]");
        assertEquals("选择题仅有1道", Dialogs.alert());
        // The negative button ends the training. advance(0) runs whatever that click posted before
        // isFinishing is read.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(0);
        assertTrue(d.isFinishing());
    }
}
