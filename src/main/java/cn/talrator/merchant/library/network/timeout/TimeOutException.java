/*
 * Checked exception with no fields or behavior beyond those of Exception.
 */
package cn.talrator.merchant.library.network.timeout;

public class TimeOutException extends Exception {


}
