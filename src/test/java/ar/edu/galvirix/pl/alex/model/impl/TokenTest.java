package ar.edu.galvirix.pl.alex.model.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ar.edu.galvirix.pl.alex.manager.impl.AnalizadorLexico;
import ar.edu.galvirix.pl.alex.model.IToken;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import org.junit.Test;

/**
 * Tests for the reserved-word constructor of Token and for token equality.
 */
public class TokenTest {

	/**
	 * The String constructor accepts only reserved words. Any other text is rejected with
	 * IllegalArgumentException.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testPalabraNoReservada() {
		new Token("foo");
	}

	@Test
	public void testEquals() throws UnsupportedEncodingException {
		// Identifiers are equal by type alone; reserved words must also match in text.
		assertTrue(new Token(IToken.TYPE_IDENTIFICADOR).append("a")
				.equals(new Token(IToken.TYPE_IDENTIFICADOR).append("b")));
		assertFalse(new Token("if").equals(new Token("do")));
		// A token the lexer builds for "if" must equal one from the reserved-word constructor, so
		// both must set the same type and text.
		IToken t = new AnalizadorLexico(new ByteArrayInputStream("if".getBytes("UTF-8"))).obtSiguienteToken();
		assertTrue(new Token("if").equals(t));
	}
}
