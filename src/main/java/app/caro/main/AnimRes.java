package app.caro.main;

/**
 * Values are anim ids of type 0x02: aapt v1 keeps type 0x01 for attr.
 *
 * Some fields are declared after the static block that sets them. Giving any of those an
 * initializer would overwrite the value, since initializers run in textual order.
 */
public abstract class AnimRes {
    public static int ani_main_image;
    public static int ani_shake;
    public static int begin;
    public static int fade;

    static {
        fade = 2130837535;
        fade_out = 2130837536;
        ani_main_image = 2130837516;
        ani_shake = 2130837517;
        begin = 2130837518;
        waiting = 2130837553;
        waiting2 = 2130837554;
        zoom_dialog = 2130837555;
        zoom_out = 2130837556;
    }

    public static int fade_out;
    public static int waiting;
    public static int waiting2;
    public static int zoom_dialog;
    public static int zoom_out;
}
