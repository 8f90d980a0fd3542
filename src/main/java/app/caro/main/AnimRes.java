package app.caro.main;

/**
 * Some fields are declared after the static block that sets them. Giving any of those an
 * initializer would overwrite the value, since initializers run in textual order.
 */
public abstract class AnimRes {
    public static int ani_main_image;
    public static int ani_shake;
    public static int begin;
    public static int fade;

    static {
        fade = 2130771999;
        fade_out = 2130772000;
        ani_main_image = 2130771980;
        ani_shake = 2130771981;
        begin = 2130771982;
        waiting = 2130772017;
        waiting2 = 2130772018;
        zoom_dialog = 2130772019;
        zoom_out = 2130772020;
    }

    public static int fade_out;
    public static int waiting;
    public static int waiting2;
    public static int zoom_dialog;
    public static int zoom_out;
}
