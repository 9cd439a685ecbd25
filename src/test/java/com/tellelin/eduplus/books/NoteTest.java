/*
 * Drives the note screens end to end under Robolectric, starting each test from a student main
 * screen that is already on the note list. newNote and page chain three activities in the order
 * the app needs. The list opens the note screen. The note screen opens the editor for a result,
 * and that result has to be handed back before the note is saved. Tests then check the list rows,
 * the rows read back from the note database, the toasts and the page files on disk. Filtering,
 * deleting, handwriting, camera input, read-only viewing and editing each build on this path.
 */
package com.tellelin.eduplus.books;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.Note;
import com.tellelin.eduplus.db.NoteDaoUtils;
import com.tellelin.eduplus.freedrawview.FreeDrawView;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.note.newnote.NewNoteActivity;
import com.tellelin.eduplus.view.note.notelist.NoteListActivity;
import com.tellelin.eduplus.view.note.noteshow.NoteShowActivity;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static com.tellelin.eduplus.books.Books.pick;
import static com.tellelin.eduplus.books.Books.row;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.texts;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 随笔记: NoteListActivity, NoteShowActivity, NewNoteActivity (notes in the app's SQLite note.db). */
@RunWith(RobolectricTestRunner.class)
public class NoteTest {
    /**
     * Note list that setUp reaches from the main screen; the helpers read its rows and open the
     * note database through it.
     */
    NoteListActivity list;

    @Before
    public void setUp() {
        TestServer.fresh();
        MainActivity main = Books.main(AppDriver.STUDENT);
        // Blocks until the stored "sp_knowledgePoint" string is non-empty, so the
        // subject-and-point picker used later has rows to pick from.
        waitFor(() -> !SPUtils.getInstance().getString("sp_knowledgePoint", "").isEmpty());
        click(main.findViewById(R.id.btn_take_note));
        // follow returns the activity that the main screen started; every test begins from this
        // list.
        list = follow(main, NoteListActivity.class);
    }

    /** From the list: the picker (subject, then point), an input mode, a page, saved; the list shows it newest first. */
    NoteShowActivity newNote(String subject, String point, String title) {
        // The floating button opens the picker; the point is picked after its subject because the
        // points listed depend on the chosen subject.
        click(list.findViewById(R.id.fab_button));
        pick(subject);
        pick(point);
        NoteShowActivity show = follow(list, NoteShowActivity.class);
        // Choosing a point opens the note screen, which offers the input modes in a dialog; "键盘录入"
        // chooses the editor with the keyboard box.
        pick("键盘录入");
        NewNoteActivity pad = follow(show, NewNoteActivity.class);
        ((EditText) pad.findViewById(R.id.btn_do_input)).setText("课堂笔记");
        // The editor's text becomes the page. page() must hand the result back before the title is
        // set and the note saved, or the note would be saved with no page.
        page(show, pad);
        ((EditText) show.findViewById(R.id.note_name_edit_text)).setText(title);
        // Returns the note screen so callers can check it further; the first test reads the save
        // toast this click shows.
        click(show.findViewById(R.id.btn_save));
        return show;
    }

    /** Saves the pad's page and hands it back to the note, as the system does with the result. */
    static String page(NoteShowActivity show, NewNoteActivity pad) {
        ((Toolbar) pad.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0);
        // Saving from the menu must finish the editor; otherwise there would be no result intent
        // to pass on.
        assertTrue(pad.isFinishing());
        Intent result = shadowOf(pad).getResultIntent();
        // Robolectric does not deliver activity results by itself. The editor's result code and
        // intent are given to the note screen, matched with the request intent the note screen
        // started.
        shadowOf(show).receiveResult(shadowOf(show).peekNextStartedActivityForResult().intent, shadowOf(pad).getResultCode(), result);
        // "imgPath" names the saved page file, so tests can look for it in the stored note.
        return result.getStringExtra("imgPath");
    }

    List<Note> notes() {
        // Newest first, so index 0 is the note saved last.
        return new NoteDaoUtils(list).queryAllNoteOrderDesc();
    }

    void resume(Activity a) {
        // Pausing and then resuming reruns the activity's resume work; tests call this after
        // saving so the list shows the new notes.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    RecyclerView rows() {
        // Books.layout has to run on this list before its rows have views that texts or a view
        // holder can reach.
        return list.findViewById(R.id.recyclerView);
    }

    @Test
    public void keyboardNoteIsSavedAndListedNewestFirst() {
        // 古诗 is saved first and 整式 second, so 整式 must come before 古诗 in the shown texts.
        newNote("初中语文", "古诗词鉴赏", "古诗");
        newNote("初中数学", "合并同类项", "整式");
        assertEquals("笔记保存成功！", ShadowToast.getTextOfLatestToast());
        resume(list);
        Books.layout(rows());
        List<String> shown = texts(rows());
        assertTrue(shown.indexOf("整式") < shown.indexOf("古诗"));
        // A row shows its subject in brackets, e.g. "(数学)" for a note under 初中数学.
        assertTrue(shown.contains("(数学)"));
        Note n = notes().get(0);
        // 6 is the knowledge id the test data gives 合并同类项, the point of the newest note.
        assertEquals(6L, (long) n.getKnowledgeId());
        // imgs is a JSON-style array string. Stripping brackets and quotes turns ["p"] into p,
        // which must be an existing file.
        assertTrue(new File(n.getImgs().replaceAll("[\\[\\]\"]", "")).isFile());
        // The typed page text is also kept under "sp_duquestion_input".
        assertEquals("课堂笔记", SPUtils.getInstance().getString("sp_duquestion_input"));
    }

    @Test
    public void pickerDrillsIntoASubjectsPointsAndOpensTheNoteAtAPointWithChildren() {
        click(list.findViewById(R.id.fab_button));
        pick("初中数学");
        pick("有理数");
        follow(list, NoteShowActivity.class);
        // Per the test name, 有理数 is a point with children; the note screen still opens, and its
        // input dialog offers 手写板录入.
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("手写板录入"));
    }

    /** Picks a row of the filter popup that the filter label opens. */
    void filter(int label, String choice) {
        // The label opens a popup whose content view is a RecyclerView. After the choice is
        // tapped, the notes list is laid out again so the filtered rows have views.
        click(list.findViewById(label));
        RecyclerView popup = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Books.tap(popup, choice);
        Books.layout(rows());
    }

    @Test
    public void notesAreFilteredBySubjectPointAndTime() {
        // Three notes are saved, two under 语文 and one under 数学. Subject 语文 should leave 2 rows,
        // point 阅读理解 should leave 1, and 最近7天 should keep that 1 because it was just saved.
        newNote("初中语文", "古诗词鉴赏", "古诗");
        newNote("初中语文", "阅读理解", "阅读");
        newNote("初中数学", "合并同类项", "整式");
        resume(list);
        filter(R.id.subject_select_layout, "语文");
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter) rows().getAdapter()).getData().size());
        filter(R.id.knowledge_select_layout, "阅读理解");
        assertTrue(texts(rows()).contains("阅读"));
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter) rows().getAdapter()).getData().size());
        filter(R.id.time_select_layout, "最近7天");
        assertEquals("最近7天", ((TextView) list.findViewById(R.id.time_select_tv)).getText().toString());
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter) rows().getAdapter()).getData().size());
        // Resuming clears the filters: the subject label reads "学科" again and all 3 notes come
        // back.
        resume(list);
        assertEquals("学科", ((TextView) list.findViewById(R.id.subject_select_tv)).getText().toString());
        assertEquals(3, ((com.chad.library.adapter.base.BaseQuickAdapter) rows().getAdapter()).getData().size());
    }

    @Test
    public void longPressDeletesANoteAfterConfirming() {
        newNote("初中数学", "合并同类项", "整式");
        resume(list);
        Books.layout(rows());
        // A long press asks for confirmation; "确定" deletes the note, after which the toast shows
        // and the database is empty.
        rows().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        pick("确定");
        assertEquals("删除随笔记成功", ShadowToast.getTextOfLatestToast());
        assertTrue(notes().isEmpty());
    }

    @Test
    public void handwrittenPageKeepsStrokesWithUndoAndRedo() {
        click(list.findViewById(R.id.fab_button));
        pick("初中数学");
        pick("合并同类项");
        NoteShowActivity show = follow(list, NoteShowActivity.class);
        pick("手写板录入");
        NewNoteActivity pad = follow(show, NewNoteActivity.class);
        assertEquals(View.GONE, pad.findViewById(R.id.btn_do_input).getVisibility()); // no keyboard box when writing by hand
        FreeDrawView sheet = pad.findViewById(R.id.m_free_draw_view);
        // Draws two horizontal strokes at y 10 and y 30, each as a down, a move and an up event;
        // afterwards the undo counter reads "2".
        for (int i = 0; i < 2; i++) {
            long t = SystemClock.uptimeMillis();
            sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10 + i * 20, 0));
            sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 10 + i * 20, 0));
            sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 10 + i * 20, 0));
        }
        assertEquals("2", ((TextView) pad.findViewById(R.id.tx_undo)).getText().toString());
        // One undo moves a stroke into redo (count "1"), and redo moves it back, leaving "0".
        click(pad.findViewById(R.id.img_undo));
        assertEquals("1", ((TextView) pad.findViewById(R.id.tx_redo)).getText().toString());
        click(pad.findViewById(R.id.img_redo));
        assertEquals("0", ((TextView) pad.findViewById(R.id.tx_redo)).getText().toString());
        // The handwritten page is saved as a non-empty .png file, and that path must appear in the
        // note's imgs after saving.
        String png = page(show, pad);
        assertTrue(png.endsWith(".png") && new File(png).length() > 0);
        click(show.findViewById(R.id.btn_save));
        assertTrue(notes().get(0).getImgs().contains(png));
    }

    @Test
    public void cameraPhotoBecomesAPage() throws Exception {
        // Granted first, so that choosing 拍照录入 goes on to start the capture intent checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(list.findViewById(R.id.fab_button));
        pick("初中数学");
        pick("合并同类项");
        NoteShowActivity show = follow(list, NoteShowActivity.class);
        pick("拍照录入");
        Intent camera = shadowOf(show).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // EXTRA_OUTPUT names the file the camera should fill. The test writes three bytes there
        // itself and reports RESULT_OK with no data intent, so the page can only come from that
        // path.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(show).receiveResult(camera, Activity.RESULT_OK, null);
        click(show.findViewById(R.id.btn_save));
        assertTrue(notes().get(0).getImgs().contains(photo.getPath()));
    }

    @Test
    public void penIsPairedFromTheNoteEditor() {
        click(list.findViewById(R.id.fab_button));
        pick("初中数学");
        pick("合并同类项");
        NoteShowActivity show = follow(list, NoteShowActivity.class);
        pick("手写板录入");
        NewNoteActivity pad = follow(show, NewNoteActivity.class);
        ((Toolbar) pad.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_new_add, 0);
        follow(pad, WritingPadActivity.class);
    }

    @Test
    public void savedNoteOpensReadOnlyAndShowsAPageFullScreen() {
        newNote("初中数学", "合并同类项", "整式");
        resume(list);
        // Opening a saved note from the list shows it read-only: no save button, and the note name
        // as the toolbar title.
        row(rows(), 0);
        NoteShowActivity show = follow(list, NoteShowActivity.class);
        assertEquals(View.GONE, show.findViewById(R.id.btn_save).getVisibility());
        assertEquals("整式", ((Toolbar) show.findViewById(R.id.toolbar)).getTitle().toString());
        // Tapping the first page starts ImagePagerActivity to show it full screen.
        row(show.findViewById(R.id.note_img_recycler_view), 0);
        Intent full = shadowOf(show).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), full.getComponent().getClassName());
    }

    @Test
    public void editingRenamesRemovesAndAddsPages() {
        newNote("初中数学", "合并同类项", "整式");
        resume(list);
        row(rows(), 0);
        NoteShowActivity show = follow(list, NoteShowActivity.class);
        Toolbar bar = show.findViewById(R.id.toolbar);
        // menu_new_edit makes the note editable. The only page is then deleted, and
        // menu_new_add_jp opens the editor for a new page.
        bar.getMenu().performIdentifierAction(R.id.menu_new_edit, 0);
        ((EditText) show.findViewById(R.id.note_name_edit_text)).setText("整式的加减");
        RecyclerView pages = show.findViewById(R.id.note_img_recycler_view);
        Books.layout(pages);
        click(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.note_img_delete));
        bar.getMenu().performIdentifierAction(R.id.menu_new_add_jp, 0);
        String added = page(show, follow(show, NewNoteActivity.class));
        click(show.findViewById(R.id.btn_save));
        Note n = notes().get(0);
        // The edit is saved in place: still one note, whose imgs is exactly ["added"], with the
        // deleted page gone.
        assertEquals(1, notes().size());
        assertEquals("整式的加减", n.getNoteName());
        assertEquals("[\"" + added + "\"]", n.getImgs());
    }
}
