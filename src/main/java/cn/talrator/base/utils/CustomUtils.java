package cn.talrator.base.utils;

/**
 * Checks on values typed or received as text.
 */
public class CustomUtils {

    /**
     * Whether the text is a decimal number ("12", "12.5", "-3").
     */
    public static boolean isDouble(String value) {
        if (value == null || value.trim().isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(value.trim());
            return value.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
