/*
 * Parses JVM field type descriptors from a character array and turns them back into Java
 * source-style type names. Primitive and void codes map to shared constants that hold no
 * characters, while arrays and object types record the range of the array they cover, keeping a
 * reference to it. getClassName picks a keyword by sort, rebuilds array names from the element
 * type plus one [] per dimension, or converts an object type's slashes to dots.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class TypeDescriptor {
    /**
     * 0 to 8 are void and the primitives in the order getClassName names them, 9 is an array and
     * 10 an object type.
     */
    public final int sort;
    public final char[] chars;
    public final int offset;
    /**
     * For arrays, offset and length cover the whole descriptor including the brackets; for object
     * types they cover only the name between L and the semicolon.
     */
    public final int length;

    public TypeDescriptor(int sort, int offset, int length, char[] chars) {
        this.sort = sort;
        this.chars = chars;
        this.offset = offset;
        this.length = length;
    }

    public static TypeDescriptor parseAt(int start, char[] descriptor) {
        final char currType = descriptor[start];
        switch (currType) {
            case 'S':
                return SHORT_TYPE;
            case 'V':
                return VOID_TYPE;
            case 'F':
                return FLOAT_TYPE;
            case 'I':
                return INT_TYPE;
            case 'J':
                return LONG_TYPE;
            case 'Z':
                return BOOLEAN_TYPE;
            case 'B':
                return BYTE_TYPE;
            case 'C':
                return CHAR_TYPE;
            case 'D':
                return DOUBLE_TYPE;
            case '[':
                // Example: for [[Ljava/lang/String; the bracket loop stops at L with arrayLength
                // 2, the scan reaches the semicolon at index 19, and length 20 covers the whole
                // descriptor.
                int arrayLength = 1;
                char ownType = descriptor[start + arrayLength];
                while (ownType == '[') {
                    ownType = descriptor[start + (++arrayLength)];
                }
                if (ownType == 'L') {
                    do {
                        ++arrayLength;
                    } while (descriptor[start + arrayLength] != ';');
                }
                return new TypeDescriptor(9, start, arrayLength + 1, descriptor);
            default:
                // Any other character is read as an object type: Ljava/lang/String; has its
                // semicolon at 17, giving offset 1 and length 16 for java/lang/String.
                int objectLength = 1;
                while (descriptor[start + objectLength] != ';') {
                    ++objectLength;
                }
                return new TypeDescriptor(10, start + 1, objectLength - 1, descriptor);
        }
    }

    public static TypeDescriptor fromString(String descriptor) {
        return TypeDescriptor.parseAt(0, descriptor.toCharArray());
    }

    public final String getClassName() {
        int start;
        switch (sort) {
            case 0:
                return "void";
            case 1:
                return "boolean";
            case 2:
                return "char";
            case 3:
                return "byte";
            case 4:
                return "short";
            case 5:
                return "int";
            case 6:
                return "float";
            case 7:
                return "long";
            case 8:
                return "double";
            case 9:
                start = offset;
                char[] buffer = chars;
                int dimensions = 1;
                while (buffer[start + dimensions] == '[') {
                    ++dimensions;
                }
                TypeDescriptor elementType = parseAt(start + dimensions, buffer);
                StringBuilder builder = new StringBuilder(elementType.getClassName());
                while (buffer[start + dimensions] == '[') {
                    ++dimensions;
                }
                while (dimensions > 0) {
                    builder.append("[]");
                    --dimensions;
                }
                return builder.toString();
            default:
                break;
        }
        start = offset;
        return new String(chars, start, length).replace('/', '.');
    }

    /**
     * Shared primitive and void descriptors have null chars, so getClassName answers from sort
     * alone.
     */
    public static final TypeDescriptor SHORT_TYPE = new TypeDescriptor(4, 1392510721, 1, null);
    public static final TypeDescriptor VOID_TYPE = new TypeDescriptor(0, 1443168256, 1, null);
    public static final TypeDescriptor FLOAT_TYPE = new TypeDescriptor(6, 1174536705, 1, null);
    public static final TypeDescriptor INT_TYPE = new TypeDescriptor(5, 1224736769, 1, null);
    public static final TypeDescriptor LONG_TYPE = new TypeDescriptor(7, 1241579778, 1, null);
    public static final TypeDescriptor BOOLEAN_TYPE = new TypeDescriptor(1, 1509950721, 1, null);
    public static final TypeDescriptor BYTE_TYPE = new TypeDescriptor(3, 1107297537, 1, null);
    public static final TypeDescriptor CHAR_TYPE = new TypeDescriptor(2, 1124075009, 1, null);
    public static final TypeDescriptor DOUBLE_TYPE = new TypeDescriptor(8, 1141048066, 1, null);
}
