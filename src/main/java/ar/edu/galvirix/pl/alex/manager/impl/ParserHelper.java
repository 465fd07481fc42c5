/*
 * Recognizer routines that AnalizadorLexico calls after classifying the current character, each
 * building one token from the shared cursor. They read the current character with getActual, peek
 * one ahead with getSiguiente, and call leer to consume each further character that belongs to the
 * token. Each returns with the token's last character still current, and the caller's own leer
 * moves past it. Multi-character tokens are decided by this one-character lookahead alone, with no
 * backtracking.
 */
package ar.edu.galvirix.pl.alex.manager.impl;

import ar.edu.galvirix.pl.alex.model.IToken;
import ar.edu.galvirix.pl.alex.model.impl.Dictionary;
import ar.edu.galvirix.pl.alex.model.impl.Token;

class ParserHelper {

	/**
	 * Builds an identifier from the current letter plus the following letters and digits; input is
	 * already lowercase, so only a-z are tested. The loop peeks before it consumes, so the first
	 * other character stays unread for the next token.
	 */
	IToken reconocerIdsPalabrasReservadas(AnalizadorLexico alex){
		IToken token = new Token(IToken.TYPE_IDENTIFICADOR);
		token.append(alex.getActual());
		boolean sigAlfanumerico=true;
		
		do{
			switch(alex.getSiguiente().charAt(0)){
			case 'a':case 'b':case 'c':case 'd':case 'e':case 'f':case 'g':
			case 'h':case 'i':case 'j':case 'k':case 'l':case 'm':case 'n':
			case 'o':case 'p':case 'q':case 'r':case 's':case 't':case 'u':
			case 'v':case 'w':case 'x':case 'y':case 'z':
			case '0':case '1':case '2':case '3':case '4':
			case '5':case '6':case '7':case '8':case '9':
				alex.leer();
				token.append(alex.getActual());
				break;
			default:
				// Permite palabras compuestas como "end-if", "end-while", etc.
				if(alex.getSiguiente().charAt(0) == '-' && token.getTokenText().equals("end")){
					// A hyphen is taken only when the text so far is exactly "end": for "end-if"
					// the loop then keeps appending letters and gives "end-if", while "x-1" stops
					// at "x" and leaves '-' for reconocerOperadores.
					alex.leer();
					token.append(alex.getActual());
				}
				else{
				
				sigAlfanumerico = false;
				}
				break;
			}
		}
		while(sigAlfanumerico);
		
		// When the dictionary accepts the text, a new token is built from the text itself and
		// returned instead of the identifier token.
		if(Dictionary.getInstance().isValid(token.getTokenText())){
			return new Token(token.getTokenText());
		}
		return token;
	}
	IToken reconocerComentariosyCadenas(AnalizadorLexico alex){
		IToken token = null;
		switch (alex.getActual().charAt(0)) {
		case '\'':
			token = new Token(IToken.TYPE_CADENA);
			break;
		case '{':
			token = new Token(IToken.TYPE_COMENTARIO);
			break;
		}
		boolean continuar=true;
		do{
			// Advancing before the test keeps the opening quote or brace out of the token text,
			// while the closing one is appended.
			alex.leer();
			switch(alex.getActual().charAt(0)){
			case 'E':
				// Los caracteres leidos estan en minusculas, solo "EOF" empieza con 'E'
				token = new Token(IToken.TYPE_ERROR).append("Se encontro fin de archivo antes de cerrar comentario");
				continuar = false;
				break;
			case '}':
			case '\'':
				token.append(alex.getActual());
				continuar = false;
				break;
			default:
				token.append(alex.getActual());
				break;
			}
		}
		while(continuar);
		return token;
	}

	IToken reconocerOperadores(AnalizadorLexico alex){
		IToken token = null;
		// Each symbol is tested in its doubled form first: a doubled symbol is the natural
		// operator and consumes the second character, and a single one is the integer operator.
		// For "++x", leer makes the second '+' current and TYPE_OPER_MAS_NAT is returned; for "+x"
		// the result is TYPE_OPER_MAS_INT.
		if(alex.getActual().equals(":") && alex.getSiguiente().equals("=")){
			alex.leer();
			token = new Token(IToken.TYPE_ASIGNACION);
		}
		else if (alex.getActual().equals(":")){
			token = new Token(IToken.TYPE_DOS_PUNTOS);
		}
		else if (alex.getActual().equals("+") && (alex.getSiguiente().equals("+"))){
			alex.leer();
			token = new Token(IToken.TYPE_OPER_MAS_NAT);
		}
		else if (alex.getActual().equals("+")){
			token = new Token(IToken.TYPE_OPER_MAS_INT);
		}
		else if (alex.getActual().equals("-") && (alex.getSiguiente().equals("-"))){
			alex.leer();
			token = new Token(IToken.TYPE_OPER_MENOS_NAT);
		}
		else if (alex.getActual().equals("-")){
			token = new Token(IToken.TYPE_OPER_MENOS_INT);
		}
		else if(alex.getActual().equals("*") && (alex.getSiguiente().equals("*"))){
			alex.leer();
			token = new Token(IToken.TYPE_OPER_MULT_NAT);
		}
		else if (alex.getActual().equals("*")){
			token = new Token(IToken.TYPE_OPER_MULT_INT);
		}
		else if(alex.getActual().equals("/") && (alex.getSiguiente().equals("/"))){
			alex.leer();
			token = new Token(IToken.TYPE_OPER_DIV_NAT);
		}
		else if (alex.getActual().equals("/")){
			token = new Token(IToken.TYPE_OPER_DIV_INT);
		}
		return token;
	}
	IToken reconocerParentesisCorchetes(AnalizadorLexico alex){

		IToken token = null;
		switch (alex.getActual().charAt(0)){
		case '(':
			token = new Token(IToken.TYPE_PARENTESIS_IZQ);
			break;
		case ')':

			token = new Token(IToken.TYPE_PARENTESIS_DER);
			break;
		case '[':
			token = new Token(IToken.TYPE_CORCHETE_IZQ);
			break;
		case ']':
			token = new Token(IToken.TYPE_CORCHETE_DER);
			break;
		}
		return token;
	}

	IToken reconocerComparadores(AnalizadorLexico alex){
		IToken token = null;
		// Lookahead prefers "<=" and "<>" over "<", and ">=" over ">"; '=' is always a
		// one-character equality token, so "==" gives two of them.
		if(alex.getActual().equals("<")){
			switch (alex.getSiguiente().charAt(0)){
			case '=':
				alex.leer();
				token = new Token(IToken.TYPE_OPER_MENOR_IGUAL);
				break;
			case '>':
				alex.leer();
				token = new Token(IToken.TYPE_OPER_DISTINTO);
				break;
			default:
				token = new Token(IToken.TYPE_OPER_MENOR);
				break;
			}
		}
		else if (alex.getActual().equals("=")){
			token = new Token(IToken.TYPE_OPER_IGUAL);
		}
		else if(alex.getActual().equals(">")){
			switch (alex.getSiguiente().charAt(0)){
			case '=':
				alex.leer();
				token = new Token(IToken.TYPE_OPER_MAYOR_IGUAL);
				break;
			default:
				token = new Token(IToken.TYPE_OPER_MAYOR);
				break;
			}
		}
		return token;
	}

	IToken reconocerSeparadores(AnalizadorLexico alex){
		IToken token = null;
		switch (alex.getActual().charAt(0)) {
		case '\n':
		case '\t':
		case '\f':
		case '\r':
		case '\b':
		case ' ':
			token = new Token(IToken.TYPE_SEPARADOR);
			break;
		case ',':
			token = new Token(IToken.TYPE_COMA);
			break;
		case ';':
			token = new Token(IToken.TYPE_PUNTO_COMA);
			break;
		}

		return token;

	}

	/**
	 * Collects digits into an integer literal. A following 'n' is consumed, switches the type to
	 * natural and ends the literal, so "12n" gives TYPE_NUM_NATURAL, while "12a" gives "12" as
	 * TYPE_NUM_ENTERO and leaves 'a' for the next token. An uppercase 'N' also works, because leer
	 * lowercases the input.
	 */
	IToken reconocerNumeros(AnalizadorLexico alex){
		IToken token = new Token(IToken.TYPE_NUM_ENTERO);
		token.append(alex.getActual());
		boolean continuar = true;
		do{
			switch(alex.getSiguiente().charAt(0)){
			case '0':case '1':case '2':case '3':case '4':
			case '5':case '6':case '7':case '8':case '9':
				alex.leer();
				token.append(alex.getActual());
				break;
			case 'n':
				alex.leer();
				token.append(alex.getActual()).setType(IToken.TYPE_NUM_NATURAL);
				continuar = false;
				break;
			default:
				continuar = false;
				break;
			}
		}
		while(continuar);
		return token;
	}

	IToken reconocerErrores(AnalizadorLexico alex){
		return new Token(IToken.TYPE_ERROR).append(alex.getActual());
	}

}
