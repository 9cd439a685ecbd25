/*
 * Tests the screen where a student picks question types, counts, difficulty and coverage before a
 * training starts. Each test opens it through Flow.types and works the slots through dialogs
 * picked with Dialogs.pick. It then checks the visible texts, the toasts for refused choices and
 * the extras of the TrainDoActivity intent sent on start.
 */
package com.tellelin.eduplus.training;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.traindo.TrainDoActivity;
import com.tellelin.eduplus.view.trainsetquestiontype.TrainSetQuestionTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tellelin.eduplus.support.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainSetQuestionTypeActivityTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    static String text(TrainSetQuestionTypeActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void suggestedTypesArePreloadedAndMoreCanBeChosen() {
        TrainSetQuestionTypeActivity s = Flow.types("有理数");
        assertEquals("选择题", text(s, R.id.tv_type1));
        // The first slot is preloaded with "选择题" and count "5" before any user action.
        assertEquals("5", text(s, R.id.ed_count1));
        click(s.findViewById(R.id.rel_type2));
        Dialogs.pick("填空题");
        assertEquals("填空题", text(s, R.id.tv_type2));
        // Picking "填空题" for slot 2 also fills its count "6" and its type id "2" in tv_typeid2.
        assertEquals("6", text(s, R.id.ed_count2));
        assertEquals("2", text(s, R.id.tv_typeid2));
    }

    @Test
    public void aTypeAlreadyChosenIsRefusedInEverySlot() {
        TrainSetQuestionTypeActivity s = Flow.types("有理数");
        click(s.findViewById(R.id.rel_type4));
        Dialogs.pick("填空题");
        click(s.findViewById(R.id.rel_type5));
        Dialogs.pick("填空题");
        // A type picked in slot 4 is refused for slot 5 with a toast, and slot 5 keeps its empty
        // text.
        assertEquals("已选该题型", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(s, R.id.tv_type5));
    }

    @Test
    public void slidersSetDifficultyAndCoverageOfTheTraining() {
        TrainSetQuestionTypeActivity s = Flow.types("有理数");
        ((SeekBar) s.findViewById(R.id.sb_pressure)).setProgress(30);
        ((SeekBar) s.findViewById(R.id.sb_pressurelv)).setProgress(20);
        // After the sliders move to 30 and 20, ed_nandu must read "0.3" and ed_fugai "30". The
        // same "0.3" is then expected as the difficulty extra.
        assertEquals("0.3", text(s, R.id.ed_nandu));
        assertEquals("30", text(s, R.id.ed_fugai));
        click(s.findViewById(R.id.img_startassembly));
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(TrainDoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0.3", next.getStringExtra("difficulty"));
        // questionList is a JSON array whose first entry has type "1". Alongside it go
        // knowledgeIds "4,5" and subjectId "22".
        assertEquals("1", JSON.parseArray(next.getStringExtra("questionList")).getJSONObject(0).getString("type"));
        assertEquals("4,5", next.getStringExtra("knowledgeIds"));
        assertEquals("22", next.getStringExtra("subjectId"));
    }

    @Test
    public void theFirstTypeCannotBeCancelledAndStartNeedsACount() {
        TrainSetQuestionTypeActivity s = Flow.types("有理数");
        click(s.findViewById(R.id.rel_type1));
        // Cancelling the first slot is refused with a toast. Emptying its count instead makes the
        // start button refuse with another toast, and no training is opened.
        Dialogs.pick("取消选择该题型");
        assertEquals("必须选择第一个题型", ShadowToast.getTextOfLatestToast());
        ((TextView) s.findViewById(R.id.ed_count1)).setText("");
        click(s.findViewById(R.id.img_startassembly));
        assertEquals("请设置题型和数量", ShadowToast.getTextOfLatestToast());
    }
}
