/*
 * Holds display data for one menu level: its texts, two drawable names, an extra XP percentage and
 * a starting level. Values are filled through setters that return the same object, so calls can be
 * chained.
 */
package com.bridatia.common;

public class MenuLevel {

    /**
     * Text fields default to empty strings and numbers to zero, so an unset value reads as empty
     * rather than null.
     */
    String title = "";
    String subTitle = "";
    String desc = "";
    String drawableMain = "";
    String drawableInfo = "";
    double extraXpPercent =0;
    int fromLevel =0;

    public MenuLevel(){}


    public String getTitle() {
        return title;
    }

    public MenuLevel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public MenuLevel setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public MenuLevel setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getDrawableMain() {
        return drawableMain;
    }

    public double getExtraXpPercent() {
        return extraXpPercent;
    }

    public MenuLevel setExtraXpPercent(double extraXpPercent) {
        this.extraXpPercent = extraXpPercent;
        return this;
    }

    public MenuLevel setDrawableMain(String drawableMain) {
        this.drawableMain = drawableMain;
        return this;
    }

    public String getDrawableInfo() {
        return drawableInfo;
    }

    public MenuLevel setDrawableInfo(String drawableInfo) {
        this.drawableInfo = drawableInfo;
        return this;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public MenuLevel setFromLevel(int fromLevel) {
        this.fromLevel = fromLevel;
        return this;
    }
}
