/*
 * Throws IllegalArgumentException with a String.format message built from its arguments.
 */
package cn.talrator.merchant.library.network.cookie;

public class Exceptions {
    public static void illegalArgument(String msg, Object... params) {
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
