/*
 * Sorts BlankInfo entries by first letter, with "@" ahead of all others and "#" behind them, and
 * the rest in String.compareTo order.
 */
package cn.talrator.shop.activity.selectCity.view;

import cn.talrator.shop.model.BlankInfo;

import java.util.Comparator;

public class PinyinComparator2 implements Comparator<BlankInfo> {

	public int compare(BlankInfo o1, BlankInfo o2) {
        // Example: o1 "@" against o2 "A" gives -1, and o1 "#" against o2 "A" gives 1.
        if (o1.getFirstLetter().equals("@")
                || o2.getFirstLetter().equals("#")) {
            return -1;
        } else if (o1.getFirstLetter().equals("#")
                || o2.getFirstLetter().equals("@")) {
            return 1;
        } else {
            return o1.getFirstLetter().compareTo(o2.getFirstLetter());
        }
	}

}
