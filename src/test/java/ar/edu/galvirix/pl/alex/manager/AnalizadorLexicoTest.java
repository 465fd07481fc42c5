/*
 * Unit tests for the lexical analyzer, run with JUnit 4. Most tests put a short UTF-8 string into
 * an in-memory stream, build a new AnalizadorLexico on it, and pull tokens through
 * IAnalizadorLexico. Each test then checks the token's numeric type and its text. Together the
 * tests fix the type codes: 0 identifier, 1 reserved word, 2 integer, 3 natural, 4 string, 6
 * through 27 operators and punctuation, 29 error and 30 end of input. The fixture file is opened
 * before every test and closed after it, but only testObtSiguienteToken reads it.
 */
package ar.edu.galvirix.pl.alex.manager;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.edu.galvirix.pl.alex.manager.impl.AnalizadorLexico;
import ar.edu.galvirix.pl.alex.model.IToken;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AnalizadorLexicoTest {
	
	/**
	 * setUp opens istream from the fixture file before every test, and tearDown closes it after.
	 * The tests that use in-memory streams build their own stream and never touch this field. alex
	 * is overwritten by every test that builds an analyzer, so no analyzer state carries from one
	 * test to the next.
	 */
	InputStream istream;
	IAnalizadorLexico alex;

	@Before
	public void setUp() throws Exception {
		// The fixture file src/source.lm is read relative to the project root, where Maven runs
		// the tests. When it is absent, the constructor throws FileNotFoundException and setUp
		// fails before any test runs.
		istream = new FileInputStream("src/source.lm");
	}

	/**
	 * This runs after every test, including those that never read istream, so the fixture file is
	 * opened and closed once per test method.
	 */
	@After
	public void tearDown() throws Exception {
		istream.close();
	}

	/**
	 * Test con todo el contenido del archivo.
	 */
	@Test
	public void testObtSiguienteToken() {
		if (istream == null){
			fail("Falta el archivo src/source.lm");
		}
		// The analyzer reads the whole fixture through the stream opened in setUp. It does not
		// open the file again.
		alex = new AnalizadorLexico(istream);
		IToken t = alex.obtSiguienteToken();
		// The loop stops only when a token of type 30 arrives. It relies on the analyzer giving
		// that type once the fixture runs out. Any other token, error tokens of type 29 included,
		// is printed and the loop goes on.
		while(t.getType() != 30){
			// Each token is printed through toString, in the format that
			// testToStringConCoordenadas pins down.
			System.out.println(t.toString());
			t = alex.obtSiguienteToken();
		}
		
		assertTrue(t.getType() == 30);
	}
	
	@Test
	public void testTokenIdentificador() throws UnsupportedEncodingException {
		// A lone letter is the smallest input that should come back as an identifier with its text
		// unchanged.
		String text = "a";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 0);
		assertTrue(text.equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenPalabraReservada() throws UnsupportedEncodingException {
		String text = "if";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		// "if" is spelled like an identifier but must get type 1, so reserved words are recognized
		// before the identifier type applies. The text is kept as written.
		assertTrue(t.getType() == 1);
		assertTrue(text.equals(t.getTokenText()));
	}

	@Test
	public void testTokenNumEntero() throws UnsupportedEncodingException {
		String text = "1234";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		// A run of digits with no suffix is type 2, and the whole run comes back as one token.
		assertTrue(t.getType() == 2);
		assertTrue(text.equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenNumNatural() throws UnsupportedEncodingException {
		// The trailing 'n' turns the digits into a natural number, type 3. The suffix stays in the
		// token text, so "0n" is expected back exactly.
		String text = "0n";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 3);
		assertTrue(text.equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenCadena() throws UnsupportedEncodingException {
		// The string token's text includes both single quotes. The quotes are not stripped.
		String text = "'cadena'";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 4);
		assertTrue(text.equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenComentario() throws UnsupportedEncodingException {
		// A brace comment yields no token of its own. The analyzer skips it, so the first call
		// already returns end of input, type 30, with the text "EOF".
		String text = "{comentario}";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 30);
		assertTrue("EOF".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenDosPuntos() throws UnsupportedEncodingException {
		// A colon with nothing after it is type 6.
		String text = ":";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 6);
		assertTrue(":".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenAsignacion() throws UnsupportedEncodingException {
		// ":=" must come back as one token of type 7, not as a colon followed by "=". The analyzer
		// has to look past the ':' before it decides the type.
		String text = ":=";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 7);
		assertTrue(":=".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperIgual() throws UnsupportedEncodingException {
		// A single '=' is type 8, separate from the ":=" pair.
		String text = "=";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 8);
		assertTrue("=".equals(t.getTokenText()));
	}

	@Test
	public void testTokenOperMasInt() throws UnsupportedEncodingException {
		// '+' alone is the integer addition, type 9.
		String text = "+";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 9);
		assertTrue("+".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperMasNat() throws UnsupportedEncodingException {
		// Doubling the sign gives the natural form, type 10, as a single two-character token.
		// Without looking ahead, "++" would come back as two type 9 tokens. The same pattern holds
		// for "--" (12), "**" (14) and "//" (16).
		String text = "++";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 10);
		assertTrue("++".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperMenosInt() throws UnsupportedEncodingException {
		String text = "-";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 11);
		assertTrue("-".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperMenosNat() throws UnsupportedEncodingException {
		// The natural subtraction "--" is expected back whole, with type 12.
		String text = "--";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 12);
		assertTrue("--".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperMultInt() throws UnsupportedEncodingException {
		String text = "*";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 13);
		assertTrue("*".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperMultNat() throws UnsupportedEncodingException {
		// The natural multiplication "**" is expected back whole, with type 14.
		String text = "**";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 14);
		assertTrue("**".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperDivInt() throws UnsupportedEncodingException {
		String text = "/";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 15);
		assertTrue("/".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperDivNat() throws UnsupportedEncodingException {
		// "//" is the natural division, type 16, and not two type 15 tokens.
		String text = "//";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 16);
		assertTrue("//".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperMenor() throws UnsupportedEncodingException {
		// A '<' with no following character is type 17.
		String text = "<";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 17);
		assertTrue("<".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperMayor() throws UnsupportedEncodingException {
		String text = ">";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 18);
		assertTrue(">".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperMenorIgual() throws UnsupportedEncodingException {
		// '<' followed by '=' is type 19 as one token, so '<' needs one character of lookahead.
		String text = "<=";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 19);
		assertTrue("<=".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperMayorIgual() throws UnsupportedEncodingException {
		String text = ">=";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 20);
		assertTrue(">=".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenOperDistinto() throws UnsupportedEncodingException {
		// '<' followed by '>' is the not-equal operator, type 21. This is a third outcome after
		// '<', besides 17 and 19.
		String text = "<>";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 21);
		assertTrue("<>".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenParentesisIzq() throws UnsupportedEncodingException {
		// Brackets and parentheses each get their own type, from 22 through 25, and their text is
		// the single character.
		String text = "(";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 22);
		assertTrue("(".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenParentesisDer() throws UnsupportedEncodingException {
		String text = ")";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 23);
		assertTrue(")".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenCorcheteIzq() throws UnsupportedEncodingException {
		String text = "[";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 24);
		assertTrue("[".equals(t.getTokenText()));
	}

	@Test
	public void testTokenCorcheteDer() throws UnsupportedEncodingException {
		String text = "]";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 25);
		assertTrue("]".equals(t.getTokenText()));
	}

	@Test
	public void testTokenComa() throws UnsupportedEncodingException {
		// Comma and semicolon are types 26 and 27.
		String text = ",";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 26);
		assertTrue(",".equals(t.getTokenText()));
	}

	@Test
	public void testTokenPuntoComa() throws UnsupportedEncodingException {
		String text = ";";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 27);
		assertTrue(";".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenSeparador() throws UnsupportedEncodingException {
		// A line break alone is treated as a separator and skipped, so the input gives only the
		// end-of-input token.
		String text = "\n";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 30);
		assertTrue("EOF".equals(t.getTokenText()));
	}
	
	@Test
	public void testTokenError() throws UnsupportedEncodingException {
		// In UTF-8, 'í' is two bytes. The expected error text is the single character, so this
		// passes only if the analyzer decodes the stream as UTF-8 and not byte by byte. An unknown
		// character gives type 29, with the character itself as the text.
		String text = "í";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 29);
		assertTrue("í".equals(t.getTokenText()));
	}
	
	@Test
	public void testComentarioYCadenaSinCerrar() throws UnsupportedEncodingException {
		// A comment or a string left open at the end of input gives an error token, and the next
		// call gives the end-of-input token.
		String[] textos = {"x {abc", "x 'abc"};
		// Both inputs start with "x " so that a normal identifier comes first. The open comment or
		// string then runs to the end of the input.
		for (String text : textos) {
			InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
			alex = new AnalizadorLexico(is);
			IToken t = alex.obtSiguienteToken();
			assertTrue(t.getType() == 0);
			t = alex.obtSiguienteToken();
			System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
			assertTrue(t.getType() == 29);
			// The same message is expected whether a comment or a string was left open.
			assertTrue("Se encontro fin de archivo antes de cerrar comentario".equals(t.getTokenText()));
			// After the error token the analyzer has nothing left to read, so the next call gives
			// type 30.
			assertTrue(alex.obtSiguienteToken().getType() == 30);
		}
	}

	@Test
	public void testToStringConCoordenadas() throws UnsupportedEncodingException {
		// The printed form carries the type, its description and the coordinates of the token.
		InputStream is = new java.io.ByteArrayInputStream("ab\ncd".getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		// The first call takes "ab" and stops at the line break. The second call then returns the
		// token that opens the next line.
		alex.obtSiguienteToken();
		IToken t = alex.obtSiguienteToken();
		System.out.println(t.toString());
		// The expected form is "Token (type:N DESCRIPTION)[a,b]: text". For "cd", which starts the
		// second line, the coordinates are [1,1]. Any change to the toString layout or to how
		// positions are counted breaks this exact match.
		assertTrue("Token (type:0 TOKEN_IDENTIFICADOR)[1,1]: cd".equals(t.toString()));
	}

	@Test(expected = IllegalArgumentException.class)
	public void testSinFuente() {
		// A null source is rejected when the analyzer is built, before any token is asked for.
		new AnalizadorLexico(null);
	}

	@Test
	public void testTokenFinDeArchivo() throws UnsupportedEncodingException {
		// With empty input, the first call already returns type 30 with the text "EOF".
		String text = "";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 30);
		assertTrue("EOF".equals(t.getTokenText()));
	}

	@Test
	public void testTokenIdentificadorAndNumEntero() throws UnsupportedEncodingException {
		// Spaces separate the tokens. The number "1" ends at the space that follows it, and
		// "token" ends at the end of the input.
		String text = "Este es 1 token";
		InputStream is = new java.io.ByteArrayInputStream(text.getBytes("UTF-8"));
		alex = new AnalizadorLexico(is);
		IToken t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 0);
		// "Este" is expected back as "este", so identifier text is lowercased before it is
		// returned.
		assertTrue("este".equals(t.getTokenText()));
		
		t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 0);
		assertTrue("es".equals(t.getTokenText()));
		
		t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		// A digit between two identifiers still comes back as an integer, type 2, with its text
		// unchanged.
		assertTrue(t.getType() == 2);
		assertTrue("1".equals(t.getTokenText()));
		
		t = alex.obtSiguienteToken();
		System.out.println("Type: " + t.getType() + "." + "Text: " + t.getTokenText());
		assertTrue(t.getType() == 0);
		assertTrue("token".equals(t.getTokenText()));
	}
}
