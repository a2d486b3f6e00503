/*
 * Plain mutable holder for one clock configuration. The constructor copies all twelve values in
 * the order given, and each field stays public, so callers read and change them directly with no
 * getters in between.
 */
package model;

/**
 * The clock's settings: one row of the Clock table. Colours are six hex digits without '#'.
 */
public final class ClockSettings {
    public String name;
    public String handsColor;
    public int dialStyle;
    public String numeralsColor;
    public int faceIndex;
    public String scaleColor;
    public int backgroundType;
    public String backgroundColor;
    public String backgroundFile;
    public int accentIndex;
    public int motion;
    public boolean animated;

    /**
     * Each argument is stored as given; nothing here checks colour format or index range.
     */
    public ClockSettings(String name, String handsColor, int dialStyle, String numeralsColor, int faceIndex, String scaleColor,
                         int backgroundType, String backgroundColor, String backgroundFile, int accentIndex, int motion, boolean animated) {
        this.name = name;
        this.handsColor = handsColor;
        this.dialStyle = dialStyle;
        this.numeralsColor = numeralsColor;
        this.faceIndex = faceIndex;
        this.scaleColor = scaleColor;
        this.backgroundType = backgroundType;
        this.backgroundColor = backgroundColor;
        this.backgroundFile = backgroundFile;
        this.accentIndex = accentIndex;
        this.motion = motion;
        this.animated = animated;
    }

    /**
     * Changes only name; the hands colour and every other field keep their values.
     */
    public void setHandsName(String handsName) {
        name = handsName;
    }
}
