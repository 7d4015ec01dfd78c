/*
 * Subclasses the JPush JCommonService without adding or overriding any behavior.
 */
package cn.talrator.jiguang;

import cn.jpush.android.service.JCommonService;

public class JPushCustomService extends JCommonService {
}
