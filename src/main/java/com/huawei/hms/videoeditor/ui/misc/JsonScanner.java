/*
 * Lexer contract for a JSON parser, offering token navigation, the current token code and value
 * accessors for strings, numbers, booleans, bytes, enums and symbols, plus locale, time zone and
 * feature checks. StringTypeAdapter in this document reads token() and stringVal(), marks the
 * value consumed with setToken, and uses scanStringValue for another token code. Some symbol and
 * enum scanners take a FieldName table.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.TimeZone;

/**
 * json扫描
 */
public interface JsonScanner {

    void skipWhitespace();

    void scanNumber();

    long scanLong(char seperator);

    int pos();

    double scanDouble(char seperator);

    Number decimalValue(boolean decimal);

    String scanSymbol(FieldName symbolTable);

    char getCurrent();

    void nextTokenWithColon();

    String scanStringValue();

    String tokenName();

    boolean isBlank();

    String scanSymbolUnQuoted(FieldName symbolTable);

    boolean isEOF();

    boolean scanBoolean(char expectNext);

    void skipComment();

    void resetStringPosition();

    void setToken(int token);

    void close();

    BigDecimal decimalValue();

    int scanInt(char expectNext);

    int length();

    byte[] scanBytes();

    Locale getLocale();

    String stringVal();

    boolean isEnabled(int state);

    TimeZone getTimeZone();

    String numberString();

    long longValue();

    Number integerValue();

    char next();

    void nextToken();

    BigDecimal bigDecimalValue();

    float floatValue();

    Enum<?> scanEnum(Class<?> enumType, FieldName symbolTable, char serperator);

    int token();

    boolean isEnabled(ParseFeature feature);

    String scanString(char expectNext);

    float scanFloat(char seperator);

    int bp();

    void nextValue();

    String scanString(FieldName symbolTable);

    String scanSymbol(FieldName symbolTable, char serperator);
}
