/*
 * Holds ids of the app's string resources, from dialog labels and game results to purchase titles
 * and URL entries, as mutable static ints assigned in one static initializer the first time the
 * class is used.
 */
package app.caro.main;

public abstract class StringRes {
    static {
        // The leading underscore is needed because continue is a reserved word in Java and cannot
        // name a field.
        _continue = 2131886080;
        agree = 2131886108;
        app_name = 2131886110;
        confirm = 2131886147;
        contact = 2131886148;
        draw = 2131886150;
        exit = 2131886153;
        free_ad = 2131886160;
        get = 2131886161;
        level_bot = 2131886165;
        loading = 2131886166;
        more = 2131886205;
        no_connection = 2131886271;
        not_support = 2131886272;
        o_won = 2131886276;
        ok = 2131886285;
        payment_successful = 2131886291;
        play = 2131886292;
        player = 2131886293;
        player_o = 2131886294;
        player_x = 2131886295;
        please_wait = 2131886296;
        privacy_confirm = 2131886297;
        // These hold ids of string resources, not the URL text itself; reading the address still
        // needs a resource lookup with the id.
        privacy_url = 2131886298;
        private_privacy = 2131886299;
        resign = 2131886300;
        resign_confirm = 2131886301;
        restart_confirm = 2131886302;
        save = 2131886310;
        saved = 2131886311;
        settings = 2131886316;
        start = 2131886319;
        store = 2131886321;
        string_base_url = 2131886322;
        string_base_url_path = 2131886323;
        string_error_occurred = 2131886324;
        term_url = 2131886325;
        text_ok = 2131886326;
        title_purchase_canceled = 2131886327;
        title_purchase_failed = 2131886328;
        title_purchase_pending = 2131886329;
        use_tip = 2131886330;
        username = 2131886331;
        watch = 2131886332;
        watch_to_get_rewards = 2131886333;
        x_won = 2131886335;
        you_lose = 2131886336;
        you_win = 2131886337;
    }

    /**
     * Every one of the forty-eight fields is declared after the block and none has an initializer,
     * which is what keeps the ids set above. Since the fields are not final, they are not constant
     * expressions and cannot serve as switch case labels.
     */
    public static int _continue;
    public static int agree;
    public static int app_name;
    public static int confirm;
    public static int contact;
    public static int draw;
    public static int exit;
    public static int free_ad;
    public static int get;
    public static int level_bot;
    public static int loading;
    public static int more;
    public static int no_connection;
    public static int not_support;
    public static int o_won;
    public static int ok;
    public static int payment_successful;
    public static int play;
    public static int player;
    public static int player_o;
    public static int player_x;
    public static int please_wait;
    public static int privacy_confirm;
    public static int privacy_url;
    public static int private_privacy;
    public static int resign;
    public static int resign_confirm;
    public static int restart_confirm;
    public static int save;
    public static int saved;
    public static int settings;
    public static int start;
    public static int store;
    public static int string_base_url;
    public static int string_base_url_path;
    public static int string_error_occurred;
    public static int term_url;
    public static int text_ok;
    public static int title_purchase_canceled;
    public static int title_purchase_failed;
    public static int title_purchase_pending;
    public static int use_tip;
    public static int username;
    public static int watch;
    public static int watch_to_get_rewards;
    public static int x_won;
    public static int you_lose;
    public static int you_win;
}
