package app.caro.main;

/**
 * Start-up work of App.onCreate: the game's sounds are loaded before any screen plays them.
 */
public final class AppInitializer {

    public static void init() {
        SoundManager.getInstance();
    }
}
