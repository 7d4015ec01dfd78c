package cn.ct.business.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import cn.ct.business.R;

/**
 * @ Purpose: 播放声音工具类
 */

public class SoundUtils {
    public static final int TYPE_NEW_ORDER = 0;
    private SoundPool soundPool;
    private AudioManager audioManager;
    private static SoundUtils sound;
    private Context context;
    private int orderId;
    private int teamId;
    private SoundUtils(Context context){
        this.context = context;
        initSoundPool();
    }
    /**
     * Lazy singleton. Only the first Context passed is kept, and later calls ignore their
     * argument. There is no synchronization.
     */
    public static SoundUtils getSoundUtils(Context context){
        if(sound == null){
            sound = new SoundUtils(context);
        }
        return sound;
    }
    private void initSoundPool() {
        //第一个参数：同时播放的流的最大数量。
        //第二个参数：流的类型，一般为STREAM_MUSIC。
        //第三个参数：采样率转换质量。当前无效果，用0作默认值。
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The sample is loaded on the first call and its id is kept for later calls. Playback waits for the load-complete
     * callback because a sample played before loading finishes is silent.
     */
    public void playSound() {
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
       // The listener plays sampleId, so each completed load plays the sample that it loaded.
       if (orderId != 0) {
           soundPool.play(orderId, 1, 1, 1, 0, 1);
           return;
       }
       orderId = soundPool.load(context, R.raw.order, 1);
        // A SoundPool holds only one listener, so this replaces the one set by playSound2 and the
        // reverse.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId,
                        1,//左耳道音量【0~1】
                        1,//右耳道音量【0~1】
                        1,//播放优先级【0表示最低优先级】
                        0,//循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                        1//播放速度【1是正常，范围从0~2】
                );
            }
        });
    }

    /**
     * Same as playSound, but plays the team sound.
     */
    public void playSound2() {
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (teamId != 0) {
            soundPool.play(teamId, 1, 1, 1, 0, 1);
            return;
        }
        teamId = soundPool.load(context, R.raw.team, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId,
                        1,//左耳道音量【0~1】
                        1,//右耳道音量【0~1】
                        1,//播放优先级【0表示最低优先级】
                        0,//循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                        1//播放速度【1是正常，范围从0~2】
                );
            }
        });
    }
}
