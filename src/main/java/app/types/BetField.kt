package app.types

/**
 * The bet-one input that receives the keypad's digits.
 */
enum class BetField {
    /**
     * NONE means no input receives the digits.
     */
    NONE,
    NUMBER_SET,
    BIG,
    SMALL,
    A1,
    A2,
    A3,
    A4,
    A5,
    A6,
    ABC,
}
