package types;

// Saves a question type as one bit, so that a damaged value does not decode to a valid type.
public final class QuestionTypeNames {

    public static int encode(int type) {
        return type >= 0 && type < 31 ? 1 << type : 0;
    }
}
