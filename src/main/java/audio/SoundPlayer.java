package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.dralerex.chemicals.R;

/**
 * Plays the app's short sounds. The application starts it once; until then play does nothing.
 */
public final class SoundPlayer {

    public static final int[] sounds = {R.raw.button, R.raw.fly, R.raw.hint, R.raw.right, R.raw.win, R.raw.wrong};

    public static SoundPlayer instance;

    public final SoundPool pool;
    // Raw resource id to SoundPool id.
    public final SparseIntArray soundIds = new SparseIntArray();

    public SoundPlayer(Context context) {
        pool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        // Loaded ahead, as SoundPool cannot play a sound before its load finishes.
        for (int res : sounds) {
            soundIds.put(res, pool.load(context, res, 1));
        }
    }

    public static void initialize(Context context) {
        if (instance == null) instance = new SoundPlayer(context.getApplicationContext());
    }

    public static SoundPlayer getInstance() {
        return instance;
    }

    public static void play(int res) {
        if (instance != null) instance.play(res, 1f);
    }

    // rate 1 is the sound's own pitch, from 0.5 to 2.
    public void play(int res, float rate) {
        int id = soundIds.get(res);
        if (id != 0) pool.play(id, 1f, 1f, 1, 0, rate);
    }
}
