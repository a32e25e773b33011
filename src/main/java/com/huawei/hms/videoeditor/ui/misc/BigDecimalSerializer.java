/*
 * Converts BigDecimal values to and from JSON. write passes WriteNullNumberAsZero to writeNull for
 * null values, and otherwise chooses plain or toString notation from the feature flags and the
 * scale. It can write integers outside the JavaScript-exact range as strings, and it can append a
 * dot after integral values. deserialize scans tokens 2 and 3 directly and converts any other
 * parsed value through TypeUtils. INSTANCE can be shared because the class holds no per-instance
 * state.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * 用于将BigDecimal类型的值进行序列化和反序列化的类
 */
public final class BigDecimalSerializer implements JsonValueWriter, Deserializer {
    // 定义最小安全值和最大安全值常量
    public static final BigDecimal MIN_SAFE_INTEGER = BigDecimal.valueOf(-9007199254740991L);
    /**
     * The bounds ±9007199254740991 are 2^53-1, the largest integer a JavaScript double holds
     * exactly; write compares integral values against them.
     */
    public static final BigDecimal MAX_SAFE_INTEGER = BigDecimal.valueOf(9007199254740991L);

    // 定义BigDecimalSerializer实例
    public static final BigDecimalSerializer INSTANCE = new BigDecimalSerializer();

    /**
     * 将BigDecimal类型的值序列化到JSON输出流中
     * @param jsonWriter JSON写入器对象
     * @param value 待序列化的值
     * @param fieldName 字段名称
     * @param fieldType 字段类型
     * @param features JSON特性标志位
     */

    @Override
    public void write(JsonWriter jsonWriter, Object value, Object fieldName, Type fieldType, int features) throws IOException {
        Output output = jsonWriter.out;

        // 如果值为空，则根据设置的特性决定输出0或者null
        if (value == null) {
            output.writeNull(JsonFeature.WriteNullNumberAsZero);
            return;
        }

        BigDecimal decimalValue = (BigDecimal) value;
        int scale = decimalValue.scale();

        String outStr;
        // 如果满足特定条件，则使用普通的字符串表示方式输出
        if (JsonFeature.isEnabled(features, output.features, JsonFeature.WriteBigDecimalAsPlain) && scale >= -100 && scale < 100) {
            outStr = decimalValue.toPlainString();
        } else {
            outStr = decimalValue.toString();
        }

        // 如果整数长度不小于16且设置为浏览器兼容模式，则需要检测超出JavaScript安全整数范围的情况
        if (scale == 0 && outStr.length() >= 16 && JsonFeature.isEnabled(features, output.features, JsonFeature.BrowserCompatible)) {
            if (decimalValue.compareTo(MIN_SAFE_INTEGER) < 0 || decimalValue.compareTo(MAX_SAFE_INTEGER) > 0) {
                output.writeString(outStr);
                return;
            }
        }

        // 将字符串表示方式写入输出流中
        output.write(outStr);
        // 如果需要输出类名并且字段类型不是BigDecimal类，则需要在末尾加上小数点
        if (output.isEnabled(JsonFeature.WriteClassName) && fieldType != BigDecimal.class && decimalValue.scale() == 0) {
            output.write(46);
        }
    }

    @Override
    public int getTokenType() {
        return 2;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialize(DefaultJsonParser parser, Type type, Object fieldName) {
        try {
            JsonScanner lexer = parser.lexer;
            BigDecimal decimalValue;
            // Tokens 2 and 3 are scanned straight into a BigDecimal, and the lexer is then set to
            // token 16. Any other input is parsed generically, where null stays null. Every
            // failure is rethrown with the field name attached.
            if (lexer.token() == 2) {
                decimalValue = lexer.scanDecimalValue();
                lexer.setToken(16);
            } else if (lexer.token() == 3) {
                decimalValue = lexer.scanDecimalValue();
                lexer.setToken(16);
            } else {
                Object value = parser.parse();
                decimalValue = value == null ? null : TypeUtils.toBigDecimal(value);
            }
            return (T) decimalValue;
        } catch (Exception e) {
            throw new JsonParseException(StringHelper.concat("parseDecimal error, field : ", fieldName), e);
        }
    }



}
