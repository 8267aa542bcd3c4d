/*
 * Pins StringFormatter's phone check, its number formatting for display and its query-string
 * stripping, including the inputs that each one turns into a fallback value.
 */
package com.ixretor.shop.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringFormatterTest {

    @Test
    public void validPhoneIsElevenDigitsStartingWith13To19() {
        assertTrue(StringFormatter.isValidPhone("13812345678"));
        // A second digit of 2 fails the check, and so do the ten-digit number and the empty string
        // below.
        assertFalse(StringFormatter.isValidPhone("12812345678"));
        assertFalse(StringFormatter.isValidPhone("1381234567"));
        assertFalse(StringFormatter.isValidPhone(""));
    }

    @Test
    public void numbersAreFormattedForDisplay() {
        assertEquals("3.46", StringFormatter.formatDecimal("3.456"));
        assertEquals("2", StringFormatter.formatDecimal("2.0"));
        // Both the literal text "null" and other non-numeric text fall back to "0" instead of
        // throwing.
        assertEquals("0", StringFormatter.formatDecimal("null"));
        assertEquals("0", StringFormatter.formatDecimal("abc"));
        // formatPrice keeps two decimals ("5" becomes "5.00", the empty string becomes "0.00").
        // formatDecimal instead rounds to two places and drops a zero fraction.
        assertEquals("5.00", StringFormatter.formatPrice("5"));
        assertEquals("0.00", StringFormatter.formatPrice(""));
    }

    @Test
    public void stripQueryStringKeepsThePath() {
        assertEquals("a/b", StringFormatter.stripQueryString("a/b?x=1"));
        assertEquals("", StringFormatter.stripQueryString(""));
    }
}
