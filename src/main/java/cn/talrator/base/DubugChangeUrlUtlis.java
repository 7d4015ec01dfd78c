/*
 * Debug-build singleton mapping the first path segment of a request URL to a replacement host and
 * port. The map is filled once in the private constructor, and newInstance reaches that one
 * instance through a holder class. isIntercept looks up a URL's segment and returns the matching
 * entry's isVoluntarilyAnalysis flag, or true when nothing matches.
 */
package cn.talrator.base;

import android.os.Build;
import android.util.ArrayMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调试版本URL切换工具类
 */
public class DubugChangeUrlUtlis {
    //按URL路径的第一段匹配，转换为对应的Host与端口（port为-1代表默认）
    private DubugChangeUrlUtlis() {
        // android.util.ArrayMap exists from KITKAT on, and older API levels fall back to HashMap;
        // the rest of the class only uses the Map interface.
        neecChangeUrlMap = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? new ArrayMap<String,
                ChangeUrlHttp>() : new HashMap<String, ChangeUrlHttp>();

        neecChangeUrlMap.put("ods", new ChangeUrlHttp("api.mall.example", -1));

    }

    private Map<String, ChangeUrlHttp> neecChangeUrlMap;

    public static DubugChangeUrlUtlis newInstance() {
        return SingletonHolder.dubugChangeUrlUtlis;
    }

    public Map<String, ChangeUrlHttp> getNeecChangeUrlMap() {
        return neecChangeUrlMap;
    }

    public int getDataSize() {
        return neecChangeUrlMap == null ? 0 : neecChangeUrlMap.size();
    }


    /**
     * 是否进行本地拦截
     *
     * @param url
     */
    public boolean isIntercept(String url) {
        List<String> long_split_list = Arrays.asList(url.replace("//", "").split("/"));

        if (long_split_list != null && long_split_list.size() > 1 &&
                getNeecChangeUrlMap().containsKey(long_split_list.get(1))) {
            DubugChangeUrlUtlis.ChangeUrlHttp changeUrlHttp = DubugChangeUrlUtlis.newInstance().getNeecChangeUrlMap().get(long_split_list.get(1));
            // A null entry only arises if a key maps to null, and it is treated like an unmatched
            // URL.
            return changeUrlHttp != null ? changeUrlHttp.isVoluntarilyAnalysis() : true;

        } else {
            return true;
        }
    }


    /**
     * Non-static inner class, so each instance belongs to an enclosing DubugChangeUrlUtlis; the
     * two-argument constructor leaves isVoluntarilyAnalysis at true.
     */
    public class ChangeUrlHttp {
        public ChangeUrlHttp(String host, int post) {
            this.host = host;
            this.post = post;
        }

        public ChangeUrlHttp(String host, int post, boolean isVoluntarilyAnalysis) {
            this.host = host;
            this.post = post;
            this.isVoluntarilyAnalysis = isVoluntarilyAnalysis;
        }

        private String host;
        private int post;
        private boolean isVoluntarilyAnalysis = true;

        public boolean isVoluntarilyAnalysis() {
            return isVoluntarilyAnalysis;
        }

        public void setVoluntarilyAnalysis(boolean voluntarilyAnalysis) {
            isVoluntarilyAnalysis = voluntarilyAnalysis;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getPost() {
            return post;
        }

        public void setPost(int post) {
            this.post = post;
        }

    }

    /**
     * The JVM creates the instance on first access to newInstance, exactly once, under
     * class-initialization locking.
     */
    private static class SingletonHolder {
        private static DubugChangeUrlUtlis dubugChangeUrlUtlis = new DubugChangeUrlUtlis();
    }
}
