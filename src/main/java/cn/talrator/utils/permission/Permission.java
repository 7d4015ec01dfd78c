/*
 * Turns a list of permission strings into the short Chinese names shown to the user, with one name
 * for each group of related permissions.
 */
package cn.talrator.utils.permission;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of runtime permissions as the user knows them.
 */
public class Permission {

    /**
     * One name per kind of denied permission (read and write storage both give "存储"), in the
     * order they come.
     */
    public static List<String> transformText(Context context, List<String> permissions) {
        // Keeps each name at its first appearance, checked with contains: [WRITE_EXTERNAL_STORAGE,
        // CAMERA, READ_EXTERNAL_STORAGE] gives [存储, 相机].
        List<String> textList = new ArrayList<>();
        for (String permission : permissions) {
            String text = transformText(permission);
            if (!textList.contains(text)) {
                textList.add(text);
            }
        }
        return textList;
    }

    /**
     * A permission with no case comes back as its own string, so an unknown one still shows by its
     * raw name. A null entry throws, as switching on a null string does in Java.
     */
    private static String transformText(String permission) {
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "位置信息";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
                return "电话";
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                return "通讯录";
            case Manifest.permission.SEND_SMS:
            case Manifest.permission.READ_SMS:
            case Manifest.permission.RECEIVE_SMS:
                return "短信";
            default:
                return permission;
        }
    }
}
