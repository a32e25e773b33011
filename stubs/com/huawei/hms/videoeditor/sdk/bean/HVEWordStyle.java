// Stand-in of the HMS Video Editor SDK (not served): the style of a word asset.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVEWordStyle {
    private boolean bold;
    private boolean underline;
    private boolean italics;
    private int wordSpace;
    private int strokeColor;
    private int backgroundColor;

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public boolean isItalics() {
        return italics;
    }

    public void setItalics(boolean italics) {
        this.italics = italics;
    }

    public int getWordSpace() {
        return wordSpace;
    }

    public void setWordSpace(int wordSpace) {
        this.wordSpace = wordSpace;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
