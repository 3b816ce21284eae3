package types

/**
 * What a picker (spinner screen or dialog) is choosing, so its result reaches the right field.
 */
enum class DropDownType {
    BANK,
    COMM_PLAN,
    BET_ONE_DATE,
    PRINTER,
    GENDER,
    /**
     * The dialog has its own entry so its result reaches the dialog, not the screen's group field.
     */
    AFFILIATE_GROUP,
    AFFILIATE_GROUP_DIALOG,
}
