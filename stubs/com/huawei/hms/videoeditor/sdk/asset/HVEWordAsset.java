// Stand-in of the HMS Video Editor SDK (not served): a text asset that keeps its text, style,
// bubble and flower-word materials.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;

public class HVEWordAsset extends HVEVisibleAsset {
    private String text;
    private HVEWordStyle wordStyle = new HVEWordStyle();
    private String bubbleWord;
    private String flowerWord;

    public HVEWordAsset(String text, long duration) {
        super(HVEAssetType.WORD, null, duration);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** Keeps the text and answers how many characters were kept. */
    public int setText(String text) {
        this.text = text;
        return text == null ? 0 : text.length();
    }

    public HVEWordStyle getWordStyle() {
        return wordStyle;
    }

    public void setWordStyle(HVEWordStyle style) {
        wordStyle = style;
    }

    public String getBubbleWord() {
        return bubbleWord;
    }

    public boolean setBubbleWord(String path) {
        bubbleWord = path;
        return true;
    }

    public boolean removeBubbleWord() {
        bubbleWord = null;
        return true;
    }

    public String getFlowerWord() {
        return flowerWord;
    }

    public boolean setFlowerWord(String path) {
        flowerWord = path;
        return true;
    }

    public boolean removeFlowerWord() {
        flowerWord = null;
        return true;
    }
}
