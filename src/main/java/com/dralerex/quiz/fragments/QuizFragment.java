package com.dralerex.quiz.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import com.dralerex.chemicals.R;
import com.dralerex.quiz.modes.ModeFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import app.modes.ModeInfoFactory;
import app.ui.ListFragment;
import com.dralerex.quiz.game.shop.Wallet;
import core.Mode;
import quiz.app.core.modes.Progress;
import quiz.model.BoundedLruQueue;
import quiz.model.ChemicalList;
import quiz.model.DataEntry;
import quiz.model.DatabaseFactory;
import quiz.model.LettersQuestion;
import quiz.model.Question;
import quiz.model.QuizFlag;
import quiz.model.QuizState;
import quiz.model.SequenceQuestion;
import util.RandomUtils;

import app.quiz.core.ui.BaseFragment;

/**
 * Runs one mode: builds its questions, shows one mode screen per question in its content view,
 * counts the run in a QuizState, and ends the run with ModeCompleteFragment. A run has
 * mode.itemCount questions; a timed run ends after one minute or mode.questionLimit questions.
 */
public class QuizFragment extends BaseFragment {

    public static final String ARG_MODE_NAME = "mode-name";

    public static final long TIME_LIMIT = 60_000;
    public static final int TRANSITION_TIME = 300;
    // How long a right answer stays on screen before it slides away.
    public static final int ANSWER_DELAY = 400;

    public Mode mode;
    public ChemicalList db;
    public Progress progress;
    public QuizState state;
    public final MistakeCounter mistakes = new MistakeCounter();

    public Question question;
    // Questions asked in this run, the one on screen included.
    public int questionCount;
    public boolean finished;
    // Keeps recently asked entries from being asked again soon.
    public BoundedLruQueue recent;

    // Timed modes: the time left while paused, and its end while running.
    public long timeLeft = TIME_LIMIT;
    public long deadline;
    public boolean ticking;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = this::onTick;
    public TextView statusView;
    public boolean restored;

    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            ModeFragment screen = getScreen();
            if (screen != null) {
                screen.onBackPressed();
            } else {
                leave();
            }
        }
    };

    // The run's mistakes; screens call mistakes.add(1).
    public final class MistakeCounter {
        public void add(int count) {
            state.mistakes += count;
        }
    }

    @Override
    public int getTitleRes() {
        return mode.titleRes;
    }

    @Override
    public String getName() {
        return mode.name;
    }

    public static QuizFragment newInstance(String modeName) {
        Bundle args = new Bundle();
        args.putString(ARG_MODE_NAME, modeName);
        QuizFragment fragment = new QuizFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context = requireContext();
        Wallet.coins.load(context);
        mode = new ModeInfoFactory().createMode(requireArguments().getString(ARG_MODE_NAME));
        db = DatabaseFactory.getDatabase(mode.dataSet);
        progress = new Progress(context, mode.name);
        recent = new BoundedLruQueue(db.size() / 2);
        startRun();
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        // super.onCreate re-creates the mode screens, which read the question restored above.
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null && question == null && !finished) {
            // The saved question does not fit the mode (any more): its screen goes and a new
            // question takes its place.
            Fragment stale = getChildFragmentManager().findFragmentById(R.id.quiz_content);
            if (stale != null) {
                getChildFragmentManager().beginTransaction().remove(stale).commitNow();
            }
            questionCount = Math.max(0, questionCount - 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);
        statusView = view.findViewById(R.id.quiz_status);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        restored = getScreen() != null;
        if (finished) {
            if (!restored) showResult(0);
        } else if (question == null) {
            showNext(0);
        } else if (!restored) {
            showScreen(createScreen(question), 0, false);
        }
        updateStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A screen re-created with the activity takes taps again.
        ModeFragment screen = getScreen();
        if (restored && screen != null && screen.getView() != null) {
            screen.setButtonsEnabled(true);
        }
        restored = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mode.timed && !finished) {
            deadline = SystemClock.elapsedRealtime() + timeLeft;
            ticking = true;
            handler.post(tick);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ticking) {
            timeLeft = timeLeft();
            ticking = false;
        }
        handler.removeCallbacks(tick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        statusView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (question != null) {
            try {
                outState.putString("question", question.toJson(new JSONObject()).toString());
            } catch (JSONException e) {
                // Not saved: a new question is asked after the re-creation.
            }
        }
        outState.putInt("score", state.score);
        outState.putInt("mistakes", state.mistakes);
        outState.putInt("count", questionCount);
        outState.putBoolean("finished", finished);
        outState.putLong("time-left", timeLeft());
        ArrayList<Integer> types = new ArrayList<>();
        for (DataEntry entry : recent) {
            types.add(entry.type);
        }
        outState.putIntegerArrayList("recent", types);
    }

    public void restoreState(Bundle saved) {
        state.score = saved.getInt("score");
        state.mistakes = saved.getInt("mistakes");
        questionCount = saved.getInt("count");
        finished = saved.getBoolean("finished");
        timeLeft = saved.getLong("time-left", TIME_LIMIT);
        ArrayList<Integer> types = saved.getIntegerArrayList("recent");
        if (types != null) {
            for (int type : types) {
                DataEntry entry = db.findByType(type);
                if (entry != null) recent.add(entry);
            }
        }
        String json = saved.getString("question");
        question = json != null ? restoreQuestion(json) : null;
    }

    // The saved question, or null when it cannot be read or does not fit the mode.
    public Question restoreQuestion(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Question restoredQuestion;
            switch (object.optInt("class")) {
                case 1:
                    restoredQuestion = new LettersQuestion(db, object);
                    break;
                case 2:
                    restoredQuestion = new SequenceQuestion(db, object);
                    break;
                default:
                    restoredQuestion = new Question(db, object);
                    break;
            }
            if (!restoredQuestion.isValidFor(state)) return null;
            // Flags are not saved.
            restoredQuestion.flags.addAll(state.flags);
            return restoredQuestion;
        } catch (JSONException e) {
            return null;
        }
    }

    // A new run: fresh counts and a full minute.
    public void startRun() {
        state = new QuizState(mode);
        // Right answers earn coins in every run.
        state.flags.add(QuizFlag.BONUS_HINTS_FOR_CORRECT_ANSWER);
        question = null;
        questionCount = 0;
        finished = false;
        timeLeft = TIME_LIMIT;
        progress.stats.remove("mistakes");
    }

    // Starts the mode again from the result screen.
    public void continueQuiz() {
        startRun();
        if (mode.timed && isResumed()) {
            deadline = SystemClock.elapsedRealtime() + timeLeft;
            ticking = true;
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
        showNext(0);
    }

    // One answer: a right one scores, a wrong one is a mistake. from is where it was tapped, in
    // the screen's root view, or null.
    public void onAnswer(boolean correct, Rect from) {
        if (correct) {
            state.score += 1;
            showScorePoint(from);
        } else {
            mistakes.add(1);
        }
    }

    // The answer of the question is shown: the first call for a question counts it.
    public void showAnswer(boolean correct, Rect from) {
        if (question == null || question.answered) return;
        question.answered = true;
        onAnswer(correct, from);
    }

    // The question is done: the next one comes once the answer has been seen.
    public void nextQuestion() {
        if (question != null) {
            question.answered = true;
        }
        showNext(ANSWER_DELAY);
    }

    // Shows the next question now, or the result when the run is over.
    public void showNext() {
        showNext(0);
    }

    public void showNext(int delay) {
        if (finished) return;
        if (isRunOver()) {
            finishRun(delay);
            return;
        }
        questionCount++;
        question = buildQuestion(questionCount);
        showScreen(createScreen(question), delay, false);
        updateStatus();
    }

    public boolean isRunOver() {
        if (mode.timed) {
            return timeLeft() <= 0 || (mode.questionLimit > 0 && questionCount >= mode.questionLimit);
        }
        return questionCount >= mode.itemCount;
    }

    public void finishRun(int delay) {
        finished = true;
        ticking = false;
        handler.removeCallbacks(tick);
        progress.save(state);
        showResult(delay);
        updateStatus();
    }

    public void showResult(int delay) {
        ModeCompleteFragment screen = new ModeCompleteFragment();
        screen.result = state;
        showScreen(screen, delay, true);
    }

    // The screen for a question of the mode's type.
    public ModeFragment createScreen(Question question) {
        switch (question.type) {
            case 2:
                return new MultipleModeFragment();
            case 3:
            case 4: {
                // Writing: Easy (3) checks each letter, Hard (4) takes any.
                LettersModeFragment screen = new LettersModeFragment();
                Bundle args = new Bundle();
                args.putBoolean("hard-flag", question.type == 4);
                screen.setArguments(args);
                return screen;
            }
            case 5:
                return new FlashcardFragment();
            case 6:
            case 7:
                return new ListFragment();
            default:
                throw new IllegalStateException("No screen for question type " + question.type);
        }
    }

    // Replaces the screen on show; the leaving one stays for delay ms, then both animate.
    public void showScreen(ModeFragment screen, int delay, boolean animateQuestion) {
        ModeFragment current = getScreen();
        if (current != null) {
            current.setButtonsEnabled(false);
            current.createExitTransition(TRANSITION_TIME, delay, animateQuestion);
        }
        Transition enter = screen.createEnterTransition(TRANSITION_TIME, delay);
        if (enter != null) {
            enter.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    if (screen == getScreen() && screen.getView() != null) {
                        screen.setButtonsEnabled(true);
                    }
                }
            });
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.quiz_content, screen)
                .commit();
    }

    public ModeFragment getScreen() {
        if (!isAdded()) return null;
        Fragment screen = getChildFragmentManager().findFragmentById(R.id.quiz_content);
        return screen instanceof ModeFragment ? (ModeFragment) screen : null;
    }

    // Leaves the quiz for the screen it was pushed from.
    public void leave() {
        FragmentManager fm = getParentFragmentManager();
        if (fm.isStateSaved()) return;
        backCallback.setEnabled(false);
        requireActivity().onBackPressed();
    }

    public Question buildQuestion(int id) {
        String questionField = pick(mode.questionColumns, null);
        String answerField = pick(mode.answerColumns, questionField);

        // Entries that have both sides, the recently asked ones last.
        ArrayList<DataEntry> fresh = new ArrayList<>();
        ArrayList<DataEntry> again = new ArrayList<>();
        for (DataEntry entry : db.entries) {
            if (valueOf(entry, questionField) == null || valueOf(entry, answerField) == null) continue;
            (recent.members.contains(entry) ? again : fresh).add(entry);
        }
        if (fresh.isEmpty() && again.isEmpty()) {
            throw new IllegalStateException("No entries to ask in " + mode.name);
        }
        Collections.shuffle(fresh, RandomUtils.random);
        Collections.shuffle(again, RandomUtils.random);
        fresh.addAll(again);

        Question built;
        switch (mode.type) {
            case 2:
                built = buildChoices(id, fresh.get(0), answerField, questionField);
                break;
            case 3:
            case 4:
                built = new LettersQuestion(id, mode.type, take(fresh, 1), answerField, questionField, 0);
                break;
            case 6:
                built = new SequenceQuestion(id, mode.type, take(fresh, mode.entryCount), answerField, questionField, 0);
                break;
            case 5:
                built = new Question(id, mode.type, take(fresh, 1), answerField, questionField, 0);
                break;
            default:
                built = new Question(id, mode.type, take(fresh, mode.entryCount), answerField, questionField, 0);
                break;
        }
        // The asked entry, or every entry of a match or sequence question.
        if (built.getEntryCount() == 1 || mode.type == 2) {
            recent.add(built.getCurrentEntry());
        } else {
            for (DataEntry entry : built.entries) recent.add(entry);
        }
        recent.trim();
        built.flags.addAll(state.flags);
        return built;
    }

    /**
     * The right entry among wrong ones, at a random place. Wrong answers have their own value,
     * so no two buttons read the same (glucose and fructose share a formula).
     */
    public Question buildChoices(int id, DataEntry right, String answerField, String questionField) {
        ArrayList<DataEntry> others = new ArrayList<>();
        for (DataEntry entry : db.entries) {
            if (entry != right && valueOf(entry, answerField) != null) others.add(entry);
        }
        Collections.shuffle(others, RandomUtils.random);
        HashSet<Object> values = new HashSet<>();
        values.add(valueOf(right, answerField));
        ArrayList<DataEntry> choices = new ArrayList<>(mode.entryCount);
        for (DataEntry entry : others) {
            if (choices.size() >= mode.entryCount - 1) break;
            if (values.add(valueOf(entry, answerField))) choices.add(entry);
        }
        int selected = RandomUtils.randomInt(0, choices.size());
        choices.add(selected, right);
        return new Question(id, mode.type, choices, answerField, questionField, selected);
    }

    // The entry's value for key, or null when it has none (a picture 0, an unknown key).
    public static Object valueOf(DataEntry entry, String key) {
        switch (entry.getValueType(key)) {
            case -1:
                return null;
            case 0:
            case 1:
            case 2:
                int res = entry.getIntValue(key);
                return res != 0 ? res : null;
            default:
                return entry.getObjectValue(key);
        }
    }

    // A random column, other than excluded when there is another.
    public static String pick(String[] columns, String excluded) {
        ArrayList<String> choices = new ArrayList<>();
        for (String column : columns) {
            if (!column.equals(excluded)) choices.add(column);
        }
        if (choices.isEmpty()) return columns[0];
        return choices.get(RandomUtils.randomInt(0, choices.size() - 1));
    }

    public static ArrayList<DataEntry> take(ArrayList<DataEntry> entries, int count) {
        return new ArrayList<>(entries.subList(0, Math.min(count, entries.size())));
    }

    public long timeLeft() {
        return ticking ? Math.max(0, deadline - SystemClock.elapsedRealtime()) : timeLeft;
    }

    public void onTick() {
        if (!ticking) return;
        long left = timeLeft();
        updateStatus();
        if (left <= 0) {
            // Time is up: the right answer is shown, then the result.
            timeLeft = 0;
            ticking = false;
            ModeFragment screen = getScreen();
            if (screen != null) {
                screen.setButtonsEnabled(false);
                screen.restoreAnswer();
            }
            finishRun(ANSWER_DELAY);
        } else {
            handler.postDelayed(tick, Math.min(1000, left));
        }
    }

    // "3 / 8" or, timed, "42 s  3 / 25"; empty on the result.
    public void updateStatus() {
        if (statusView == null) return;
        if (finished) {
            statusView.setText("");
            return;
        }
        int total = mode.timed ? mode.questionLimit : mode.itemCount;
        String count = getString(R.string.quiz_count, questionCount, total);
        if (mode.timed) {
            long seconds = (timeLeft() + 999) / 1000;
            statusView.setText(getString(R.string.quiz_time, seconds, count));
        } else {
            statusView.setText(count);
        }
    }

    // A "+1" that rises from where a right answer was tapped.
    public void showScorePoint(Rect from) {
        View root = getView();
        ModeFragment screen = getScreen();
        if (from == null || !(root instanceof FrameLayout) || screen == null || screen.getView() == null) return;
        Rect rect = new Rect(from);
        try {
            ((ViewGroup) root).offsetDescendantRectToMyCoords(screen.getView(), rect);
        } catch (IllegalArgumentException e) {
            return;
        }
        TextView point = new TextView(requireContext());
        point.setText(R.string.quiz_point);
        point.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCorrectAnswer));
        point.setTextSize(24);
        ((FrameLayout) root).addView(point, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        point.setX(rect.centerX());
        point.setY(rect.top);
        point.animate().translationYBy(-rect.height()).alpha(0f).setDuration(600)
                .withEndAction(() -> ((FrameLayout) root).removeView(point));
    }
}
