/*
 * Plays short game sounds through one shared SoundPool, built on the first getInstance call, which
 * loads four raw clips and keeps their sound ids. playSound then plays one of those ids at full
 * volume unless the manager is disabled or the "sound" preference is off.
 */
package app.caro.main;

import android.media.SoundPool;

import net.ixrovio.caro.App;

public final class SoundManager {
    public SoundPool soundPool;

    public int startSoundId;
    public int winSoundId;
    public int finishSoundId;
    public int clickSoundId;
    public boolean enabled;
	
    public static SoundManager instance;

    public static SoundManager getInstance() {
		
        if(instance == null) {
			SoundManager inst = new SoundManager();
			inst.enabled = true;

            inst.soundPool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .build();
            inst.clickSoundId = inst.soundPool.load(App.instance, RawRes.click, 1);
            inst.startSoundId = inst.soundPool.load(App.instance, RawRes.start, 1);
            inst.winSoundId = inst.soundPool.load(App.instance, RawRes.win, 1);
            inst.finishSoundId = inst.soundPool.load(App.instance, RawRes.finish, 1);
			instance = inst;
        }
        return instance;
    }
	
	public final void playSound(int id) {
		
		if(!this.enabled)
			return;
		
        boolean sound = App.prefs.getBoolean("sound", true);

		if (sound) {
			if (this.soundPool != null) {
				// The id must be one returned by load, not a RawRes id; loop 0 plays once and rate
				// 1 keeps normal speed.
				this.soundPool.play(id, 1f, 1f, 1, 0, 1f);
			}
		}
	}
}
