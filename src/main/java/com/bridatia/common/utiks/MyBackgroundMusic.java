/*
 * Plays looping background tracks by slot index. mediaResourceIds maps each slot to a raw
 * resource, and mediaPlayers holds that slot's player or null, so both lists must have the same
 * length. One shared instance is created by initHelper, and getInstance returns null before that.
 * The resource list starts empty, so any index throws IndexOutOfBoundsException until
 * setMusicRawResources supplies ids. playSound creates a slot's player lazily and starts it at low
 * volume, while stopSound releases it and empties the slot.
 */
package com.bridatia.common.utiks;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;

public class MyBackgroundMusic {
    private static MyBackgroundMusic instance = null;
    private static Context appContext;
    private int[] mediaResourceIds = {
    };
    private ArrayList<MediaPlayer> mediaPlayers;

    private MyBackgroundMusic(Context context) {
        appContext = context;
        initRawResources();
    }

    public static MyBackgroundMusic getInstance() {
        return instance;
    }

    /**
     * Adds one null slot per resource id so that get and set by index work; existing players are
     * not released here, which is why setMusicRawResources stops them first.
     */
    private void initRawResources() {
        this.mediaPlayers = new ArrayList<MediaPlayer>();
        for (int i = 0; i < mediaResourceIds.length; i++) {
            this.mediaPlayers.add(null);
        }
    }

    public static MyBackgroundMusic initHelper(Context context) {
        if (instance == null)
            instance = new MyBackgroundMusic(context);
        return instance;
    }

    /**
     * The old players are stopped and every slot is reset to null, so slot indexes follow the new
     * array.
     */
    public void setMusicRawResources(int[] resourceIds) {
        stopAllSounds();
        this.mediaResourceIds = resourceIds;
        initRawResources();
    }

    public void stopAllSounds() {
        for (int i = 0; i < mediaPlayers.size(); i++) {
            stopSound(i);
        }
    }

    /**
     * Releases the player and clears the slot even when it was not playing. An
     * IllegalStateException from the player is ignored so the slot is still cleared.
     */
    public void stopSound(int index) {
        if (this.mediaPlayers.get(index) != null) {
            try {
                if (this.mediaPlayers.get(index).isPlaying()) {
                    this.mediaPlayers.get(index).stop();
                }
                this.mediaPlayers.get(index).release();
            } catch (IllegalStateException e) {
            }
        }
        this.mediaPlayers.set(index, null);
    }

    /**
     * Any exception from the player is reported as false.
     */
    public boolean isPlaying(int index) {
        if (this.mediaPlayers.get(index) != null)
            try {
                return this.mediaPlayers.get(index).isPlaying();
            } catch (Exception e) {
            }
        return false;
    }

    public void playSound(int index) {
        if (this.mediaPlayers.get(index) != null) {
            // a player already exists for this index, leave it as it is
            try {
                // The result is discarded, and both paths return, so calling this again on a slot
                // that has a player never restarts or resumes its track.
                this.mediaPlayers.get(index).isPlaying();
                return;
            } catch (IllegalStateException e) {
                return;
            }
        } else {
            // The slot is null here, so this only sets it to null again.
            stopSound(index);
            this.mediaPlayers.set(index, MediaPlayer.create(appContext, mediaResourceIds[index]));
            this.mediaPlayers.get(index).setLooping(true);
            // The listener resets and releases the player, but the slot keeps its reference to it.
            this.mediaPlayers.get(index).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    } catch (IllegalStateException e) {
                    }
                }
            });
        }
        try {
            if (this.mediaPlayers.get(index).isPlaying()) {
                this.mediaPlayers.get(index).stop();
                this.mediaPlayers.get(index).release();

                this.mediaPlayers.set(index, MediaPlayer.create(appContext, mediaResourceIds[index]));
            }
            // Both channels are set to 0.15 on the 0 to 1 volume scale.
            this.mediaPlayers.get(index).setVolume(0.15f, 0.15f);
            this.mediaPlayers.get(index).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
