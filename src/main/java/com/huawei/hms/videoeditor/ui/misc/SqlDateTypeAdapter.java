/*
 * Converts an already-parsed JSON value, passed as fieldName, into java.sql.Timestamp or
 * java.sql.Date depending on which shared instance is used. Dates and numbers convert directly;
 * null and empty strings give null; other types raise a parse error. Strings try an ISO scan
 * first, then the parser's date format, then epoch milliseconds.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public final class SqlDateTypeAdapter extends JsonTypeAdapter {
    /**
     * SQL_DATE yields java.sql.Date; TIMESTAMP, built through the int constructor, yields
     * Timestamp.
     */
    public static final SqlDateTypeAdapter SQL_DATE = new SqlDateTypeAdapter();
    public static final SqlDateTypeAdapter TIMESTAMP = new SqlDateTypeAdapter(0);
    public boolean useTimestamp = false;

    @Override
    public final int getJsonType() {
        return 2;
    }

    @Override
    public final Object deserialize(DefaultJsonParser parser, Type type, Object fieldName) {
        if (this.useTimestamp) {
            if (fieldName == null) {
                return null;
            }
            if (fieldName instanceof Date) {
                return new Timestamp(((Date) fieldName).getTime());
            }
            if (fieldName instanceof BigDecimal) {
                // BigDecimal goes through TypeUtils.d0 instead of the plain Number path below.
                return new Timestamp(TypeUtils.d0((BigDecimal) fieldName));
            }
            if (fieldName instanceof Number) {
                return new Timestamp(((Number) fieldName).longValue());
            }
            if (!(fieldName instanceof String)) {
                throw new JsonParseException("parse error");
            }
            String str = (String) fieldName;
            if (str.length() == 0) {
                return null;
            }
            JsonScanner lexer = new JsonScanner(str);
            try {
                // Fast path for the yyyy-MM-dd HH:mm:ss.f shape: positions 4, 7, 10, 13, 16 and 19
                // must hold '-', '-', ' ', ':', ':' and '.'.
                if (str.length() > 19 && str.charAt(4) == '-' && str.charAt(7) == '-' && str.charAt(10) == ' '
                        && str.charAt(13) == ':' && str.charAt(16) == ':' && str.charAt(19) == '.') {
                    String dateFormatPattern = parser.d;
                    // Timestamp.valueOf runs only when the parser's format is the default
                    // instance, compared by reference, and its length differs from the input;
                    // otherwise parsing falls through.
                    if (dateFormatPattern.length() != str.length() && dateFormatPattern == JsonUtils.DEFAULT_DATE_FORMAT) {
                        return Timestamp.valueOf(str);
                    }
                }
                // On success scanIsoDate has filled the lexer's calendar, read next.
                if (lexer.scanIsoDate(false)) {
                    return new Timestamp(lexer.calendar.getTimeInMillis());
                }
                DateFormat dateFormat = parser.q();
                try {
                    return new Timestamp(dateFormat.parse(str).getTime());
                } catch (ParseException e) {
                    // Last resort reads epoch milliseconds; a non-numeric string throws
                    // NumberFormatException out of this method.
                    return new Timestamp(Long.parseLong(str));
                }
            } finally {
                // Closes the lexer on every exit, returns and exceptions alike.
                lexer.close();
            }
        } else if (fieldName == null) {
            return null;
        } else {
            if (fieldName instanceof Date) {
                return new java.sql.Date(((Date) fieldName).getTime());
            }
            if (fieldName instanceof BigDecimal) {
                return new java.sql.Date(TypeUtils.d0((BigDecimal) fieldName));
            }
            if (fieldName instanceof Number) {
                return new java.sql.Date(((Number) fieldName).longValue());
            }
            if (!(fieldName instanceof String)) {
                throw new JsonParseException("parse error : " + fieldName);
            }
            String str2 = (String) fieldName;
            if (str2.length() == 0) {
                return null;
            }
            JsonScanner lexer2 = new JsonScanner(str2);
            try {
                if (lexer2.scanIsoDate(true)) {
                    return new java.sql.Date(lexer2.calendar.getTimeInMillis());
                }
                DateFormat dateFormat = parser.q();
                try {
                    return new java.sql.Date(dateFormat.parse(str2).getTime());
                } catch (ParseException e) {
                    return new java.sql.Date(Long.parseLong(str2));
                }
            } finally {
                lexer2.close();
            }
        }
    }

    /**
     * The int is ignored; this constructor just switches Timestamp output on.
     */
    public SqlDateTypeAdapter(int i) {
        this.useTimestamp = true;
    }

    public SqlDateTypeAdapter() {
    }
}
