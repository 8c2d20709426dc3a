/*
 * Opens QuizActivity from the task tab of a live MainActivity and drives its questions with the
 * looper clock. The @Before sets viewAd1 to 0 and its limit to 10 so the quiz is not already over,
 * then builds MainActivity and taps btnQuiz so QuizActivity has a main screen to update; each test
 * then builds QuizActivity itself. The wait helper advances virtual time, which unlocks the answer
 * button within 15 seconds and shows the next question 5 seconds after a submit.
 */
package com.galtevel.freedailyash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galtevel.freedailyash.activity.QuizActivity;
import com.galtevel.freedailyash.utils.DatabasehelperNew;
import com.galtevel.freedailyash.utils.QuizQuestionlist;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class QuizActivityTest extends BackendTest {
    /**
     * Kept so a test can read the balance the main screen shows after the quiz reports a credit.
     */
    private MainActivity main;

    @Before
    public void openFromTheTaskTab() {
        Application.preferences.setViewAd1("0");
        Application.preferences.put("viewAd1Limit", "10");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btnQuiz));
    }

    private static void wait(int seconds) {
        // idleFor moves the main looper's clock forward and runs every task that falls due, so the
        // quiz timers finish without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(QuizActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** Waits out the lock on the answer button, picks the first answer and submits it. */
    private static void answer(QuizActivity quiz) {
        wait(15);
        quiz.findViewById(R.id.AnsA).performClick();
        quiz.findViewById(R.id.chooseBtn).performClick();
    }

    @Test
    public void anAnswerShowsTheRightOneThenTheNextQuestionAndCredits() throws Exception {
        // netBalance 11 is what the main screen's point label should end up showing, and viewAd1 1
        // the count stored in preferences.
        replies.put("linkOpend", "{\"response\":true,\"message\":\"You earned 1 credits\",\"netBalance\":\"11\",\"viewAd1\":\"1\"}");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        List<QuizQuestionlist> questions = new DatabasehelperNew(quiz).getQuizQuestionlists();
        // The first question shown is index 0 of the bundled list because no answer has been
        // counted yet.
        assertTrue(questions.size() > 400);
        assertEquals(questions.get(0).getStrQuestion(), text(quiz, R.id.textQuestion));
        assertFalse(quiz.findViewById(R.id.chooseBtn).isEnabled());

        wait(15);
        // Submitting before picking an answer is refused with a toast, and the question stays at
        // index 0, as the later checks show.
        quiz.findViewById(R.id.chooseBtn).performClick();
        assertEquals("Select your Ans", ShadowToast.getTextOfLatestToast());

        answer(quiz);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.txtRightAns).getVisibility());
        // txtRightAns shows the stored right answer after the prefix "is : ".
        assertEquals("is : " + questions.get(0).getRightAns(), text(quiz, R.id.txtRightAns));

        wait(5);
        assertEquals(questions.get(1).getStrQuestion(), text(quiz, R.id.textQuestion));
        // The quiz credit goes to linkOpend with tagId 6, next to tags 1, 2 and 5 used by the task
        // buttons.
        assertEquals("6", takeRequest("linkOpend").getString("tagId"));
        idleUntil(() -> ((TextView) main.findViewById(R.id.txtPoint)).getText().toString().equals("11"));
        // The saved question number is now 1, so a new QuizActivity resumes at question 1 instead
        // of starting over.
        assertEquals("1", Application.preferences.getIsQustionNo());

        QuizActivity again = Robolectric.buildActivity(QuizActivity.class).setup().get();
        assertEquals(questions.get(1).getStrQuestion(), text(again, R.id.textQuestion));
    }

    @Test
    public void theQuizFinishesAtTheDailyLimit() throws Exception {
        // With a limit of 1 the quiz keeps going after the first credited answer and finishes
        // after the second, once the stored count has reached the limit.
        Application.preferences.put("viewAd1Limit", "1");
        replies.put("linkOpend", "{\"response\":true,\"message\":\"You earned 1 credits\",\"netBalance\":\"1\",\"viewAd1\":\"1\"}");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        answer(quiz);
        wait(5);
        // Waits for the reply to store viewAd1 so the second answer runs against the updated
        // count.
        idleUntil(() -> Application.preferences.getViewAd1().equals("1"));
        assertFalse(quiz.isFinishing());
        answer(quiz);
        wait(5);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void theBundledDatabaseIsInstalledOnceAndKeptAfter() throws Exception {
        // createDataBase copies the bundled questions only when none are installed: after the
        // table is trimmed to one row, a second call must leave it alone instead of copying the
        // full set again.
        DatabasehelperNew db = new DatabasehelperNew(RuntimeEnvironment.getApplication());
        db.createDataBase();
        db.getWritableDatabase().execSQL("DELETE FROM quiz WHERE id > ?", new Object[]{1});
        db.close();
        db = new DatabasehelperNew(RuntimeEnvironment.getApplication());
        db.createDataBase();
        assertEquals(1, db.getQuizQuestionlists().size());
    }
}
