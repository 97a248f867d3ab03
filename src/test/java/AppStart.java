/*
 * Drives QuizActivity through Robolectric's full lifecycle and lets the main looper run for a
 * second of test time. It then walks the decor view tree to print the visible texts and draws the
 * tree into a bitmap written out as a PNG.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.dralerex.quiz.QuizActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app in Robolectric on a phone-sized screen, prints the
 * title and every text on the first screen, and saves the screen to target/start.png.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Runs the process-lifecycle initializer as a content provider first, so the process
        // lifecycle is set up before the activity is created.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.dralerex.chemicals.lifecycle-process");
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // Advances the main looper by one second so that work posted during start-up runs before
        // the views are read and drawn.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = activity.getWindow().getDecorView();
        System.out.println("Title: " + activity.getTitle());
        printTexts(root);

        // createBitmap throws on a zero width or height, so this step relies on setup() having
        // laid the window out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, so texts inside invisible or gone containers
        // are never printed. Empty texts are skipped as well.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
