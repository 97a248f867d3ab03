/*
 * Robolectric tests of how QuizFragment builds and restores questions, run on bare fragments wired
 * by quizFor rather than through an activity. quizFor fills the fields that buildQuestion and
 * restoreQuestion read: mode, database, state, and a recent-entries queue sized to half the
 * database. The tests check the question class for each mode type and the JSON round trip. They
 * also check that JSON from another mode is refused, that recent entries wait before being asked
 * again, and that entries lacking the asked value are skipped.
 */
package com.dralerex.quiz.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.modes.ModeInfoFactory;
import core.Mode;
import model.QuizModeBuilder;
import presets.ModePresets;
import quiz.model.BoundedLruQueue;
import quiz.model.DataEntry;
import quiz.model.DatabaseFactory;
import quiz.model.LettersQuestion;
import quiz.model.Question;
import quiz.model.QuizState;
import quiz.model.SequenceQuestion;

@RunWith(RobolectricTestRunner.class)
public class QuizFragmentTest {

    // The quiz's question source for a mode, as QuizFragment.onCreate sets it up.
    static QuizFragment quizFor(Mode mode) {
        QuizFragment quiz = new QuizFragment();
        quiz.mode = mode;
        quiz.db = DatabaseFactory.getDatabase(mode.dataSet);
        quiz.state = new QuizState(mode);
        // The capacity is half the data set, rounded down; for example, 21 entries give 10. The
        // recent-entries test expects no repeat within that many questions.
        quiz.recent = new BoundedLruQueue(quiz.db.size() / 2);
        return quiz;
    }

    static QuizFragment quizFor(String modeName) {
        return quizFor(new ModeInfoFactory().createMode(modeName));
    }

    @Test
    public void everyQuizTypeGetsItsQuestionAndRestoresIt() throws Exception {
        String[] modes = {"Inorg_Nonmetals_Multiple", "Inorg_Nonmetals_Easy", "Inorg_Nonmetals_Hard",
                "Inorg_Salts_Flashcards", "Inorg_Nonmetals_Six", "Inorg_Nonmetals_Match"};
        // The expected class for each mode sits at the same index. assertSame needs the exact
        // class, so a subclass would fail.
        Class<?>[] classes = {Question.class, LettersQuestion.class, LettersQuestion.class,
                Question.class, SequenceQuestion.class, Question.class};
        for (int i = 0; i < modes.length; i++) {
            QuizFragment quiz = quizFor(modes[i]);
            Question question = quiz.buildQuestion(1);
            assertSame(modes[i], classes[i], question.getClass());
            // The question must hold as many entries as the mode asks for, and it must ask for a
            // different field than the one it answers with.
            assertEquals(modes[i], quiz.mode.entryCount, question.getEntryCount());
            assertNotEquals(modes[i], question.questionField, question.answerField);
            assertTrue(modes[i], question.isValidFor(quiz.state));
            String json = question.toJson(new JSONObject()).toString();
            // Serialising the restored question must give back the same JSON string.
            assertEquals(json, quiz.restoreQuestion(json).toJson(new JSONObject()).toString());
        }
    }

    @Test
    public void savedQuestionOfAnotherModeIsNotRestored() throws Exception {
        Question multiple = quizFor("Inorg_Nonmetals_Multiple").buildQuestion(1);
        String json = multiple.toJson(new JSONObject()).toString();
        // Multiple-choice JSON must be refused by the easy mode and by the pictures variant. An
        // object with an unusable class value must give null rather than throw.
        assertNull(quizFor("Inorg_Nonmetals_Easy").restoreQuestion(json));
        assertNull(quizFor("Inorg_Nonmetals_Multiple_Pics").restoreQuestion(json));
        assertNull(quizFor("Inorg_Nonmetals_Multiple").restoreQuestion("{\"class\": 0}"));
    }

    @Test
    public void recentlyAskedEntriesWaitAndChoicesDiffer() {
        QuizFragment quiz = quizFor("Inorg_Nonmetals_Multiple");
        HashSet<DataEntry> asked = new HashSet<>();
        // Exactly capacity questions are built. Each must bring a new current entry, and the four
        // entries of each must have four different names.
        for (int i = 0; i < quiz.recent.capacity; i++) {
            Question question = quiz.buildQuestion(i + 1);
            assertTrue(asked.add(question.getCurrentEntry()));
            HashSet<Object> answers = new HashSet<>();
            for (DataEntry entry : question.entries) answers.add(QuizFragment.valueOf(entry, "name"));
            assertEquals(4, answers.size());
        }
    }

    @Test
    public void entriesWithoutTheAskedValueAreSkipped() {
        // Multiple1 has rows with no picture (0).
        QuizModeBuilder builder = ModePresets.createBuilder("Pictures", "Multiple1", 2);
        builder.setAnswerColumns(new String[]{"picture"});
        builder.setQuestionColumns(new String[]{"name"});
        // Questions ask for the name and answer with the picture. In 30 questions no entry may
        // have a picture of 0, while the data set still holds such an entry of type 3, so the skip
        // is really exercised.
        QuizFragment quiz = quizFor(ModePresets.buildMultiple(builder, 8, 0, 0));
        for (int i = 0; i < 30; i++) {
            for (DataEntry entry : quiz.buildQuestion(i + 1).entries) {
                assertNotEquals(0, entry.getIntValue("picture"));
            }
        }
        assertNotNull(quiz.db.findByType(3));
        assertEquals(0, quiz.db.findByType(3).getIntValue("picture"));
    }
}
