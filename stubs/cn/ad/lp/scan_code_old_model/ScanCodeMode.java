// Stand-in for the barcode scanner library (cn.ad.lp.scan_code_old_model), written from the app's callers.
package cn.ad.lp.scan_code_old_model;

/** What kind of code the scan screen reads. */
public enum ScanCodeMode {
    BAR_CODE
}
