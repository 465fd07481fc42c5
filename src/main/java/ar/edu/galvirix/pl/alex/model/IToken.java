/*
 * Contract for a lexical token: an int type from the codes below, text built up by append, a flag
 * that tells the lexer whether to hand the token to its caller, and {columna, fila} coordinates.
 * The string constants give the reserved-word spellings.
 */
package ar.edu.galvirix.pl.alex.model;

/**
 * Token util para el analisis lexico.
 *
 */
public interface IToken {
	/**
	 * Type codes run without gaps from 0 to 30. ParserHelper chooses the code, and setType can
	 * change it afterwards, as happens when a number is followed by 'n'.
	 */
	public final static int TYPE_IDENTIFICADOR = 0;
	public final static int TYPE_PALABRA_RESERVADA = 1;
	public final static int TYPE_NUM_ENTERO = 2;
	public final static int TYPE_NUM_NATURAL = 3;
	public final static int TYPE_CADENA = 4;
	public final static int TYPE_COMENTARIO = 5;
	public final static int TYPE_DOS_PUNTOS = 6;
	public final static int TYPE_ASIGNACION = 7;
	public final static int TYPE_OPER_IGUAL = 8;
	public final static int TYPE_OPER_MAS_INT = 9;
	public final static int TYPE_OPER_MAS_NAT = 10;
	public final static int TYPE_OPER_MENOS_INT = 11;
	public final static int TYPE_OPER_MENOS_NAT = 12;
	public final static int TYPE_OPER_MULT_INT = 13;
	public final static int TYPE_OPER_MULT_NAT = 14;
	public final static int TYPE_OPER_DIV_INT = 15;
	public final static int TYPE_OPER_DIV_NAT = 16;
	public final static int TYPE_OPER_MENOR = 17;
	public final static int TYPE_OPER_MAYOR = 18;
	public final static int TYPE_OPER_MENOR_IGUAL = 19;
	public final static int TYPE_OPER_MAYOR_IGUAL = 20;
	public final static int TYPE_OPER_DISTINTO = 21;
	public final static int TYPE_PARENTESIS_IZQ = 22;
	public final static int TYPE_PARENTESIS_DER = 23;
	public final static int TYPE_CORCHETE_IZQ = 24;
	public final static int TYPE_CORCHETE_DER = 25;
	public final static int TYPE_COMA = 26;
	public final static int TYPE_PUNTO_COMA = 27;
	public final static int TYPE_SEPARADOR = 28;
	public final static int TYPE_ERROR =29;
	/**
	 * obtSiguienteToken builds this only when no recognizer produced a token, which happens at the
	 * end sentinel.
	 */
	public final static int TYPE_FIN_DE_ARCHIVO = 30;
	/**
	 * Spellings are lowercase because the lexer lowercases every character before matching.
	 */
	public final static String PALABRA_RESERVADA_IF = "if";
	public final static String PALABRA_RESERVADA_THEN = "then";
	public final static String PALABRA_RESERVADA_ELSE = "else";
	/**
	 * Each hyphenated word here begins with "end-", the only prefix after which ParserHelper lets
	 * an identifier take a hyphen.
	 */
	public final static String PALABRA_RESERVADA_END_IF = "end-if";
	public final static String PALABRA_RESERVADA_WHILE = "while";
	public final static String PALABRA_RESERVADA_DO = "do";
	public final static String PALABRA_RESERVADA_END_WHILE = "end-while";
	public final static String PALABRA_RESERVADA_SHOW = "show";
	public final static String PALABRA_RESERVADA_SHOWLN = "showln";
	public final static String PALABRA_RESERVADA_READ = "read";
	public final static String PALABRA_RESERVADA_INTEGER = "integer";
	public final static String PALABRA_RESERVADA_NATURAL = "natural";
	public final static String PALABRA_RESERVADA_TOINTEGER = "tointeger";
	public final static String PALABRA_RESERVADA_TONATURAL = "tonatural";
	public final static String PALABRA_RESERVADA_BYVAL = "byval";
	public final static String PALABRA_RESERVADA_BYREF = "byref";
	public final static String PALABRA_RESERVADA_PROCEDURE = "procedure";
	public final static String PALABRA_RESERVADA_BEGIN = "begin";
	public final static String PALABRA_RESERVADA_FUNCTION = "function";
	public final static String PALABRA_RESERVADA_END_PROC = "end-proc";
	public final static String PALABRA_RESERVADA_END_FUNC = "end-func";
	public final static String PALABRA_RESERVADA_ODD = "odd";
	public final static String PALABRA_RESERVADA_EVEN = "even";
	public final static String PALABRA_RESERVADA_VAR = "var";
	public final static String PALABRA_RESERVADA_CONST = "const";

	public int getType();
	public void setType(int type);
	public String getTokenText();
	/**
	 * Returns the token so that calls can chain, as in new Token(...).append(...) in the
	 * recognizers.
	 */
	public IToken append(String text) throws IllegalStateException;
	/**
	 * obtSiguienteToken drops a token that answers false and calls itself again to read the next
	 * one.
	 */
	public boolean isRetornable();	
	/**
	 * The array is {columna, fila} in the order set by estamparCoordenadas.
	 */
	public int[] getCoords();
	/**
	 * AnalizadorLexico passes a new two-element array for each token.
	 */
	public void setCoords(int[] coords);
}
