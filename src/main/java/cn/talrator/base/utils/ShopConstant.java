/*
 * Holds fixed codes for the shop kinds named in the comments below, plus the action text FINISH,
 * as compile-time string constants.
 */
package cn.talrator.base.utils;

public class ShopConstant {
	public final static String HOMACTIVITYACTION = "FINISH";
	//直营店
	public static final String ZHIYINGDIAN="1102";

	//工厂店
	public static final String GONGCHANGDIAN="1105";

	//商超
	public static final String SHANGCHAO="1106";

	//合伙人
	public static final String HEHUOREN="1107";

	//自提点
	public static final String ZITIDIAN="1002";
}
