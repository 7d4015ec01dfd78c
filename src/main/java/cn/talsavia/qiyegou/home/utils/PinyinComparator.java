package cn.talsavia.qiyegou.home.utils;

import java.util.Comparator;

import cn.talsavia.qiyegou.home.model.City;

/**
 * Orders cities by pinyin, ignoring case; the "0"/"1" placeholders sort before the letters.
 */
public class PinyinComparator implements Comparator<City> {

    @Override
    public int compare(City c1, City c2) {
        String p1 = c1.getCityPinYin() == null ? "" : c1.getCityPinYin();
        String p2 = c2.getCityPinYin() == null ? "" : c2.getCityPinYin();
        return p1.compareToIgnoreCase(p2);
    }
}
