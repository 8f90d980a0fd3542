/*
 * Holds integer resource ids for the app's layouts (the main activity, content panes, dialogs and
 * fragments) as mutable static fields assigned once by the static initializer when the class is
 * first used.
 */
package app.caro.main;

public abstract class LayoutRes {
    public static int activity_main;
    public static int content_coin;
    public static int content_leader;
    public static int dialog_ad;
    public static int dialog_draw;
    public static int dialog_lose;
    public static int dialog_name;
    public static int dialog_notify;
    public static int dialog_privacy;
    public static int dialog_resign;
    public static int dialog_restart;
    public static int dialog_result;
    public static int dialog_win;

    static {
        activity_main = 2131492892;
        content_coin = 2131492896;
        content_leader = 2131492897;
        dialog_ad = 2131492914;
        dialog_draw = 2131492915;
        dialog_lose = 2131492916;
        dialog_name = 2131492917;
        dialog_notify = 2131492918;
        dialog_privacy = 2131492919;
        dialog_resign = 2131492920;
        dialog_restart = 2131492921;
        dialog_result = 2131492922;
        dialog_win = 2131492923;
        fragment_game = 2131492924;
        fragment_login = 2131492925;
        fragment_menu = 2131492926;
        fragment_settings = 2131492927;
        fragment_shop = 2131492928;
        layout_level = 2131492931;
    }

    /**
     * These six come after the static block and must keep having no initializer; one written here
     * would run after the block and replace the id it set.
     */
    public static int fragment_game;
    public static int fragment_login;
    public static int fragment_menu;
    public static int fragment_settings;
    public static int fragment_shop;
    public static int layout_level;
}
