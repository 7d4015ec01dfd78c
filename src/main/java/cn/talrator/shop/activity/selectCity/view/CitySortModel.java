package cn.talrator.shop.activity.selectCity.view;

/**
 * A city name with the upper-case pinyin initial it is sorted and indexed by ("#" when the name
 * does not start with a letter).
 */
public class CitySortModel {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
