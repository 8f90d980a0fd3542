/*
 * Holds app-wide state: onCreate must run first, because it sets instance, prefs and androidId,
 * which the static helpers read. Coin, name and Data values are written to the "app"
 * SharedPreferences and pushed to the matching MutableLiveData so observers see them.
 * loadStringResource pushes a resource string to textLive in the same way. loadData reads the
 * stored Data JSON leniently with Gson, stores a fresh Data when nothing is stored yet, and
 * rejects text with tokens left after the value.
 */
package net.ixrovio.caro;

import android.app.Application;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.caro.main.AppInitializer;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.Random;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

public class App extends Application {
    public static SharedPreferences prefs;
    public static final MutableLiveData<Object> textLive = new MutableLiveData<Object>();
    public static final  MutableLiveData<Object> dataLive = new MutableLiveData<Object>();
    public static final  MutableLiveData<Object> coinLive = new MutableLiveData<Object>();
    public static final  MutableLiveData<Object> nameLive = new MutableLiveData<Object>();
    public static String androidId;
    public static App instance;

    /**
     * MutableLiveData.setValue must be called on the main thread, so this helper and saveData,
     * saveName and loadStringResource belong there.
     */
    public static void setCoin(Long coin) {
        prefs.edit().putLong("coin", coin).apply();
        coinLive.setValue(coin);
        Log.v("setCoin", String.valueOf(coin));
    }

    public static long getCoin() {
        // Returns 5 when no coin value has been stored yet.
        return prefs.getLong("coin", 5);
    }

    public static String loadOrCreateName() {
        // nextInt(999999) yields 0 to 999998, so default names run from Player0 to Player999998.
        String defaultName = "Player" + new Random().nextInt(999999);
        // An empty stored name counts as missing, so a saved empty string gets replaced by a new
        // random name.
        if (prefs.getString("name", "").isEmpty()) {
            saveName(defaultName);
            return defaultName;
        }
        return prefs.getString("name", "");
    }

    public static void saveData(Data data) {
        // A null argument becomes an empty Data, so neither dataLive nor prefs ever receives null
        // from here.
        if (data == null) data = new Data();
        dataLive.setValue(data);
        prefs.edit().putString("data", new Gson().toJson(data)).apply();
    }

    public static Data loadData() {
        String json = prefs.getString("data", "");
        // On first run an empty Data is stored and published before it is returned, so dataLive is
        // filled too.
        if (json.isEmpty()) {
            Data data = new Data();
            saveData(data);
            return data;
        }
        Gson gson = new Gson();
        TypeToken<Data> typeToken = TypeToken.get(Data.class);
        JsonReader reader = new JsonReader(new StringReader(json));
        // This stays true until the first reader.peek() returns. An EOF before that means the stored
        // text had no tokens.
        boolean isEmpty = true;
        // Parse leniently, then restore strict mode
        reader.setLenient(true);
        Object result;
        try {
            reader.peek();
            isEmpty = false;
            // The value goes through Gson's Data adapter; a JSON null literal gives a null result.
            result = gson.getAdapter(typeToken).read(reader);
        } catch (EOFException e) {
            // An empty document yields null
            if (!isEmpty) {
                // An EOF after a token was seen means the text ended mid-value, so it is a syntax
                // error rather than empty input.
                throw new JsonSyntaxException(e);
            }
            result = null;
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } catch (AssertionError e) {
            throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
        } finally {
            reader.setLenient(false);
        }
        try {
            // A null result skips this check. Otherwise any token other than END_DOCUMENT from
            // reader.peek() counts as trailing text.
            if (result != null && reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("JSON document was not fully consumed.");
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        }
        // Class.cast accepts null, so stored text of only whitespace or a JSON null returns null
        // rather than a Data.
        return Data.class.cast(result);
    }

    public static void saveName(String newName) {
        // A null name is ignored: nothing is stored or published.
        if (newName != null) {
            prefs.edit().putString("name", newName).apply();
            nameLive.setValue(newName);
        }
    }

    public static void loadStringResource(int resId) {
        // Depends on onCreate having set instance first.
        String text = instance.getString(resId);
        textLive.setValue(text);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = getSharedPreferences("app", MODE_PRIVATE);
        androidId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        // Called last, after instance, prefs and androidId are assigned.
        AppInitializer.init();
    }

}
