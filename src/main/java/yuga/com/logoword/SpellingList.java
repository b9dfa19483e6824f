/*
 * Plain holder pairing a spelling with its number label, both stored as strings.
 */
package yuga.com.logoword;

public class SpellingList {

    String Spelling, Number;

    SpellingList(String Spelling, String Number) {
        this.Spelling = Spelling;
        this.Number = Number;
    }
}
