/*
 * Orders city entries by their sort letters, putting "@" before everything and "#" after
 * everything, with other letters compared as plain strings.
 */
package cn.talrator.shop.activity.selectCity.view;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CitySortModel> {

	public int compare(CitySortModel o1, CitySortModel o2) {
        // Checked first, so when o1 is "@" or o2 is "#" the result is -1 whatever the other side
        // holds.
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
	}

}
