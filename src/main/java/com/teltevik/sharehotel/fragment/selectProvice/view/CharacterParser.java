/*
 * Converts a string to pinyin one character at a time through a single shared pinyin4j output
 * format. The format is set once to drop tones. getSpelling is the only conversion and builds a
 * new string on each call.
 */
package com.teltevik.sharehotel.fragment.selectProvice.view;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into pinyin (lower case, no tones) through pinyin4j.
 */
public class CharacterParser {

    private static final CharacterParser instance = new CharacterParser();
    /**
     * One format serves every call. The constructor sets it once, and getSpelling only reads it.
     */
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * Each Chinese character becomes its first reading ("重庆" gives "zhongqing"); other characters
     * are kept as they are.
     */
    public String getSpelling(String chs) {
        StringBuilder sb = new StringBuilder();
        // Null input throws NullPointerException; empty input gives an empty string.
        for (char c : chs.toCharArray()) {
            String[] py = null;
            try {
                // pinyin4j returns null for characters that have no Chinese reading, such as
                // digits or Latin letters, so "a1" comes back as "a1".
                py = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
