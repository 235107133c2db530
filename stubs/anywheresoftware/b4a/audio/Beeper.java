// Stand-in for the B4A Audio library's Beeper (anywheresoftware.b4a.audio.Beeper): a sine tone through AudioTrack.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class Beeper {
    private static final int RATE = 22050;
    private AudioTrack track;
    private short[] tone;

    public void Initialize(int durationMs, int frequency) {
        Initialize2(durationMs, frequency, AudioManager.STREAM_MUSIC);
    }

    /** streamType: an AudioManager stream (3 = STREAM_MUSIC). */
    @SuppressWarnings("deprecation")
    public void Initialize2(int durationMs, int frequency, int streamType) {
        Release();
        tone = new short[RATE * durationMs / 1000];
        for (int i = 0; i < tone.length; i++)
            tone[i] = (short) (Math.sin(2 * Math.PI * frequency * i / RATE) * Short.MAX_VALUE * 0.8);
        int min = AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(streamType, RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(min, tone.length * 2), AudioTrack.MODE_STREAM);
    }

    /** Plays the tone once; stop() lets the written tone play out. */
    public void Beep() {
        track.play();
        track.write(tone, 0, tone.length);
        track.stop();
    }

    public void Release() {
        if (track != null) track.release();
        track = null;
    }
}
