package ar.edu.galvirix.pl.alex.model.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ar.edu.galvirix.pl.alex.model.IDictionary;

import org.junit.Test;

/**
 * Tests for the look-ups of Dictionary: reserved words, type codes and their descriptions.
 */
public class DictionaryTest {

	@Test
	public void testBusquedas() {
		// isValid is overloaded. The String form checks reserved words and the int form checks
		// type codes.
		IDictionary dic = Dictionary.getInstance();
		// Hyphenated words are reserved; matching is exact, so "IF" is not.
		assertTrue(dic.isValid("end-while"));
		assertFalse(dic.isValid("IF"));
		// Type codes run from 0 to 30.
		assertTrue(dic.isValid(30));
		assertFalse(dic.isValid(31));
		assertTrue("TOKEN_ASIGNACION".equals(dic.getTokenDescription(7)));
		// A code out of range gives null rather than an exception.
		assertNull(dic.getTokenDescription(31));
	}
}
