package net.ixrovio.caro;

import android.app.Application;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.b0_2;

import app.caro.main.AppInitializer;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.Random;

import o6.e_2;

import q4.n_2;

import x4.a_2;

import y4.c_2;

public class App extends Application {
    public static SharedPreferences prefs;
    public static final b0_2 textLive = new b0_2();
    public static final  b0_2 dataLive = new b0_2();
    public static final  b0_2 coinLive = new b0_2();
    public static final  b0_2 nameLive = new b0_2();
    public static String androidId;
    public static App instance;

    /**
     * A null coin throws on unboxing in putLong. The disk write happens asynchronously, but
     * coinLive is updated at once.
     */
    public static void setCoin(Long coin) {
        prefs.edit().putLong("coin", coin).apply();
        coinLive.g(coin);
        Log.v("setCoin", String.valueOf(coin));
    }

    public static long getCoin() {
        // Returns 5 coins when no value has been stored yet.
        return prefs.getLong("coin", 5);
    }

    public static String loadOrCreateName() {
        // This builds a name from 0 to 998999 on every call, for example "Player42", but it is
        // used only when no name is stored.
        String defaultName = "Player" + new Random().nextInt(999999);
        // An empty stored name counts as missing, so the new name is saved.
        if (prefs.getString("name", "").isEmpty()) {
            saveName(defaultName);
            return defaultName;
        }
        return prefs.getString("name", "");
    }

    public static void saveData(Data data) {
        // Null becomes an empty Data, so dataLive and the stored text never hold null.
        if (data == null) data = new Data();
        dataLive.g(data);
        prefs.edit().putString("data", new e_2().h(data)).apply();
    }

    public static Data loadData() {
        String json = prefs.getString("data", "");
        if (json.isEmpty()) {
            Data data = new Data();
            saveData(data);
            return data;
        }
        e_2 gson = new e_2();
        a_2 typeToken = new a_2(Data.class);
        y4.a_2 reader = new y4.a_2(new StringReader(json));
        // This stays true until the first reader.W() returns. An EOF before that means the stored
        // text had no tokens.
        boolean isEmpty = true;
        // Parse leniently, then restore strict mode
        reader.e = true;
        Object result;
        try {
            reader.W();
            isEmpty = false;
            result = gson.d(typeToken).a(reader);
        } catch (EOFException e) {
            // An empty document yields null
            if (!isEmpty) {
                throw new n_2(e);
            }
            result = null;
        } catch (IllegalStateException e) {
            throw new n_2(e);
        } catch (IOException e) {
            throw new n_2(e);
        } catch (AssertionError e) {
            throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
        } finally {
            reader.e = false;
        }
        try {
            // A null result skips this check. Otherwise any value other than 10 from reader.W()
            // counts as trailing text.
            if (result != null && reader.W() != 10) {
                throw new n_2("JSON document was not fully consumed.");
            }
        } catch (c_2 e) {
            throw new n_2(e);
        } catch (IOException e) {
            throw new n_2(e);
        }
        // This can still return null when the stored text has no tokens, such as whitespace only.
        return Data.class.cast(result);
    }

    public static void saveName(String newName) {
        if (newName != null) {
            prefs.edit().putString("name", newName).apply();
            nameLive.g(newName);
        }
    }

    public static void loadStringResource(int resId) {
        // Needs onCreate to have run, because instance is null before then.
        String text = instance.getString(resId);
        textLive.g(text);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Every static accessor uses prefs and throws NullPointerException until this line has
        // run.
        prefs = getSharedPreferences("app", MODE_PRIVATE);
        androidId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        // Runs last, after instance, prefs and androidId are set.
        AppInitializer.init();
    }

}
