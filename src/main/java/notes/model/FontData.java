/*
 * Holds a font name with a selection flag that starts false. Equality and hashing use both fields,
 * so toggling the selection changes how two fonts compare.
 */
package notes.model;

import ads.InterstitialAds;

/**
 * 字体数据类
 * 用于表示字体信息及其选中状态
 *

 * @property name 字体名称
 * @property selected 是否选中状态
 */
public final class FontData{
    public String name;
    /**
     * Part of equals and hashCode, so changing it while the object sits in a hash-based set or map
     * breaks lookups of that entry.
     */
    public boolean selected;

    // 构造函数（原主构造函数）
    public FontData(String name) {
        this.name = name;
        this.selected = false; // 默认值
    }

    // toString（原自动生成）
    @Override
    public String toString() {
        return "fontdata(" +
                "name=" + name +
                ", isselected=" + selected +
                ')';
    }

    // equals和hashCode（原自动生成）
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FontData)) return false;
        FontData that = (FontData) o;
        if (!InterstitialAds.objectsEqual(name, that.name)) return false;
        if (selected != that.selected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Example: a selected font adds 1 to 31 times the name's hash, and an unselected one adds
        // 0.
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }
}
