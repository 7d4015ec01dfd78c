/*
 * Static registry of activities: addActivity_ skips duplicates, and clearActivitys finishes each
 * one that is not already finishing; entries are never removed from the list.
 */
package cn.talrator.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    public static List<Activity> oList=new ArrayList<>();

    public static void addActivity_(Activity activity){
        if (!oList.contains(activity)){
            oList.add(activity);
        }
    }

    public static void clearActivitys(){
        for (Activity oActivity:oList){
            if (!oActivity.isFinishing()){
                oActivity.finish();
            }
        }
    }

}
