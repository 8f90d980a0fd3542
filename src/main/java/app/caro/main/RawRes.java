/*
 * Maps raw sound names to resource ids; SoundManager loads click, start, win and finish from here,
 * while the other five are not loaded there.
 */
package app.caro.main;

public abstract class RawRes {
    public static int click;
    public static int finish;
    public static int firework2;
    public static int lose;

    static {
        click = 2131820544;
        finish = 2131820547;
        firework2 = 2131820548;
        lose = 2131820549;
        o = 2131820550;
        start = 2131820551;
        tick = 2131820552;
        win = 2131820553;
        x = 2131820554;
    }

    public static int o;
    public static int start;
    public static int tick;
    public static int win;
    public static int x;
}
