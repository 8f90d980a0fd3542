/*
 * Holds theme and style resource ids, set in the static block; the three later fields keep their
 * values only while they have no initializer.
 */
package app.caro.main;

public abstract class StyleRes {
    public static int Base_Theme_Caro;
    public static int DialogStyle;

    static {
        Base_Theme_Caro = 2131951705;
        DialogStyle = 2131951914;
        Theme_App_Starting = 2131952148;
        Theme_Caro = 2131952171;
        Theme_Caro_FullScreen = 2131952172;
    }

    public static int Theme_App_Starting;
    public static int Theme_Caro;
    public static int Theme_Caro_FullScreen;
}
