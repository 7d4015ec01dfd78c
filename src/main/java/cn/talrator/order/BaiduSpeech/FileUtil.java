package cn.talrator.order.BaiduSpeech;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Checks for the voice prompts.
 */
public class FileUtil {

    /**
     * Voice prompts are spoken only once the audio permission asked for by the main screen was
     * granted.
     */
    public static boolean getIsPermissionAudio(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
