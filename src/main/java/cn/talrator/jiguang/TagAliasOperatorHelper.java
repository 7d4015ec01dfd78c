package cn.talrator.jiguang;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the push alias and tags of this device (a city tag, the signed-in alias). Actions:
 * 1 add, 2 set (replace), 3 delete, 4 clean. The push service is a stand-in, so they are kept in
 * the app's preferences, where a push registration would read them.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;

    private static final String PREFS = "jpush_tag_alias";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    private TagAliasOperatorHelper() {
    }

    private static class Holder {
        private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();
    }

    public static TagAliasOperatorHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * @param isAliasAction true: the alias is changed, else the tags
     */
    public void setTagOrAlias(int action, boolean isAliasAction, String alias, Set<String> tags, Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (isAliasAction) {
            if (action == ACTION_ADD || action == ACTION_SET) {
                editor.putString(KEY_ALIAS, alias);
            } else if (action == ACTION_DELETE || action == ACTION_CLEAN) {
                editor.remove(KEY_ALIAS);
            }
        } else {
            Set<String> current = new HashSet<>(sp.getStringSet(KEY_TAGS, new HashSet<String>()));
            Set<String> given = tags == null ? new HashSet<String>() : tags;
            if (action == ACTION_ADD) {
                current.addAll(given);
            } else if (action == ACTION_SET) {
                current = new HashSet<>(given);
            } else if (action == ACTION_DELETE) {
                current.removeAll(given);
            } else if (action == ACTION_CLEAN) {
                current.clear();
            }
            editor.putStringSet(KEY_TAGS, current);
        }
        editor.apply();
    }
}
