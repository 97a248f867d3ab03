package common;

public final class TypeUtils {

    // Undoes QuestionTypeNames.encode; anything else gives -1.
    public static int decode(int code) {
        return code > 0 && Integer.bitCount(code) == 1 ? Integer.numberOfTrailingZeros(code) : -1;
    }
}
