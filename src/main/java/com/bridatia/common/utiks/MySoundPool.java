/*
 * Loads raw-resource sounds into one SoundPool and maps each resource name to the sound ID it
 * returned, so playSound looks sounds up by name. The pool plays at most five streams at once,
 * with game audio attributes. initHelper releases the previous pool before building a new one, so
 * the IDs held by the old instance go with it and importFiles must run again.
 */
package com.bridatia.common.utiks;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Short sound effects loaded from raw resources and played by resource name.
 */
public class MySoundPool {
    private static MySoundPool instance;
    private final Context appContext;
    private final SoundPool soundPool;
    private final HashMap<String, Integer> sounds = new HashMap<>();

    private MySoundPool(Context context) {
        appContext = context.getApplicationContext();
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(attributes).build();
    }

    public static void initHelper(Context context) {
        if (instance != null) {
            instance.soundPool.release();
        }
        instance = new MySoundPool(context);
    }

    public static MySoundPool getInstance() {
        return instance;
    }

    /**
     * A name without a raw resource is skipped.
     */
    public void importFiles(ArrayList<String> names) {
        for (String name : names) {
            // getIdentifier returns 0 when no raw resource has that name.
            int resId = appContext.getResources().getIdentifier(name, "raw", appContext.getPackageName());
            if (resId != 0) {
                // Loading happens in the background, so a playSound before it completes may play
                // nothing. A repeated name replaces the stored ID with the newer load.
                sounds.put(name, soundPool.load(appContext, resId, 1));
            }
        }
    }

    public void playSound(String name) {
        playSound(name, 1f);
    }

    public void playSound(String name, float volume) {
        // An unknown or skipped name gives null and plays nothing.
        Integer soundId = sounds.get(name);
        if (soundId != null) {
            // Uses the same volume for left and right, priority 1, loop 0 (play once) and rate 1
            // (normal speed).
            soundPool.play(soundId, volume, volume, 1, 0, 1f);
        }
    }
}
