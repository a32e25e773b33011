/*
 * Static character sets used when checking URI text, plus a helper that builds a
 * URISyntaxException from a range of the input. delimiters holds '/', '#' and '?'. pathChars adds
 * '@' and userInfoChars adds ':' to those three, while closingBracket holds only ']'.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.net.URISyntaxException;
import java.util.BitSet;

// UriCharSets类，定义了URI中可使用的字符集。
public final class UriCharSets {
    public static final BitSet pathChars;//路径字符集
    public final static BitSet closingBracket;//右括号字符集
    public static final BitSet userInfoChars;//用户信息字符集
    /**
     * URI中的分隔符字符集。
     */
    public final static BitSet delimiters;

    static {
        // 初始化路径字符集
        pathChars = new BitSet(256);

        // 初始化右括号字符集
        closingBracket = new BitSet(256);

        // 初始化用户信息字符集
        userInfoChars = new BitSet(256);

        // 初始化分隔符字符集
        delimiters = new BitSet(256);
        delimiters.set('/');
        delimiters.set('#');
        delimiters.set('?');
        // The or call copies the delimiter bits as they are at this point, so delimiters must be
        // filled first; later changes to delimiters do not reach pathChars.
        pathChars.or(UriCharSets.delimiters);
        pathChars.set('@');

        // 设置右括号字符集中的右括号字符
        closingBracket.set(']');

        // 设置用户信息字符集中的字符
        userInfoChars.or(UriCharSets.delimiters);
        userInfoChars.set(':');
    }

    // 创建URISyntaxException异常对象
    public static URISyntaxException createSyntaxException(CharSequence input,TokenParser.UriRange range,String message) {
        return new URISyntaxException(input.subSequence(range.start,range.end).toString(),message,range.pos);
    }
}
