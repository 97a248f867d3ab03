package quiz.model;

// These determine the behavior of the corresponding placeholders.
public enum LetterKind {

    /**
     * Only LETTER_PLACE entries become answer letters and count toward LettersQuestion's limit of
     * 14.
     */
    LETTER_PLACE, // place a particular letter
    LABEL, // output verbatim (when text mode is activated)
    BREAK, // empty placeholder (added after break characters)
    LABEL_OR_BREAK, // same as break but won't be automatically inserted
    SPACE // non-breaking space, not a real placeholder though
}
