/*
 * Runs MyClass.main with System.out swapped for a UTF-8 buffer, and checks that the output is
 * exactly one fixed 32-hex-digit text, so even a trailing newline makes the test fail.
 */
package com.evbelio.iscoding.test;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class MyClassTest {
    @Test
    public void printsTheMd5OfAbcWithNoNewline() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            MyClass.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", bytes.toString("UTF-8"));
    }
}
