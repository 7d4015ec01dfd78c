package cn.talrator.base.utils;

/**
 * The mall side's name for {@link ImageFactory}: saves pictures to the gallery the same way.
 */
public class QGJImageFactory extends ImageFactory {
}
